// Stand-in for EWT's LWTextComponent: the base of the text controls, over Swing's JTextComponent.
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import oracle.ewt.lwAWT.LWComponent;

/** Each change of the text that the user makes fires a TextEvent from this component; setText fires none. */
public class LWTextComponent extends LWComponent {
    private final JTextComponent text;
    private boolean settingText;

    protected LWTextComponent(JTextComponent text) {
        this.text = setInner(text);
        text.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                fireTextChanged();
            }
            public void removeUpdate(DocumentEvent e) {
                fireTextChanged();
            }
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    private void fireTextChanged() {
        if (settingText) return;
        TextEvent event = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
        for (TextListener listener : listenerList.getListeners(TextListener.class)) listener.textValueChanged(event);
    }

    /** The Swing text control. */
    protected JTextComponent getTextComponent() {
        return text;
    }

    public String getText() {
        return text.getText();
    }

    public void setText(String value) {
        settingText = true;
        try {
            text.setText(value);
        } finally {
            settingText = false;
        }
    }

    public void setEditable(boolean editable) {
        text.setEditable(editable);
    }

    public void addTextListener(TextListener listener) {
        listenerList.add(TextListener.class, listener);
    }

    public void removeTextListener(TextListener listener) {
        listenerList.remove(TextListener.class, listener);
    }
}
