// Stand-in for EM's VboInsufficientInitException: an attribute level was used before it was read.
package oracle.sysman.vbo;

public class VboInsufficientInitException extends Exception
{
    public int necessaryInit;

    public VboInsufficientInitException(int necessaryInit)
    {
        super("attribute level " + necessaryInit + " is not initialized");
        this.necessaryInit = necessaryInit;
    }
}
