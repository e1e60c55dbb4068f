// Stand-in for EM's VboDBObject: a back-end object stored in a database.
package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public interface VboDBObject extends VboObject
{
    /** Compares the database version with the given one: -1, 0 or 1. */
    int compareDBVersionTo(String version) throws VdbLostConnectionException, VdbSQLException;
}
