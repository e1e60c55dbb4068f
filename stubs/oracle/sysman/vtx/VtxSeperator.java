// Stand-in for EM's VtxSeperator: the separator item of a right-mouse menu.
package oracle.sysman.vtx;

import java.awt.MenuItem;

public class VtxSeperator
{
    private VtxSeperator()
    {
    }

    public static Object getSeperator()
    {
        return new MenuItem("-");
    }
}
