// Stand-in for EM's VtaDbSessionEvent: a database session was added to or removed from the console.
package oracle.sysman.vtaGallery.dbConnect;

import java.util.EventObject;

import oracle.sysman.vdb.VdbIDLSession;

public class VtaDbSessionEvent extends EventObject
{
    private final VdbIDLSession m_session;

    public VtaDbSessionEvent(Object source, VdbIDLSession session)
    {
        super(source);
        m_session = session;
    }

    public VdbIDLSession getSession()
    {
        return m_session;
    }
}
