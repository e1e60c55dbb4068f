// Stand-in for EM's VttDbStaticItemSource: a static item source of a database node; its session is the
// one given or else the node's.
package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;

public abstract class VttDbStaticItemSource extends StaticItemSource
{
    private final VdbIDLSession m_session;

    public VttDbStaticItemSource(DataDrivenTree tree, VdbIDLSession session)
    {
        super(tree);
        m_session = session;
    }

    public VdbIDLSession getSession()
    {
        if (m_session == null && getNode() instanceof VtaEmTreeSQLNode)
            return ((VtaEmTreeSQLNode)getNode()).getSession();
        return m_session;
    }
}
