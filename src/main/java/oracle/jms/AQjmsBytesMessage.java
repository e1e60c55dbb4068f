package oracle.jms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OraclePreparedStatement;
import oracle.jdbc.driver.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CustomDatumFactory;

/** 
 * JMS BytesMessage interface implemented.
 * <br>
 * Stream of uninterpreted bytes.
 */   
public 
class AQjmsBytesMessage extends AQjmsMessage implements BytesMessage
{

  /**
   * Cached body; null means the next getBytesData() call takes it from bytes_outstream.
   */
  byte[]                 bytes_data;

  /**
   * Holds the body and header for the database; stays null for messages built from a byte array.
   */
  AQjmsBytesMessage_C    bytes_msg_cont;
  /** bytes are read from this stream */
  ByteArrayInputStream   bytes_instream;

  /** data input stream used to read the bytes */
  DataInputStream        bytes_datainstream;

  /** bytes are written to this stream */
  ByteArrayOutputStream  bytes_outstream;

  /** data output stream used to write the bytes */
  DataOutputStream       bytes_dataoutstream;
  

  /** Creates a BytesMessage
  *
  */
  AQjmsBytesMessage() throws JMSException
  {
     bytes_data = null;
     try 
     {
       bytes_msg_cont = new AQjmsBytesMessage_C(); 
       bytes_msg_cont.setHeader(super.header_ext);
       bytes_outstream = new ByteArrayOutputStream();
       bytes_dataoutstream = new DataOutputStream(bytes_outstream);
       // Mode 1 is the one clearBody() sets; mode 0 is the one reset() sets.
       super.access_mode = 1;
     }
     catch (SQLException sql_ex)
     {
       throw new AQjmsException(sql_ex);
     }
  }

  /** Creates a BytesMessage
  *
  * @param msg_cont AQjmsbytesMessage_C container object
  */
  AQjmsBytesMessage(AQjmsBytesMessage_C msg_cont)  throws JMSException
  {
     bytes_data = null;
     try 
     {
       bytes_msg_cont = msg_cont;
       // The header comes from the container, replacing the one the superclass holds.
       super.header_ext = bytes_msg_cont.getHeader();
       // Must run before the streams are opened, since they wrap bytes_data.
       readBytesMessageContainer();
       bytes_instream = new ByteArrayInputStream(bytes_data);
       bytes_datainstream = new DataInputStream(bytes_instream); 
       bytes_outstream = new ByteArrayOutputStream();
       bytes_dataoutstream = new DataOutputStream(bytes_outstream);
       // Received messages start in the mode reset() sets, so the body can be read at once.
       super.access_mode = 0;
     }
     catch (SQLException sql_ex)
     {
       throw new AQjmsException(sql_ex);
     }
  }


  /** Creates a BytesMessage
  *
  * @param bdata byte[] - byte[] for populating bytes message body
  */
  AQjmsBytesMessage(byte[] bdata)  throws JMSException
  {
     // The array is used as given, not copied, so later changes by the caller show in the body.
     bytes_data = bdata;
     bytes_instream = new ByteArrayInputStream(bytes_data);
     bytes_datainstream = new DataInputStream(bytes_instream); 
     bytes_outstream = new ByteArrayOutputStream();
     bytes_dataoutstream = new DataOutputStream(bytes_outstream);
     super.access_mode = 0;
  }
 
  /**
  * Clears out the message body. Clearing a message's body does not clear its 
  * header values or property entries. 
  * <p>If this message body was read-only, calling this method leaves the message 
  * body is in the same state as an emtpy body in a newly created message.
  * @exception JMSException
  */
  public void clearBody() throws JMSException
  {
     // Dropping the cache makes getBytesData() rebuild from the emptied output stream.
     bytes_data = null;
     setAccessMode(1);
     setPropReadOnly(false);
     bytes_outstream.reset();
     // A new wrapper also restarts DataOutputStream's size() count at 0.
     bytes_dataoutstream = new DataOutputStream(bytes_outstream);
  }

  /** Clears a message's properties.
  *
  */
  public void clearProperties() throws JMSException
  {
    super.clearProperties();
    try
    {
      // Messages built from a byte array have no container.
      if (bytes_msg_cont != null)
        bytes_msg_cont.setHeader(super.header_ext);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }

  /** Internal function to retrieve bytes data 
  */
  byte[] getBytesData()
  {
    // The snapshot is taken once; writes made after it are not seen until clearBody() clears the
    // cache. An empty output stream gives a zero-length array, not null.
    if(bytes_data == null)
      bytes_data = bytes_outstream.toByteArray();
    return bytes_data;
  }

  /** Internal function to retrieve AQjmsBytesMessage_C container object
  */
  AQjmsBytesMessage_C getBytesMessageCont()
  {
    return bytes_msg_cont;
  }

  /** Internal function to populate the raw / lob data into bytes message container
  */
  void populateBytesMessageContainer() throws JMSException
  {
    // Copies header and body into the container. Example: a 1500-byte body goes to the raw slot
    // with a null LOB; a 2001-byte body leaves the raw slot null and the LOB slot as it was, to be
    // filled by write_blob(). Exactly 2000 bytes stays raw.
    BLOB          bytes_lob = null;
    int           bytes_len = 0;
    byte[]        b_data = null;
    AQjmsOracleDebug.trace(4, "AQjmsBytesMessage.populateBytesMessageContainer", "entry");
    try 
    {
      bytes_msg_cont.setHeader(super.header_ext);
      // getBytesData() also fills bytes_data, which the next line reads the length of.
      b_data = getBytesData();
      bytes_len = bytes_data.length;
      // Switches to the mode reset() sets and rewinds, so the body can be read back; the cached
      // array is kept.
      reset();
      bytes_msg_cont.setBytesLen(new Integer(bytes_len));
      AQjmsOracleDebug.trace(5, "AQjmsBytesMessage.populateBytesMessageContainer", 
        "- bytes_len: " + bytes_len);
      // This cutoff must match the ones in readBytesMessageContainer() and write_blob().
      if (bytes_len > 2000)
      {
        bytes_msg_cont.setBytesRaw(null);
      }
      else
      {
        bytes_msg_cont.setBytesRaw(b_data);
        bytes_msg_cont.setBytesLob(null);
      }
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    AQjmsOracleDebug.trace(4, "AQjmsBytesMessage.populateBytesMessageContainer", "exit");
  }

  /** Reads a boolean from the bytes message stream.
  * 
  * @return boolean - read from the bytes message stream
  */
  public boolean readBoolean() throws JMSException
  {
    // Every reader follows this pattern: refused with error 162 in write-only mode, end of data
    // mapped to 160, other I/O errors to 157. The returns after the helper calls only give each
    // path a value.
    boolean tmp = false;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      // Any nonzero byte reads as true.
      tmp = bytes_datainstream.readBoolean();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads a byte from the bytes message stream.
  *
  * @return byte - read from the bytes message stream
  */
  public byte readByte() throws JMSException
  {
    byte tmp = 0x0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      tmp = bytes_datainstream.readByte();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads bytes from the bytes message stream.
  *
  * @param value read bytes in this buffer
  * @return int - number of bytes read from the bytes message stream
  */
  public int readBytes(byte[] value) throws JMSException
  {
    int tmp = 0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      // read() returns -1 at end of data instead of throwing, and may return fewer bytes than the
      // buffer holds: with 3 bytes left and a 10-byte buffer it returns 3, then -1 on the next
      // call.
      tmp = bytes_datainstream.read(value, 0, value.length);
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return -1;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads a portion of the bytes message stream.
  *
  * @param value read bytes in this buffer
  * @param length number of bytes to read
  * @return int - number of bytes read from the bytes message stream
  */
  public int readBytes(byte[] value, int length) throws JMSException 
  {
    int tmp = 0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      // A negative length or one above value.length makes read() throw IndexOutOfBoundsException,
      // which is not converted to a JMSException.
      tmp = bytes_datainstream.read(value, 0, length);
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return -1;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Internal function to read bytes from bytes message container into bytes data
  */
  void readBytesMessageContainer() throws JMSException
  {
    // Takes the body from the LOB slot when the stored length is over 2000 bytes, otherwise from
    // the raw slot; the cutoff must match populateBytesMessageContainer(). A null LOB or raw slot
    // leaves bytes_data null.
    BLOB          bytes_lob = null;
    int           bytes_len = 0;
    byte[]        b_data = null;
    AQjmsOracleDebug.trace(4, "AQjmsBytesMessage.readBytesMessageContainer", "entry");
    try 
    {
      // A null length attribute makes intValue() throw NullPointerException.
      bytes_len = bytes_msg_cont.getBytesLen().intValue();
      AQjmsOracleDebug.trace(5, "AQjmsBytesMessage.readBytesMessageContainer", 
        "- bytes_len: " + bytes_len);
      if (bytes_len > 2000)
      {
        bytes_lob =  bytes_msg_cont.getBytesLob();
        if (bytes_lob != null)
          b_data = bytes_lob.getBytes(1, bytes_len);
        bytes_data = b_data;
      }
      else
      {
        b_data = bytes_msg_cont.getBytesRaw();
        bytes_data = b_data;
      }
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    AQjmsOracleDebug.trace(4, "AQjmsBytesMessage.readBytesMessageContainer", "exit");
  }

  /** Reads a char from the bytes message stream.
  *
  * @return char - read from bytes message stream
  */
  public char readChar() throws JMSException
  {
    char tmp = 0x0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      // Two bytes, high byte first, as writeChar() stores them.
      tmp = bytes_datainstream.readChar();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads a double from the bytes message stream.
  *
  * @return double - read from the bytes message stream
  */
  public double readDouble() throws JMSException
  {
    double tmp = 0.0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      tmp = bytes_datainstream.readDouble();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads a float from the bytes message stream.
  *
  * @return float - read from the bytes message stream
  */
  public float readFloat() throws JMSException
  {
    float tmp = 0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      tmp = bytes_datainstream.readFloat();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads an int from the bytes message stream.
  *
  * @return int - read from the bytes message stream
  */
  public int readInt() throws JMSException
  {
    int tmp = 0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      // No type tags are stored, so reads must follow the types and order of the writes. Example:
      // on a body holding only writeShort(1), readInt() finds 2 of its 4 bytes and ends with error
      // 160.
      tmp = bytes_datainstream.readInt();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads a long from the bytes message stream.
  *
  * @return long - read from the bytes message stream
  */
  public long readLong() throws JMSException
  {
    long tmp = 0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      tmp = bytes_datainstream.readLong();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads a short from the bytes message stream.
  *
  * @return short - read from the bytes message stream
  */
  public short readShort() throws JMSException
  {
    short tmp = 0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      tmp = bytes_datainstream.readShort();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads a string that has been encoded using a modified UTF-8 format from the bytes message stream.
  *
  * @return String - string read from the bytes message stream
  */
  public String readUTF() throws JMSException
  {
    String tmp = null;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      // Expects the 2-byte length prefix and modified UTF-8 bytes that writeUTF() produces.
      tmp = bytes_datainstream.readUTF();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads an unsigned 8-bit number from the bytes message stream.
  *
  * @return int - read from the bytes message stream
  */
  public int readUnsignedByte() throws JMSException
  {
    int tmp = 0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      // Range 0 to 255: a stored 0xFF reads as 255 here and as -1 through readByte().
      tmp = bytes_datainstream.readUnsignedByte();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }

  /** Reads an unsigned 16-bit number from the bytes message stream.
  *
  * @return int - read from the bytes message stream
  */
  public int readUnsignedShort() throws JMSException
  {
    int tmp = 0;
    if (isBodyWriteOnly() == true)
    {
      AQjmsError.throwMsgNotReadableEx(162);
      return tmp;
    }
    try
    {
      // Range 0 to 65535, read as two bytes, high byte first.
      tmp = bytes_datainstream.readUnsignedShort();
    }
    catch (EOFException msgeof_ex)
    {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
      return tmp;
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex.getMessage());
      return tmp;
    }
    return tmp;
  }
  
  /**  Reset the bytes message stream and set it to read-only mode.
  *
  */
  public void reset() throws JMSException
  {
    byte[] bdata = null;
    // Must snapshot before bytes_outstream.reset() below, or the written body would be lost.
    bdata = getBytesData();
    setAccessMode(0);
    setPropReadOnly(true);
    // Reading always restarts at byte 0 of the snapshot.
    bytes_instream = new ByteArrayInputStream(bdata);
    bytes_datainstream = new DataInputStream(bytes_instream);
    bytes_outstream.reset();
    bytes_dataoutstream = new DataOutputStream(bytes_outstream);
  }

  /** Writes a boolean to the bytes message stream.
  *
  * @param value - boolean to be written to the bytes message stream
  */
  public void writeBoolean(boolean value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        // Stores one byte, 1 for true and 0 for false.
        bytes_dataoutstream.writeBoolean(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }  
  }

  /** Writes a byte to the bytes message stream.
  *
  * @param value - byte to be written to the bytes message stream
  */
  public void writeByte(byte value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        bytes_dataoutstream.writeByte(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }  
  }

  /** Writes a byte array to the bytes message stream.
  *
  * @param value - byte array to be written to the bytes message stream
  */
  public void writeBytes(byte[] value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        // A null array throws NullPointerException here, outside the IOException handling.
        bytes_dataoutstream.write(value, 0, value.length);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Writes a portion of a byte array to the bytes message stream.
  *
  * @param value - byte array to written to the bytes message stream
  * @param offset - initial offset within the byte array
  * @param length - number of bytes to use
  */
  public void writeBytes(byte[] value, int offset, int length) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        // A bad offset or length throws IndexOutOfBoundsException, not a JMSException.
        bytes_dataoutstream.write(value, offset, length);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Write a char to the bytes message stream.
  *
  * @param value - char to be written to the bytes message stream
  */
  public void writeChar(char value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        bytes_dataoutstream.writeChar(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Write a double to the bytes message stream.
  *
  * @param value - double to be written to the bytes message stream
  */
  public void writeDouble(double value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        bytes_dataoutstream.writeDouble(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Write a float to the bytes message stream.
  *
  * @param value - float to be written to the bytes message stream
  */
  public void writeFloat(float value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        bytes_dataoutstream.writeFloat(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Write an int to the bytes message stream.
  *
  * @param value - int to be written to the bytes message stream
  */
  public void writeInt(int value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        // Four bytes, high byte first: writeInt(258) stores 00 00 01 02.
        bytes_dataoutstream.writeInt(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Write a long to the bytes message stream.
  *
  * @param value - long to be written to the bytes message stream
  */
  public void writeLong(long value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        bytes_dataoutstream.writeLong(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Writes an object of one of the primitive Java types to the bytes message stream.
  *
  * @param value - object to be written to the bytes message stream
  */
  public void writeObject(Object value) throws JMSException
  {
    // The read-only check comes first, so a read-only body reports error 163 even for an
    // unsupported type. null and any type not listed, such as Character, end in error 161.
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else if (value instanceof Integer)
        writeInt(((Integer)value).intValue());
    else if (value instanceof Long)
        writeLong(((Long)value).longValue());
    else if (value instanceof Float)
        writeFloat(((Float)value).floatValue());
    else if (value instanceof Short)
        writeShort(((Short)value).shortValue());
    else if (value instanceof Byte)
        writeByte(((Byte)value).byteValue());
    else if (value instanceof Double)
        writeDouble(((Double)value).doubleValue());
    else if (value instanceof String)
        writeUTF(value.toString());
    else if (value instanceof Boolean)
        writeBoolean(((Boolean)value).booleanValue());
    else if (value instanceof byte[])
        writeBytes((byte[])value);
    else
    {
        AQjmsError.throwMsgFormatEx(161, null);
    }
  }

  /** Write a short to the bytes message stream.
  *
  * @param value - short to be written to the bytes message stream
  */
  public void writeShort(short value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        bytes_dataoutstream.writeShort(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Write a string to the bytes message stream using UTF-8 encoding in a
  * machine-independent manner.
  *
  * @param value - string to be written to the bytes message stream
  */
  public void writeUTF(String value) throws JMSException
  {
    if (isBodyReadOnly() == true)
    {
      AQjmsError.throwMsgNotWriteableEx(163);
    }
    else
    {
      try
      {
        // Writes a 2-byte length then the modified UTF-8 bytes, so "abc" takes 5 bytes. An encoded
        // length over 65535 raises UTFDataFormatException, reported as error 157; a null string
        // throws NullPointerException.
        bytes_dataoutstream.writeUTF(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex.getMessage());
      }
    }
  }

  /** Internal function to write bytes message to the qtable
  */
  void write_blob(Connection db_conn, String q_table, byte[] msg_id) 
  throws JMSException 
  {
    // Only bodies over 2000 bytes are written here; smaller ones were stored in the raw slot by
    // populateBytesMessageContainer(). The queue table row for msg_id must already exist with a
    // non-null LOB in user_data.
    BLOB              bytes_lob = null;
    int               bytes_len = 0;
    byte[]            b_data = null;
    int               b_len = 0;
    OracleCallableStatement    blob_stmt = null;
    ResultSet         rset = null;
    AQjmsOracleDebug.trace(4, "AQjmsBytesMessage.write_blob", "entry");
    try
    {
      b_data = getBytesData();
      bytes_len = b_data.length;
      if (q_table == null)
      {
        AQjmsOracleDebug.trace(1, "AQjmsBytesMessage.write_blob", 
          "Internal error - qtable is null");
        AQjmsError.throwEx(122,
                           "qtable is null");
      }
      AQjmsOracleDebug.trace(5, "AQjmsBytesMessage.write_blob", 
        "- bytes_len: " + bytes_len + "   qtable: " + q_table);
      if (bytes_len > 2000)
      {
        CustomDatumFactory payload_fact = AQjmsBytesMessage_C.getFactory();
        blob_stmt = (OracleCallableStatement)db_conn.prepareCall(
          "SELECT user_data FROM " + q_table + " where msgid = ?");
        ((OraclePreparedStatement)blob_stmt).setBytes(1, msg_id);
        rset = ((OraclePreparedStatement)blob_stmt).executeQuery();
        // No matching row leaves bytes_lob null and ends in error 122.
        if (rset.next())
        {
          AQjmsBytesMessage_C bytes_msg_c = 
            (AQjmsBytesMessage_C)((OracleResultSet)rset).getCustomDatum(1, payload_fact);
          bytes_lob =  bytes_msg_c.getBytesLob();
        }
        if (bytes_lob == null)
        {
          AQjmsOracleDebug.trace(1, "AQjmsBytesMessage.write_blob", 
            "Internal error - bytes_lob is null");
          AQjmsError.throwEx(122,
                             "bytes_lob is null");
        }
        // LOB positions start at 1, so the body is written from the first byte.
        b_len = bytes_lob.putBytes(1, b_data);
        // Close errors are ignored so they cannot mask the completed write.
        try { blob_stmt.close(); } catch (Exception et) {};
      }
    }
    catch (SQLException sql_ex) 
    {
      // Close errors are ignored so the SQLException is what reaches the caller.
      try { if (blob_stmt != null) blob_stmt.close(); } catch (Exception et) {};
      throw new AQjmsException(sql_ex);
    }
    AQjmsOracleDebug.trace(4, "AQjmsBytesMessage.write_blob", "exit");
  }
}
