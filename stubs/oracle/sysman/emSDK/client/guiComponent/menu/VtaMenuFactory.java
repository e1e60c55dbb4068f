// Stand-in for EM's VtaMenuFactory: the object commands offered for a selected object (type and id),
// as a right-mouse menu and as the state of the application's menus.
package oracle.sysman.emSDK.client.guiComponent.menu;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.BaseMIContainer;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;

public class VtaMenuFactory
{
    public static final int EDIT = 904;

    protected VtaMenuFactory()
    {
    }

    // an object (a non-empty id) can be opened
    public Vector getRMMenuCommandItems(String type, String id, Object session)
    {
        Vector items = new Vector();
        if (id != null && id.length() > 0)
            items.addElement(new PopupMenuCommandItem(EDIT, "Edit...", type, 2));
        return items;
    }

    public Vector getMenuCommandItems(String type, String id, Object session)
    {
        return getRMMenuCommandItems(type, id, session);
    }

    public void updateMenu(String type, String id, Object session, LWPopupMenu menu)
    {
        Container content = ((BaseMIContainer)menu).getContent();
        for (int i = 0; i < content.getComponentCount(); i++)
        {
            Component item = content.getComponent(i);
            if (item instanceof MenuCommandItem && ((MenuCommandItem)item).getCommandId() == EDIT)
                item.setEnabled(id != null && id.length() > 0);
        }
    }

    public void updateMenu(String type, String id, Object session, PopupCommandMenu menu)
    {
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) instanceof VtaMenuItem && ((VtaMenuItem)menu.getItem(i)).getCommandId() == EDIT)
                menu.getItem(i).setEnabled(id != null && id.length() > 0);
    }
}
