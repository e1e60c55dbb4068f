/*
 * Fills one tree level with result rows for a single object type, and turns each row into a child
 * node. The constructor sets one image and picks the query, and internal_refreshData picks it
 * again from the current session before reloading. setSQLQuery maps m_typeID and m_prefClass to a
 * statement key in a list built for the session's user type. getBinds supplies the class tile name
 * as the only bind for type 1, except for classes 13 and 15. internal_createItem builds a proxy
 * for each row, plus a nested source for every type except 8.
 */
package oracle.conText.ctxw;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.vtts.VttsSchemaChildNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class  CtxwSchemasSourceViewByObject extends CtxwSQLDataSource 
{

  //-------------------------------------------------------
  // CONSTRUCTOR
  //-------------------------------------------------------

  public CtxwSchemasSourceViewByObject(DataDrivenTree tree,
                                       VdbIDLSession session, 
                                       int m_typeID,
                                       int m_prefClass)                  
  {
    super(tree, session);
    this.m_typeID = m_typeID;
    this.m_prefClass = m_prefClass;

    Image image[] = new Image[1];
    // Every node from this source gets the image for type index 4, whatever m_typeID is.
    image[0] = CtxwTypeConstants.typeIndexToImage(tree.getImageLoader(), 4);
    setImageList(image);

    // This must follow the field assignments above, because the query choice reads m_typeID and
    // m_prefClass.
    setSQLQuery(session);      
  }


  protected String[] getBinds()
  {
    // Classes 13 and 15 have their own owner queries in setSQLQuery, which get no bind. For
    // example, type 1 with class 13 returns null, and type 1 with any other class returns a
    // one-element array holding that class's tile name.
    if (
           (m_typeID == 1)
        && (m_prefClass != 15)
        && (m_prefClass != 13)
       )
    {
      String sqlBinds[] = 
      {
        CtxwTypeConstants.typeIndexToTileName(m_prefClass)  
      };
      return sqlBinds;
    }
    else
    {
      // null means no binds. This covers every type except 1.
      return null;
    }
  }

  protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
  {
    VxxtTRACE.out("Entering CtxwSchemasSourceViewByObject.internal_createItem()", 5);

    DTreeItem retObj = null;      

    int typeID = m_typeID;
    String typeName = CtxwTypeConstants.typeIndexToName(typeID);
    // Type 8 rows become VttsSchemaChildNode objects, built from a proxy and no child source.
    // Every other type gets a parent node backed by a CtxwObjectsSource, so the node can list
    // further objects.
    if (typeID == 8)
    {
      // The proxy and the node both receive the same result value at this index.
      CtxwObjectsProxy proxy = new CtxwObjectsProxy(getTree(), 
                                                    getResultAt(index),
                                                    typeID,
                                                    m_prefClass, 
                                                    null);
      retObj = new VttsSchemaChildNode(proxy,
                                       typeName,
                                       getSession(),
                                       getResultAt(index));   
    }
    else
    {
      CtxwObjectsProxy proxy = new CtxwObjectsProxy(getTree(), 
                                                    getResultAt(index),
                                                    typeID,
                                                    m_prefClass, 
                                                    null);
  
  
      CtxwObjectsSource source = new CtxwObjectsSource(getTree(), 
                                                       getSession(),
                                                       getResultAt(index),
                                                       typeID,
                                                       m_prefClass,  
                                                       null);
      retObj = new VtaEmTreeSQLParentNode(source, proxy, typeName, getSession());
    }         
    
    return retObj;
  }


  protected void internal_refreshData()
  {
    // The query is reset before the superclass reloads, because the session's user type may have
    // changed since it was last chosen.
    setSQLQuery(getSession());
    super.internal_refreshData();
  }

  protected void setSQLQuery(VdbIDLSession session)
  {
    // The user type decides which statement list, and so which statement text, is used.
    int userType = CtxwSession.lookupUserType(session);

    VdbSQLList sqlList = new CtxwSchemaSQLList(userType);    
    String sqlQueryID = null;
    // Type ids without a case here leave sqlQueryID null.
    switch(m_typeID)
    {
      case 1:
        if (m_prefClass == 15)
        {
          sqlQueryID = "AllSectionGroupOwners";
        }
        else if (m_prefClass == 13)
        {
          sqlQueryID = "AllStopListOwners";
        }
        else
        {
          sqlQueryID = "AllPreferenceOwners";
        }
        break;
      case 0:
        sqlQueryID = "AllPolicyOwners";
        break;
      case 2:
        sqlQueryID = "AllThesOwners";
        break;
      case 5:
        sqlQueryID = "AllSqeOwners";
        break;
      case 3:
        sqlQueryID = "AllServerOwners";
        break;
      case 8:
        if (m_prefClass == 6)
        {
          sqlQueryID = "AllPendingOwners";
        }
        else
        {
          if (m_prefClass == 7)
          {
            sqlQueryID = "AllErrorOwners";
          }
          else
          {
            sqlQueryID = "AllQueueOwners";
          }
        }
        break;
    }
    
    // Fallback used when no key matched, so the source still runs a query. Selecting a literal
    // from DUAL returns one row holding that text.
    String actualQuery = "SELECT 'Not Implemented' FROM DUAL";

    if (sqlQueryID != null) {
        VdbSQLItem sqlItem = sqlList.getSQLItem(sqlQueryID);
        // The raw statement is used here. Bind values come separately from getBinds.
        actualQuery = sqlItem.getStatement();
    }

    setSQLQuery(actualQuery);
  }

  //-------------------------------------------------------
  // PRIVATE DATA
  //-------------------------------------------------------
  
  private int m_typeID;    
  /**
   * For type 1 this picks the class (13 and 15 are special cases); for type 8 it selects 6, 7 or
   * any other value.
   */
  private int m_prefClass;
}
