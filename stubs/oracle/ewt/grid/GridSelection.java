// Stand-in for EWT's GridSelection: which cells or rows of a grid are selected.
package oracle.ewt.grid;

public interface GridSelection {
    int[] getSelectedRows();

    boolean isSomethingSelected();

    boolean isCellSelected(int column, int row);

    void setCellSelected(int column, int row, boolean selected);

    void setRowSelected(int row, boolean selected);
}
