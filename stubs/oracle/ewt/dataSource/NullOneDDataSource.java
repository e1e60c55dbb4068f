// Stand-in for EWT's NullOneDDataSource: a list of a given number of items that have no values.
package oracle.ewt.dataSource;

public class NullOneDDataSource implements OneDDataSource {
    private final int itemCount;

    public NullOneDDataSource(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public Object getData(int index) {
        return null;
    }

    /** Values are not kept: every item stays without one. */
    public void setData(int index, Object value) {
        if (index < 0 || index >= itemCount) throw new IndexOutOfBoundsException("item " + index + " of " + itemCount);
    }
}
