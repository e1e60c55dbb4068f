// Stand-in for EWT's NullItemSelection: a header selection under which no header item can be selected.
package oracle.ewt.header;

public class NullItemSelection {
    private static final NullItemSelection SELECTION = new NullItemSelection();

    protected NullItemSelection() {
    }

    public static NullItemSelection getHeaderSelection() {
        return SELECTION;
    }
}
