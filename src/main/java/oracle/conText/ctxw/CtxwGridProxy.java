package oracle.conText.ctxw;

import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;

/**
 * Proxy of the folder, owner and schema nodes. Selecting such a node
 * shows its objects in the multi-column list (MCW) of the detail panel.
 */

public abstract class CtxwGridProxy extends CtxwAdminObjectProxy
{

	public CtxwGridProxy(DataDrivenTree tree)
	{
		super(tree);
	}

	/**
	 * Returns the description of the node's list: its SQL, columns
	 * and object type, or null if the node has no list.
	 */
	protected abstract EMMCWProperty getMCWProperty();

	/**
	 * A schema node has no object type of its own.
	 */
	protected int getVxxObjectId()
	{
		return -1;
	}

	/**
	 * This is called when a new tree node is selected. Shows the list
	 * of the node, run on the session of the node.
	 * @param evt DTreeSelectionEvent
	 * @param selectedItem Newly selected tree item
	 */

	public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem selectedItem)
	{
		super.treeSelectionChanged(evt, selectedItem);

		EMMCWProperty property = getMCWProperty();
		Object appComponent = getTree().getAppComponent();
		if (property == null || !(appComponent instanceof CtxwMgrComponent))
			return;

		if (selectedItem instanceof VtaEmTreeSQLNode)
			property.idlSession = ((VtaEmTreeSQLNode)selectedItem).getSession();
		((CtxwMgrComponent)appComponent).showMCW(property);
	}

	/**
	 * Get commands to be displayed in the right click context menu.
	 * A folder is no object, so the menu factory is asked for the
	 * commands of its object type without a target.
	 * @param treeItem The selected tree item.
	 * @return A vector of menu items, or null if there is no menu factory.
	 */

	public Vector getRMenuCommandItems(TreeItem treeItem)
	{
		Object appComponent = getTree().getAppComponent();
		if (!(appComponent instanceof VTADbComponent))
			return null;

		VdbIDLSession session = null;
		if (treeItem instanceof VtaEmTreeSQLNode)
			session = ((VtaEmTreeSQLNode)treeItem).getSession();

		VtaMenuFactory mf = ((VTADbComponent)appComponent).getMenuFactory();
		if (mf == null)
			return null;
		// a node without an object type (a schema) gets "Create..."
		String type = CtxwTypeConstants.typeIndexToName(getVxxObjectId());
		return mf.getRMMenuCommandItems(
			(type == null) ? "unknown type" : type, null, session);
	}

}
