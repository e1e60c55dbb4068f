// Stand-in for EWT's DTreeSelection: which items of a DTree are selected.
package oracle.ewt.dTree;

public interface DTreeSelection {
    DTreeRangeSet getSelectionRanges();

    boolean isSelected(DTreeItem item);

    /** Makes the item the only selected one. */
    void selectItem(DTreeItem item);

    /** Selects the item if it is not selected, else unselects it. */
    void toggleItem(DTreeItem item);
}
