// Stand-in for EM's VtaEmTreeSQLNode: a navigator node that belongs to a database target and session.
package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vdb.VdbIDLSession;

public interface VtaEmTreeSQLNode extends TreeItem
{
    VdbIDLSession getSession();

    String getTargetName();

    void setSession(VdbIDLSession session);
}
