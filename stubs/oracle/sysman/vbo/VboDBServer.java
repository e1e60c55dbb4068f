// Stand-in for EM's object server (VboDBServer): creates the back-end object "<service name>Impl" and hands out its tie.
package oracle.sysman.vbo;

import java.util.Locale;

import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vdb.VdbIDLSession;

public class VboDBServer
{
    /** Opens the existing object "SCHEMA.NAME" (or "NAME") and reads the given levels (1 general, 2 advanced). */
    public VboObject getObject(String serviceName, VdbIDLSession session, String objectName, int levels)
        throws VboInitFailureException
    {
        VbosSchemaObjectImpl impl = newImpl(serviceName);
        impl.initExisting(Locale.getDefault(), session.getAutoCommitSession(), objectName, levels);
        return impl.getTieObject();
    }

    /** A new object, owned by the session's user until a schema is set. */
    public VboObject createObject(String serviceName, VdbIDLSession session) throws VboInitFailureException
    {
        VbosSchemaObjectImpl impl = newImpl(serviceName);
        impl.initNew(Locale.getDefault(), session.getAutoCommitSession());
        return impl.getTieObject();
    }

    /** A new object with the attributes of the given one. */
    public VboObject createObjectLike(String serviceName, VdbIDLSession session, VboObject likeObject)
        throws VboInitFailureException
    {
        VbosSchemaObjectImpl impl = newImpl(serviceName);
        impl.initCreateLike(Locale.getDefault(), session.getAutoCommitSession(), likeObject);
        return impl.getTieObject();
    }

    private static VbosSchemaObjectImpl newImpl(String serviceName) throws VboInitFailureException
    {
        try
        {
            return (VbosSchemaObjectImpl) Class.forName(serviceName + "Impl").getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new VboInitFailureException(0, "no back-end object for " + serviceName + ": " + e, new String[0]);
        }
    }
}
