package oracle.repapi.joint;

import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

/**
 * The class contains snapshot definition and optimization information
 */ 
public final class Snapshot implements Serializable {

	/**
	 * Fixed serial version; changing it stops previously serialized instances from being
	 * deserialized.
	 */
	static final long serialVersionUID = 1205710097155665739L;
	/**
	 * Distinct single bits, so they can be combined and tested with &.
	 */
	public static final byte READ_ONLY = (byte)(0x01);
	public static final byte UPDATABLE = (byte)(0x02);
	public static final byte COMPLEX = (byte)(0x04);

	/**
	 * the name of snapshot 
	 */
	public String snapname;
	/**
	 * the name of master schema
	 */
	public String schemaname; 
	/**
	 * the snapshot type
	 */
	public short flag; 
	/**
	 * the master db snapshot id
	 */
	public int snapid; 
	/**
	 * the number of columns in this snapshot
	 */
	public short numcols; 
	/**
	 * the array of meta data information of columns
	 */
	public ColumnDescriptor[] snapcols;
	/**
	 * the number of user defined column groups in this snapshot
	 */
	public short numcgrp;
	/**
	 * a value array of column group information
	 */
	public ColumnGroup[] snapcgrp; 
	/**
	 * the number of hidden index (or multi-column group) columns in this snapshot 
	 */
	public short numidx; 
	/**
	 * the hidden index array
	 */
	public HiddenColumnIndexes[] hididx; 
	/**
	 * primary key columns
	 */
	public short[] pkcols; 

	/**
	 * Empty constructor
	 */
	public Snapshot() {
	}

	/**
	 * This function constructs a Snapshot .
	 * @param snapname the name of snapshot
	 * @param schemaname the name of master schema 
	 * @param flag snapshot type
	 * @param snapid the master db snapshot id
	 * @param numcols the number of columns in this snapshot
	 * @param snapcols the array of meta data information of columns
	 * @param numcgrp the number of user defined column groups in this snapshot
	 * @param snapcgrp a value array of column group information
	 * @param numidx the number of hidden index (or multi-column group) columns in this snapshot 
	 * @param hididx the hidden index array
	 * @param pkcols primary key columns
	 */
	public Snapshot( String snapname, 
				   String schemaname, 
				   short flag, 
				   int snapid, 
				   short numcols, 
				   ColumnDescriptor[] snapcols,
				   short numcgrp,
				   ColumnGroup[] snapcgrp,
				   short numidx,
				   HiddenColumnIndexes[] hididx,
				   short[] pkcols ) {
		// Counts are stored apart from the arrays; nothing here checks that numcols, numcgrp or
		// numidx match the array lengths.
		this.snapname = snapname;
		this.schemaname = schemaname;
		this.flag = flag;
		this.snapid = snapid;
		this.numcols = numcols;
		this.snapcols = snapcols;
		this.numcgrp = numcgrp;
		this.snapcgrp = snapcgrp;
		this.numidx = numidx;
		this.hididx = hididx;
		this.pkcols = pkcols;
	}

	/**
	 * Overrides java.lang.Object.toString()
	 */
	public String toString() {
		
		// Marshals through a CORBA Any. SnapshotHelper.write takes the length of every array, so
		// all four must be non-null.
		Any any = ORB.init().create_any();
		SnapshotHelper.insert(any, this);
		return any.toString();
	}

}
