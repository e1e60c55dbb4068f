/*
 * Maps a four-attribute SQL object type (header, length, raw bytes, BLOB) to and from Java, with
 * every attribute stored by index in one MutableStruct. The shared static instance from getFactory
 * builds objects from fetched STRUCT values through create, and toDatum turns one back into a
 * datum under the fixed SQL type name.
 */
package oracle.jms;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

// begin class
public class AQjmsBytesMessage_C implements CustomDatum, CustomDatumFactory
{

public static final String _SQL_NAME = "SYS.AQ$_JMS_BYTES_MESSAGE";
public static final int _SQL_TYPECODE = 2002;

MutableStruct _struct;

/**
 * These are java.sql.Types codes (STRUCT, INTEGER, BINARY, BLOB) in attribute order, so accessor
 * indices 0 to 3 must keep this order.
 */
static int[] _sqlType = { 2002, 4, -2, 2004 };
static CustomDatumFactory[] _factory = new CustomDatumFactory[4];

static
{
  // Only the header at index 0 is a nested object type needing a factory; the other three slots
  // stay null.
  _factory[0] = AQjmsMessageHeaderExt.getFactory();
}

static final AQjmsBytesMessage_C _AQjmsBytesMessage_CFactory = new AQjmsBytesMessage_C();

// begin constructor
public AQjmsBytesMessage_C()
{
  _struct = new MutableStruct(new Object[4], _sqlType, _factory);
}
// end constructor

public static CustomDatumFactory getFactory()
{
  return _AQjmsBytesMessage_CFactory;
}

public CustomDatum create(Datum d, int sqlType) throws SQLException
{
  // A SQL NULL value gives a null object rather than an empty one.
  if (d == null) return null;
  AQjmsBytesMessage_C o = new AQjmsBytesMessage_C();
  o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
  return o;
}

public Datum toDatum(OracleConnection c) throws SQLException
{
  return _struct.toDatum(c, _SQL_NAME);
}

// begin accessor methods
public AQjmsMessageHeaderExt getHeader() throws SQLException
{ return (AQjmsMessageHeaderExt) _struct.getAttribute(0); }

public void setHeader(AQjmsMessageHeaderExt header) throws SQLException
{ _struct.setAttribute(0, header); }

public Integer getBytesLen() throws SQLException
{ return (Integer) _struct.getAttribute(1); }

public void setBytesLen(Integer bytesLen) throws SQLException
{ _struct.setAttribute(1, bytesLen); }

public byte[] getBytesRaw() throws SQLException
{ return (byte[]) _struct.getAttribute(2); }

public void setBytesRaw(byte[] bytesRaw) throws SQLException
{ _struct.setAttribute(2, bytesRaw); }

public BLOB getBytesLob() throws SQLException
{ return (BLOB) _struct.getAttribute(3); }

public void setBytesLob(BLOB bytesLob) throws SQLException
{ _struct.setAttribute(3, bytesLob); }

// end accessor methods

void shallowCopy(AQjmsBytesMessage_C d) throws SQLException
{
  // The struct is shared, not copied, so later setter calls on either object show in both.
  _struct = d._struct;
}

}// end class
