// Stand-in for EM's VdbResultSet: a cursor over the rows of a statement (columns from 1).
package oracle.sysman.vdb;

import java.util.List;

public class VdbResultSet
{
    private final VdbSession session;
    private final String sql;
    private final List<String> binds;
    private List<String[]> rows;
    private int current = -1;

    VdbResultSet(VdbSession session, String sql, List<String> binds)
    {
        this.session = session;
        this.sql = sql;
        this.binds = binds;
    }

    public boolean next() throws VdbLostConnectionException, VdbSQLException
    {
        if (rows == null)
            rows = session.query(sql, binds);
        current++;
        return current < rows.size();
    }

    public String getString(int column)
    {
        return rows.get(current)[column - 1];
    }
}
