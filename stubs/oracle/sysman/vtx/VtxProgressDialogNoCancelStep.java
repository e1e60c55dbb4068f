// Stand-in for EM's VtxProgressDialogNoCancelStep: a step of a progress dialog's work that cannot be
// cancelled: its description and the number of tasks it takes.
package oracle.sysman.vtx;

public class VtxProgressDialogNoCancelStep
{
    public VtxProgressDialogNoCancelStep()
    {
    }

    public String getDescription()
    {
        return "";
    }

    public int getBounds()
    {
        return 1;
    }
}
