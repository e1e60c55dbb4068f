// Stand-in for EM's CheckboxMenuCommandItem: a menu command item with an on/off state.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

public class CheckboxMenuCommandItem extends MenuCommandItem
{
    protected CheckboxMenuCommandItem(int commandId, String label)
    {
        super(commandId, label);
    }
}
