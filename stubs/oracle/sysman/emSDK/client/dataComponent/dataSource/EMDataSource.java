// Stand-in for EM's EMDataSource: a fixed table of strings with its column names, for a list (MCW).
package oracle.sysman.emSDK.client.dataComponent.dataSource;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceListener;

public class EMDataSource implements TwoDDataSource
{
    private final String[] m_columnNames;
    private final String[][] m_rows;

    public EMDataSource(String[] columnNames, String[][] rows)
    {
        m_columnNames = columnNames;
        m_rows = rows;
    }

    public int getColumnCount()
    {
        return m_columnNames.length;
    }

    public int getRowCount()
    {
        return m_rows.length;
    }

    public Object getData(int column, int row)
    {
        return m_rows[row][column];
    }

    public void setData(int column, int row, Object value)
    {
        m_rows[row][column] = String.valueOf(value);
    }

    // the rows never change
    public void addDataSourceListener(TwoDDataSourceListener listener)
    {
    }

    // the column names as a header source
    public OneDDataSource getColumnHeader()
    {
        return new OneDDataSource()
        {
            public int getItemCount()
            {
                return m_columnNames.length;
            }

            public Object getData(int index)
            {
                return m_columnNames[index];
            }

            public void setData(int index, Object value)
            {
                m_columnNames[index] = String.valueOf(value);
            }
        };
    }
}
