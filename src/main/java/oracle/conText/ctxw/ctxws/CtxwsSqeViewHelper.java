/*
 * Turns CORBA object references into CtxwsSqeView references and moves them through streams and
 * Any values. The repository id from id() both identifies the interface and names its cached
 * TypeCode.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.emSDK.adminObj.server._st_ServerObject;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BindOptions;

public abstract class CtxwsSqeViewHelper
{
	public static CtxwsSqeView narrow(org.omg.CORBA.Object obj)
		{
			return narrow(obj, false);
		}
	/**
	 * Null maps to null, and a local CtxwsSqeView is returned as it is. Otherwise, unless is_a is
	 * set, the remote object must report this repository id or null is returned. A new stub then
	 * takes over the reference's delegate.
	 */
	private static CtxwsSqeView narrow(org.omg.CORBA.Object obj, boolean is_a)
		{
			if (obj == null)
				return null;
			if (obj instanceof CtxwsSqeView)
				return (CtxwsSqeView)obj;
			// read and bind pass true to skip this remote _is_a check.
			if (!is_a && !obj._is_a(id()))
				return null;
			// The delegate is copied onto both the stub and the object its _this() returns, and
			// that object is what comes back.
			_st_CtxwsSqeView result = new _st_CtxwsSqeView();
			((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			((org.omg.CORBA.portable.ObjectImpl)((_st_ServerObject)result)._this())._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return (CtxwsSqeView)((_st_ServerObject)result)._this();
		}
	public static CtxwsSqeView bind(org.omg.CORBA.ORB orb)
		{
			return bind(orb,null,null,null);
		}
	public static CtxwsSqeView bind(org.omg.CORBA.ORB orb, String poaName)
		{
			return bind(orb,poaName,null,null);
		}
	public static CtxwsSqeView bind(org.omg.CORBA.ORB	orb,
				String			poaName,
				String			host,
				BindOptions		options)
		{
			// Only that ORB subclass provides bind by id; any other ORB gets BAD_PARAM.
			if (orb instanceof com.visigenic.vbroker.orb.ORB)
				return narrow(((com.visigenic.vbroker.orb.ORB)orb).bind(id(), poaName, host, options),true);
			else
				throw new BAD_PARAM();
		}
	private static org.omg.CORBA.ORB _orb()
		{
			return org.omg.CORBA.ORB.init();
		}
	public static CtxwsSqeView read(org.omg.CORBA.portable.InputStream istream)
		{
			return (CtxwsSqeView)narrow(istream.read_Object(),true);
		}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, CtxwsSqeView value)
		{
			ostream.write_Object(value);
		}
	public static void insert(org.omg.CORBA.Any a, CtxwsSqeView that)
		{
			org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
			write(out,that);
			// The value is written into a fresh stream and read back into the Any, tagged with
			// this interface's TypeCode.
			a.read_value(out.create_input_stream(), type());
		}
	public static CtxwsSqeView extract(org.omg.CORBA.Any a)
		{
			// An Any holding a different TypeCode is rejected before anything is read.
			if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE();
			return read(a.create_input_stream());
		}
	private static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type()
		{
			// Built on first use from the singleton ORB and then reused.
			if (_type == null)
				_type = _orb().create_interface_tc(id(),"CtxwsSqeView");
			return _type;
		}
	public static String id()
		{
			return "IDL:oracle/conText/ctxw/ctxws/CtxwsSqeView:1.0";
		}
}
