// Stand-in for EWT's LWMenuSeparator: a line between menu items, over Swing's JSeparator.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JSeparator;
import oracle.ewt.lwAWT.LWComponent;

public class LWMenuSeparator extends LWComponent {
    public LWMenuSeparator() {
        setInner(new JSeparator());
    }
}
