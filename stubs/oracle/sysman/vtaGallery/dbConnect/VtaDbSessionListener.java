// Stand-in for EM's VtaDbSessionListener: told when the console's database sessions change.
package oracle.sysman.vtaGallery.dbConnect;

import java.util.EventListener;

public interface VtaDbSessionListener extends EventListener
{
    void addVdbSession(VtaDbSessionEvent event);

    void removeVdbSession(VtaDbSessionEvent event);

    void replaceVdbSession(VtaDbSessionEvent event, String oldService);
}
