/*
 * Builds and edits single-row ResultSet values. Their buffer holds column data back to back, and
 * the ColumnDelineator len bytes hold each column's length. createSingleRow encodes the values and
 * two-byte lengths and sets COL_LEN_NORMALIZED. decodeLengths turns the len bytes back into sizes,
 * picking the format from that flag. updateSingleRow uses those sizes to rebuild the buffer with
 * one column replaced. The get and set helpers read or write single big-endian ints and strings at
 * known offsets.
 */
package oracle.repapi.joint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.repapi.client.LengthinBytes;
import oracle.repapi.client.Lenobj;
import oracle.repapi.client.UDException;

import org.omg.CORBA.Any;

public class ResultSetFactory {
	/**
	 * Shared empty arrays fill the delineator and extension fields, so ResultSetHelper.write,
	 * which reads xtensions.length, gets a zero-length sequence rather than a null.
	 */
	private static final short[] ZLENSHORT = new short[0];
	private static final long[]  ZLENLONG  = new long[0];
	private static final Any[]   ZLENANY   = new Any[0];
	/**
	 * Byte widths written for each int, short and date element; each width is also recorded as
	 * that element's column length.
	 */
	private static final int INTSIZE = 4;
	private static final int SHORTSIZE = 2;
	private static final int DATESIZE = 7;
	
	/**
	 * Writes strings as raw low bytes rather than modified UTF-8, into a fresh ResultSet and
	 * ColumnDelineator.
	 */
	public static ResultSet createSingleRow(short[] columnPositions, Object[] columnValues) throws IOException {
		ResultSet rs = new ResultSet();
		ColumnDelineator cd = new ColumnDelineator();
		
		return createSingleRow(columnPositions, columnValues, false, rs, cd);
	}
	
	public static ResultSet createSingleRow(short[] columnPositions, Object[] columnValues, boolean utf) throws IOException {
		ResultSet rs = new ResultSet();
		ColumnDelineator cd = new ColumnDelineator();
		
		return createSingleRow(columnPositions, columnValues, utf, rs, cd);
	}
	/**
	 * Fills rs and cd in place and returns rs, or returns null without touching them when either
	 * array is null or empty; a value that is not a String, byte[], int[], short[] or
	 * GregorianCalendar raises UDException.
	 */
	public static ResultSet createSingleRow(short[] columnPositions, Object[] columnValues, boolean utf, ResultSet rs, ColumnDelineator cd) throws IOException {
		
		if ((columnPositions == null) || (columnPositions.length == 0)) {
			return null;
		}
		
		if ((columnValues == null) || (columnValues.length == 0)) {
			return null;
		}

		int len = columnPositions.length;
		// Sized for one header byte plus two per entry in columnPositions; each String or byte[]
		// value adds one length entry, while each element of an int[] or short[] adds its own
		// entry.
		byte[] lengthInBytes = new byte[1 + (SHORTSIZE * len)];
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		
		lengthInBytes[0] = 0x02;// number of length bytes per column for normalized lengths
		int offset = 1;
		
		int lengthOfColumn = 0;
		// Iterates over values, not positions, so an array value expands into one length entry per
		// element.
		for (int i=0; i < columnValues.length; i++) {
			if (columnValues[i] instanceof String) {
				// The length is the stream's growth, so in utf mode it includes writeUTF's
				// two-byte prefix: "ab" counts 4 bytes.
				int dsize = dos.size();
				if (utf) {
					dos.writeUTF((String) columnValues[i]);
				} else {
					// writeBytes keeps only the low byte of each char, so "ab" counts 2 bytes.
					dos.writeBytes((String) columnValues[i]);
				}
				lengthOfColumn = dos.size() - dsize;
				offset += LengthinBytes.PutLength(lengthInBytes, offset, lengthOfColumn, (byte) 2);//length in shorts
			} else if (columnValues[i] instanceof byte[]) {
				lengthOfColumn = ((byte[]) columnValues[i]).length;
				offset += LengthinBytes.PutLength(lengthInBytes, offset, lengthOfColumn, (byte) 2);
				dos.write(((byte[]) columnValues[i]), 0, lengthOfColumn);
			} else if (columnValues[i] instanceof int[]) {
				int ilen = ((int[]) columnValues[i]).length;
				for (int j=0;j < ilen;j++){		
					offset += LengthinBytes.PutLength(lengthInBytes, offset, INTSIZE, (byte) 2);
					dos.writeInt(((int[]) columnValues[i])[j]);
				}	
			} else if (columnValues[i] instanceof short[]) {
				int slen = ((short[]) columnValues[i]).length;
				for (int j=0;j < slen;j++){		
					offset += LengthinBytes.PutLength(lengthInBytes, offset, SHORTSIZE, (byte) 2);
					dos.writeShort(((short[]) columnValues[i])[j]);
				}
			} else if (columnValues[i] instanceof java.util.GregorianCalendar) {
				// Seven bytes: century and year-of-century each plus 100, month shifted from
				// Calendar's 0-based value, day unchanged, and hour, minute and second each plus
				// 1. For example, 2024-03-05 14:30:00 gives 120,124,3,5,15,31,1.
				offset += LengthinBytes.PutLength(lengthInBytes, offset, DATESIZE, (byte) 2);
				
				dos.writeByte((((GregorianCalendar) columnValues[i]).get(Calendar.YEAR)/100) + 100);
				dos.writeByte((((GregorianCalendar) columnValues[i]).get(Calendar.YEAR)%100) + 100);
				dos.writeByte(((GregorianCalendar) columnValues[i]).get(Calendar.MONTH) + 1);
				dos.writeByte(((GregorianCalendar) columnValues[i]).get(Calendar.DATE));
				dos.writeByte(((GregorianCalendar) columnValues[i]).get(Calendar.HOUR_OF_DAY) + 1);
				dos.writeByte(((GregorianCalendar) columnValues[i]).get(Calendar.MINUTE) + 1);
				dos.writeByte(((GregorianCalendar) columnValues[i]).get(Calendar.SECOND) + 1);
			} else {
				throw new UDException();
			}
			
		}
		
		byte[] rowData = baos.toByteArray();
		
		cd.lobflg = ZLENSHORT;
		cd.pos = columnPositions;
		cd.lob_offset = ZLENLONG;
		cd.len = lengthInBytes;

		rs.snapid = 0;
		rs.tranid = 0;
		// Marks the lengths as normalized, so decodeLengths reads them in the fixed two-byte
		// format written above.
		rs.flags = ResultSet.COL_LEN_NORMALIZED;
		rs.numrows = 1;
		rs.rowlen = new int[] {rowData.length};
		rs.cold = cd;
		rs.siz = rowData.length;
		rs.buf = rowData;
		rs.xtensions = ZLENANY;
		
		return rs;
	}
	
	
	/**
	 * Decodes column lengths.
	 */
	public static int[] decodeLengths(int numCols, byte[] len, boolean isNormalized) throws IOException {
		Lenobj op;
		int i;
		ByteArrayInputStream bais = new ByteArrayInputStream(len);
		DataInputStream dis = new DataInputStream(bais);
		int[] columnSize = new int[numCols];
		
		if (isNormalized) {
			// The low four bits of the header byte give the bytes per length; createSingleRow
			// writes 2 here, so each column is read as a two-byte length.
			byte numLenBytes = (byte) (dis.readByte() & 0x0F);
			for (i = 0 ; i< numCols; i++) {	
				columnSize[i] = (int) LengthinBytes.GetLength(dis, numLenBytes);
			}
			return columnSize;
		}
		op = null;
		// Each non-normalized entry carries a length and a count of consecutive columns that share
		// it; a count of 0 is treated as 1, so the loop always advances.
		for (i = 0; i < numCols;i += op.colbytes) {
			op = LengthinBytes.GetLength(dis);
			if (op.colbytes == 0)
				op.colbytes = 1;
			for (int j = 0; j < op.colbytes; j++)
				columnSize[i+j] = (int)op.lenbytes;
		}

		return columnSize;
	}
	
	
	/**
	 * Takes the length format from the COL_LEN_NORMALIZED bit of flags; numCols must match the
	 * number of length entries in cold.len.
	 */
	public static int[] decodeLengths(ResultSet resultSet, int numCols) throws IOException {
		boolean isNormalized = ((resultSet.flags & ResultSet.COL_LEN_NORMALIZED) > 0);
		return decodeLengths(numCols, resultSet.cold.len, isNormalized);
	}

	/**
	 * Reads four bytes big-endian: 00 00 01 02 gives 258. setIntegerColumn writes the same layout.
	 */
	public static int getIntegerColumn(byte[] buf, int offset) {
		int tmpint = (buf[offset] & 0xFF) << 24;
		tmpint += (buf[offset + 1] & 0xFF) << 16;
		tmpint += (buf[offset + 2] & 0xFF) << 8;
		tmpint += (buf[offset + 3] & 0xFF);
		return tmpint;
	}
	
	/**
	 * In utf mode length is ignored and readUTF takes its byte count from the stream's two-byte
	 * prefix; otherwise exactly length bytes are read and decoded with the platform default
	 * charset.
	 */
	public static String getStringColumn(DataInputStream dis, int length, boolean utf) throws IOException {
		if (utf) {
			return new String(dis.readUTF());
		}
		byte[] tmp_array = new byte[length];
		dis.readFully(tmp_array);
		return new String(tmp_array);		
	}
	
	/**
	 * In utf mode offset and length bound the stream, and the prefix inside it decides how much is
	 * decoded.
	 */
	public static String getStringColumn(byte[] buf, int offset, int length, boolean utf) throws IOException {
		if (utf) {
			ByteArrayInputStream bis = new ByteArrayInputStream(buf,offset,length);
			DataInputStream dis = new DataInputStream(bis);
			
			return new String(dis.readUTF());
		}
		return new String(buf, offset, length);		
	}
	
	public static void setIntegerColumn(byte[] buf, int offset, int value){
		buf[offset] = (byte) (value >> 24);
		buf[offset + 1] = (byte) ((value >> 16) & 0xFF);
		buf[offset + 2] = (byte) ((value >> 8) & 0xFF);
		buf[offset + 3] = (byte) (value & 0xFF);
	}
	
	public static void updateSingleRow(ResultSet rs, int columnNumber, Object columnValue) throws IOException {
		updateSingleRow(rs, columnNumber, columnValue, false);
	}
	
	/**
	 * Rebuilds the whole buffer with column columnNumber (1-based) replaced and every other column
	 * copied from rs.buf; only rowlen[0] is updated, so rs is treated as a single row.
	 */
	public static void updateSingleRow(ResultSet rs, int columnNumber, Object columnValue, boolean utfconv) throws IOException {
		// The column count is numrows times the number of positions, which is the number of
		// entries expected in cold.len.
		int[] columnSize = decodeLengths(rs, rs.numrows * rs.cold.pos.length);
		int numCols = columnSize.length;
		byte[] columnLengths = new byte[numCols * 5];
		ByteArrayOutputStream baos = new ByteArrayOutputStream(rs.buf.length);
		DataOutputStream dos = new DataOutputStream(baos);
		
		// rebuild all the lengths and the column data, but only update the passed in
		// column.
		int offset = 0;
		int rowOffset = 0;

		for (int i = 0; i < numCols; i++) {
			
			if ((i + 1) == columnNumber)  {
				// column numbers start with one, not zero
				// this is the column to be replaced with the passed in value
				
				int dsize = dos.size();
				// A value that is neither a byte[] nor a String writes nothing, leaving that
				// column zero-length.
				if (columnValue instanceof byte[]) {
					dos.write((byte[]) columnValue);
				} else if (columnValue instanceof String) {
					if (utfconv) {
						dos.writeUTF((String) columnValue);
					} else {
						dos.writeBytes((String) columnValue);
					}
				}
				int collen = dos.size() - dsize;
				
				offset += LengthinBytes.PutLength(columnLengths, offset, collen);
			} else {
				// just copy the values from the passed in result set
				offset += LengthinBytes.PutLength(columnLengths, offset, columnSize[i]);
				dos.write(rs.buf, rowOffset, columnSize[i]);
			}
			// Advances past the old column even when it was replaced, so later copies start at
			// their original offsets.
			rowOffset += columnSize[i];
		}
		
		// update the ResultSet we just wrote to
		rs.flags = 0;
		rs.cold.len = columnLengths;
		rs.buf = baos.toByteArray();
		rs.siz = rs.buf.length;
		rs.rowlen[0] = rs.buf.length;
	}
}
