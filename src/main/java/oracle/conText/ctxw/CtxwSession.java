package oracle.conText.ctxw;

import java.util.Hashtable;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionEvent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionListener;

/**
 * CtxwSession
 * Keeps track of the user type of each database session, keyed by the
 * session's service name.
 *
 * The static methods of this class determine the user type on the first
 * call for a particular service, and return the cached value for every
 * subsequent call.
 *
 **/
public class CtxwSession implements VtaDbSessionListener
{
    /**
     * Cache of user types shared by every session, keyed by service name; values are Integer boxes
     * of the USER_ constants. Two sessions with the same service share one entry.
     */
    private static Hashtable m_sessionTable;

    static
    {
        m_sessionTable = new Hashtable();
    }

    public static final int USER_UNKNOWN = -1;

    // public for anonymous user
    public static final int USER_PUBLIC = 0;

    // given CTXAPP role
    public static final int USER_APP = 1;

    // CTXSYS user account
    public static final int USER_CTXSYS = 2;

    /**
     * Examines the type of user account, and decide which types of operations
     * (allowed overall by the software) are permitted on the underlying
     * user account.
     **/
    public static int lookupUserType(VdbIDLSession target)
    {
        // A missing session counts as the anonymous user, and nothing is cached for it.
        if (target == null)
            return USER_PUBLIC;

        int userType = findUserTypeByTarget(target);

        // A cache miss queries the database once and stores the result, so later calls for this
        // service skip the query.
        if (userType == USER_UNKNOWN)
        {
            userType = addVdbSession(target);
        }

        return userType;
    }

    /**
     * Always queries the database and never reads or writes the cache. The target must be
     * non-null.
     */
    public static int getUserType(VdbIDLSession target)
    {
        int userType = USER_PUBLIC;

        // CTXSYS is matched by account name, case-insensitively, with no role query.
        if (!target.getUsername().equalsIgnoreCase("CTXSYS"))
        {
            VdbSQLList list = new CtxwSchemaSQLList(USER_CTXSYS);

            try
            {
                // retrieve a list of roles assigned to this user account
                VdbStringResultSet stringResultSet =
                    new VdbStringResultSet(
                        target.executeQuery(
                            list.getSQLItem("EnabledRoles").getStatement()));

                // The first CTXAPP role found (case-insensitive) decides the result. If the query
                // fails or the connection is lost, the result stays USER_PUBLIC.
                for (int i = 0; i < stringResultSet.getNumRows(); i++)
                {
                    if (stringResultSet.getItem(i, 0)
                        .equalsIgnoreCase("CTXAPP"))
                    {
                        userType = USER_APP;
                        break;
                    }
                }
            }

            catch (VdbSQLException sqlE)
            {
            }
            catch (VdbLostConnectionException ex)
            {
            };
        }
        else
        { // case of user CTXSYS
            userType = USER_CTXSYS;
        }

        return userType;
    }

    /**
     * Compares the current RDBMS version with the given parameter, returns
     * value as by Strings.
     */
    public static int compareDBVersion(VdbIDLSession target, String testVersion)
    {
        if (target == null)
            return 0;

        // A null target or a failed comparison yields 0, which cannot be told apart from equal
        // versions.
        int comp = 0;
        try
        {
            comp = target.compareDatabaseProductVersionTo(testVersion);
        }

        catch (VdbSQLException sqlE)
        {
        }
        catch (VdbLostConnectionException ex)
        {
        };

        return comp;
    }

    public static int addVdbSession(VdbIDLSession target)
    {
        int userType = USER_UNKNOWN;

        if (target != null)
        {
            String service = target.getService();
            userType = getUserType(target);

            // Overwrites any earlier entry for the same service.
            m_sessionTable.put(service, new Integer(userType));
        }

        return userType;
    }

    public static void removeVdbSession(VdbIDLSession target)
    {
        if (target != null)
        {
            String service = target.getService();
            // Drops the cached type for every session sharing this service name.
            m_sessionTable.remove(service);
        }
    }

    public static int findUserTypeByTarget(VdbIDLSession target)
    {
        int userType = USER_UNKNOWN;

        if (target != null)
        {
            String service = target.getService();

            Integer userTypeI = (Integer)m_sessionTable.get(service);

            if (userTypeI != null)
                userType = userTypeI.intValue();
        }

        return userType;
    }

    public static void doCleanup()
    {
        m_sessionTable.clear();
    }

    /**
     * An object may be changed by CTXSYS, or by the owner of the schema
     * named in the qualified object name.
     */
    public static boolean canChangeObject(VdbIDLSession target,
                                          String           objectName)
    {
        if (target == null || objectName == null)
            return false;

        // Only a qualified name of the form schema.object qualifies; the schema is everything
        // before the first dot, e.g. "SCOTT.Q1" gives "SCOTT".
        int j = objectName.indexOf('.');
        if (j < 0)
            return false;

        String schemaName = objectName.substring(0, j);
        // Any user other than CTXSYS may change only objects in a schema matching their own
        // account name, compared case-insensitively.
        if (lookupUserType(target) != USER_CTXSYS &&
            !schemaName.equalsIgnoreCase(target.getUsername()))
            return false;

        return true;
    }

    public void addVdbSession(VtaDbSessionEvent event)
    {
        CtxwSession.addVdbSession(event.getSession());
    }

    public void removeVdbSession(VtaDbSessionEvent event)
    {
        CtxwSession.removeVdbSession(event.getSession());
    }

    public void replaceVdbSession(VtaDbSessionEvent event, String unused)
    {
        VdbIDLSession session = event.getSession();

        // Removing first forces the user type to be queried again for the replacing session.
        CtxwSession.removeVdbSession(session);
        CtxwSession.addVdbSession(session);
    }
}
