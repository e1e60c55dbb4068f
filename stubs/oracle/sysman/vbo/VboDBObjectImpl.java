// Stand-in for EM's VboDBObjectImpl: a back-end object over a database session; runs, shows or defines its SQL.
package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;

public abstract class VboDBObjectImpl extends VboObjectImpl
{
    /** doSQL modes: build the creating SQL as text, execute the SQL of the changes, show it. */
    public static final short DEFINITION = 1;
    public static final short EXECUTE = 2;
    public static final short SHOW_SQL = 3;

    /** Marks the statements that EM sends to the database. */
    private static final String OEM_COMMENT = "/* OracleOEM */ ";

    private VdbAutoCommitSession session;
    private String sqlText = "";
    private String definitionText = "";

    public VdbAutoCommitSession getSession()
    {
        return session;
    }

    protected void setSession(VdbAutoCommitSession session)
    {
        this.session = session;
    }

    protected abstract void doSQL(short mode)
        throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException;

    public String getSQL() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        setSQLText("");
        doSQL(SHOW_SQL);
        return sqlText;
    }

    public String getDefinition() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        setDefinitionText("");
        doSQL(DEFINITION);
        return definitionText;
    }

    public void setSQLText(String text)
    {
        sqlText = text;
    }

    public void setDefinitionText(String text)
    {
        definitionText = text;
    }

    public String doShowSQLText(VdbSQLItem item, VdbParamList params)
    {
        return item.doSubs(params);
    }

    public void executeDDL(VdbSQLItem item, VdbParamList params) throws VdbLostConnectionException, VdbSQLException
    {
        session.execute(OEM_COMMENT + item.doSubs(params));
    }

    public VdbStatement createStatement(VdbSQLItem item)
    {
        return new VdbStatement(session, item.getStatement());
    }

    public VdbResultSet executeQuery(VdbStatement statement)
    {
        return statement.executeQuery();
    }

    public int compareDBVersionTo(String version) throws VdbLostConnectionException, VdbSQLException
    {
        return session.compareVersionTo(version);
    }
}
