// Stand-in for EM's VtaMenuItem: an AWT menu item that issues its command id to the application.
package oracle.sysman.emSDK.client.guiComponent.menu;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;

public class VtaMenuItem extends MenuItem
{
    private final int m_commandId;

    protected VtaMenuItem(int commandId, String label)
    {
        super(label);
        m_commandId = commandId;
        addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                CommandAdapter.issueToApplication(VtaMenuItem.this, m_commandId);
            }
        });
    }

    public int getCommandId()
    {
        return m_commandId;
    }
}
