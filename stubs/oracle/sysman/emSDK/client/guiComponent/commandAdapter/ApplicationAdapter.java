// Stand-in for EM's ApplicationAdapter: the command adapter of the application.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

public class ApplicationAdapter extends CommandAdapter
{
    public ApplicationAdapter()
    {
    }
}
