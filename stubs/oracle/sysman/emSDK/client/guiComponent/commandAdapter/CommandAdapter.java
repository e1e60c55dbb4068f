// Stand-in for EM's CommandAdapter: hands each command issued by a menu item or tool bar button
// to its command listeners (the application component, the object command handler).
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Container;
import java.util.Vector;

public class CommandAdapter
{
    // the adapter of the running application: menu items issue their commands to it
    private static CommandAdapter s_application;

    private final Vector m_listeners = new Vector();
    private Container m_menuBar;

    protected CommandAdapter()
    {
        s_application = this;
    }

    public void addCommandListener(CommandListener listener)
    {
        m_listeners.addElement(listener);
    }

    public void issueCommand(Object source, int commandId)
    {
        CommandEvent event = new CommandEvent(source, commandId);
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((CommandListener)listeners[i]).commandIssued(event);
    }

    public static void issueToApplication(Object source, int commandId)
    {
        if (s_application != null)
            s_application.issueCommand(source, commandId);
    }

    // the bar that shows the standard menus (File, Help)
    public void setMenuBar(Container menuBar)
    {
        m_menuBar = menuBar;
    }

    // lays the standard menus out again after items were added to them
    public void checkStandardMenus()
    {
        if (m_menuBar == null)
            return;
        m_menuBar.invalidate();
        m_menuBar.validate();
        m_menuBar.repaint();
    }
}
