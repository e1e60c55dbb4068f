// Stand-in for EM's AppAlert: the application's message box (an EWT alert).
package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.Frame;

import oracle.ewt.alert.Alert;

public class AppAlert extends Alert
{
    public AppAlert(Frame frame, int type, int buttons)
    {
        super(frame, type, buttons);
    }

    public AppAlert(Frame frame, String message, int type, int buttons)
    {
        super(frame, message, type, buttons);
    }
}
