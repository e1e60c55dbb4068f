// Stand-in for EWT's TableEvent: the cell of a table being edited; the edit can be cancelled.
package oracle.ewt.table;

import java.util.EventObject;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Cell;

public class TableEvent extends EventObject implements Cancelable {
    private final Cell cell;
    private boolean canceled;

    public TableEvent(Object source, Cell cell) {
        super(source);
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }

    public int getRow() {
        return cell.row;
    }

    public int getColumn() {
        return cell.column;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
