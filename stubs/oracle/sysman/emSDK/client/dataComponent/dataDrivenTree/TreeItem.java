// Stand-in for EM's TreeItem: a node of the data-driven navigator tree: its id, label and proxy.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeItem;

public interface TreeItem extends DTreeItem
{
    String getID();

    String getLabel();

    TreeProxy getProxy();
}
