// Stand-in for EM's VxxTargetCredentials: the user name, password and service used to log on to a target.
package oracle.sysman.vxx;

public class VxxTargetCredentials
{
    private final String username;
    private final String password;
    private final String service;

    public VxxTargetCredentials(String username, String password, String service)
    {
        this.username = username;
        this.password = password;
        this.service = service;
    }

    public String getUsername()
    {
        return username;
    }

    public String getPassword()
    {
        return password;
    }

    public String getService()
    {
        return service;
    }
}
