// Stand-in for EM's TreeNodeSelectionListener: told when the selection of the tree changes to an item.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.EventListener;

import oracle.ewt.dTree.DTreeSelectionEvent;

public interface TreeNodeSelectionListener extends EventListener
{
    void treeSelectionChanging(DTreeSelectionEvent event, TreeItem item);

    void treeSelectionChanged(DTreeSelectionEvent event, TreeItem item);
}
