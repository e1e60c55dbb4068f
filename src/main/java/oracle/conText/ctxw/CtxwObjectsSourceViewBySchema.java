/*
 * Static item source that fills a schema's node with one child per object category and builds the
 * child node for each. populateItemList always adds policies, preferences, index sets and SQEs. It
 * adds servers only for user type 2, and thesauri only when compareDBVersion returns 1 for the
 * session. internal_createStaticItem maps the category back to a type index and pairs a data
 * source with a CtxwObjectsProxy for it.
 */
package oracle.conText.ctxw;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtt.vtts.VttsSchemaChildNode;

public class CtxwObjectsSourceViewBySchema extends VttDbStaticItemSource
{
    private String m_schema;

    public CtxwObjectsSourceViewBySchema(DataDrivenTree theTree,
                                   VdbIDLSession sess,
                                   String schema)
    {
        super(theTree, sess);
        m_schema = schema;
    }

    protected void populateItemList()
    {
        addItem(CtxwTypeConstants.typeIndexToDisplayName(0),
                CtxwTypeConstants.typeIndexToName(0));
        addItem(CtxwTypeConstants.typeIndexToDisplayName(1),
                CtxwTypeConstants.typeIndexToName(1));
		// Server entries depend on the session's user type, so the list can differ per connection.
		if(CtxwSession.lookupUserType(getSession()) == 2)
		{
		    addItem(CtxwTypeConstants.typeIndexToDisplayName(3),
					CtxwTypeConstants.typeIndexToName(3));
		}
    	addItem(CtxwTypeConstants.typeIndexToDisplayName(8),
                CtxwTypeConstants.typeIndexToName(8));
        addItem(CtxwTypeConstants.typeIndexToDisplayName(5),
                CtxwTypeConstants.typeIndexToName(5));

        if(CtxwSession.compareDBVersion(getSession(), "8.1.6") == 1)
        {
            addItem(CtxwTypeConstants.typeIndexToDisplayName(2),
                    CtxwTypeConstants.typeIndexToName(2));
        }
    }

    protected DTreeItem internal_createStaticItem(String type, String name)
    {
        if(getSession() == null)
        {
            return null;
        }
        CtxwGridProxy gridProxy=null;
        CtxwImageProxy imageProxy=null;
        TreeDataSource dataSource = null;
        int tt = CtxwTypeConstants.typeNameToIndex(name);
        switch(tt)
        {
        case 0:
        case 2:
        case 3:
        case 5:
            // Policies, thesauri, servers and SQEs share the generic source with subtype 20, while
            // preferences and index sets use dedicated sources. Every grid proxy gets parent type
            // -1, the per-type list.
            dataSource = new CtxwObjectsSource(getTree(), getSession(), m_schema, tt, 20, null);
            gridProxy=new CtxwObjectsProxy(getTree(), m_schema, tt, -1, null);            
            break;

        case 1:
            dataSource = new CtxwPreferencesSource(getTree(), m_schema, tt);
            gridProxy=new CtxwObjectsProxy(getTree(), m_schema, tt, -1, null);
            break;

        case 8:
            dataSource = new CtxwQueuesSource(getTree(), m_schema, tt);
            gridProxy=new CtxwObjectsProxy(getTree(), m_schema, tt, -1, null);
            break;

        default:
             // An unrecognised category becomes an image-only leaf with an empty schema.
             imageProxy=new CtxwImageProxy(getTree());
             return new VttsSchemaChildNode(imageProxy, name, getSession(), "");
        }

        // The type string passed in, not the index, is handed to the parent node.
        return new VtaEmTreeSQLParentNode(dataSource, gridProxy, type, getSession());
    }
}
