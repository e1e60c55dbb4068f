// Stand-in for EWT's DTreeSelectionEvent: the items that a DTree's selection changes to.
package oracle.ewt.dTree;

import java.util.EventObject;

public class DTreeSelectionEvent extends EventObject {
    private final DTreeRangeSet newRanges;

    public DTreeSelectionEvent(DTree source, DTreeRangeSet newRanges) {
        super(source);
        this.newRanges = newRanges;
    }

    public DTreeRangeSet getNewSelectionRanges() {
        return newRanges;
    }
}
