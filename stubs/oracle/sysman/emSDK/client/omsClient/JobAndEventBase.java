// Stand-in for EM's job object: filled in by the client, then committed to the job system stand-in,
// which accepts it and tells the client's listeners its end.
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.tasks.Task;

public class JobAndEventBase
{
    private static int s_executions = 0;

    private final Client m_client;
    private String m_name;
    private String m_targetType;
    private Target[] m_targets = new Target[0];
    private Task[] m_tasks = new Task[0];
    private boolean m_commitMode;
    private int m_executionNumber = -1;
    private String m_output;

    JobAndEventBase(Client client)
    {
        m_client = client;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setTargetType(String type) throws OmsClientException
    {
        if (type == null || type.length() == 0)
            throw new OmsClientException("job stand-in: no target type");
        m_targetType = type;
    }

    public void setTargets(Target[] targets)
    {
        m_targets = targets;
    }

    public void setTasks(Task[] tasks)
    {
        m_tasks = tasks;
    }

    public void setTaskDependencies(TaskDependencies dependencies)
    {
        // the stand-in runs the tasks of a job in their order: the one kind of dependency there is
    }

    public void setSchedule(Schedule schedule)
    {
        // the stand-in runs every job at once: the one kind of schedule there is
    }

    public void setCommitMode(boolean commitMode)
    {
        m_commitMode = commitMode;
    }

    // Accepts the job: it gets an execution number, and for each target the listeners of the client
    // are told its end. Only an agent could run the tasks; the stand-in has none, so the job ends
    // failed (11) and the output names what was asked and that it was not run.
    public void commit()
    {
        synchronized (JobAndEventBase.class)
        {
            m_executionNumber = ++s_executions;
        }
        StringBuffer output = new StringBuffer("job stand-in: not run (no agent): " + m_name
                                              + " on " + m_targetType + " targets\n");
        for (int i = 0; i < m_tasks.length; i++)
            output.append(m_tasks[i].describe()).append('\n');
        m_output = output.toString();
        System.err.println(m_output);
        if (!m_commitMode)
            return;
        for (int i = 0; i < m_targets.length; i++)
        {
            m_client.post(new JobNotification(this, m_targets[i], TargetManager.localNode(), 11));
        }
    }

    public void release()
    {
        m_tasks = new Task[0];
        m_targets = new Target[0];
    }

    String getName()
    {
        return m_name;
    }

    int getExecutionNumber() throws InternalException
    {
        if (m_executionNumber < 0)
            throw new InternalException("job stand-in: job " + m_name + " was not committed");
        return m_executionNumber;
    }

    String getOutput()
    {
        return m_output;
    }
}
