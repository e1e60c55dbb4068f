// Stand-in for EM's StaticItemSource: a tree source whose items (label and type) the subclass adds
// when the node is first expanded; each item is created by internal_createStaticItem.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;

public abstract class StaticItemSource extends TreeDataSource
{
    private final Vector m_labels = new Vector();
    private final Vector m_types = new Vector();
    private boolean m_populated;

    public StaticItemSource(DataDrivenTree tree)
    {
        super(tree);
    }

    public void addItem(String label, String type)
    {
        m_labels.addElement(label);
        m_types.addElement(type);
    }

    protected abstract void populateItemList();

    protected abstract DTreeItem internal_createStaticItem(String label, String type);

    protected int internal_getItemCount()
    {
        if (!m_populated)
        {
            m_populated = true;
            populateItemList();
        }
        return m_labels.size();
    }

    protected Object internal_getData(int index)
    {
        return new TreeItemData((String)m_labels.elementAt(index), getImageList()[0]);
    }

    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
    {
        return internal_createStaticItem((String)m_labels.elementAt(index), (String)m_types.elementAt(index));
    }

    // the items are added again when they are next asked for
    protected void internal_refreshData()
    {
        m_labels.removeAllElements();
        m_types.removeAllElements();
        m_populated = false;
        super.internal_refreshData();
    }
}
