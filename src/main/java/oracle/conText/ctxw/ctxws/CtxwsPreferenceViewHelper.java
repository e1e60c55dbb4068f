/*
 * Converts generic CORBA objects into CtxwsPreferenceView references and moves them through
 * streams and Any values. narrow returns a local implementation as it is, or wraps a remote
 * reference in the _st_CtxwsPreferenceView stub. bind works only with the com.visigenic.vbroker
 * ORB, and the interface TypeCode is built once and cached.
 */
package oracle.conText.ctxw.ctxws;

public abstract class CtxwsPreferenceViewHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static CtxwsPreferenceView narrow(org.omg.CORBA.Object obj) {
    return narrow(obj,false);
  }
  
  /**
   * A null object gives null, and an object that already implements the interface is returned as
   * it is. When can_cast is false, a remote _is_a check against id() must pass or null is
   * returned.
   */
  private static CtxwsPreferenceView narrow(org.omg.CORBA.Object obj, boolean can_cast) {
    if(obj == null) return null;
    if(obj instanceof CtxwsPreferenceView)
      return (CtxwsPreferenceView)obj;
    if(!can_cast && !obj._is_a(id()))
		return null;
    
    // The stub and the object its _this() returns both take the delegate of obj, and the _this()
    // object is what callers receive.
    _st_CtxwsPreferenceView result = new _st_CtxwsPreferenceView();
    ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(
	    ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    ((org.omg.CORBA.portable.ObjectImpl)((oracle.sysman.emSDK.adminObj.server._st_ServerObject)result)._this())._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    return (CtxwsPreferenceView)
	    ((oracle.sysman.emSDK.adminObj.server._st_ServerObject)result)._this();
  }
  
  public static CtxwsPreferenceView bind(org.omg.CORBA.ORB orb){
    return bind(orb, null, null, null);
  }
  public static CtxwsPreferenceView bind(org.omg.CORBA.ORB orb, String host){
    return bind(orb, host, null, null);
  }
  /**
   * Any ORB other than the com.visigenic.vbroker one gets BAD_PARAM. Otherwise its bind result is
   * narrowed with can_cast true, so no _is_a check is made.
   */
  public static CtxwsPreferenceView bind(org.omg.CORBA.ORB orb, String host, String adapterName, org.omg.CORBA.BindOptions bindOptions){
    if ((Object)orb instanceof com.visigenic.vbroker.orb.ORB)
      return narrow(
		((com.visigenic.vbroker.orb.ORB)(Object)orb).bind(id(), host, adapterName, bindOptions), true);
    throw new org.omg.CORBA.BAD_PARAM();
  }
  
  private static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }
  
  public static CtxwsPreferenceView read(org.omg.CORBA.portable.InputStream in) {
    // can_cast is true here, so a reference read from the stream is wrapped without a remote _is_a
    // call.
    return narrow(in.read_Object(), true);
  }
  
  public static void write(org.omg.CORBA.portable.OutputStream out, CtxwsPreferenceView s) {
    out.write_Object(s);
  }
  
  public static void insert(org.omg.CORBA.Any any, CtxwsPreferenceView s) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out,s);
    any.read_value(out.create_input_stream(), type());
  }
  
  public static CtxwsPreferenceView extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
		throw new org.omg.CORBA.BAD_TYPECODE();
    
    return read(any.create_input_stream());
  }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "CtxwsPreferenceView");
    }
    return _type;
  }
  
  public static String id() {
    return "IDL:oracle/conText/ctxw/ctxws/CtxwsPreferenceView:1.0";
  }
  
}
