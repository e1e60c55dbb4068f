/*
 * Serializable record of a byte-array name, a short count and a short array, marshalled by
 * ColumnGroupHelper in that order.
 */
package oracle.repapi.joint;

public final class ColumnGroup
	implements java.io.Serializable
{
	static final long serialVersionUID = -4653103497393527548L;

	// data members
	public byte[] grpname;
	public short numcols;
	public short[] grpcols;

	// constructors
	public ColumnGroup ()
	{
	}

	public ColumnGroup
	(
		byte[] _grpname,
		short _numcols,
		short[] _grpcols
	)
	{
		grpname = _grpname;
		// numcols is kept and sent apart from grpcols.length; nothing here makes them agree.
		numcols = _numcols;
		grpcols = _grpcols;
	}

	public String toString()
	{
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
		ColumnGroupHelper.insert(any, this);
		return any.toString();
	}
}
