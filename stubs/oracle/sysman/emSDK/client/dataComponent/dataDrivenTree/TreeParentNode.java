// Stand-in for EM's TreeParentNode: a tree node whose children its data source supplies: each is
// created by the source when the node is first expanded, and the source's insert and remove events
// change them afterwards.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;

public class TreeParentNode extends DTreeDeferringParent implements TreeItem
{
    private final TreeDataSource m_source;
    private final TreeProxy m_proxy;
    private final String m_type;

    public TreeParentNode(TreeDataSource source, TreeProxy proxy, String type)
    {
        m_source = source;
        m_proxy = proxy;
        m_type = type;
        setItemSource(source);
        if (source != null)
            source.attach(this);
    }

    public TreeDataSource getDataSource()
    {
        return m_source;
    }

    public String getID()
    {
        return getLabel();
    }

    public String getLabel()
    {
        return (super.getLabel() == null) ? "" : super.getLabel();
    }

    public TreeProxy getProxy()
    {
        return m_proxy;
    }

    public String getType()
    {
        return m_type;
    }

    // the source's item: labelled (unless it has a label) with the source's data
    protected DTreeItem createItem(int index)
    {
        Object data = m_source.getData(index);
        DTreeItem item = m_source.internal_createItem(this, index);
        if (item == null)
            return new TreeSimpleNode(String.valueOf(data), null, null, "");
        if (item instanceof DTreeBaseItem && (((DTreeBaseItem)item).getLabel() == null
                                              || ((DTreeBaseItem)item).getLabel().length() == 0))
        {
            ((DTreeBaseItem)item).setLabel(String.valueOf(data));
            if (data instanceof TreeItemData)
                ((DTreeBaseItem)item).setImage(((TreeItemData)data).m_image);
        }
        return item;
    }

    // the source reads its items when the node is first expanded
    public void setExpanded(boolean expanded)
    {
        if (expanded && m_source != null && !isLoaded())
            m_source.internal_refreshData();
        super.setExpanded(expanded);
    }

    // whether the children were created (the node was expanded)
    boolean isLoaded()
    {
        return !isExpandable() || getItemCount() > 0;
    }

    // asks the source to read its items again (once its children exist)
    void refresh()
    {
        if (m_source != null && isLoaded())
            m_source.internal_refreshData();
    }
}
