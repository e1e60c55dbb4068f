// Stand-in for EWT's Header: the row or column labels beside a grid, which pass mouse presses to an input handler.
package oracle.ewt.header;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.UIManager;
import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.grid.Grid;

/**
 * Item i is column i (column header) or row i (row header) of the grid, sized as the grid sizes it;
 * its label is item i of the data source. Items are neither moved nor resized by the user.
 */
public class Header extends EwtComponent {
    private final Grid grid;
    private final OneDDataSource labels;
    private final boolean rows;
    private NullInputHandler inputHandler = new NullInputHandler();
    private NullItemSelection headerSelection;
    private boolean canMoveItems;
    private boolean canResizeItems;

    public Header(Grid grid, OneDDataSource labels, boolean rows) {
        this.grid = grid;
        this.labels = labels;
        this.rows = rows;
        setFont(UIManager.getFont("TableHeader.font"));
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                int item = itemAt(e);
                if (item >= 0) inputHandler.mousePressed(fromItem(e, item), Header.this, item);
            }
            public void mouseReleased(MouseEvent e) {
                int item = itemAt(e);
                if (item >= 0) inputHandler.mouseReleased(fromItem(e, item), Header.this, item);
            }
        };
        addMouseListener(mouse);
    }

    public NullInputHandler getItemInputHandler() {
        return inputHandler;
    }

    public void setItemInputHandler(NullInputHandler handler) {
        inputHandler = handler;
    }

    /** With the null item selection, pressing an item selects nothing. */
    public void setHeaderSelection(NullItemSelection selection) {
        headerSelection = selection;
    }

    /** Selects the item's row in the grid (a column header selects nothing: the grid selects rows or cells). */
    void selectItem(int item) {
        if (headerSelection == null && rows) grid.getGridSelection().setRowSelected(item, true);
    }

    /** Whether the user may drag items to other places (this header never lets them). */
    public void setCanMoveItems(boolean canMove) {
        canMoveItems = canMove;
    }

    /** Whether the user may drag item edges (this header never lets them). */
    public void setCanResizeItems(boolean canResize) {
        canResizeItems = canResize;
    }

    private int itemCount() {
        return rows ? grid.getDataSource().getRowCount() : grid.getDataSource().getColumnCount();
    }

    private int itemSize(int item) {
        return rows ? grid.getRowHeight() : grid.getColumnWidth(item);
    }

    /** Where the item starts, from the canvas origin. */
    public int getItemPosition(int item) {
        int position = 0;
        for (int i = 0; i < item; i++) position += itemSize(i);
        return position;
    }

    private int itemAt(MouseEvent e) {
        Insets insets = getInsets();
        int offset = rows ? e.getY() - insets.top : e.getX() - insets.left;
        for (int i = 0, position = 0; i < itemCount(); i++) {
            position += itemSize(i);
            if (offset < position) return i;
        }
        return -1;
    }

    /** The event as an item's handler gets it: along the items, from where the item starts on the canvas. */
    private MouseEvent fromItem(MouseEvent e, int item) {
        Insets insets = getInsets();
        int start = getItemPosition(item);
        e.translatePoint(rows ? 0 : -insets.left - start, rows ? -insets.top - start : 0);
        return e;
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) return super.getPreferredSize();
        FontMetrics metrics = getFontMetrics(getFont());
        int length = getItemPosition(itemCount());
        return rows ? new Dimension(metrics.getHeight() + 8, length) : new Dimension(length, metrics.getHeight() + 6);
    }

    protected void paintComponent(Graphics g) {
        Insets insets = getInsets();
        g.setColor(UIManager.getColor("TableHeader.background"));
        g.fillRect(0, 0, getWidth(), getHeight());
        FontMetrics metrics = g.getFontMetrics(getFont());
        g.setFont(getFont());
        for (int i = 0, position = 0; i < itemCount(); i++) {
            int size = itemSize(i);
            if (size > 0) {
                int x = rows ? insets.left : insets.left + position;
                int y = rows ? insets.top + position : insets.top;
                int width = rows ? getWidth() - insets.left - insets.right : size;
                int height = rows ? size : getHeight() - insets.top - insets.bottom;
                g.setColor(Color.GRAY);
                g.drawRect(x, y, width - 1, height - 1);
                Object label = i < labels.getItemCount() ? labels.getData(i) : null;
                if (label != null) {
                    g.setColor(UIManager.getColor(isEnabled() ? "TableHeader.foreground" : "Label.disabledForeground"));
                    g.drawString(label.toString(), x + 4, y + (height - metrics.getHeight()) / 2 + metrics.getAscent());
                }
            }
            position += size;
        }
    }
}
