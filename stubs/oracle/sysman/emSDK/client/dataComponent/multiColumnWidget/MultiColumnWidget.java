// Stand-in for EM's MultiColumnWidget: a spread table of rows in a scroll box.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;

public abstract class MultiColumnWidget extends EwtContainer
{
    private SpreadTable m_table;

    protected MultiColumnWidget()
    {
        setLayout(new BorderLayout());
    }

    // shows the rows of the data source under the column headers
    protected void setData(TwoDDataSource rows, OneDDataSource columnHeader, OneDDataSource rowHeader)
    {
        removeAll();
        m_table = new SpreadTable(rows, columnHeader, rowHeader);
        m_table.setRowHeaderVisible(false);
        add(new TableScrollBox(m_table, 0, 0), BorderLayout.CENTER);
        validate();
        repaint();
    }

    public Grid getGrid()
    {
        return m_table.getGrid();
    }

    public Component getTable()
    {
        return m_table;
    }

    // reads the rows again
    public abstract void refreshData();

    // the list is no longer shown
    public void doCleanup()
    {
        removeAll();
        m_table = null;
    }
}
