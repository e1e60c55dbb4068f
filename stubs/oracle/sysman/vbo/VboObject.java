// Stand-in for EM's VboObject: the life cycle of a back-end object as the console drives it.
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public interface VboObject extends ServerObject
{
    /** Reads the attributes of the given levels (1 general, 2 advanced) from the database. */
    void init(int levels) throws VboInitFailureException;

    /** Validates and executes the SQL of the changes (or of the creation). */
    void updateDataSource(boolean refresh)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException;

    boolean isModified();

    String getRemoveWarning();

    void removeFromDataSource() throws VboDataSourceUpdateException;

    /** The SQL that updateDataSource would execute (Show SQL). */
    String getSQL() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException;

    /** The SQL that creates the object with its current attributes. */
    String getDefinition() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException;
}
