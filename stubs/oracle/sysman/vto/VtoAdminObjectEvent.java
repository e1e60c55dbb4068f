// Stand-in for EM's VtoAdminObjectEvent: an administered object (the source) was created, changed or removed.
package oracle.sysman.vto;

import java.util.EventObject;

public class VtoAdminObjectEvent extends EventObject
{
    public VtoAdminObjectEvent(VtoObject object)
    {
        super(object);
    }
}
