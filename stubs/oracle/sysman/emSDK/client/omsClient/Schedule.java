// Stand-in for EM's Schedule: when a job runs (the stand-in runs every job at once).
package oracle.sysman.emSDK.client.omsClient;

public class Schedule
{
    public Schedule(ImmediateScheduleDetails details)
    {
    }
}
