// Stand-in for EWT's FixedBorderPainter: a blank margin of fixed widths, over Swing's EmptyBorder.
package oracle.ewt.painter;

import javax.swing.border.EmptyBorder;

public class FixedBorderPainter extends EmptyBorder implements BorderPainter {
    public FixedBorderPainter(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
