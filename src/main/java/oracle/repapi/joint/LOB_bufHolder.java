package oracle.repapi.joint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//------------------------------------------------------------------------------
final public class LOB_bufHolder implements Streamable
{
  //----------------------------------------------------------------------------
  public byte[] value;
  //----------------------------------------------------------------------------
  public LOB_bufHolder() { }
  //----------------------------------------------------------------------------
  public LOB_bufHolder(byte[] value) { this.value = value; }
  //----------------------------------------------------------------------------
  public TypeCode _type() { return LOB_bufHelper.type(); }
  //----------------------------------------------------------------------------
  public void _write(OutputStream _out) { LOB_bufHelper.write(_out, value); }
  //----------------------------------------------------------------------------
  public void _read(InputStream _in) { value = LOB_bufHelper.read(_in); }
  //----------------------------------------------------------------------------
}
