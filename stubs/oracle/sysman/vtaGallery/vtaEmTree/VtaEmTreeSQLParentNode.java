// Stand-in for EM's VtaEmTreeSQLParentNode: a parent node of a database target; without a session or
// target name of its own it has those of the database node above it.
package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;

public class VtaEmTreeSQLParentNode extends TreeParentNode implements VtaEmTreeSQLNode
{
    private VdbIDLSession m_session;
    private String m_targetName;

    public VtaEmTreeSQLParentNode(TreeDataSource source, TreeProxy proxy, String type, VdbIDLSession session)
    {
        super(source, proxy, type);
        m_session = session;
    }

    public void setTargetName(String name)
    {
        m_targetName = name;
    }

    public String getTargetName()
    {
        if (m_targetName != null)
            return m_targetName;
        DTreeItem parent = getParent();
        return (parent instanceof VtaEmTreeSQLNode) ? ((VtaEmTreeSQLNode)parent).getTargetName() : null;
    }

    public VdbIDLSession getSession()
    {
        if (m_session != null)
            return m_session;
        DTreeItem parent = getParent();
        return (parent instanceof VtaEmTreeSQLNode) ? ((VtaEmTreeSQLNode)parent).getSession() : null;
    }

    public void setSession(VdbIDLSession session)
    {
        m_session = session;
    }
}
