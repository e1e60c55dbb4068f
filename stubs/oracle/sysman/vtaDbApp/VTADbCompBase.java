// Stand-in for EM's VTADbCompBase: an application component with a navigator tree.
package oracle.sysman.vtaDbApp;

import oracle.ewt.EwtContainer;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

public class VTADbCompBase extends EwtContainer
{
    private VtaEmTree m_tree;

    protected VTADbCompBase()
    {
    }

    public VtaEmTree getTree()
    {
        return m_tree;
    }

    protected void setTree(VtaEmTree tree)
    {
        m_tree = tree;
    }
}
