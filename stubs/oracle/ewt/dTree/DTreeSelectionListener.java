// Stand-in for EWT's DTreeSelectionListener: told before and after the selection of a DTree changes.
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeSelectionListener extends EventListener {
    void dTreeSelectionChanging(DTreeSelectionEvent event);

    void dTreeSelectionChanged(DTreeSelectionEvent event);
}
