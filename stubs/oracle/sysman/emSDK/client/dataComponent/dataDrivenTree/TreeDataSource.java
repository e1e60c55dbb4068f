// Stand-in for EM's TreeDataSource: supplies the children of one parent node of the data-driven tree:
// their count and data (label, image), and creates the tree item of each.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;
import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.vtt.VttDataSourceUtil;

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

    // items were inserted (2001) or removed (2002): the node's children follow
    protected void processEvent(OneDDataSourceEvent event)
    {
        if (m_node != null)
            m_node.processDataSourceEvent(event);
    }

    protected int internal_getItemCount()
    {
        return 0;
    }

    protected Object internal_getData(int index)
    {
        return null;
    }

    // the items of a tree are read-only
    protected void internal_setData(int index, Object data)
    {
    }

    protected void internal_clearData()
    {
        if (m_node != null)
            processEvent(new OneDDataSourceEvent(this, 2002, 0, m_node.getItemCount()));
    }

    // The node's children follow the items the source gives now: those no longer there are removed,
    // the new ones inserted (a subclass forgets what it had read before it calls this).
    protected void internal_refreshData()
    {
        if (m_node == null)
            return;
        String[] previous = new String[m_node.getItemCount()];
        for (int i = 0; i < previous.length; i++)
            previous[i] = String.valueOf(m_node.getItem(i));
        String[] current = new String[getItemCount()];
        for (int i = 0; i < current.length; i++)
            current[i] = String.valueOf(getData(i));
        Vector removeEvents = new Vector();
        Vector insertEvents = new Vector();
        VttDataSourceUtil.generateRefreshEvent(previous, current, true, removeEvents, insertEvents, this);
        for (int i = removeEvents.size() - 1; i >= 0; i--)
            processEvent((OneDDataSourceEvent)removeEvents.elementAt(i));
        for (int i = 0; i < insertEvents.size(); i++)
            processEvent((OneDDataSourceEvent)insertEvents.elementAt(i));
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
