// Stand-in for EM's Task: one task of a job, run by the job system on the job's targets.
package oracle.sysman.emSDK.common.tasks;

public class Task
{
    protected Task()
    {
    }

    // what the job system reports of this task in the job's output
    public String describe()
    {
        return getClass().getName();
    }
}
