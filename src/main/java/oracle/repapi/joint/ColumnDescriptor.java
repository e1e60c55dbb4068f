/*
 * Serializable record whose public fields ColumnDescriptorHelper marshals in declaration order:
 * cnm as a length-prefixed octet sequence, then dty, siz, flg, pre, sca and bpr as fixed-size
 * values.
 */
package oracle.repapi.joint;

public final class ColumnDescriptor
	implements java.io.Serializable
{
	static final long serialVersionUID = -2913701219688467776L;

	// constants
	public final static byte DTYCHR         = 1;
	public final static byte DTYNUM         = 2;
	public final static byte DTYINT         = 3;
	public final static byte DTYDAT         = 12;
	public final static byte DTYBIN         = 23;
	public final static byte DTYLBI         = 24;
	public final static byte DTYB2          = 28;
	public final static byte DTYAFC         = 96;
	public final static byte DTYCLOB        = 112;
	public final static byte DTYBLOB        = 113;

	/**
	 * PK to DCMP are distinct powers of two from 1 to 32, so they combine with OR; for example
	 * PK|CMP is 9.
	 */
	public final static short PK            = 1;
	public final static short HDC           = 2;
	public final static short SND           = 4;
	public final static short CMP           = 8;
	public final static short DSND          = 16;
	public final static short DCMP          = 32;

	// data members
	public byte[] cnm;
	/**
	 * Marshalled as a single octet, so any byte value passes, including codes not among the DTY
	 * constants.
	 */
	public byte dty;
	public int siz;
	public short flg;
	public byte pre;
	public byte sca;
	public byte bpr;

	// constructors
	public ColumnDescriptor ()
	{
	}

	public ColumnDescriptor
	(
		byte[] _cnm,
		byte _dty,
		int _siz,
		short _flg,
		byte _pre,
		byte _sca,
		byte _bpr
	)
	{
		cnm = _cnm;
		dty = _dty;
		siz = _siz;
		flg = _flg;
		pre = _pre;
		sca = _sca;
		bpr = _bpr;
	}

	public String toString()
	{
		// cnm must be non-null here, since the helper's write reads its length.
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
		ColumnDescriptorHelper.insert(any, this);
		return any.toString();
	}
}
