// Stand-in for EM's VTADbClientComponent: the OMS client of a database application; its database
// targets are the services of the console's database sessions.
package oracle.sysman.vtaDbApp;

import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;

public class VTADbClientComponent extends Client
{
    private final VtaDbSessionManager m_sessionManager;

    public VTADbClientComponent(VtaDbSessionManager sessionManager)
    {
        m_sessionManager = sessionManager;
    }

    public VTADbLoginInfo getLoginInfo()
    {
        String[] services = m_sessionManager.getServices();
        return new VTADbLoginInfo(services.length > 0 ? services[0] : null);
    }

    protected String[] getDatabaseServices()
    {
        return m_sessionManager.getServices();
    }
}
