// Stand-in for EWT's DTreeItem: an item of a DTree, with its parent and its child items.
package oracle.ewt.dTree;

import java.awt.Dimension;

public interface DTreeItem {
    /** The item's place among its parent's items. */
    int getIndex();

    DTreeItem getItem(int index);

    int getItemCount();

    /** The first expanded child after the given one (after none: from the first child), or null. */
    DTreeItem getNextExpandedChild(DTreeItem after);

    DTreeItem getParent();

    /** The size of the item's row in the tree. */
    Dimension getSize();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
