// Stand-in for EWT's DTreeMultipleSelection: any number of items of a DTree are selected.
package oracle.ewt.dTree;

import java.util.ArrayList;
import java.util.List;

public class DTreeMultipleSelection extends TreeSelectionBase {
    public DTreeMultipleSelection() {
    }

    public void toggleItem(DTreeItem item) {
        List<DTreeItem> items = new ArrayList<>(selected);
        if (!items.remove(item)) items.add(item);
        change(items);
    }
}
