// Stand-in for EWT's Grid: shows and edits the cells of a TwoDDataSource, over Swing's JTable.
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.DataPaintContext;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;

/**
 * Cells are read from and written to the data source by (column, row) and repainted on its events.
 * Each column is painted by its painter and edited by its input handler; an edit fires cellEditing
 * (which a listener can cancel) and then cellEdited to the edit listeners. A user's pick selects the
 * cell in the grid selection and tells the row select (item) listeners. Events come from the spread
 * table around the grid, if any, else from the grid.
 */
public class Grid extends EwtComponent implements ItemSelectable {
    private final TwoDDataSource dataSource;
    private final Model model = new Model();
    private final JTable table;
    private final Map<Integer, CellInputHandler> columnHandlers = new HashMap<>();
    private final Map<Integer, Painter> columnPainters = new HashMap<>();
    private final List<Integer> columnWidths = new ArrayList<>();
    private final List<Boolean> columnVisible = new ArrayList<>();
    private final List<TableEditListener> editListeners = new ArrayList<>();
    private CellInputHandler defaultHandler = NullInputHandler.getCellInputHandler();
    private Painter defaultPainter = new TextPainter();
    private ComplexAppearanceManager appearanceManager = new ComplexAppearanceManager();
    private GridSelection selection;
    private Cell focusCell = new Cell(0, 0);
    private int defaultColumnWidth = 100;
    private int preferredRows = -1;
    private int preferredColumns = -1;
    private boolean drawFocusCell = true;
    private boolean selecting;

    protected Grid() {
        this(null);
    }

    public Grid(TwoDDataSource dataSource) {
        this.dataSource = dataSource;
        table = setInner(new JTable(model) {
            public boolean editCellAt(int row, int column, EventObject cause) {
                if (!fireCellEditing(column, row)) return false;
                focusCell = new Cell(column, row);
                boolean editing = super.editCellAt(row, column, cause);
                if (editing && getEditorComponent() != null) getEditorComponent().requestFocus();
                return editing;
            }

            public void editingStopped(ChangeEvent e) {
                int row = getEditingRow();
                int column = getEditingColumn();
                super.editingStopped(e);
                fireCellEdited(column, row);
            }

            public boolean getScrollableTracksViewportWidth() {
                return getParent() != null && getParent().getWidth() > getPreferredSize().width;
            }
        });
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setTableHeader(null);
        table.setDefaultRenderer(Object.class, new CellRenderer());
        table.setDefaultEditor(Object.class, new HandlerEditor());
        table.setSurrendersFocusOnKeystroke(true);
        ListSelectionListener picked = e -> {
            if (!e.getValueIsAdjusting() && !selecting && table.getSelectedRow() >= 0) {
                focusCell = new Cell(Math.max(table.getSelectedColumn(), 0), table.getSelectedRow());
                getGridSelection().setCellSelected(focusCell.column, focusCell.row, true);
            }
        };
        table.getSelectionModel().addListSelectionListener(picked);
        table.getColumnModel().getSelectionModel().addListSelectionListener(picked);
        table.addMouseListener(new MouseAdapter() { // the user's clicks on the cells are the grid's own
            public void mousePressed(MouseEvent e) {
                for (MouseListener listener : getMouseListeners()) listener.mousePressed(SwingUtilities.convertMouseEvent(table, e, Grid.this));
            }
            public void mouseReleased(MouseEvent e) {
                for (MouseListener listener : getMouseListeners()) listener.mouseReleased(SwingUtilities.convertMouseEvent(table, e, Grid.this));
            }
            public void mouseClicked(MouseEvent e) {
                for (MouseListener listener : getMouseListeners()) listener.mouseClicked(SwingUtilities.convertMouseEvent(table, e, Grid.this));
            }
        });
        if (dataSource != null) dataSource.addDataSourceListener(new DataSourceListener());
        setGridSelection(new SingleSelection());
        applyColumnWidths();
    }

    public TwoDDataSource getDataSource() {
        return dataSource;
    }

    /** The cell that has the keyboard focus (or was edited last). */
    public Cell getFocusCell() {
        return focusCell;
    }

    public CellInputHandler getDefaultInputHandler() {
        return defaultHandler;
    }

    public void setDefaultInputHandler(CellInputHandler handler) {
        defaultHandler = handler;
    }

    public void setColumnCellInputHandler(int column, CellInputHandler handler) {
        columnHandlers.put(column, handler);
    }

    private CellInputHandler handlerFor(int column) {
        return columnHandlers.getOrDefault(column, defaultHandler);
    }

    public GridSelection getGridSelection() {
        return selection;
    }

    public void setGridSelection(GridSelection selection) {
        this.selection = selection;
        if (selection instanceof SingleSelection) ((SingleSelection) selection).setGrid(this);
        selectionChanged();
    }

    /** Shows the grid selection and tells the row select listeners. */
    void selectionChanged() {
        int[] rows = selection.getSelectedRows();
        selecting = true;
        try {
            if (rows.length == 0) table.clearSelection();
            else if (rows[0] < table.getRowCount()) table.changeSelection(rows[0], Math.max(focusCell.column, 0), false, false);
        } finally {
            selecting = false;
        }
        table.repaint();
        ItemEvent event = new ItemEvent(eventSource() instanceof ItemSelectable ? (ItemSelectable) eventSource() : this,
            ItemEvent.ITEM_STATE_CHANGED, rows.length == 0 ? null : rows[0],
            rows.length == 0 ? ItemEvent.DESELECTED : ItemEvent.SELECTED);
        for (ItemListener listener : listenerList.getListeners(ItemListener.class)) listener.itemStateChanged(event);
    }

    /** The selected rows, as Integers. */
    public Object[] getSelectedObjects() {
        int[] rows = selection.getSelectedRows();
        Object[] objects = new Object[rows.length];
        for (int i = 0; i < rows.length; i++) objects[i] = rows[i];
        return objects;
    }

    /** The listener hears of each change of the selected row. */
    public void addItemListener(ItemListener listener) {
        listenerList.add(ItemListener.class, listener);
    }

    public void removeItemListener(ItemListener listener) {
        listenerList.remove(ItemListener.class, listener);
    }

    /** The listener hears of each cell edit: before (cellEditing, cancelable) and after (cellEdited). */
    public void addEditListener(TableEditListener listener) {
        editListeners.add(listener);
    }

    private Object eventSource() {
        return getParent() instanceof oracle.ewt.table.SpreadTable ? getParent() : this;
    }

    private boolean fireCellEditing(int column, int row) {
        TableEvent event = new TableEvent(eventSource(), new Cell(column, row));
        for (TableEditListener listener : new ArrayList<>(editListeners)) {
            listener.cellEditing(event);
            if (event.isCanceled()) return false;
        }
        return true;
    }

    private void fireCellEdited(int column, int row) {
        TableEvent event = new TableEvent(eventSource(), new Cell(column, row));
        for (TableEditListener listener : new ArrayList<>(editListeners)) listener.cellEdited(event);
    }

    /** Starts editing the cell (unless an edit listener cancels it). */
    public void startCellEdit(int column, int row) {
        table.editCellAt(row, column);
    }

    /** Ends the edit going on, storing the edited value in the cell. */
    public void commitCellEdit() {
        if (table.isEditing()) table.getCellEditor().stopCellEditing();
    }

    public void setAppearanceManager(ComplexAppearanceManager manager) {
        appearanceManager = manager;
        table.repaint();
    }

    public void setColumnPainter(int column, Painter painter) {
        columnPainters.put(column, painter);
        table.repaint();
    }

    public void setDefaultPainter(Painter painter) {
        defaultPainter = painter;
        table.repaint();
    }

    public void setColumnWidth(int column, int width) {
        while (columnWidths.size() <= column) columnWidths.add(null);
        columnWidths.set(column, width);
        applyColumnWidths();
    }

    /** The width of a column (0 when it is hidden). */
    public int getColumnWidth(int column) {
        if (column < columnVisible.size() && Boolean.FALSE.equals(columnVisible.get(column))) return 0;
        if (column < table.getColumnCount() && table.getWidth() > 0) return table.getColumnModel().getColumn(column).getWidth();
        Integer width = column < columnWidths.size() ? columnWidths.get(column) : null;
        return width == null ? defaultColumnWidth : width;
    }

    public void setColumnVisible(int column, boolean visible) {
        while (columnVisible.size() <= column) columnVisible.add(true);
        columnVisible.set(column, visible);
        applyColumnWidths();
    }

    public void setDefaultColumnWidth(int width) {
        defaultColumnWidth = width;
        applyColumnWidths();
    }

    private void applyColumnWidths() {
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            int width = getColumnWidth(column.getModelIndex());
            column.setMinWidth(0);
            column.setMaxWidth(width == 0 ? 0 : Integer.MAX_VALUE);
            column.setPreferredWidth(width);
            column.setWidth(width);
        }
        revalidate();
        repaint();
        if (getParent() != null) getParent().repaint();
    }

    public void setDefaultRowHeight(int height) {
        table.setRowHeight(height);
    }

    /** The height of every row. */
    public int getRowHeight() {
        return table.getRowHeight();
    }

    public void setDrawFocusCellHighlite(boolean draw) {
        drawFocusCell = draw;
        table.repaint();
    }

    /** Scrolls so that the row is the first one shown. */
    public void setFirstRowOnScreen(int row) {
        if (row < table.getRowCount()) {
            java.awt.Rectangle cell = table.getCellRect(row, 0, true);
            java.awt.Rectangle visible = table.getVisibleRect();
            table.scrollRectToVisible(new java.awt.Rectangle(cell.x, cell.y, 1, Math.max(visible.height, cell.height)));
        }
    }

    public void setHorizontalSeparatorsVisible(boolean visible) {
        table.setShowHorizontalLines(visible);
    }

    public void setVerticalSeparatorsVisible(boolean visible) {
        table.setShowVerticalLines(visible);
    }

    /** The grid asks room for this many columns (of the default width). */
    public void setPreferredColumnsOnScreen(int columns) {
        preferredColumns = columns;
        revalidate();
    }

    /** The grid asks room for this many rows. */
    public void setPreferredRowsOnScreen(int rows) {
        preferredRows = rows;
        revalidate();
    }

    public Dimension getPreferredSize() {
        Dimension size = table.getPreferredSize();
        if (preferredColumns > 0) size.width = Math.max(size.width, preferredColumns * defaultColumnWidth);
        if (preferredRows > 0) size.height = Math.max(size.height, preferredRows * table.getRowHeight());
        return size;
    }

    /** Reads the cells from the data source (the grid model). */
    private class Model extends AbstractTableModel {
        public int getRowCount() {
            return dataSource == null ? 0 : dataSource.getRowCount();
        }

        public int getColumnCount() {
            return dataSource == null ? 0 : dataSource.getColumnCount();
        }

        public Object getValueAt(int row, int column) {
            return dataSource.getData(column, row);
        }

        public boolean isCellEditable(int row, int column) {
            return handlerFor(column).getEditControl(Grid.this, column, row) != null;
        }

        public void setValueAt(Object value, int row, int column) {
            dataSource.setData(column, row, value);
        }
    }

    /** Repaints the grid on the data source's changes. */
    private class DataSourceListener implements TwoDDataSourceListener {
        public void columnsAdded(TwoDDataSourceEvent event) {
            columnsChanged();
        }

        public void columnsRemoved(TwoDDataSourceEvent event) {
            columnsChanged();
        }

        private void columnsChanged() {
            model.fireTableStructureChanged();
            applyColumnWidths();
        }

        public void invalidateCells(TwoDDataSourceEvent event) {
            table.repaint();
        }

        public void invalidateColumns(TwoDDataSourceEvent event) {
            table.repaint();
        }

        public void invalidateRows(TwoDDataSourceEvent event) {
            table.repaint();
        }

        public void rowsAdded(TwoDDataSourceEvent event) {
            endEdit(event);
            if (event.getCount() > 0) model.fireTableRowsInserted(event.getStart(), event.getStart() + event.getCount() - 1);
            else model.fireTableDataChanged();
            rowsChanged();
        }

        public void rowsRemoved(TwoDDataSourceEvent event) {
            endEdit(event);
            if (event.getCount() > 0) model.fireTableRowsDeleted(event.getStart(), event.getStart() + event.getCount() - 1);
            else model.fireTableDataChanged();
            rowsChanged();
        }

        /** An edit in the rows from the event's start on ends unstored: its row is gone or another one now. */
        private void endEdit(TwoDDataSourceEvent event) {
            if (table.isEditing() && table.getEditingRow() >= event.getStart()) table.getCellEditor().cancelCellEditing();
        }

        private void rowsChanged() {
            revalidate();
            if (getParent() != null) getParent().repaint();
        }
    }

    /** Paints a cell with the column's painter, as the column's appearance and the grid selection say. */
    private class CellRenderer extends JComponent implements TableCellRenderer {
        private PaintContext context;
        private int justify;
        private int column;

        public Component getTableCellRendererComponent(JTable ignored, Object value, boolean tableSelected, boolean hasFocus, int row, int column) {
            this.column = column;
            boolean selected = selection.isCellSelected(column, row);
            boolean enabled = table.isEnabled();
            context = new DataPaintContext(value,
                !enabled ? UIManager.getColor("Label.disabledForeground") : selected ? table.getSelectionForeground() : table.getForeground(),
                selected ? table.getSelectionBackground() : table.getBackground(), table.getFont(),
                enabled ? PaintContext.STATE_NORMAL : PaintContext.STATE_DISABLED);
            Appearance appearance = appearanceManager.getColumnAppearance(column);
            justify = appearance.getHorizontalJustify();
            setBorder(drawFocusCell && hasFocus ? new LineBorder(Color.DARK_GRAY) : null);
            return this;
        }

        protected void paintComponent(Graphics g) {
            g.setColor(context.getPaintBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            Painter painter = columnPainters.getOrDefault(column, defaultPainter);
            int x = 0;
            if (justify >= 2 && painter instanceof TextPainter && context.getPaintData() != null) {
                int free = getWidth() - g.getFontMetrics(context.getPaintFont()).stringWidth(context.getPaintData().toString()) - 4;
                x = justify == 2 ? free / 2 : free;
            }
            painter.paint(context, g, Math.max(x, 0), 0, getWidth(), getHeight());
        }
    }

    /** Edits a cell in the edit control of the column's input handler. */
    private class HandlerEditor extends AbstractCellEditor implements TableCellEditor {
        private int row;
        private int column;

        public Component getTableCellEditorComponent(JTable ignored, Object value, boolean selected, int row, int column) {
            this.row = row;
            this.column = column;
            CellInputHandler handler = handlerFor(column);
            handler.startEdit(Grid.this, column, row, value);
            return LWComponent.focusTarget(handler.getEditControl(Grid.this, column, row)); // the key that starts the edit goes to it
        }

        public Object getCellEditorValue() {
            return handlerFor(column).commitEdit(Grid.this, column, row);
        }
    }
}
