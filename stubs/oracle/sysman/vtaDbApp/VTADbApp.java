// Stand-in for EM's VTADbApp: the container of a database application of the console.
package oracle.sysman.vtaDbApp;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

public class VTADbApp extends WebApplication
{
    public VTADbApp()
    {
    }
}
