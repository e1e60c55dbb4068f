/*
 * Holds a group's name, id, overwrite flag, snapshot count, flags and Snapshot array, the fields
 * RefreshGroupHelper marshals; toString renders it through a CORBA Any.
 */
package oracle.repapi.joint;

import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

//------------------------------------------------------------------------------
final public class RefreshGroup implements Serializable
{
  static final long serialVersionUID = -1580153929678477581L;
  /**
   * A static constant, so it is not among the struct members that RefreshGroupHelper writes.
   */
  public static final byte END_OF_STREAM = 1;

  public String grpname;
  public int grpid;
  public boolean overwrite;
  public short numsnaps;
  public short flg;
  public Snapshot[] snaps;
  public RefreshGroup() { }
  public RefreshGroup(String grpname, int grpid, boolean overwrite, short numsnaps, short flg, Snapshot[] snaps)
  {
    this.grpname = grpname;
    this.grpid = grpid;
    this.overwrite = overwrite;
    this.numsnaps = numsnaps;
    this.flg = flg;
    this.snaps = snaps;
  }
  public String toString()
  {
    ORB orb = ORB.init();
    Any any = orb.create_any();
    RefreshGroupHelper.insert(any, this);
    return any.toString();
  }
}
