// Stand-in for EWT's DTreeRangeSet: a set of selected items of a DTree.
package oracle.ewt.dTree;

import java.util.List;

public class DTreeRangeSet {
    private final DTreeItem[] items;

    public DTreeRangeSet(List<DTreeItem> items) {
        this.items = items.toArray(new DTreeItem[0]);
    }

    /** The first item, or null when the set is empty. */
    public DTreeItem getFirstItem() {
        return items.length == 0 ? null : items[0];
    }

    public DTreeItem[] getItems() {
        return items.clone();
    }
}
