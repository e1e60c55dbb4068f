// Stand-in for EM's VdbAutoCommitSession: the server-side session of the back-end objects (JDBC auto-commit).
package oracle.sysman.vdb;

public class VdbAutoCommitSession extends VdbSession
{
    public VdbAutoCommitSession(String url, String user, String password) throws VdbSQLException
    {
        super(url, user, password);
    }

    /** The session as a CORBA object: new VdbIDLSession(tie) gives the client view of this same connection. */
    public org.omg.CORBA.Object getTieObject()
    {
        return this;
    }

    /** Runs a callable statement; an error is reported when the statement is closed. */
    public void executeQuery(VdbCallableStatement statement)
    {
        statement.execute();
    }
}
