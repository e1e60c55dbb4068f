// Stand-in for EWT's PaintContext: what a painter paints (the data) and how (colours, font, state).
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Font;

public interface PaintContext {
    /** Paint state: normal. */
    int STATE_NORMAL = 0;
    /** Paint state: greyed out. */
    int STATE_DISABLED = 1;

    Object getPaintData();

    Color getPaintForeground();

    Color getPaintBackground();

    Font getPaintFont();

    int getPaintState();
}
