// Stand-in for EM's VtxCachedResultSet: the rows of a query, read when a client (a tree source) is set.
package oracle.sysman.vtx;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;

public class VtxCachedResultSet
{
    private Object m_queryResult;
    private VdbStringResultSet m_rows;

    public VtxCachedResultSet(Object queryResult, org.omg.CORBA.ORB orb)
    {
        m_queryResult = queryResult;
    }

    // reads the rows for the client, throwing the error of the query if it failed
    public void set1DClient(OneDDataSource client) throws VdbLostConnectionException, VdbSQLException
    {
        m_rows = new VdbStringResultSet(m_queryResult);
    }

    public int getNumRows()
    {
        return (m_rows == null) ? 0 : m_rows.getNumRows();
    }

    public String getItem(int row, int column)
    {
        return m_rows.getItem(row, column);
    }

    // the rows are read at once: when set1DClient returned, the fetch was finished
    public void waitFetchFinish()
    {
        if (m_rows == null)
            System.err.println("VtxCachedResultSet: no client was set, nothing was fetched");
    }

    public void release()
    {
        m_rows = null;
        m_queryResult = null;
    }
}
