// Stand-in for EWT's ComboBox: a drop-down list whose value can be typed, over Swing's JComboBox.
package oracle.ewt.comboBox;

import java.awt.Component;
import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;

/** The typed value is edited in an LWTextField, which getLWTextField returns. */
public class ComboBox extends EwtComponent {
    private final JComboBox<String> combo;
    private final LWTextField field = new LWTextField();

    protected ComboBox() {
        this(true);
    }

    public ComboBox(boolean editable) {
        combo = setInner(new JComboBox<>());
        combo.setEditor(new BasicComboBoxEditor() {
            public Component getEditorComponent() {
                return field;
            }
            public void setItem(Object item) {
                field.setText(item == null ? "" : item.toString());
            }
            public Object getItem() {
                return field.getText();
            }
        });
        combo.setEditable(editable);
    }

    public LWTextField getLWTextField() {
        return field;
    }

}
