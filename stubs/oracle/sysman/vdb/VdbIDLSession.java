// Stand-in for EM's VdbIDLSession: the client's handle on a database session.
package oracle.sysman.vdb;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VdbIDLSession
{
    private final VdbAutoCommitSession session;

    public VdbIDLSession(org.omg.CORBA.Object sessionTie)
    {
        session = (VdbAutoCommitSession) sessionTie;
    }

    /** Connects to the database of the settings (system properties ctxw.db.url, ctxw.db.user, ctxw.db.password). */
    public static VdbIDLSession connect() throws VdbSQLException
    {
        return connect(System.getProperty(VdbSession.USER_PROPERTY, VdbSession.DEFAULT_USER),
                       System.getProperty(VdbSession.PASSWORD_PROPERTY, VdbSession.DEFAULT_PASSWORD));
    }

    /** Connects the given user to the database of the settings. */
    public static VdbIDLSession connect(String user, String password) throws VdbSQLException
    {
        String url = System.getProperty(VdbSession.URL_PROPERTY, VdbSession.DEFAULT_URL);
        return new VdbIDLSession(new VdbAutoCommitSession(url, user, password));
    }

    public VdbAutoCommitSession getAutoCommitSession()
    {
        return session;
    }

    public void disconnect()
    {
        session.close();
    }

    /** Runs a query; the result (rows or error) is read with new VdbStringResultSet(result). */
    public Object executeQuery(String sql)
    {
        return executeCachedQueryWithBinds(sql, new String[0]);
    }

    public Object executeCachedQuery(String sql)
    {
        return executeCachedQueryWithBinds(sql, new String[0]);
    }

    public Object executeCachedQueryWithBinds(String sql, String[] binds)
    {
        try
        {
            return new VdbStringResultSet(session.query(sql, Arrays.asList(binds)), null);
        }
        catch (VdbSQLException | VdbLostConnectionException e)
        {
            List<String[]> none = Collections.emptyList();
            return new VdbStringResultSet(none, e);
        }
    }

    public int compareDatabaseProductVersionTo(String version)
        throws VdbLostConnectionException, VdbSQLException
    {
        return session.compareVersionTo(version);
    }

    public String getService()
    {
        return session.getService();
    }

    public String getUsername()
    {
        return session.getUsername();
    }

    public boolean isRealConnection()
    {
        return session.isConnected();
    }
}
