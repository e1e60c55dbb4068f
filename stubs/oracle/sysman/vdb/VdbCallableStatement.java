// Stand-in for EM's VdbCallableStatement: a statement whose ? slots are OUT parameters.
package oracle.sysman.vdb;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class VdbCallableStatement
{
    private final VdbSession session;
    private final String sql;
    private final List<Integer> outTypes = new ArrayList<Integer>();
    private Object[] outValues = new Object[0];
    private VdbSQLException error;

    VdbCallableStatement(VdbSession session, String sql)
    {
        this.session = session;
        this.sql = sql;
    }

    /** Declares the next OUT parameter with its java.sql.Types type. */
    public void registerOutParameter(int sqlType)
    {
        outTypes.add(sqlType);
    }

    void execute()
    {
        outValues = new Object[outTypes.size()];
        try
        {
            if (VdbThesaurus.answer(session, sql, outValues) || session.printIfNotRun(sql))
                return;
        }
        catch (VdbSQLException e)
        {
            error = e;
            return;
        }
        catch (VdbLostConnectionException e)
        {
            error = new VdbSQLException(e.oracleError, e.reason, sql);
            return;
        }
        try (CallableStatement statement = session.connection().prepareCall(sql))
        {
            for (int i = 0; i < outTypes.size(); i++)
                statement.registerOutParameter(i + 1, outTypes.get(i));
            statement.execute();
            for (int i = 0; i < outTypes.size(); i++)
                outValues[i] = statement.getObject(i + 1);
        }
        catch (SQLException e)
        {
            error = VdbSession.oracleError(e, sql);
        }
    }

    public String getString(int index)
    {
        Object value = outValues[index - 1];
        return value == null ? null : value.toString();
    }

    public int getInt(int index)
    {
        Object value = outValues[index - 1];
        return value == null ? 0 : ((Number) value).intValue();
    }

    public void close() throws VdbLostConnectionException, VdbSQLException
    {
        outValues = new Object[0];
        if (error != null)
            throw error;
    }
}
