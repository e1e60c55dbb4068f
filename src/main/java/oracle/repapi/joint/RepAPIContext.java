/*
 * Carries eight public settings: a master string, a url, an ssl flag, two int thresholds, a
 * charset flag with a short charset value, and a user name. The only constructor sets all eight at
 * once and stores them as passed, without checks. The fixed serialVersionUID keeps Java
 * serialization compatible across recompiles while the fields stay compatible.
 */
package oracle.repapi.joint;

import java.io.Serializable;

//------------------------------------------------------------------------------
public class RepAPIContext implements Serializable
{
  //----------------------------------------------------------------------------
  static final long serialVersionUID = -8395960667514957096L;
  //----------------------------------------------------------------------------
  public String master;
  public String url;
  public boolean ssl;
  public int ResultSetThreshold;
  public int LOBThreshold;
  public boolean diffCharSet;
  public short serverCharSet;
  public String userName;
  //----------------------------------------------------------------------------
  public RepAPIContext(String master, String url, boolean ssl,
    int ResultSetThreshold, int LOBThreshold,
    boolean diffCharSet, short serverCharSet, String userName)
  {
    this.master = master;
    this.url = url;
    this.ssl = ssl;
    this.ResultSetThreshold = ResultSetThreshold;
    this.LOBThreshold = LOBThreshold;
    this.diffCharSet = diffCharSet;
    this.serverCharSet = serverCharSet;
    this.userName = userName;
  }
  //----------------------------------------------------------------------------
}
