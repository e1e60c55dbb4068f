// Stand-in for EWT's DTreeExpansionListener: told before and after an item of a DTree expands or collapses.
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeExpansionListener extends EventListener {
    void dTreeItemExpanding(DTreeItemEvent event);

    void dTreeItemCollapsing(DTreeItemEvent event);

    void dTreeItemExpanded(DTreeItemEvent event);

    void dTreeItemCollapsed(DTreeItemEvent event);
}
