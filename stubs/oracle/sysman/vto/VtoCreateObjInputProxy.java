// Stand-in for EM's VtoCreateObjInputProxy: the cell input handler of the list of creatable types:
// it stands in front of the grid's handler and gives no edit control, so the list is only chosen from.
package oracle.sysman.vto;

import oracle.ewt.grid.CellInputHandler;

public class VtoCreateObjInputProxy implements CellInputHandler
{
    private final CellInputHandler m_handler;

    public VtoCreateObjInputProxy(CellInputHandler handler)
    {
        m_handler = handler;
    }
}
