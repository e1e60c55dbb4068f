// Stand-in for EWT's WindowUtils: places a window over another.
package oracle.ewt.util;

import java.awt.Window;

public class WindowUtils {
    protected WindowUtils() {
    }

    /** Centres the window over the other one (over the screen when that is null). */
    public static void centerWindow(Window window, Window over) {
        window.setLocationRelativeTo(over);
    }
}
