// Stand-in for EM's ImmediateScheduleDetails: a schedule that runs a job at once.
package oracle.sysman.emSDK.client.omsClient;

public class ImmediateScheduleDetails
{
    public ImmediateScheduleDetails()
    {
    }
}
