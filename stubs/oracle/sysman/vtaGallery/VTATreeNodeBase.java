// Stand-in for EM's VTATreeNodeBase: keeps the application container the navigator's nodes belong to.
package oracle.sysman.vtaGallery;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

public class VTATreeNodeBase
{
    private static WebApplication s_container;

    private VTATreeNodeBase()
    {
    }

    public static void setContainer(WebApplication container)
    {
        s_container = container;
    }

    public static WebApplication getContainer()
    {
        return s_container;
    }
}
