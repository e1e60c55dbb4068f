/*
 * Shows, in a multi-column grid, the objects of the type chosen by m_typeID, and m_parentID can
 * narrow the list. When a SQL tree node is selected, treeSelectionChanged rebuilds m_SQLList for
 * that session's user type before the superclass handles the selection. getMCWProperty asks
 * getSQLforMCW for the grid's statement, then adds the type name, the id columns and the column
 * widths. getSQLforMCW maps the type and parent ids to a statement key, looks the key up in
 * m_SQLList and substitutes any parameters. Both methods return null for a type id they do not
 * handle.
 */
package oracle.conText.ctxw;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwSchemasProxyViewByObject extends CtxwGridProxy 
                                      implements PopupMenuSource {


  //-------------------------------------------------------
  // CONSTRUCTOR
  //-------------------------------------------------------
  
  public CtxwSchemasProxyViewByObject(DataDrivenTree tree,
                                      int m_typeID, int m_parentID) {
    super(tree);
    this.m_typeID   = m_typeID;
    this.m_parentID = m_parentID;
    // The list starts unset, and getSQLforMCW builds one for user type 0 if no selection has
    // supplied a session by the time it is first called.
    this.m_SQLList  = null;
  }

  protected int getVxxObjectId() {
     VxxtTRACE.out("Entering CtxwSchemasProxyViewByObject.getVxxObjectId()",                        5);
     // The type index is also the object id reported to the superclass.
     return m_typeID;
  }

  protected String getVtoObjectType() {
    VxxtTRACE.out("Entering CtxwSchemasProxyViewByObject.getVtoObjectType(m_typeID="+m_typeID+")", 5);
    // Maps the same index to a class name, so this getter and getVxxObjectId always describe one
    // type.
    return CtxwTypeConstants.typeIndexToVtoClassName(m_typeID);
  }

  //---------------------------------------------------------
  // Rebuilds the SQL list for the user type of the selected
  // node's session.
  //---------------------------------------------------------
  public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem item ) {

    // Only SQL nodes carry a session, so any other item leaves m_SQLList as it was.
    if (item instanceof VtaEmTreeSQLNode) {      
      VdbIDLSession vidlSession = ((VtaEmTreeSQLNode) item).getSession();
      
      if( vidlSession != null) {
	// The list is rebuilt on every such selection, so moving to a session with another user type
	// picks up that type's statements.
	int userType = CtxwSession.lookupUserType(vidlSession);
	m_SQLList = new CtxwMCWSQLList(userType);
      }
    }

    // The superclass sees every selection, whether or not the list was rebuilt.
    super.treeSelectionChanged(event, item);
  }
  

  protected EMMCWProperty getMCWProperty() {
     VxxtTRACE.out("Entering CtxwSchemasProxyViewByObject.getSQLforMCW()",                        5);

     EMMCWProperty mcwProperty = new EMMCWProperty(null, null);

     mcwProperty.type = CtxwTypeConstants.typeIndexToName(m_typeID);
	
     // Columns 0 and 1 together identify a row of the grid.
     mcwProperty.idColumns = new int[2];
     mcwProperty.idColumns[0] = 0;
     mcwProperty.idColumns[1] = 1;

     // This may be null when the statement key is missing from the list, but the property is still
     // returned for known types.
     mcwProperty.dataSourceSQL = getSQLforMCW();
     
     // Each width array has one entry per grid column. Type 1 with parent -1 uses the unfiltered
     // MCWPrefs query and gets three columns (200 + 250 + 150 = 600); a narrowed list gets two
     // (200 + 350 = 550).
     switch(m_typeID) {
     case 0:
     case 2:
     case 3:
     case 5:
       mcwProperty.defaultColumnWidths    = new int[2];
       mcwProperty.defaultColumnWidths[0] = 200;
       mcwProperty.defaultColumnWidths[1] = 350;
       break;
     case 1:
       if( m_parentID == -1 ) {
	 mcwProperty.defaultColumnWidths    = new int[3];
	 mcwProperty.defaultColumnWidths[0] = 200;
	 mcwProperty.defaultColumnWidths[1] = 250;
	 mcwProperty.defaultColumnWidths[2] = 150;
       } else {
	 mcwProperty.defaultColumnWidths    = new int[2];
	 mcwProperty.defaultColumnWidths[0] = 200;
	 mcwProperty.defaultColumnWidths[1] = 350;
       }
       break;
     case 8:
       if( m_parentID == -1 ) {
	 mcwProperty.defaultColumnWidths    = new int[3];
	 mcwProperty.defaultColumnWidths[0] = 200;
	 mcwProperty.defaultColumnWidths[1] = 250;
	 mcwProperty.defaultColumnWidths[2] = 150;
       } else {
	 mcwProperty.defaultColumnWidths    = new int[2];
	 mcwProperty.defaultColumnWidths[0] = 200;
	 mcwProperty.defaultColumnWidths[1] = 350;
       }
       break;
     default:
       // Type ids other than 0, 1, 2, 3, 5 and 8 produce no property at all.
       return null;
    }
   
    return mcwProperty;
  }

  //---------------------------------------------------------
  // Returns the SQL statement used to retrieve the MCW data,
  // or null if none is available for this type.
  //---------------------------------------------------------
  protected String getSQLforMCW() {
     VxxtTRACE.out("Entering CtxwSchemasProxyViewByObject.getSQLforMCW()",                        5);

     String sql  = null;
     VdbParamList params = null;
     VdbSQLItem item = null;
     
    // Fallback for when no selection has built a list yet.
    if (m_SQLList == null) {
      m_SQLList = new CtxwMCWSQLList(0);
    }

     switch(m_typeID) {
     case 0:
       sql = "MCWPolicies";
       break;
     case 1:
       // A parent of -1 means no class filter.
       if( m_parentID == -1 ) {
         sql = "MCWPrefs";
       } else {
	 sql = "MCWPrefsByClass";
	 // The parent's tile name is added three times because the by-class statement takes three
	 // substitutions of the same value, in this order.
	 params = new VdbParamList();
	 params.addItem(CtxwTypeConstants.typeIndexToTileName(m_parentID));
	 params.addItem(CtxwTypeConstants.typeIndexToTileName(m_parentID));
	 params.addItem(CtxwTypeConstants.typeIndexToTileName(m_parentID));
       }
       break;
     case 2:
       sql = "MCWThes";
       break;
     case 3:
       sql = "MCWServers";
       break;
     case 5:
       sql = "MCWSqe";
       break;
     case 8:
       // For type 8, parent 6 and parent 7 each select their own key, and any other parent selects
       // MCWQueues.
       if (m_parentID == 6) { 
         sql = "MCWPending";
       } else {
         if (m_parentID == 7) { 
           sql = "MCWErrors";
	 } else {
           sql = "MCWQueues";
	 }
       }
     // Type 8 runs on into this empty default, which leaves the chosen key unchanged.
     default:
     }

     // A key the list does not know also yields null. params is null except in the by-class case.
     if (sql != null) {
      item = m_SQLList.getSQLItem(sql);
      if (item != null) {
	sql = item.doSubs(params);
      } else {
	sql = null;
      }
    }
     return sql;
  }

  //-------------------------------------------------------
  // PRIVATE STATIC (CLASS-WIDE) DATA
  //-------------------------------------------------------
  
  private static MessageBundle m_ctxMsgBundle = new MessageBundle("Ctxw");

  //-------------------------------------------------------
  // PRIVATE DATA
  //-------------------------------------------------------

  private int m_typeID;    
  /**
   * -1 for no parent filter. For types 1 and 8, other values select a narrower query.
   */
  private int m_parentID;    
  /**
   * Replaced on each selection that has a session, and read by getSQLforMCW.
   */
  private VdbSQLList m_SQLList;
}
