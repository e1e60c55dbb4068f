// Stand-in for EM's VdbSQLItem: one named SQL statement with %s slots (client-side substitution) or ? binds.
package oracle.sysman.vdb;

public class VdbSQLItem
{
    private final String statement;

    public VdbSQLItem(String statement)
    {
        this.statement = statement;
    }

    public String getStatement()
    {
        return statement;
    }

    /** Fills the %s slots in order with the parameters (none: null); slots without a parameter stay as they are. */
    public String doSubs(VdbParamList params)
    {
        if (params == null)
            return statement;
        StringBuilder text = new StringBuilder();
        int from = 0;
        for (String value : params.items)
        {
            int slot = statement.indexOf("%s", from);
            if (slot < 0)
                break;
            text.append(statement, from, slot).append(value);
            from = slot + 2;
        }
        return text.append(statement.substring(from)).toString();
    }
}
