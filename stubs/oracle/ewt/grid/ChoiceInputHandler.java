// Stand-in for EWT's ChoiceInputHandler: edits cells by picking from a list, in one LWChoice (Swing's JComboBox).
package oracle.ewt.grid;

import java.awt.Component;
import oracle.ewt.lwAWT.LWChoice;

public class ChoiceInputHandler implements CellInputHandler {
    private final LWChoice choice = new LWChoice();

    public ChoiceInputHandler() {
    }

    /** The items to pick from. */
    public void setItems(String[] items) {
        choice.removeAll();
        for (String item : items) choice.add(item);
    }

    /** The one choice that edits every cell of the handler. */
    public Component getEditControl(Grid grid, int column, int row) {
        return choice;
    }

    public void startEdit(Grid grid, int column, int row, Object value) {
        CellInputHandler.super.startEdit(grid, column, row, value);
    }

    public Object commitEdit(Grid grid, int column, int row) {
        return CellInputHandler.super.commitEdit(grid, column, row);
    }
}
