// Stand-in for EM's SingleTaskDependency: the tasks of a job run one after the other.
package oracle.sysman.emSDK.client.omsClient;

public class SingleTaskDependency
{
    public SingleTaskDependency()
    {
    }
}
