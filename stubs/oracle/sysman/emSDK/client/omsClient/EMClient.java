// Stand-in for EM's EMClient: gives the ORB of the console (JacORB's, initialised once).
package oracle.sysman.emSDK.client.omsClient;

public class EMClient
{
    private static org.omg.CORBA.ORB s_orb;

    private EMClient()
    {
    }

    public static synchronized org.omg.CORBA.ORB ORB()
    {
        if (s_orb == null)
            s_orb = org.omg.CORBA.ORB.init();
        return s_orb;
    }
}
