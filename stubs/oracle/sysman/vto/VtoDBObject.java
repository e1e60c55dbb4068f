// Stand-in for EM's VtoDBObject: the view of an object stored in a database: it has the object
// server create the back-end object (existing, new, or like another) and passes the sheet's
// Apply, Show SQL and Remove on to it.
package oracle.sysman.vto;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

public class VtoDBObject extends VtoObject
{
    private VboObject m_backend;
    private VdbIDLSession m_session;

    public VtoDBObject(VboDBServer server) throws VtoCreationFailureException
    {
        super(server);
    }

    // a new object of the service (interface) class
    public VtoDBObject(String serviceName, VdbIDLSession session, VboDBServer server) throws VtoCreationFailureException
    {
        super(server);
        m_session = session;
        try
        {
            m_backend = server.createObject(serviceName, session);
        }
        catch (VboInitFailureException e)
        {
            throw new VtoCreationFailureException(e.reason);
        }
    }

    // a new object like the given one
    public VtoDBObject(String serviceName, VtoObject likeObject, VdbIDLSession session, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(server);
        m_session = session;
        try
        {
            m_backend = server.createObjectLike(serviceName, session, ((VtoDBObject)likeObject).m_backend);
        }
        catch (VboInitFailureException e)
        {
            throw new VtoCreationFailureException(e.reason);
        }
    }

    // the existing object of that (qualified) name
    public VtoDBObject(String serviceName, String objectName, VdbIDLSession session, int accessMode, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(server);
        m_session = session;
        try
        {
            m_backend = server.getObject(serviceName, session, objectName, 1);
        }
        catch (VboInitFailureException e)
        {
            throw new VtoCreationFailureException(e.reason);
        }
    }

    // The console reaches databases only through the sessions of its session manager: an object asked
    // for by credentials cannot be made.
    public VtoDBObject(String serviceName, VxxTargetCredentials credentials, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(server);
        throw new VtoCreationFailureException("no database session for " + serviceName);
    }

    public VtoDBObject(String serviceName, VtoObject likeObject, VxxTargetCredentials credentials, VboDBServer server)
        throws VtoCreationFailureException
    {
        this(serviceName, credentials, server);
    }

    public VtoDBObject(String serviceName, String objectName, VxxTargetCredentials credentials, int accessMode,
                       VboDBServer server) throws VtoCreationFailureException
    {
        this(serviceName, credentials, server);
    }

    public org.omg.CORBA.Object getBackendObj()
    {
        return m_backend;
    }

    public VdbIDLSession getSQLEngineSession()
    {
        return m_session;
    }

    public boolean isCreating()
    {
        return m_backend != null && m_backend.isCreating();
    }

    public VtoPropertySheet getPS()
    {
        return getSheet();
    }

    public VtoPropertySheet getPropertySheet()
    {
        return getSheet();
    }

    public String getPropertySheetClassName()
    {
        return VtoPropertySheet.class.getName();
    }

    public VtoPropertySheet getPropertySheet(ImageLoader imageLoader)
    {
        setImageLoader(imageLoader);
        try
        {
            return (VtoPropertySheet)Class.forName(getPropertySheetClassName())
                                          .getConstructor(ImageLoader.class).newInstance(imageLoader);
        }
        catch (ReflectiveOperationException e)
        {
            System.err.println("no property sheet " + getPropertySheetClassName() + ": " + e);
            return new VtoPropertySheet(imageLoader);
        }
    }

    // the book and topic of the sheet's help (none by default)
    public String[] getHelpBookNTopic()
    {
        return null;
    }

    public void setReadOnlyMode(boolean readOnly)
    {
        setReadOnly(readOnly);
    }

    public void updateDataSource(boolean refresh)
        throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
    {
        m_backend.updateDataSource(refresh);
    }

    String getSQL() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        return m_backend.getSQL();
    }

    // reads the object's attributes again (Revert)
    void reread() throws VboInitFailureException
    {
        if (!isCreating())
            m_backend.init(1 | 2);
    }

    String getRemoveWarning()
    {
        return m_backend.getRemoveWarning();
    }

    void remove() throws VboDataSourceUpdateException
    {
        m_backend.removeFromDataSource();
    }
}
