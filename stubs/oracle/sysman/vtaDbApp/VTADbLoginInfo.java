// Stand-in for EM's login information of a database application: the service it is logged in to.
package oracle.sysman.vtaDbApp;

public class VTADbLoginInfo
{
    private final String m_serviceName;

    VTADbLoginInfo(String serviceName)
    {
        m_serviceName = serviceName;
    }

    public String getServiceName()
    {
        return m_serviceName;
    }
}
