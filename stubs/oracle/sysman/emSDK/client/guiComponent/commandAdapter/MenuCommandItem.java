// Stand-in for EM's MenuCommandItem: a menu item that issues its command id to the application.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import oracle.ewt.lwAWT.LWComponent;

public class MenuCommandItem extends LWComponent
{
    private final int m_commandId;
    private final JMenuItem m_item;

    public MenuCommandItem(int commandId, String label)
    {
        m_commandId = commandId;
        m_item = setInner(new JMenuItem(label));
        MnemonicUtils.processMnemonic(m_item);
        m_item.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                CommandAdapter.issueToApplication(MenuCommandItem.this, m_commandId);
            }
        });
    }

    public int getCommandId()
    {
        return m_commandId;
    }
}
