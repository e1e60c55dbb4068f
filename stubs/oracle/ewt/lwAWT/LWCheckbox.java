// Stand-in for EWT's LWCheckbox: a check box, or a radio button in a group, over Swing's JCheckBox / JRadioButton.
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

/** As with AWT: a click fires an ItemEvent from this box (a radio button only when it turns on); setState fires none. */
public class LWCheckbox extends LWComponent implements ItemSelectable {
    private final JToggleButton box;

    public LWCheckbox(String label) {
        this(label, false);
    }

    public LWCheckbox(String label, boolean state) {
        this(label, state, null);
    }

    public LWCheckbox(String label, boolean state, LWCheckboxGroup group) {
        box = setInner(group == null ? new JCheckBox(label, state) : new JRadioButton(label, state));
        if (group != null) {
            group.buttons.add(box);
            group.members.add(this);
        }
        box.addActionListener(e -> {
            if (group != null && !box.isSelected()) return;
            ItemEvent ours = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, box.getText(),
                box.isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
            for (ItemListener listener : listenerList.getListeners(ItemListener.class)) listener.itemStateChanged(ours);
        });
    }

    public void addItemListener(ItemListener listener) {
        listenerList.add(ItemListener.class, listener);
    }

    public void removeItemListener(ItemListener listener) {
        listenerList.remove(ItemListener.class, listener);
    }

    public Object[] getSelectedObjects() {
        return box.isSelected() ? new Object[] {box.getText()} : null;
    }

    public boolean getState() {
        return box.isSelected();
    }

    public void setState(boolean state) {
        box.setSelected(state);
    }

    public void setLabel(String label) {
        box.setText(label);
    }

    public String getLabel() {
        return box.getText();
    }
}
