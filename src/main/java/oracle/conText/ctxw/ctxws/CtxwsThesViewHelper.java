/*
 * Converts between generic CORBA references and CtxwsThesView. narrow checks a reference and wraps
 * it in a stub, and bind locates one through a VisiBroker ORB. read, write, insert and extract
 * move a reference through streams or an Any. The interface type code is built once from id() and
 * cached in _type, and extract compares against it before reading.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.emSDK.adminObj.server._st_ServerObject;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.BindOptions;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class CtxwsThesViewHelper {
    private static TypeCode _type;

    public CtxwsThesViewHelper() {
    }

    public static CtxwsThesView narrow(org.omg.CORBA.Object o) {
        return narrow(o, false);
    }

    /**
     * When keepIt is true the remote _is_a check is skipped; bind and read pass true, while the
     * public narrow passes false and returns null when the reference is not of this type.
     */
    private static CtxwsThesView narrow(org.omg.CORBA.Object o, boolean keepIt) {
        if (o == null)
            return null;

        // A local object that already implements the interface is returned unchanged.
        if (o instanceof CtxwsThesView)
            return (CtxwsThesView)o;

        if (!keepIt && !o._is_a(id()))
            return null;

        // Both the stub and the object returned by its _this() get the original reference's
        // delegate, so calls on the result go through the same remote connection.
        _st_CtxwsThesView s = new _st_CtxwsThesView();

        ((ObjectImpl)s)._set_delegate(((ObjectImpl)o)._get_delegate());
        ((ObjectImpl)((_st_ServerObject)s)._this())._set_delegate(((ObjectImpl)o)._get_delegate
                ());
        return (CtxwsThesView)((_st_ServerObject)s)._this();
    }

    public static CtxwsThesView bind(org.omg.CORBA.ORB orb) {
        return bind(orb, null, null, null);
    }

    public static CtxwsThesView bind(org.omg.CORBA.ORB orb, String server) {
        return bind(orb, server, null, null);
    }

    public static CtxwsThesView bind(org.omg.CORBA.ORB orb, String server, 
                                     String instance, BindOptions opt) {
        // Only a VisiBroker ORB offers bind by name here; any other ORB gets BAD_PARAM.
        if ((Object)orb instanceof com.visigenic.vbroker.orb.ORB) {
            org.omg.CORBA.Object obj =
                    ((com.visigenic.vbroker.orb.ORB)(Object)orb).bind(id(), server, 
                                                               instance, 
                                                               opt);
            return narrow(obj, true);
        }
        throw new BAD_PARAM();
    }

    private static ORB _orb() {
        return ORB.init();
    }

    public static CtxwsThesView read(InputStream istream) {
        return (narrow(istream.read_Object(), true));
    }

    public static void write(OutputStream ostream, CtxwsThesView value) {
        ostream.write_Object(value);
    }

    public static void insert(Any any, CtxwsThesView value) {
        OutputStream o = any.create_output_stream();

        write(o, value);
        // The value is written to a scratch stream and read back into the Any together with the
        // interface type code.
        any.read_value(o.create_input_stream(), type());
    }

    public static CtxwsThesView extract(Any any) {
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE();
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        // Created lazily on first use through a default ORB and reused afterwards.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "CtxwsThesView");
        return _type;
    }

    public static String id() {
        return "IDL:oracle/conText/ctxw/ctxws/CtxwsThesView:1.0";
    }

}
