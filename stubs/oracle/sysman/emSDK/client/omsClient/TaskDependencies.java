// Stand-in for EM's TaskDependencies: how the tasks of a job depend on each other (here: in order).
package oracle.sysman.emSDK.client.omsClient;

public class TaskDependencies
{
    public TaskDependencies(SingleTaskDependency dependency)
    {
    }
}
