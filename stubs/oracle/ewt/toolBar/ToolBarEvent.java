// Stand-in for EWT's ToolBarEvent: which item of a tool bar was pressed.
package oracle.ewt.toolBar;

import java.util.EventObject;

public class ToolBarEvent extends EventObject {
    private final ToolBarItem item;

    public ToolBarEvent(ToolBar source, ToolBarItem item) {
        super(source);
        this.item = item;
    }

    public ToolBarItem getItem() {
        return item;
    }
}
