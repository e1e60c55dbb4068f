// Stand-in for EM's VdbStringResultSet: the rows of a query as strings (row and column from 0).
package oracle.sysman.vdb;

import java.util.List;

public class VdbStringResultSet
{
    private final List<String[]> rows;
    private final Exception error;

    VdbStringResultSet(List<String[]> rows, Exception error)
    {
        this.rows = rows;
        this.error = error;
    }

    /** Takes the result of VdbIDLSession.executeQuery, throwing the error of the query if it failed. */
    public VdbStringResultSet(Object queryResult) throws VdbLostConnectionException, VdbSQLException
    {
        VdbStringResultSet result = (VdbStringResultSet) queryResult;
        if (result.error instanceof VdbSQLException)
            throw (VdbSQLException) result.error;
        if (result.error instanceof VdbLostConnectionException)
            throw (VdbLostConnectionException) result.error;
        rows = result.rows;
        error = null;
    }

    public int getNumRows()
    {
        return rows.size();
    }

    public String getItem(int row, int column)
    {
        return rows.get(row)[column];
    }
}
