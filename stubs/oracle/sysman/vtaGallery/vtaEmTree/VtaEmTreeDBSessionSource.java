// Stand-in for EM's VtaEmTreeDBSessionSource: a tree data source that reads through a database session.
package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.vdb.VdbIDLSession;

public interface VtaEmTreeDBSessionSource
{
    void setSession(VdbIDLSession session);

    VdbIDLSession getSession();
}
