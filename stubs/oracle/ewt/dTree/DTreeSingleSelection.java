// Stand-in for EWT's DTreeSingleSelection: at most one item of a DTree is selected.
package oracle.ewt.dTree;

public class DTreeSingleSelection extends TreeSelectionBase {
    public DTreeSingleSelection() {
    }

    public void toggleItem(DTreeItem item) {
        selectItem(isSelected(item) ? null : item);
    }
}
