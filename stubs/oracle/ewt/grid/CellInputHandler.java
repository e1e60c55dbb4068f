// Stand-in for EWT's CellInputHandler: edits the cells of a grid column in an edit control.
package oracle.ewt.grid;

import java.awt.Component;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.lwText.LWTextComponent;

/** A handler without an edit control leaves the cells read-only. */
public interface CellInputHandler {
    /** The control that edits the cell, or null when the cell cannot be edited. */
    default Component getEditControl(Grid grid, int column, int row) {
        return null;
    }

    /** Puts the cell's value into the edit control. */
    default void startEdit(Grid grid, int column, int row, Object value) {
        Component control = getEditControl(grid, column, row);
        String text = value == null ? "" : value.toString();
        if (control instanceof LWTextComponent) ((LWTextComponent) control).setText(text);
        else if (control instanceof LWChoice) ((LWChoice) control).select(text);
    }

    /** The value in the edit control, which the grid then stores in the cell. */
    default Object commitEdit(Grid grid, int column, int row) {
        Component control = getEditControl(grid, column, row);
        if (control instanceof LWTextComponent) return ((LWTextComponent) control).getText();
        if (control instanceof LWChoice) return ((LWChoice) control).getSelectedItem();
        return grid.getDataSource().getData(column, row);
    }
}
