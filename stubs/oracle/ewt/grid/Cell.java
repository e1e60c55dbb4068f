// Stand-in for EWT's Cell: the column and row of a grid cell.
package oracle.ewt.grid;

public class Cell {
    public int column;
    public int row;

    public Cell(int column, int row) {
        this.column = column;
        this.row = row;
    }
}
