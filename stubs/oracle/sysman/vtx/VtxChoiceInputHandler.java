// Stand-in for EM's VtxChoiceInputHandler: the choice cell editor of the console's tables.
package oracle.sysman.vtx;

import oracle.ewt.grid.ChoiceInputHandler;

public class VtxChoiceInputHandler extends ChoiceInputHandler
{
    public VtxChoiceInputHandler()
    {
    }
}
