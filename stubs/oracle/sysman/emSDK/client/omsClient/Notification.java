// Stand-in for EM's Notification: what the OMS reports about a job or event on a target of a node.
package oracle.sysman.emSDK.client.omsClient;

import java.util.Date;

import oracle.sysman.emSDK.common.target.Target;

public class Notification
{
    private final Target m_target;
    private final String m_node;
    private final Date m_timeStamp = new Date();

    protected Notification(Target target, String node)
    {
        m_target = target;
        m_node = node;
    }

    public Target getTarget()
    {
        return m_target;
    }

    public String getNode()
    {
        return m_node;
    }

    public Date getTimeStamp()
    {
        return m_timeStamp;
    }
}
