/*
 * Moves CtxwsPrefAttr values to and from CORBA streams and Any containers, and builds the matching
 * struct TypeCode. read, write and type() must list the nine members in one order, six wide
 * strings and three IDL longs, because the stream carries no field names. insert and extract wrap
 * the stream routines, pairing the data with the cached TypeCode.
 */
package oracle.conText.ctxw.ctxws;

public abstract class CtxwsPrefAttrHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  private static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }
  
  /**
   * Fills a fresh object in the exact field order that write uses; any change in order on one side
   * scrambles values on the other.
   */
  public static CtxwsPrefAttr read(org.omg.CORBA.portable.InputStream in) {
    CtxwsPrefAttr result = new CtxwsPrefAttr();
    result.attrName = in.read_wstring();
    result.attrValue = in.read_wstring();
    result.attrClass = in.read_wstring();
    result.attrType = in.read_wstring();
    // IDL long is 32 bits, matching the Java int fields attrMin, attrMax and attrID.
    result.attrMin = in.read_long();
    result.attrMax = in.read_long();
    result.attrDefault = in.read_wstring();
    result.attrDescr = in.read_wstring();
    result.attrID = in.read_long();
    return result;
  }
  
  public static void write(org.omg.CORBA.portable.OutputStream out, CtxwsPrefAttr s) {
    out.write_wstring(s.attrName);
    out.write_wstring(s.attrValue);
    out.write_wstring(s.attrClass);
    out.write_wstring(s.attrType);
    out.write_long(s.attrMin);
    out.write_long(s.attrMax);
    out.write_wstring(s.attrDefault);
    out.write_wstring(s.attrDescr);
    out.write_long(s.attrID);
  }
  
  public static void insert(org.omg.CORBA.Any any, CtxwsPrefAttr s) {
    // The struct is written to a scratch output stream, then read back into the Any together with
    // the struct TypeCode, so the Any carries both data and type.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out,s);
    any.read_value(out.create_input_stream(), type());
  }
  
  public static CtxwsPrefAttr extract(org.omg.CORBA.Any any) {
    // An Any holding any other type is refused with BAD_TYPECODE before a read is tried.
    if (!any.type().equal(type()))
		throw new org.omg.CORBA.BAD_TYPECODE();
    
    return read(any.create_input_stream());
  }
  
  public static org.omg.CORBA.TypeCode type() {
    // Built once on the first call and kept in _type; later calls return the same TypeCode.
    if (_type == null) {
      org.omg.CORBA.StructMember[] s = new org.omg.CORBA.StructMember[9];
      s[0] = new org.omg.CORBA.StructMember("attrName",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
      s[1] = new org.omg.CORBA.StructMember("attrValue",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
      s[2] = new org.omg.CORBA.StructMember("attrClass",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
      s[3] = new org.omg.CORBA.StructMember("attrType",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
      s[4] = new org.omg.CORBA.StructMember("attrMin",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
      s[5] = new org.omg.CORBA.StructMember("attrMax",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
      s[6] = new org.omg.CORBA.StructMember("attrDefault",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
      s[7] = new org.omg.CORBA.StructMember("attrDescr",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
      s[8] = new org.omg.CORBA.StructMember("attrID",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
      _type = _orb().create_struct_tc(id(), "CtxwsPrefAttr", s);
    }
    return _type;
  }
  
  public static String id() {
    return "IDL:oracle/conText/ctxw/ctxws/CtxwsPrefAttr:1.0";
  }
  
}
