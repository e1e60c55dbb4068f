// Stand-in for EM's JobManager: creates the jobs of a client and gives the output of their runs.
package oracle.sysman.emSDK.client.omsClient;

public class JobManager
{
    private final Client m_client;

    JobManager(Client client)
    {
        m_client = client;
    }

    public JobAndEventBase createNewJob() throws AuthorizationException, InternalException
    {
        return new JobAndEventBase(m_client);
    }

    public String getJobOutput(JobNotification notification) throws AuthorizationException, InternalException
    {
        return notification.getJob().getOutput();
    }
}
