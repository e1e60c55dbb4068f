// Stand-in for EM's PopupCommandMenu: a right-mouse menu of command items.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.PopupMenu;

public class PopupCommandMenu extends PopupMenu
{
    public PopupCommandMenu()
    {
    }
}
