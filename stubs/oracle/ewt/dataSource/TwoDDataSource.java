// Stand-in for EWT's TwoDDataSource: a table of values, read and written by (column, row), that tells its listeners of changes.
package oracle.ewt.dataSource;

public interface TwoDDataSource {
    int getColumnCount();

    int getRowCount();

    Object getData(int column, int row);

    void setData(int column, int row, Object value);

    /** The listener hears of every change of rows, columns and cells. */
    void addDataSourceListener(TwoDDataSourceListener listener);
}
