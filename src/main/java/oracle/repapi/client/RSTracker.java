package oracle.repapi.client;

// Object to track remainder of multi-resultset processing
public class RSTracker
{
  //------------------ Result set tracking data
  // by grps
  public int	m_RSchunksize;
  /**
   * Fields start at 0 and false until set.
   */
  public boolean		m_RSmore;

  public boolean m_lob_columns;
};
