// Stand-in for EWT's TableEditListener: told before and after a cell of a table is edited.
package oracle.ewt.table;

import java.util.EventListener;

public interface TableEditListener extends EventListener {
    /** The cell is about to be edited; cancelling the event stops that. */
    void cellEditing(TableEvent event);

    void cellEdited(TableEvent event);
}
