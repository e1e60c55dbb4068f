// Stand-in for EWT's LWPasswordField: a text field that hides what is typed, over Swing's JPasswordField.
package oracle.ewt.lwAWT.lwText;

import javax.swing.JPasswordField;

public class LWPasswordField extends LWTextField {
    public LWPasswordField() {
        super(new JPasswordField(10));
    }
}
