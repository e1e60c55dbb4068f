// Stand-in for EWT's BaseAlert: the modal dialog under an alert, over Swing's JDialog.
package oracle.ewt.alert;

import java.awt.Frame;
import oracle.ewt.lwAWT.BufferedDialog;

public class BaseAlert extends BufferedDialog {
    protected BaseAlert() {
    }

    protected BaseAlert(Frame owner, String title) {
        super(owner, title, true);
    }
}
