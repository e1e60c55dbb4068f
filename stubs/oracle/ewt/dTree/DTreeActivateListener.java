// Stand-in for EWT's DTreeActivateListener: told when an item of a DTree is activated (double click or Enter).
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeActivateListener extends EventListener {
    void dTreeItemActivate(DTreeItemEvent event);
}
