/*
 * Converts HiddenColumnIndexes to and from CORBA streams and Any values. write emits numcols, then
 * the idxcols length as a long, then each index as a short. read consumes the same order and
 * allocates the array from that length. The struct TypeCode from type() lists the members in this
 * order and is kept in _type after the first call, and insert and extract pair it with write and
 * read.
 */
package oracle.repapi.joint;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//------------------------------------------------------------------------------
abstract public class HiddenColumnIndexesHelper
{
  //----------------------------------------------------------------------------
  private static TypeCode _type;
  //----------------------------------------------------------------------------
  private static ORB _orb() { return ORB.init(); }
  //----------------------------------------------------------------------------
  public static void insert(Any any, HiddenColumnIndexes val)
  {
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }
  //----------------------------------------------------------------------------
  public static HiddenColumnIndexes extract(Any any)
  {
    // Only an Any whose TypeCode equals this struct's is decoded; otherwise BAD_TYPECODE is
    // thrown.
    if (! any.type().equal(type())) throw new BAD_TYPECODE();
    return read(any.create_input_stream());
  }
  //----------------------------------------------------------------------------
  public static String id() { return "IDL:HiddenColumnIndexes:1.0"; }
  //----------------------------------------------------------------------------
  public static TypeCode type()
  {
    if (_type == null)
    {
      StructMember[] members = new StructMember[2];
      members[0] = new StructMember("numcols", _orb().get_primitive_tc(TCKind.tk_short), null);
      members[1] = new StructMember("idxcols", _orb().create_sequence_tc(0, _orb().get_primitive_tc(TCKind.tk_short)), null);
      _type = _orb().create_struct_tc(id(), "HiddenColumnIndexes", members);
    }
    return _type;
  }
  //----------------------------------------------------------------------------
  public static void write(OutputStream _out, HiddenColumnIndexes val)
  {
    _out.write_short(val.numcols);
    // numcols is not checked against the array length; for example numcols 5 with indexes {1, 3}
    // writes 5, then 2, then 1 and 3.
    _out.write_long(val.idxcols.length);
    for (int _i2 = 0; _i2 < val.idxcols.length; _i2++)
      _out.write_short(val.idxcols[_i2]);
  }
  //----------------------------------------------------------------------------
  public static HiddenColumnIndexes read(InputStream _in)
  {
    HiddenColumnIndexes val = new HiddenColumnIndexes();
    val.numcols = _in.read_short();
    int _len3 = _in.read_long();
    // The array is sized from the length read, so an empty sequence yields a zero-length array
    // rather than null.
    val.idxcols = new short[_len3];
    for (int _i3 = 0; _i3 < _len3; _i3++)
      val.idxcols[_i3] = _in.read_short();
    return val;
  }
  //----------------------------------------------------------------------------
}
