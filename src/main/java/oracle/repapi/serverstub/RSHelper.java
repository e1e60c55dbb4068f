package oracle.repapi.serverstub;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.BindOptions;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * RSHelper: Helper class for IDL interface RS.
 * 
 */
public abstract class RSHelper
{
    /**
     * get ORB.
     */
    private static ORB _orb()
    {
        return ORB.init();
    }

    /**
     * Binds to an instance of interface RS.
     */
    public static RS bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static RS bind(org.omg.CORBA.ORB orb, String poaname)
    {
        return bind(orb, poaname, null, null);
    }

    public static RS bind(org.omg.CORBA.ORB orb, String poaname, String host,
            BindOptions options)
    {
        if ((Object) orb instanceof com.visigenic.vbroker.orb.ORB)
        {
            // bind already targets RS's repository id, so the result is narrowed unchecked and
            // skips the remote _is_a call.
            return narrow(((com.visigenic.vbroker.orb.ORB) (Object) orb).bind(
                    RSHelper.id(), poaname, host, options), true);
        }

        // Only a VisiBroker ORB can bind by name; any other ORB is rejected here.
        throw new org.omg.CORBA.BAD_PARAM();
    }

    /**
     * load class from name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }

        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * create stub of interface RS.
     */
    public static RS createStub()
    {
        try
        {
            // The stub class needs an accessible no-arg constructor; any failure surfaces as
            // UNKNOWN.
            return (RS) stubClass.newInstance();
        }

        catch (Exception ex)
        {
            throw new UNKNOWN(ex.toString());
        }
    }

    /**
     * extract instance from Any.
     */
    public static RS extract(Any a)
    {
        // The typecode must match RS exactly before any read.
        if (!a.type().equal(type()))
        {
            throw new BAD_TYPECODE();
        }

        return read(a.create_input_stream());
    }

    public static Class getStubClass()
    {
        return stubClass;
    }

    /**
     * get Repository Id.
     */
    public static String id()
    {
        return "IDL:server/RS:1.0";
    }

    /**
     * insert instance to Any.
     */
    public static void insert(Any a, RS that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        // Written and read back so the Any holds the value tagged with RS's typecode.
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * narrow corba reference to type RS.
     */
    public static RS narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    private static RS narrow(org.omg.CORBA.Object obj, boolean unchecked)
    {
        if (obj == null)
            return null;

        if (obj instanceof RS)
            return (RS) obj;

        if (unchecked || obj._is_a(id()))
        {
            // A class given to setStubClass must extend _st_RS, or this cast throws
            // ClassCastException.
            _st_RS stub = (_st_RS) createStub();

            // copy delegate
            ((org.omg.CORBA.portable.ObjectImpl) stub)
                    ._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)
                            ._get_delegate());

            ((org.omg.CORBA.portable.ObjectImpl) stub._this())
                    ._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)
                            ._get_delegate());
            return stub._this();
        }

        // A reference that is not an RS yields null, not an exception.
        return null; // fail
    }

    /**
     * read immediate parm value of type RS from buf.
     */
    public static RS read(InputStream buf)
    {
        // No type check here; the stream is taken to hold an RS reference.
        return narrow(buf.read_Object(), true);
    }

    /**
     * set stub class to the default stub, loading it once.
     */
    public static void resetStubClass()
    {
        // The default class is loaded at most once and reused after any setStubClass override.
        stubClass = cachedStubClass != null ? cachedStubClass : (cachedStubClass = loadClass("oracle.repapi.serverstub._st_RS"));
    }

    /**
     * define stub class.
     */
    public static void setStubClass(Class clazz)
    {
        stubClass = clazz;
    }

    /**
     * type: IDL-type RS.
     */
    public static TypeCode type()
    {
        // Built on first call and reused afterwards.
        if (typeCode == null)
        {
            typeCode = _orb().create_interface_tc(id(), "RS");
        }

        return typeCode;
    }

    /**
     * write instance of type RS to buf.
     */
    public static void write(OutputStream buf, RS that)
    {
        buf.write_Object(that);
    }

    static
    {
        // Runs at class load; a missing _st_RS fails here as NoClassDefFoundError.
        resetStubClass();
    }

    private static TypeCode typeCode;

    private static Class stubClass;

    static Class cachedStubClass;
}
