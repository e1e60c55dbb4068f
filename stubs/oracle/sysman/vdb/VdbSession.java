// Stand-in for EM's VdbSession: one database session over JDBC, with the rules of the Oracle stand-in.
package oracle.sysman.vdb;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;

/**
 * Settings (system properties): ctxw.db.url, ctxw.db.user, ctxw.db.password. The default is an in-memory
 * H2 database in Oracle mode, created from the script ctxw-db.sql at its first connection. A statement that
 * only Oracle can run is printed on stderr as "db stand-in: not run: ..." and reported as done; H2 errors
 * that the program tests for come with their Oracle codes.
 */
public class VdbSession extends org.omg.CORBA.portable.ObjectImpl
{
    public static final String URL_PROPERTY = "ctxw.db.url";
    public static final String USER_PROPERTY = "ctxw.db.user";
    public static final String PASSWORD_PROPERTY = "ctxw.db.password";
    public static final String DEFAULT_URL = "jdbc:h2:mem:ctxw;MODE=Oracle;DB_CLOSE_DELAY=-1";
    public static final String DEFAULT_USER = "CTXSYS";
    public static final String DEFAULT_PASSWORD = "CTXSYS";

    private static final String OEM_COMMENT = "/* OracleOEM */";
    private static final Pattern NOT_RUN = Pattern.compile(
        "(?is)(BEGIN|DECLARE)\\b.*|CREATE\\s+INDEX\\b.*\\bINDEXTYPE\\s+IS\\b.*|ALTER\\s+INDEX\\b.*\\bREBUILD\\b.*\\bPARAMETERS\\b.*");
    private static final Pattern TEXT_INDEX_DDL = Pattern.compile(
        "(?is)(?:DROP\\s+INDEX|ALTER\\s+INDEX)\\s+(?:\"?(\\w+)\"?\\.)?\"?(\\w+)\"?(?:\\s+RENAME\\s+TO\\s+\\S+)?\\s*");
    private static final Pattern SELECT_UNIQUE = Pattern.compile("(?i)^(\\s*SELECT\\s+)UNIQUE\\b");

    private final Connection connection;
    private final String service;
    private final String username;

    protected VdbSession(String url, String user, String password) throws VdbSQLException
    {
        try
        {
            connection = DriverManager.getConnection(url, user, password);
            if (url.startsWith("jdbc:h2:"))
                prepareStandIn(connection, user);
        }
        catch (SQLException e)
        {
            throw oracleError(e, url);
        }
        service = serviceName(url);
        username = user.toUpperCase();
    }

    /** The database's name in the URL, as EM names a database by its service: jdbc:h2:mem:ctxw;... gives ctxw,
     *  jdbc:oracle:thin:@host:1521:ORCL gives ORCL. */
    static String serviceName(String url)
    {
        String database = url.split(";", 2)[0];
        return database.substring(Math.max(database.lastIndexOf(':'),
            Math.max(database.lastIndexOf('/'), database.lastIndexOf('@'))) + 1);
    }

    /** Creates the dictionary at the first connection and gives the user his own schema first, as in Oracle. */
    private static synchronized void prepareStandIn(Connection connection, String user) throws SQLException
    {
        try (Statement statement = connection.createStatement())
        {
            ResultSet tables = statement.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES "
                + "WHERE TABLE_SCHEMA = 'PUBLIC' AND TABLE_NAME = 'CTX_INDEXES'");
            tables.next();
            if (tables.getInt(1) == 0)
            {
                try (Reader script = new InputStreamReader(
                         VdbSession.class.getResourceAsStream("/ctxw-db.sql"), StandardCharsets.UTF_8))
                {
                    RunScript.execute(connection, script);
                }
                catch (java.io.IOException e)
                {
                    throw new SQLException("cannot read the stand-in database script", e);
                }
            }
            ResultSet schema = statement.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA "
                + "WHERE SCHEMA_NAME = '" + user.toUpperCase().replace("'", "''") + "'");
            schema.next();
            if (schema.getInt(1) == 1)
            {
                statement.execute("SET SCHEMA \"" + user.toUpperCase() + "\"");
                statement.execute("SET SCHEMA_SEARCH_PATH \"" + user.toUpperCase() + "\", PUBLIC");
            }
        }
    }

    public String getService()
    {
        return service;
    }

    public String getUsername()
    {
        return username;
    }

    public boolean isConnected()
    {
        try
        {
            return !connection.isClosed();
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    public void close()
    {
        try
        {
            connection.close();
        }
        catch (SQLException e)
        {
            System.err.println("db stand-in: " + e.getMessage());
        }
    }

    public VdbCallableStatement createCallableStatement(String sql)
        throws VdbLostConnectionException, VdbSQLException
    {
        checkConnected();
        return new VdbCallableStatement(this, sql);
    }

    /** Runs a query with positional binds and returns its rows as strings. */
    public List<String[]> query(String sql, List<String> binds)
        throws VdbLostConnectionException, VdbSQLException
    {
        checkConnected();
        try (PreparedStatement statement = connection.prepareStatement(SELECT_UNIQUE.matcher(sql).replaceFirst("$1DISTINCT")))
        {
            for (int i = 0; i < binds.size(); i++)
                statement.setString(i + 1, binds.get(i));
            ResultSet result = statement.executeQuery();
            int columns = result.getMetaData().getColumnCount();
            List<String[]> rows = new ArrayList<String[]>();
            while (result.next())
            {
                String[] row = new String[columns];
                for (int c = 0; c < columns; c++)
                    row[c] = result.getString(c + 1);
                rows.add(row);
            }
            return rows;
        }
        catch (SQLException e)
        {
            throw oracleError(e, sql);
        }
    }

    /** Runs a statement, or prints it as not run when only Oracle could run it. */
    public void execute(String sql) throws VdbLostConnectionException, VdbSQLException
    {
        checkConnected();
        if (VdbThesaurus.answer(this, sql, new Object[1]) || printIfNotRun(sql))
            return;
        try (Statement statement = connection.createStatement())
        {
            statement.execute(sql);
        }
        catch (SQLException e)
        {
            throw oracleError(e, sql);
        }
    }

    boolean printIfNotRun(String sql)
    {
        String plain = sql.trim();
        if (plain.startsWith(OEM_COMMENT))
            plain = plain.substring(OEM_COMMENT.length()).trim();
        if (!NOT_RUN.matcher(plain).matches() && !isTextIndexDDL(plain))
            return false;
        System.err.println("db stand-in: not run: " + plain);
        return true;
    }

    /** DROP INDEX or ALTER INDEX ... RENAME TO of an interMedia Text index that H2 does not have (a row of
     *  ctx_indexes only: its CREATE INDEX ... INDEXTYPE IS was not run). */
    private boolean isTextIndexDDL(String sql)
    {
        java.util.regex.Matcher ddl = TEXT_INDEX_DDL.matcher(sql);
        if (!ddl.matches())
            return false;
        try (PreparedStatement statement = connection.prepareStatement(
                 "SELECT COUNT(*) FROM PUBLIC.ctx_indexes WHERE idx_owner = ?1 AND idx_name = ?2 AND NOT EXISTS "
                 + "(SELECT 1 FROM INFORMATION_SCHEMA.INDEXES WHERE index_schema = ?1 AND index_name = ?2)"))
        {
            statement.setString(1, (ddl.group(1) == null ? username : ddl.group(1)).toUpperCase());
            statement.setString(2, ddl.group(2).toUpperCase());
            ResultSet count = statement.executeQuery();
            return count.next() && count.getInt(1) > 0;
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    Connection connection()
    {
        return connection;
    }

    /** Compares the database version with the given one, number by number: -1, 0 or 1. */
    public int compareVersionTo(String version) throws VdbLostConnectionException, VdbSQLException
    {
        String[] mine = query("SELECT version FROM v$instance", new ArrayList<String>()).get(0)[0].split("\\.");
        String[] other = version.split("\\.");
        for (int i = 0; i < Math.max(mine.length, other.length); i++)
        {
            int a = i < mine.length ? Integer.parseInt(mine[i].trim()) : 0;
            int b = i < other.length ? Integer.parseInt(other[i].trim()) : 0;
            if (a != b)
                return a < b ? -1 : 1;
        }
        return 0;
    }

    void checkConnected() throws VdbLostConnectionException
    {
        if (!isConnected())
            throw new VdbLostConnectionException(3114, "ORA-03114: not connected to ORACLE");
    }

    /** An H2 error as the program sees an Oracle one: the ORA- code where the program tests it. */
    static VdbSQLException oracleError(SQLException e, String sql)
    {
        switch (e.getErrorCode())
        {
            case 42102: case 42103: case 42104:
                return new VdbSQLException(942, "ORA-00942: table or view does not exist\n" + e.getMessage(), sql);
            case 42101: case 42111: case 90045:
                return new VdbSQLException(955, "ORA-00955: name is already used by an existing object\n" + e.getMessage(), sql);
            case 90067: case 90098: case 90121: case 90007:
                return new VdbSQLException(3114, "ORA-03114: not connected to ORACLE\n" + e.getMessage(), sql);
            default:
                return new VdbSQLException(e.getErrorCode(), e.getMessage(), sql);
        }
    }

    public String[] _ids()
    {
        return new String[] { "IDL:oracle/sysman/vdb/VdbSession:1.0" };
    }
}
