// Stand-in for EM's VttAdminObjectProxy: the proxy of a navigator node of an administered object:
// selecting the node shows the object's property sheet in the detail panel; its right-mouse menu
// holds the menu factory's commands for the object.
package oracle.sysman.vtt;

import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vto.VtoObject;

public class VttAdminObjectProxy extends TreeProxy implements PopupMenuSource
{
    // the item whose object the detail panel shows
    private TreeItem m_objectItem;

    public VttAdminObjectProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    protected int getVxxObjectId()
    {
        return -1;
    }

    protected String getVtoObjectType()
    {
        return null;
    }

    // the view of the named object, or null for a node that stands for no single object
    protected VtoObject getVtoObject(String name, VdbIDLSession session, VboDBServer server)
    {
        return null;
    }

    protected void setSelectionInfo(EMSelection selection, TreeItem item)
    {
        super.setSelectionInfo(selection, item);
        selection.setVxxType(getVxxObjectId());
        selection.setVtoType(getVtoObjectType());
        if (item == m_objectItem)
            selection.setNodeTypeInstance();
    }

    public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem item)
    {
        super.treeSelectionChanged(event, item);
        m_objectItem = null;
        if (!(getTree().getAppComponent() instanceof VTADbComponent) || !(item instanceof VtaEmTreeSQLNode))
            return;
        VTADbComponent component = (VTADbComponent)getTree().getAppComponent();
        VtoObject object = getVtoObject(item.getID(), ((VtaEmTreeSQLNode)item).getSession(), component.getObjectServer());
        if (object == null)
            return;
        m_objectItem = item;
        component.getVtoPSManager().showInPanel(object, getTree());
    }

    public Vector getRMenuCommandItems(TreeItem item)
    {
        if (!(getTree().getAppComponent() instanceof VTADbComponent))
            return null;
        VdbIDLSession session = (item instanceof VtaEmTreeSQLNode) ? ((VtaEmTreeSQLNode)item).getSession() : null;
        return ((VTADbComponent)getTree().getAppComponent()).getMenuFactory()
                   .getRMMenuCommandItems(getVtoObjectType(), item.getID(), session);
    }
}
