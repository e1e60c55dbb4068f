// Stand-in for EM's TreeProxy: acts for tree items: told when one is selected, and fills in the
// selection the tree reports for it.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;

public class TreeProxy implements TreeNodeSelectionListener
{
    private DataDrivenTree m_tree;

    public TreeProxy()
    {
    }

    public TreeProxy(DataDrivenTree tree)
    {
        m_tree = tree;
    }

    public DataDrivenTree getTree()
    {
        return m_tree;
    }

    // the item is what the selection stands for
    protected void setSelectionInfo(EMSelection selection, TreeItem item)
    {
        selection.setData(item);
    }

    public void treeSelectionChanging(DTreeSelectionEvent event, TreeItem item)
    {
        if (m_tree != null)
            m_tree.showDetail(null);
    }

    // an item with no view of its own: the detail panel shows nothing
    public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem item)
    {
        if (m_tree != null)
            m_tree.showDetail(null);
    }
}
