// Stand-in for EWT's ImageStrip: one image cut into equal cells side by side (e.g. the states of a button).
package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import javax.swing.ImageIcon;

public class ImageStrip {
    private final Image image;
    private final int cellWidth;

    public ImageStrip(Image image, int cellWidth) {
        this.image = image;
        this.cellWidth = cellWidth;
    }

    /** The cell at the index; the whole image when it has no such cell. */
    public Image getImage(int index) {
        if (image == null) return null;
        ImageIcon loaded = new ImageIcon(image);
        int width = loaded.getIconWidth();
        int height = loaded.getIconHeight();
        if (cellWidth <= 0 || (index + 1) * cellWidth > width || height <= 0) return image;
        return java.awt.Toolkit.getDefaultToolkit().createImage(
            new FilteredImageSource(image.getSource(), new CropImageFilter(index * cellWidth, 0, cellWidth, height)));
    }
}
