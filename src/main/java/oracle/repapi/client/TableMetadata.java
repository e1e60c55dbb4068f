/*
 * Holds one table's name, schema, column descriptors, column groups, hidden column indexes and
 * primary-key column list as public fields, with array counts stored beside the arrays; the
 * constructors only assign fields and check nothing.
 */
package oracle.repapi.client;

import oracle.repapi.joint.ColumnDescriptor;
import oracle.repapi.joint.ColumnGroup;
import oracle.repapi.joint.HiddenColumnIndexes;

public class TableMetadata {
   public String name;
   public String schema;
   public short flag;
   /**
    * The three flag constants are distinct single bits, 1, 2 and 4.
    */
   public static final short READ_ONLY      = 1;
   public static final short UPDATABLE   = 2;
   public static final short COMPLEX   = 4;
   public short snapid;
   public short numcols;
   public ColumnDescriptor[] cols;
   public short numcgrp;
   public ColumnGroup[] cgrps;
   public short numidx;
   public HiddenColumnIndexes[] hididx;
   public short[] pkcols;

   /**
    * All fields keep Java defaults: null references and zero counts.
    */
   public TableMetadata() 
   {
   }

   /**
    * Leaves flag, snapid and numcgrp at 0, and cgrps and pkcols null.
    */
   public TableMetadata (
                         String name, 
                         String schema,
                         short numcols, 
                         ColumnDescriptor[] cols, 
                         short numidx, 
                         HiddenColumnIndexes[] hididx
                        ) 
   {
      this.name = name;
      this.schema = schema;
      this.numcols = numcols;
      this.cols = cols;
      this.numidx = numidx;
      this.hididx = hididx;
   }

   /**
    * Arrays are stored by reference, so later changes made by the caller show through.
    */
   public TableMetadata (
                         String name, 
                         String schema,
                         short numcols, 
                         ColumnDescriptor[] cols, 
                         short numidx, 
                         HiddenColumnIndexes[] hididx,
                         short flag, 
                         short snapid, 
                         short numcgrp, 
                         ColumnGroup[] cgrps, 
                         short [] pkcols
                        ) 
   {
      this.name = name;
      this.schema = schema;
      this.numcols = numcols;
      this.cols = cols;
      this.numidx = numidx;
      this.hididx = hididx;
      this.flag = flag;
      this.snapid = snapid;
      this.numcgrp = numcgrp;
      this.cgrps = cgrps;
      this.pkcols = pkcols;
   }
}
