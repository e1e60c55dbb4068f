/*
 * Maps a queue agent to and from the database object type SYS.AQ$_AGENT, holding its three
 * attributes (name, address and protocol) in one MutableStruct at slots 0, 1 and 2. The shared
 * static factory builds agents from fetched STRUCT values through create, and toDatum writes the
 * struct back under the SQL type name for a given connection. The accessors read and write the
 * struct slots directly, and the class also serves as a JMS Destination.
 */
package oracle.jms;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.jms.Destination;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

public class AQjmsAgent implements CustomDatum, CustomDatumFactory, 
                                   Destination
{
  public static final String _SQL_NAME = "SYS.AQ$_AGENT";
  /**
   * 2002 is the java.sql.Types code for STRUCT.
   */
  public static final int _SQL_TYPECODE = 2002;

  MutableStruct _struct;

  /**
   * java.sql.Types codes per attribute, in slot order: VARCHAR for name and address, NUMERIC for
   * protocol.
   */
  static int[] _sqlType =  { 12,12,2 };
  static CustomDatumFactory[] _factory = new CustomDatumFactory[3];
  /**
   * Shared instance returned by getFactory and used for its create method; its own struct is left
   * empty.
   */
  static final AQjmsAgent _AQjmsAgentFactory = new AQjmsAgent();

  public static CustomDatumFactory getFactory()
  {
    return _AQjmsAgentFactory;
  }

public AQjmsAgent()
  {
    _struct = new MutableStruct(new Object[3], _sqlType, _factory);
  }

  /**
   * Protocol defaults to 0, stored as a BigDecimal to match the NUMERIC slot.
   */
  public AQjmsAgent(String agent_name, String agent_address) throws SQLException
  {
    this();
    _struct.setAttribute(0, agent_name);
    _struct.setAttribute(1, agent_address);
    _struct.setAttribute(2, new BigDecimal(0.0));
  }

  public AQjmsAgent(String agent_name, String agent_address, int protocol) 
      throws SQLException
  {
    this();
    _struct.setAttribute(0, agent_name);
    _struct.setAttribute(1, agent_address);
    _struct.setAttribute(2, new BigDecimal((double) protocol));
  }

  public CustomDatum create (Datum d, int sqlType) throws SQLException
  {
    // A null datum yields null rather than an empty agent; otherwise a new agent wraps the STRUCT
    // with the same type table.
    if (d == null)
      return null;
    AQjmsAgent o = new AQjmsAgent();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  // Get the agent address
  // @return Address of the agent 
  public String getAddress() throws SQLException
  {
    String ret_addr = null;
    try {
      ret_addr = (String)_struct.getAttribute(1);
    }
    catch (NullPointerException e)
      {  ret_addr = null;  }
    return ret_addr;
  }

  // get the agent name
  // @return Agent name 
  public String getName() throws SQLException
  {
    String ret_name = null;
    try {
      ret_name = (String)_struct.getAttribute(0);
    }
    catch (NullPointerException e)
      { ret_name = null; }
    return ret_name;
  }

  // Get the agent protocol
  // @return Protocol of the agent (0 if unset) 
  public int getProtocol() throws SQLException
  {
    BigDecimal ret_prot = null;
    int protocol = 0;
    try {
      ret_prot = (BigDecimal)_struct.getAttribute(2);
    }
    catch (NullPointerException e)
      {  ret_prot = null; }
    // An unset protocol slot gives 0, and intValue drops any fraction of the stored BigDecimal.
    if (ret_prot != null)
       protocol = ret_prot.intValue();
    return protocol;
  }

  // Set the agent address
  // @param Address of the agent. 
  public void setAddress(String address) throws SQLException
  {
      _struct.setAttribute(1, address);
  }

  // Set the agent name
  // @param Agent name 
  public void setName(String name) throws SQLException
  {
      _struct.setAttribute(0, name);
  }

  // Set the agent protocol
  // @param Protocol of the agent 
  public void setProtocol(int protocol) throws SQLException
  {
      _struct.setAttribute(2, new BigDecimal((double) protocol));
  }

  void shallowCopy(AQjmsAgent val) throws SQLException
  {
    // Shares the other agent's struct instead of copying it, so later setters on either agent
    // change both.
    _struct = val._struct; 
  }

  // Create a Datum from this object
  // @param oracle connection 
  // @return Datum object 
  public Datum toDatum(OracleConnection oracle_conn)
            throws SQLException
  {
    return _struct.toDatum(oracle_conn, _SQL_NAME);
  }

  public String toString()
  {
    StringBuffer b = new StringBuffer();
    // Exceptions from the getters are traced and swallowed, so the returned text can stop partway
    // through.
    try {
      b.append("[AQjmsAgent]");
      b.append(new StringBuffer("\n  name            : ").
                  append(getName()).toString());
      b.append(new StringBuffer("\n  address         : ").
                  append(getAddress()).toString());
      b.append(new StringBuffer("\n  protocol        : ").
                  append(getProtocol()).toString());
      b.append("\n");
    }
    catch(Exception ex) 
      {  AQjmsOracleDebug.traceEx(3, "AQjmsAgent.toString", ex);  }
    return b.toString();
  }
}
