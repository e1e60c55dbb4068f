// Stand-in for EM's VttsSchemaChildNode: a navigator leaf for an object of a schema; its id is the
// qualified name SCHEMA.NAME.
package oracle.sysman.vtt.vtts;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;

public class VttsSchemaChildNode extends TreeChildNode implements VtaEmTreeSQLNode
{
    private VdbIDLSession m_session;
    private final String m_schema;

    public VttsSchemaChildNode(TreeProxy proxy, String type, VdbIDLSession session, String schema)
    {
        super(proxy, type);
        m_session = session;
        m_schema = schema;
    }

    public String getID()
    {
        return (m_schema == null || m_schema.length() == 0) ? getLabel() : m_schema + "." + getLabel();
    }

    public VdbIDLSession getSession()
    {
        return m_session;
    }

    public void setSession(VdbIDLSession session)
    {
        m_session = session;
    }

    public String getTargetName()
    {
        if (m_session != null)
            return m_session.getService();
        DTreeItem parent = getParent();
        return (parent instanceof VtaEmTreeSQLNode) ? ((VtaEmTreeSQLNode)parent).getTargetName() : null;
    }
}
