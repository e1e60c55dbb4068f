// Stand-in for EWT's ImageCanvas: shows an image, over Swing's JLabel.
package oracle.ewt.imageCanvas;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import oracle.ewt.EwtComponent;

public class ImageCanvas extends EwtComponent {
    public ImageCanvas(java.awt.Image image) {
        setInner(image == null ? new JLabel() : new JLabel(new ImageIcon(image)));
    }
}
