/*
 * Tests the replication API's client pieces. It covers single-row result sets packed into a byte
 * buffer, with their column lengths, string and integer reads, an in-place update and the date
 * encoding. It also covers variable-length length prefixes written to arrays and streams, error
 * numbers and messages, the serialized version stamp, and a result set's round trip through a
 * CORBA Any.
 */
package oracle.repapi;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

import oracle.repapi.client.LengthinBytes;
import oracle.repapi.client.Lenobj;
import oracle.repapi.client.UDException;
import oracle.repapi.joint.*;

public class RepApiTest {

  @Test
  public void rowBufferIsBuiltDecodedAndUpdated() throws IOException {
    // A string column and a column holding a one-element int array.
    ResultSet rs = ResultSetFactory.createSingleRow(new short[] {1, 2},
        new Object[] {"SCOTT", new int[] {4711}});
    // 5 bytes for SCOTT and 4 for the integer.
    assertArrayEquals(new int[] {5, 4}, ResultSetFactory.decodeLengths(rs, 2));
    assertEquals("SCOTT", ResultSetFactory.getStringColumn(rs.buf, 0, 5, false));
    // The integer starts at offset 5, straight after the five string bytes.
    assertEquals(4711, ResultSetFactory.getIntegerColumn(rs.buf, 5));

    // Column numbers here start at 1, so this replaces SCOTT.
    ResultSetFactory.updateSingleRow(rs, 1, "KING");
    assertArrayEquals(new int[] {4, 4}, ResultSetFactory.decodeLengths(rs, 2));
    assertEquals("KING", ResultSetFactory.getStringColumn(rs.buf, 0, 4, false));
    // The shorter string moves the integer back to offset 4.
    assertEquals(4711, ResultSetFactory.getIntegerColumn(rs.buf, 4));

    // a date goes in Oracle's seven bytes: century and year + 100, month, day, hour, minute and second + 1
    ResultSet day = ResultSetFactory.createSingleRow(new short[] {1},
        new Object[] {new GregorianCalendar(2000, Calendar.JANUARY, 31)});
    // For 2000-01-31 at midnight: 20 + 100 = 120, 0 + 100 = 100, then 1 and 31, then 0 + 1 for
    // each time field. The date sits in the last seven bytes of the buffer.
    assertArrayEquals(new byte[] {120, 100, 1, 31, 1, 1, 1}, Arrays.copyOfRange(day.buf, day.buf.length - 7, day.buf.length));
  }

  @Test(expected = UDException.class)
  public void rowBufferRefusesAnUnknownColumnType() throws IOException {
    // A Double is not one of the value kinds the factory packs.
    ResultSetFactory.createSingleRow(new short[] {1}, new Object[] {Double.valueOf(1)});
  }

  @Test
  public void lengthPrefixesRoundTrip() throws IOException {
    // Zero, a value above one byte, one above 16 bits and one above 32 bits.
    for (long length : new long[] {0, 200, 70000, 5000000000L}) {
      byte[] buf = new byte[16];
      // PutLength returns how many bytes it used, and GetLength, reading from 0, reports the same
      // count as its offset.
      byte used = LengthinBytes.PutLength(buf, 0, length);
      Lenobj decoded = LengthinBytes.GetLength(buf, 0);
      assertEquals(length, decoded.lenbytes);
      assertEquals(used, decoded.offset);

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // The stream forms must give back the same value as the array forms.
      LengthinBytes.PutLength(new DataOutputStream(out), length);
      Lenobj read = LengthinBytes.GetLength(new DataInputStream(new ByteArrayInputStream(out.toByteArray())));
      assertEquals(length, read.lenbytes);
    }
  }

  @Test
  public void repErrorsCarryTheirNumber() {
    // The arguments fill in the message text of error 501.
    RepAPIException e = new RepAPIException(501, new String[] {"EMP"}, new String[] {"at refresh"});
    assertTrue(e.getMessage(), e.getMessage().startsWith("REP-501: unable to find materialized view \"EMP\""));
    assertEquals(501, e.getErrorNum());
    // An exception made from a message alone carries -1.
    assertEquals(-1, new RepAPIException("a message without a number").getErrorNum());
    try {
      // ABORT throws instead of returning, so reaching fail() means it did not throw.
      RepAPIError.ABORT();
      fail();
    } catch (RepAPIException thrown) {
      assertEquals("REP-113: user requested abort processed", thrown.getMessage());
      assertEquals(RepAPIException.ABORT, thrown.getErrorNum());
    }
    try {
      RepAPIError.SNAP_NOT_FOUND("EMP");
      fail();
    } catch (RepAPIException thrown) {
      assertEquals(RepAPIException.SNAP_NOT_FOUND, thrown.getErrorNum());
      assertTrue(thrown.getMessage().contains("EMP"));
    }
  }

  @Test
  public void versionStampIsCheckedOnRead() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new ObjectOutputStream(out).writeObject(new RepAPIVersion());
    // The stamp is serialized and read back before its recommended range is checked.
    RepAPIVersion read = (RepAPIVersion) new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
    assertTrue(RepAPIVersion.isCompatible());
    assertEquals(RepAPIVersion.codeVersion, RepAPIVersion.getDataVersion());
    // The range runs from the lowest compatible code version to the current one.
    assertArrayEquals(new int[] {RepAPIVersion.minCompatibleCodeVersion, RepAPIVersion.codeVersion},
        read.dataRecommendedCodeRange());
  }

  @Test
  public void resultSetTravelsThroughAnAny() throws IOException {
    ResultSet rs = ResultSetFactory.createSingleRow(new short[] {3}, new Object[] {"ABC"});
    // ORB.init() without arguments gives the singleton ORB, which is enough to create an Any.
    Any any = ORB.init().create_any();
    ResultSetHelper.insert(any, rs);
    ResultSet back = ResultSetHelper.extract(any);
    assertEquals(rs.numrows, back.numrows);
    assertEquals(rs.flags, back.flags);
    // Each part of the result set must come out of the Any unchanged.
    assertArrayEquals(rs.buf, back.buf);
    assertArrayEquals(rs.cold.pos, back.cold.pos);
    assertArrayEquals(rs.cold.len, back.cold.len);
    assertTrue(Arrays.equals(rs.rowlen, back.rowlen));
  }
}
