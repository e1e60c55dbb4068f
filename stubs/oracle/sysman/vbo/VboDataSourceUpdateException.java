// Stand-in for EM's VboDataSourceUpdateException: the database refused an update (Oracle error code, text, statements).
package oracle.sysman.vbo;

public class VboDataSourceUpdateException extends Exception
{
    public int errorCode;
    public String reason;
    public String[] data;

    public VboDataSourceUpdateException(int errorCode, String reason, String[] data)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}
