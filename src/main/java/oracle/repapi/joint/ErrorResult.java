/*
 * Serializable record of a string array followed by three ints, a short and a byte, all public;
 * ErrorResultHelper marshals the fields in that order.
 */
package oracle.repapi.joint;

public final class ErrorResult
	implements java.io.Serializable
{
	static final long serialVersionUID = 7302354153515047415L;

	// constants
	public final static byte OP_CREATE_RGRP = 1;
	/**
	 * The OP values are distinct bits (1, 2, 4, 8), so they can be OR-ed; for example
	 * OP_REFRESH|OP_PUSH is 12.
	 */
	public final static byte OP_DROP_RGRP   = 2;
	public final static byte OP_REFRESH     = 4;
	public final static byte OP_PUSH        = 8;

	// data members
	public java.lang.String[] stk;
	public int grid;
	public int snid;
	public int trid;
	public short sqno;
	public byte opid;

	// constructors
	public ErrorResult ()
	{
	}

	public ErrorResult
	(
		java.lang.String[] _stk,
		int _grid,
		int _snid,
		int _trid,
		short _sqno,
		byte _opid
	)
	{
		stk = _stk;
		grid = _grid;
		snid = _snid;
		trid = _trid;
		sqno = _sqno;
		opid = _opid;
	}

	public String toString()
	{
		// stk must be non-null here, because the helper's write reads stk.length.
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
		ErrorResultHelper.insert(any, this);
		return any.toString();
	}
}
