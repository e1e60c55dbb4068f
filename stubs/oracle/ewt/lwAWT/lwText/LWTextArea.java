// Stand-in for EWT's LWTextArea: a multi-line text field, over Swing's JTextArea.
package oracle.ewt.lwAWT.lwText;

import javax.swing.JTextArea;

public class LWTextArea extends LWTextComponent {
    public LWTextArea() {
        super(new JTextArea());
        ((JTextArea) getTextComponent()).setLineWrap(true);
        ((JTextArea) getTextComponent()).setWrapStyleWord(true);
    }

    /** The number of lines the area asks room for. */
    public void setRows(int rows) {
        ((JTextArea) getTextComponent()).setRows(rows);
    }
}
