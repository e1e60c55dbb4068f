/*
 * Moves table rows between a replication protocol's packed ResultSet format and a local object
 * store table. For insert, update, upsert and delete, fillobjarr decodes values from rs.buf, using
 * lengths read from rs.cold.len through the shared stream dis. It keeps a buffer offset in a
 * one-element array, so the rows of one call are consumed strictly in order. fetch works the other
 * way: it encodes stored objects into row and length streams, keeps its enumeration open between
 * calls and returns chunks bounded by pacc.rs_thld until reset or exhaustion closes it. LOB values
 * move separately, in chunks tracked by a LOBTracker, and tables named with the REPAPI_QUEUE$
 * prefix use fixed attribute positions for their layout.
 */
package oracle.repapi.poljac;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Vector;

import oracle.lite.jac.POLAttr;
import oracle.lite.jac.POLBlob;
import oracle.lite.jac.POLClass;
import oracle.lite.jac.POLEnumeration;
import oracle.lite.jac.POLException;
import oracle.lite.jac.POLIterator;
import oracle.lite.jac.POLNullValueException;
import oracle.lite.jac.POLObjHdl;
import oracle.lite.jac.POLOrderByIterator;
import oracle.lite.jac.POLPersistentCapable;
import oracle.lite.jac.POLPersistentObject;
import oracle.lite.jac.POLSearchCond;
import oracle.lite.jac.POLTrigger;
import oracle.repapi.client.FDSObject;
import oracle.repapi.client.LOBTracker;
import oracle.repapi.client.LengthinBytes;
import oracle.repapi.client.Lenobj;
import oracle.repapi.client.PKException;
import oracle.repapi.client.RSTracker;
import oracle.repapi.client.TableMetadata;
import oracle.repapi.joint.ColumnDelineator;
import oracle.repapi.joint.ResultSet;
import oracle.sql.DATE;
import oracle.sql.NUMBER;

import org.omg.CORBA.Any;

/**
 * Holds per-table state that lasts across calls: the open fetch enumeration, the bytes of a partly
 * built fetch chunk, and the last written object handle used by the LOB chunk methods.
 */
public class PolObject extends FDSObject
{


 POLClass    table;
 PolAccess   pacc;
 /**
  * Handle of the object most recently created by insert or created or updated by update;
  * insertLobChunk and updateLobChunk write blobs into this object.
  */
 private     POLObjHdl objhdl;
 /**
  * Blob being streamed by fetchLobChunk across calls; set when a LOB starts at offset 0 and
  * cleared after its last chunk or by reset.
  */
 private     POLBlob   m_blob       = null;
 /**
  * Sizes the search array in update, one equality condition per column whose flg has bit 1 set.
  */
 private     int       pkcount;
 private     int       lobcount;
 /**
  * Value bytes and row count of the pending fetch chunk; after a row is held back they describe
  * that row alone.
  */
 private     int       size;
 private     int       numrows;
 /**
  * Zero-based indexes of the columns with type code 24 or 113, filled in the constructor and used
  * by deleterows to find blobs.
  */
 private     int[]     lbarray = null;
 /**
  * True only while upsert is running update, so a row with no match is created instead of raising
  * PKException.
  */
 private     boolean   isupsert;
 /**
  * Enumeration kept open between fetch calls; null makes the next fetch build a new query.
  */
 private     POLEnumeration it = null;
 /**
  * Byte length of each row in the pending fetch chunk, in row order.
  */
 private     Vector       rlen;
 /**
  * For queue tables, one short[] of column positions per value emitted; fetch flattens these into
  * fetchrs.cold.pos.
  */
 private     Vector       col_pos;
 private     ResultSet    fetchrs;
 /**
  * bscol collects the encoded lengths written through dscol, and bsrow collects the column values
  * laid end to end.
  */
 private     ByteArrayOutputStream    bscol;
 private     ByteArrayOutputStream    bsrow;
 private     DataOutputStream         dscol ;
 /**
  * Length stream for the row set being applied; each DML method replaces it before calling
  * fillobjarr, which reads from it.
  */
 DataInputStream  dis ;
 public static final Any[] NOXTEN = new Any[0];
 public final static boolean DEBUG = false;



/**
 * Stores the table metadata and the handles it is given. When lbcount is positive, it records into
 * lbarray the position of each column with type code 24 or 113, so lbcount must equal the number
 * of such columns.
 */
public  PolObject(String tablename, TableMetadata tabledata, boolean lob_columns_flag, boolean hidden_columns_flag, POLClass poltable, PolAccess polacc,int pkeycount, int lbcount)

 {
   m_name = tablename;
   m_tmd  = tabledata;
   m_has_lob_columns     = lob_columns_flag;
   m_has_hidden_columns  = hidden_columns_flag;
   table = poltable;
   pacc  = polacc;
   pkcount = pkeycount;
   lobcount = lbcount;
   if (lobcount > 0)
   { lbarray = new int[lobcount];
     int y = 0;
     for (int i = 0; i < m_tmd.numcols ; i++)
     {
       if((m_tmd.cols[i].dty  == 24) || (m_tmd.cols[i].dty  == 113) )
       lbarray[y++] = i;

     }
   }
   rlen = new Vector (0,1) ;
   bscol =  new  ByteArrayOutputStream() ;
   bsrow =  new  ByteArrayOutputStream() ;
   dscol =  new DataOutputStream(bscol) ;
 }

/**
 * Uses DataOutputStream.writeUTF, so the result is a two-byte length followed by modified UTF-8;
 * utfBarray2String reverses it. Strings whose encoded form exceeds 65535 bytes make writeUTF
 * throw.
 */
private byte[] chrarray2utfBarray(char[] c) throws IOException
{
  ByteArrayOutputStream bout = new ByteArrayOutputStream();
  DataOutputStream      dout = new DataOutputStream(bout);
  dout.writeUTF(new String(c));
  return bout.toByteArray();
}

/**
 * For each row in rs, builds equality conditions from every listed column through fillobjarr in
 * 'D' mode. It then deletes every matching object, together with its blobs.
 */
public void delete(ResultSet rs) throws IOException

{
 POLObjHdl obj = null;
 POLPersistentCapable tmphdl = null;
 int[] ioffset = new int[1];
 short rowcount = 0;
 // Lengths come from rs.cold.len while the values themselves come from rs.buf.
 ByteArrayInputStream bs = new ByteArrayInputStream (rs.cold.len);
 POLSearchCond[] search = new POLSearchCond[rs.cold.pos.length];
 byte   numlenbytes =   0;
 dis =  new DataInputStream(bs);

   // With flag bit 0x2000 set, a leading byte gives a fixed width for every length; otherwise
   // lengths are read in the variable form that LengthinBytes returns as a Lenobj.
   if((rs.flags & 0x2000) == 8192 )

    { numlenbytes = dis.readByte() ;
    }

try
{

 // ioffset carries the rs.buf position from one row to the next, so each row starts where the
 // previous row ended.
 while(rowcount < rs.numrows)
 { fillobjarr(rs, null, numlenbytes,'D', search, ioffset);

   (search[(search.length) -1]).connective = 8;
   POLIterator it = new POLIterator(table, false,search);
   deleterows(it);
   rowcount++;
   ((POLEnumeration) it).close();
 }
}
 catch ( Exception e) {throw new IOException(e.toString());}
}

/**
 * Deletes every object the iterator yields. For each object it first deletes every non-null blob
 * held in the lbarray columns, then deletes the object itself.
 */
private void deleterows(POLIterator it)
{POLPersistentCapable tmphdl = null;
   while(((POLEnumeration) it).hasMoreElements())
     {tmphdl = ((POLEnumeration) it).next();
      POLObjHdl  obj = tmphdl.getObjHdl();
      if(lobcount > 0)
       {
         for (int i = 0; i < lobcount; i++)

         {POLBlob blob = (POLBlob)obj.getObjValAt(lbarray[i]);

          if(blob != null)
          {
            blob.deleteBlob();
          }

         }
       }

      obj.deleteObj();

     }
}


/**
 * On the first call (it is null), builds the query from rs and the optional ordering and returns
 * null if nothing matches. Each call then encodes rows until the chunk reaches pacc.rs_thld bytes,
 * always taking at least one row. The result and rst.m_RSmore tell the caller whether to call
 * again.
 */
public ResultSet fetch( short[] fetch_columns, ResultSet rs, short[] orderby_columns, RSTracker rst) throws IOException

{
 POLObjHdl obj = null;
 POLBlob blob = null;
 Vector sorted_attrs = null;
 POLSearchCond[] search = null;
 POLPersistentCapable tmphdl = null;
 int operator         =  0;
 int attr_pos         =  0;
 long colscount       =  0;
 int  offset          =  0;
 int  stsize          =  0;
 int  cstsize         =  0;
 long colsize         =  0;
 int  colpossize         =  0;
 byte[] buf           =  null;
 // Sentinel positions written into cold.pos, for queue tables, in place of real column numbers for
 // attributes 3, 4 and 2.
 short[] dml_pos      =  {-2};
 short[] ccv_pos      =  {-1};
 short[] snpid_pos    =  {-3};
 byte    numlenbytes  =  0;
 boolean numrowflag   =  false;
 boolean lob_columns  =  false;
 LengthinBytes lbytes = new LengthinBytes();

 fetchrs   = new ResultSet();

 fetchrs.snapid = 0;

 fetchrs.cold = new ColumnDelineator();
 fetchrs.xtensions = NOXTEN ;
 fetchrs.cold.lobflg =  new short[0];
 fetchrs.cold.lob_offset =  new long[0];
 fetchrs.flags   =  0;
 // A null column list means all columns, numbered from 1.
 if (fetch_columns == null)
   { fetch_columns = new short[m_tmd.numcols];
     for (int i = 0; i < m_tmd.numcols; i++)
     {
       fetch_columns[i] = (short)(i + 1);
     }
   }

 // Queue tables build cold.pos from col_pos at the end instead.
 if(!(m_name.startsWith("REPAPI_QUEUE$")))
 { fetchrs.cold.pos = new short[fetch_columns.length];
   System.arraycopy(fetch_columns, 0, fetchrs.cold.pos, 0, fetch_columns.length);
 }
 // Later calls reuse the saved enumeration and ignore rs and orderby_columns.
 if(it == null)
 {
  if (orderby_columns != null)
  {
    sorted_attrs = new Vector(orderby_columns.length);
    for (int i = 0; i < orderby_columns.length; i++)
   {

      // orderby_columns are 1-based, while findAttr takes a 0-based index.
      sorted_attrs.addElement(table.findAttr(orderby_columns[i] - 1));
    }
  }

  if (rs != null )
  {
    ByteArrayInputStream bs = new ByteArrayInputStream (rs.cold.len);
    DataInputStream ds = new DataInputStream(bs);
    
    search = new POLSearchCond[rs.cold.pos.length];
 
    if((rs.flags & 0x2000) == 8192 )

    { numlenbytes = ds.readByte() ;
    }

  for(int i = 0; i < rs.cold.pos.length ; i++)
   { attr_pos = rs.cold.pos[i] ;
     attr_pos--;
     // Without the fixed-width flag, one Lenobj covers colbytes consecutive columns: with lenbytes
     // 4 and colbytes 3, three columns take size 4 while colscount counts down 3, 2, 1, and the
     // next column reads a new length.
     if ((rs.flags & 0x2000 ) != 8192 )
    { if (colscount <= 1) 
        { Lenobj lobj = LengthinBytes.GetLength(ds);
          colsize = lobj.lenbytes;
          colscount = lobj.colbytes;
        }
      else { colscount--; }
     }
      else 
    {
      colsize = LengthinBytes.GetLength(ds ,numlenbytes);
    }
    byte[] colvalbuf = new byte[(int)colsize]; 
    System.arraycopy(rs.buf, offset, colvalbuf, 0, (int)colsize);
    offset = (int) (((long)offset) + colsize); 
    // a column repeated in the next position forms a range: first bound uses operator 5, second uses 3
    switch (m_tmd.cols[attr_pos].dty)
    {
      case 1:
      
	      String stemp1 = null;
	      if(pacc.chdiff == false)
	        stemp1 = new String( colvalbuf);
	      else
	        stemp1 = utfBarray2String(colvalbuf);
	      char[] colval = stemp1.toCharArray();

        // For positions {3,3}, i=0 sees the repeat and uses operator 5; i=1 finds operator
        // nonzero, uses 3 and resets it to 0. A column listed once keeps operator 0.
        if(operator == 0)
        {
        if((i < rs.cold.pos.length - 1) && (rs.cold.pos[i] == rs.cold.pos[i+1] ))
        
	        operator = 5;
 
        search[i] = new POLSearchCond(attr_pos,operator,0,colval);

        }

       
    
         else
         {
         search[i] = new POLSearchCond(attr_pos,3,0,colval);
         operator =  0;
         }
	      break;

      case 3:
	      ByteArrayInputStream bis = new ByteArrayInputStream(colvalbuf);
	      DataInputStream dis = new DataInputStream(bis);
	      int icolval = (int) dis.readInt();
	      
        if(operator == 0)
        {
        if((i < rs.cold.pos.length - 1) && (rs.cold.pos[i] == rs.cold.pos[i+1] ))
        
	        operator = 5;

        search[i] = new POLSearchCond(attr_pos,operator,0,icolval);
	       }
	      
        else
         {
         search[i] = new POLSearchCond(attr_pos,3,0,icolval);
         operator =  0;
         }
	      break;
     
      case 23:

        if(operator == 0)
        {
        if((i < rs.cold.pos.length - 1) && (rs.cold.pos[i] == rs.cold.pos[i+1] ))
        
	        operator = 5;

        search[i] = new POLSearchCond(attr_pos,operator,0,colvalbuf);

        }
        else
         {
         search[i] = new POLSearchCond(attr_pos,3,0,colvalbuf);
         operator =  0;
         }

	      break;

      case  28:
	      bis = new ByteArrayInputStream(colvalbuf);
	      dis = new DataInputStream(bis);
	      short scolval = (short) dis.readShort();
        if(operator == 0)
         {
         if((i < rs.cold.pos.length - 1) && (rs.cold.pos[i] == rs.cold.pos[i+1] ))
         
 	        operator = 5;

         search[i] = new POLSearchCond(attr_pos,operator,0,scolval);

	       }
	      
        else
         {
         search[i] = new POLSearchCond(attr_pos,3,0,scolval);
         operator =  0;
         }

	      break;

      case 2:
      case 12:
      case 96:
        // nop holds the operator for this condition so that operator itself can be reset when this
        // column is the second bound.
        int nop = 3;
        if(operator == 0)
        {
        if((i < rs.cold.pos.length - 1) && (rs.cold.pos[i] == rs.cold.pos[i+1] ))
	        operator = 5;
        nop = operator;
        }
        else operator = 0;
        try {
        if(m_tmd.cols[attr_pos].dty == 12)
          search[i] = new POLSearchCond(attr_pos,nop,0,(Timestamp) DATE.toTimestamp(colvalbuf));
        else if(m_tmd.cols[attr_pos].dty == 2)
        {
          // Scale -127, or precision and scale both 0, is bound as a double, and any other
          // precision is bound as a BigDecimal; fillobjarr uses the same rule.
          if((m_tmd.cols[attr_pos].sca == -127) || ((m_tmd.cols[attr_pos].pre == 0) && (m_tmd.cols[attr_pos].sca == 0)))
            search[i] = new POLSearchCond(attr_pos,nop,0,NUMBER.toDouble(colvalbuf));
          else
            search[i] = new POLSearchCond(attr_pos,nop,0,NUMBER.toBigDecimal(colvalbuf));
        }
        else
        {
          String stemp2 = (pacc.chdiff == false) ? new String(colvalbuf) : utfBarray2String(colvalbuf);
          // Columns wider than one character are matched as char[], and single-character ones as a
          // char.
          if(m_tmd.cols[attr_pos].siz > 1)
            search[i] = new POLSearchCond(attr_pos,nop,0,stemp2.toCharArray());
          else
            search[i] = new POLSearchCond(attr_pos,nop,0,stemp2.charAt(0));
        }
        }
        catch (Exception e) { throw new IOException(e.toString()); }
        break;
	    }

   }
      search[(search.length) -1].connective = 8;
  }

  if(sorted_attrs != null)
   {  it = new POLOrderByIterator(table,false,search,sorted_attrs,false);
   } else
     {
       it = new POLIterator(table,false,search) ;  
     }
     // An empty result closes the enumeration and leaves it null, so the next call queries again.
     if(!(it.hasMoreElements()))
     {  it.close();
	      it = null;
	      return null;
      }


      if(m_name.startsWith("REPAPI_QUEUE$"))
      {
        col_pos = new Vector(0,1) ;
      }

 }

 // The loop stops when size reaches the threshold (after at least one row), when the rows run out,
 // or after a queue row that carries LOB flags.
 while((it.hasMoreElements()) && ((size < pacc.rs_thld) || (numrows < 1)) && (lob_columns != true))
 {  
  // Sizes taken before this row, so that a row crossing the threshold can be cut back out of the
  // streams.
  stsize = size;
  cstsize = bscol.size();
  if(col_pos != null)
  colpossize = col_pos.size();
  tmphdl = it.next();
  obj    = tmphdl.getObjHdl();
  for (int i = 0; i < fetch_columns.length ; i++ )

  { attr_pos = fetch_columns[i];
    attr_pos--;
    try {
    switch (m_tmd.cols[attr_pos].dty)
    {
      case 1  :
	  	              // A null value is routed to the POLNullValueException handler, which writes
	  	              // a zero length for it.
	  	              char[] colval = (char[]) obj.getCharArrayValAt(attr_pos);
                    if(colval == null)
           	        throw new POLNullValueException();
                    if(pacc.chdiff == false)
                    {
	                  String stemp = new String(colval);
                    buf    = stemp.getBytes();
                    }
                   else
                     buf = chrarray2utfBarray(colval);

	                  break;
      case 3 :
                    ByteArrayOutputStream bis = new ByteArrayOutputStream();
	                  DataOutputStream dis = new DataOutputStream(bis);
                    dis.writeInt( obj.getIntValAt(attr_pos));
                    buf = bis.toByteArray() ;
              		  // Queue tables skip the shared length write after the switch, so int columns
              		  // record their own position (the sentinel for attribute 2) and length here.
              		  if(m_name.startsWith("REPAPI_QUEUE$"))
			            { short[] iarr = new short[1];
				            if(attr_pos == 2)
					           iarr = snpid_pos;
				          else iarr [0] = (short)(attr_pos +1 );
				            col_pos.addElement(iarr);
	                  LengthinBytes.PutLength(dscol , buf.length);
						    }	
                    break;
      case  23 :

      		        buf = obj.getByteArrayValAt(attr_pos);
                    if(buf == null)
           	        throw new POLNullValueException();

		              if(m_name.startsWith("REPAPI_QUEUE$"))
			           { if(attr_pos == 3)
				       {  LengthinBytes.PutLength(dscol, buf.length);
			             col_pos.addElement(dml_pos);
				       }
			       else   if(attr_pos == 4)
				       {col_pos.addElement(ccv_pos);
				        LengthinBytes.PutLength(dscol, buf.length);
				       }
                else if(attr_pos == 5)
                {
                col_pos.addElement(obj.getShortArrayValAt(8));
                byte[] temp = obj.getByteArrayValAt(9);
                dscol.write(temp,0,temp.length);
                }

					 else
					{
					 col_pos.addElement(obj.getShortArrayValAt(12));
	                                 byte[] temp = obj.getByteArrayValAt(13);
					 dscol.write(temp,0,temp.length);
					}				

			           }
		                    break;

      case 24 :
      case 113 :
                    // an ordinary table holds the LOB in its own column
                    if(!(m_name.startsWith("REPAPI_QUEUE$")))
                    { blob = (POLBlob) obj.getObjValAt(attr_pos);
                      if(blob == null)
                        throw new POLNullValueException();
                      buf = blob.getBlobVal(0,blob.getSize());
                      break;
                    }
                    // A queue row's LOB value is read from attribute 6, with positions and lengths
                    // from attributes 10 and 11. Non-empty flags in attribute 14 set bit 1 of
                    // fetchrs.flags and make this row the last of the chunk.
                    blob = (POLBlob) obj.getObjValAt(6);
                    buf = blob.getBlobVal(0,blob.getSize());
                    
                    col_pos.addElement(obj.getShortArrayValAt(10));
                    byte[] temp = obj.getByteArrayValAt(11);
                    dscol.write(temp,0,temp.length);
                    short[] s = (short[]) obj.getShortArrayValAt(14);
                    if(( s != null ) && (s.length > 0) )
                    {
                     fetchrs.cold.lobflg = s;
                     rst.m_lob_columns  = true;
                     lob_columns        = true;
		     fetchrs.flags = fetchrs.flags | 1;
		     fetchrs.cold.lob_offset =  new long [s.length] ;
		    
                    }
                    else
                    {
                     rst.m_lob_columns  = false;  
                    }
                    break;     
      case  28 :
      
                    bis = new ByteArrayOutputStream();
	                  dis = new DataOutputStream(bis);
                    dis.writeShort((short)(obj.getShortValAt(attr_pos)));
                    buf = bis.toByteArray();
              		  break;
    }

    // size counts value bytes only; the length stream is not included.
    size += (buf.length);
    bsrow.write(buf);
    if(!(m_name.startsWith("REPAPI_QUEUE$")))
 	 		 LengthinBytes.PutLength(dscol , buf.length);
	 
    }
    catch (POLNullValueException e)
    {
		 // A null value writes a zero length and no bytes to bsrow.
		 if(!(m_name.startsWith("REPAPI_QUEUE$")))
	        LengthinBytes.PutLength(dscol, 0L);
    }
 

    catch (Exception e) { throw new IOException(e.toString());}
  }
  numrows++;
  // the row that crossed the threshold is held back for the next chunk
  if((size >= pacc.rs_thld) && (numrows != 1))
  { numrows--;
    numrowflag = true;
    
  }
  else
  {
	 // The row fits, so its byte length is recorded.
	 rlen.addElement (new Integer(size - stsize));

  }

 }
 lob_columns = false;
 
 fetchrs.numrows = (short) numrows;
 fetchrs.rowlen = new int[numrows];
 for (int i = 0;i < numrows; i++)
 {
	 Integer len =  (Integer)(rlen.elementAt(i));
	 fetchrs.rowlen[i] = len.intValue();
 }

 rlen.removeAllElements();
 if(numrowflag)
  {
    // The chunk takes the first stsize value bytes and cstsize length bytes. The held-back row's
    // bytes, lengths and rlen entry stay in the streams as the first row of the next chunk.
    fetchrs.siz = stsize;
    fetchrs.buf = new byte[stsize];
    byte[] x = bsrow.toByteArray();
    System.arraycopy(x, 0, fetchrs.buf, 0, stsize);
    
	  bsrow.reset();
    size = x.length - stsize;
    bsrow.write(x, stsize, size);
    rlen.addElement (new Integer(bsrow.size()));
    fetchrs.cold.len = new byte[cstsize];
    x = bscol.toByteArray();
    System.arraycopy(x,0,fetchrs.cold.len,0,cstsize);
    bscol.reset();
    bscol.write(x,cstsize,x.length - cstsize);
    x = null;
    numrows = 1;
  }
  else
  {
   // Everything was emitted, so the streams and counters start empty for the next call.
   fetchrs.siz = size;
   fetchrs.buf = bsrow.toByteArray();
   fetchrs.cold.len = bscol.toByteArray();
   bsrow.reset();
   bscol.reset();
   numrows = 0;
   size = 0;
  }

  if(m_name.startsWith("REPAPI_QUEUE$"))
      {
      int possize = 0;
      int offlen = 0;
      int arrsize ; 
      // When a row was held back, only the entries that existed before that row are emitted; that
      // row's entries stay in col_pos.
      if(numrowflag == true)
        arrsize = colpossize;
      else arrsize = col_pos.size();
      for(int i= 0; i < arrsize ; i++)
      {
        short[] temp = (short[]) col_pos.elementAt(i);
	possize += temp.length;
      }
      fetchrs.cold.pos = new short[possize];
      for(int i =0; i<arrsize ; i++)
      {
       short[] temp = (short[]) col_pos.elementAt(i);
       System.arraycopy(temp, 0, fetchrs.cold.pos,offlen, temp.length );
       offlen += temp.length;
      }
     // Removes the emitted entries, each time from index 0, so the held-back row's entries move to
     // the front.
     for ( int i = 0 ; arrsize > 0 ; arrsize --)
     {
      col_pos.removeElementAt(i);
     }

     }
  rst.m_RSchunksize = fetchrs.siz;
  // More data remains while the enumeration has elements or a row was held back; otherwise it is
  // closed so the next fetch queries again.
  if(!(it.hasMoreElements())  && (numrowflag == false))

  {
  rst.m_RSmore = false;
  it.close();
  it = null;
  }
  else
  {rst.m_RSmore = true;}
   return fetchrs;
      
}


/**
 * At offset 0, finds the row matching tranid, seqno, colno and oldnew and keeps its blob from
 * attribute 5. Each call returns at most pacc.lob_thld bytes from the current offset and advances
 * the offset. With a 250-byte LOB and a threshold of 100, calls return 100, 100 and 50 bytes, and
 * the third sets m_end_of_LOB.
 */
public byte[] fetchLobChunk( int tranid, int seqno, int colno, byte oldnew, LOBTracker lt ) throws IOException

{
  POLObjHdl obj = null;

  POLPersistentCapable tmpHdl = null;

  try {
       if (lt.m_LOB_current_offset == 0)
        {
          String search = new String("TRANID$$ =" + tranid + "&& SEQNO$$ =" + seqno + "&& COLNO =" + colno + "&& OLDNEW =" + oldnew );
	      POLEnumeration lit = table.queryObjs(search);
          tmpHdl = lit.first();
          obj = tmpHdl.getObjHdl();
          m_blob = (POLBlob) obj.getObjValAt(5);
	       lit.close();
        if (m_blob == null)
        {
          // A null blob returns null with chunk size 0, while an empty blob returns an empty
          // array.
          lt.m_LOBchunksize = 0 ;
			 return null;
		    }
        lt.m_LOBsize = m_blob.getSize();
	if(lt.m_LOBsize == 0)
	{ lt.m_LOBchunksize = 0 ; 
	  return new byte[0];
	}
        }

       lt.m_LOBchunksize = (int) (lt.m_LOBsize - lt.m_LOB_current_offset);
        if (lt.m_LOBchunksize > pacc.lob_thld )
            {
              lt.m_LOBchunksize = pacc.lob_thld;
              lt.m_end_of_LOB = false;
            }

        else lt.m_end_of_LOB = true;
        long offset =   lt.m_LOB_current_offset;
        lt.m_LOB_current_offset += lt.m_LOBchunksize;
        byte[] bret =  m_blob.getBlobVal((int)offset,lt.m_LOBchunksize);
	if(lt.m_end_of_LOB == true)
	 m_blob = null;

      return bret;
     }
	 catch (Exception e)
	    { throw new IOException(e.toString()); }

}


/**
 * Returns an empty array and leaves lt unchanged.
 */
public byte[] fetchLobChunk( short pos,  LOBTracker lt ) throws IOException

 {
   byte[] bret = new byte[0];
   return bret;

 } 

/**
 * Decodes one row starting at ioffset[0]. 'I' stores each value at its attribute index in objarr.
 * 'U' stores values in the order of the non-LOB columns and adds conditions only for columns whose
 * flg has bit 1 set, packed from search[0]. Any other mode writes a condition at search[i].
 */
private void fillobjarr (ResultSet rs, Object[] objarr, byte numlenbytes,char dml, POLSearchCond[] search, int[] ioffset) throws Exception

{
  int attr_pos = 0;
  long colscount = 0;
  long colsize = 0;
  int i ;
  int offset = ioffset[0];
  LengthinBytes lbytes = new LengthinBytes();
  int pcount = 0;
  int connective = 0 ;
  int y = 0;

  for (i = 0; i < rs.cold.pos.length ; i++)
    {
	   attr_pos  = rs.cold.pos[i];
	   attr_pos--;
	   if ((rs.flags & 0x2000 ) != 8192 )

      {
	    if (colscount <= 1) 
          { Lenobj lobj = LengthinBytes.GetLength(dis);
           colsize = lobj.lenbytes;
           colscount = lobj.colbytes;
          }
	    else { colscount--; }
      }
      else 
      {
        colsize = LengthinBytes.GetLength(dis ,numlenbytes);
      }

    // LOB columns (type codes 24, 112 and 113) leave objarr, search and y untouched, though their
    // bytes are still skipped by the offset.
    if ((m_tmd.cols[attr_pos].dty != 24) && (m_tmd.cols[attr_pos].dty != 112) && (m_tmd.cols[attr_pos].dty != 113 ))

       
      if (colsize  != 0)
      { 

        byte[] colvalbuf = new byte[(int)colsize];
        System.arraycopy(rs.buf, offset, colvalbuf, 0, (int)colsize);
        switch(m_tmd.cols[attr_pos].dty)
        {
          case 1:
          String stemp = null;
	      if(pacc.chdiff == false)
            stemp = new String( colvalbuf);
          else
            stemp = utfBarray2String(colvalbuf);


          char[] colval = stemp.toCharArray();
          if(dml  ==   'I')
            objarr[attr_pos] = colval;
          else
          if(dml == 'U')    
          {
          objarr[y++] = colval;
          if((m_tmd.cols[attr_pos].flg & 1) == 1 )
          {search[pcount] = new POLSearchCond(attr_pos,0,connective,colval);
           pcount++; }
           }
          else search[i] = new POLSearchCond(attr_pos,0,connective,colval);
	  break;

	    case 2:
          if(((m_tmd.cols[attr_pos].sca == -127) || ((m_tmd.cols[attr_pos].pre == 0) && (m_tmd.cols[attr_pos].sca == 0))) )
          {  Double fcolval = new Double(NUMBER.toDouble(colvalbuf));
            if(dml ==   'I' ) 
            objarr[attr_pos] = fcolval;
	    else if(dml == 'U')    
            {
            objarr[y++] = fcolval;
            if((m_tmd.cols[attr_pos].flg & 1) == 1 )

            { search[pcount] = new POLSearchCond(attr_pos,0,connective,fcolval.doubleValue());
             pcount++;}
            }
            else search[i] = new POLSearchCond(attr_pos,0,connective,fcolval.doubleValue());
           break;
	  }
	      BigDecimal bcolval = NUMBER.toBigDecimal(colvalbuf);
          if(dml   ==   'I')
          objarr[attr_pos] = bcolval;
          else
          if(dml == 'U')    
          { 
          objarr[y++] = bcolval; 
          if((m_tmd.cols[attr_pos].flg & 1) == 1)

          { search[pcount] = new POLSearchCond(attr_pos,0,connective,bcolval);
           pcount++; }
           }
          else search[i] = new POLSearchCond(attr_pos,0,connective,bcolval);
	      
         break;

	      case 3:
	      ByteArrayInputStream bis = new ByteArrayInputStream(colvalbuf);
	      DataInputStream dis = new DataInputStream(bis);
	      int icolval = (int) dis.readInt();
          if(dml  ==   'I')
          objarr[attr_pos] = new Integer(icolval);
          else
          if(dml == 'U') 
          { 
          objarr[y++] = new Integer(icolval);
          if((m_tmd.cols[attr_pos].flg & 1) == 1 )

          { search[pcount] = new POLSearchCond(attr_pos,0,connective,icolval);
          pcount++; }
          }
          else search[i] = new POLSearchCond(attr_pos,0,connective,icolval);
	      break;

	      case 12:
          Timestamp tcolval = (Timestamp) DATE.toTimestamp(colvalbuf);
	      
          if(dml  ==   'I')
          objarr[attr_pos] = tcolval;
          else
          if(dml == 'U') 
          {
          objarr[y++] = tcolval;
          if(( m_tmd.cols[attr_pos].flg & 1) == 1)
 
          { search[pcount] = new POLSearchCond(attr_pos,0,connective,tcolval);
          pcount++; }
          }
          else search[i] = new POLSearchCond(attr_pos,0,connective,tcolval);
          break;
    


	      case 28:
	      bis = new ByteArrayInputStream(colvalbuf);
	      dis = new DataInputStream(bis);
	      short scolval = (short) dis.readShort();
	      if(dml  ==   'I')
          objarr[attr_pos] = new Short(scolval);
          else
          if(dml == 'U') 
          { 
          objarr[y++] = new Short(scolval);
          if((m_tmd.cols[attr_pos].flg & 1) == 1 )

          { search[pcount] = new POLSearchCond(attr_pos,0,connective,scolval);
          pcount++; }
          }
          else search[i] = new POLSearchCond(attr_pos,0,connective,scolval);
	      break;

          case 23:
          if(dml ==   'I')
          objarr[attr_pos] = colvalbuf;
          else
          if(dml == 'U')
          {objarr[y++] = colvalbuf;
          if((m_tmd.cols[attr_pos].flg & 1) == 1 )

          { search[pcount] = new POLSearchCond(attr_pos,0,connective,colvalbuf);

          pcount++; }
          } 
          else search[i] = new POLSearchCond(attr_pos,0,connective,colvalbuf);
          break;

          case 96:
	      if(pacc.chdiff == false)
            stemp = new String( colvalbuf);
          else
            stemp = utfBarray2String(colvalbuf);

          // columns wider than one character are bound as char[], single-character ones as Character
          if(m_tmd.cols[attr_pos].siz > 1)
          {
          colval = stemp.toCharArray();
          if(dml  ==   'I')
            objarr[attr_pos] = colval;
          else
          if(dml == 'U')    
          {
          objarr[y++] = colval;
          if((m_tmd.cols[attr_pos].flg & 1) == 1 )
          {search[pcount] = new POLSearchCond(attr_pos,0,connective,colval);
           pcount++; }
           }
          else search[i] = new POLSearchCond(attr_pos,0,connective,colval);
          break;
          }
          Character ccolval = new Character(stemp.charAt(0));
          if(dml  ==   'I')
            objarr[attr_pos] = ccolval;
          else
          if(dml == 'U')    
          {
          objarr[y++] = ccolval;
          if((m_tmd.cols[attr_pos].flg & 1) == 1 )
          {search[pcount] = new POLSearchCond(attr_pos,0,connective,stemp.charAt(0));
           pcount++; }
           }
          else search[i] = new POLSearchCond(attr_pos,0,connective,stemp.charAt(0));
          break;
	}
     
    }
 else { y++; }
   // Stored back after every column so the caller's next row continues from here.
   offset = (int)(((long)offset) + colsize);
   ioffset[0] = offset;


  }
    
}


/**
 * Creates one object per row, with objarr indexed by attribute position over all attributes.
 * objhdl is left on the last object created, ready for insertLobChunk.
 */
public void insert( ResultSet rs) throws IOException

{
 objhdl = null;
 POLAttr[] attrs = table.getAllAttrs();
 Object[] objarr = null;
 byte   numlenbytes =   0;
 int rowcount = 0;
 int[] ioffset = new int[1];

 ByteArrayInputStream bs = new ByteArrayInputStream (rs.cold.len);
 dis =  new DataInputStream(bs);
 
  if((rs.flags & 0x2000) == 8192 )

    { numlenbytes = dis.readByte() ;
    }
 while(rowcount < rs.numrows)
 { try { 
        objarr = new Object[attrs.length];
        fillobjarr(rs, objarr,numlenbytes,'I',null, ioffset);
        rowcount++;
        
        objhdl = table.createNewObj(attrs,objarr).getObjHdl() ;
        
       }        
       
       catch (POLException e) {
       // duplicate primary key: skipped, reported only for the last row
       if (e.getErrNo() == -3220)
        { if( rowcount == rs.numrows ) 
		 throw new PKException (e.toString());
		}
       else throw new IOException(e.toString());
       }
  
       catch (Exception e) {throw new IOException(e.toString());}
 }
}

/**
 * pos is 1-based. A null buffer deletes any existing blob and sets the attribute to null. At
 * offset 0, an existing blob is discarded and a new one of lt.m_LOBsize bytes is created.
 * lt.m_LOB_current_offset is read here but never advanced.
 */
public void insertLobChunk( short pos, byte[] lob_buf, LOBTracker lt ) throws IOException

{

try{
   pos--;

   POLBlob blob = (POLBlob)objhdl.getObjValAt(pos);
   if(lob_buf == null)
     { if(blob != null)
       { blob.deleteBlob();
         objhdl.setNullAttrValAt(pos);
       }
       return;
     }  

   if ((lt.m_LOB_current_offset == 0)  && (blob != null))
     {
      blob.deleteBlob();
      blob = null;
     }

    if(blob == null)
	   blob = POLBlob.createNewBlob(table.getDefaultGroup(), (int)lt.m_LOBsize);
    
    blob.setBlobVal((int)lt.m_LOB_current_offset, lob_buf );
    // The blob handle is stored again after each write.
    objhdl.setObjValAt(pos, ((POLPersistentObject)blob).getObjHdl());
}
catch (Exception e) {throw new IOException(e.toString());}

}


/**
 * Always reports true, whatever tranid is.
 */
public boolean lobsAlteredInXaction (int tranid)

{
  return true;
}

/**
 * Disables every trigger whose name starts with REP$, then calls prepareForUpdate on the table's
 * own handle; unlock re-enables the same triggers.
 */
public void lock()

{
   POLTrigger[] pTrigger = table.getAllTriggers();
   if(pTrigger != null)
   {
     for(int y= 0; y < pTrigger.length; y++)
     {
       if((pTrigger[y].getName()).startsWith("REP$"))
        { pTrigger[y].enable(false, pTrigger[y].getType());}
     }
   }
   ((POLPersistentObject) table).getObjHdl().prepareForUpdate();
  
}



/**
 * An empty condition string matches every object, so all rows and their blobs are deleted.
 */
public void purge() throws IOException

{
 try 
 { POLIterator it = new POLIterator(table, false,""); 
   deleterows(it);
   ((POLEnumeration)it).close();
}
   catch (Exception e) {throw new IOException();}
}


/**
 * Deletes every row, with its blobs, whose TRANID$$ is at most tranid.
 */
public void purgeUptoXaction(int tranid) throws IOException

{
 POLPersistentCapable tmphdl = null;
 Vector tobepurged = new Vector(); 
 String search = new String("TRANID$$ <=" + tranid);
 try {
   POLIterator it = new POLIterator(table, false, search); 
   deleterows(it);
   ((POLEnumeration)it).close();
 }
  catch (POLException e) {throw new IOException();}

}


/**
 * Closes any open enumeration so the next fetch starts a new query, and clears the chunk counters,
 * the upsert flag and the streamed blob.
 */
public void reset()

{
 if(it!= null)
 { if(!(it.isClosed()))
    it.close();
    it = null;
 }
 numrows = 0;
 size = 0;
 isupsert = false;
 m_blob = null;
}



public void unlock()

{
   POLTrigger[] pTrigger = table.getAllTriggers();
   if(pTrigger != null)
   { for(int y= 0; y < pTrigger.length; y++)
     { if((pTrigger[y].getName()).startsWith("REP$"))
    pTrigger[y].enable(true, pTrigger[y].getType());
     }
   }
}


/**
 * Lists the non-LOB columns of rs.cold.pos as attributes, in the order fillobjarr fills objarr in
 * 'U' mode. For each row it updates the first object matching the key conditions. With no match it
 * throws PKException, or creates the object when called from upsert. Returns the number of rows
 * applied.
 */
public int update(ResultSet rs) throws IOException

{
 short rowcount = 0 ;
 Object[] objarr = null;
 ByteArrayInputStream bs = new ByteArrayInputStream (rs.cold.len);
 byte   numlenbytes =   0;
 POLPersistentCapable tmpHdl = null;
 POLSearchCond[] search = new POLSearchCond[pkcount];
 objhdl = null;
 int[] ioffset = new int[1];
 dis =  new DataInputStream(bs);
  if((rs.flags & 0x2000) == 8192 )

    { numlenbytes = dis.readByte() ;
    }

  try {

	 int y = 0;
   // Sized for all non-LOB columns, so rs.cold.pos may list at most that many of them.
   POLAttr[] attrs = new POLAttr[m_tmd.numcols - lobcount];
   for(int i = 0; i < rs.cold.pos.length ; i++)
   {int attr_pos = rs.cold.pos[i] ;
    attr_pos--;
	  if((m_tmd.cols[attr_pos].dty != 24) && (m_tmd.cols[attr_pos].dty != 112) && (m_tmd.cols[attr_pos].dty != 113) )
     attrs[y++]  = table.findAttr(attr_pos);
   }

   while(rowcount < rs.numrows)
    { objarr = new Object[attrs.length];
      fillobjarr(rs, objarr,numlenbytes,'U',search, ioffset);
      // Every one of the pkcount slots must have been filled by a key-flagged column for this row.
      search[(search.length) -1].connective = 8;
      POLIterator it = new POLIterator(table,true,search);
    
      if(((POLEnumeration)it).hasMoreElements())
       { tmpHdl = ((POLEnumeration)it).first();
         objhdl = tmpHdl.getObjHdl();
         objhdl.setAttrVals(attrs,objarr );
       }
       else 
       {
        if (isupsert == false)
          throw new PKException();
        else
         {
          objhdl = table.createNewObj(attrs, objarr).getObjHdl();
         }
       }
      rowcount++;
      
      ((POLEnumeration) it).close();
    }
  return rowcount;
 }  
  
 catch (POLException e)
  {
  // The same error number that insert treats as a duplicate key.
  if (e.getErrNo() == -3220)
    throw new PKException(e.toString());
  else
    throw new IOException(e.toString());
  }

 catch( Exception e) 
 { if(e instanceof PKException)
     throw new PKException();
   else 
     throw new IOException(e.toString());
 } 
 


}


/**
 * Same behaviour as insertLobChunk, including replacing the blob at offset 0.
 */
public void updateLobChunk(short pos,  byte[] lob_buf,  LOBTracker lt) throws IOException

{
 insertLobChunk(pos, lob_buf, lt);
}



public int upsert(ResultSet rs) throws IOException
{
  isupsert = true;
  try
  {
   return update(rs);
  }
  finally
  {
    // Cleared in finally, so a failed update cannot leave later updates in upsert mode.
    isupsert = false;
  }

}

/**
 * Reads a two-byte length and modified UTF-8, the format written by chrarray2utfBarray and used
 * when pacc.chdiff is true.
 */
private String utfBarray2String(byte[] b) throws IOException
{
  ByteArrayInputStream bis = new ByteArrayInputStream(b);
  DataInputStream      dis = new DataInputStream(bis);
  return dis.readUTF();
}

}
