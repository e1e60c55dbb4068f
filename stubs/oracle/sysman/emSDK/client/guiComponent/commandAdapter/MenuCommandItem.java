// Stand-in for EM's MenuCommandItem: a menu item that issues its command id to the application.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ewt.lwAWT.LWComponent;

public class MenuCommandItem extends LWComponent
{
    private final int m_commandId;
    private final JMenuItem m_item;

    public MenuCommandItem(int commandId, String label)
    {
        m_commandId = commandId;
        m_item = setInner(new JMenuItem(label)
        {
            // The item sits in this component, not right in a Swing menu: the pointer over it only arms
            // it (Swing would take the item for the whole menu path and close the popup).
            protected void processMouseEvent(MouseEvent event)
            {
                if (event.getID() == MouseEvent.MOUSE_ENTERED || event.getID() == MouseEvent.MOUSE_EXITED)
                    getModel().setArmed(event.getID() == MouseEvent.MOUSE_ENTERED && isEnabled());
                else
                    super.processMouseEvent(event);
            }
        });
        MnemonicUtils.processMnemonic(m_item);
        m_item.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                closeMenu();
                CommandAdapter.issueToApplication(MenuCommandItem.this, m_commandId);
            }
        });
    }

    public int getCommandId()
    {
        return m_commandId;
    }

    private void closeMenu()
    {
        for (Component c = getParent(); c != null; c = c.getParent())
            if (c instanceof JPopupMenu)
                c.setVisible(false);
    }
}
