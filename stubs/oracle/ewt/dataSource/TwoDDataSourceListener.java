// Stand-in for EWT's TwoDDataSourceListener: told of the changes of a table of values.
package oracle.ewt.dataSource;

import java.util.EventListener;

public interface TwoDDataSourceListener extends EventListener {
    void columnsAdded(TwoDDataSourceEvent event);

    void columnsRemoved(TwoDDataSourceEvent event);

    void invalidateCells(TwoDDataSourceEvent event);

    void invalidateColumns(TwoDDataSourceEvent event);

    void invalidateRows(TwoDDataSourceEvent event);

    void rowsAdded(TwoDDataSourceEvent event);

    void rowsRemoved(TwoDDataSourceEvent event);
}
