package oracle.repapi.joint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//------------------------------------------------------------------------------
final public class HiddenColumnIndexesHolder implements Streamable
{
  //----------------------------------------------------------------------------
  public HiddenColumnIndexes value;
  //----------------------------------------------------------------------------
  public HiddenColumnIndexesHolder() { }
  //----------------------------------------------------------------------------
  public HiddenColumnIndexesHolder(HiddenColumnIndexes value) { this.value = value; }
  //----------------------------------------------------------------------------
  public TypeCode _type() { return HiddenColumnIndexesHelper.type(); }
  //----------------------------------------------------------------------------
  public void _write(OutputStream _out) { HiddenColumnIndexesHelper.write(_out, value); }
  //----------------------------------------------------------------------------
  public void _read(InputStream _in) { value = HiddenColumnIndexesHelper.read(_in); }
  //----------------------------------------------------------------------------
}
