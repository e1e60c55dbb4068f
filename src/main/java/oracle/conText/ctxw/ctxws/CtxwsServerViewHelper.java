/*
 * Converts generic CORBA object references to the CtxwsServerView interface and moves such
 * references through CORBA streams and Any values. bind asks the ORB for a server by repository id
 * and passes the result to narrow, which read also uses; insert and extract build on write and
 * read, and type supplies the interface typecode they depend on.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.emSDK.adminObj.server._st_ServerObject;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class CtxwsServerViewHelper
{
    public static CtxwsServerView narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    /**
     * A reference already of the interface type is cast directly; otherwise, unless unchecked, a
     * remote _is_a check against id() must pass or null is returned. The new stub shares the
     * incoming delegate, and the object from its _this() gets the same delegate before being
     * returned.
     */
    private static CtxwsServerView narrow(org.omg.CORBA.Object obj, boolean unchecked)
    {
        if(obj == null)
            return null;
        if(obj instanceof CtxwsServerView)
            return (CtxwsServerView)obj;
        if(!unchecked && !obj._is_a(id()))
            return null;
        _st_CtxwsServerView stub = new _st_CtxwsServerView();

        ((ObjectImpl)stub)._set_delegate(((ObjectImpl)obj)._get_delegate());

        _st_ServerObject serverStub = (_st_ServerObject) stub;

        ((ObjectImpl)serverStub._this())._set_delegate(((ObjectImpl)obj)._get_delegate());
        
        return((CtxwsServerView) serverStub._this());
    }

    public static CtxwsServerView bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static CtxwsServerView bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    /**
     * Any ORB other than the vbroker ORB class raises BAD_PARAM; the bound result is narrowed
     * without the _is_a check.
     */
    public static CtxwsServerView bind(org.omg.CORBA.ORB orb, String name, String host, org.omg.CORBA.BindOptions options)
    {
        if(!(orb instanceof com.visigenic.vbroker.orb.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        else
            return narrow(((com.visigenic.vbroker.orb.ORB) orb).bind(id(), name, host, options), true);
    }

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static CtxwsServerView read(org.omg.CORBA.portable.InputStream _in)
    {
        return narrow(_in.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, CtxwsServerView value)
    {
        _out.write_Object(value);
    }

    public static void insert(org.omg.CORBA.Any any, CtxwsServerView value)
    {
        org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();

        write(_out, value);
        // The value is written to a fresh stream and read back into the Any tagged with type(), so
        // extract's typecode comparison later succeeds.
        any.read_value(_out.create_input_stream(), type());
    }

    public static CtxwsServerView extract(org.omg.CORBA.Any any)
    {
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        else
            return read(any.create_input_stream());
    }

    /**
     * Created through the default ORB on the first call and cached in _type for later calls.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "CtxwsServerView");
        return _type;
    }

    public static String id()
    {
        return "IDL:oracle/conText/ctxw/ctxws/CtxwsServerView:1.0";
    }

    private static org.omg.CORBA.TypeCode _type;
}
