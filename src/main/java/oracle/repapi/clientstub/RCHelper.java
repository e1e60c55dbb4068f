/*
 * Static helper for the RC interface: it turns object references into RC stubs and moves RC
 * references through CORBA Any values and streams. A stub class is loaded once when the class
 * initialises; narrow instantiates it and hands it the remote reference's delegate. bind and read
 * skip narrow's remote _is_a check, while the public narrow keeps it.
 */
package oracle.repapi.clientstub;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.BindOptions;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class RCHelper {
	//----------------------------------------------------

	private static Class _stubClass;

	private static TypeCode _type;

	static {
		// Runs at class initialisation, so a missing stub class fails here as
		// NoClassDefFoundError.
		resetStubClass();
	}

	private static ORB _orb() {
		return ORB.init();
	}

	public static RC bind(ORB orb) {
		return bind(orb, null, null, null);
	}

	public static RC bind(ORB orb, String name) {
		return bind(orb, name, null, null);
	}

	public static RC bind(ORB orb, String name, String host, BindOptions options) {
		// Only this ORB subclass offers bind; any other ORB gets BAD_PARAM.
		if (orb instanceof com.visigenic.vbroker.orb.ORB)
			return narrow(((com.visigenic.vbroker.orb.ORB) orb).bind(id(),
					name, host, options), true);
		else
			throw new BAD_PARAM();
	}

	static Class loadClass(String cname) {
		try {
			return Class.forName(cname);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public static RC createStub() {
		try {
			// Any reflective failure, including a null stub class, surfaces as CORBA UNKNOWN
			// carrying the exception text.
			return (RC) _stubClass.newInstance();
		} catch (Exception ex) {
			throw new UNKNOWN(ex.toString());
		}
	}

	public static RC extract(Any any) {
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE();
		InputStream s = null;
		s = any.create_input_stream();
		return RCHelper.read(s);
	}

	public static Class getStubClass() {
		return _stubClass;
	}

	public static String id() {
		return "IDL:client/RC:1.0";
	}

	public static void insert(Any any, RC val) {
		OutputStream s = any.create_output_stream();
		RCHelper.write(s, val);
		// Reloads the Any from the bytes just written and tags it with RC's type code.
		any.read_value(s.create_input_stream(), RCHelper.type());
	}

	public static RC narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	private static RC narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null)
			return null;
		else if (obj instanceof RC)
			return (RC) obj;

		// Wrap the remote reference in a fresh stub sharing its delegate.
		else if (is_a || obj._is_a(id())) {
			// The cast requires the stub class, possibly set through setStubClass, to be _st_RC or
			// a subclass of it.
			_st_RC stub = (_st_RC) createStub();
			((ObjectImpl) stub)._set_delegate(((ObjectImpl) obj)
					._get_delegate());
			((ObjectImpl) stub._this())._set_delegate(((ObjectImpl) obj)
					._get_delegate());
			return stub._this();
		} else
			return null;
	}

	public static RC read(InputStream input) {
		// Passing true skips the remote _is_a call; a null reference from the stream comes back as
		// null.
		return narrow(input.read_Object(), true);
	}

	public static void resetStubClass() {
		// The first call loads the class and caches it in stubClassCache; later calls reuse it,
		// undoing any setStubClass override.
		_stubClass = stubClassCache != null ? stubClassCache
				: (stubClassCache = loadClass("oracle.repapi.clientstub._st_RC"));
	}

	/**
	 * You can use this method to set explicitly the stub class you want to use.
	 */

	public static void setStubClass(Class cls) {
		_stubClass = cls;
	}

	static Class stubClassCache;

	public static TypeCode type() {
		if (_type == null)
			_type = (TypeCode) _orb().create_interface_tc(id(), "RC");
		return _type;
	}

	public static void write(OutputStream output, RC val) {
		output.write_Object(val);
	}
}
