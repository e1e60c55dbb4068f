// Stand-in for EM's VtoApp: the application that shows property sheets and spreads object events.
package oracle.sysman.vto;

public interface VtoApp
{
    VtoPSManager getVtoPSManager();

    VtoEventAdapter getVtoEventAdapter();
}
