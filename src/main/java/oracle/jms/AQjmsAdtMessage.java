/*
 * Implements a JMS message whose body is one Oracle object-type value (a CustomDatum) and whose
 * properties are limited to a fixed set of names starting with JMS. Every typed getter reads
 * through getSystemProperty, which maps each supported name to an inherited field and wraps
 * numeric fields in NUMBER so callers can convert them with Datum accessors. Every typed setter
 * wraps its argument (NUMBER for primitives) and hands it to setSystemProperty, which writes only
 * the exception-queue and delay fields and rejects every other name with an error code. User
 * properties, reply-to and type are refused.
 */
package oracle.jms;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.Destination;
import javax.jms.JMSException;

import oracle.jdbc.util.RepConversion;
import oracle.sql.CustomDatum;
import oracle.sql.Datum;
import oracle.sql.NUMBER;

public class AQjmsAdtMessage extends AQjmsMessage implements AdtMessage 
{

  /**
   * Message body; null after clearBody or when built with null, and replaced by setAdtPayload only
   * while the body is writable.
   */
  CustomDatum                     adt_payload;
  
  /**
   * Resets every inherited header field to a fixed default before storing the payload, so a new
   * message starts with no id, destination, properties or original message id, zero delay and
   * expiration, and the same access mode and writable properties that clearBody later restores.
   */
  AQjmsAdtMessage(CustomDatum payload) throws JMSException 
   { 
     super.message_id = null;
     super.enqueue_time = null; 
     super.msg_dest = null;
     super.del_mode =  2;
     super.corr_id = "";
     super.redelivered = false;
     super.expiration = 0;
     super.priority = 1;
     super.msg_properties =  null;
     super.access_mode =  2;
     super.prop_read_only =  false;
     super.recv_time = 0;
     super.excp_queue =  null;
     super.msg_delay = 0;
     super.orig_msg_id = null;
     super.header_ext = null;
     adt_payload = payload;
   }

  public void clearBody() throws JMSException
  {
      // Dropping the payload and restoring the constructor's access mode and property flag lets
      // the body and properties be set again on a received message.
      adt_payload = null;
      setAccessMode(2);
      setPropReadOnly(false); 
  }

  public CustomDatum getAdtPayload() throws JMSException
  {
     return adt_payload;
  }


  /**
   * Typed getters share one pattern: a null name raises error 139, and a name without the JMS
   * prefix or a property with no value raises NullPointerException. A String value is parsed and
   * any other value is converted as a Datum; an SQLException from that conversion becomes format
   * error 161. For example, JMS_OracleExcpQ holding "true" is parsed by Boolean.valueOf to true,
   * and any other queue name gives false.
   */
  public boolean getBooleanProperty (String name) throws JMSException
  {
     Object         value = null;

     if (name == null)
     {
         AQjmsError.throwEx(139);
         return false;
     }
     try
     {
         if (name.startsWith("JMS", 0))
         {
             value = getSystemProperty(name);
             if (value != null)
             {
                 if (value instanceof String )
                 {
                     String          string_value = (String) value;
                     return (Boolean.valueOf(string_value).booleanValue());
                 }
                 else
                 {
                     return((Datum) value).booleanValue();
                 }
             }
             else
                 throw new java.lang.NullPointerException();
         }
         else
         {
             throw new java.lang.NullPointerException();
         }
     }
     catch(SQLException sql_ex)
     {
         AQjmsError.throwMsgFormatEx(161, null);
         return false;
     }
  }

  public byte getByteProperty(String name) throws JMSException
  {
     Object         value = null;

     if (name == null)
     {
         AQjmsError.throwEx(139);
         return 0;
     }
     try
     {
         if (name.startsWith("JMS", 0))
         {
             value = getSystemProperty(name);
             if (value != null)
             {
                 if (value instanceof String )
                 {
                     String          string_value = (String) value;
                     // A String value such as an exception-queue name is parsed with
                     // Byte.parseByte, so non-numeric text ends in NumberFormatException rather
                     // than error 161, which covers only SQLException.
                     return (Byte.parseByte(string_value));
                 }
                 else
                 {
                     return((Datum) value).byteValue();
                 }
             }
             else
                 throw new java.lang.NullPointerException();
         }
         else
             throw new java.lang.NullPointerException();
     }
     catch(SQLException sql_ex)
     {
         AQjmsError.throwMsgFormatEx(161, null);
         return 0;
     }
  }

  public double getDoubleProperty(String name) throws JMSException 
  { 
     Object         value = null;

     if (name == null)
     {
         AQjmsError.throwEx(139);
         return 0.0;
     }
     try
     {
         if (name.startsWith("JMS", 0))
         {
             // JMSXRecvTimestamp arrives as NUMBER(recv_time), so a stored 1500 converts to
             // 1500.0.
             value = getSystemProperty(name);
             if (value != null)
             {
                 if (value instanceof String )
                 {
                     return ((Double.valueOf((String)value).doubleValue()));
                 }
                 else
                 {
                     return((Datum) value).doubleValue();
                 }
             }
             else
                 throw new java.lang.NullPointerException();
         }
         else
             throw new java.lang.NullPointerException();
     }
     catch(SQLException sql_ex)
     {
         AQjmsError.throwMsgFormatEx(161, null);
         return 0.0;
     }
  } 
      
  public float getFloatProperty(String name) throws JMSException 
  { 
     Object         value = null;

     if (name == null)
     {
         AQjmsError.throwEx(139);
         return 0.0f;
     }
     try
     {
         if (name.startsWith("JMS", 0))
         {
             value = getSystemProperty(name);
             if (value != null)
             {
                 if (value instanceof String )
                 {
                     return ((Float.valueOf((String)value).floatValue()));
                 }
                 else
                 {
                     return((Datum) value).floatValue();
                 }
             }
             else
                 throw new java.lang.NullPointerException();
         }
         else
             throw new java.lang.NullPointerException();
     }
     catch(SQLException sql_ex)
     {
         AQjmsError.throwMsgFormatEx(161, null);
         return 0.0f;
     }
  } 
      

  public int getIntProperty(String name) throws JMSException
  {
     Object         value = null;

     if (name == null)
     {
         AQjmsError.throwEx(139);
         return 0;
     }
     try
     {
         if (name.startsWith("JMS", 0))
         {
             // JMS_OracleDelay arrives as NUMBER(msg_delay), so a delay of 30 set through
             // setIntProperty reads back as 30.
             value = getSystemProperty(name);
             if (value != null)
             {
                 if (value instanceof String )
                 {
                     return (Integer.parseInt ((String)value));
                 }
                 else
                 {
                     return((Datum) value).intValue();
                 }
             }
             else
                 throw new java.lang.NullPointerException();
         }
         else
             throw new java.lang.NullPointerException();
     }
     catch(SQLException sql_ex)
     {
         AQjmsError.throwMsgFormatEx(161, null);
         return 0;
     }
  }

  /**
   * Reply-to and type are not supported on this message kind, so both the getters and the setters
   * raise error 102 through AQjmsError.
   */
  public Destination  getJMSReplyTo() throws JMSException
  {
      AQjmsError.throwEx(102);
      return null;
  }
      
  public String  getJMSType() throws JMSException
  {
      AQjmsError.throwEx(102);

      return null;
  }

  public long getLongProperty(String name) throws JMSException
  {
     Object         value = null;

     if (name == null)
     {
         AQjmsError.throwEx(139);
         return 0;
     }
     try
     {
         if (name.startsWith("JMS", 0))
         {
             value = getSystemProperty(name);
             if (value != null)
             {
                 if (value instanceof String )
                 {
                     return (Long.parseLong ((String)value));
                 }
                 else
                 {
                     return((Datum) value).longValue();
                 }
             }
             else
                 throw new java.lang.NullPointerException();
         }
         else
             throw new java.lang.NullPointerException();
     }
     catch(SQLException sql_ex)
     {
         AQjmsError.throwMsgFormatEx(161, null);
         return 0;
     }
  }

  /**
   * Returns the inherited extension header, which the constructor sets to null.
   */
  AQjmsMessageHeaderExt getMessageHeaderExt()
  {
    return header_ext;
  }

  /**
   * Unlike the typed getters, a non-JMS name or an absent value yields null here. Numeric system
   * properties are unwrapped from NUMBER into Long for the receive timestamp and Integer for
   * state, delay and delivery count. The exception queue and original message id are returned as
   * getSystemProperty built them, and an SQLException becomes error 161.
   */
  public Object getObjectProperty(String name) throws JMSException
  {
     AQjmsPropDatum prop_datum = null;
     Object         value = null;
     int            java_type = 0;

     if (name == null)
     {
         AQjmsError.throwEx(139);
         return null;
     }
     else
     {
        try
        {
           if (!name.startsWith("JMS", 0))
           {
              return null;
           }
           else
           { 
             value = getSystemProperty(name);
             if (value == null)
              return null;

              if (name.equals("JMSXRecvTimestamp"))
              {
                 return new Long(((Datum) value).longValue());
              }
              else if (name.equals("JMSXState"))
              {
                 return  new Integer(((Datum) value).intValue());
              }
              else if (name.equals("JMS_OracleExcpQ"))
              {
                  return value;
              }
              else if (name.equals("JMS_OracleDelay"))
              {
                 return  new Integer(((Datum) value).intValue());
              }
              else if (name.equals("JMS_OracleOriginalMessageID"))
              {
                  return value;
              }
              else if (name.equals("JMSXDeliveryCount"))
                return new Integer(((Datum) value).intValue());
              else
                return null;
           }
        }
        catch(SQLException sql_ex)
        {
            AQjmsError.throwMsgFormatEx(161, null);
        }
     }
     return null;
  }

  /**
   * Returns the inherited property table, which the constructor leaves null and no method in this
   * class fills.
   */
  Hashtable getPropertiesHashtable()
  {
     return msg_properties;
  }

  /**
   * The names are a fixed list of the six readable system properties, built afresh on each call
   * rather than read from msg_properties.
   */
  public synchronized Enumeration getPropertyNames() throws JMSException
  {
     Hashtable      prop_ht = null;
     Enumeration    prop_enum = null;
     AQjmsPropDatum prop_datum = null;
     String         key = null;

     // One placeholder datum is shared by all six entries because only the keys are enumerated.
     prop_datum = new AQjmsPropDatum(27, (String)null);
     prop_ht = new Hashtable();
     prop_ht.put("JMSXRecvTimestamp", prop_datum);
     prop_ht.put("JMSXState", prop_datum);
     prop_ht.put("JMSXDeliveryCount", prop_datum);
     prop_ht.put("JMS_OracleExcpQ", prop_datum);
     prop_ht.put("JMS_OracleDelay", prop_datum);
     prop_ht.put("JMS_OracleOriginalMessageID", prop_datum);
     // Hashtable key order is not insertion order, so callers can't rely on the order of the
     // names.
     prop_enum = prop_ht.keys();
     return prop_enum;

  }

  /**
   * Differs from the other typed getters: it first resolves the NUMBER class reflectively, turning
   * a failure into error 109 before the name is even checked. It then converts only String or
   * NUMBER values and sends any other value type to NullPointerException.
   */
  public short getShortProperty(String name) throws JMSException
  {
     Object         value = null;
     Class          numberClass = null;

     try
     {
         numberClass = Class.forName("oracle.sql.NUMBER");
     }
     catch (Exception ex)
     {
        AQjmsError.throwEx(109, ex);
        return 0;
     }
     if (name == null)
     {
         AQjmsError.throwEx(139);
         return 0;
     }
     try
     {
         if (name.startsWith("JMS", 0))
         {
             value = getSystemProperty(name);
             if (value != null)
             {
                 if (value instanceof String )
                 {
                     return (Short.parseShort ((String)value));
                 }
                 else if (numberClass.isInstance(value))
                 {
                     return ((NUMBER) value).shortValue();
                 }
                 else
                     throw new java.lang.NullPointerException();
             }
             else
                 throw new java.lang.NullPointerException();
         }
         else
         {
             throw new java.lang.NullPointerException();
         }
     }
     catch(SQLException sql_ex)
     {
         AQjmsError.throwMsgFormatEx(161, null);
         return 0;
     }
  }

  /**
   * Returns null instead of throwing for a non-JMS name or an absent value. A NUMBER is rendered
   * with stringValue, so a delay of 30 reads back as "30".
   */
  public String getStringProperty(String name) throws JMSException
  {
     Object         value = null;

     if (name == null)
     {
         AQjmsError.throwEx(139);
         return null;
     }
     try
     {
         if (name.startsWith("JMS", 0))
         {
             value = getSystemProperty(name);
             if (value != null)
             {
                 if (value instanceof String )
                 {
                     return((String) value);
                 }
                 else
                 {
                     return((Datum) value).stringValue();
                 }
             }
             else
             return null;
         }
         else
         {
             return null;
         }
     }
     catch(SQLException sql_ex)
     {
         AQjmsError.throwMsgFormatEx(161, null);
         return null;
     }
  }

  /**
   * Central read path for the getters: each supported name maps to an inherited field, numeric
   * ones wrapped in a fresh NUMBER and the exception queue returned as stored. JMSX names without
   * a backing field, any other JMS name and any name without the JMS prefix all give null, which
   * the primitive getters turn into NullPointerException.
   */
  Object getSystemProperty(String name) throws SQLException
  {
     Object          prop_value = null;
     String          str_value = null;
     int             num_value = 0;


     AQjmsOracleDebug.trace(4, "AQjmsAdtMessage.setSystemProperty", "entry");
     if (name.startsWith("JMS", 0))  // reserved
     {
       if (name.equals("JMSXUserID"))
         return null;
       else if (name.equals("JMSXAppID"))
         return null;
       else if (name.equals("JMSXDeliveryCount"))
         prop_value = new NUMBER(super.attempts);
       else if (name.equals("JMSXGroupID"))
         return null;
       else if (name.equals("JMSXGroupSeq"))
         return null;
       else if (name.equals("JMSXProducerTXID"))
         return null;
       else if (name.equals("JMSXConsumerTXID"))
         return null;
       else if (name.equals("JMSXRecvTimestamp"))
         prop_value = new NUMBER(super.recv_time);
       else if (name.equals("JMSXState"))
         prop_value = new NUMBER(super.msg_state);
       else if (name.equals("JMS_OracleExcpQ"))
           prop_value = super.excp_queue;
       else if (name.equals("JMS_OracleDelay"))
         prop_value = new NUMBER(super.msg_delay);
       else if (name.equals("JMS_OracleOriginalMessageID"))
       {
           // The original message id is held as bytes and rendered as text behind an ID: prefix; a
           // missing id stays null, so getObjectProperty and getStringProperty return null for it.
           if(super.orig_msg_id == null)
               prop_value = null;
           else
               prop_value =  (new StringBuffer("ID:")).append(RepConversion.bArray2String(super.orig_msg_id)).toString();
       }
       else
       {
         AQjmsOracleDebug.trace(5, "AQjmsAdtMessage.setSystemProperty", "returning null");
         return null;
       }
       
       AQjmsOracleDebug.trace(4, "AQjmsAdtMessage.setSystemProperty", "exit");
       return prop_value ;
     }
     else
       {
         AQjmsOracleDebug.trace(5, "AQjmsAdtMessage.setSystemProperty", 
                                "name does not start with JMS, returning null");
          return null;
       }
  }


  /**
   * Reports true for exactly the six names getPropertyNames lists, whatever their current values,
   * so a property can exist while its getter returns null, as JMS_OracleOriginalMessageID does
   * when no original id is set. Any other name, including non-JMS names, gives false.
   */
  public boolean propertyExists(String name) throws JMSException
  {
     boolean exists = false;

     if (name.startsWith("JMS", 0))
     {
       if (name.equals("JMSXRecvTimestamp"))
         return true;
       else if (name.equals("JMSXState"))
         return true;
       else if (name.equals("JMSXDeliveryCount"))
         return true;
       else if (name.equals("JMS_OracleExcpQ"))
         return true;
       else if (name.equals("JMS_OracleDelay"))
         return true;
       else if (name.equals("JMS_OracleOriginalMessageID"))
         return true;
       else
         return false;
     }
     return exists;
  }

  public void setAdtPayload(CustomDatum payload) throws JMSException
  {
    // The body lock is separate from the property lock: setAdtPayload checks isBodyReadOnly, while
    // the property setters check isPropReadOnly.
    if (isBodyReadOnly())
       AQjmsError.throwMsgNotWriteableEx(163);
    else
       adt_payload = payload;
  }


  /**
   * Typed setters share one pattern: after the property read-only check, a JMS-prefixed name gets
   * its value wrapped in NUMBER and passed to setSystemProperty, a non-JMS name raises error 150,
   * and an SQLException becomes error 119. Because setSystemProperty accepts a NUMBER only for
   * JMS_OracleDelay, numeric setters can change the delay but not the exception queue, which
   * raises error 153.
   */
  public void setBooleanProperty(String name, boolean value) throws JMSException 
  {
      Datum new_value = null;
      if (isPropReadOnly())
       AQjmsError.throwMsgNotWriteableEx(163);
   
      try {
          if (name.startsWith("JMS", 0))
          {
              // A boolean is stored as a NUMBER, so setting JMS_OracleDelay this way writes that
              // number's intValue into msg_delay.
              new_value = new NUMBER(value);
              setSystemProperty(name, new_value);
          }
          else
          {
              AQjmsError.throwEx (150);
          }
      }
      catch (SQLException sql_ex)
      {
         AQjmsError.throwEx (119, sql_ex);
      }
  }

  public void setByteProperty(String name, byte value) throws JMSException 
  {
      if (isPropReadOnly())
       AQjmsError.throwMsgNotWriteableEx(163);
   
      try {
          if (name.startsWith("JMS", 0))
          {
              Datum    new_value;
              new_value = new NUMBER(value);
              setSystemProperty(name, new_value);
          }
          else
          {
            AQjmsError.throwEx (150);
          }
      }
      catch (SQLException e) {

         AQjmsError.throwEx (119);
      }
  }

  public void setDoubleProperty(String name, double value) throws JMSException 
  {
      Datum new_value = null;
      if (isPropReadOnly())
       AQjmsError.throwMsgNotWriteableEx(163);

      try {
          if (name.startsWith("JMS", 0))
          {
             // The delay is stored through Datum.intValue, so a double reaches msg_delay only as
             // an int.
             new_value = new NUMBER(value);
             setSystemProperty(name, new_value);
          }
          else
          {
            AQjmsError.throwEx (150);
            throw new oracle.jms.AQjmsException("User properties not supported on ADT messages", 0);
          }
      }
      catch (SQLException e)
      {
        AQjmsError.throwEx (119);
      }

  } 

  public void setFloatProperty(String name, float value) throws JMSException 
  {
      Datum new_value = null;
      if (isPropReadOnly())
       AQjmsError.throwMsgNotWriteableEx(163);
      try {
          if (name.startsWith("JMS", 0))
          {
             new_value = new NUMBER(value);

             setSystemProperty(name, new_value);
          }
          else
          {
            AQjmsError.throwEx (150);
            throw new oracle.jms.AQjmsException("User properties not supported on ADT messages", 0); 
          }
      }
      catch (SQLException e)
      {
        AQjmsError.throwEx (119);
      }
  } 

  public void setIntProperty(String name, int value) throws JMSException 
  {
      Datum new_value = null;
      if (isPropReadOnly())
          AQjmsError.throwMsgNotWriteableEx(163);
       
      try {
          if (name.startsWith("JMS", 0))
          {
              // For example, setIntProperty("JMS_OracleDelay", 10) wraps 10 in NUMBER and
              // setSystemProperty stores msg_delay = 10. The same call with JMS_OracleExcpQ raises
              // error 153 because the value is not a String.
              new_value = new NUMBER(value);
              setSystemProperty(name, new_value);
          }
          else
          {
              AQjmsError.throwEx (150);
              
          }
      }
      catch (SQLException sql_ex)
      {
         AQjmsError.throwEx (119);
         throw new AQjmsException("Could not set property value", 0, sql_ex); 
      }
  }

  public void setJMSReplyTo(Destination replyTo) throws JMSException
  {
      AQjmsError.throwEx(102);

  }
      
  public void setJMSType(String type) throws JMSException
  {
      AQjmsError.throwEx(102);
  }
      
  public void setLongProperty(String name, long value) throws JMSException 
  {
     Datum      new_value = null;
     if (isPropReadOnly())
       AQjmsError.throwMsgNotWriteableEx(163);

     try
     {
          if (name.startsWith("JMS", 0))
          {
              new_value = new NUMBER(value);
              setSystemProperty(name, new_value);
          }
          else
          {
              AQjmsError.throwEx (150);
          }
      }
      catch (SQLException e)
      {
        AQjmsError.throwEx (119);
      }
  }

  /**
   * Dispatches on the wrapper type to the matching typed setter, which repeats the read-only
   * check. checkPropertyName runs before the value is inspected, and a null value or a type
   * outside the eight listed wrappers raises format error 119.
   */
  public void setObjectProperty(String name, Object value) throws JMSException 
  {
       if (isPropReadOnly())
           AQjmsError.throwMsgNotWriteableEx(163);

      checkPropertyName (name);

      if (value == null) {
          AQjmsError.throwMsgFormatEx(119, null);
      }

      if (value instanceof Boolean) {
          setBooleanProperty (name, ((Boolean) value).booleanValue ());
      } else if (value instanceof Byte) {
          setByteProperty (name, ((Byte) value).byteValue ());
      } else if (value instanceof Short) {
          setShortProperty (name, ((Short) value).shortValue ());
      } else if (value instanceof Integer) {
          setIntProperty (name, ((Integer) value).intValue ());
      } else if (value instanceof Long) {
          setLongProperty (name, ((Long) value).longValue ());
      } else if (value instanceof Float) {
          setFloatProperty (name, ((Float) value).floatValue ());
      } else if (value instanceof Double) {
          setDoubleProperty (name, ((Double) value).doubleValue ());
      } else if (value instanceof String) {
          setStringProperty (name, (String) value);
      } else {
          AQjmsError.throwMsgFormatEx(119, null);
      }
    
  }

  public void setShortProperty(String name, short value) throws JMSException 
  {
      Datum new_value;
      if (isPropReadOnly())
       AQjmsError.throwMsgNotWriteableEx(163);

   
      try {
          if (name.startsWith("JMS", 0))
          {
             new_value = new NUMBER(value);
             setSystemProperty(name, new_value);
     
          }
          else
          {
              AQjmsError.throwEx (150);
          }
      }
      catch (SQLException sql_ex)
      {
          AQjmsError.throwEx (119, sql_ex);
      }
  }

  /**
   * The only setter that passes its value unwrapped, which makes it the one way to set
   * JMS_OracleExcpQ. A String for JMS_OracleDelay raises error 153 because the delay expects a
   * NUMBER, and checkPropertyValue runs before the name prefix is checked.
   */
  public void setStringProperty(String name, String value) throws JMSException 
  {
       if (isPropReadOnly())
       AQjmsError.throwMsgNotWriteableEx(163);

       checkPropertyValue(name, value);

       try
       {
          if (name.startsWith("JMS", 0))
          {
             setSystemProperty(name, value);
          }
          else
          {
             AQjmsError.throwEx (150);
          }
       }
       catch              (SQLException sql_ex)
       {
           AQjmsError.throwEx (119, sql_ex);
       }
  }

  /**
   * Central write path: only JMS_OracleExcpQ, with a String value, and JMS_OracleDelay, with a
   * NUMBER value, are writable. Delivery count, receive timestamp, state and original message id
   * raise error 110 naming the property, and unsupported JMSX names raise 150. A wrong value type
   * raises 153, and any other name, JMS-prefixed or not, raises 140.
   */
  void setSystemProperty(String name, Object value) throws JMSException,
                                            SQLException
  {
      if (name.startsWith("JMS", 0))  // reserved
      {
       if (name.equals("JMSXUserID"))
         AQjmsError.throwEx (150);
        else if (name.equals("JMSXAppID"))
         AQjmsError.throwEx (150);
        else if (name.equals("JMSXDeliveryCount"))
            AQjmsError.throwEx (110, "JMSXDeliveryCount");
       else if (name.equals("JMSXGroupID"))
         AQjmsError.throwEx (150);
       else if (name.equals("JMSXGroupSeq"))
         AQjmsError.throwEx (150);
       else if (name.equals("JMSXProducerTXID"))
         AQjmsError.throwEx (150);
       else if (name.equals("JMSXConsumerTXID"))
         AQjmsError.throwEx (150);
       else if (name.equals("JMSXRecvTimestamp"))
           AQjmsError.throwEx (110, "JMSXRecvTimestamp");
       else if (name.equals("JMSXState"))
           AQjmsError.throwEx (110, "JMSXState");
       else if(name.equals("JMS_OracleExcpQ")) 
       {
           if (value instanceof String) 
           {
               this.excp_queue = (String)value;
           }
           else
           {
               AQjmsError.throwEx (153);
           }       
       } else if(name.equals("JMS_OracleDelay")) 
       {
           if (value instanceof NUMBER) 
           {
               // Stored as the int from Datum.intValue.
               this.msg_delay = ((Datum)value).intValue();
           }
           else
           {
               AQjmsError.throwEx (153);
           }       
       }
    
       else if (name.equals("JMS_OracleOriginalMessageID"))
           AQjmsError.throwEx (110, "JMS_OracleOriginalMessageID");
       else
           AQjmsError.throwEx (140);
    
      }
    else
       AQjmsError.throwEx (140);
  }
}
