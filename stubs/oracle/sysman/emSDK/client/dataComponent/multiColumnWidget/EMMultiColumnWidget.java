// Stand-in for EM's EMMultiColumnWidget: the list (MCW) of the detail panel: the rows of a query (or
// fixed rows), one object per row; its selected rows are the selection the application reports.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.alert.Alert;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxWindowsUtil;

public class EMMultiColumnWidget extends MultiColumnWidget
{
    private static final int EDIT = 904;

    private final EwtContainer m_guiContainer;
    private EMMCWProperty m_property;
    private TwoDDataSource m_rows;
    private ApplicationAdapter m_commandAdapter;
    private VtaMenuFactory m_menuFactory;

    public EMMultiColumnWidget(EMDataSource data, EwtContainer guiContainer)
    {
        m_guiContainer = guiContainer;
        show(data, data.getColumnHeader(), null);
    }

    public EMMultiColumnWidget(EMMCWProperty property, EwtContainer guiContainer)
    {
        m_guiContainer = guiContainer;
        m_property = property;
        refreshData();
    }

    public EMMultiColumnWidget(String sql, oracle.sysman.vdb.VdbIDLSession session, EwtContainer guiContainer)
    {
        this(new EMMCWProperty(sql, session), guiContainer);
    }

    public EMMultiColumnWidget(TwoDDataSource rows, OneDDataSource columnHeader, OneDDataSource rowHeader,
                               EwtContainer guiContainer)
    {
        m_guiContainer = guiContainer;
        show(rows, columnHeader, rowHeader);
    }

    private void show(TwoDDataSource rows, OneDDataSource columnHeader, OneDDataSource rowHeader)
    {
        m_rows = rows;
        setData(rows, columnHeader, rowHeader);
        getGrid().addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent event)
            {
                if (event.isPopupTrigger())
                    showPopupMenu(event);
            }

            public void mouseReleased(MouseEvent event)
            {
                rowsSelected();
                if (event.isPopupTrigger())
                    showPopupMenu(event);
            }

            public void mouseClicked(MouseEvent event)
            {
                if (event.getClickCount() == 2 && m_commandAdapter != null)
                    m_commandAdapter.issueCommand(EMMultiColumnWidget.this, EDIT);
            }
        });
        getGrid().addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent event)
            {
                rowsSelected();
            }
        });
        SpreadTable table = (SpreadTable)getTable();
        int[] widths = (m_property == null) ? null : m_property.defaultColumnWidths;
        for (int i = 0; widths != null && i < widths.length; i++)
            table.setColumnWidth(i, widths[i]);
    }

    // the selection manager of the application the list is shown in hears of its selection
    private void rowsSelected()
    {
        if (m_guiContainer instanceof oracle.sysman.vtaDbApp.VTADbComponent)
        {
            EMSelectionManager manager = ((oracle.sysman.vtaDbApp.VTADbComponent)m_guiContainer).getSelectionManager();
            manager.setCurrentSelectionComponent(this);
        }
    }

    private void showPopupMenu(MouseEvent event)
    {
        EMSelection[] selections = getSelectedItems();
        if (m_menuFactory == null || selections.length == 0)
            return;
        Vector items = m_menuFactory.getRMMenuCommandItems(selections[0].getType(), selections[0].getID(),
                                                           selections[0].getTargetSession());
        oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu menu =
            new oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu();
        for (int i = 0; items != null && i < items.size(); i++)
            if (items.elementAt(i) instanceof java.awt.MenuItem)
                menu.add((java.awt.MenuItem)items.elementAt(i));
        event.getComponent().add(menu);
        menu.show(event.getComponent(), event.getX(), event.getY());
    }

    public void setProperty(EMMCWProperty property)
    {
        m_property = property;
    }

    public void setCommandAdapter(ApplicationAdapter adapter)
    {
        m_commandAdapter = adapter;
    }

    public void setMenuFactory(VtaMenuFactory factory)
    {
        m_menuFactory = factory;
    }

    // the id of a row: the prefix, then the id columns joined by '.'
    public String getID(int row)
    {
        StringBuffer id = new StringBuffer((m_property == null || m_property.idPrefix == null) ? "" : m_property.idPrefix);
        int[] columns = (m_property == null) ? new int[] { 0 } : m_property.idColumns;
        for (int i = 0; i < columns.length; i++)
            id.append(i > 0 ? "." : "").append(m_rows.getData(columns[i], row));
        return id.toString();
    }

    public String getType(int row)
    {
        if (m_property == null)
            return "";
        if (m_property.typeColumn >= 0)
            return String.valueOf(m_rows.getData(m_property.typeColumn, row));
        return m_property.type;
    }

    public EMSelection[] getSelectedItems()
    {
        int[] rows = getGrid().getGridSelection().getSelectedRows();
        if (rows == null)
            return new EMSelection[0];
        EMSelection[] selections = new EMSelection[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            selections[i] = new EMSelection(getType(rows[i]), getID(rows[i]));
            selections[i].setNodeTypeInstance();
            if (m_property != null)
                selections[i].setTargetSession(m_property.idlSession);
        }
        return selections;
    }

    // runs the query of the list again; its error is shown instead of rows
    public void refreshData()
    {
        if (m_property == null || m_property.dataSourceSQL == null || m_property.dataSourceSQL.length() == 0)
            return;
        String[] names = columnNames(m_property.dataSourceSQL);
        String[][] rows;
        try
        {
            VdbStringResultSet result = new VdbStringResultSet(m_property.idlSession.executeQuery(m_property.dataSourceSQL));
            rows = new String[result.getNumRows()][names.length];
            for (int r = 0; r < rows.length; r++)
                for (int c = 0; c < names.length; c++)
                    rows[r][c] = result.getItem(r, c);
        }
        catch (VdbSQLException e)
        {
            rows = new String[0][names.length];
            new Alert(VtxWindowsUtil.getFrame(m_guiContainer), e.reason, 0, 1).runAlert();
        }
        catch (VdbLostConnectionException e)
        {
            rows = new String[0][names.length];
            new Alert(VtxWindowsUtil.getFrame(m_guiContainer), e.reason, 0, 1).runAlert();
        }
        EMDataSource data = new EMDataSource(names, rows);
        show(data, data.getColumnHeader(), null);
    }

    // the headers of the columns of the query's first select list (the alias, else the expression)
    private static String[] columnNames(String sql)
    {
        String upper = sql.toUpperCase();
        int start = upper.indexOf("SELECT") + 6;
        if (upper.startsWith(" DISTINCT", start))
            start += 9;
        Vector names = new Vector();
        int depth = 0;
        boolean quoted = false;
        StringBuffer item = new StringBuffer();
        for (int i = start; i < sql.length(); i++)
        {
            char c = sql.charAt(i);
            if (c == '\'' )
                quoted = !quoted;
            else if (!quoted && c == '(')
                depth++;
            else if (!quoted && c == ')')
                depth--;
            boolean end = !quoted && depth == 0 && upper.startsWith(" FROM ", i);
            if (end || (!quoted && depth == 0 && c == ','))
            {
                names.addElement(alias(item.toString().trim()));
                item.setLength(0);
                if (end)
                    break;
                continue;
            }
            item.append(c);
        }
        return (String[])names.toArray(new String[0]);
    }

    private static String alias(String expression)
    {
        if (expression.endsWith("\"") && expression.lastIndexOf('"', expression.length() - 2) >= 0)
            return expression.substring(expression.lastIndexOf('"', expression.length() - 2) + 1, expression.length() - 1);
        int space = expression.lastIndexOf(' ');
        return (space < 0) ? expression : expression.substring(space + 1);
    }
}
