// Stand-in for EWT's TwoDDataSourceEvent: which rows, columns or cells of a table changed.
package oracle.ewt.dataSource;

import java.util.EventObject;

/** start and count give the rows (or columns) concerned; count -1 means all from start. */
public class TwoDDataSourceEvent extends EventObject {
    private final int start;
    private final int count;

    public TwoDDataSourceEvent(Object source, int start, int count) {
        super(source);
        this.start = start;
        this.count = count;
    }

    public int getStart() {
        return start;
    }

    public int getCount() {
        return count;
    }
}
