// Stand-in for EM's VtoCreationFailureException: the view of an object could not be made.
package oracle.sysman.vto;

public class VtoCreationFailureException extends Exception
{
    public VtoCreationFailureException(String message)
    {
        super(message);
    }
}
