/*
 * Serializable record of four public arrays, which ColumnDelineatorHelper marshals as
 * length-prefixed sequences in field order.
 */
package oracle.repapi.joint;

public final class ColumnDelineator
	implements java.io.Serializable
{
	static final long serialVersionUID = -6982123872511963839L;

	// constants
	public final static short LOB_PIECEWISE  = 1;
	/**
	 * The flag values are distinct bits, so they can be OR-ed together.
	 */
	public final static short LOB_NULL       = 2;
	public final static short LOB_NEW        = 4;

	// data members
	public short[] lobflg;
	public short[] pos;
	public long[] lob_offset;
	public byte[] len;

	// constructors
	public ColumnDelineator ()
	{
	}

	public ColumnDelineator
	(
		short[] _lobflg,
		short[] _pos,
		long[] _lob_offset,
		byte[] _len
	)
	{
		lobflg = _lobflg;
		pos = _pos;
		lob_offset = _lob_offset;
		len = _len;
	}

	public String toString()
	{
		// All four arrays must be non-null here, since the helper's write reads each one's length.
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
		ColumnDelineatorHelper.insert(any, this);
		return any.toString();
	}
}
