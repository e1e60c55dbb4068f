package oracle.repapi.joint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//------------------------------------------------------------------------------
final public class RefreshGroupHolder implements Streamable
{
  //----------------------------------------------------------------------------
  public RefreshGroup value;
  //----------------------------------------------------------------------------
  public RefreshGroupHolder() { }
  //----------------------------------------------------------------------------
  public RefreshGroupHolder(RefreshGroup value) { this.value = value; }
  //----------------------------------------------------------------------------
  public TypeCode _type() { return RefreshGroupHelper.type(); }
  //----------------------------------------------------------------------------
  public void _write(OutputStream _out) { RefreshGroupHelper.write(_out, value); }
  //----------------------------------------------------------------------------
  public void _read(InputStream _in) { value = RefreshGroupHelper.read(_in); }
}
