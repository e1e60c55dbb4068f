/*
 * Collects the shared constants for the RepAPI client: refresh modes, type codes, bit flags,
 * default thresholds, reusable empty or zero arrays, and the names and column layouts of its local
 * metadata tables. The column number arrays refer to 1-based positions in the descriptor arrays
 * declared further down, and the TableMetadata constants wrap those descriptors with a table name
 * and a column count. All fields are implicitly public, static and final, so any class that
 * implements this interface can use them unqualified.
 */
package oracle.repapi.client;

import oracle.repapi.joint.ColumnDescriptor;
import oracle.repapi.joint.ErrorResult;

import org.omg.CORBA.Any;

/**
 * Implementing this interface is the way to use these names without the ClientConsts prefix; it
 * declares no methods.
 */
public interface ClientConsts {

    static final short READ_ONLY = 1;
    static final short UPDATABLE = 2;

    /**
     * These are character codes stored in a byte, so COMPREFRESH equals 67 and FASTREFRESH equals
     * 70; DEFREFRESH is 0, which no character literal here produces.
     */
    static final byte COMPREFRESH = 'C';
    static final byte FASTREFRESH = 'F';
    static final byte FORCEREFRESH = '?';
    static final byte DEFREFRESH = 0;

    static final byte PUSHONLY = 1;
    /**
     * The LOB values are distinct powers of two, so they can be combined with OR; LOB_PIECEWISE |
     * LOB_NEW gives 5.
     */
    static final short LOB_PIECEWISE = 1;
    static final short LOB_NULL = 2;
    static final short LOB_NEW = 4;

    static final byte DTYINT = 3;
    static final byte DTYB2 = 28;
    static final byte DTYLBI = 24;
    static final byte DTYCHR = 1;
    static final byte DTYNUM = 2;
    static final byte DTYDAT = 12;
    static final byte DTYBIN = 23;
    static final byte DTYAFC = 96;
    static final byte DTYCLOB = 112;
    static final byte DTYBLOB = 113;

    static final short PK = 1, HDC = 2;

    static final short END_OF_STREAM = 1;
    static final int LOB_FOLLOWS = 1;

    /**
     * Each value from DELETE through COL_LEN_NORMALIZED is a separate single bit, so one int can
     * carry several of them. For example INSERT | MULTI_MSG | LAST_IN_MSG is 4 + 16 + 32 = 52
     * (0x34), and a test uses (flags & INSERT) != 0.
     */
    static final int DELETE = 2;
    static final int INSERT = 4;
    static final int UPSERT = 8;
    static final int MULTI_MSG = 0x10;
    static final int LAST_IN_MSG = 0x20;
    static final int INNER_TABLE = 0x40;
    static final int OUTER_TABLE = 0x80;
    static final int FAST_REFRESH = 0x100;
    static final int COMPLETE_REFRESH = 0x200;
    static final int DEFERRED_TRAN = 0x400;
    static final int ERROR_TRAN = 0x800;
    static final int RE_PUSH_TRAN = 0x1000;
    static final int COL_LEN_NORMALIZED = 0x2000;

    /**
     * Used below as the declared length of the unbounded LOBCOL and OLDNEWBUF columns.
     */
    static final int MAXINT = Integer.MAX_VALUE;
    /**
     * Byte widths of the Java int and short types; INTSIZE is also the declared length of every
     * DTYINT column here except SITE_ID, and the size of ZEROINBYTES.
     */
    static final int INTSIZE = 4;
    static final int SHORTSIZE = 2;
    static final int SLEEPTIME = 10*1000;

    /**
     * Defaults of 4096 and 65536 that match the two parameters of FDSAccess.setThresholds.
     */
    static final int DEFRSTHRESH = 4096;
    static final int DEFLOBTHRESH = 65536;

    static final short PUSH_DATA_FOLLOWS = 1;
    static final short PUSH_DATA_ALONE = 2;

    /**
     * final fixes only the array reference; the elements stay writable and are shared by every
     * user, so these arrays must be treated as read-only.
     */
    final static Any [] NOXTEN = new Any[0];
    /**
     * INTSIZE zero bytes (four), one zero byte, one byte holding 1, and an empty array.
     */
    final static byte [] ZEROINBYTES = new byte [INTSIZE];
    final static byte [] ZEROBYTE = new byte [1];
    final static byte [] ONEBYTE = { 1 };
    final static byte [] NULLINBYTES = new byte [0];
    /**
     * Single column number lists that can be passed where a short[] of column positions is
     * expected.
     */
    final static short [] COLUMN1 = { 1 };
    final static short [] COLUMN2 = { 2 };

    /**
     * Positions 2 and 3 of REPAPI_CD, the URL and SSL columns.
     */
    static final short [] REPAPI_URL_SSL = { 2, 3 };
    /**
     * Q_TAB_PRE and LOB_TAB_PRE end in an underscore and are name prefixes rather than full table
     * names.
     */
    static final String REPAPI_TAB = "REPAPI$";
    static final String REFGROUP_TAB = "REFGROUP$";
    static final String SNAPSHOT_TAB = "SNAPSHOT$";
    static final String RSESSION_TAB = "RSESSION$";
    static final String RSITE_TAB = "RSITE$";
    static final String Q_TAB_PRE = "REPAPI_QUEUE$_";
    static final String LOB_TAB_PRE = "LOB$_";

    /**
     * Read against the descriptor arrays with 1-based positions: {3} is MASTER in REFGRP_CD, ALLC
     * covers all five REFGRP_CD columns, SALLC all six SNAPSHOT_CD columns, SPK is MASTER in
     * SNAPSHOT_CD, and RQPK is TRANID$$ and SEQNO$$, the two key columns of REPQ_CD.
     */
    static final short [] REFGROUP_MASTER_COLUMN = {3};
    static final short [] IC = {2};
    static final short [] MRG = {3, 2};
    static final short [] RG = {2};
    static final short [] ALLC = {1, 2, 3, 4, 5};
    static final short [] SALLC = {1, 2, 3, 4, 5, 6};
    static final short [] SNAP_SNF = {1, 2, 3, 4};
    static final short [] RQPK = {1, 2};
    static final short [] SPK = {6};


    /**
     * One shared ErrorResult with no strings and all-zero numbers, reused instead of building an
     * empty result each time.
     */
    static final ErrorResult NULERRES = new ErrorResult(new String [0], 0, 0, 0, (short)0, (byte)0);
    static final short [] ZLENSEQNO = new short [0];

    /**
     * Each descriptor takes the column name as bytes, a DTY type code, a length, a key flag (PK or
     * 0) and three byte fields. The names are encoded with the platform default charset, so they
     * keep their ASCII bytes under any ASCII-compatible default.
     */
    static final ColumnDescriptor [] REFGRP_CD = {
	new ColumnDescriptor(new String("GID").getBytes(), DTYINT, INTSIZE, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("GNAME").getBytes(), DTYCHR, 30, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("MASTER").getBytes(), DTYCHR, 128, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("LASTREFRESH").getBytes(), DTYINT, INTSIZE, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("REFSEQ").getBytes(), DTYINT, INTSIZE, (short)0, (byte)0, (byte)0, (byte)0)
    };

    /**
     * The column count passed here equals the descriptor array length, as it does in every
     * metadata constant in this interface; a column added to the array needs the count raised with
     * it.
     */
    static final TableMetadata REFGRP_METADATA = new TableMetadata(REFGROUP_TAB, "", (short)5, REFGRP_CD, (short)0, null);

    static final ColumnDescriptor [] SNAPSHOT_CD = {
	new ColumnDescriptor(new String("SID").getBytes(), DTYINT, INTSIZE, PK, (byte)0,(byte)0, (byte)0),
	new ColumnDescriptor(new String("NAME").getBytes(), DTYCHR, 30, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("SCHEMA").getBytes(), DTYCHR, 30, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("FLAG").getBytes(), DTYB2, 2, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("GID").getBytes(), DTYINT, INTSIZE, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("MASTER").getBytes(), DTYCHR, 128, PK, (byte)0, (byte)0, (byte)0)
    };

    /**
     * SID and MASTER are both flagged PK, so a snapshot row is keyed by the pair.
     */
    static final TableMetadata SNAPSHOT_METADATA = new TableMetadata(SNAPSHOT_TAB, "", (short)6, SNAPSHOT_CD, (short)0, null);

    static final ColumnDescriptor [] REPAPI_CD = {
	new ColumnDescriptor(new String("MASTER").getBytes(), DTYCHR, 128, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("URL").getBytes(), DTYCHR, 4000, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("SSL").getBytes(), DTYBIN, 1, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("LASTPUSHED").getBytes(), DTYINT, INTSIZE, (short)0, (byte)0, (byte)0, (byte)0)
    };

    static final TableMetadata REPAPI_METADATA = new TableMetadata(REPAPI_TAB, "", (short)4, REPAPI_CD, (short)0, null);

    /**
     * The key argument is given as (byte)0, which Java widens to short the same as (short)0
     * elsewhere.
     */
    static final ColumnDescriptor [] RSESSION_CD = {
	new ColumnDescriptor(new String("MASTER").getBytes(), DTYCHR, 128, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("STARTTIME").getBytes(), DTYDAT, 7, (byte)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("SERVERPORT").getBytes(), DTYINT, INTSIZE, (byte)0, (byte)0, (byte)0, (byte)0),
    };

    static final TableMetadata RSESSION_METADATA = new TableMetadata(RSESSION_TAB, "", (short)3, RSESSION_CD, (short)0, null);

    /**
     * No TableMetadata is built for LOB_CD here, and its four leading columns together form the
     * key.
     */
    static final ColumnDescriptor [] LOB_CD = {
	new ColumnDescriptor(new String("TRANID$$").getBytes(), DTYINT, INTSIZE, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("SEQNO$$").getBytes(), DTYINT, INTSIZE, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("COLNO").getBytes(), DTYINT, INTSIZE, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("OLDNEW").getBytes(), DTYBIN, 1, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("OFFSET").getBytes(), DTYINT, INTSIZE, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("LOBCOL").getBytes(), DTYBLOB, ClientConsts.MAXINT, (short)0, (byte)0, (byte)0, (byte)0),
    };

    /**
     * Only TRANID$$ and SEQNO$$ are keys, matching RQPK; OLDNEWBUF takes MAXINT as its length, the
     * same as LOBCOL.
     */
    static final ColumnDescriptor [] REPQ_CD = {
	new ColumnDescriptor(new String("TRANID$$").getBytes(), DTYINT, INTSIZE, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("SEQNO$$").getBytes(), DTYINT, INTSIZE, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("SNAPID$$").getBytes(), DTYINT, INTSIZE, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("DMLTYPE").getBytes(), DTYBIN, 1, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("COLUMNCHANGED").getBytes(), DTYBIN, 4000, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("PRIMARYKEY").getBytes(), DTYBIN, 4000, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("OLDNEWBUF").getBytes(), DTYLBI, ClientConsts.MAXINT, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("PRIMARYKEYNEW").getBytes(), DTYBIN, 4000, (short)0, (byte)0, (byte)0, (byte)0)
    };

    /**
     * SITE_ID is the only descriptor with a length of 0 and a non-zero fifth argument.
     */
    static final ColumnDescriptor [] RSITE_CD = {
	new ColumnDescriptor(new String("MASTER").getBytes(), DTYCHR, 128, PK, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("SITE_NAME").getBytes(), DTYCHR, 128, (short)0, (byte)0, (byte)0, (byte)0),
	new ColumnDescriptor(new String("SITE_ID").getBytes(), DTYINT, 0, (short) 0,(byte)10, (byte)0, (byte)0),
    };

    static final TableMetadata RSITE_METADATA = new TableMetadata(RSITE_TAB, "", (short)3, RSITE_CD, (short)0, null);

}
