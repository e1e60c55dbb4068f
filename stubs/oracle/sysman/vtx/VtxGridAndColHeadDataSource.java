// Stand-in for EM's VtxGridAndColHeadDataSource: the base of a table's data source that also gives
// the column headers (as its one-dimensional data); tells its listeners of added, removed and changed rows.
package oracle.sysman.vtx;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;

public abstract class VtxGridAndColHeadDataSource implements TwoDDataSource, OneDDataSource
{
    private final Vector m_listeners = new Vector();

    // rowHeader: the source of the row headers the table shows beside the rows
    public VtxGridAndColHeadDataSource(OneDDataSource rowHeader)
    {
    }

    public void addDataSourceListener(TwoDDataSourceListener listener)
    {
        m_listeners.addElement(listener);
    }

    // fills in the column headers
    protected abstract void createHeaderArray();

    public void addRows(int start, int count)
    {
        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, start, count);
        for (int i = 0; i < m_listeners.size(); i++)
            ((TwoDDataSourceListener)m_listeners.elementAt(i)).rowsAdded(event);
    }

    public void removeRows(int start, int count)
    {
        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, start, count);
        for (int i = 0; i < m_listeners.size(); i++)
            ((TwoDDataSourceListener)m_listeners.elementAt(i)).rowsRemoved(event);
    }

    public void invalidateCell(int column, int row)
    {
        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, row, 1);
        for (int i = 0; i < m_listeners.size(); i++)
            ((TwoDDataSourceListener)m_listeners.elementAt(i)).invalidateCells(event);
    }

    public void invalidateRows(int start, int count)
    {
        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, start, count);
        for (int i = 0; i < m_listeners.size(); i++)
            ((TwoDDataSourceListener)m_listeners.elementAt(i)).invalidateRows(event);
    }
}
