/*
 * Serializable record of a group id, three shorts and an array of ResultSet values, with public
 * fields and no validation.
 */
package oracle.repapi.joint;

public final class GroupResultSet
	implements java.io.Serializable
{
	// constants
	public final static byte END_OF_STREAM = 1;

	static final long serialVersionUID = 7773755066917876865L;

	// data members
	public int groupid;
	public short numrslts;
	public short flg;
	public short seqno;
	public ResultSet[] rsltsets;

	// constructors
	public GroupResultSet ()
	{
	}

	public GroupResultSet
	(
		int _groupid,
		short _numrslts,
		short _flg,
		short _seqno,
		ResultSet[] _rsltsets
	)
	{
		groupid = _groupid;
		numrslts = _numrslts;
		flg = _flg;
		seqno = _seqno;
		rsltsets = _rsltsets;
	}

	public String toString()
	{
		// The text comes from inserting this record into a fresh Any through GroupResultSetHelper
		// and printing that Any.
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
		GroupResultSetHelper.insert(any, this);
		return any.toString();
	}
}
