// Stand-in for EM's VboxDependQuery: runs a dependency query and walks its rows (type, name, schema, kind, description).
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;

public class VboxDependQuery
{
    private final VdbIDLSession session;
    private boolean hasDependencies = true;
    private boolean hasDependents = true;
    private VdbStringResultSet rows;
    private int row;

    public VboxDependQuery(VdbIDLSession session)
    {
        this.session = session;
    }

    public void setNoDependencies()
    {
        hasDependencies = false;
    }

    public void setNoDependents()
    {
        hasDependents = false;
    }

    public boolean canHaveDependencies()
    {
        return hasDependencies;
    }

    public boolean canHaveDependents()
    {
        return hasDependents;
    }

    /** Starts a new dependency lookup: no rows until a query is executed. */
    public void getDependencies(String objectName, String ownerName) throws VdbSQLException, VdbLostConnectionException
    {
        clear();
    }

    public void getDependents(String objectName, String ownerName) throws VdbSQLException, VdbLostConnectionException
    {
        clear();
    }

    private void clear()
    {
        rows = null;
        row = -1;
    }

    /** Runs the query on the session; an error leaves no rows and is printed. */
    public void execute(String statement)
    {
        clear();
        try
        {
            rows = new VdbStringResultSet(session.executeQuery(statement));
        }
        catch (VdbSQLException | VdbLostConnectionException e)
        {
            System.err.println("dependency query failed: " + e.getMessage());
        }
    }

    public boolean nextDependency()
    {
        if (rows == null || row + 1 >= rows.getNumRows())
            return false;
        row++;
        return true;
    }

    public String getDepType()
    {
        return rows.getItem(row, 0);
    }

    public String getDepName()
    {
        return rows.getItem(row, 1);
    }

    public String getDepSchema()
    {
        return rows.getItem(row, 2);
    }

    public String getDepDescription()
    {
        return rows.getItem(row, 4);
    }
}
