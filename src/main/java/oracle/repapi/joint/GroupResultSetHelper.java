/*
 * Marshals GroupResultSet values to and from CORBA streams and Any containers, using a struct
 * TypeCode that nests an unbounded sequence of ResultSet. write and read use one fixed field
 * order: groupid, numrslts, flg, seqno, then the sequence length and each element through
 * ResultSetHelper. That order must stay the same in both methods and in the member order of
 * type(). insert and extract are built on write and read, and type() builds its TypeCode on first
 * use and keeps it in _type.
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
abstract public class GroupResultSetHelper
{
  //----------------------------------------------------------------------------
  private static TypeCode _type;
  //----------------------------------------------------------------------------
  private static ORB _orb() { return ORB.init(); }
  //----------------------------------------------------------------------------
  public static void insert(Any any, GroupResultSet val)
  {
    OutputStream out = any.create_output_stream();
    write(out, val);
    // The bytes just written are read back into the Any together with this struct TypeCode, which
    // is what lets extract later pass its equality check.
    any.read_value(out.create_input_stream(), type());
  }
  //----------------------------------------------------------------------------
  public static GroupResultSet extract(Any any)
  {
    // The Any's TypeCode must equal this struct's; any other content is rejected with BAD_TYPECODE
    // before a byte is read.
    if (! any.type().equal(type())) throw new BAD_TYPECODE();
    return read(any.create_input_stream());
  }
  //----------------------------------------------------------------------------
  public static String id() { return "IDL:GroupResultSet:1.0"; }
  //----------------------------------------------------------------------------
  public static TypeCode type()
  {
    if (_type == null)
    {
      StructMember[] members = new StructMember[5];
      members[0] = new StructMember("groupid", _orb().get_primitive_tc(TCKind.tk_long), null);
      members[1] = new StructMember("numrslts", _orb().get_primitive_tc(TCKind.tk_short), null);
      members[2] = new StructMember("flg", _orb().get_primitive_tc(TCKind.tk_short), null);
      members[3] = new StructMember("seqno", _orb().get_primitive_tc(TCKind.tk_short), null);
      // Bound 0 makes the sequence unbounded, and its element TypeCode comes from ResultSetHelper,
      // so building this struct also builds that one.
      members[4] = new StructMember("rsltsets", _orb().create_sequence_tc(0, ResultSetHelper.type()), null);
      _type = _orb().create_struct_tc(id(), "GroupResultSet", members);
    }
    return _type;
  }
  //----------------------------------------------------------------------------
  public static void write(OutputStream _out, GroupResultSet val)
  {
    _out.write_long(val.groupid);
    _out.write_short(val.numrslts);
    _out.write_short(val.flg);
    _out.write_short(val.seqno);
    // numrslts is written as given and never compared with the array length; this length is what
    // read uses to size the array, e.g. two result sets write 2 and then two ResultSetHelper
    // encodings.
    _out.write_long(val.rsltsets.length);
    for (int _i2 = 0; _i2 < val.rsltsets.length; _i2++)
      ResultSetHelper.write(_out, val.rsltsets[_i2]);
  }
  //----------------------------------------------------------------------------
  public static GroupResultSet read(InputStream _in)
  {
    GroupResultSet val = new GroupResultSet();
    val.groupid = _in.read_long();
    val.numrslts = _in.read_short();
    val.flg = _in.read_short();
    val.seqno = _in.read_short();
    int _len3 = _in.read_long();
    val.rsltsets = new ResultSet[_len3];
    for (int _i3 = 0; _i3 < _len3; _i3++)
      val.rsltsets[_i3] = ResultSetHelper.read(_in);
    return val;
  }
  //----------------------------------------------------------------------------
}
