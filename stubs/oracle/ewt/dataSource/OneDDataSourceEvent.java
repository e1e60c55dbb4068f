// Stand-in for EWT's OneDDataSourceEvent: items inserted into (2001) or removed from (2002) a list.
package oracle.ewt.dataSource;

import java.util.EventObject;

public class OneDDataSourceEvent extends EventObject {
    /** Items were inserted at the start index. */
    public static final int ITEMS_INSERTED = 2001;
    /** Items were removed from the start index. */
    public static final int ITEMS_REMOVED = 2002;

    private final int id;
    private final int start;
    private final int count;

    public OneDDataSourceEvent(Object source, int id, int start, int count) {
        super(source);
        this.id = id;
        this.start = start;
        this.count = count;
    }

    public int getID() {
        return id;
    }

    public int getStart() {
        return start;
    }

    public int getCount() {
        return count;
    }
}
