// Stand-in for EM's VdbLostConnectionException: the session has no live database connection.
package oracle.sysman.vdb;

public class VdbLostConnectionException extends Exception
{
    public int oracleError;
    public String reason;

    public VdbLostConnectionException(int oracleError, String reason)
    {
        super(reason);
        this.oracleError = oracleError;
        this.reason = reason;
    }
}
