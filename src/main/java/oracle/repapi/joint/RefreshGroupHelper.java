/*
 * Moves RefreshGroup values between CORBA streams and Any containers. write sends grpname as a
 * wide string, grpid as a long, overwrite as a boolean, and numsnaps and flg as shorts. It then
 * sends the snaps length and each Snapshot through SnapshotHelper, and read takes them back in
 * that order. type() keeps in _type a struct TypeCode whose six members follow the same order, and
 * insert and extract pair it with write and read.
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
abstract public class RefreshGroupHelper
{
  //----------------------------------------------------------------------------
  private static TypeCode _type;
  //----------------------------------------------------------------------------
  private static ORB _orb() { return ORB.init(); }
  //----------------------------------------------------------------------------
  public static void insert(Any any, RefreshGroup val)
  {
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }
  //----------------------------------------------------------------------------
  public static RefreshGroup extract(Any any)
  {
    // Rejects with BAD_TYPECODE any Any whose TypeCode is not equal to this struct's, before
    // reading anything.
    if (! any.type().equal(type())) throw new BAD_TYPECODE();
    return read(any.create_input_stream());
  }
  //----------------------------------------------------------------------------
  public static String id() { return "IDL:RefreshGroup:1.0"; }
  //----------------------------------------------------------------------------
  public static TypeCode type()
  {
    if (_type == null)
    {
      StructMember[] members = new StructMember[6];
      members[0] = new StructMember("grpname", _orb().get_primitive_tc(TCKind.tk_wstring), null);
      members[1] = new StructMember("grpid", _orb().get_primitive_tc(TCKind.tk_long), null);
      members[2] = new StructMember("overwrite", _orb().get_primitive_tc(TCKind.tk_boolean), null);
      members[3] = new StructMember("numsnaps", _orb().get_primitive_tc(TCKind.tk_short), null);
      members[4] = new StructMember("flg", _orb().get_primitive_tc(TCKind.tk_short), null);
      // An unbounded sequence whose element TypeCode comes from SnapshotHelper, so building this
      // TypeCode also builds that one.
      members[5] = new StructMember("snaps", _orb().create_sequence_tc(0, SnapshotHelper.type()), null);
      _type = _orb().create_struct_tc(id(), "RefreshGroup", members);
    }
    return _type;
  }
  //----------------------------------------------------------------------------
  public static void write(OutputStream _out, RefreshGroup val)
  {
    _out.write_wstring(val.grpname);
    _out.write_long(val.grpid);
    _out.write_boolean(val.overwrite);
    _out.write_short(val.numsnaps);
    _out.write_short(val.flg);
    // The count written here is the array's length, not numsnaps, and both go out: numsnaps 4 with
    // two snapshots writes 4 and later 2, and read sizes the array from the 2.
    _out.write_long(val.snaps.length);
    for (int _i2 = 0; _i2 < val.snaps.length; _i2++)
      SnapshotHelper.write(_out, val.snaps[_i2]);
  }
  //----------------------------------------------------------------------------
  public static RefreshGroup read(InputStream _in)
  {
    RefreshGroup val = new RefreshGroup();
    val.grpname = _in.read_wstring();
    val.grpid = _in.read_long();
    val.overwrite = _in.read_boolean();
    val.numsnaps = _in.read_short();
    val.flg = _in.read_short();
    int _len3 = _in.read_long();
    // The array is sized from the length just read, so a zero count gives an empty array.
    val.snaps = new Snapshot[_len3];
    for (int _i3 = 0; _i3 < _len3; _i3++)
      val.snaps[_i3] = SnapshotHelper.read(_in);
    return val;
  }
  //----------------------------------------------------------------------------
}
