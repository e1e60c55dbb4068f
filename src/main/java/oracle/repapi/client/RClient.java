/*
 * Receives callbacks through the _RCImplBase base class and, for most of them, records the
 * argument by serializing it to disk, with some also printing its fields to standard output. Both
 * constructors write the static dirpath, so the most recently built instance decides where every
 * instance writes. SerializeAppend appends to RClient.ser inside dirpath, or to dirpath itself
 * when it is not a directory; SerializeIt writes a fresh numbered file per call. Methods that
 * return a value return a fixed 1 that does not depend on their input.
 */
package oracle.repapi.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import oracle.repapi.clientstub._RCImplBase;
import oracle.repapi.joint.ColumnDelineator;
import oracle.repapi.joint.ErrorResult;
import oracle.repapi.joint.GroupResultSet;
import oracle.repapi.joint.RefreshGroup;
import oracle.repapi.joint.ResultSet;

import org.omg.CORBA.ShortHolder;

public class RClient extends _RCImplBase
{
  // Received contents are serialized to dirpath
static int fileno =0;
/**
 * Shared by all instances and overwritten by each constructor; both serializers resolve their
 * target against it.
 */
static String dirpath;
//============================================

public RClient(){
	super();
	// String.valueOf turns a missing user.home into the text "null". The directory is not created
	// here; when it does not exist, SerializeAppend uses the path itself as the file name.
	dirpath = new StringBuffer(String.valueOf(System.getProperty("user.home"))).append("/JAVA/").toString();
}

//============================================
public RClient(String pathname){
	super();
	// pathname may name a directory or, for SerializeAppend, a single file to append to.
	dirpath = pathname;
}
   /**
    * Being static synchronized, this locks on the class, so it and SerializeIt never write at the
    * same time and fileno updates do not interleave.
    */
   public static synchronized void SerializeAppend(Object theObject) {
     try {
       File target = new File(dirpath);
       if (target.isDirectory()) {
         target = new File(target, "RClient.ser");
       }
       // Append mode keeps earlier records; each call builds a new ObjectOutputStream, which
       // writes its own stream header before the object, so the file holds one header per record.
       FileOutputStream f = new FileOutputStream(target, true);

       ObjectOutputStream out = new ObjectOutputStream(f);

       out.writeObject( theObject);
       out.flush();
       out.close();
	System.out.println(new StringBuffer("Done serializing. To file: ").append(target).toString());
     }
     catch ( Exception e ) {
	// Failures are printed, not thrown, so the callback methods return normally even when nothing
	// was written.
	System.out.println("Error in serializing object");
     	e.printStackTrace();
     }
   } 

  public static synchronized void SerializeIt(Object theObject, String tmpfname) {
     try {
       // The name is tmpfname followed by the current counter, so tmpfname "rows" gives rows0 and
       // then rows1; an existing file is overwritten, not appended to.
       File fname = new File(dirpath, new StringBuffer(String.valueOf(tmpfname)).append(fileno).toString());

       FileOutputStream f = new FileOutputStream(fname);

       ObjectOutputStream out = new ObjectOutputStream(f);

       out.writeObject( theObject);
       out.flush();
       out.close();
	System.out.println(new StringBuffer("Done serializing. To file: ").append(fname).toString());
	// Incremented only after a successful write, so a failed call leaves the next call reusing the
	// same name.
	fileno++;
     }
     catch ( Exception e ) {
	System.out.println("Error in serializing object");
     	e.printStackTrace();
     }
   } 
   // void return
   public void ack(int tranid,int suc_ind){
   } 

   // int return with no argument
   public int datasize(){
     // Returns a fixed 1 regardless of any size passed to datasize(int), which stores nothing.
     int sz_row = 1;
     return sz_row;
   }

   public void datasize(int DataSize){
   }

   // No return but has one argument.
   public void error(ErrorResult errdata){
	// Error records go to the same append file as every other callback, interleaved in arrival
	// order.
	SerializeAppend(errdata);
   }

   public int instantiate(RefreshGroup grp_metadata){
	SerializeAppend(grp_metadata);
     	return 1;
   }

   /**
    * The loops run to the stored counts numsnaps, numcols, numcgrp and numidx, so each count must
    * not exceed the length of its array.
    */
   public void instantiate_req(RefreshGroup grp_metadata, int requestNumber){

	System.out.println("JAVA -- printing grp_metadata:");
	System.out.println(grp_metadata);
	System.out.println(new StringBuffer("request number ").append(requestNumber).toString());
	System.out.println(new StringBuffer("grpname: ").append(grp_metadata.grpname).toString());
	System.out.println(new StringBuffer("grpid: ").append(grp_metadata.grpid).toString());
	System.out.println(new StringBuffer("overwrite: ").append(grp_metadata.overwrite).toString());
	System.out.println(new StringBuffer("flg: ").append(grp_metadata.flg).toString());
	System.out.println(new StringBuffer("numsnaps: ").append(grp_metadata.numsnaps).toString());
	System.out.println("SNAPSHOT METADATA: ");
	for(int i = 0; i < grp_metadata.numsnaps; i++) {
		System.out.print(new StringBuffer("snapname: ").append(grp_metadata.snaps[i].snapname).toString());
		// newline will not be printed
		System.out.println(new StringBuffer("flag: ").append(grp_metadata.snaps[i].flag).toString());
		System.out.println(new StringBuffer("snapid: ").append(grp_metadata.snaps[i].snapid).toString());
		System.out.println(new StringBuffer("numcols: ").append(grp_metadata.snaps[i].numcols).toString());
		System.out.println("COLUMN METADATA: ");
		for(int j = 0; j < grp_metadata.snaps[i].numcols; j++) {
			// cnm bytes are cast to char one at a time, with no charset decoding, and run onto the
			// same line as the length text and the dty value.
			System.out.print("cnm: ");
			System.out.print(new StringBuffer("cnm.length: ").append(grp_metadata.snaps[i].snapcols[j].cnm.length).toString());
			for(int k = 0; k < grp_metadata.snaps[i].snapcols[j].cnm.length; k++) {
				System.out.print((char)(grp_metadata.snaps[i].snapcols[j].cnm[k]));
			}
			System.out.println(new StringBuffer("dty: ").append(grp_metadata.snaps[i].snapcols[j].dty).toString());
			System.out.println(new StringBuffer("siz: ").append(grp_metadata.snaps[i].snapcols[j].siz).toString());
			System.out.println(new StringBuffer("flg: ").append(grp_metadata.snaps[i].snapcols[j].flg).toString());
			System.out.println(new StringBuffer("pre: ").append(grp_metadata.snaps[i].snapcols[j].pre).toString());
			System.out.println(new StringBuffer("sca: ").append(grp_metadata.snaps[i].snapcols[j].sca).toString());
			System.out.println(new StringBuffer("bpr: ").append(grp_metadata.snaps[i].snapcols[j].bpr).toString());
		}
		System.out.println(new StringBuffer("numcgrp: ").append(grp_metadata.snaps[i].numcgrp).toString());
		System.out.println("COLUMN GROUP METADATA: ");
		for(int j = 0; j < grp_metadata.snaps[i].numcgrp; j++) {
			System.out.print("grpname: ");
			System.out.print(new StringBuffer("grpname.length: ").append(grp_metadata.snaps[i].snapcgrp[j].grpname.length).toString());
			for(int k = 0; k < grp_metadata.snaps[i].snapcgrp[j].grpname.length; k++) {
				System.out.print((char)(grp_metadata.snaps[i].snapcgrp[j].grpname[k]));
			}
			System.out.println(new StringBuffer("numcols: ").append(grp_metadata.snaps[i].snapcgrp[j].numcols).toString());
			for(int k = 0; k < grp_metadata.snaps[i].snapcgrp[j].numcols; k++) {
				// Column indexes print with no separator between them.
				System.out.print(grp_metadata.snaps[i].snapcgrp[j].grpcols[k]);
			}
		}
		System.out.println(new StringBuffer("numidx: ").append(grp_metadata.snaps[i].numidx).toString());
		System.out.println("HIDDEN COLUMN INDEX METADATA: ");
		for(int j = 0; j < grp_metadata.snaps[i].numidx; j++) {
			System.out.println(new StringBuffer("numcols: ").append(grp_metadata.snaps[i].hididx[j].numcols).toString());
			for(int k = 0; k < grp_metadata.snaps[i].hididx[j].numcols; k++) {
				System.out.print(grp_metadata.snaps[i].hididx[j].idxcols[k]);
			}
		}
	}
 	System.out.flush();
	// Serialization comes only after printing, so an exception while printing skips it.
	SerializeAppend(grp_metadata);
   }	

   public int refresh(boolean ref_data, GroupResultSet rowdata, ShortHolder rseqno){

	// rseqno is read but never changed, and it must be non-null for the print below.
	SerializeAppend(rowdata);
	// test rseqno
	System.out.println(new StringBuffer("refresh.rseqno: ").append(rseqno.value).toString());
	System.out.flush();
	return 1;
   }	

   public void refresh_req(GroupResultSet rowdata, int requestNumber){

	// Unlike instantiate_req, the record is written before printing, so it is kept even if
	// printing fails.
	SerializeAppend(rowdata);

	System.out.println("Printing Group Result Set Metadata:");
	System.out.println(new StringBuffer("groupid: ").append(rowdata.groupid).toString());
	System.out.println(new StringBuffer("flag: ").append(rowdata.flg).toString());
	System.out.println(new StringBuffer("Num resultsets: ").append(rowdata.numrslts).toString());
	System.out.println(new StringBuffer("request number ").append(requestNumber).toString());
	for(int i = 0; i < rowdata.numrslts; i++){
		System.out.println("===============================================");
		System.out.println(new StringBuffer("result set id: ").append(i).toString());
		System.out.println(new StringBuffer("  snapid: ").append(rowdata.rsltsets[i].snapid).toString());
		System.out.println(new StringBuffer("  flag: ").append(rowdata.rsltsets[i].flags).toString());
		System.out.println(new StringBuffer("  numrows: ").append(rowdata.rsltsets[i].numrows).toString());
		System.out.print("  rowlens: ");
		// rowlen is read only up to numrows, while cold.pos, cold.len and buf are printed to their
		// full array lengths.
		for(int j = 0; j < rowdata.rsltsets[i].numrows; j++){
			System.out.print(new StringBuffer(" ").append(rowdata.rsltsets[i].rowlen[j]).toString());
		}
		System.out.println(" "); 
		System.out.println(new StringBuffer("  Size: ").append(rowdata.rsltsets[i].siz).toString());
		System.out.println("  ---------------------------------------------");
		System.out.println("  ColumnDelineator");
		System.out.print("    pos:");
		for(int j = 0; j < rowdata.rsltsets[i].cold.pos.length; j++){
			System.out.print(new StringBuffer(" ").append(rowdata.rsltsets[i].cold.pos[j]).toString());
		}
		System.out.println(" "); 
		System.out.print("    len:");
		for(int j = 0; j < rowdata.rsltsets[i].cold.len.length; j++){
			System.out.print(new StringBuffer(" ").append(rowdata.rsltsets[i].cold.len[j]).toString());
		}
		System.out.println(" "); 
		System.out.println("  ---------------------------------------------");
		System.out.print(" result set data:");
		for(int j = 0; j < rowdata.rsltsets[i].buf.length; j++) {
			System.out.print(new StringBuffer(" ").append(rowdata.rsltsets[i].buf[j]).toString());
		}	
		System.out.println("===============================================");
	}
   }

   public byte refresh_req_result(ResultSet rowdata){
	SerializeAppend(rowdata);
	return (byte)1;
   }
   
   // method for lobs
   public void send_lob_req(byte []big_buf, int requestNumber){
	// Note: contents should not be printed
	SerializeAppend(big_buf);
   }

   // method for char lobs
   public void send_lob_req_c(byte []big_buf, ColumnDelineator cold, int requestNumber){
	// Note: contents should not be printed
	SerializeAppend(big_buf);
	// The buffer and its ColumnDelineator are appended as two separate records, buffer first.
	SerializeAppend(cold);
   }
}
