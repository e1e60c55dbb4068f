// Stand-in for EWT's ToolBarItem: the base of what a tool bar holds.
package oracle.ewt.toolBar;

import oracle.ewt.lwAWT.LWComponent;

public class ToolBarItem extends LWComponent {
    protected ToolBarItem() {
    }
}
