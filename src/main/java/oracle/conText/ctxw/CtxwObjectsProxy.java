/*
 * Builds the multi-column grid description for one category of objects owned by a schema, chosen
 * by a type ID and an optional parent type ID. treeSelectionChanged picks the SQL list from the
 * selected node's session user type before the superclass handles the event. getMCWProperty sets
 * the column layout and id columns for the type, and getSQLforMCW fills the named statement with
 * the schema and, for some types, a class tile name. A type outside the handled cases yields a
 * null property and a null query.
 */
package oracle.conText.ctxw;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.painter.TruncatingTextPainter;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwObjectsProxy extends CtxwGridProxy
{

    /**
     * ctxSubType is stored as the parent type ID: -1 selects the plain per-type list, and other
     * values select a class-specific layout and query for preferences and index sets.
     */
    public CtxwObjectsProxy(DataDrivenTree tree, String schema, int ctxType,
                            int ctxSubType, String name)
    {
        super(tree);
        m_schema = schema;
        m_typeID = ctxType;
        m_parentTypeID = ctxSubType;
        m_parent = name;
        m_SQLList = null;
    }
    protected int getVxxObjectId()
    {
        VxxtTRACE.out("Entering CtxwObjectsProxy.getVxxObjectId()",5);
        return m_typeID;
    }

    protected String getVtoObjectType()
    {
        VxxtTRACE.out("Entering CtxwObjectsProxy.getVtoObjectType()", 5);
        return CtxwTypeConstants.typeIndexToVtoClassName(m_typeID);
    }

    public void treeSelectionChanged(DTreeSelectionEvent e, TreeItem node)
    {
        // The list is reset first so that a node without a session falls back to the user-type 0
        // list built in getSQLforMCW.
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
        VxxtTRACE.out("Entering CtxwObjectsProxy.getMCWProperty()",5);
        EMMCWProperty property = new EMMCWProperty(null, null);
        property.type=CtxwTypeConstants.typeIndexToName(m_typeID);
        // Ids are the schema name plus a dot; String.valueOf turns a null schema into the text
        // "null".
        property.idPrefix = (new StringBuffer(String.valueOf(m_schema))).append(".").toString();
        property.idColumns = new int[] {0};
        property.dataSourceSQL = getSQLforMCW();
        switch(m_typeID)
        {
        case 0: // CTX_POLICY
        case 2: // CTX_THESAURUS
        case 3: // CTX_SERVER
        case 5: // CTX_SQE
            property.defaultColumnWidths = new int[] {350};
            break;
        case 1: // CTX_PREFERENCE
                // With no class given the grid shows two columns; a specific class narrows it to
                // one wide column.
                if(m_parentTypeID == -1)
                {
                    property.defaultColumnWidths =
                        new int[] {200, 150};
                }
                else
                {
                    property.defaultColumnWidths = new int[] {350};
                }
            break;
        case 8: // CTX_INDEX_SET
            if(m_parentTypeID == -1)
            {
                property.defaultColumnWidths =
                    new int[] {200, 150};
            }
            else
            {
                // For a sub-list the grid takes the parent type's name and four columns, and ids
                // come from the first three columns. Parent type 7, which uses the errors query,
                // is the exception: column 3 alone is the id, it is shown truncated, and no schema
                // prefix is added.
                property.type = 
                    CtxwTypeConstants.typeIndexToName(m_parentTypeID);
                property.defaultColumnWidths =
                    new int[] {200, 150, 200, 350};
 
                if (m_parentTypeID == 7)
                {
                    property.addPainterForColumn(3, new TruncatingTextPainter());
                    property.idColumns = new int[] {3};
                    property.idPrefix = null;
                }
                else
                {
                    property.idColumns = new int[] {0, 1, 2};
                }
            }
            break;
        default:
            // Returning null here leaves unhandled types without a grid.
            return null;
        }
        return property;
    }

    protected String getSQLforMCW()
    {
        VxxtTRACE.out("Entering CtxwObjectsProxy.getSQLforMCW(schema=" + m_schema + ")",5);
        String queryName = null;
        String query = null;
        VdbParamList params = null;
        VdbSQLItem tmp_item = null;
        if(m_SQLList == null)
        {
            m_SQLList = new CtxwMCWSQLList(0);
        }
        switch(m_typeID)
        {
        case 0: //CTX_POLICY
            queryName = "MCWPoliciesByOwner";
            params = new VdbParamList();
            params.addItem(m_schema);
            break;
        case 1: // CTX_PREFERENCE
            params = new VdbParamList();
            params.addItem(m_schema);
            // The owner-wide query binds the schema three times. The class query binds six values,
            // alternating schema and tile name: schema HR with tile name T gives HR, T, HR, T, HR,
            // T.
            if(m_parentTypeID == -1)
            {
                queryName = "MCWPrefsByOwner";
                params.addItem(m_schema);
                params.addItem(m_schema);
            }
            else
            {
                queryName = "MCWPrefsByOwnerAndClass";
                params.addItem(CtxwTypeConstants.typeIndexToTileName(m_parentTypeID));
                params.addItem(m_schema);
                params.addItem(CtxwTypeConstants.typeIndexToTileName(m_parentTypeID));
                params.addItem(m_schema);
                params.addItem(CtxwTypeConstants.typeIndexToTileName(m_parentTypeID));
            }
            break;
        case 2: // CTX_THESAURUS
            queryName = "MCWThesByOwner";
            params = new VdbParamList();
            params.addItem(m_schema);
            break;
        case 3: // CTX_SERVER
            queryName = "MCWServersByOwner";
            params = new VdbParamList();
            params.addItem(m_schema);
            break;
        case 5: // CTX_SQE
            queryName = "MCWSqesByOwner";
            params = new VdbParamList();
            params.addItem(m_schema);
            break;
        case 8: // CTX_INDEX_SET
            params = new VdbParamList();
            // Parent type 6 picks the pending query and 7 the errors query, each with one schema
            // bind; any other parent type gets the queues query with two schema binds.
            if(m_parentTypeID == 6)
            {
                queryName = "MCWPendingByOwner";
            }
            else if (m_parentTypeID == 7)
            {
                queryName = "MCWErrorsByOwner";
            }
            else
            {
                queryName = "MCWQueuesByOwner";
                params.addItem(m_schema);
            }
            params.addItem(m_schema);
            break;
        default:
            queryName = null;
            break;
        }
        if(queryName != null)
        {
            tmp_item = m_SQLList.getSQLItem(queryName);
            // A name the list does not know leaves the query null rather than failing.
            if(tmp_item != null)
            {
                query = tmp_item.doSubs(params);
            }
        }
        return query;
    }

    private String __getObjectType()
    {
        VxxtTRACE.out("Entering CtxwObjectsProxy._getObjectType()",5);
        return CtxwTypeConstants.typeIndexToName(m_typeID);
    }

   private static MessageBundle m_ctxMsgBundle = new MessageBundle("Ctxw");

    static
    {
        m_ctxMsgBundle.setPackage("oracle.conText.ctxw.resources");
    }

    private String m_schema;
    private int    m_typeID;
    private int    m_parentTypeID;
    private String m_parent;
    private VdbSQLList m_SQLList;
}
