// Stand-in for EM's VboInitFailureException: an object could not be read from the database (Oracle error code, text, statements).
package oracle.sysman.vbo;

public class VboInitFailureException extends Exception
{
    public int errorCode;
    public String reason;
    public String[] data;

    public VboInitFailureException(int errorCode, String reason, String[] data)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}
