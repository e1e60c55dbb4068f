// Stand-in for EM's OMS client: job and target managers and the job notification listeners,
// all in the console's process.
package oracle.sysman.emSDK.client.omsClient;

import java.awt.EventQueue;
import java.util.Vector;

public abstract class Client implements ClientComponent
{
    private final Vector m_listeners = new Vector();
    private JobManager m_jobManager;
    private TargetManager m_targetManager;

    protected Client()
    {
    }

    public void addNotificationListener(JobNotificationListener listener)
    {
        m_listeners.addElement(listener);
    }

    public void removeNotificationListener(JobNotificationListener listener)
    {
        m_listeners.removeElement(listener);
    }

    // the console logs in through the management server; run standalone (setting ctxw.standalone=true) it
    // logs in straight to the database of the settings: an alternate login, with no job system
    public boolean wasAlternateLogin()
    {
        return Boolean.getBoolean("ctxw.standalone");
    }

    public synchronized JobManager getJobManager() throws InitException
    {
        if (m_jobManager == null)
            m_jobManager = new JobManager(this);
        return m_jobManager;
    }

    public synchronized TargetManager getTargetManager() throws InitException
    {
        if (m_targetManager == null)
            m_targetManager = new TargetManager(this);
        return m_targetManager;
    }

    // the services of the databases the console is connected to
    protected abstract String[] getDatabaseServices();

    // tells the listeners, later on the event thread, as an OMS notification would arrive
    void post(final JobNotification notification)
    {
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                Object[] listeners = m_listeners.toArray();
                for (int i = 0; i < listeners.length; i++)
                    ((JobNotificationListener)listeners[i]).deliver(notification);
            }
        });
    }
}
