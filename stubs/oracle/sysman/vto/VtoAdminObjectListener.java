// Stand-in for EM's VtoAdminObjectListener: told when an administered object was created, changed or removed.
package oracle.sysman.vto;

import java.util.EventListener;

public interface VtoAdminObjectListener extends EventListener
{
    void objectCreated(VtoAdminObjectEvent event);

    void objectModified(VtoAdminObjectEvent event);

    void objectRemoved(VtoAdminObjectEvent event);
}
