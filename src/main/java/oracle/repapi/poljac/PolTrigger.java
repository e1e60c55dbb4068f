/*
 * Records inserts, deletes and updates on a replicated class as rows in a per-snapshot queue
 * class, encoding each logged column value into byte streams. Every public hook calls log_repapi
 * with an operation code: 'I' for insert, 'D' for delete, 'B' for before update, 'A' for after
 * update. Insert and delete each write one queue row. For an update, the 'B' call gathers the old
 * values but writes nothing, and the 'A' call adds the new values and writes the single row. The
 * 'A' call reuses the table, metadata, flags and header slots that 'B' left in fields, so
 * beforerowUpdate must run first on the same instance. Value bytes, lengths and positions build up
 * in instance streams and vectors that this class never clears, and LOB columns are copied to a
 * separate LOB$_ class.
 */
package oracle.repapi.poljac;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Vector;

import oracle.lite.jac.POLAttr;
import oracle.lite.jac.POLBlob;
import oracle.lite.jac.POLClass;
import oracle.lite.jac.POLConnection;
import oracle.lite.jac.POLDirectory;
import oracle.lite.jac.POLEnumeration;
import oracle.lite.jac.POLIterator;
import oracle.lite.jac.POLNullValueException;
import oracle.lite.jac.POLObjHdl;
import oracle.lite.jac.POLPersistentCapable;
import oracle.lite.jac.POLSequence;
import oracle.repapi.client.LengthinBytes;
import oracle.sql.DATE;
import oracle.sql.NUMBER;

/**
 *
 *  * Trigger class to intercept a DML call
 *  * making an entry in the replication queue table
 *
 */

public class PolTrigger
{
  /**
   * Holds the field values of one queue row, in the order of the queue class's getAllAttrs. Slots
   * 0-4 are filled in the header phase and slots 5-15 just before the row is created.
   */
  private Object objarr[] = new Object[16];

  /**
   * Holds one LOB row: transaction id, sequence number, 1-based column position, image flag byte,
   * a zero, and the copied blob.
   */
  private Object lobarr[] = new Object[6];
  private POLClass reptable;
  private POLClass lobtable;
  private POLClass metatable;
  private POLClass snaptable;
  private POLClass table;
  private POLObjHdl metaobj;
  private POLObjHdl snapobj;
  private POLObjHdl obj;
  private POLConnection conn;
  private POLAttr attrs[];
  private POLAttr attrsupd[] = null;
  private POLBlob blob;
  private POLBlob bufblob;
  /**
   * Per-column flag bytes from the metadata row, indexed by attribute position. For delete and
   * before update, a nonzero flag means the column is logged. The update passes OR in 2 (before)
   * and 1 (after).
   */
  private byte[] sndcmp;
  private byte buf[] = null;
  /**
   * Per-position flags from the metadata row, where 1 marks a primary key column.
   */
  private byte[] pkarr = null;
  private String[] strUpd;
  private short[] pkpos;
  /**
   * Set when the after-update pass writes a key column; it makes the new-key slots 7, 12 and 13
   * get filled.
   */
  private boolean pk_changed;
  private Vector pk_pos;
  /**
   * 1-based position of each logged column in write order, including null and LOB columns; one
   * entry per length written to dsbuflen.
   */
  private Vector bufpos;
  /**
   * One flag value per LOB column logged, in write order.
   */
  private Vector lobflagpos;
  private LengthinBytes lbs;
  private ByteArrayOutputStream bspk;
  private ByteArrayOutputStream bsbuf;
  private ByteArrayOutputStream bspklen;
  private ByteArrayOutputStream bsbuflen;
  private ByteArrayOutputStream bspknew;
  private ByteArrayOutputStream bspknewlen;
  private DataOutputStream dspklen;
  private DataOutputStream dsbuflen;
  private DataOutputStream dspknewlen;
  /**
   * Set by the before-update pass when an updated column is a key; the column-group narrowing is
   * then skipped and every column is logged.
   */
  private boolean pkmodified=false;

  /**
   * Constructor.
   **/
  public PolTrigger()
  {
    bspk = new ByteArrayOutputStream();
    bspknew = new ByteArrayOutputStream();
    bsbuf = new ByteArrayOutputStream();
    bspklen = new ByteArrayOutputStream();
    bspknewlen = new ByteArrayOutputStream();
    bsbuflen = new ByteArrayOutputStream();
    dspklen = new DataOutputStream(bspklen);
    dspknewlen = new DataOutputStream(bspknewlen);
    dsbuflen = new DataOutputStream(bsbuflen);
    pk_pos = new Vector();
    lobflagpos = new Vector();
    bufpos = new Vector();
    lbs =new LengthinBytes();
  }

  /**
   * This method is called after a row update DML 
   * operation.
   * @param pc the object on which the DML operation is to
   * be performed
   *
   * @param conn  connection to be used for the operation
   */
  public void afterrowUpdate(POLPersistentCapable pc, POLConnection conn) throws Exception {
    // Needs the fields and header slots set by beforerowUpdate on this instance, and is the call
    // that writes the update's queue row.
    log_repapi(pc,conn,'A');
  }




  /**
   * This method is invoked on every commit.
   * @param conn  connection which is being committed
   */
  public static void beforeCommit(POLConnection conn) throws Exception {
  }

  /**
   * This method is called before a row update DML 
   * operation has been carried out.
   *
   * @param pc the object on which the DML is to be performed
   * @param conn the connection to be used for the operation
   * @param updattr array of attributes that will change
   */
  public void beforerowUpdate(POLPersistentCapable pc, POLConnection conn,                             String[] updattr) throws Exception{
      // Kept so log_repapi can map the names to positions when the class has column groups.
      strUpd=updattr;
      log_repapi(pc,conn,'B');
  }

  /**
   * writeUTF emits a two-byte big-endian length followed by modified UTF-8, so {'A'} gives
   * {0x00,0x01,0x41}. Text longer than 65535 encoded bytes throws UTFDataFormatException.
   */
  private byte[] chrarray2utfBarray(char c[]) throws IOException {
    ByteArrayOutputStream bout=new ByteArrayOutputStream();
    DataOutputStream dout=new DataOutputStream(bout);
    dout.writeUTF(new String(c));
    return(bout.toByteArray());
  }
  /**
   * This method is invoked before a delete call
   * @param pc the object to be deleted
   * @param conn the current connection.
   */
  public void deleteRow(POLPersistentCapable pc, POLConnection conn) throws Exception
  {
          // Logs the columns flagged in the delete compare array, plus the key streams, before the
          // row is removed.
          log_repapi(pc,conn,'D');
  }

  /**
   * This method is invoked on a Lock Table DML call
   */
  public static void lockTable() throws Exception  {
      // Always throws, so a lock-table call on a replicated class is refused.
      throw new Exception();
  }

  /**
   * For 'I', 'D' and 'A' it writes one queue row; for 'B' it only fills the streams that the
   * following 'A' call completes.
   */
  private void log_repapi(POLPersistentCapable pc, POLConnection conn,char dmlval)
                        throws IOException  {
    short lobflagval=0;
    int totattrlen=0,blobchunksize=4096;
    byte st[] = new byte[1];
    int vcols[]=null;
    obj = pc.getObjHdl();

    String name = obj.getClassName();
    int hiddencolcount=0;
    // The after-update call skips every lookup below and relies on values left by the
    // before-update call.
    if(dmlval!='A') {
        String search = new String("NAME =\""+name+"\"");
        POLIterator it;
            
        // A SNAPSHOT$ row and a METATABLE$ row whose NAME equals the class name must exist, since
        // first() is dereferenced at once.
        it= new POLIterator(POLClass.findClass(conn,"SNAPSHOT$"),false,search);
        POLPersistentCapable tmpHdl = ((POLEnumeration) it).first();
        snapobj=tmpHdl.getObjHdl();

        ((POLEnumeration) it).close();
        it = new POLIterator(POLClass.findClass(conn,"METATABLE$"),false,search);
        tmpHdl = ((POLEnumeration) it).first();
        metaobj = tmpHdl.getObjHdl();

        pkarr = (byte [])metaobj.getByteArrayValAt(6);

        ((POLEnumeration) it).close();
        // The queue class name is REPAPI_QUEUE$_ followed by the trimmed string at index 5 of the
        // snapshot row.
        String master_name = new String("REPAPI_QUEUE$_"+snapobj.getStringValAt(5));
        reptable = POLClass.findClass(conn,master_name.trim());
        table = POLClass.findClass(conn,name);

        // Header slots: transaction id, next value of the root-directory sequence opSeqNum, the
        // snapshot row's int at index 0, and a one-byte op code.
        objarr[0]  = new Integer(conn.txnID());
          
        POLSequence ps =(POLSequence) POLDirectory.getRootDirectory(conn).getObject("opSeqNum");
        objarr[1] = new Integer(ps.next());
        objarr[2] = new Integer(snapobj.getIntValAt(0));

        // A before update is logged as 'U'; insert and delete keep their own letter.
        if (dmlval=='B')
            st[0]='U';
        else
            st[0]=(byte)dmlval;
        objarr[3] = st;
        // An insert logs every visible column, so no compare flags are sent.
        if(dmlval =='I') {
           attrs = table.getAllAttrs();
           objarr[4]=null;
        }
        else {
        if (dmlval=='D'){
          sndcmp = (byte[]) metaobj.getByteArrayValAt(4);
          attrs = table.getAllAttrs();
        }
        else if (dmlval=='B')
         {
           // An update uses the compare flags at index 5, while a delete uses those at index 4.
           sndcmp =  (byte[])metaobj.getByteArrayValAt(5);
           // Column groups; the byte array at index 3 of each group flags its member positions.
           POLPersistentCapable[] polgroup_attrs = (POLPersistentCapable[])metaobj.getObjArrayValAt(3);
           if (polgroup_attrs==null)
           {
             attrs = table.getAllAttrs();
           }
           else {
           // attrs ends up in column-position order, not in the order of updattr.
           attrs = new POLAttr[strUpd.length];
           vcols = new int[sndcmp.length];
           for(int i =0;i<attrs.length;i++)
           {
             // vcols has one slot per attribute position, sized from sndcmp.
             vcols[table.findAttr(strUpd[i]).getAttrPos()]=1;
           }
           int y=0;
           for(int i=0;i<vcols.length;i++)
           {
             if(vcols[i]==1)
             {
               attrs[y]= table.findAttr(i);
               if(pkarr[attrs[y].getAttrPos()]==1)
                 pkmodified=true;               
               y++;
             }
           }
           // A group is marked if it contains any updated column. For example, updating position 2
           // with group 0 = {1,1,0,0} and group 1 = {0,0,1,1} marks group 1.
           byte[] colgrps = new byte[polgroup_attrs.length];
           if(!pkmodified) {
           for(int i=0;i<attrs.length;i++)
           {
           for(int y1=0;y1<polgroup_attrs.length;y1++)
           {
                 byte temp[] = polgroup_attrs[y1].getObjHdl().getByteArrayValAt(3);
                 if (temp[attrs[i].getAttrPos()]==1) {
                 colgrps[y1] = 1;
                 break;
                 }
           }
           }
           colgrps[colgrps.length-1]= 1; // the last column group is always included
           // Rebuilds vcols as the union of the members of the marked groups. totattrlen counts
           // each set flag to size attrs; in the example above it gives positions 2 and 3.
           vcols = new int[sndcmp.length];
           for(int i=0;i<colgrps.length;i++)
           {
             if(colgrps[i]==1)
             {
           byte temp[] = polgroup_attrs[i].getObjHdl().getByteArrayValAt(3);
           for(int y1=0;y1<temp.length;y1++)
           {
             if(temp[y1]==1)
             {
               totattrlen++;
               vcols[y1] = 1;
             }
           }
             }
           }
           // The updated-only columns are saved, so the after pass logs just those while the
           // before pass logs whole groups.
           attrsupd = attrs;
           attrs = new POLAttr[totattrlen];
           int y1=0;
           for(int i=0;i<vcols.length;i++)
           {
             if(vcols[i]==1)
               attrs[y1++]=table.findAttr(i);
           }
           }
           else
             attrs = table.getAllAttrs();
           }
         }
          objarr[4]=sndcmp;
        }
        }
        else 
        {
            // After update: only the updated columns when groups were used and no key changed;
            // otherwise all columns.
            if (attrsupd != null && !pkmodified) {
                attrs = attrsupd;
            }
            else
                attrs = table.getAllAttrs();
        }


    // Hidden attributes are never logged. Each logged column adds value bytes to bsbuf, a length
    // to dsbuflen and a position to bufpos.
    for(int i =0;i<attrs.length;i++)
    { 
      if(!attrs[i].isHidden())
      {
          // Insert and after update log every visible column in attrs; delete and before update
          // log only columns whose sndcmp flag is nonzero.
          if( (dmlval == 'I') || (dmlval=='A') ||
              sndcmp[attrs[i].getAttrPos()] != 0 )
          {
       try
       {
        switch(attrs[i].getTypeCode())
        {
          // A short is written as 2 big-endian bytes, so 258 gives {0x01,0x02}; case 2 writes an
          // int as 4 bytes.
          case 0:
                  ByteArrayOutputStream bis =  new ByteArrayOutputStream(2);
                  DataOutputStream dis =  new DataOutputStream(bis);
                  dis.writeShort(obj.getShortVal(attrs[i]));
                  buf = bis.toByteArray();
                  break;

          case 2:
                  ByteArrayOutputStream bis1 =  new ByteArrayOutputStream(4);
                  DataOutputStream dis1 =  new DataOutputStream(bis1);
                  dis1.writeInt(obj.getIntVal(attrs[i]));
                  buf = bis1.toByteArray();
                  break;

          case 9:
                  buf =(byte[]) obj.getByteArrayVal(attrs[i]);
                  // A null value goes to the catch below, which writes length 0 and no value
                  // bytes.
                  if(buf==null) throw new POLNullValueException();
                  break;

          case 12:
                  buf = NUMBER.toBytes(obj.getDoubleVal(attrs[i]));
                  break;

          // Char types go through chrarray2utfBarray, so the stored bytes include its two-byte
          // length prefix.
          case 14:   
                  char colval[] = new char[1];
                  colval[0] = obj.getCharVal(attrs[i]);
                  buf = chrarray2utfBarray(colval);
                  break;

          case 15:   
                  char colval1[] = (char [])obj.getCharArrayVal(attrs[i]);
                  if(colval1==null) throw new POLNullValueException();
                  buf = chrarray2utfBarray(colval1);
                  break;

          case 16:
                   // The LOB class is looked up once per instance; its name is LOB$_ with the same
                   // suffix as the queue class.
                   if(lobtable==null) {
                     String lob_name = new String("LOB$_"+snapobj.getStringValAt(5));
                     lobtable =POLClass.findClass(conn,lob_name.trim()); 
                   }
                   lobarr[0] = objarr[0];
                   lobarr[1] = objarr[1];
                   lobarr[2] = new Integer(attrs[i].getAttrPos()+1);
                   byte b[] = new byte[1];
                   // The flag byte is 1 for an insert or after image and 0 for a delete or before
                   // image; the first case also puts 4 in lobflagval.
                   if(dmlval == 'I' || dmlval=='A') {
                     b[0] = 1;
                     lobflagval=4;
                   }
                   else {
                     b[0] = 0;
                   }
                  
                   lobarr[3] = b;
                   lobarr[4] = new Integer(0);
                   
                   
                   // The blob is copied in chunks of at most 4096 bytes, so length 5000 copies
                   // 4096 bytes at offset 0 and 904 at offset 4096. Only its length goes to
                   // dsbuflen; its bytes never enter bsbuf.
                   POLBlob blobold =(POLBlob) obj.getObjVal(attrs[i]);
                   if(blobold!=null) {
                   int len = blobold.getSize();
                   blob = POLBlob.createNewBlob(lobtable.getDefaultGroup(),len);
                   for(int offset = 0;offset<len;offset+=blobchunksize) {
                     blobchunksize = (((len -offset) > blobchunksize)?blobchunksize:                                                             (len-offset));
                     blob.setBlobVal(offset ,blobold.getBlobVal(offset,blobchunksize));   
                   }
                  
                    LengthinBytes.PutLength(dsbuflen,len);
                   }
                   else {
                    // A null LOB writes length 0 and adds bit 2 to lobflagval.
                    LengthinBytes.PutLength(dsbuflen,0L);
                    lobflagval |= 2;
                    blob = null;
                   }
                   lobflagpos.addElement(new Short(lobflagval));

                   lobarr[5] = blob;    
                   // One LOB row is written per LOB column, linked to the later queue row by the
                   // transaction id and sequence number in lobarr[0] and lobarr[1].
                   lobtable.createNewObjQuiet(lobtable.getAllAttrs(),lobarr);              
                   break;

          case 19: java.sql.Timestamp t = obj.getTimestampVal(attrs[i]);
                   if(t== null)  throw new POLNullValueException();
                   DATE d =new DATE(t);
                   buf = d.toBytes();
                   break;

          case 22: BigDecimal colval2 = obj.getDecimalVal(attrs[i]);
                   if(colval2 == null)  throw new POLNullValueException();
                   buf = NUMBER.toBytes(colval2);
                   break;


        }

          // Positions are stored 1-based.
          bufpos.addElement(new Short((short)(attrs[i].getAttrPos()+1)));
          if(attrs[i].getTypeCode()!=16) {
          bsbuf.write(buf,0,buf.length);
          LengthinBytes.PutLength(dsbuflen,buf.length);

          // Key values go to the new-key stream in the after pass and set pk_changed; otherwise
          // they go to the old-key stream with their positions.
          if(pkarr[attrs[i].getAttrPos()] ==1 ) {
            if (dmlval=='A') {
            bspknew.write(buf,0,buf.length);
            LengthinBytes.PutLength(dspknewlen,buf.length);
            pk_changed=true;
            }
            else {
             bspk.write(buf,0,buf.length);
             LengthinBytes.PutLength(dspklen,buf.length);
             pk_pos.addElement(new Short((short)(attrs[i].getAttrPos()+1)));
            }
          }
          }
        }
        catch(POLNullValueException e)  {
          // A null writes zero length and its position but no value bytes, and leaves the key
          // streams untouched.
          LengthinBytes.PutLength(dsbuflen,0L);
          bufpos.addElement(new Short((short)(attrs[i].getAttrPos()+1)));
        }catch (Exception e) {
           // Any other failure is rethrown as an IOException carrying the cause's text.
           throw new IOException(e.toString());
        }

        // Marks which image logged the column: bit 2 for before and bit 1 for after, so a column
        // logged by both ends up as 3.
        if (dmlval == 'B')
        {
          sndcmp[attrs[i].getAttrPos()] |=2;
        }
        else if (dmlval == 'A')
        {
          sndcmp[attrs[i].getAttrPos()] |=1;
        }
      }
    }
    }
    
    
    // Entries equal to 127 are dropped and the rest keep their order, so {3,127,0} becomes {3,0}.
    if(dmlval=='D' || dmlval=='A') {
            
        for(int i =0;i<sndcmp.length;i++) {
            if(sndcmp[i] == 127)
                hiddencolcount++;
        }
        
        byte []tsndcmp = new byte[sndcmp.length-hiddencolcount];
        int y=0;
        for(int i =0;i<sndcmp.length;i++) {
            if(sndcmp[i] != 127)
                tsndcmp[y++] = sndcmp[i];
        }
        objarr[4] = tsndcmp;

    }
    // The before-update call stops here, leaving its values in the streams for the after call.
    if(dmlval != 'B') {
    short postemp[] = new short[bufpos.size()];
    short lobflagarr[] = new short[0];
    for(int i =0; i<bufpos.size(); i++)
    {
      Short elem;
      elem  = (Short) bufpos.elementAt(i);
      postemp[i] =elem.shortValue();
    }
    // lobflagarr stays an empty array when no LOB column was logged.
    if(!lobflagpos.isEmpty())
    {
        lobflagarr = new short[lobflagpos.size()];
        for(int i =0; i<lobflagarr.length; i++)
        {
            Short elem;
            elem = (Short) lobflagpos.elementAt(i);
            lobflagarr[i] = elem.shortValue();
        }
    }

    pkpos = new short[pk_pos.size()];
      for(int i =0; i<pk_pos.size(); i++)
       {
         Short elem;
         elem  = (Short) pk_pos.elementAt(i);
         pkpos[i] =elem.shortValue();
       }
    // Slots: 5 old-key bytes, 6 a blob holding all value bytes, 8 key positions, 9 key lengths, 10
    // column positions, 11 value lengths, 14 LOB flags.
    objarr[5] = bspk.toByteArray();
    byte tmp[]=bsbuf.toByteArray();
    bufblob =  POLBlob.createNewBlob(reptable.getDefaultGroup(),tmp.length);
    bufblob.setBlobVal(0 ,tmp);
    objarr[6] = bufblob;
    objarr[8] =pkpos;
    objarr[9] = bspklen.toByteArray();
    objarr[10] = postemp;
    objarr[11] = bsbuflen.toByteArray();
    objarr[14] = lobflagarr;
    objarr[15] = null;
    // pkpos is reused for slot 12 because key positions were recorded only by the before pass.
    if(pk_changed) {
      objarr[7] = bspknew.toByteArray();
      objarr[12] = pkpos;
      objarr[13] = bspknewlen.toByteArray();
    }
    else {
       objarr[7] = null;
       objarr[12] =null;
       objarr[13]=null;
    }
    // The objarr indices must match the attribute order returned by the queue class's getAllAttrs.
    reptable.createNewObjQuiet(reptable.getAllAttrs(),objarr);
  }
  }




  /**
   * This method is invoked on a row insert DML call.
   * @param pc the object on which the DML operation is to
   * be performed
   *
   * @param conn  connection to be used for the operation
   */


  public void rowInsert(POLPersistentCapable pc, POLConnection conn) throws Exception {
     // Logs every visible column of the class; the queue row's compare-flag slot stays null.
     log_repapi(pc,conn,'I');
  }
}
