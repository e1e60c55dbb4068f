// Stand-in for EWT's MultiLineLabel: read-only text wrapped over several lines, over Swing's JTextArea.
package oracle.ewt.multiLineLabel;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import oracle.ewt.EwtComponent;
import oracle.ewt.textWrapper.WordWrapper;

public class MultiLineLabel extends EwtComponent {
    private final JTextArea text;

    protected MultiLineLabel() {
        this(WordWrapper.getTextWrapper(), "");
    }

    public MultiLineLabel(WordWrapper wrapper, String value) {
        text = setInner(new JTextArea(value));
        text.setEditable(false);
        text.setFocusable(false);
        text.setOpaque(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(wrapper == null || wrapper.breaksAtWords());
        text.setFont(UIManager.getFont("Label.font"));
    }

    public void setText(String value) {
        text.setText(value);
    }

    public String getText() {
        return text.getText();
    }
}
