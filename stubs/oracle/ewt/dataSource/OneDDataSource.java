// Stand-in for EWT's OneDDataSource: a list of values (e.g. the labels of a header), read and written by index.
package oracle.ewt.dataSource;

public interface OneDDataSource {
    int getItemCount();

    Object getData(int index);

    void setData(int index, Object value);
}
