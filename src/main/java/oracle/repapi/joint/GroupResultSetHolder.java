package oracle.repapi.joint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//------------------------------------------------------------------------------
final public class GroupResultSetHolder implements Streamable
{
  //----------------------------------------------------------------------------
  public GroupResultSet value;
  //----------------------------------------------------------------------------
  public GroupResultSetHolder() { }
  //----------------------------------------------------------------------------
  public GroupResultSetHolder(GroupResultSet value) { this.value = value; }
  //----------------------------------------------------------------------------
  public TypeCode _type() { return GroupResultSetHelper.type(); }
  //----------------------------------------------------------------------------
  public void _write(OutputStream _out) { GroupResultSetHelper.write(_out, value); }
  //----------------------------------------------------------------------------
  public void _read(InputStream _in) { value = GroupResultSetHelper.read(_in); }
  //----------------------------------------------------------------------------
}
