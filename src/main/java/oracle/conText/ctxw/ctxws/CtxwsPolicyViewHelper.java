/*
 * Converts between CORBA object references and CtxwsPolicyView. narrow checks and wraps
 * references, and bind asks a VisiBroker ORB for one by repository id. read and write move it
 * through CORBA streams, while insert and extract pack it into an Any guarded by a lazily built
 * interface TypeCode.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.emSDK.adminObj.server._st_ServerObject;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.BindOptions;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * Helper for the CtxwsPolicyView interface
 *
 **/
abstract public class CtxwsPolicyViewHelper
{
	/**
	 * Built on the first call to type() and reused afterwards.
	 */
	private static TypeCode _type;

	public static CtxwsPolicyView narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	/**
	 * Checks run in order: null gives null, an object already of this type is returned as is, and
	 * a failed _is_a check gives null; bind and read pass true to skip that remote _is_a call.
	 */
	private static CtxwsPolicyView narrow( org.omg.CORBA.Object obj, boolean is_a_done )
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof CtxwsPolicyView)
		{
			return (CtxwsPolicyView)obj;
		}
		else if (!is_a_done && !obj._is_a(id()))
		{
			return null;
		}
		else
		{
			// Both the stub and the object from its _this() receive the reference's delegate, and
			// the _this() object is what is returned.
			_st_CtxwsPolicyView stub;
			stub = new _st_CtxwsPolicyView();
			((org.omg.CORBA.portable.ObjectImpl) stub)._set_delegate(
				((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			((org.omg.CORBA.portable.ObjectImpl) ((_st_ServerObject)stub)._this())._set_delegate(
				((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return (CtxwsPolicyView) ((_st_ServerObject)stub)._this();
		}
	}

	public static CtxwsPolicyView bind(ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static CtxwsPolicyView bind(ORB orb, String poa_name)
	{
		return bind(orb, poa_name, null, null);
	}

	public static CtxwsPolicyView bind(
		ORB orb, String poa_name,
		String host, BindOptions bind_options)
	{
		// Only a VisiBroker ORB can bind; any other ORB gets BAD_PARAM.
		if (orb instanceof com.visigenic.vbroker.orb.ORB)
		{
			com.visigenic.vbroker.orb.ORB my_orb =
				(com.visigenic.vbroker.orb.ORB)orb;
			org.omg.CORBA.Object obj = 
				my_orb.bind(id(), poa_name, host, bind_options);
			return narrow(obj, true);
		}
		else
		{
			throw new BAD_PARAM();
		}
	}

	public static CtxwsPolicyView read(org.omg.CORBA.portable.InputStream in)
	{
		return narrow(in.read_Object(), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, CtxwsPolicyView that)
	{
		out.write_Object(that);
	}

	private static ORB _orb()
	{
		// ORB.init() without arguments gives the singleton ORB, used here only to build the
		// TypeCode.
		return (ORB)org.omg.CORBA.ORB.init();
	}

	public static void insert(org.omg.CORBA.Any any, CtxwsPolicyView that)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		// Writes the reference, then reads it back into the Any under this interface's TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static CtxwsPolicyView extract(org.omg.CORBA.Any any)
	{
		// An Any whose TypeCode is not equal to type() raises BAD_TYPECODE.
		if (!any.type().equal(type()))
		{
			throw new BAD_TYPECODE();
		}
		return read( any.create_input_stream() );
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = _orb().create_interface_tc(id(), "CtxwsPolicyView");
			}
		return _type;
	}

	public static String id()
	{
		return "IDL:oracle/conText/ctxw/ctxws/CtxwsPolicyView:1.0";
	}
}
