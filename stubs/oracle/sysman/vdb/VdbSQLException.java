// Stand-in for EM's VdbSQLException: an SQL error with its Oracle error code, text and statement.
package oracle.sysman.vdb;

public class VdbSQLException extends Exception
{
    public int errorCode;
    public String reason;
    public String sqlStmt;

    public VdbSQLException(int errorCode, String reason, String sqlStmt)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.sqlStmt = sqlStmt;
    }
}
