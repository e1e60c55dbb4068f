/*
 * Holds a short count and an array of short column indexes, matching the struct that
 * HiddenColumnIndexesHelper marshals; its text form comes from that helper.
 */
package oracle.repapi.joint;

import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

//------------------------------------------------------------------------------
final public class HiddenColumnIndexes implements Serializable
{
  //----------------------------------------------------------------------------
  static final long serialVersionUID = 6980975539769765348L;
  //----------------------------------------------------------------------------
  public short numcols;
  public short[] idxcols;
  //----------------------------------------------------------------------------
  public HiddenColumnIndexes() { }
  //----------------------------------------------------------------------------
  public HiddenColumnIndexes(short numcols, short[] idxcols)
  {
    this.numcols = numcols;
    this.idxcols = idxcols;
  }
  //----------------------------------------------------------------------------
  public String toString()
  {
    // toString inserts this object into a new Any and returns the Any's text, so idxcols must be
    // non-null, since the helper's write reads its length.
    ORB orb = ORB.init();
    Any any = orb.create_any();
    HiddenColumnIndexesHelper.insert(any, this);
    return any.toString();
  }
  //----------------------------------------------------------------------------
}
