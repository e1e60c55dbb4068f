// Stand-in for EWT's DTreeItemEvent: the item of a DTree that is expanded, collapsed, edited or activated.
package oracle.ewt.dTree;

import java.util.EventObject;

public class DTreeItemEvent extends EventObject {
    private final DTreeItem item;

    public DTreeItemEvent(DTree source, DTreeItem item) {
        super(source);
        this.item = item;
    }

    public DTreeItem getItem() {
        return item;
    }
}
