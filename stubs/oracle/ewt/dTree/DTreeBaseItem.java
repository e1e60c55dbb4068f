// Stand-in for EWT's DTreeBaseItem: a DTree item with a label, an image and child items.
package oracle.ewt.dTree;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import javax.swing.UIManager;
import oracle.ewt.painter.DataPaintContext;
import oracle.ewt.painter.PaintContext;

/** Changes of the items and of the expansion are shown by the DTree that holds the item. */
public class DTreeBaseItem implements DTreeItem {
    private final List<DTreeItem> items = new ArrayList<>();
    private DTreeItem parent;
    private boolean expanded;
    private String label;
    private Image image;
    DTree tree;

    protected DTreeBaseItem() {
    }

    public DTreeBaseItem(String label, Image image) {
        this.label = label;
        this.image = image;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        DTree owner = getTree();
        if (owner != null) owner.itemChanged(this);
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /** The DTree that shows the item (found from its root), or null. */
    public DTree getTree() {
        DTreeItem item = this;
        while (item.getParent() != null) item = item.getParent();
        return item instanceof DTreeBaseItem ? ((DTreeBaseItem) item).tree : null;
    }

    /** Whether the item has (or may have) child items. */
    public boolean isExpandable() {
        return getItemCount() > 0;
    }

    public void addItem(DTreeItem item) {
        insertItem(items.size(), item);
    }

    /** Adds the item at the index among the items. */
    protected void insertItem(int index, DTreeItem item) {
        items.add(index, item);
        if (item instanceof DTreeBaseItem) ((DTreeBaseItem) item).parent = this;
        DTree owner = getTree();
        if (owner != null) owner.itemInserted(this, index);
    }

    public void removeItem(DTreeItem item) {
        int index = items.indexOf(item);
        if (index < 0) return;
        items.remove(index);
        DTree owner = getTree();
        if (owner != null) owner.itemRemoved(this, index, item);
        if (item instanceof DTreeBaseItem) ((DTreeBaseItem) item).parent = null;
    }

    /** 0 normal, 1 greyed out. */
    protected int getPaintState() {
        return PaintContext.STATE_NORMAL;
    }

    /** What the tree paints for the item: its label, in the colours of its state. */
    protected PaintContext getPaintContext(boolean selected, boolean focused) {
        int state = getPaintState();
        return new DataPaintContext(getLabel(),
            UIManager.getColor(state == PaintContext.STATE_DISABLED ? "Label.disabledForeground" : selected ? "Tree.selectionForeground" : "Tree.textForeground"),
            UIManager.getColor(selected ? "Tree.selectionBackground" : "Tree.textBackground"),
            UIManager.getFont("Tree.font"), state);
    }

    public int getIndex() {
        DTreeItem owner = getParent();
        if (owner == null) return -1;
        for (int i = 0; i < owner.getItemCount(); i++) {
            if (owner.getItem(i) == this) return i;
        }
        return -1;
    }

    public DTreeItem getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int getItemCount() {
        return items.size();
    }

    public DTreeItem getNextExpandedChild(DTreeItem after) {
        int start = after == null ? 0 : after.getIndex() + 1;
        for (int i = start; i < getItemCount(); i++) {
            if (getItem(i).isExpanded()) return getItem(i);
        }
        return null;
    }

    public DTreeItem getParent() {
        return parent;
    }

    public Dimension getSize() {
        DTree owner = getTree();
        return owner == null ? new Dimension(0, 0) : owner.itemSize(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        DTree owner = getTree();
        if (owner != null) owner.showExpanded(this, expanded);
    }

    public String toString() {
        return String.valueOf(getLabel());
    }
}
