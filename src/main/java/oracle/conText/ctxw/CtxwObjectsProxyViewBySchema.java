/*
 * Describes the grid for one schema that lists all its objects in a single result, with a type
 * column so each row keeps its own kind. treeSelectionChanged picks the SQL list from the selected
 * node's session before the superclass handles the event. getSQLforMCW then fills the
 * "MCWAllObjects" statement.
 */
package oracle.conText.ctxw;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;

public class CtxwObjectsProxyViewBySchema
    extends CtxwGridProxy
    implements PopupMenuSource
{

    public CtxwObjectsProxyViewBySchema(DataDrivenTree tree, String schema)
    {
        super(tree);
        m_schema = schema;
        m_SQLList = null;
    }

    public void treeSelectionChanged(DTreeSelectionEvent e, TreeItem node)
    {
        // The list is reset first so that a node without a session falls back to the user-type 0
        // list in getSQLforMCW.
        m_SQLList = null;
        VdbIDLSession session = null;
        if(node instanceof VtaEmTreeSQLNode)
        {
            session = ((VtaEmTreeSQLNode)node).getSession();
            if(session != null)
            {
                m_SQLList = new CtxwMCWSQLList(CtxwSession.lookupUserType(session));
            }
        }
        super.treeSelectionChanged(e, node);
    }

    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty property = new EMMCWProperty(null, null);
        property.idPrefix = (new StringBuffer(String.valueOf(m_schema))).append(".").toString();
        property.idColumns = new int[] {0};
        // Column 0 plus the schema prefix forms each row id, while column 1 gives the row's type.
        property.typeColumn = 1;
        property.dataSourceSQL = getSQLforMCW();
        property.defaultColumnWidths = new int[] {250, 110};
        return property;
    }

    protected String getSQLforMCW()
    {
        String query = null;
        VdbParamList params = new VdbParamList();
        VdbSQLItem tmp_item = null;
        if(m_SQLList == null)
        {
            m_SQLList = new CtxwMCWSQLList(0);
        }
        // The same schema is bound six times; for schema HR the list is HR repeated six times.
        params.addItem(m_schema);
        params.addItem(m_schema);
        params.addItem(m_schema);
        params.addItem(m_schema);
        params.addItem(m_schema);
        params.addItem(m_schema);
        tmp_item = m_SQLList.getSQLItem("MCWAllObjects");
        // An unknown statement name leaves the query null.
        if(tmp_item != null)
        {
            query = tmp_item.doSubs(params);
        }
        return query;
    }

    private String m_schema;

    private VdbSQLList m_SQLList;
}
