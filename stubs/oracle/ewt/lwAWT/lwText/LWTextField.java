// Stand-in for EWT's LWTextField: a one-line text field with a length limit and a filter, over Swing's JTextField.
package oracle.ewt.lwAWT.lwText;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import oracle.ewt.util.stringFilter.UpperCaseFilter;

public class LWTextField extends LWTextComponent {
    private int maximumChars = -1;
    private UpperCaseFilter valueFilter;

    public LWTextField() {
        this("");
    }

    public LWTextField(String text) {
        this(new JTextField(text, 10));
    }

    protected LWTextField(JTextField field) {
        super(field);
        ((AbstractDocument) field.getDocument()).setDocumentFilter(new DocumentFilter() {
            public void insertString(FilterBypass bypass, int offset, String added, AttributeSet attributes) throws BadLocationException {
                replace(bypass, offset, 0, added, attributes);
            }
            public void replace(FilterBypass bypass, int offset, int length, String added, AttributeSet attributes) throws BadLocationException {
                if (added != null && valueFilter != null) added = valueFilter.filterString(added);
                if (added != null && maximumChars >= 0) {
                    int room = maximumChars - (bypass.getDocument().getLength() - length);
                    added = added.substring(0, Math.max(0, Math.min(room, added.length())));
                }
                bypass.replace(offset, length, added, attributes);
            }
        });
    }

    /** At most this many characters can be typed or set. */
    public void setMaximumChars(int count) {
        maximumChars = count;
    }

    /** Each typed or set text passes through the filter. */
    public void setValueStringFilter(UpperCaseFilter filter) {
        valueFilter = filter;
    }
}
