package oracle.jms;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;

import oracle.jdbc.util.RepConversion;
import oracle.sql.Datum;
import oracle.sql.NUMBER;

public class AQjmsMessage implements Message {

  final static Class m_boolClass = new Boolean(false).getClass();
  final static Class m_byteClass = new Byte((byte)0).getClass();
  final static Class m_shortClass = new Byte((byte)0).getClass();
  final static Class m_intClass = new Integer(0).getClass();
  final static Class m_longClass = new Long(0).getClass();
  final static Class m_floatClass = new Float(0).getClass();
  final static Class m_doubleClass = new Double(0).getClass();
  final static Class m_strClass = new String(" ").getClass();

  static Hashtable m_systemProperties;       // Hash table of system properties
                                             // and their respective types.
                                             // These are type String,
                                             // Integer or Long

  // Message header extension
  AQjmsMessageHeaderExt header_ext = null;

  // JMS Header fields 
  byte[] message_id = null;                  // message ID
  Date enqueue_time = null;                  // enqueue time (timestamp)
  String corr_id;                            // correlation id
  Destination msg_dest = null;               // destination
  int del_mode = DeliveryMode.PERSISTENT;    // delivery mode
  boolean redelivered;                       // redelivered flag
  long expiration;                           // expiration
  int priority;                              // priority
  Hashtable msg_properties;                  // properties hash table

  // JMS Local fields
  int access_mode;                           // access mode for message body
  boolean prop_read_only;                    // indicates whether properties
                                             // are read only
  long recv_time;                            // message receipt timestamp
  int msg_state;                             // state of message in queue
  String excp_queue;                         // exception queue
  int msg_delay;                             // message delay
  byte[] orig_msg_id;                        // id of original message
  AQjmsAgent sender_id;                      // message sender
  int attempts;                              // # of attempts to dequeue

  /**
   * This block must stay below the class constants. Static initializers run in textual order, so
   * if it ran first the table would be filled with null classes and Hashtable.put would throw
   * NullPointerException.
   */
  static 
  {
    initSystemPropertyTypeTable();
  }

  // Default Constructor for a new message
  public AQjmsMessage()
  {
    corr_id = "";                  // correlation id
    redelivered = false;           // redelivered flag
    expiration = 0;                // expiration
    // These defaults match what clearProperties restores.
    priority = 1;                  // priority
    msg_properties = new Hashtable(); // properties hash table
    access_mode = 2;              // access mode for message body (read/write)
    prop_read_only = false;       // all properties are writeable.
                                  // If true all properties read only
    recv_time = 0;                // message receipt timestamp
    excp_queue = null;            // exception queue
    msg_delay = 0;                // message delay
    orig_msg_id = null;           // id of original message
    // Initialize the message header extension structure
    header_ext = new AQjmsMessageHeaderExt();
  }

  static String ByteArraytoString(byte [] b)
  {
    StringBuffer buf = new StringBuffer();
    if (b != null)
    {
       int n = b.length;
       for (int i=0; i < n; i++)
       {
         // The mask maps the signed byte to 0 to 255, so -1 prints as "ff" rather than "ffffffff".
         int v = b[i] & 0xff;
         // Values below 16 get a leading zero so that every byte yields exactly two digits. For
         // example, {0x0A, (byte)0xFF} gives "0aff". A null array gives an empty string.
         if (v < 16)
           buf.append(new StringBuffer("0").append(Integer.toHexString(v)).toString());
         else
           buf.append(Integer.toHexString(v));
       }
    }
    else
      buf.append("");

    return(buf.toString());
  }

  // ACKNOWLEDGE METHOD
  // Not available to the client; always throws.
  public void acknowledge()
	   throws JMSException
  {
		// This method is not available to the client
    AQjmsError.throwEx(102);
  }

  // Checks if the message property name is valid
  // If not, the appropriate exception is thrown
  void checkPropertyName(String name)
    throws JMSException
  {
    // An empty name passes. A name of exactly 100 characters passes, and 101 characters throws.
    if (name == null) 
      AQjmsError.throwEx(139);
    if (name.length() > 100)
      AQjmsError.throwEx (148);
  }

  // Checks if the message property value for string type is within the
  // allowed length. Otherwise, the appropriate exception is thrown
  void checkPropertyValue(String name, String value)
    throws JMSException
  {
    // A null value passes unchecked. Name matching is case-insensitive, so "jmsxtype" also gets
    // the 100-character limit. Every other name allows up to 2000 characters.
    if ( value != null ) 
    {
      if((name.equalsIgnoreCase("JMSXAppID")) || 
         (name.equalsIgnoreCase("JMSXUserID")) ||
         (name.equalsIgnoreCase("JMSXGroupID")) ||
         (name.equalsIgnoreCase("JMSXType")))
      {
        if (value.length() > 100)
          AQjmsError.throwEx(165);
      }
      else 
      {
        if (value.length() > 2000)
          AQjmsError.throwEx(165);
      }
    }
  }

  // CLEAR BODY METHOD
  // Not available on the base message; always throws.
  public void clearBody() 
    throws JMSException
  {
    // This method is not available to the client
    AQjmsError.throwEx(103);
  }

  // CLEAR PROPERTIES METHOD
  // Clears message properties and the header extension values
  public void clearProperties() 
    throws JMSException
  {
    if (msg_properties != null)
    {
      msg_properties.clear();
    }
    if (header_ext != null)
    {
       // Each reset has its own try block, so one failing setter does not stop the remaining ones.
       // Only a failure in setProperties is traced.
       try
       {
         header_ext.setReplyto(null);
       } catch (Exception e){}
       try
       {
         header_ext.setType(null);
       } catch (Exception e){}
       try
       {
         header_ext.setUserid(null);
       } catch (Exception e){}
       try
       {
         header_ext.setAppid(null);
       } catch (Exception e){}
       try
       {
         header_ext.setGroupid(null);
       } catch (Exception e){}
       try
       {
         header_ext.setGroupseq(null);
       } catch (Exception e){}
       try
       {
        header_ext.setProperties(null);
       } catch (Exception ex)
       {
         AQjmsOracleDebug.traceEx(3, "AQjmsMessage.clearProperties", ex);
       }
    }

    // Reset the header fields and internally set properties to their
    // defaults.
    redelivered = false;
    // Besides the properties, this also resets the header fields and the message ID. It then makes
    // the properties writeable again.
    msg_dest = null;
    expiration = 0;
    priority = 1;
    corr_id = "";
    message_id = null;
    del_mode = DeliveryMode.PERSISTENT;
    recv_time = 0;
    excp_queue = null;
    msg_delay = 0;
    orig_msg_id = null;
    setPropReadOnly(false);
  }

  // convert a properties hashtable of AQjmsPropDatum's into a list
  // of AQjmsProperty objects
  public static AQjmsPropertyList convertHashtableToPropertyList(Hashtable msg_props) 
    throws JMSException
  {
    int num_props = 0;
    int i = 0;
    Enumeration value_enum = null;
    Enumeration name_enum = null;
    String curr_name = null;
    AQjmsPropDatum curr_value = null;
    Object d_value = null;

    num_props = msg_props.size();
    AQjmsOracleDebug.println("Num props "+num_props);

    AQjmsProperty[] properties = new AQjmsProperty[num_props];
  
    // Both enumerations come from the same table and are read in step, pairing each key with its
    // value. The table must not change while this loop runs.
    name_enum = msg_props.keys();
    value_enum = msg_props.elements();

    AQjmsOracleDebug.trace(4, "AQjmsMessage.convertHashtableToPropertyList", "entry");

    try
    {
      i = 0;

      while(name_enum.hasMoreElements())
      {
        // get the name from the name enumeration
        curr_name = (String)(name_enum.nextElement());
        // get the value from the value enumeration
        curr_value = (AQjmsPropDatum)(value_enum.nextElement());
        d_value = curr_value.getValue();
  
        // String values become type 100 and NUMBER values become type 200. The getter type code 20
        // to 27 is kept as the Java type, so converting back restores which typed getters accept
        // the property.
        properties[i] = new AQjmsProperty();
        AQjmsOracleDebug.println("Property: "+i);
        AQjmsOracleDebug.println("Name: "+curr_name+"  Type: "+curr_value.getType());
        if (d_value instanceof String)
        {
          properties[i].setName(curr_name);
          properties[i].setType(new Integer(100));
          properties[i].setStrValue((String)d_value);
          properties[i].setNumValue(null);
          // For a string property the Java type is 27; it is 20 only when the value is a boolean
          // stored as a number.
          properties[i].setJavaType(new Integer(curr_value.getType()));
          AQjmsOracleDebug.println("Name: "+curr_name+"  Value: "+((String)d_value)+
                              "  Str Type: "+curr_value.getType());
        }
        else if (d_value instanceof NUMBER)
        {
          properties[i].setName(curr_name);
          properties[i].setType(new Integer(200));
          properties[i].setStrValue(null);
          properties[i].setNumValue(((Datum)d_value).bigDecimalValue());
          properties[i].setJavaType(new Integer(curr_value.getType()));
          AQjmsOracleDebug.println("Name: "+curr_name+"  Value: "+
                              (((Datum)d_value).bigDecimalValue())+
                              "  Num Type: "+curr_value.getType());
        }
        else
        {
          AQjmsOracleDebug.trace(1, "AQjmsMessage.convertHashtableToPropertyList", 
                            "Internal error - invalid datum value");

          // Any other value object fails the whole conversion, and no partial list is returned.
          AQjmsError.throwEx(122);
        }
        i++;
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsMessage.convertHashtableToPropertyList", sql_ex);
      throw new AQjmsException(sql_ex);
    }

    AQjmsPropertyList prop_list = new AQjmsPropertyList (properties);
    AQjmsOracleDebug.trace(4, "AQjmsMessage.convertHashtableToPropertyList", "exit");
    // This runs after the list is built and only writes the entries to the debug output.
    printPropertyList (properties);
    return prop_list;
  }

  // convert a PropertyList structure into a properties hashtable of 
  // AQjmsPropDatum's
  static Hashtable convertPropertyListToHashtable(AQjmsPropertyList prop_list) 
    throws JMSException
  {
    int num_props = 0;
    int i = 0;
    Enumeration value_enum = null;
    Enumeration name_enum = null;
    String curr_name = null;
    AQjmsPropDatum curr_value = null;
    Datum d_value = null;
    String s_value = null;
    int java_type = 0;
    Integer type;

    Hashtable msg_props;

    AQjmsOracleDebug.trace(4, "AQjmsMessage.convertPropertyListToHashtable", "entry");
    try
    {
      num_props = prop_list.length();

      msg_props = new Hashtable();

      AQjmsOracleDebug.trace(4, "AQjmsMessage.convertPropertyListToHashtable", 
                    "num_props: " + num_props);
      AQjmsProperty[] properties = new AQjmsProperty[num_props];
 
      for (i = 0; i < num_props; i++)
      {
        properties[i] = prop_list.getElement(i);
        curr_name = properties[i].getName();
        type = properties[i].getType();
        java_type = properties[i].getJavaType();
        if (type.intValue() == 100)
        {
          s_value = properties[i].getStrValue();
          curr_value = new AQjmsPropDatum (java_type, s_value);
        }
        else if (type.intValue() == 200)
        {
          // The BigDecimal is wrapped back into a NUMBER, so the typed getters can use Datum
          // conversions on it.
          d_value = new NUMBER(properties[i].getNumValue());
          curr_value = new AQjmsPropDatum (java_type, d_value);
        }
        else
        {
          AQjmsOracleDebug.trace(1, "AQjmsMessage.converPropertyListToHashtable", 
                            "Internal error - invalid datum value");
          AQjmsError.throwEx(122);
        }
        // A later entry with the same name replaces an earlier one. The 100-entry cap is not
        // applied on this path.
        msg_props.put(curr_name, curr_value);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsMessage.convertPropertyListToHashtable", sql_ex);
      throw new AQjmsException(sql_ex);
    }
    AQjmsOracleDebug.trace(4, "AQjmsMessage.convertPropertyListToHashtable", "exit");

    return msg_props;
  }

  // Returns the number of times the message has been attempted to be dequeued
  int getAttempts()
    throws JMSException
  {
    return attempts;
  }

  // GET BOOLEAN PROPERTY METHOD
  // Gets the boolean property.
  public boolean getBooleanProperty(String name) 
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      // The lookup is case-sensitive. For example, "jmsxappid" is not a system property here and
      // is looked up in msg_properties.
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        value = getSystemProperty(name);
        if (value != null)
        {
          if (cl == m_strClass)
          {
            String str = (String)value;
            // Boolean.valueOf gives true only for "true" in any case. Any other text gives false
            // rather than an exception.
            return  Boolean.valueOf(str).booleanValue();
          }
        }
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             // A stored boolean is a NUMBER, and any non-zero value reads as true.
             case 20: 
                int val = ((Datum)value).intValue();
              return val != 0;

             case 27: 
                String str;
                str = (String)value;
                // A string is parsed as for a system property. Text other than "true" in any case
                // reads as false.
                return  Boolean.valueOf(str).booleanValue();
           }
        }
      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    // This is reached when no branch returned. If a value was found but its type cannot be read as
    // boolean, a format exception is raised. If the property is absent, a NullPointerException is
    // thrown.
    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    throw(new NullPointerException());
  }

  // GET BYTE PROPERTY METHOD
  // Returns the byte property value with the given name.
  public byte getByteProperty(String name)
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        value = getSystemProperty(name);
        if (value != null)
        {
          if (cl == m_strClass)
          {
            String str;
            str = (String)value;
            // A parse failure is caught below and reported as a format exception carrying the
            // parser's message.
            return  Byte.parseByte(str);
          }
        }
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             // JMS conversion rules apply, so only byte and string values can be read as a byte.
             // Text outside -128 to 127, such as "300", fails parseByte and becomes a format
             // exception.
             case 27: 
                String str;
                str = (String)value;
                return  Byte.parseByte(str);
             case 21: 
                int val = ((Datum)value).intValue();
              return (byte)val;
           }
        }

      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    throw(new NullPointerException());
  }

  // Returns the message delay set by the Producer
  int getDelay()
  {
    return msg_delay;
  }

  // GET DOUBLE PROPERTY METHOD
  // Gets the double property with the given name.
  public double getDoubleProperty(String name)
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        value = getSystemProperty(name);
        if (value != null)
        {
          if (cl == m_strClass)
          {
            String str = (String)value;
            return (new Double(str)).doubleValue();
          }
        }
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             // Float and double values widen to double, and so does text that parses as a number.
             case 25: 
              return ((Datum)value).floatValue();
             case 26: 
              return ((Datum)value).doubleValue();
             case 27: 
                String str;
                str = (String)value;
                return (new Double(str)).doubleValue();
           }
        }
      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    throw(new NullPointerException());
  }

  // Returns the name of the exception queue
  String getExceptionQueue()
  {
    return excp_queue;
  }

  // GET FLOAT PROPERTY METHOD
  // Gets the float property with the given name. 
  public float getFloatProperty(String name)
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        value = getSystemProperty(name);
        if (value != null)
        {
          if (cl == m_strClass)
          {
            String str = (String)value;
            return (new Float(str)).floatValue();
          }
        }
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             // Only float and string values can be read as float. A stored double is rejected.
             case 27: 
                String str;
                str = (String)value;
                return (new Float(str)).floatValue();
             case 25: 
                float fval = ((Datum)value).floatValue();
              return fval;
           }
        }
      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    throw(new NullPointerException());
  }
  
  // GET INT PROPERTY METHOD
  // Gets the integer property with the given name.
  public int getIntProperty(String name) 
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        value = getSystemProperty(name);
        if (value != null)
        {
          if (cl == m_strClass)
          {
            String str;
            str = (String)value;
            return  Integer.parseInt(str);
          }
        }
        // Long-typed system properties fall through this check and end in a format exception,
        // because their value is not null.
        if (cl == m_intClass)
        {
          return ((Datum)value).intValue();
        }
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             // Byte, short and int values widen to int. A stored long is rejected here.
             case 21: 
             case 22: 
             case 23: 
              return ((Datum)value).intValue();
             case 27: 
                String str;
                str = (String)value;
                return  Integer.parseInt(str);
           }
        }
      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    throw(new NullPointerException());
  }

  // GET JMS CORRELATION ID
  // Gets the correlation id as a string.
  public String getJMSCorrelationID() 
    throws JMSException
  {
    return corr_id;
  }

  // GET JMS CORRELATION ID AS BYTES
  // Gets the correlation id as a byte array
  public byte[] getJMSCorrelationIDAsBytes() 
       throws JMSException
  {
    // The bytes use the platform default charset, matching the String built in
    // setJMSCorrelationIDAsBytes. Bytes that are not valid in that charset do not come back
    // unchanged.
    return corr_id.getBytes();
  }

  // GET JMS DELIVERY MODE METHOD
  // Gets the DeliveryMode value specified for this message.
  public int getJMSDeliveryMode() 
    throws JMSException
  {
    return del_mode;
  }

  // GET JMS DESTINATION
  // Returns the Destination object for this message
  public Destination getJMSDestination()
    throws JMSException
  {
    return msg_dest;
  }

  // GET JMS EXPIRATION METHOD
  // Gets the message's expiration value.
  public long getJMSExpiration() 
    throws JMSException
  {
    return expiration;
  }

  // GET JMS MESSAGE ID METHOD
  // Gets the message ID as a string, starting with characters "ID:"
  public String getJMSMessageID() 
    throws JMSException
  {
    String ret_msg_id = RepConversion.bArray2String(message_id);

    return(new String("ID:"+ret_msg_id));
  }

  // GET JMS MESSAGE ID AS BYTES METHOD
  // Returns a copy of the message ID bytes
  public byte[] getJMSMessageIDAsBytes() 
    throws JMSException
  {
    if (message_id != null)
    {
      // A copy is returned so the caller cannot change the stored ID. The result is null when no
      // ID has been set.
      byte[] ret_msg_id = new byte[message_id.length];
      System.arraycopy(message_id, 0, ret_msg_id, 0,
                       message_id.length);
      return ret_msg_id;
    }
    else
      return message_id;
  }

  // GET JMS PRIORITY METHOD
  // Gets the message's priority value.
  public int getJMSPriority() 
    throws JMSException
  {
    return priority;
  }

  // GET JMS REDELIVERED METHOD
  // Retrieves the boolean value for redelivery of the message.
  public boolean getJMSRedelivered() 
    throws JMSException
  {
    return redelivered;
  }

  // GET JMS REPLY TO METHOD
  // Gets where a reply to this message should be sent.
  public Destination getJMSReplyTo() 
    throws JMSException
  {
    try
    {
      return header_ext.getReplyto();
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }

  // GET JMS TIMESTAMP METHOD
  // Gets the message enqueue timestamp
  public long getJMSTimestamp() 
    throws JMSException
  {
    // enqueue_time starts as null, so this needs setJMSTimestamp to have been called first.
    return enqueue_time.getTime();
  }

  // GET JMS TYPE METHOD
  // Retrieves the client JMS type identifier.
  public String getJMSType() 
    throws JMSException
  {
    try
    {
      return header_ext.getType();
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }

  // Gets the long property value with the given name.
  public long getLongProperty(String name)
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        value = getSystemProperty(name);
        if (value != null)
        {
          if (cl == m_strClass)
          {
            String str;
            str = (String)value;
            return  Long.parseLong(str);
          }
        }
        // Int and long system properties are both returned as long, and so are string ones that
        // parse.
        if (cl == m_intClass)
        {
          return ((Datum)value).intValue();
        }
        if (cl == m_longClass)
        {
          return ((Datum)value).longValue();
        }
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             // Byte, short and int values widen to long, and a long value (type 24) is read
             // directly.
             case 21: 
             case 22: 
             case 23: 
              return ((Datum)value).intValue();
             case 24: 
              return ((Datum)value).longValue();
             case 27: 
                String str;
                str = (String)value;
                return  Long.parseLong(str);
           }
        }
      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    throw(new NullPointerException());
  }

  // Returns the message header extension.
  AQjmsMessageHeaderExt getMessageHeaderExt()
  {
    return header_ext;
  }

  // GET OBJECT PROPERTY METHOD
  // Return the Java object property value with the given name.
  public Object getObjectProperty(String name)
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        if (cl == m_strClass)
        {
          value = getSystemProperty(name);
          if (value != null)
            return value;
        }
        if (cl == m_intClass)
        {
          value = getSystemProperty(name);
          if (value != null)
            return new Integer(((Datum)value).intValue());
        }
        if (cl == m_longClass)
        {
          value = getSystemProperty(name);
          if (value != null)
            return new Long(((Datum)value).longValue());
        }
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             // Unlike the typed getters, this returns null for an absent property rather than
             // throwing.
             case 20: 
              {
                int val = ((Datum)value).intValue();
                // A boolean read this way is true only for a positive stored value.
                return new Boolean((val > 0));
              }
             case 21: 
              {
                int val = ((Datum)value).intValue();
                return new Byte((byte)val);
              }
             case 22: 
              {
                int val = ((Datum)value).intValue();
                return new Short((short)val);
              }
             case 23: 
              {
                int val = ((Datum)value).intValue();
                return new Integer(val);
              }
             case 24: 
              {
                long val = ((Datum)value).longValue();
                return new Long(val);
              }
             case 25: 
              {
                float val = ((Datum)value).floatValue();
                return new Float(val);
              }
             case 26: 
              {
                double val = ((Datum)value).doubleValue();
                return new Double(val);
              }
             case 27: 
                return value;
           }
        }
      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    else
     return(null);

    return null;
  }

  // Returns the message properties hash table
  Hashtable getPropertiesHashtable()
  {
    // This returns the live table, not a copy.
    return msg_properties;
  }   

  // GET PROPERTY NAMES METHOD
  // Returns an enumeration of all the property names.
  public synchronized Enumeration getPropertyNames() 
    throws JMSException
  {
    // Every system property name is listed even when it has no value, followed by the user
    // property names.
    Vector properties = new Vector(msg_properties.size() + m_systemProperties.size());
    String property;
    
    Enumeration enumeration;

    for (enumeration = m_systemProperties.keys(); enumeration.hasMoreElements();)
    {
      property = (String) enumeration.nextElement();
      properties.addElement(property);
    }
    for (enumeration = msg_properties.keys(); enumeration.hasMoreElements();)
    {
      property = (String) enumeration.nextElement();
      properties.addElement(property);
    }
    return properties.elements();
     }
     
     
  // GET SENDER ID METHOD
  // The Message Sender ID is the AQjmsAgent corresponding to the
  // sender of this message.
  public AQjmsAgent getSenderID()
    throws JMSException
  {
    return sender_id;
  }
  
  // GET SHORT PROPERTY METHOD
  // Gets the short property with the given name.
  public short getShortProperty(String name)
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        value = getSystemProperty(name);
        if (value != null)
        {
          if (cl == m_strClass)
          {
            String str;
            str = (String)value;
            return  Short.parseShort(str);
          }
        }
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             // Only byte and short values can be read as short. An int value is rejected even when
             // it would fit.
             case 21: 
             case 22: 
              {
               int val_int = ((Datum)value).intValue();
              return (short)val_int;
              }
             case 27: 
                String str;
                str = (String)value;
                return  Short.parseShort(str);
            }
        }
      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    throw(new NullPointerException());
  }
  
  // GET STRING PROPERTY METHOD
  // Gets the string property with the given name.
  public String getStringProperty( String name) 
    throws JMSException
  {
    AQjmsPropDatum prop_datum = null;
    Object value = null;

    if (name == null) 
      AQjmsError.throwEx(139);

    try
    {
      Class cl = (Class) m_systemProperties.get(name);
      if (cl != null) // it's one of the system properties
      {
        value = getSystemProperty(name);
        // Numeric system properties are NUMBER datums and are converted with stringValue.
        // String-typed ones are returned as they are.
        if (value != null)
          return (value instanceof Datum) ? ((Datum)value).stringValue() : (String)value;
      }
      else
      {
        prop_datum = (AQjmsPropDatum)(msg_properties.get(name));
        if (prop_datum != null)
        {
           value  = prop_datum.getValue();
           int type = prop_datum.getType();
           switch (type)
           {
             case 20: 
              {
                int val = ((Datum)value).intValue();
                if(val > 0)
                  return "true";
                else
                  return "false";
              }
             case 21:
             case 22:
             case 23: 
             case 24: 
             case 25: 
             case 26: 
               return ((Datum)value).stringValue();
             // Any type code other than 20 to 26 is treated as a String value.
             default:
               return (String)value;
           }
        }
      }
    }
    catch (SQLException sq_ex) { throw new AQjmsMessageFormatException(sq_ex); }
    catch (Exception e)
    {
      AQjmsError.throwMsgFormatEx(117, e.getMessage());
    }

    if(value != null) AQjmsError.throwMsgFormatEx(117, null);
    else
     return(null);

    return null;
  }
  
  // GET SYSTEM PROPERTY
  // Gets the system property and returns it as a String or as a NUMBER
  // datum. Returns null for unknown or unsupported properties.
  Object getSystemProperty(String name)
    throws SQLException
  {
    Object prop_value = null;
    String str_value = null;
    int num_value = 0;

    try
    { 
      // Names outside the system table return null here, before any name is compared below.
      if (!m_systemProperties.containsKey(name))
        return null; 

      if (name.equals("JMSXUserID"))
      {
        prop_value = header_ext.getUserid();
      }
      else
      if (name.equals("JMSXAppID"))
      {
        prop_value = header_ext.getAppid();
      }
      else
      if (name.equals("JMSXDeliveryCount"))
      {
        // There is no delivery count to report, so propertyExists reports JMSXDeliveryCount as
        // absent and getObjectProperty returns null.
        return null;
      }
      else
      if (name.equals("JMSXGroupID"))
      {
        prop_value = header_ext.getGroupid();
      }
      else
      if (name.equals("JMSXGroupSeq"))
      {
        // The group sequence is returned as a NUMBER datum, so getIntProperty can read it with
        // intValue.
        num_value = header_ext.getGroupseq();
        prop_value = new NUMBER(num_value);

        return prop_value;
      }
      else
      if (name.equals("JMSXProducerTXID"))
      {
        return null;
      }
      else
      if (name.equals("JMSXConsumerTXID"))
      {
        return null;
      }
      else
      if (name.equals("JMSXRecvTimestamp"))
      {
        prop_value = new NUMBER(recv_time);
      }
      else
      if (name.equals("JMSXState"))
      {
        prop_value = new NUMBER(msg_state);
      }
      else
      if (name.equals("JMS_OracleExcpQ"))
      {
        prop_value = excp_queue;
      }
      else
      if (name.equals("JMS_OracleDelay"))
      {
        prop_value = new NUMBER(msg_delay);
      }
      else
      if (name.equals("JMS_OracleOriginalMessageID"))
      {
        // The original message ID is reported as absent until setOriginalMessageId supplies it.
        if (orig_msg_id == null)
        {
          prop_value = null;
        }
        else
        {
          prop_value = new StringBuffer ("ID:").append(
                                RepConversion.bArray2String(orig_msg_id)).toString();
        }
      }
      else
        return null; 
    }
    catch (SQLException sql_ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsMessage.getSystemProperty-sqlex", sql_ex);
      throw sql_ex;
    }

    return prop_value;
  }

  // Initializes the system properties hastable
  private static void initSystemPropertyTypeTable()
  {
    // The class recorded for each name decides which typed getters accept it. For example,
    // JMS_OracleDelay is recorded as long, so getLongProperty returns it but getIntProperty ends
    // in a format exception. Names not in this table are looked up in msg_properties instead.
    m_systemProperties = new Hashtable();
    m_systemProperties.put("JMSXAppID", m_strClass);
    m_systemProperties.put("JMSXUserID", m_strClass);
    m_systemProperties.put("JMSXRecvTimestamp", m_longClass);
    m_systemProperties.put("JMSXState", m_intClass);
    m_systemProperties.put("JMSXDeliveryCount", m_intClass);
    m_systemProperties.put("JMSXGroupID", m_strClass);
    m_systemProperties.put("JMSXGroupSeq", m_intClass);
    m_systemProperties.put("JMS_OracleExcpQ", m_strClass);
    m_systemProperties.put("JMS_OracleDelay", m_longClass);
    m_systemProperties.put("JMS_OracleOriginalMessageID", m_strClass);
  }
  
  // Adds the property unless the table already holds 100 entries
  void insertPropertyIntoTable(Hashtable table, String name, AQjmsPropDatum value)
    throws JMSException
  {
    // The size is checked before put, so a full table also rejects overwriting an existing name.
    // At 100 entries, setting an existing name again still throws.
    if(table.size() < 100)
    {
       table.put(name, value);
    }
    else
       AQjmsError.throwEx(132);
  }

  // Whether the message body is read only (access mode 0)
  boolean isBodyReadOnly()
  {
    if(access_mode == 0)
      return true;
    else
      return false;
  }

  // Whether the message body is readable and writeable (access mode 2)
  boolean isBodyReadWrite()
  {
    if(access_mode == 2)
      return true;
    else
      return false;
  }

  // Whether the message body is write only (access mode 1)
  boolean isBodyWriteOnly()
  {
    if(access_mode == 1)
      return true;
    else
      return false;
  }

  // Returns the value indicating properties are read only 
  // (true) or writeable (false)
  boolean isPropReadOnly()
  {
    return prop_read_only;
  }

  static void printPropertyList (AQjmsProperty[] properties)
    throws JMSException
  {
    int num_props = 0;
    int i = 0;
    Enumeration value_enum = null;
    Enumeration name_enum = null;
    String curr_name = null;
    AQjmsPropDatum curr_value = null;
    Datum d_value = null;
    int java_type = 0;

    AQjmsOracleDebug.println("[PropertyList]");
    try
    {
      num_props = properties.length;
      for (i = 0; i < num_props; i++)
      {
        curr_name = properties[i].getName();
        Integer type = properties[i].getType();
        AQjmsOracleDebug.print("Prop:" + i + "  Type: " + type);
        // This also validates the list. An entry with a type other than 100 or 200 throws, as in
        // the conversions.
        if (type.intValue() == 100)
        {
          AQjmsOracleDebug.println("  StrVal: " + properties[i].getStrValue());
        }
        else if (type.intValue() == 200)
        {
          AQjmsOracleDebug.println("  NumVal: " + properties[i].getNumValue());
        }
        else
        {
          AQjmsOracleDebug.println("Internal error - invalid datum value");
          AQjmsError.throwEx(122);
        }
        java_type = properties[i].getJavaType();
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsMessage.convertPropertyListToHashtable", sql_ex);
      throw new AQjmsException(sql_ex);
    }
  }

  // PROPERTY EXISTS METHOD
  // Checks to see if there is a property of that name set in the message
  public boolean propertyExists(String name)
    throws JMSException
  {
     if(m_systemProperties.containsKey(name))
     {
       try
       {
         // A system property exists only when it currently has a value. An exception while reading
         // it counts as absent.
         return getSystemProperty(name) != null;
       }
       catch(Exception e)
       {
         return false;
       }
     }

     return(msg_properties.containsKey(name));
  }

  // Sets the access mode indicator for the message body
  // (0 read only, 1 write only, 2 read/write).
  void setAccessMode(int value)
    throws JMSException
  {
    // Only modes 0, 1 and 2 are accepted.
    if(value == 0 || value == 2 || value == 1)
      access_mode = value;
    else
      AQjmsError.throwEx(152);
  }

  // Sets the number of times the message has been attempted to be dequeued
  void setAttempts(int num_attempts)
    throws JMSException
  {
    attempts = num_attempts;
  }
  
  // SET BOOLEAN PROPERTY METHOD
  // Sets the boolean property with the given name.
  // Boolean values are stored as NUMBER
  public void setBooleanProperty(String name,
                                 boolean value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);

    try
    {
      // Booleans are stored as NUMBER. Read back, true is non-zero and false is zero.
      Datum new_value = new NUMBER(value);

      // Names starting with "JMS" never reach the user table. setSystemProperty throws for
      // anything outside the system table or read-only, so a user property cannot use this prefix.
      if (name.startsWith("JMS"))
      {
         setSystemProperty(name, new_value);
      }
      else
      {
        AQjmsPropDatum prop_datum;
        prop_datum = new  AQjmsPropDatum(20, new_value);
        insertPropertyIntoTable(msg_properties, name, prop_datum);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsError.throwEx(119, sql_ex);
    }
  }
  
  // SET BYTE PROPERTY METHOD
  // Sets the byte property with the given name, stored as NUMBER
  public void setByteProperty(String name,
                              byte value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);

    try
    {
      Datum new_value = new NUMBER(value);

      if (name.startsWith("JMS"))
      {
         setSystemProperty(name, new_value);
      }
      else
      {
        AQjmsPropDatum prop_datum;
        prop_datum = new  AQjmsPropDatum(21, new_value);
        insertPropertyIntoTable(msg_properties, name, prop_datum);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsError.throwEx(119, sql_ex);
    }
  }

  // Sets the message delay value
  void setDelay(int delay)
  {
    msg_delay = delay;
  }

  // SET DOUBLE PROPERTY METHOD
  // Sets the double property with the given name, stored as NUMBER
  public void setDoubleProperty(String name,
                                double value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);

    try
    {
      Datum new_value = new NUMBER(value);
      if (name.startsWith("JMS"))
      {
         setSystemProperty(name, new_value);
      }
      else
      {
        AQjmsPropDatum prop_datum;
        prop_datum = new  AQjmsPropDatum(26, new_value);
        insertPropertyIntoTable(msg_properties, name, prop_datum);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsError.throwEx(119, sql_ex);
    }
  }

  // Sets the exception queue string
  void setExceptionQueue(String excp_q)
  {
    excp_queue = excp_q;
  }

  // SET FLOAT PROPERTY METHOD
  // Sets the float property with the given name, stored as NUMBER
  public void setFloatProperty(String name,
                               float value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);

    try
    {
      Datum new_value = new NUMBER(value);
      if (name.startsWith("JMS"))
      {
         setSystemProperty(name, new_value);
      }
      else
      {
        AQjmsPropDatum prop_datum;
        prop_datum = new  AQjmsPropDatum(25, new_value);
        insertPropertyIntoTable(msg_properties, name, prop_datum);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsError.throwEx(119, sql_ex);
    }
  }

  // SET INT PROPERTY METHOD
  // Sets the integer property with the given name, stored as NUMBER
  public void setIntProperty(String name,
                             int value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);

    try
    {
      Datum new_value = new NUMBER(value);
      if (name.startsWith("JMS"))
      {
         setSystemProperty(name, new_value);
      }
      else
      {
        AQjmsOracleDebug.println("setIntProperty: Property: " +
                                name + " Value:  " + value);
        AQjmsPropDatum prop_datum;
        prop_datum = new  AQjmsPropDatum(23, new_value);
        insertPropertyIntoTable(msg_properties, name, prop_datum);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsError.throwEx(119, sql_ex);
    }
  }
  
  // SET JMS CORRELATION ID
  // Sets the correlation id
  public void setJMSCorrelationID(String correlationID) 
    throws JMSException
  {
    corr_id = correlationID;
  }

  // SET JMS CORRELATION ID AS BYTES
  // The bytes are stored as a string correlation id
  public void setJMSCorrelationIDAsBytes(byte[] correlationID)
    throws JMSException
  {
    corr_id = new String (correlationID);
  }

  // SET JMS DELIVERY MODE METHOD
  // Sets the delivery mode for the message.
  // Only persistent delivery is accepted.
  public void setJMSDeliveryMode(int deliveryMode) 
    throws JMSException
  {
    // Only DeliveryMode.PERSISTENT is accepted. NON_PERSISTENT throws.
    if(deliveryMode == DeliveryMode.PERSISTENT)
    {
      del_mode = deliveryMode;
    }
    else
      AQjmsError.throwEx(101);
  }
  
  // SET JMS DESTINATION
  // Sets the destination for the message.
  public void setJMSDestination(Destination destination) 
    throws JMSException
  {
    msg_dest = destination;
  }

  // SET JMS EXPIRATION METHOD
  // Sets the message expiration value.
  public void setJMSExpiration(long expiration) 
    throws JMSException
  {
    this.expiration = expiration;
  }

  // SET JMS MESSAGE ID METHOD
  // Not applicable; the id cannot be set by the client.
  public void setJMSMessageID(String id) 
    throws JMSException
  {
    // The client cannot set the message ID. The internal overload takes the raw bytes.
    AQjmsError.throwEx(110,"JMSMessageID");
  }

  // System internal use only (message ID of AQjms native).
  void setJMSMessageID(byte[] id) 
    throws JMSException
  {
    // The array is stored without a copy, so the caller must not change it afterwards.
    message_id = id;
  }

  // SET JMS PRIORITY METHOD
  // Sets the message priority.
  public void setJMSPriority(int priority) 
    throws JMSException
  {
    this.priority = priority;
  }

  // SET JMS REDELIVERED METHOD
  // System internal use only.
  public void setJMSRedelivered(boolean redelivered) 
    throws JMSException
  {
    this.redelivered = redelivered;
  }

  // SET JMS REPLY TO METHOD
  // Sets the reply to address for the message.
  // Only an AQjmsAgent is accepted as the reply address.
  public void setJMSReplyTo(Destination replyTo) 
    throws JMSException
  {
    try
    {
      // A null reply-to is not an AQjmsAgent and is rejected here. clearProperties clears the
      // reply-to through header_ext directly.
      if (replyTo instanceof AQjmsAgent)
        header_ext.setReplyto((AQjmsAgent)replyTo);
      else
        AQjmsError.throwEx(147);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }

  // SET JMS TIMESTAMP METHOD
  // System internal use only.
  public void setJMSTimestamp(long timestamp) 
    throws JMSException
  {
    enqueue_time = new Date(timestamp);
  }
  
  // SET JMS TYPE METHOD
  // Sets the JMS Type for the message
  public void setJMSType(String type) 
    throws JMSException
  {
    try
    {
      header_ext.setType(type);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }

  // SET LONG PROPERTY METHOD
  // Sets the long property with the given name, stored as NUMBER
  public void setLongProperty(String name,
                              long value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);

    try
    {
      Datum new_value = new NUMBER(value);
      if (name.startsWith("JMS"))
      {
         setSystemProperty(name, new_value);
      }
      else
      {
        AQjmsPropDatum prop_datum;
        prop_datum = new  AQjmsPropDatum(24, new_value);
        insertPropertyIntoTable(msg_properties, name, prop_datum);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsError.throwEx(119, sql_ex);
    }
  }
  
  // Sets the message state; valid states are 0 to 3.
  void setMessageState(int state)
    throws JMSException
  {
    // Only states 0 to 3 are accepted. Anything else is an internal error.
    if(state == 0 ||
       state == 1 ||
       state == 2 ||
       state == 3)
      msg_state = state;
    else
    {
      AQjmsOracleDebug.trace(1, "AQjmsMessage.setMessageState",
              "Internal error - invalid message state, msg_state: "+state);
      AQjmsError.throwEx(122);  
    }
  }

  // SET OBJECT PROPERTY METHOD
  // Sets the value of an object property.
  public void setObjectProperty(String name,
                                Object value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);

    // A null value is rejected before dispatch. So are types outside the eight JMS property types,
    // such as Character.
    if(value == null) AQjmsError.throwMsgFormatEx(119, null);

    // Each typed setter repeats the read-only and name checks. A String also gets the length check
    // in setStringProperty.
    if( value instanceof Boolean)
      setBooleanProperty(name, ((Boolean)value).booleanValue());
    else if (value instanceof Byte)
      setByteProperty(name, ((Byte)value).byteValue());
    else if (value instanceof Short)
      setShortProperty(name, ((Short)value).shortValue());
    else if (value instanceof Integer)
      setIntProperty(name, ((Integer)value).intValue());
    else if (value instanceof Long)
      setLongProperty(name, ((Long)value).longValue());
    else if (value instanceof Float)
      setFloatProperty(name, ((Float)value).floatValue());
    else if (value instanceof Double)
      setDoubleProperty(name, ((Double)value).doubleValue());
    else if (value instanceof String)
      setStringProperty(name, (String)value);
    else
      AQjmsError.throwMsgFormatEx(119, null);
  }

  // Sets the id of the original message enqueued
  void setOriginalMessageId(byte[] id)
    throws JMSException
  {
    orig_msg_id = id;
  }

  // Sets the indicator of no modification allowed to the properties (value)
  void setPropReadOnly(boolean value)
  {
     prop_read_only = value;  
  }

  // Sets the properties hashtable
  void setPropertiesHashtable(Hashtable props)
  {
    // The table is taken as it is, without the 100-entry cap, and later inserts change it in
    // place.
    msg_properties = props;
  }

  // System internal use only
  // Sets the message receipt timestamp.
  void setReceiveTime(long receive_time)
  {
    recv_time = receive_time;
  }

  // System internal use only
  // Sets the sender of the message
  public void setSenderID(AQjmsAgent sender)
    throws JMSException
  {
    sender_id = sender;
  }

  //  SET SHORT PROPERTY METHOD
  // Sets the short property with the given name, stored as NUMBER
  public void setShortProperty(String name,
                               short value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);

    try
    {
      Datum new_value = new NUMBER(value);
      if (name.startsWith("JMS"))
      {
         setSystemProperty(name, new_value);
      }
      else
      {
        AQjmsPropDatum prop_datum;
        prop_datum = new  AQjmsPropDatum(22, new_value);
        insertPropertyIntoTable(msg_properties, name, prop_datum);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsError.throwEx(119, sql_ex);
    }
  }
  
  // SET STRING PROPERTY METHOD
  // Sets the string property with the given name.
  public void setStringProperty(String name,
                                String value)
    throws JMSException
  {
    if(isPropReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    checkPropertyName(name);
    // The value check comes after the name check, because checkPropertyValue compares against the
    // name.
    checkPropertyValue(name, value);

    try
    {
      if (name.startsWith("JMS"))
      {
        setSystemProperty(name, value);
      }
      else
      {
        AQjmsPropDatum prop_datum; 
        prop_datum = new  AQjmsPropDatum(27, value);
        insertPropertyIntoTable(msg_properties, name, prop_datum);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsError.throwEx(119, sql_ex);
    }
  }

  // SET SYSTEM PROPERTY
  // Sets the system property and verifies if it can be set.
  // Numeric values are passed as NUMBER datums, strings as String.
  void setSystemProperty(String name, Object value)
    throws JMSException,SQLException
  {
    try
    { 
      // Numeric setters pass a NUMBER and setStringProperty passes a String, and each writable
      // entry accepts only one of them. For example, setIntProperty("JMS_OracleDelay", 5) sets
      // msg_delay to 5, while setStringProperty("JMS_OracleDelay", "5") throws.
      if (m_systemProperties.containsKey(name))
      {
        // JMSXUserID, JMSXDeliveryCount, JMSXRecvTimestamp, JMSXState and
        // JMS_OracleOriginalMessageID are read-only to the client.
        if (name.equals("JMSXUserID"))
        {
          AQjmsError.throwEx(110, name);  
        }
        else if (name.equals("JMSXAppID"))
        {
          if (value instanceof String)
            header_ext.setAppid((String)value);
          else
            AQjmsError.throwEx(153);
        }
        else if (name.equals("JMSXDeliveryCount"))
        {
          AQjmsError.throwEx(110, name);
        }
        else if (name.equals("JMSXGroupID"))
        {
          if (value instanceof String)
            header_ext.setGroupid((String)value);
          else
            AQjmsError.throwEx(153);
        }
        else if (name.equals("JMSXGroupSeq"))
        {
          // The NUMBER is narrowed to int before it is stored in the header extension.
          if (value instanceof NUMBER)
            header_ext.setGroupseq(new Integer(((Datum)value).intValue()));
          else
            AQjmsError.throwEx(153);
        }
        else if (name.equals("JMSXProducerTXID"))
        {
          AQjmsError.throwEx(110);
        }
        else if (name.equals("JMSXConsumerTXID"))
        {
          AQjmsError.throwEx(110);
        }
        else if (name.equals("JMSXRecvTimestamp"))
        {
          AQjmsError.throwEx(110, name);
        }
        else if (name.equals("JMSXState"))
        {
          AQjmsError.throwEx(110, name);
        }
        else if (name.equals("JMS_OracleExcpQ"))
        {
          if (value instanceof String)
            excp_queue = (String)value;
          else
            AQjmsError.throwEx(153);
        }
        else if (name.equals("JMS_OracleDelay"))
        {
          // The NUMBER is narrowed to int when stored as the delay.
          if (value instanceof NUMBER)
            msg_delay = ((Datum)value).intValue();
          else
            AQjmsError.throwEx(153);
        }
        else if (name.equals("JMS_OracleOriginalMessageID"))
        {
          AQjmsError.throwEx(110, name);
        }
        else
          AQjmsError.throwEx(140);
      }
      else
      {
        AQjmsError.throwEx(140);
      }
    }
    catch (SQLException sql_ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsMessage.setSystemProperty-sqlex", sql_ex);
      throw sql_ex;
    }
  }
}
