// Stand-in for EM's VtoException: a property page could not be filled in.
package oracle.sysman.vto;

public class VtoException extends Exception
{
    public VtoException(String message)
    {
        super(message);
    }
}
