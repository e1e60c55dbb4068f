package oracle.repapi.joint;

import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

/**
 * Using this
 * class, snapshot data is retrieved and packaged
 * into a structure of this class.
 */

public final class ResultSet implements Serializable {

	/**
	 * Fixed serial version; changing it stops previously serialized instances from being
	 * deserialized.
	 */
	static final long serialVersionUID = 8950661324479353886L;

	// Bit definitions of flags
	public static final int LOB_FOLLOWS = 0x0001;
	/**
	 * Each flag is a single bit, so flags are combined with | and tested with &.
	 */
	public static final int DELETE = 0x0002;
	public static final int INSERT = 0x0004;
	public static final int UPSERT = 0x0008; 
	public static final int MULTI_MSG = 0x0010;
	public static final int LAST_IN_MSG = 0x0020; 
	public static final int INNER_TABLE = 0x0040;
	public static final int OUTER_TABLE = 0x0080;
	public static final int FAST_REFRESH = 0x0100;
	public static final int COMPLETE_REFRESH = 0x0200;
	public static final int DEFERRED_TRAN = 0x0400;
	public static final int ERROR_TRAN = 0x0800;
	public static final int RE_PUSH_TRAN = 0x1000;
	/** indicates column lengths are normalized **/
	public static final int COL_LEN_NORMALIZED = 0x2000;

	/**
	 * snapshot id
	 */
	public int snapid;
	/**
	 * transaction id
	 */
	public int tranid;
	/**
	 * result set flags.
	 * Valid flags are defined above.
	 */
	public int flags;
	/**
	 * number of rows in the buf field
	 */ 
	public short numrows; 
	/**
	 * an array containing the sizes of rows in this result set buffer
	 */
	public int []rowlen;
	/**
	 * A value object of class ColumnDelineator. Used for storing sizes
	 * and offsets of columns and LOB data.
	 */
	public ColumnDelineator cold;
	/**
	 * size of the buf field in bytes
	 */
	public int siz;
	/**
	 * contains the snapshot data in bytes
	 */
	public byte []buf; 

	/**
	 * An array of Any values
	 */
	public Any xtensions[];

	/**
	 * Empty constructor
	 */
	public ResultSet() {
	}

	/**
	 * This function constructs a ResultSet.
	 * @param snapid snapshot id
	 * @param tranid transaction id
	 * @param flags result set option flags
	 * @param numrows number of rows in this result set
	 * @param rowlen an array containing sizes of rows in this result set
	 * @param cold column delineator
	 * @param siz size of the message buffer
	 * @param buf message buffer
	 * @param xtensions An array of objects as Any's
	 */

	public ResultSet(int snapid, int tranid, int flags, short numrows, 
				     int []rowlen, ColumnDelineator cold, int siz, 
			         byte []buf, Any xtensions[]) {
		// Arrays are kept by reference, not copied, so later changes by the caller show through.
		this.snapid = snapid;
		this.tranid = tranid;
		this.flags = flags;
		this.numrows = numrows;
		this.rowlen = rowlen;
		this.cold = cold;
		this.siz = siz;
		this.buf = buf;
		this.xtensions = xtensions;
	}

	/**
	 * Overrides java.lang.Object.toString()
	 */
	public String toString() {
		// Marshals through a CORBA Any. ResultSetHelper.write takes the lengths of rowlen, buf and
		// xtensions, so an instance from the empty constructor fails here until those are set.
		Any any = ORB.init().create_any();
		ResultSetHelper.insert(any, this);
		return any.toString();
	}

}
