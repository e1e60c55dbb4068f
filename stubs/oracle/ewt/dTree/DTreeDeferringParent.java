// Stand-in for EWT's DTreeDeferringParent: a DTree item that creates its child items only when first expanded.
package oracle.ewt.dTree;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;

/**
 * On the first expansion the parent creates one child item per item of its data source (createItem);
 * afterwards processDataSourceEvent keeps the children in step with the source's inserts and removals.
 */
public class DTreeDeferringParent extends DTreeBaseItem {
    private OneDDataSource source;
    private boolean loaded;

    protected DTreeDeferringParent() {
    }

    public DTreeDeferringParent(OneDDataSource source, String label, java.awt.Image image) {
        super(label, image);
        this.source = source;
    }

    /** The source the child items are made from. */
    public OneDDataSource getItemSource() {
        return source;
    }

    protected void setItemSource(OneDDataSource source) {
        this.source = source;
    }

    /** Before the first expansion the parent may have items; afterwards it has them if it has any. */
    public boolean isExpandable() {
        return !loaded || getItemCount() > 0;
    }

    public void setExpanded(boolean expanded) {
        if (expanded && !loaded) {
            loaded = true;
            if (source != null) {
                for (int i = 0; i < source.getItemCount(); i++) addItem(createItem(i));
            }
        }
        super.setExpanded(expanded);
    }

    /** Creates the child item for item index of the source: here the source's value itself. */
    protected DTreeItem createItem(int index) {
        return (DTreeItem) source.getData(index);
    }

    /** Inserts (2001) or removes (2002) child items as the source did, once the children exist. */
    public void processDataSourceEvent(OneDDataSourceEvent event) {
        if (!loaded) return;
        if (event.getID() == OneDDataSourceEvent.ITEMS_INSERTED) {
            for (int i = 0; i < event.getCount(); i++) insertItem(event.getStart() + i, createItem(event.getStart() + i));
        } else if (event.getID() == OneDDataSourceEvent.ITEMS_REMOVED) {
            for (int i = event.getCount() - 1; i >= 0; i--) {
                DTreeItem item = getItem(event.getStart() + i);
                if (item != null) removeItem(item);
            }
        }
    }
}
