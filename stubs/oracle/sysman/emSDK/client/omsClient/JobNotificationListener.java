// Stand-in for EM's JobNotificationListener: receives the notifications of the jobs of its client.
package oracle.sysman.emSDK.client.omsClient;

public class JobNotificationListener
{
    public JobNotificationListener()
    {
    }

    protected void notify(JobNotification[] notifications)
    {
        for (int i = 0; i < notifications.length; i++)
            notify(notifications[i]);
    }

    protected void notify(JobNotification notification)
    {
        System.out.println("job notification: status " + notification.getStatus());
    }

    void deliver(JobNotification notification)
    {
        notify(new JobNotification[] { notification });
    }
}
