/*
 * Sends JMS messages to Oracle AQ queues and topics for one session, acting as either a queue
 * sender (kind 10) or a topic publisher (kind 20). Each send and publish overload fills in missing
 * arguments from the producer's stored delivery mode, priority and time to live. It then calls one
 * of two validating methods, which resolve the destination and hand it to enqueue. enqueue checks
 * that the message class matches the destination's payload type and enqueues through either the
 * native OCI call or the session's cached callable statement. It then reads back the message ID,
 * writes LOB bodies keyed by that ID and stamps the JMS header fields. The producer counts as
 * closed once close clears its session reference, and the guarded methods then fail with error
 * 138.
 */
package oracle.jms;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.Topic;

import oracle.AQ.AQDriverManager;
import oracle.AQ.AQOracleAgent;
import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.jdbc.driver.OraclePreparedStatement;
import oracle.jdbc.driver.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CustomDatum;

public class AQjmsProducer implements AQjmsQueueSender, AQjmsTopicPublisher
{

  /**
   * Session this producer works through: it supplies the DB connection, the cached enqueue
   * statements and the OCI handles. Null here is the only marker of a closed producer.
   */
  AQjmsSession jms_sess;
  /**
   * Default destination, used by the overloads that take no Queue or Topic argument and by the
   * main send and publish when that argument is null.
   */
  AQjmsDestination prod_dest;
  /**
   * Producer kind: 10 for a queue sender, 20 for a topic publisher. getQueue, getTopic and the
   * destination-less send and publish overloads reject the other kind with error 107.
   */
  int              type;
  boolean          msgid_enabled;
  boolean          timestamp_enabled;
  /**
   * Defaults applied by overloads that take no priority or time to live. They start as 1 and -1,
   * and enqueue treats -1 as no expiry.
   */
  int              m_priority;
  long             m_timetolive;
  /**
   * Can only hold DeliveryMode.PERSISTENT, because both the constructor and setDeliveryMode allow
   * no other value.
   */
  int             del_mode; 

/**
 * Stores the session, destination and kind, and sets the defaults that the short send and publish
 * overloads pass on to enqueue.
 */
AQjmsProducer(AQjmsSession session, AQjmsDestination destination, int type) 
             throws JMSException 
{
  this.jms_sess = session;
  this.prod_dest = destination; 
  this.type = type;
  this.del_mode = DeliveryMode.PERSISTENT;
  this.m_priority = 1;
  this.m_timetolive = -1;
  this.timestamp_enabled = true;
  this.msgid_enabled = true;
}

/**
 * Matches the message's concrete AQjms class against the destination's ADT payload type, ignoring
 * case, and raises error 108 on a mismatch. For example, an AQjmsBytesMessage sent to a
 * destination whose type is SYS.AQ$_JMS_TEXT_MESSAGE fails here, before any database work. enqueue
 * calls it only for the side effect of throwing and ignores the returned flag.
 */
boolean checkMessageType(AQjmsDestination dest, Message message) 
          throws JMSException
{
  boolean match = false;
  String adt_type = null;
  
  adt_type = dest.getAdtType();

  AQjmsOracleDebug.trace(
        5, "AQjmsProducer.checkMessageType", 
        "adt_type: " +adt_type);
  AQjmsOracleDebug.trace(
        5, "AQjmsProducer.checkMessageType", 
        "message_class: " +message.getClass().getName());

 if (message instanceof AQjmsTextMessage)
  {
    if (!adt_type.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE"))
    {
      AQjmsError.throwEx(
                     108,
                     "TextMessage", 
                     adt_type);
    }
  }
  else 
   if (message instanceof AQjmsBytesMessage)
   {
     if (!adt_type.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE"))
       {
         AQjmsError.throwEx(
                       108,  
                       "BytesMessage", 
                       adt_type);

       }
   }
   else
     if (message instanceof AQjmsStreamMessage)
     {
      if (!adt_type.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE"))
       {
         AQjmsError.throwEx(
                       108,  
                       "StreamMessage", 
                       adt_type);
        }
      }
     else
      if (message instanceof AQjmsMapMessage)
      {
        if (!adt_type.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE"))
        {
          AQjmsError.throwEx(
                     108,  
                         "MapMessage", 
                          adt_type);
        }
       }
      else
      if (message instanceof AQjmsObjectMessage)
      {
        if (!adt_type.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE"))
        {
          AQjmsError.throwEx(
                        108,  
                        "ObjectMessage", 
                        adt_type);
        }
       }
       else
        if (message instanceof AQjmsAdtMessage)
        {
        // An ADT message is the reverse case: it must go to a destination whose type is none of
        // the five built-in JMS types. For example, an AQjmsAdtMessage sent to a
        // SYS.AQ$_JMS_MAP_MESSAGE queue raises 108.
        if (adt_type.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE") || 
            adt_type.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE") || 
            adt_type.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE") || 
            adt_type.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE") || 
            adt_type.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE"))
          AQjmsError.throwEx(
                        108,  
                        "AdtMessage", 
                        adt_type);
         }
         else
         {
           // Any other Message implementation, including classes outside the AQjms family, is
           // rejected with its class name in the error.
           AQjmsError.throwEx(
                         108,  
                         message.getClass().getName(), 
                         adt_type);
          }
   return match; 
}

public void close() throws JMSException
{
   AQjmsOracleDebug.trace(
       4, "AQjmsProducer.close", "entry");
   // Clearing the session reference is exactly what isProducerClosed tests. No statements, handles
   // or connections are released here.
   jms_sess = null;
   AQjmsOracleDebug.trace(
      4, "AQjmsProducer.close", "exit");
}

/**
 * Converts the caller's agents into an oracle.sql.ARRAY of the database collection type
 * SYS.AQ$_RECIPIENTS, which the enqueue statements bind as the recipient list. Each AQjmsAgent
 * becomes an AQOracleAgent carrying its name, address and protocol. Two agents therefore yield a
 * two-element array, in the same order.
 */
private ARRAY createRecpArrayfromAgentList(AQjmsAgent[] recp_list) 
          throws JMSException   
{
    Connection                        db_conn = null;
    ArrayDescriptor                   desc = null;
    Object[]                          obj_array = null;
    ARRAY                             recp_array = null;
    int num_recps = 0; 
    AQOracleAgent ora_agt = null;
    AQjmsAgent agt = null;
    int i = 0;
    int j = 0;
   
    AQjmsOracleDebug.trace(5, "AQjmsProducer.createRecpArrayfromAgentList", "entry");

    // A null or empty list is refused with error 145, so callers only reach here when they
    // actually have recipients.
    if (recp_list == null || recp_list.length == 0)
        AQjmsError.throwEx(145);
    
    num_recps = recp_list.length;

    obj_array = new Object[num_recps];

    try  {
         for (i=0; i<num_recps; i++)
         {
             agt = recp_list[i]; 

             // A single null entry aborts the whole conversion with error 201, and no partial
             // array is built.
             if (agt == null)
                {
                  j = i+1;
                  AQjmsError.throwEx(201);
                }

             // AQOracleAgent construction can throw SQLException, which is wrapped in an
             // AQjmsException below.
             ora_agt = new AQOracleAgent(
                agt.getName(),
                agt.getAddress(),
                agt.getProtocol());

             AQjmsOracleDebug.trace(
                    5, "AQjmsProducer", 
                    "recp["+i+"]: "+agt.getName()+"::"+agt.getAddress()+"::"+
                    agt.getProtocol()); 

             obj_array[i] = ora_agt; 
         }
        }
      catch (SQLException sqlex) 
      {
         throw new AQjmsException(sqlex);
      }


    try  
    {
      // Any failure to obtain the session's connection is reported as error 112, without the
      // original exception.
      db_conn = jms_sess.getDBConnection();
    }
    catch (Exception e)
    {
      AQjmsError.throwEx(
             112);
    }

   
   try
   {
     // The descriptor is resolved against the session's own connection, so the array is tied to
     // that connection and must be bound on statements from the same session.
     desc = ArrayDescriptor.createDescriptor("SYS.AQ$_RECIPIENTS", db_conn);
     recp_array = new ARRAY(desc, db_conn, obj_array);
   }
   catch (SQLException sqlex)
   {
     AQjmsOracleDebug.traceEx(3, "AQjmsProducer.createRecpArrayfromAgentList", sqlex); 
     throw new AQjmsException(sqlex);
   }    
  
   AQjmsOracleDebug.trace(5, "AQjmsProducer.createRecpArrayfromAgentList", "exit");
  
   return recp_array;
} 


/**
 * Shared enqueue path for both queues (dest_type 10) and topics (dest_type 20). Checks run in a
 * fixed order: null message (133), non-persistent mode (101), null destination (127), then the
 * payload-type match. After a successful enqueue, the message object itself carries the new ID,
 * timestamp, destination, mode, expiration, priority, delay and exception queue. Being
 * synchronized, it serializes enqueues through this producer.
 */
synchronized void enqueue
  (
    AQjmsDestination             msg_dest,
    int                          dest_type,
    Message                      message,
    int                          deliveryMode,
    int                          priority,
    long                         timeToLive,
    Integer                      seq_deviation,
    byte[]                       relative_msg_id,
    boolean                      immediate_visibility,
    AQjmsAgent []                recipient_list
  ) throws JMSException 
{
     Connection                        db_conn = null;
     AQjmsConnection                   jms_conn = null;
     String                            owner = null;
     AQjmsMessageHeaderExt             header_ext = null;
     AQjmsPropertyList                 prop_list = null;
     String                            q_name = "";   
     OracleCallableStatement           enq_stmt = null;
     ResultSet                         rset     = null;
     AQjmsAgent                        sender = null;
     byte[]                            b_array = null;
     byte[]                            msg_id = null;
     String                            str_mid = null;
     Integer                           visib = null;
     Integer                           prior = null;
     Integer                           delay = null;
     long                              expire = 0;
     long                              ttl_secs = 0;
     Integer                           p_type = null;
     Hashtable                         map = null;
     Vector                            recp_list = null;
     int                               num_recps = 0;
     ARRAY                             recp_array = null;
     CustomDatum                       cd_payload = null;
     BigDecimal                        prot = null;
     String                            userid = null;
     String                            exceptionQ = null;
     int                               msg_delay = 0;
     AQjmsAgent                        dummy_agt = null;

     // Captured once, before any database work, so the JMS timestamp and the expiration below both
     // derive from the start of the call.
     Date curr_date = new Date();

     AQjmsOracleDebug.trace(4, "AQjmsProducer.enqueue", "entry");

     if (message == null) 
     {
        AQjmsError.throwEx(133);
     }

     if (deliveryMode != DeliveryMode.PERSISTENT) 
     {
           AQjmsError.throwEx(
                    101,
                    Integer.toString(deliveryMode));
     }

     if (msg_dest == null) 
     {
        AQjmsError.throwEx(127);
     }

     checkMessageType(msg_dest, message);     

     q_name = msg_dest.getCompleteName(); 

     AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", "q_name: "+q_name);  

     // AQ takes the time to live in whole seconds, while JMS gives milliseconds. 0 and -1 both
     // become -1, meaning no expiry. Other values are divided down and truncated: 90500 ms becomes
     // 90 s.
     if (timeToLive == 0 || timeToLive == -1)
       ttl_secs = -1;
     else 
        ttl_secs = (long)(timeToLive/1000);

     jms_conn = jms_sess.getJmsConnection();

     try
     {
       db_conn = jms_sess.getDBConnection();
       // This is the connection's own type map, which the JDBC path below adds an entry to.
       map = (Hashtable)((OracleConnection)db_conn).getTypeMap();
     }
     catch (Exception e)
     {
       AQjmsError.throwEx(112);
     }

     try
     {
      // The extended header is only prepared for the built-in JMS message types. ADT messages
      // carry their own payload object and skip it.
      if (!(message instanceof AQjmsAdtMessage))
       {  
         header_ext = ((AQjmsMessage)message).getMessageHeaderExt();

         // A placeholder reply-to agent with a blank name is set when the caller gave none, so the
         // header always has a reply-to value.
         if (header_ext.getReplyto() == null)
         {
           dummy_agt = new AQjmsAgent(" ", (String) null, 0);
           header_ext.setReplyto(dummy_agt);
         }

         // The connection's client ID is stored as the user ID, and the message's property
         // hashtable is converted to the property-list form the header holds.
         userid = jms_conn.getClientID(); 
         header_ext.setUserid(userid); 
         prop_list = AQjmsMessage.convertHashtableToPropertyList(((AQjmsMessage)message).getPropertiesHashtable());
         header_ext.setProperties(prop_list);
       }

      // Delay and exception queue are read once, bound or passed to the enqueue, and written back
      // onto the message after it succeeds.
      msg_delay = ((AQjmsMessage)message).getDelay(); 
      exceptionQ = ((AQjmsMessage)message).getExceptionQueue(); 

      // Non-ADT messages over the OCI driver are enqueued through the native call
      if ( (jms_conn.getDriver() != null) && 
            jms_conn.getDriver().equalsIgnoreCase("oci8") && 
            !(message instanceof AQjmsAdtMessage) &&
            AQDriverManager.isOciAQEnabled())
        {
         // Native handles from the session, in the order environment, error, service context, as
         // received by ocienq in its handles array.
         long l[] = new long[3];
         int m_type = 0;
          
         l[0]= jms_sess.oci_env_handle;
         l[1]= jms_sess.oci_err_handle;
         l[2]= jms_sess.oci_svc_handle;

         // Type codes for the native call: text 0, bytes 1, stream 2, map 3, object 4. The ADT
         // case cannot reach here because of the condition above.
         if (message instanceof AQjmsTextMessage)
           m_type = 0;
         else
          if (message instanceof AQjmsBytesMessage)
            m_type = 1;
          else
           if (message instanceof AQjmsStreamMessage)
            m_type = 2;
           else
            if (message instanceof AQjmsMapMessage)
              m_type = 3;
             else
              if (message instanceof AQjmsObjectMessage)
                m_type = 4;
               else
                 AQjmsError.throwEx(122, 
                                    "wrong msg type for OCI calls"); 

        AQjmsOracleDebug.println("Context: " + jms_sess.oci_aq_cntxt);
 
         // The OCI handles belong to the session, so the native call is serialized on the session
         // as well as on this producer.
         synchronized (jms_sess)
         {
           ocienq(q_name, message, m_type, priority, ttl_secs, recipient_list, l, jms_sess.oci_aq_cntxt); 
         }

         AQjmsOracleDebug.trace(
                  5, "AQjmsProducer.enqueue", 
                  "message id: "+message.getJMSMessageID());  
         }
         else
         {
      // Maps the database type SYS.AQ$_AGENT to AQOracleAgent in the connection's type map. If
      // that class cannot be loaded, the ClassNotFoundException handler below reports error 146.
      map.put("SYS.AQ$_AGENT", Class.forName("oracle.AQ.AQOracleAgent"));
      AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue",
                  "message type: "+message.getClass().getName());

      // Each built-in type follows the same pattern: populate the message's container object
      // first, then fetch the session's statement for that type and bind the container as the
      // payload at parameter 15.
      if (message instanceof AQjmsTextMessage)
         {
           ((AQjmsTextMessage)message).populateTextMessageContainer((OracleConnection)db_conn);
           enq_stmt = jms_sess.getTextStmt();
           ((OraclePreparedStatement)enq_stmt).setCustomDatum(15, ((AQjmsTextMessage)message).getMessageCont() );
         } 
       else  
          if (message instanceof AQjmsBytesMessage)
          {
            ((AQjmsBytesMessage)message).populateBytesMessageContainer();
            enq_stmt = jms_sess.getBytesStmt();
            ((OraclePreparedStatement)enq_stmt).setCustomDatum(15, ((AQjmsBytesMessage)message).getBytesMessageCont() );
          }
        else
            if (message instanceof AQjmsStreamMessage)
            {
             ((AQjmsStreamMessage)message).populateStreamMessageContainer();
             enq_stmt = jms_sess.getStreamStmt();
             ((OraclePreparedStatement)enq_stmt).setCustomDatum(15, ((AQjmsStreamMessage)message).getStreamMessageCont() );
            }
         else 
            if (message instanceof AQjmsMapMessage)
            {
            ((AQjmsMapMessage)message).populateMapMessageContainer();
            enq_stmt = jms_sess.getMapStmt();
           ((OraclePreparedStatement)enq_stmt).setCustomDatum(15, ((AQjmsMapMessage)message).getMessageCont() );
           }
           else 
            if (message instanceof AQjmsObjectMessage)
           {
            ((AQjmsObjectMessage)message).populateObjectMessageContainer();
            enq_stmt = jms_sess.getObjectStmt();
            ((OraclePreparedStatement)enq_stmt).setCustomDatum(15, ((AQjmsObjectMessage)message).getMessageCont());
           }
           else 
            if (message instanceof AQjmsAdtMessage)
           {
            // The ADT payload is a CustomDatum supplied by the caller, and a missing one is
            // refused with error 104.
            cd_payload = ((AQjmsAdtMessage)message).getAdtPayload();
            
            if (cd_payload == null)
               AQjmsError.throwEx(104);

            AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue","cd_payload: "+cd_payload.getClass().getName());

            // ADT messages use one of two statements. With recipients, the recipient array goes at
            // parameter 17. Without recipients, a separate statement is used, which has no
            // recipient parameter.
            if (recipient_list != null && recipient_list.length > 0)
             {
               AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", "recipient list specified");
               enq_stmt = jms_sess.getAdtStmt();

               recp_array = createRecpArrayfromAgentList(recipient_list);
               ((OraclePreparedStatement)enq_stmt).setObject(17, recp_array, OracleTypes.ARRAY);
             }
           else
            {
              AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", "recipient list not specified");
              enq_stmt = jms_sess.getAdtNoRecplStmt();
            }

         ((OraclePreparedStatement)enq_stmt).setCustomDatum(15, cd_payload);
       }
       else 
          AQjmsError.throwEx(129);

        ((OraclePreparedStatement)enq_stmt).setString(1,q_name);     
        
     // Sender name, address and protocol fill parameters 2 to 4. With no sender ID, they are bound
     // as null, null and 0.
     if ((sender=((AQjmsMessage)message).getSenderID()) != null)
       { 
        ((OraclePreparedStatement)enq_stmt).setString(2, sender.getName());
        ((OraclePreparedStatement)enq_stmt).setString(3, sender.getAddress());
        ((OraclePreparedStatement)enq_stmt).setInt   (4, sender.getProtocol());
        AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
                  "sender: "+sender.getName()+":: "+sender.getAddress());  
       }
       else
        {
        ((OraclePreparedStatement)enq_stmt).setString(2, null ); 
              ((OraclePreparedStatement)enq_stmt).setString(3, null ); 
              ((OraclePreparedStatement)enq_stmt).setInt   (4, 0 ); 
              }
        ((OraclePreparedStatement)enq_stmt).setNull(5, OracleTypes.RAW ); 
        ((OraclePreparedStatement)enq_stmt).
            setString (6, message.getJMSCorrelationID());
   
           AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
                  "corrid: "+message.getJMSCorrelationID());  
        
           // Parameters 5 to 10 are: a null RAW, the correlation ID, a fixed visibility value of
           // 2, the caller's priority, the delay, and the time to live in seconds from above.
           visib = new Integer(2);
       ((OraclePreparedStatement)enq_stmt).setObject(7, visib, Types.INTEGER);
         
       // The priority is bound exactly as given; nothing here checks its range.
       prior = new Integer(priority);  
       ((OraclePreparedStatement)enq_stmt).setObject(8, prior, Types.INTEGER);
       
               AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
                  "priority: "+prior);  
       
       delay = new Integer(msg_delay);  
       ((OraclePreparedStatement)enq_stmt).setObject(9, delay, Types.INTEGER);
       
               AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
                  "delay: "+delay);  
       
       ((OraclePreparedStatement)enq_stmt).setLong(10, ttl_secs);
       
               AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
                  "ttl_secs: "+ttl_secs);  
 
       // A sequence deviation of 2 or 3 is bound at parameter 12, with the relative message ID (or
       // a RAW null) at 11. Any other non-null value raises error 154. A null deviation binds
       // nulls at both 11 and 12.
       if (seq_deviation != null)
        {
         if (seq_deviation.intValue() == 2 || seq_deviation.intValue() == 3)
          {
            ((OraclePreparedStatement)enq_stmt).
                     setObject(12, seq_deviation, Types.INTEGER);
            AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue",
                     "seq_dev: "+seq_deviation);

          if (relative_msg_id != null)
            ((OraclePreparedStatement)enq_stmt).setObject(11, relative_msg_id, OracleTypes.RAW);
          else
             ((OraclePreparedStatement)enq_stmt).setNull(11, OracleTypes.RAW);
  
          }
        else 
            AQjmsError.throwEx(154); 
        }
       else
         {
            ((OraclePreparedStatement)enq_stmt).
                        setNull(12, Types.NUMERIC);
            ((OraclePreparedStatement)enq_stmt).
                          setNull(11, OracleTypes.RAW);
           }
       
      ((OraclePreparedStatement)enq_stmt).setString(13, exceptionQ);
       
              AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue",
                   "exceptionQ: "+exceptionQ);
      
      // Parameter 13 holds the exception queue name, and parameter 14 a fixed payload-type value
      // of 1.
      p_type = new Integer(1);
      ((OraclePreparedStatement)enq_stmt).setObject(14, p_type, Types.INTEGER);
      
      AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
                  "p_type: "+p_type);  
  
     // The last two positions differ by statement. ADT statements take the message ID out at 16
     // (with recipients, if any, at 17). The others take recipients at 16, as a typed null of
     // SYS.AQ$_RECIPIENTS when there are none, and the message ID out at 17.
     if (message instanceof AQjmsAdtMessage)
         {
      enq_stmt.registerOutParameter(16, OracleTypes.RAW);
    }
    else
    {
    if (recipient_list != null && recipient_list.length > 0)
    {
           AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", "recp_list_len: "+recipient_list.length);

      recp_array = createRecpArrayfromAgentList(recipient_list);
                  ((OraclePreparedStatement)enq_stmt).setObject(16, recp_array, OracleTypes.ARRAY);
     }
      else
        ((OraclePreparedStatement)enq_stmt).setNull(16, OracleTypes.ARRAY, "SYS.AQ$_RECIPIENTS");

     enq_stmt.registerOutParameter(17, OracleTypes.RAW);
           }
   
      // After execution, the generated message ID is read from whichever out position was
      // registered and stored on the message.
      rset = ((OraclePreparedStatement)enq_stmt).executeQuery();
      if (message instanceof AQjmsAdtMessage)
         msg_id = enq_stmt.getBytes(16);
      else
         msg_id = enq_stmt.getBytes(17);
          ((AQjmsMessage)message).setJMSMessageID(msg_id);
       }

      // The ID is read back from the message, so the LOB writes below serve both the OCI and the
      // JDBC paths.
      msg_id = ((AQjmsMessage)message).getJMSMessageIDAsBytes();
 
      // Message bodies are written as LOB or BLOB data in the destination's queue table, located
      // by message ID, so this step can only follow the enqueue. ADT messages match none of these
      // branches and write nothing here.
      if (message instanceof AQjmsTextMessage)
         ((AQjmsTextMessage)message).write_lob(db_conn, msg_dest.getCompleteTableName(), msg_id);
      else 
         if (message instanceof AQjmsBytesMessage)
              ((AQjmsBytesMessage)message).write_blob(db_conn, msg_dest.getCompleteTableName(), msg_id);
         else if (message instanceof AQjmsStreamMessage)
                   ((AQjmsStreamMessage)message).write_blob(db_conn, msg_dest.getCompleteTableName(), msg_id);
            else if (message instanceof AQjmsMapMessage)
                     ((AQjmsMapMessage)message).write_blob(db_conn, msg_dest.getCompleteTableName(), msg_id);
     else if (message instanceof AQjmsObjectMessage)
                     ((AQjmsObjectMessage)message).write_blob(db_conn, msg_dest.getCompleteTableName(), msg_id);


     // Header fields are stamped only after the enqueue succeeds. Expiration is the start time
     // plus the original millisecond time to live: a start of 1000000 with a time to live of 60000
     // gives 1060000.
     message.setJMSTimestamp(curr_date.getTime());
     message.setJMSDestination(msg_dest);
     message.setJMSDeliveryMode(deliveryMode);
     expire = curr_date.getTime() + timeToLive;   
     message.setJMSExpiration(expire);
     message.setJMSPriority(priority);
     ((AQjmsMessage)message).setDelay(msg_delay);
     ((AQjmsMessage)message).setExceptionQueue(exceptionQ);

  
        } 
        catch (SQLException ex)
        {
          // On a SQL failure, the statement in use is removed through the session before
          // rethrowing. Any error during that removal is only traced, so the original SQLException
          // is the one reported.
          try
          {
            if (enq_stmt != null)
               jms_sess.destroyStmt(enq_stmt);
          }
          catch (Exception ex2)
          {
            AQjmsOracleDebug.traceEx(5, "AQjmsProducer.enqueue-ex2", ex2);
          }

          AQjmsOracleDebug.traceEx(3, "AQjmsProducer.enqueue-ex3", ex);
          throw new AQjmsException(ex);
        }
      catch (ClassNotFoundException ex2)
        {
        // Reached when the AQOracleAgent class cannot be loaded for the type-map entry above.
        AQjmsError.throwEx(146, ex2);
        }
     catch (Exception ex3)
     {
       // Any other exception escaping the try block is reported as error 204, with the original
       // exception passed along.
       AQjmsError.throwEx(204, ex3);
     }
 
    AQjmsOracleDebug.trace(4, "AQjmsProducer.enqueue", "exit");
}


/**
 * Always returns PERSISTENT, since no other mode can be stored.
 */
synchronized public int getDeliveryMode() throws JMSException 
{
   if (isProducerClosed()) 
      AQjmsError.throwEx(138);

   return del_mode;
}

/**
 * Returns the flag exactly as last given to setDisableMessageID; it starts as true.
 */
synchronized public boolean getDisableMessageID() throws JMSException
{
 if (isProducerClosed()) 
   AQjmsError.throwEx(138);
 
   return this.msgid_enabled;
}


synchronized public boolean getDisableMessageTimestamp() throws JMSException 
{
   if (isProducerClosed()) 
      AQjmsError.throwEx(138);

   return this.timestamp_enabled;
}

synchronized public int getPriority() throws JMSException
{
  
  if (isProducerClosed()) 
    AQjmsError.throwEx(138);
  
  return this.m_priority;
}

/**
 * Only a queue sender (kind 10) has a queue. A topic publisher gets error 107.
 */
synchronized public Queue getQueue() throws JMSException
{
  if (isProducerClosed()) 
    AQjmsError.throwEx(138);

  if (this.type == 10)
     return (Queue) this.prod_dest;
  else {
        AQjmsError.throwEx(
                      107,
                     "TopicPublisher");
   }
  return null;
}

synchronized public long getTimeToLive() throws JMSException
{
  if (isProducerClosed()) 
    AQjmsError.throwEx(138);

  return this.m_timetolive;
}

/**
 * Only a topic publisher (kind 20) has a topic. A queue sender gets error 107.
 */
synchronized public Topic getTopic() throws JMSException
{
  if (isProducerClosed()) 
    AQjmsError.throwEx(138);

  if (this.type == 20)
     return (Topic) this.prod_dest;
  else {
         AQjmsError.throwEx(
                     107,
                     "QueueReceiver");
       }

  return null;
}

/**
 * True once close has cleared the session reference. Every guarded public method checks this
 * before touching the session.
 */
boolean isProducerClosed() 
{
   if (this.jms_sess == null) 
    {
      AQjmsOracleDebug.trace(5,"AQjmsProducer.isProducerClosed", 
                "Producer closed");
      return true;
    }
  return false;
}

/**
 * Native OCI enqueue used by enqueue for non-ADT messages on the oci8 driver. msg_type uses the 0
 * to 4 codes chosen in enqueue, handles holds environment, error and service-context handles in
 * that order, and time_to_live is in seconds.
 */
private native void ocienq
  (
    String  queue_name,   
    Message message,      
    int msg_type,
    int priority,
    long time_to_live,
    AQjmsAgent[] recipient_list,
    long[] handles,
    long context_handle  
  )
  throws Exception;

/**
 * Publishes to this producer's own topic using the stored defaults. It is refused for a queue
 * sender.
 */
synchronized public void publish(Message message) throws JMSException
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-1", "entry");
   if (isProducerClosed()) 
      AQjmsError.throwEx(138);

    if (type != 20)
      AQjmsError.throwEx(
                    107,
                    "QueueSender");

  publish(this.prod_dest,
          message,
          this.del_mode,
          this.m_priority,
          this.m_timetolive, null, null, false, null);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-1", "exit");
}

/**
 * Publishes to the producer's own topic with explicit mode, priority and time to live in
 * milliseconds.
 */
synchronized public void publish(       Message     message, 
                                        int   deliveryMode,
                                        int   priority, 
                                        long        timeToLive)
                                throws JMSException 
{
   AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-2", "entry");
  if (isProducerClosed()) AQjmsError.throwEx(138);

  if (this.type != 20) {
     AQjmsError.throwEx(
                107,
                "QueueSender");
      }
      
  publish(this.prod_dest,
          message,
          deliveryMode,
          priority,
          timeToLive, 
          null, null, false, null);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-2", "exit");
}

/**
 * Publishes to the producer's own topic with the stored defaults and an explicit recipient list,
 * which enqueue converts into a SYS.AQ$_RECIPIENTS array.
 */
synchronized public void publish(Message message, AQjmsAgent[] recipient_list)
                           throws JMSException
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-6", "entry");

   if (isProducerClosed()) 
      AQjmsError.throwEx(138);

    if (this.type != 20)
      AQjmsError.throwEx(
                    107,
                    "QueueSender");

  publish(this.prod_dest,
          message,
          this.del_mode,
          this.m_priority,
          this.m_timetolive, 
          null, null, false, recipient_list);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-6", "exit");
}

/**
 * Explicit recipients and settings on the producer's own topic. Here only the kind is checked up
 * front, and the closed check happens in the main publish.
 */
synchronized public void publish(Message message, 
                                 AQjmsAgent[] recipient_list,
                                 int   deliveryMode,
                                 int   priority,
                                 long        timeToLive)                          
                        throws JMSException
{
AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-8", "entry");
  
  if (this.type != 20) {
      AQjmsError.throwEx(
                    107,
                    "QueueSender");
      }
  publish(this.prod_dest, message, deliveryMode, priority,
           timeToLive, null, null, false, recipient_list);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-8", "exit");
} 


/**
 * Has no kind check, so any producer can publish to an explicitly given topic. A null topic falls
 * back to the producer's destination in the main publish.
 */
synchronized public void publish( Topic topic, Message message)
                           throws JMSException 
{
   AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-3", "entry");

   publish( topic,
            message, 
            this.del_mode,
            this.m_priority, 
            this.m_timetolive, 
            null, null, false, null);
   AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-3", "exit");
}

synchronized public void publish(Topic topic,
                                 Message message,
                                 int deliveryMode,
                                 int priority,
                                 long timeToLive)
                         throws JMSException 
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-4", "entry");

  this.publish( topic, 
                message, 
                deliveryMode,
                priority, 
                timeToLive, 
                null, null, false, null);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-4", "exit");
}

/**
 * Main publish path: checks closed state, null message and persistent mode, then resolves the
 * topic and calls enqueue with dest_type 20.
 */
synchronized void publish( Topic topic,
                           Message message,
                           int deliveryMode,
                           int priority,
                           long timeToLive,
                           Integer seq_deviation,
                           byte[] relative_msg_id,
                           boolean immediate_visibility, 
                           AQjmsAgent[] recipient_list)
                        throws JMSException 
{
  AQjmsDestination dest_topic = null;
  
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-5", "entry");
  
  if (isProducerClosed()) 
      AQjmsError.throwEx(138);

  if (message == null) 
   {
      AQjmsError.throwEx(133);
   }

  if (deliveryMode != DeliveryMode.PERSISTENT) 
   {
     AQjmsError.throwEx(
                   101,
                   Integer.toString(deliveryMode));
   }


  // A null topic means the producer's own destination, which is accepted only if it has a topic
  // name. Otherwise error 166 is raised.
  if (topic == null)
  {
    if ( this.prod_dest != null && this.prod_dest.getTopicName() != null )
      { dest_topic = this.prod_dest; }
    else
      {
        AQjmsError.throwEx(166); 
      }
  }
  else
      if (topic instanceof AQjmsDestination)
        {
          AQjmsOracleDebug.trace(
                5, "AQjmsProducer.publish", 
                "topic: "+((AQjmsDestination)topic).getCompleteName());  
          dest_topic = (AQjmsDestination) topic;
        }
      else
        {
          AQjmsError.throwEx(166);

          }

  enqueue(
            dest_topic,
            20,
            message,
            deliveryMode,
            priority,
            timeToLive,
            seq_deviation,
            relative_msg_id,
            immediate_visibility, 
            recipient_list
        ); 
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-5", "exit");
}     


/**
 * Explicit topic and recipient list, using the stored delivery mode, priority and time to live.
 */
synchronized public void publish( Topic topic, Message message,
                                   AQjmsAgent[] recipient_list)
                           throws JMSException 
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-7", "entry");

    this.publish( topic, message, this.del_mode, this.m_priority,
                  this.m_timetolive, null, null, false, recipient_list);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-7", "exit");
}

/**
 * Explicit topic, recipients and settings. It adds nothing beyond passing them to the main
 * publish.
 */
synchronized public void publish(Topic topic,
                                 Message message,
                                 AQjmsAgent[] recipient_list,
                                 int deliveryMode,
                                 int priority,
                                 long timeToLive)
                        throws JMSException 
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-9", "entry");

  this.publish(topic, 
               message,
               deliveryMode, 
               priority,
               timeToLive, 
               null, null, false, recipient_list);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.publish-9", "exit");
}


/**
 * Sends to this producer's own queue using the stored defaults. It is refused for a topic
 * publisher.
 */
synchronized public void send(Message message) throws JMSException
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-1", "entry");
   if (isProducerClosed()) 
      AQjmsError.throwEx(138);

  if (this.type != 10)
      AQjmsError.throwEx(
                    107,
                    "TopicPublisher");

  send(this.prod_dest,
       message,
       this.del_mode,
       this.m_priority,
       this.m_timetolive, null, null, false);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-1", "exit");
}

/**
 * Sends to the producer's own queue with explicit mode, priority and time to live in milliseconds.
 */
synchronized public void send(Message message, 
                              int deliveryMode, 
                              int priority, 
                              long timeToLive)
                      throws JMSException 
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-2", "entry");
  if (isProducerClosed()) 
      AQjmsError.throwEx(138);

  if (this.type != 10)
     {
        AQjmsError.throwEx(
                    107,
                    "TopicPublisher");
       }

  send( this.prod_dest,
        message, 
        deliveryMode,
        priority,
        timeToLive, null, null, false);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-2", "exit");
}

/**
 * Has no kind check, so any producer can send to an explicitly given queue. A null queue falls
 * back to the producer's destination.
 */
synchronized public void send(Queue queue, Message message)
                         throws JMSException 
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-3", "entry");

  send( queue, message, this.del_mode, this.m_priority,
        this.m_timetolive, null, null, false);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-3", "exit");
}

/**
 * Explicit queue and settings, passed straight to the main send.
 */
synchronized public void send(Queue queue, Message message, 
                              int deliveryMode, 
                              int priority, 
                              long timeToLive)
                      throws JMSException 
{
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-4", "entry");

  send( queue, 
        message,
        deliveryMode, 
        priority,
        timeToLive, null, null, false);
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-4", "exit");
}

/**
 * Main send path: the same checks as the main publish, then the queue is resolved and enqueue is
 * called with dest_type 10. No recipient list is ever passed for queues.
 */
synchronized void send(Queue queue,
                       Message message,
                       int deliveryMode,
                       int priority,
                       long timeToLive,
                       Integer seq_deviation,
                       byte[] relative_msg_id,
                       boolean immediate_visibility)
                  throws JMSException 
{
  AQjmsDestination dest_queue = null;
  
  AQjmsOracleDebug.trace(4, "AQjmsProducer.send-main", "entry");
  
  if (isProducerClosed()) 
      AQjmsError.throwEx(138);
  
  if (message == null) 
  {
    AQjmsError.throwEx(133);
  }

  if (deliveryMode != DeliveryMode.PERSISTENT) 
  {
    AQjmsError.throwEx(
                   101,
                    Integer.toString(deliveryMode));
  }

  // A null queue means the producer's own destination, which needs a queue name. Otherwise error
  // 143 is raised.
  if (queue == null)
    {
      if ( this.prod_dest != null && this.prod_dest.getQueueName() != null )
        {
          AQjmsOracleDebug.trace(
                    5, "AQjmsProducer.send", 
                    "prod_dest: "+this.prod_dest.getCompleteName());  
          dest_queue = this.prod_dest;
        }
      else
       {
         AQjmsError.throwEx(143);
        }
  }
  else
       if (queue.getQueueName() != null)
        {
          if (queue instanceof AQjmsDestination)
          {
            AQjmsOracleDebug.trace(
                    5, "AQjmsProducer.send", 
                   "queue: "+((AQjmsDestination)queue).getCompleteName());  
          dest_queue = (AQjmsDestination) queue;
          }
         else
          {
            AQjmsError.throwEx(125); 
            }
          }
        else
          {
            AQjmsError.throwEx(143); 

            }


  
    AQjmsOracleDebug.trace(
                    5, "AQjmsProducer.send", 
                    "dest_queue: "+dest_queue.getCompleteName());  

   enqueue( dest_queue, 10, message,
            deliveryMode, priority, timeToLive, seq_deviation,
            relative_msg_id, immediate_visibility, null);
   AQjmsOracleDebug.trace(4, "AQjmsProducer.send-main", "exit");
}


/**
 * Only DeliveryMode.PERSISTENT is accepted. Any other mode raises error 101 and leaves the current
 * setting unchanged.
 */
synchronized public void setDeliveryMode(int mode) throws JMSException 
{
  if (isProducerClosed()) 
      AQjmsError.throwEx(138);

   if (mode == DeliveryMode.PERSISTENT)
        this.del_mode = mode;
   else 
           AQjmsError.throwEx(
                   101,
                   Integer.toString(mode));
}

/**
 * Stores the flag as given; enqueue does not consult it.
 */
synchronized public void setDisableMessageID(boolean value) 
                     throws JMSException 
{
  if (isProducerClosed()) 
   AQjmsError.throwEx(138);

  this.msgid_enabled = value;
}

/**
 * Stores the flag as given; enqueue stamps the timestamp regardless.
 */
synchronized public void setDisableMessageTimestamp(boolean value)
                       throws JMSException
{
  if (isProducerClosed()) 
   AQjmsError.throwEx(138);

  this.timestamp_enabled = value;
}

/**
 * Stored without range checking, and bound unchanged as the enqueue priority by the default-using
 * overloads.
 */
synchronized public void setPriority(int priority) throws JMSException
{
  
  if (isProducerClosed()) 
    AQjmsError.throwEx(138);

  this.m_priority = priority;
}

/**
 * Stored in milliseconds. 0 or -1 means no expiry when enqueued, and other values are truncated to
 * whole seconds.
 */
synchronized public void setTimeToLive(long timeToLive) throws JMSException
{
    if (isProducerClosed()) 
      AQjmsError.throwEx(138);

   this.m_timetolive = timeToLive;
}



}
