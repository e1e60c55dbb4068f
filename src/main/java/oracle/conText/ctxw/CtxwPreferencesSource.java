/*
 * Lists a fixed set of child entries under a tree node, one for each of the type indexes 9 through
 * 15, each shown with its display name and keyed by its type name. When the tree asks for an
 * entry's node, the type name is turned back into an index. A proxy and SQL source pair is then
 * built, per object for the stored schema or grouped by schema when none was given. The pair is
 * wrapped in an SQL parent node that shares the parent node's database session.
 */
package oracle.conText.ctxw;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttDbStaticItemSource;

public class CtxwPreferencesSource extends VttDbStaticItemSource
{
    /**
     * Null selects the schema-grouped proxy and source in internal_createStaticItem.
     */
    private String m_schema;
    private int m_typeID;

    public CtxwPreferencesSource(DataDrivenTree tree, String p_schema, int p_typeID)
    {
        super(tree, null);
        m_schema = p_schema;
        m_typeID = p_typeID;
    }

    protected void populateItemList()
    {
        // The attached node must be a VtaEmTreeSQLNode; without a session the list stays empty.
        if (((VtaEmTreeSQLNode)getNode()).getSession() != null)
        {
            addItem(CtxwTypeConstants.typeIndexToDisplayName(9), CtxwTypeConstants.typeIndexToName(9));
            addItem(CtxwTypeConstants.typeIndexToDisplayName(10), CtxwTypeConstants.typeIndexToName(10));
            addItem(CtxwTypeConstants.typeIndexToDisplayName(11), CtxwTypeConstants.typeIndexToName(11));
            addItem(CtxwTypeConstants.typeIndexToDisplayName(13), CtxwTypeConstants.typeIndexToName(13));
            addItem(CtxwTypeConstants.typeIndexToDisplayName(12), CtxwTypeConstants.typeIndexToName(12));
            addItem(CtxwTypeConstants.typeIndexToDisplayName(14), CtxwTypeConstants.typeIndexToName(14));
            addItem(CtxwTypeConstants.typeIndexToDisplayName(15), CtxwTypeConstants.typeIndexToName(15));
        }
    }

    protected DTreeItem internal_createStaticItem(String text, String type)
    {
        // The session is read again here rather than kept from populateItemList, and no node is
        // returned when it is absent.
        VdbIDLSession m_session = ((VtaEmTreeSQLNode)getNode()).getSession();

        if (m_session == null)
        {
            return null;   
        }

        int m_itemType = CtxwTypeConstants.typeNameToIndex(type);

        CtxwGridProxy p = null;
        CtxwSQLDataSource s = null;

        if (m_schema != null)
        {
            p = new CtxwObjectsProxy(getTree(), m_schema, m_typeID, m_itemType, null);
            s = new CtxwObjectsSource(getTree(), m_session, m_schema, m_typeID, m_itemType, null);
        }
        else
        {
            p = new CtxwSchemasProxyViewByObject(getTree(), m_typeID, m_itemType);
            s = new CtxwSchemasSourceViewByObject(getTree(), m_session, m_typeID, m_itemType);
        }

        return new VtaEmTreeSQLParentNode(s, p, type, m_session);
    }

}
