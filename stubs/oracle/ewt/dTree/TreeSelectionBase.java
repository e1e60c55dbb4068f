// Stand-in for the common part of EWT's DTree selections: the selected items, shown by the tree that uses them.
package oracle.ewt.dTree;

import java.util.ArrayList;
import java.util.List;

abstract class TreeSelectionBase implements DTreeSelection {
    final List<DTreeItem> selected = new ArrayList<>();
    DTree tree;

    public DTreeRangeSet getSelectionRanges() {
        return new DTreeRangeSet(selected);
    }

    public boolean isSelected(DTreeItem item) {
        return selected.contains(item);
    }

    public void selectItem(DTreeItem item) {
        List<DTreeItem> items = new ArrayList<>();
        if (item != null) items.add(item);
        change(items);
    }

    /** Changes the selection to the items, telling the tree's selection listeners before and after. */
    void change(List<DTreeItem> items) {
        if (items.equals(selected)) return;
        if (tree != null) tree.fireSelectionChanging(new DTreeRangeSet(items));
        selected.clear();
        selected.addAll(items);
        if (tree != null) tree.selectionChanged();
    }
}
