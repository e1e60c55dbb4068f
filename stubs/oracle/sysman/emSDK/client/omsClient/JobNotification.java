// Stand-in for EM's JobNotification: a change of a job's status (9 completed, 11 failed end a job).
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

public class JobNotification extends Notification
{
    private final JobAndEventBase m_job;
    private final int m_status;

    JobNotification(JobAndEventBase job, Target target, String node, int status)
    {
        super(target, node);
        m_job = job;
        m_status = status;
    }

    public String getName() throws InternalException
    {
        return m_job.getName();
    }

    public String getOwner()
    {
        return System.getProperty("user.name");
    }

    public int getStatus()
    {
        return m_status;
    }

    public int getExecutionNumber() throws InternalException
    {
        return m_job.getExecutionNumber();
    }

    JobAndEventBase getJob()
    {
        return m_job;
    }
}
