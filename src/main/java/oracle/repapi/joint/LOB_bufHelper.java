/*
 * Marshals raw byte arrays as an aliased unbounded sequence of octets for streams and Any values.
 * write and read share one layout: a long length followed by that many octets. type() builds the
 * alias TypeCode once and keeps it in _type, and insert and extract combine it with write and
 * read.
 */
package oracle.repapi.joint;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//------------------------------------------------------------------------------
abstract public class LOB_bufHelper
{
  //----------------------------------------------------------------------------
  private static TypeCode _type;
  //----------------------------------------------------------------------------
  private static ORB _orb() { return ORB.init(); }
  //----------------------------------------------------------------------------
  public static void insert(Any any, byte[] val)
  {
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }
  //----------------------------------------------------------------------------
  public static byte[] extract(Any any)
  {
    if (! any.type().equal(type())) throw new BAD_TYPECODE();
    return read(any.create_input_stream());
  }
  //----------------------------------------------------------------------------
  public static String id() { return "IDL:LOB_buf:1.0"; }
  //----------------------------------------------------------------------------
  public static TypeCode type()
  {
    if (_type == null)
    {
      TypeCode original_type = _orb().create_sequence_tc(0, _orb().get_primitive_tc(TCKind.tk_octet));
      // Wraps the unbounded octet sequence in an alias carrying this class's repository id and the
      // name LOB_buf.
      _type = _orb().create_alias_tc(id(), "LOB_buf", original_type);
    }
    return _type;
  }
  //----------------------------------------------------------------------------
  public static void write(OutputStream _out, byte[] val)
  {
    _out.write_long(val.length);
    // The bytes go out as one block after the length; a 3-byte array writes 3 and then those 3
    // octets, and an empty array writes only 0.
    _out.write_octet_array(val, 0, val.length);
  }
  //----------------------------------------------------------------------------
  public static byte[] read(InputStream _in)
  {
    byte[] val;
    int _len1 = _in.read_long();
    val = new byte[_len1];
    // Reads exactly the announced count into the newly allocated array, which is returned even
    // when empty.
    _in.read_octet_array(val, 0, _len1);
    return val;
  }
  //----------------------------------------------------------------------------
}
