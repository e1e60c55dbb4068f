// Stand-in for EWT's SpreadTable: a Grid with a column header above and a row header beside it.
package oracle.ewt.table;

import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.event.ItemListener;
import java.util.EventListener;
import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;

/** Edit and row select events of the grid come from this table. A null row label source means no row header. */
public class SpreadTable extends EwtComponent implements ItemSelectable {
    private final Grid grid;
    private final Header columnHeader;
    private final Header rowHeader;
    private int rowHeaderWidth = -1;
    private boolean rowHeaderVisible = true;

    public SpreadTable(TwoDDataSource data, OneDDataSource columnLabels, OneDDataSource rowLabels) {
        setLayout(null);
        grid = new Grid(data);
        columnHeader = columnLabels == null ? null : new Header(grid, columnLabels, false);
        rowHeader = rowLabels == null ? null : new Header(grid, rowLabels, true);
        add(grid);
        if (columnHeader != null) add(columnHeader);
        if (rowHeader != null) add(rowHeader);
    }

    public Grid getGrid() {
        return grid;
    }

    public Header getColumnHeader() {
        return columnHeader;
    }

    public Header getRowHeader() {
        return rowHeader;
    }

    public void addEditListener(TableEditListener listener) {
        grid.addEditListener(listener);
    }

    /** An ItemListener hears of each change of the selected row. */
    public void addRowSelectListener(EventListener listener) {
        if (listener instanceof ItemListener) addItemListener((ItemListener) listener);
    }

    public void addItemListener(ItemListener listener) {
        grid.addItemListener(listener);
    }

    public void removeItemListener(ItemListener listener) {
        grid.removeItemListener(listener);
    }

    public Object[] getSelectedObjects() {
        return grid.getSelectedObjects();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        grid.setEnabled(enabled);
        if (columnHeader != null) columnHeader.setEnabled(enabled);
        if (rowHeader != null) rowHeader.setEnabled(enabled);
        repaint();
    }

    public void setColumnVisible(int column, boolean visible) {
        grid.setColumnVisible(column, visible);
    }

    public void setColumnWidth(int column, int width) {
        grid.setColumnWidth(column, width);
    }

    public void setDefaultColumnWidth(int width) {
        grid.setDefaultColumnWidth(width);
    }

    public void setDefaultRowHeight(int height) {
        grid.setDefaultRowHeight(height);
    }

    public void setHorizontalSeparatorsVisible(boolean visible) {
        grid.setHorizontalSeparatorsVisible(visible);
    }

    public void setVerticalSeparatorsVisible(boolean visible) {
        grid.setVerticalSeparatorsVisible(visible);
    }

    public void setRowHeaderVisible(boolean visible) {
        rowHeaderVisible = visible;
        if (rowHeader != null) rowHeader.setVisible(visible);
        revalidate();
    }

    public void setRowHeaderWidth(int width) {
        rowHeaderWidth = width;
        revalidate();
    }

    private int rowHeaderWidth() {
        if (rowHeader == null || !rowHeaderVisible) return 0;
        return rowHeaderWidth >= 0 ? rowHeaderWidth : rowHeader.getPreferredSize().width;
    }

    private int columnHeaderHeight() {
        return columnHeader == null ? 0 : columnHeader.getPreferredSize().height;
    }

    public void doLayout() {
        int left = rowHeaderWidth();
        int top = columnHeaderHeight();
        grid.setBounds(left, top, getWidth() - left, getHeight() - top);
        if (columnHeader != null) columnHeader.setBounds(left, 0, getWidth() - left, top);
        if (rowHeader != null) rowHeader.setBounds(0, top, left, getHeight() - top);
    }

    /** In a scroll box a table with row labels fits the viewport's width (its grid sizes the columns), so the labels stay in view. */
    public boolean getScrollableTracksViewportWidth() {
        return rowHeaderWidth() > 0 || super.getScrollableTracksViewportWidth();
    }

    public Dimension getPreferredSize() {
        Dimension size = grid.getPreferredSize();
        return new Dimension(size.width + rowHeaderWidth(), size.height + columnHeaderHeight());
    }
}
