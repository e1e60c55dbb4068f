// Stand-in for EM's VboValidateException: the attributes are not valid; the message says why.
package oracle.sysman.vbo;

public class VboValidateException extends Exception
{
    public VboValidateException(String reason)
    {
        super(reason);
    }
}
