// Stand-in for EWT's LWChoice: a drop-down list of strings, over Swing's JComboBox.
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.JComboBox;

/** As with AWT's Choice: a user's pick fires an ItemEvent from this choice; add, remove and select fire none. */
public class LWChoice extends LWComponent implements ItemSelectable {
    private final JComboBox<String> combo;
    private boolean changingItems;

    public LWChoice() {
        combo = setInner(new JComboBox<>());
        combo.addItemListener(e -> {
            if (changingItems || e.getStateChange() != ItemEvent.SELECTED) return;
            ItemEvent ours = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, e.getItem(), ItemEvent.SELECTED);
            for (ItemListener listener : listenerList.getListeners(ItemListener.class)) listener.itemStateChanged(ours);
        });
    }

    public void add(String item) {
        quietly(() -> combo.addItem(item));
    }

    public void addItem(String item) {
        add(item);
    }

    public void remove(String item) {
        quietly(() -> combo.removeItem(item));
    }

    /** Removes all items (the drop-down itself stays). */
    public void removeAll() {
        quietly(() -> combo.removeAllItems());
    }

    public String getItem(int index) {
        return combo.getItemAt(index);
    }

    public int getItemCount() {
        return combo.getItemCount();
    }

    public String getSelectedItem() {
        return (String) combo.getSelectedItem();
    }

    public Object[] getSelectedObjects() {
        Object selected = combo.getSelectedItem();
        return selected == null ? null : new Object[] {selected};
    }

    /** As AWT's Choice: an item that is not in the list (or null) leaves the selection as it is. */
    public void select(String item) {
        if (item != null) quietly(() -> combo.setSelectedItem(item));
    }

    /** Changes the items or the selection without telling the item listeners. */
    private void quietly(Runnable change) {
        changingItems = true;
        try {
            change.run();
        } finally {
            changingItems = false;
        }
    }

    public void addItemListener(ItemListener listener) {
        listenerList.add(ItemListener.class, listener);
    }

    public void removeItemListener(ItemListener listener) {
        listenerList.remove(ItemListener.class, listener);
    }
}
