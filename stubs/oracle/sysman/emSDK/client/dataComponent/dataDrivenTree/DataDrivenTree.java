// Stand-in for EM's DataDrivenTree: an EWT tree whose parent nodes take their children from data
// sources; tells the proxy of the selected item, reports the selection, refreshes nodes by type.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSingleSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vtx.VtxWindowsUtil;

public class DataDrivenTree extends DTree
{
    private Object m_appComponent;
    private ImageLoader m_imageLoader;
    private Container m_detailPanel;
    private final Vector m_roots = new Vector();    // the roots it was given: one shown again keeps its nodes

    protected DataDrivenTree()
    {
        setSelection(new DTreeSingleSelection());
        addSelectionListener(new DTreeSelectionListener()
        {
            public void dTreeSelectionChanging(DTreeSelectionEvent event)
            {
                TreeItem item = getSelectedItem();
                if (item != null && item.getProxy() != null)
                    item.getProxy().treeSelectionChanging(event, item);
            }

            public void dTreeSelectionChanged(DTreeSelectionEvent event)
            {
                TreeItem item = getSelectedItem();
                if (item != null && item.getProxy() != null)
                    item.getProxy().treeSelectionChanged(event, item);
                selectionChanged();
            }
        });
    }

    public BufferedFrame getFrame()
    {
        return VtxWindowsUtil.getFrame(this);
    }

    public ImageLoader getImageLoader()
    {
        return m_imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader)
    {
        m_imageLoader = imageLoader;
    }

    // the application component the tree belongs to (null for a tree of a property sheet)
    public Object getAppComponent()
    {
        return m_appComponent;
    }

    public void setAppComponent(Object component)
    {
        m_appComponent = component;
    }

    // the panel that shows the view of the selected item
    public void setDetailPanel(Container panel)
    {
        m_detailPanel = panel;
    }

    public void showDetail(Component view)
    {
        if (m_detailPanel == null)
            return;
        m_detailPanel.removeAll();
        if (view != null)
            m_detailPanel.add(view, BorderLayout.CENTER);
        m_detailPanel.validate();
        m_detailPanel.repaint();
    }

    public void setRoot(DTreeItem root)
    {
        if (!m_roots.contains(root))
            m_roots.addElement(root);
        super.setRoot(root);
    }

    public void refreshNodesOfType(String type)
    {
        refreshNodes(type, null, false);
    }

    public void refreshNodesOfTypeAndName(String type, String name)
    {
        refreshNodes(type, name, false);
    }

    // the nodes of that type drop their children and make them anew (e.g. for a new session)
    public void rebuildNodesOfType(String type)
    {
        refreshNodes(type, null, true);
    }

    private void refreshNodes(String type, String name, boolean rebuild)
    {
        for (int i = 0; i < m_roots.size(); i++)
            refreshNodes((DTreeItem)m_roots.elementAt(i), type, name, rebuild);
    }

    private void refreshNodes(DTreeItem item, String type, String name, boolean rebuild)
    {
        if (!(item instanceof TreeParentNode))
            return;
        TreeParentNode node = (TreeParentNode)item;
        if (type.equals(node.getType()) && (name == null || name.equals(node.getLabel())))
        {
            if (rebuild && node.getDataSource() != null)
                node.getDataSource().internal_clearData();
            node.refresh();
        }
        for (int i = 0; i < node.getItemCount(); i++)
            refreshNodes(node.getItem(i), type, name, rebuild);
    }

    // reads again the items of every node whose children were shown
    public void refreshShownNodes()
    {
        refreshShown(getRoot());
    }

    private void refreshShown(DTreeItem item)
    {
        if (!(item instanceof TreeParentNode))
            return;
        TreeParentNode node = (TreeParentNode)item;
        node.refresh();
        for (int i = 0; i < node.getItemCount(); i++)
            refreshShown(node.getItem(i));
    }

    public TreeItem getSelectedItem()
    {
        DTreeRangeSet ranges = (getSelection() == null) ? null : getSelection().getSelectionRanges();
        DTreeItem item = (ranges == null) ? null : ranges.getFirstItem();
        if (item == null)
            item = getFocusedItem();
        return (item instanceof TreeItem) ? (TreeItem)item : null;
    }

    // the selection of the tree as the selection manager reports it
    public EMSelection[] getSelectedItems()
    {
        TreeItem item = getSelectedItem();
        if (item == null)
            return new EMSelection[0];
        String type = (item instanceof TreeParentNode) ? ((TreeParentNode)item).getType()
                                                       : (item instanceof TreeChildNode) ? ((TreeChildNode)item).getType() : "";
        EMSelection selection = new EMSelection(type, item.getID());
        fillSelection(selection, item);
        if (item.getProxy() != null)
            item.getProxy().setSelectionInfo(selection, item);
        return new EMSelection[] { selection };
    }

    // what the tree itself knows of a selected item (its database, for a tree of databases)
    protected void fillSelection(EMSelection selection, TreeItem item)
    {
        selection.setData(item);
    }

    // the selection changed (a view tells its selection manager)
    protected void selectionChanged()
    {
        repaint();
    }
}
