// Stand-in for EM's TreeParentNode: a tree node whose children its data source supplies, asked for
// when they are first needed and built again when the source reports a change.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;

public class TreeParentNode extends DTreeDeferringParent implements TreeItem
{
    private final TreeDataSource m_source;
    private final TreeProxy m_proxy;
    private final String m_type;
    private String m_label = "";
    private Image m_image;
    private DTreeItem m_parent;
    private Vector m_children;
    private boolean m_expanded;

    public TreeParentNode(TreeDataSource source, TreeProxy proxy, String type)
    {
        m_source = source;
        m_proxy = proxy;
        m_type = type;
        if (source != null)
            source.attach(this);
    }

    public TreeDataSource getDataSource()
    {
        return m_source;
    }

    public String getID()
    {
        return m_label;
    }

    public String getLabel()
    {
        return m_label;
    }

    public TreeProxy getProxy()
    {
        return m_proxy;
    }

    public String getType()
    {
        return m_type;
    }

    public String toString()
    {
        return m_label;
    }

    void setData(String label, Image image, DTreeItem parent)
    {
        m_label = label;
        m_image = image;
        m_parent = parent;
    }

    public DTreeItem getParent()
    {
        return (m_parent != null) ? m_parent : super.getParent();
    }

    public int getItemCount()
    {
        populate();
        return m_children.size();
    }

    public DTreeItem getItem(int index)
    {
        populate();
        return (DTreeItem)m_children.elementAt(index);
    }

    public int getIndex()
    {
        DTreeItem parent = getParent();
        if (parent == null)
            return 0;
        for (int i = 0; i < parent.getItemCount(); i++)
            if (parent.getItem(i) == this)
                return i;
        return -1;
    }

    // until its children were asked for, a parent may have some
    public boolean isExpandable()
    {
        return m_children == null || !m_children.isEmpty();
    }

    public boolean isExpanded()
    {
        return m_expanded;
    }

    public void setExpanded(boolean expanded)
    {
        m_expanded = expanded;
        if (expanded)
            populate();
    }

    public DTreeItem getNextExpandedChild(DTreeItem child)
    {
        populate();
        for (int i = m_children.indexOf(child) + 1; i < m_children.size(); i++)
            if (((DTreeItem)m_children.elementAt(i)).isExpanded())
                return (DTreeItem)m_children.elementAt(i);
        return null;
    }

    // the children built so far (none before they were asked for)
    Vector getBuiltChildren()
    {
        return (m_children == null) ? new Vector() : m_children;
    }

    private void populate()
    {
        if (m_children != null)
            return;
        m_children = new Vector();
        fill(new HashMap());
    }

    private void fill(Map reusable)
    {
        int count = (m_source == null) ? 0 : m_source.getItemCount();
        for (int i = 0; i < count; i++)
        {
            Object data = m_source.getData(i);
            String label = (data == null) ? "" : data.toString();
            DTreeItem item = (DTreeItem)reusable.remove(label);
            if (item == null)
            {
                item = m_source.internal_createItem(this, i);
                if (item == null)
                    continue;
                Image image = (data instanceof TreeItemData) ? ((TreeItemData)data).m_image : null;
                if (item instanceof TreeParentNode && ((TreeParentNode)item).m_label.length() == 0)
                    ((TreeParentNode)item).setData(label, image, this);
                else if (item instanceof TreeChildNode && ((TreeChildNode)item).getLabel().length() == 0)
                    ((TreeChildNode)item).setData(label, image, this);
            }
            m_children.addElement(item);
        }
    }

    // the source's items changed: the children are built again, keeping those whose label stayed
    void dataChanged()
    {
        if (m_children == null)
            return;
        Map reusable = new HashMap();
        for (int i = 0; i < m_children.size(); i++)
            reusable.put(m_children.elementAt(i).toString(), m_children.elementAt(i));
        m_children = new Vector();
        fill(reusable);
        if (m_source.getTree() != null)
            m_source.getTree().itemsChanged(this);
    }

    // asks the source to read its items again
    void refresh()
    {
        if (m_source == null || m_children == null)
            return;
        m_source.internal_refreshData();
        dataChanged();
    }
}
