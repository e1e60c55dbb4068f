// Stand-in for EWT's SingleSelection: at most one cell, or one whole row, of a grid is selected.
package oracle.ewt.grid;

/** A change is shown by the grid that uses the selection and reported to its row select listeners. */
public class SingleSelection implements GridSelection {
    private int row = -1;
    private int column = -1;
    private Grid grid;

    public SingleSelection() {
    }

    void setGrid(Grid grid) {
        this.grid = grid;
    }

    /** Whether the row, or a cell in it, is selected. */
    public boolean isRowSelected(int row) {
        return row >= 0 && this.row == row;
    }

    public boolean isCellSelected(int column, int row) {
        return isRowSelected(row) && (this.column < 0 || this.column == column);
    }

    public int[] getSelectedRows() {
        return row < 0 ? new int[0] : new int[] {row};
    }

    public boolean isSomethingSelected() {
        return row >= 0;
    }

    public void setCellSelected(int column, int row, boolean selected) {
        select(column, row, selected);
    }

    public void setRowSelected(int row, boolean selected) {
        select(-1, row, selected);
    }

    /** Selects the cell (column -1: the whole row), or clears the selection if it is that cell. */
    protected void select(int column, int row, boolean selected) {
        if (selected) {
            this.row = row;
            this.column = column;
        } else if (this.row == row) {
            this.row = -1;
            this.column = -1;
        }
        if (grid != null) grid.selectionChanged();
    }
}
