/*
 * Fills one tree node with ConText object-type folders and creates each folder's child node on
 * demand. populateItemList first finds an IDL session: it takes it from the node, or else asks the
 * tree by target name and stores the result back on the node. Folders are added only when a
 * session exists, and which ones appear depends on the user type and a database version check.
 * internal_createStaticItem picks a data source by type index and returns null until the node has
 * a session.
 */
package oracle.conText.ctxw;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelection;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtt.vtts.VttsSchemaChildNode;

/**
 * Static item source listing the ConText object folders of a target.
 */
public class CtxwObjectsByObjectSource extends VttDbStaticItemSource
{
  //-------------------------------------------------------------------
  public CtxwObjectsByObjectSource(DataDrivenTree tree, String target)
  //-------------------------------------------------------------------
  {
    super(tree, null);
    // This name is used to ask a VtaEmTree for the session when the node has none.
    _target = target;
  }

  //---------------------------------
  protected void populateItemList() 
  //---------------------------------
  {
    // we need to add all the Context nodes

    VdbIDLSession idl_session = null;
    DTree tree = null;

    idl_session = ((VtaEmTreeSQLNode)getNode()).getSession();
    if (idl_session == null)
    {
      // tree stays null when the node already had a session, which also skips the reselection step
      // at the end.
      tree = this.getTree();
      if (tree instanceof VtaEmTree)
      {
        idl_session = ((VtaEmTree)tree).getTargetSession(_target);
      }
      ((VtaEmTreeSQLNode)getNode()).setSession(idl_session);    
    }

    if (idl_session != null)
    {
      addItem(CtxwTypeConstants.typeIndexToDisplayName(0), 
          CtxwTypeConstants.typeIndexToName(0));
      addItem(CtxwTypeConstants.typeIndexToDisplayName(1), 
          CtxwTypeConstants.typeIndexToName(1));

      // Type 3 is listed only for user type 2.
      if (CtxwSession.lookupUserType(idl_session) == 2)
      {
        addItem(CtxwTypeConstants.typeIndexToDisplayName(3), 
            CtxwTypeConstants.typeIndexToName(3));
      }
      addItem(CtxwTypeConstants.typeIndexToDisplayName(8), 
          CtxwTypeConstants.typeIndexToName(8));

      addItem(CtxwTypeConstants.typeIndexToDisplayName(5), 
          CtxwTypeConstants.typeIndexToName(5));

      // depends on the database version
      if (CtxwSession.compareDBVersion(idl_session, "8.1.6") == 1)
      {
        addItem(CtxwTypeConstants.typeIndexToDisplayName(2), 
            CtxwTypeConstants.typeIndexToName(2));
      }
    }

    if (tree != null)
    {
      DTreeSelection selection = tree.getSelection();
      TreeItem node = getNode();
      // A selected node has its selection dropped and then restored after the items are added. An
      // unselected node is left alone.
      if (selection.isSelected(node))
      {
        // toggle the item off (like CTRL-CLICK)
        selection.toggleItem(node);

        // now have to toggle item to normal selection
        selection.selectItem(node);
      }
    }

  } /* populateItemList */

  //-----------------------------------------------------------------------------------------
  protected DTreeItem internal_createStaticItem(String managedObjName,
      String managedObjType)
  //-----------------------------------------------------------------------------------------
  {
    // if there is no session then delay showing stuff
    VdbIDLSession idl_session = ((VtaEmTreeSQLNode)getNode()).getSession();
    // Returning null defers child creation until a session has been set on the node.
    if (idl_session == null)
    {
      return null;
    }

    int idx = CtxwTypeConstants.typeNameToIndex(managedObjType);

    TreeDataSource ds = null;
    // Types 0, 2, 3 and 5 share the schema source with -1 as the last argument. Types 1 and 8 get
    // their own sources with a null second argument. Any other index returns a VttsSchemaChildNode
    // with an empty last argument instead of a parent node.
    switch (idx)
    {
      case 0:
      case 2:
      case 3:
      case 5:
        ds = new CtxwSchemasSourceViewByObject(this.getTree(), idl_session, idx, -1);
        break;
        
      case 1:
        ds = new CtxwPreferencesSource(this.getTree(), null, idx);
        break;
        
      case 8:
        ds = new CtxwQueuesSource(this.getTree(), null, idx);
        break;
        
      default:
        CtxwImageProxy cip = new CtxwImageProxy(getTree());
        return new VttsSchemaChildNode(cip, managedObjType, idl_session, ""); 
    }
    // Every non-default case uses the same proxy type, built with the type index and -1.
    CtxwSchemasProxyViewByObject dsp = new CtxwSchemasProxyViewByObject(this.getTree(), idx, -1);
    return new VtaEmTreeSQLParentNode(ds, dsp, managedObjType, idl_session);
  }

  private String _target;
} // class CtxwObjectsByObjectSource
