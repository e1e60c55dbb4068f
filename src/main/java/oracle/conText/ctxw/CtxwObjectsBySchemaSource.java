/*
 * Supplies the tree node that lists one child per schema returned by the "AllCtxwUsers" query, and
 * resolves its database session lazily. Each fetched schema becomes a parent node whose children
 * come from CtxwObjectsSourceViewBySchema and whose grid comes from CtxwObjectsProxyViewBySchema.
 * The SQL text is rebuilt from the session's user type at construction and on every refresh. When
 * a fetch completes without a session, the session is looked up from the tree by target name.
 */
package oracle.conText.ctxw;

import java.awt.Image;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelection;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;

public class CtxwObjectsBySchemaSource extends CtxwSQLDataSource
{
    /**
     * Target name used to ask a VtaEmTree for the session, since the constructor passes no session
     * to the superclass.
     */
    private String _target;

    public CtxwObjectsBySchemaSource(DataDrivenTree theTree, String targetName)
    {
        super(theTree, null);

        _target = targetName;
        int type = 4;

        Image[] images = { CtxwTypeConstants.typeIndexToImage(theTree.getImageLoader(), type) };
        setImageList(images);
        VdbIDLSession session = getSession();

        setSQLQuery(session);
    }

    protected void checkFetchResult()
    {
        /* look up the vdb session for the target selected in the 
           admin tree */
        VdbIDLSession thisSession = getSession();
        DTree tree = null;
        // The tree is fetched only on this path, so the reselect below runs only when the session
        // had to be looked up; a tree that is not a VtaEmTree leaves the session null.
        if(thisSession == null)
        {
           tree = getTree();  
           if (tree instanceof VtaEmTree)
           {
              thisSession= ((VtaEmTree) tree).getTargetSession(_target);
           }
           setSession(thisSession);
         }
        // toggle the selection of this node and select it again
        // so that it gets deselected and reselected
        if (tree != null)
        {
             DTreeSelection selection = tree.getSelection();
             TreeItem selectedNode = getNode();
             // Only a node that is already selected is cycled; an unselected node stays
             // unselected.
             if (selection.isSelected(selectedNode))
             {
                 selection.toggleItem(selectedNode);
                 selection.selectItem(selectedNode);
             }
        }
        super.checkFetchResult();
    }

    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
    {
        // one schema node per fetched user
        CtxwObjectsProxyViewBySchema proxy = 
              new CtxwObjectsProxyViewBySchema(getTree(), getResultAt(index));
       
         CtxwObjectsSourceViewBySchema objectdatasource = 
             new CtxwObjectsSourceViewBySchema(getTree(), getSession(), getResultAt(index));
         return new VtaEmTreeSQLParentNode(objectdatasource,
                                       proxy,
                                       "oracle_sysman_schema",
                                       getSession());
    }

    protected void internal_refreshData()
    {
        VdbIDLSession thissession = getSession();
        // The query is rebuilt before the superclass refresh because the user type, and with it
        // the SQL list, comes from the current session.
        setSQLQuery(thissession);
        super.internal_refreshData();
    }

    protected void setSQLQuery(VdbIDLSession thisSession)
    {
        VdbSQLList sqlList = new CtxwSchemaSQLList(CtxwSession.lookupUserType(thisSession));
        String sql = (sqlList.getSQLItem("AllCtxwUsers")).getStatement();
        setSQLQuery(sql);
    }
}
