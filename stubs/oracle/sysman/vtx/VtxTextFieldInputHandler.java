// Stand-in for EM's VtxTextFieldInputHandler: edits the cells of a grid column in a text field.
package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.lwText.LWTextField;

public class VtxTextFieldInputHandler implements CellInputHandler
{
    private final LWTextField m_field = new LWTextField();

    public VtxTextFieldInputHandler()
    {
    }

    public Component getEditControl(Grid grid, int column, int row)
    {
        return m_field;
    }
}
