// Stand-in for EWT's Painter: the common type of the cell and item painters.
package oracle.ewt.painter;

import java.awt.Graphics;

public interface Painter {
    /** Paints the data of the context into the given rectangle. */
    void paint(PaintContext context, Graphics g, int x, int y, int width, int height);
}
