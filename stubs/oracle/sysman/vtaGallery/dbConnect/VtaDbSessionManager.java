// Stand-in for EM's VtaDbSessionManager: the console's database sessions, one per database service,
// opened on the database of the settings; tells its listeners of each change.
package oracle.sysman.vtaGallery.dbConnect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;

public class VtaDbSessionManager
{
    private final Map m_sessions = new LinkedHashMap();
    private final Vector m_listeners = new Vector();
    private boolean m_checkSysPrivs = true;    // kept for the console's login dialog, which has none here

    public VtaDbSessionManager()
    {
    }

    public void addVtaDbSessionListener(VtaDbSessionListener listener)
    {
        m_listeners.addElement(listener);
    }

    // whether a new session is checked for system privileges (ConText only needs its roles)
    public void setCheckSysPrivs(boolean check)
    {
        m_checkSysPrivs = check;
    }

    // connects the given user (the settings' user if null) to the database of the settings
    public VdbIDLSession connect(String user, String password) throws VdbSQLException
    {
        VdbIDLSession session = (user == null) ? VdbIDLSession.connect() : VdbIDLSession.connect(user, password);
        VdbIDLSession old = (VdbIDLSession)m_sessions.put(session.getService(), session);
        VtaDbSessionEvent event = new VtaDbSessionEvent(this, session);
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
        {
            if (old == null)
                ((VtaDbSessionListener)listeners[i]).addVdbSession(event);
            else
                ((VtaDbSessionListener)listeners[i]).replaceVdbSession(event, old.getService());
        }
        if (old != null)
            old.disconnect();
        return session;
    }

    public VdbIDLSession getSession(String service)
    {
        return (VdbIDLSession)m_sessions.get(service);
    }

    public String[] getServices()
    {
        return (String[])m_sessions.keySet().toArray(new String[0]);
    }

    public void removeVdbSession(String service)
    {
        VdbIDLSession session = (VdbIDLSession)m_sessions.remove(service);
        if (session == null)
            return;
        VtaDbSessionEvent event = new VtaDbSessionEvent(this, session);
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((VtaDbSessionListener)listeners[i]).removeVdbSession(event);
        session.disconnect();
    }
}
