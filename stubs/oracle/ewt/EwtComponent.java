// Stand-in for EWT's EwtComponent: a lightweight component with a border painter, over Swing's JComponent.
package oracle.ewt;

import java.awt.Insets;
import java.awt.Point;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;

public class EwtComponent extends LWComponent {
    public EwtComponent() {
    }

    /** Draws the given border around the component (null: none). */
    public void setBorderPainter(BorderPainter painter) {
        setBorder(painter);
    }

    /** Where the canvas (the area inside the border) starts. */
    public Point getCanvasOrigin() {
        Insets insets = getInsets();
        return new Point(insets.left, insets.top);
    }

    /** Repaints the whole canvas. */
    public void invalidateCanvas() {
        repaint();
    }
}
