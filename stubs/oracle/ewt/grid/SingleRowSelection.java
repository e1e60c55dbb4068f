// Stand-in for EWT's SingleRowSelection: at most one whole row of a grid is selected.
package oracle.ewt.grid;

public class SingleRowSelection extends SingleSelection {
    public SingleRowSelection() {
    }

    /** Selecting a cell selects its whole row. */
    protected void select(int column, int row, boolean selected) {
        super.select(-1, row, selected);
    }
}
