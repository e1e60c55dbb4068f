// Stand-in for EM's VdbStatement: a query with positional ? binds, prepared for one session.
package oracle.sysman.vdb;

import java.util.ArrayList;
import java.util.List;

public class VdbStatement
{
    private final VdbSession session;
    private final String sql;
    private final List<String> binds = new ArrayList<String>();

    public VdbStatement(VdbSession session, String sql)
    {
        this.session = session;
        this.sql = sql;
    }

    public void bindParameter(String value)
    {
        binds.add(value);
    }

    /** The rows are fetched at the first next(), which reports the errors. */
    public VdbResultSet executeQuery()
    {
        return new VdbResultSet(session, sql, new ArrayList<String>(binds));
    }

    public void close()
    {
        binds.clear();
    }
}
