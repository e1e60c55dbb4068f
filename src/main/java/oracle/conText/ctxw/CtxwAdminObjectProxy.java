package oracle.conText.ctxw;

import java.awt.Frame;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuItem;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * A specialized proxy class for Ctxw. It has very few differences
 * from base class VttAdminObjectProxy.
 */

public class CtxwAdminObjectProxy extends VttAdminObjectProxy
{

	public CtxwAdminObjectProxy(DataDrivenTree tree)
	{
		super(tree);
	}



	/**
	 * This is called when a new tree node is selected. Displays a
	 * wait cursor while the selection change is handled.
	 * @param evt DTreeSelectionEvent
	 * @param selectedItem Newly selected tree item
	 */

	public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem selectedItem)
	{
		// The wait cursor stays on the tree while the base class handles the new selection.
		VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, getTree());
		super.treeSelectionChanged(evt, selectedItem);
		VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, getTree());
	}


	/**
	 * Get commands to be displayed in the right click context menu.
	 * This simply passes the call to the menu factory's method
	 * getRMMenuCommandItems() and then removes the first item
	 * with command id 904.
	 * @param treeItem The selected tree item.
 	 * @return A vector of menu items, or null if there is no menu factory.
	 */

	public Vector getRMenuCommandItems(TreeItem treeItem)
	{
		Vector vec = null;
		int objectTypeID = getVxxObjectId();
		String type = CtxwTypeConstants.typeIndexToName(objectTypeID);
		String id = treeItem.getID();
		VdbIDLSession session = null;

		// Only SQL tree nodes carry a session; for any other node the factory gets null.
		if (treeItem instanceof VtaEmTreeSQLNode)
			session = ((VtaEmTreeSQLNode)treeItem).getSession();

		VtaMenuFactory mf = _getMenuFactory(objectTypeID);
		// With no menu factory the result is null, and no items are removed.
		if (mf != null)
			vec = mf.getRMMenuCommandItems(type, id, session);

		if (vec != null && vec.size() > 0 )
		{
			Object vecElem = null;

			// Only the first item with command id 904 is removed. Returning right after the
			// removal means the shifted indexes are never used.
			for (int i = 0; i <vec.size(); i++)
			{
				vecElem = vec.elementAt(i);
				if (vecElem instanceof VtaMenuItem)
				{
					if ((((VtaMenuItem)vecElem).getCommandId() 
						== 904))
					{
							vec.removeElementAt(i);
							return vec;
					}
				}
			}
		}

		return vec;
	}

	private VtaMenuFactory _getMenuFactory(int objectTypeID) {
		
	    VtaMenuFactory vmf=null;
	    
	    Object emTree = getTree().getAppComponent();
	    // The menu factory comes only from a VTADbComponent; any other app component gives no
	    // menu.
	    if (!(emTree instanceof VTADbComponent)) {return null;}
	    vmf = ((VTADbComponent)emTree).getMenuFactory();
	    return vmf;
	}

}
