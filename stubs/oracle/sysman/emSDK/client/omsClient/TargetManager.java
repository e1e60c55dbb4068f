// Stand-in for EM's TargetManager: the targets known to the console, in one process: this host as
// the one node, and the databases the console is connected to.
package oracle.sysman.emSDK.client.omsClient;

import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.sysman.emSDK.common.target.Target;

public class TargetManager
{
    public static final String NODE = "oracle_sysman_node";
    public static final String DATABASE = "oracle_sysman_database";

    private final Client m_client;

    TargetManager(Client client)
    {
        m_client = client;
    }

    static String localNode()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e)
        {
            return "localhost";
        }
    }

    public Target[] getTargets(String type) throws InternalException
    {
        if (NODE.equals(type))
            return new Target[] { new Target(localNode(), NODE) };
        if (DATABASE.equals(type))
        {
            String[] services = m_client.getDatabaseServices();
            Target[] targets = new Target[services.length];
            for (int i = 0; i < services.length; i++)
                targets[i] = new Target(services[i], DATABASE);
            return targets;
        }
        throw new InternalException("target stand-in: no targets of type " + type);
    }

    // the targets of the type on the given node (every target is on the one node)
    public Target[] getTargets(String type, Target node, boolean recursive) throws InternalException
    {
        if (node == null || !localNode().equals(node.name))
            return new Target[0];
        return getTargets(type);
    }
}
