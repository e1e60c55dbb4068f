// Stand-in for EM's object event adapter: tells its listeners of created, changed and removed objects.
package oracle.sysman.vto;

import java.util.Vector;

public class VtoEventAdapter
{
    private final Vector m_listeners = new Vector();

    public VtoEventAdapter()
    {
    }

    public void addVtoAdminObjectListener(VtoAdminObjectListener listener)
    {
        m_listeners.addElement(listener);
    }

    public void removeVtoAdminObjectListener(VtoAdminObjectListener listener)
    {
        m_listeners.removeElement(listener);
    }

    // what: 0 created, 1 modified, 2 removed
    void fire(VtoObject object, int what)
    {
        VtoAdminObjectEvent event = new VtoAdminObjectEvent(object);
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
        {
            VtoAdminObjectListener listener = (VtoAdminObjectListener)listeners[i];
            if (what == 0)
                listener.objectCreated(event);
            else if (what == 1)
                listener.objectModified(event);
            else
                listener.objectRemoved(event);
        }
    }
}
