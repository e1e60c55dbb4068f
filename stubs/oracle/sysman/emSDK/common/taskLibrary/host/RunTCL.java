// Stand-in for EM's RunTCL task: a TCL script with its parameters, run by the agent of the job's node.
package oracle.sysman.emSDK.common.taskLibrary.host;

import oracle.sysman.emSDK.common.tasks.Task;

public class RunTCL extends Task
{
    private String m_script = "";
    private String m_parameters = "";

    public RunTCL()
    {
    }

    public void setTCLScript(String script)
    {
        m_script = script;
    }

    public void setParameters(String parameters)
    {
        m_parameters = parameters;
    }

    public String describe()
    {
        return "TCL script:\n" + m_script + "\nparameters: " + m_parameters;
    }
}
