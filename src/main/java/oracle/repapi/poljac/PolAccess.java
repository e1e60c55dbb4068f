/*
 * Implements the replication access interface over a POL object database connection. open
 * connects, finds or loads the trigger Java class and finds the METATABLE$ class, building it with
 * its sequences and helper classes when it is missing. locate then finds or creates one persistent
 * class per replicated table, with its triggers, key constraint, indexes and metadata row, and
 * wraps it in a PolObject that is remembered in polobjv. commit and rollback walk that list to
 * enable REP$ triggers before ending the transaction, and drop and close remove entries or reset
 * all state. open must succeed before any other call, and setChsetDiff decides how column names
 * are encoded and decoded.
 */
package oracle.repapi.poljac;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import oracle.lite.jac.POLAttr;
import oracle.lite.jac.POLAttrDesc;
import oracle.lite.jac.POLClass;
import oracle.lite.jac.POLConnection;
import oracle.lite.jac.POLConstraint;
import oracle.lite.jac.POLDirectory;
import oracle.lite.jac.POLEnumeration;
import oracle.lite.jac.POLException;
import oracle.lite.jac.POLIndex;
import oracle.lite.jac.POLIterator;
import oracle.lite.jac.POLJavaObj;
import oracle.lite.jac.POLObjHdl;
import oracle.lite.jac.POLPersistentCapable;
import oracle.lite.jac.POLPersistentClassNotFoundException;
import oracle.lite.jac.POLPersistentObject;
import oracle.lite.jac.POLSequence;
import oracle.lite.jac.POLTrigger;
import oracle.repapi.client.FDSAccess;
import oracle.repapi.client.FDSObject;
import oracle.repapi.client.TableMetadata;
import oracle.repapi.client.UDException;
import oracle.repapi.joint.ColumnDescriptor;
import oracle.repapi.joint.RepAPIException;

/**
 * Implements the <code>FDSAccess</code> interface on top of an
 * Oracle Lite POL database.
 */
public class PolAccess implements FDSAccess {

  /**
   * Static, so the first successful getSiteID result is shared by every instance and is not
   * cleared by close.
   */
  private static String siteid = null;
  /**
   * Default thresholds; setThresholds is the only method here that assigns them.
   */
  int rs_thld = 4096;
  int lob_thld = 65536;
  /**
   * When true, column names go through writeUTF/readUTF (a two-byte length prefix, then modified
   * UTF-8); when false they use the platform's default byte encoding.
   */
  boolean chdiff;
  /**
   * Null until open succeeds and again after close; open refuses to run while it is set.
   */
  private POLConnection conn = null;
  /**
   * Holds every PolObject that locate returns, in call order, so a table located twice appears
   * twice; drop removes all entries for a name.
   */
  private Vector polobjv = new Vector(0, 1);
  /**
   * Handle to METATABLE$, set by open (found or created); drop and getMetadata search it by NAME.
   */
  private POLClass metatable;
  /**
   * Handle to the loaded trigger Java class; it is attached to each class created here, and its
   * findMember results are bound as trigger bodies.
   */
  private POLJavaObj jObj = null;

  /**
   * open and createMetaDataclass use this constant; cleanup spells out the same name.
   */
  protected static final String metaTableName = "METATABLE$";

  public static final boolean DEBUG = false;

  

  /**
   * Inverse of utfBarray2String: for the name "ID" the result is four bytes, the length 0x00 0x02
   * followed by 'I' and 'D'. writeUTF fails with an IOException if the encoded text exceeds 65535
   * bytes.
   */
  private byte [] chrarray2utfBarray(char [] c) throws IOException {
    ByteArrayOutputStream bout = new ByteArrayOutputStream();
    DataOutputStream dout = new DataOutputStream(bout);
    dout.writeUTF(new String(c));
    return bout.toByteArray();

  }

  /**
   * CleanUp all the Objects that repapi API uses.
   */
  public void cleanup() throws IOException {
    // drop runs before METATABLE$ is deleted because drop searches metatable for a row with the
    // given name.
    POLClass.findClass(conn, "POLCOLGROUP$").deleteClass();
    drop("OL__ONCOMMIT");
    POLClass.findClass(conn, "METATABLE$").deleteClass();
    // Removes the two sequence handles that createMetaDataclass stored under these directory
    // names.
    POLDirectory.getRootDirectory(conn).removeObject("commitSeq");
    POLDirectory.getRootDirectory(conn).removeObject("opSeqNum");
  }

  /**
   * Closes the connection to the repository.
   */
  public void close() throws IOException {
    try {
      // Disconnects only if connected, then resets every per-connection field so a later open
      // starts fresh; any failure comes back as an IOException carrying the original exception
      // text.
      if (conn != null)
        conn.disconnect();
      conn = null;
      chdiff = false;
      metatable = null;
      jObj = null;
      polobjv = new Vector (0, 1);
    } catch (Exception e) {
      throw new IOException(e.toString());
    }

  }

  /**
   * Commits the changes to the datatable.
   */
  public void commit() throws IOException {
    try {

      PolObject p;

      // Each located table gets every trigger whose name starts with REP$ enabled again, keeping
      // the trigger's own type, before the commit.
      if (!polobjv.isEmpty()) {
        int len = polobjv.size();
        for (int i = 0; i < len; i++) {
          p = (PolObject)polobjv.elementAt(i);
          POLTrigger[] pTrigger = p.table.getAllTriggers();
          if (pTrigger != null) {
            for (int y = 0; y < pTrigger.length; y++) {
              if( pTrigger[y].getName().startsWith("REP$"))
               pTrigger[y].enable(true, pTrigger[y].getType());        
            }
          }
        }
      }

      // Reached only if all trigger enabling succeeded; an error there stops before the commit and
      // is rethrown as an IOException.
      conn.commit();
    } catch (Exception e) {
      throw new IOException(e.toString());
    }

  }

  /**
   * Called only from open when METATABLE$ is not found; jObj must already be set, because the
   * OL__ONCOMMIT trigger is bound to one of its members.
   */
  private void createMetaDataclass() throws Exception {
    POLObjHdl objSeq, opSeq;

    //creates the metadata table holding one row per replicated table
    POLAttrDesc[] class_attrs = new POLAttrDesc[7];
    class_attrs[0] = new POLAttrDesc("NAME", 15, true);
    class_attrs[1] = new POLAttrDesc("FLAG", 0, true);
    class_attrs[2] = new POLAttrDesc("SNAPID", 0, true);
    //column subgroup collection object
    class_attrs[3] = new POLAttrDesc("COLGROUP", "POLCOLGROUP$", true, true);
    //send comparison state of each column
    class_attrs[4] = new POLAttrDesc("DCOLFLAG", 9, true);
    //update comparison state of each column
    class_attrs[5] = new POLAttrDesc("UCOLFLAG", 9, true);
    //primary key array
    class_attrs[6] = new POLAttrDesc("PKARRAY", 9, false);

    metatable = POLClass.createNewClass(conn, metaTableName, null, class_attrs);
    POLAttr[] tparr = {metatable.findAttr(0)};
    // Index on attribute 0 (NAME), the attribute that drop and getMetadata query.
    POLIndex.createNewIndex("MetaIndx", metatable, tparr, (short) 2, (short) 0);

    //create POLClass for triggers only

    POLClass triggertable;

    // A class with no attributes that exists only to carry the REP$C_COMMIT trigger bound to
    // beforeCommit; cleanup removes it through drop.
    triggertable = POLClass.createNewClass(conn, "OL__ONCOMMIT", null, null);
    triggertable.attachJavaClass(jObj, null);
    triggertable.createTrigger("REP$C_COMMIT", (short) 1, null, jObj.findMember(1,"beforeCommit"), new POLAttr[0]);

    //create the commit and operation sequences
    objSeq = ((POLPersistentObject) POLSequence.createSequence(conn)).getObjHdl();
    // Each sequence handle is published in the root directory under the name cleanup later
    // removes.
    POLDirectory.getRootDirectory(conn).putObject("commitSeq", objSeq);
    opSeq = ((POLPersistentObject) POLSequence.createSequence(conn)).getObjHdl();
    POLDirectory.getRootDirectory(conn).putObject("opSeqNum",opSeq);

    //create class for col subgroups
    POLAttrDesc[] group_attrs = new POLAttrDesc[4];
    // Attribute 3 of each group object receives a per-column byte array written by createMetaRow.
    group_attrs[0] = new POLAttrDesc("grpname", 9, true);
    group_attrs[1] = new POLAttrDesc("numcols", 0, true);
    group_attrs[2] = new POLAttrDesc("grpcols", 1, true);
    group_attrs[3] = new POLAttrDesc("grpcolsarr", 9, true);
    POLClass.createNewClass(conn, "POLCOLGROUP$", null, group_attrs);

  }

  /**
   * Writes one metatable row: the name as a char array, flag, snapid, column-group handles and the
   * three per-column byte arrays built by locate; when data.cgrps is null, attribute 3 is set to a
   * null array.
   */
  private void createMetaRow(String name,TableMetadata data, byte [] sndcmp_pos,byte [] updsndcmp_pos, byte [] pkarr) {

    POLClass metacoltable;
    POLObjHdl []hididx = null;

    int count;
    POLObjHdl metaobj;

    // Marks columns that belong to no group: it starts at 1 for every column, and the group loop
    // clears each grouped column.
    byte [] shadowarr = new byte[data.numcols];
    byte [] colgrpbytarr = null;
    char [] colnamearr;
    POLObjHdl []cgrps = null;

    count = data.numcols;
    metaobj = metatable.createNewObj().getObjHdl();
    colnamearr = name.toCharArray();
    metaobj.setCharArrayValAt(0,colnamearr);
    metaobj.setShortValAt(1,data.flag);
    metaobj.setShortValAt(2,data.snapid);
    if (data.cgrps != null) {
      metacoltable = POLClass.findClass(conn, "POLCOLGROUP$");
      POLAttr[] cgrps_attr = metacoltable.getAllAttrs();
      Object [] cgrp_objarr = new Object[cgrps_attr.length];

      // one object per column group, then the ungrouped columns, then the primary key
      cgrps = new POLObjHdl[data.cgrps.length + 2];
      for (int i = 0; i < data.numcols; i++) {
	shadowarr[i] = 1;
      }
      for (int i =0; i< cgrps.length-2 ; i++) {
	colgrpbytarr = new byte[data.numcols];
	cgrps[i] = metacoltable.createNewObj().getObjHdl();
	cgrps[i].setByteArrayValAt(0,data.cgrps[i].grpname);
	cgrps[i].setShortValAt(1,data.cgrps[i].numcols);
	cgrps[i].setShortArrayValAt(2,data.cgrps[i].grpcols);
	for (int y =0; y < data.cgrps[i].numcols; y++) {
	  // grpcols holds 1-based column numbers, hence the -1. Example: four columns, group {1,3},
	  // pkarr {1,0,0,0} gives colgrpbytarr {0,0,1,0}, since key columns are left out, and
	  // shadowarr {0,1,0,1}.
	  if (pkarr[(data.cgrps[i].grpcols[y])-1] != 1)
	    colgrpbytarr[(data.cgrps[i].grpcols[y])-1]=1;
	  shadowarr[(data.cgrps[i].grpcols[y])-1] = 0;
	  count--;
	}
	cgrps[i].setByteArrayValAt(3,colgrpbytarr);
      }
      cgrps[cgrps.length-2] = metacoltable.createNewObj().getObjHdl();
      cgrps[cgrps.length-2].setByteArrayValAt(3, shadowarr);

      cgrps[cgrps.length-1] = metacoltable.createNewObj().getObjHdl();
      cgrps[cgrps.length-1].setByteArrayValAt(3, pkarr);
    }

    // The comparison arrays and key array are stored exactly as locate computed them, indexed by
    // column position.
    metaobj.setObjArrayValAt(3,cgrps);
    metaobj.setByteArrayValAt(4, sndcmp_pos);
    metaobj.setByteArrayValAt(5, updsndcmp_pos);
    metaobj.setByteArrayValAt(6, pkarr);

  }

  /**
   * Drops an already existing table.
   * Argument  - tname the name of the table to be dropped.
   */
  public void drop(String tname) {
    PolObject p;
    POLObjHdl obj = null;
    POLIterator it;
    POLPersistentCapable tmphdl;
    POLClass cname = null;


    // removes the new PolObject from the vector if it is present
    if (!polobjv.isEmpty()) {
      int len = polobjv.size();
      for (int i = len-1; i >=0  ; i--) {
	p = (PolObject)polobjv.elementAt(i);
	if (p != null) {
	  if (p.m_name.equalsIgnoreCase(tname)) {
	    p.table = null;
	    polobjv.removeElementAt(i);
	  }
	}
      }
    }

    // Builds a query expression such as NAME ="EMP" for drop("EMP").
    String search = new String(new StringBuffer().append(
      "NAME =\"").append(tname).append("\"").toString());

    //Checks to see if atleast one metadata row exists, if so remove

    it = new POLIterator(metatable, false, search);
    // Only the first matching metadata row is deleted, together with the group objects it
    // references.
    tmphdl = ((POLEnumeration)it).first();
    if (tmphdl != null) {
      obj = tmphdl.getObjHdl();

      //delete all collection object memebers'as well
      POLPersistentCapable[] polgroupattrs = obj.getObjArrayValAt(3);
      if (polgroupattrs != null) {
	POLObjHdl ob = null;
	// Group objects are deleted through the handles in attribute 3 before the row that holds them.
	for (int i = 0 ; i < polgroupattrs.length; i++) {
	  if ((ob = polgroupattrs[i].getObjHdl()) != null)
	    ob.deleteObj();
	}
      }
      obj.deleteObj();
    }

    ((POLEnumeration)it).close();

    //get the class name object
    cname = POLClass.findClass(conn, tname);
    // Triggers are deleted one by one before the class itself is deleted.
    POLTrigger [] tr = cname.getAllTriggers();
    if (tr != null) {
      for (int t =0; t < tr.length; t++ ) {
        tr[t].delete();
      }
    }

    //delete the object and the POLClass of the original table
    cname.deleteClass();
  }

  /**
   * Returns the character set id, which is always 0 here.
   */
  public short getChset(java.lang.Boolean[] pdiff) { return 0; }

  /**
   * Rebuilds a TableMetadata for an existing class from its metatable row and its attributes,
   * returning extra facts through the arrays: b[0] is set for a non-queue LOB column, b[1] for a
   * hidden column, y[0] counts key columns and y[1] counts type-16 columns; locate passes them to
   * PolObject.
   */
  private TableMetadata getMetadata(String name, boolean [] b , int [] y)
    throws IOException {
    TableMetadata data;
    POLAttr [] attrs;
    byte [] sndcmp_pos;
    byte [] updsndcmp_pos;
    byte [] pkarray;
    POLIterator it;
    POLClass classHdl;
    POLObjHdl obj;
    POLPersistentCapable tmpHdl;
    String colname;

    data = new TableMetadata();

    String search = new String(new StringBuffer().append(
      "NAME =\"").append(name).append("\"").toString());

    it = new POLIterator(metatable, false, search);
    tmpHdl = ((POLEnumeration)it).first();
    // queue and system tables have no metadata row
    if (tmpHdl == null) {
      ((POLEnumeration)it).close();
      // Tables without a metadata row (queue and system tables) end here, with the iterator closed
      // first.
      throw new IOException("Table metadata not found");
    }
    obj = tmpHdl.getObjHdl();
    sndcmp_pos = obj.getByteArrayValAt(4);
    updsndcmp_pos = obj.getByteArrayValAt(5);
    // One byte per attribute position; 1 marks a key column, as written by locate.
    pkarray = obj.getByteArrayValAt(6);
    data.name = name;
    data.flag = obj.getShortValAt(1);
    data.snapid = obj.getShortValAt(2);

    classHdl = POLClass.findClass(conn, name);
    attrs = classHdl.getAllAttrs();
    data.numcols = (short)attrs.length;
    // queue tables carry 8 extra hidden attributes
    if(name.startsWith("REPAPI_QUEUE$")) data.numcols -= 8;

    data.cols = (ColumnDescriptor[])new ColumnDescriptor[data.numcols];

    for (int i =0; i< data.numcols; i++) {
      data.cols[i] = new ColumnDescriptor();
      colname = attrs[i].getName();
      data.cols[i].cnm=new byte[colname.length()];
      // Either branch replaces the array allocated just above.
      if(chdiff == false)  data.cols[i].cnm= colname.getBytes();
      else data.cols[i].cnm = chrarray2utfBarray(colname.toCharArray());
      // Hidden takes priority, so a hidden key column is flagged 2 only and is not counted in
      // y[0].
      if (attrs[i].isHidden())
      {
      	data.cols[i].flg |= 2;
        b[1]=true;
      }
      else if ( pkarray[attrs[i].getAttrPos()] == 1){ 
        data.cols[i].flg |= 1;
        y[0] = y[0]+1;
      }
      else 
        data.cols[i].flg = 0; 
      data.cols[i].siz = attrs[i].getDimension();

      // map the POL type code to the column data type
      switch(attrs[i].getTypeCode()){
	case 0:
	  data.cols[i].dty = 28;
	  break;

	case 2:
	  data.cols[i].dty = 3;
	  break;

	case 9:
	  data.cols[i].dty = 23;
	  break;

	case 12:
	  data.cols[i].dty = 2;
	  data.cols[i].pre = 0;
	  data.cols[i].sca = -127;
	  break;

	case 14:
	case 15:
	  // Variable arrays came from dty 1 and fixed arrays from dty 96, matching the two branches in
	  // locate.
	  if(attrs[i].isVarArray()) data.cols[i].dty = 1;
	  else data.cols[i].dty = 96;
	  break;

	case 16:
	{
	  // Queue tables report type 16 as dty 24 and do not set b[0]; both cases are counted in y[1].
	  if(name.startsWith("REPAPI_QUEUE$")) {
		data.cols[i].dty = 24;
	  }
	  else {
		data.cols[i].dty = 113;
	    b[0]=true;
	  }
	  y[1]++;
	  break;
	}

	case 19:
	  data.cols[i].dty = 12;
	  break;

	case 22:
	  data.cols[i].dty = 2;
	  data.cols[i].pre = (byte) attrs[i].getPrecision();
	  data.cols[i].sca = attrs[i].getScale();
	  break;

	// Any other type code leaves dty at its default value.
	default:
	  break;
      }

    }

    ((POLEnumeration)it).close();

    return(data);
  }

  /**
   * Gets a String value that uniquely identifies the current application
   * database.
   *
   * @return a <code>String</code> value representing a unique identifier
   * for the application database.
   */
  public String getSiteID() {
    // The ID is cached only on success; on failure the error text is returned and a later call
    // tries again.
    if (siteid == null) {
      try {
          siteid = new String(String.valueOf(conn.getDatabaseID()));
      } catch (Exception e) {
        return "Error in getting site_id";
      }
    }

    return siteid;
  }

  /**
   * Three cases: no class but metadata given creates the class; class and metadata both present
   * verifies the column names; class present without metadata rebuilds metadata via getMetadata.
   * No class and no metadata is an error. Every exception is rethrown as an IOException with the
   * original text.
   */
  public FDSObject locate(String name, String schema,TableMetadata data )
    throws IOException {
    POLClass table = null;
    POLAttr []all_attrs;

    PolObject pbj = null;

    Vector index_pos; //column positions
    int cpos;
    boolean has_hidden_columns = false;
    byte[] sndcmp_pos; //send comp_byte array, a way to indicate to receiver seder's comparison
    byte[] updsndcmp_pos; //same as above only for 'update'
    byte[] pkarr;
    boolean nulltype;
    // Attribute name handed to the before-update trigger.
    String[] updattr = {"OL__UPDATTRS"};
    int pkcount = 0;
    boolean has_lob_columns= false;
    int lbcount = 0;
    POLAttrDesc [] class_attrs=null;




    try {
    // find the persistent class for this table
      try {
        // The not-found exception is swallowed so that table stays null and the creation branch
        // runs.
        table = POLClass.findClass(conn, name);
      } catch (POLPersistentClassNotFoundException ex) {
      }

      if (table == null) {
        if (data != null) {
          nulltype=true;
          index_pos = new Vector();
          Vector hide_pos = new Vector();
          class_attrs=null;
          sndcmp_pos = new byte[data.numcols];
          updsndcmp_pos = new byte[data.numcols];

          cpos = data.numcols;
          pkarr = new byte[data.numcols];
          // Queue tables get 8 extra hidden attributes after the data columns; with 3 data columns
          // they occupy positions 3 to 10 and all go into hide_pos.
          if( name.startsWith("REPAPI_QUEUE$")) {
            class_attrs = new POLAttrDesc[cpos+8];

            class_attrs[cpos] = new POLAttrDesc("pkpos", 1, true);
            hide_pos.addElement(new Integer(cpos++));

            class_attrs[cpos] = new POLAttrDesc("pklen", 9, true);
            hide_pos.addElement(new Integer(cpos++));

            class_attrs[cpos] = new POLAttrDesc("bufpos", 1, true);
            hide_pos.addElement(new Integer(cpos++));

            class_attrs[cpos] = new POLAttrDesc("buflen", 9, true);
            hide_pos.addElement(new Integer(cpos++));

            class_attrs[cpos] = new POLAttrDesc("pknewpos", 1, true);
            hide_pos.addElement(new Integer(cpos++));

            class_attrs[cpos] = new POLAttrDesc("pknewlen", 9, true);
            hide_pos.addElement(new Integer(cpos++));

            class_attrs[cpos] = new POLAttrDesc("lobflagarray", 1, true);
            hide_pos.addElement(new Integer(cpos++));

            class_attrs[cpos] = new POLAttrDesc("COMMITID", 2, true);
            hide_pos.addElement(new Integer(cpos++));
          } else {
            class_attrs = new  POLAttrDesc[data.numcols];
          }
          for (int i =0; i< data.numcols; i++) {
            String colname;
            if (chdiff==false) colname = new String(data.cols[i].cnm);
            else colname = utfBarray2String(data.cols[i].cnm);
            // Reset for every column; only key columns become NOT NULL.
            nulltype=true;
            // derive the comparison states of the column from its flags
            if ((data.cols[i].flg & 0x10)==16)
               sndcmp_pos[i]=2;
            if ((data.cols[i].flg & 0x20)==32)
               sndcmp_pos[i]=6;
            if ((data.cols[i].flg & 4)==4)
               updsndcmp_pos[i]=8;
            if ((data.cols[i].flg & 8)==8)
               updsndcmp_pos[i]=4;

            if ((data.cols[i].flg & 1)==1) {
               sndcmp_pos[i]=6;
               updsndcmp_pos[i]=6;
               index_pos.addElement( new Integer(i));
               nulltype=false; //NOT NULL type
            }

            if ((data.cols[i].flg & 2)==2) {
              hide_pos.addElement( new Integer(i));
              has_hidden_columns = true;
              sndcmp_pos[i]=127;
              updsndcmp_pos[i]=127;
            }

            // map the column data type to the POL attribute type
            switch (data.cols[i].dty){
              case 1:
                    class_attrs[i] = new POLAttrDesc(colname, 15, data.cols[i].siz,nulltype, true);
                    break;
              case 2:
                    // Scale -127, or precision and scale both 0, gives an unconstrained number
                    // (type 12); otherwise precision and scale are kept, for example 10 and 2, and
                    // a negative scale is rejected with message 607.
                    if(((data.cols[i].sca == 0xFFFFFF81)||((data.cols[i].pre == 0)&&(data.cols[i].sca == 0)))) {
                      class_attrs[i]=new POLAttrDesc(colname, 12, nulltype);
                    } else {
                      if (data.cols[i].sca < 0) {
                        throw new UDException (RepAPIException.msg(607, new String[]{"Negative scale in NUMBER"}, null));
                      }
                      class_attrs[i]=new POLAttrDesc(colname, data.cols[i].pre, data.cols[i].sca, nulltype);
                    }
                    break;
              case 3:
                    class_attrs[i]= new POLAttrDesc(colname, 2, nulltype);
                    break;
              case 12:
                    class_attrs[i]=new POLAttrDesc(colname, 19, nulltype);
                    break;
              case 23:
                    class_attrs[i] = new POLAttrDesc(colname, 9, data.cols[i].siz,nulltype, true);
                    break;
              case 24:
              // Both LOB kinds become type 16 and are counted in lbcount.
              case 113:
                    class_attrs[i]=new POLAttrDesc(colname, 16, nulltype);
                    has_lob_columns = true;
                    lbcount++;
                    break;
              case 28:
                    class_attrs[i]=new POLAttrDesc(colname, 0, nulltype);
                    break;
              case 96:
                    // A dty 96 column of size 1 becomes a single type-14 value; longer ones become
                    // a fixed array, the final false unlike the true used for dty 1.
                    if (data.cols[i].siz > 1) {
                      class_attrs[i]=new POLAttrDesc(colname, 15, data.cols[i].siz,nulltype, false);
                    } else {
                      class_attrs[i]=new POLAttrDesc(colname, 14, nulltype);
                    }
                    break;
              case 112:
                    // CLOB columns are refused; other unknown dty values leave class_attrs[i]
                    // null.
                    throw new UDException (RepAPIException.msg(607, new String[]{"CLOB"}, null));
              default:
                    break;
            }


          }

          // A table with no key column is rejected unless bit 4 of data.flag is set.
          if (index_pos.isEmpty())
             if((data.flag & 4) == 0)
             throw new IOException("No primary key defined on table");


        // create a POLClass for this tables from the metadata for this table
          table = POLClass.createNewClass(conn, name, null, class_attrs);
          // Attached before any trigger is created, since the triggers bind members of jObj.
          table.attachJavaClass(jObj, null);
          //it is not a repapi table and is not repapi queue, create all triggers
          if(((data.flag & 2) != 0) && !name.startsWith("REPAPI_QUEUE$") &&
                  !name.equalsIgnoreCase("REPAPI$")       && !name.equalsIgnoreCase("REFGROUP$")   &&
                  !name.equalsIgnoreCase("SNAPSHOT$")     && !name.equalsIgnoreCase("RSESSION$")   &&
                  !name.equalsIgnoreCase("RSITE$")        && !name.startsWith("LOB$_"))  {
            //create triggers for insert/update/delete
            table.createTrigger("REP$I_" + name, (short) 2, null, jObj.findMember(2,"rowInsert"), new POLAttr[0]) ;
            table.createTrigger("REP$BU_"+ name, (short) 16, table.getAllAttrs(),
              jObj.findMember(2,"beforerowUpdate"), updattr);
            table.createTrigger("REP$AU_"+ name, (short) 32, null, jObj.findMember(2,"afterrowUpdate"), new POLAttr[0]);
            table.createTrigger("REP$D_" + name, (short) 4, null, jObj.findMember(2,"deleteRow"), new POLAttr[0]) ;
          } else if((data.flag & 1) != 0) {
            //create locking triggers
            table.createTrigger("REP$ILOCK_" + name, (short) 1, new POLAttr[0], jObj.findMember(1,"lockTable"), new POLAttr[0]) ;
            table.createTrigger("REP$BLOCK_"+ name, (short) 16, new POLAttr[0],
              jObj.findMember(1,"lockTable"), new POLAttr[0]);
            table.createTrigger("REP$DLOCK_" + name, (short) 4, new POLAttr[0], jObj.findMember(1,"lockTable"), new POLAttr[0]) ;
          }


          // Key columns come from data.pkcols (zero-based) when given, otherwise from the columns
          // flagged 1; the constraint is named after the table, for example EMPPK. Only the second
          // source sets pkcount.
          if(data.pkcols == null || data.pkcols.length <= 0) {
            if( index_pos.isEmpty() == false) {
              pkcount = index_pos.size();
              POLAttr [] attrs = new POLAttr[pkcount];
              all_attrs = table.getAllAttrs();
              //these are zero based indexes
              for (int i =0; i< pkcount; i++) {
                Integer I = (Integer)index_pos.elementAt(i);
                attrs[i] = all_attrs[I.intValue()];
                pkarr[I.intValue()] = 1;
              }
              POLConstraint.createSimpleConstraint(name+"PK", (byte)1, table,attrs) ;
            }
          }
          else {
            POLAttr[] attrs = new POLAttr[data.pkcols.length];
            all_attrs = table.getAllAttrs();
            for( int i =0; i < data.pkcols.length; i++) {
              attrs[i] = all_attrs[data.pkcols[i]];
              pkarr[(data.pkcols[i])] = 1;
            }
            POLConstraint.createSimpleConstraint(name+"PK", (byte)1, table,attrs) ;
          }

          if(data.hididx != null){
            // idxcols are 1-based, hence the decrement; the loop runs data.numidx times and names
            // indexes EMPIndx0, EMPIndx1 and so on.
            for( int i =0; i < data.numidx ; i++){
              int len = data.hididx[i].numcols;
              POLAttr [] attrs = new POLAttr[len];
              for( int y =0; y < len; y++){
                int attr_pos = data.hididx[i].idxcols[y];
                attr_pos--;
                attrs[y] = table.findAttr(attr_pos);
              }
              POLIndex.createNewIndex(name+"Indx"+i, table, attrs, (short) 2, (short) 0);
            }
          }

        //hide the hidden attributes
          if(hide_pos.isEmpty() == false) {
            // Hiding runs after the constraint and indexes are built; hide_pos positions index
            // getAllAttrs, which includes the queue attributes.
            POLAttr [] array_pos = table.getAllAttrs();
            for (int i =0; i< hide_pos.size(); i++) {
              Integer I = (Integer)hide_pos.elementAt(i);
              array_pos[I.intValue()].hide();
            }

          }
          // Metadata rows are written only for tables outside the same exclusion list the trigger
          // test uses.
          if(!name.startsWith("REPAPI_QUEUE$") && !name.equalsIgnoreCase("REPAPI$")    &&
             !name.equalsIgnoreCase("REFGROUP$")  && !name.equalsIgnoreCase("SNAPSHOT$")  &&
             !name.equalsIgnoreCase("RSESSION$")  && !name.equalsIgnoreCase("RSITE$")     && !name.startsWith("LOB$_")) {
	     createMetaRow(name,data,sndcmp_pos,updsndcmp_pos,pkarr);
          }
          pbj = new PolObject(name, data, has_lob_columns, has_hidden_columns,
                              table, this, pkcount, lbcount);
          return pbj;
        } else {
          throw new IOException("Table not found, metadata is null");
        }
      } else if ((table != null) && (data != null)) {
        // Columns are matched by name, case-insensitively and position by position, and counts
        // come from the supplied flags; dty 24 is counted in lbcount but does not set
        // has_lob_columns.
        all_attrs = table.getAllAttrs();
       if(!name.startsWith("REPAPI_QUEUE$")) {
        if (all_attrs.length == data.numcols) {
          boolean cmpname = true;
          for (int i =0; i< all_attrs.length; i++) {
            String colname ;
            if (chdiff==false)  colname = new String(data.cols[i].cnm);
          else  colname = utfBarray2String(data.cols[i].cnm);
            if (all_attrs[i].getName().equalsIgnoreCase(colname)) {
              if ((data.cols[i].dty == 112) || (data.cols[i].dty == 113))  {
                has_lob_columns= true;
                 lbcount++;
              } else if ((data.cols[i].dty == 24)) {
                lbcount++;
              }
              if ((data.cols[i].flg & 2) == 2) has_hidden_columns = true;
              if ((data.cols[i].flg & 1) == 1) pkcount++;
            } else {
               cmpname = false;
               break;
            }
          }
          if (cmpname) {
            pbj = new PolObject(name, data, has_lob_columns, has_hidden_columns,table, this, pkcount, lbcount);
            return pbj;
          } else {
             throw new IOException("Table exists with different attributes");
          }
        } else {
          throw new IOException("Table exists with different number of attributes");
        }
       } else {
          // Queue tables skip the check and always use a key count of 2 and a LOB count of 1.
          pbj = new PolObject(name, data, has_lob_columns, has_hidden_columns,table, this, 2, 1);
          return pbj;
       }
      } else {
        if ((table != null) && (data == null)) {
          boolean[] b = new boolean[2];
          int[] i = new int[2];
          // getMetadata fills b and i, which supply the LOB, hidden, key-count and LOB-count
          // arguments.
          data = getMetadata(name, b, i);
          pbj = new PolObject(name, data, b[0], b[1], table, this, i[0], i[1]);
          return pbj;
        } else {
         throw new IOException("Table not found, metadata is null");
        }
      }
    } catch (Exception ex) {
      throw new IOException(ex.toString());
    }
    finally {
      // Runs only when a PolObject was built, so failed calls leave polobjv unchanged.
      if (pbj != null) polobjv.addElement(pbj);
    }
  }

  /**
   * Opens a connection to the database, loads the trigger class and
   * creates the metadata classes if they do not exist yet.
   * @param username not used.
   * @param password not used.
   * @param DBIdent the identifier of the database to connect to.
   */

  public void open(String username, String password, String DBIdent)
    throws IOException {
    try {
      // This IOException is caught by the generic handler below and rethrown wrapped, with its
      // text inside the new message.
      if ( conn != null)
        throw new IOException("Connection already exists");
      conn = POLConnection.getConnection(DBIdent, 0);
      //Load the class if not already loaded;
      jObj = POLJavaObj.find(conn, "SYSTEM", "oracle.repapi.poljac.PolTrigger") ;
      // The Class object is looked up once and kept in the static polTriggerClass for later loads.
      if (jObj == null)
        jObj = POLJavaObj.loadClass(conn, "SYSTEM",
                             polTriggerClass != null ? polTriggerClass : (polTriggerClass = classForName("oracle.repapi.poljac.PolTrigger")));
      //now check whether there is already metadata table
      metatable = POLClass.findClass(conn, metaTableName);

    } catch (POLException e) {
      // A missing metadata class is expected on first use; connection and jObj are already set, so
      // createMetaDataclass can build everything.
      if (e instanceof POLPersistentClassNotFoundException ) {
        try {
          //repapi related Meta table not found, create it
          createMetaDataclass();
        } catch ( Exception ee) {
          throw new IOException(ee.toString());
        }
      } else {
        throw new IOException(e.toString());
      }

    } catch (Exception e) {
      throw new IOException(e.toString());
    }
    return ;

  }

  /**
   * Rolls back to the last savepoint or transaction.
   *
   * @exception IOException if the rollback fails.
   */
  public void rollback() throws IOException {
    try {

      PolObject p;

      if (!polobjv.isEmpty()) {
        int len = polobjv.size();
        for (int i = 0; i < len; i++) {
          p = (PolObject)polobjv.elementAt(i);
          // Each table is reset and its REP$ triggers enabled before the database rollback.
          p.reset();
          POLTrigger[] pTrigger = p.table.getAllTriggers();
          if (pTrigger != null) {
            for (int y = 0; y < pTrigger.length; y++) {
              if( pTrigger[y].getName().startsWith("REP$") )
                pTrigger[y].enable(true, pTrigger[y].getType());
            }
          }
        }
      }
      conn.rollback();
    } catch (Exception e) {
      throw new IOException(e.toString());
    }
  }

  /**
   * Only the first flag is kept; pdiff is ignored.
   */
  public void setChsetDiff(boolean different, boolean pdiff) {chdiff = different; }

  /**
   * Values are stored as given, with no range check.
   */
  public void setThresholds(int rs, int lob) {
    rs_thld = rs;
    lob_thld = lob;
  }


  /**
   * Expects the two-byte length prefix written by chrarray2utfBarray; a shorter array raises
   * EOFException and malformed bytes raise UTFDataFormatException.
   */
  private String utfBarray2String(byte [] b) throws IOException {
    ByteArrayInputStream bis = new ByteArrayInputStream(b);
    DataInputStream dis = new DataInputStream(bis);
    return dis.readUTF();

  }
  /**
   * Turns the checked exception into NoClassDefFoundError, an Error that open's catch (Exception)
   * blocks do not catch.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException notFound) {
      throw
        new NoClassDefFoundError(notFound.getMessage());
    }
  }

/**
 * Filled lazily by open the first time the trigger class has to be loaded.
 */
static Class polTriggerClass;



}
