// Stand-in for EWT's ImagePainter: paints an image value centred in its cell.
package oracle.ewt.painter;

import java.awt.Graphics;
import java.awt.Image;

public class ImagePainter implements Painter {
    public ImagePainter() {
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width, int height) {
        Object data = context.getPaintData();
        if (!(data instanceof Image)) return;
        Image image = (Image) data;
        int imageWidth = Math.max(image.getWidth(null), 0);
        int imageHeight = Math.max(image.getHeight(null), 0);
        g.drawImage(image, x + (width - imageWidth) / 2, y + (height - imageHeight) / 2, null);
    }
}
