// Stand-in for EWT's LWLabel: a text label with a mnemonic for another component, over Swing's JLabel.
package oracle.ewt.lwAWT;

import java.awt.Component;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class LWLabel extends LWComponent {
    private final JLabel label;

    public LWLabel() {
        this("");
    }

    public LWLabel(String text) {
        this(text, 0);
    }

    /** alignment: 1 left, 2 centre, 3 right, anything else leading. */
    public LWLabel(String text, int alignment) {
        label = setInner(new JLabel(text));
        label.setHorizontalAlignment(alignment == 1 ? SwingConstants.LEFT
            : alignment == 2 ? SwingConstants.CENTER
            : alignment == 3 ? SwingConstants.RIGHT : SwingConstants.LEADING);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public String getText() {
        return label.getText();
    }

    /** The component that the label's mnemonic gives the focus to. */
    public void setLabelFor(Component component) {
        label.setLabelFor(focusTarget(component));
    }

    /** Underlines the character at index and makes it the mnemonic. */
    public void setMnemonicIndex(int index) {
        String text = label.getText();
        if (text != null && index >= 0 && index < text.length()) {
            label.setDisplayedMnemonic(text.charAt(index));
            label.setDisplayedMnemonicIndex(index);
        }
    }

    /** Paints the label now, not later on the event thread. */
    public void paintImmediate() {
        label.paintImmediately(0, 0, label.getWidth(), label.getHeight());
    }
}
