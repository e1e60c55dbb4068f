package oracle.repapi.client;

/**
 * This object access to basic maps and serves to emulate pointer access
 * to an entry in these same maps.
 */
final public class SnapAccess
{
  //==========================================================================
  protected SnapAccess(int rgid, int sid, String name, String schema, int type)
  //==========================================================================
  { m_gid = rgid;
    // This form leaves m_table null until ResetFDSObject supplies one.
    m_snap_id = sid;
    m_snapname = name;
    m_schemaname = schema;
    m_snaptype = type;
  } // SnapAccess()

  //==========================================================================
  protected SnapAccess(int rgid, int sid, String name, String schema, int type, FDSObject fdso)
  //==========================================================================
  { m_gid = rgid;
    m_snap_id = sid;
    m_snapname = name;
    m_schemaname = schema;
    m_snaptype = type;
    m_table = fdso;
  } // SnapAccess()

  //==========================================================================
  protected void ResetFDSObject(FDSObject fdso)
  //==========================================================================
  // Used to allow UD mode of replication to associate an FDSObject to the SnapAccess
  {
    // Replaces any table already held. Passing null detaches it.
    m_table = fdso;
  }

  /**
   * Protected, so package classes read these directly instead of through accessors.
   */
  protected int       m_gid;
  protected int       m_snap_id;
  protected String   m_snapname;
  protected String   m_schemaname;
  protected int       m_snaptype;
  protected FDSObject m_table;
};
