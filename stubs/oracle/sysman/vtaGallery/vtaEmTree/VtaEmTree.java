// Stand-in for EM's VtaEmTree: the navigator tree of database targets: finds a target's session,
// reports its selection to the selection manager, offers the right-mouse menu of the item's proxy
// and opens an item on double click (or Enter).
package oracle.sysman.vtaGallery.vtaEmTree;

import java.awt.Component;
import java.awt.Container;
import java.awt.MenuItem;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.dTree.DTreeActivateListener;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;

public class VtaEmTree extends DataDrivenTree
{
    private static final int EDIT = 904;

    private VtaDbSessionManager m_sessionManager;
    private EMSelectionManager m_selectionManager;
    private ApplicationAdapter m_commandAdapter;

    public VtaEmTree()
    {
        listenToMouse(this);
        addActivateListener(new DTreeActivateListener()
        {
            public void dTreeItemActivate(DTreeItemEvent event)
            {
                if (m_commandAdapter != null && getSelectedItem() != null)
                    m_commandAdapter.issueCommand(VtaEmTree.this, EDIT);
            }
        });
    }

    // the EWT tree shows its items in components of its own: each of them is listened to
    private void listenToMouse(Component component)
    {
        component.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent event)
            {
                if (event.isPopupTrigger())
                    showPopupMenu(event);
            }

            public void mousePressed(MouseEvent event)
            {
                if (event.isPopupTrigger())
                    showPopupMenu(event);
            }

        });
        if (component instanceof Container)
        {
            Component[] children = ((Container)component).getComponents();
            for (int i = 0; i < children.length; i++)
                listenToMouse(children[i]);
        }
    }

    private void showPopupMenu(MouseEvent event)
    {
        TreeItem item = getSelectedItem();
        if (item == null || !(item.getProxy() instanceof PopupMenuSource))
            return;
        Vector items = ((PopupMenuSource)item.getProxy()).getRMenuCommandItems(item);
        if (items == null || items.isEmpty())
            return;
        PopupCommandMenu menu = new PopupCommandMenu();
        for (int i = 0; i < items.size(); i++)
            if (items.elementAt(i) instanceof MenuItem)
                menu.add((MenuItem)items.elementAt(i));
        event.getComponent().add(menu);
        menu.show(event.getComponent(), event.getX(), event.getY());
    }

    public VtaDbSessionManager getDbSessionManager()
    {
        return m_sessionManager;
    }

    public void setDbSessionManager(VtaDbSessionManager sessionManager)
    {
        m_sessionManager = sessionManager;
    }

    public EMSelectionManager getSelectionManager()
    {
        return m_selectionManager;
    }

    public void setSelectionManager(EMSelectionManager selectionManager)
    {
        m_selectionManager = selectionManager;
    }

    public void setCommandAdapter(ApplicationAdapter adapter)
    {
        m_commandAdapter = adapter;
    }

    // the session of the database target of that name
    public oracle.sysman.vdb.VdbIDLSession getTargetSession(String targetName)
    {
        return (m_sessionManager == null || targetName == null) ? null : m_sessionManager.getSession(targetName);
    }

    protected void fillSelection(EMSelection selection, TreeItem item)
    {
        super.fillSelection(selection, item);
        if (item instanceof VtaEmTreeSQLNode)
        {
            VtaEmTreeSQLNode node = (VtaEmTreeSQLNode)item;
            selection.setTargetName(node.getTargetName());
            selection.setTargetType("oracle_sysman_database");
            selection.setTargetSession(node.getSession() != null ? node.getSession() : getTargetSession(node.getTargetName()));
        }
    }

    protected void selectionChanged()
    {
        super.selectionChanged();
        if (m_selectionManager != null)
            m_selectionManager.setCurrentSelectionComponent(this);
    }
}
