// Stand-in for EWT's DTreeEditListener: told when the label of a DTree item is edited.
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeEditListener extends EventListener {
    void dTreeItemEditing(DTreeItemEvent event);

    void dTreeItemEditCancelled(DTreeItemEvent event);

    void dTreeItemEdited(DTreeItemEvent event);
}
