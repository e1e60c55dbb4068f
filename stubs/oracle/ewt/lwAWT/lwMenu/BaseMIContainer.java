// Stand-in for EWT's BaseMIContainer: a column of menu items.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Container;
import javax.swing.BoxLayout;
import oracle.ewt.lwAWT.LWComponent;

public class BaseMIContainer extends LWComponent {
    protected BaseMIContainer() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /** The container that holds the items: this one. */
    public Container getContent() {
        return this;
    }
}
