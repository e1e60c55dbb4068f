// Stand-in for EM's CommandEvent: a command id issued by a menu item or tool bar button.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.util.EventObject;

public class CommandEvent extends EventObject
{
    private final int m_commandId;

    public CommandEvent(Object source, int commandId)
    {
        super(source);
        m_commandId = commandId;
    }

    public int getCommandId()
    {
        return m_commandId;
    }
}
