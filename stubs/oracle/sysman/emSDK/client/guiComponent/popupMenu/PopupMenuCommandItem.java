// Stand-in for EM's PopupMenuCommandItem: a right-mouse menu item for a command on an object type.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuItem;

public class PopupMenuCommandItem extends VtaMenuItem
{
    // objectType: the type the command is for; group: the menu group the item belongs to
    public PopupMenuCommandItem(int commandId, String label, String objectType, int group)
    {
        super(commandId, label.replace("&", ""));
    }
}
