// Stand-in for EM's PopupMenuSource: a tree proxy that offers a right-mouse menu for its items.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

public interface PopupMenuSource
{
    Vector getRMenuCommandItems(TreeItem item);
}
