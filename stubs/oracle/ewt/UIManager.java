// Stand-in for EWT's UIManager: the look of group boxes, over Swing's titled border.
package oracle.ewt;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import oracle.ewt.painter.BorderPainter;

public class UIManager {
    protected UIManager() {
    }

    /** A titled etched frame around the given inner border. */
    public static BorderPainter createGroupBoxPainter(BorderPainter inner, String title) {
        return new GroupBoxPainter(inner, title);
    }

    private static class GroupBoxPainter extends CompoundBorder implements BorderPainter {
        GroupBoxPainter(BorderPainter inner, String title) {
            super(BorderFactory.createTitledBorder(title), inner);
        }
    }
}
