/*
 * Tree data source that lists the objects of one type owned by one schema, all shown with the
 * single icon for that type. The constructor and every refresh choose the statement from a schema
 * SQL list keyed by the session's user type. getBinds supplies the owner and, for preferences of
 * one class, the class tile name. internal_createItem wraps each row in a node with the proxy for
 * its type.
 */
package oracle.conText.ctxw;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtt.vtts.VttsSchemaChildNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwObjectsSource extends CtxwSQLDataSource
{

    public CtxwObjectsSource(DataDrivenTree tree, VdbIDLSession sess, String schema, int type, int subType, String name)
    {
        super(tree, sess);
        m_schema = schema;
        m_typeID = type;
        m_prefClass = subType;
        Image images[] = {
            CtxwTypeConstants.typeIndexToImage(tree.getImageLoader(), m_typeID)
        };
        setImageList(images);
        setSQLQuery(sess);
    }

    protected void processEvent(OneDDataSourceEvent event)
    {
        super.processEvent(event);
    }

    protected String[] getBinds()
    {
        // see if this is a preference that needs a subtype bind
        if((m_typeID == 1) && (m_prefClass != 15))
        {
            // Stop lists bind only the owner. Other classes except 15 also bind the tile name, so
            // schema HR with class C gives {HR, tile name of C}. Class 15 falls through to the
            // single owner bind below.
            if (m_prefClass == 13)
                return(new String[] {m_schema});
            else
                return(new String[] {m_schema, CtxwTypeConstants.typeIndexToTileName(m_prefClass)});
        }

        // see if this is a server, which does not need a schema bind
        if(m_typeID == 3)
        {
            // A null bind array means the server statement gets no owner bind.
            return null;
        }
        // all other types need base schema bind
        else
            return(new String[] {m_schema});
    }

    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
    {
        VxxtTRACE.out("Entering CtxwObjectsSource.internal_createItem()",5);
        CtxwAdminObjectProxy proxy = null;

        String type = CtxwTypeConstants.typeIndexToName(m_typeID);
        switch(m_typeID)
        {
        case 0: //CTX_POLICY
            proxy = new CtxwOnePolicyProxy(getTree());
            break;

        case 1: //CTX_PREFERENCE
            proxy = new CtxwOnePreferenceProxy(getTree());
            break;

        case 2: //CTX_THESAURUS
            proxy = new CtxwOneThesProxy(getTree());
            break;

        case 3: //CTX_SERVER
            proxy = new CtxwOneServerProxy(getTree());
            break;

        case 5: //CTX_SQE
            proxy = new CtxwOneSqeProxy(getTree());
            break;

        case 8: //CTX_INDEX_SET
            proxy = new CtxwOneServerProxy(getTree());
            break;

        default:
            // Types with no proxy produce no node.
            return null;
        }
        // Each row becomes a schema child node carrying the type name, the session and the owner.
        return new VttsSchemaChildNode((TreeProxy)proxy, type, getSession(), m_schema);
    }

    protected void internal_refreshData()
    {
        setSQLQuery(getSession());
        super.internal_refreshData();
    }

    protected void setSQLQuery(VdbIDLSession session)
    {
        VdbSQLList sqlList = new CtxwSchemaSQLList(CtxwSession.lookupUserType(session));
        String sql = null;

        switch(m_typeID)
        {
        case 0: //CTX_POLICY
            sql = (sqlList.getSQLItem("AllPoliciesForOwner")).getStatement();
            break;

        case 1: //CTX_PREFERENCE
            // Classes 15 and 13 take their own statements; every other class uses the general
            // preferences statement, which getBinds pairs with the tile name.
            if(m_prefClass == 15)
            {
                sql = (sqlList.getSQLItem("AllSectionGroupsForOwner")).getStatement();
                break;
            }
            else if(m_prefClass == 13)
            {
                sql = (sqlList.getSQLItem("AllStopListsForOwner")).getStatement();
                break;
            }
            sql = (sqlList.getSQLItem("AllPreferencesForOwner")).getStatement();
            break;

        case 2: //CTX_THESAURUS
            sql = (sqlList.getSQLItem("AllThesForOwner")).getStatement();
            break;

        case 3: //CTX_SERVER
            sql = (sqlList.getSQLItem("AllServersForOwner")).getStatement();
            break;

        case 5: //CTX_SQE
            sql = (sqlList.getSQLItem("AllSqeForOwner")).getStatement();
            break;

        case 8: //CTX_INDEX_SET
            // Parent type 6 picks the pending statement; any other value picks the errors
            // statement.
            if(m_prefClass == 6)
                sql = (sqlList.getSQLItem("AllPendingForOwner")).getStatement();
            else
                sql = (sqlList.getSQLItem("AllErrorsForOwner")).getStatement();
            break;

        default:
            // An unknown type returns without setting any SQL, so whatever query was set earlier
            // stays.
            return;
        }
        setSQLQuery(sql);
    }

    private String m_schema;
    private int m_typeID;
    /**
     * Subtype: the preference class for type 1 and the parent type for type 8; 13 and 15 pick the
     * stop-list and section-group statements.
     */
    private int m_prefClass;
}
