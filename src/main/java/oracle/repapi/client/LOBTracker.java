/*
 * Mutable holder for LOB transfer position, size, chunk size and end state.
 */
package oracle.repapi.client;

public class LOBTracker {
    public long m_LOB_beginning_offset, m_LOB_current_offset, m_LOBsize;
    public int m_LOBchunksize;
    public boolean m_end_of_LOB;
}
