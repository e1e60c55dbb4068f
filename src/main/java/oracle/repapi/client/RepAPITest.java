package oracle.repapi.client;

import oracle.repapi.joint.RepAPIConditionals;

// Class that is used to insert failure points in the repapi logic for internal testing
// Also used to fail locking checks
public final class RepAPITest implements RepAPIConditionals
{
  //=========
  public RepAPITest(RepAPI ra)
  //=========                 // Should never be called by users
  { m_repapi = ra; }         //(only for testing)
  // No need for HASHMAP yet.
  // Currently there can only be one active event to execute
  private static boolean		m_abort			= false;
  /**
   * Static, so one setupEvent applies to every RepAPITest instance.
   */
  private static String			m_refgrpname		= null;
  private static int                    m_eventnumber		= 0;

  //=============
  public void clearEvent()
  //=============
  {
    // Clearing sets the number to 0, so executeEvent(0) still fires afterward.
    m_eventnumber = 0;
    m_abort = false;			// reset
    m_refgrpname = null;
  }


  //===============================
  protected void executeEvent(int number)
  //===============================
  {
    // Only the one configured event number triggers anything.
    if(m_eventnumber != number)
    { return; }

    // return if repapi was told not to abort
    if(!m_abort)
    {
      // Inserted to force JVM exception
      //       This is NOT a normal exception
      //       DO NOT declare that you throw it
      //       Uncaught, it goes all the way up
      //       to the toplevel Principal (invokeMethod)
      int i = 5;
      int j = 0;
i = i/j;		// 5/0  JVM divide by zero exception
    }
    // Reached only when m_abort is true. A null group name aborts without naming a group.
    if (m_refgrpname == null) m_repapi.abortProcess();
    else                      m_repapi.abortProcess(m_refgrpname);
  }


public void lockFDSA()
{
  // Holds one AllA taken off m_FDSs until unlockFDSA returns it. Call this first, or unlock has
  // nothing held.
  m_tmp_alla = (AllA) m_repapi.m_FDSs.pop();
}

//=================================================
public void setupEvent(int eventnumber, boolean abort, String refgrpname)
//=================================================
{
  m_eventnumber = eventnumber;
  m_abort = abort;
  m_refgrpname = refgrpname;
}


//======================================================== 
  public void unlockFDSA()
//======================================================== 
{
  m_tmp_alla = (AllA) m_repapi.m_FDSs.push(m_tmp_alla);
}

  private RepAPI		m_repapi;
  private AllA			m_tmp_alla = null;
};
