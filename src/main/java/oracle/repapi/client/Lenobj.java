package oracle.repapi.client;

// LengthObject since want to return more than just retbyte
// used by GetLength
final public class Lenobj
{
  /**
   * Argument order is offset, lenbytes, colbytes, not the field order.
   */
  public Lenobj(int o,long lb, long cb)
  { offset = o;  lenbytes = lb; colbytes = cb; } //constructor

  public int		offset;
  public long		lenbytes;
  public long		colbytes;
}
