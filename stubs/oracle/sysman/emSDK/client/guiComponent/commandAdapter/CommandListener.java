// Stand-in for EM's CommandListener: is told each command (menu item, tool bar button) issued.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.util.EventListener;

public interface CommandListener extends EventListener
{
    void commandIssued(CommandEvent event);
}
