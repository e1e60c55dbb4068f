// Stand-in for EWT's LWScrollbar: a scroll bar, over Swing's JScrollBar.
package oracle.ewt.lwAWT;

import javax.swing.JScrollBar;

public class LWScrollbar extends LWComponent {
    protected LWScrollbar() {
        setInner(new JScrollBar());
    }
}
