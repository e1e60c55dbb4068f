// Stand-in for EM's TreeDataSource: supplies the children of one parent node of the data-driven tree:
// their count and data (label, image), and creates the tree item of each.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;

public class TreeDataSource implements OneDDataSource
{
    private final DataDrivenTree m_tree;
    private TreeParentNode m_node;
    private Image[] m_images = new Image[1];

    public TreeDataSource(DataDrivenTree tree)
    {
        m_tree = tree;
    }

    public DataDrivenTree getTree()
    {
        return m_tree;
    }

    // the node whose children this source supplies
    public TreeItem getNode()
    {
        return m_node;
    }

    void attach(TreeParentNode node)
    {
        m_node = node;
    }

    public Image[] getImageList()
    {
        return m_images;
    }

    public void setImageList(Image[] images)
    {
        m_images = images;
    }

    // items were inserted or removed: the node builds its children again
    protected void processEvent(OneDDataSourceEvent event)
    {
        if (m_node != null)
            m_node.dataChanged();
    }

    protected int internal_getItemCount()
    {
        return 0;
    }

    protected Object internal_getData(int index)
    {
        return null;
    }

    protected void internal_setData(int index, Object data)
    {
        processEvent(new OneDDataSourceEvent(this, 2001, index, 1));
    }

    protected void internal_clearData()
    {
        processEvent(new OneDDataSourceEvent(this, 2002, 0, 0));
    }

    protected void internal_refreshData()
    {
        processEvent(new OneDDataSourceEvent(this, 2001, 0, 0));
    }

    // a leaf showing the item's data
    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
    {
        return new TreeSimpleNode(String.valueOf(getData(index)), m_images[0], null, "");
    }

    public int getItemCount()
    {
        return internal_getItemCount();
    }

    public Object getData(int index)
    {
        return internal_getData(index);
    }

    public void setData(int index, Object data)
    {
        internal_setData(index, data);
    }
}
