// Stand-in for EWT's PushButton: a push button, over EWT's LWButton (Swing's JButton).
package oracle.ewt.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWButton;

/** Presses reach the listeners with this button as source. */
public class PushButton extends EwtComponent {
    private final LWButton button;

    protected PushButton() {
        this("");
    }

    public PushButton(String label) {
        button = setInner(new LWButton(label));
        button.addActionListener(e -> {
            ActionEvent ours = new ActionEvent(this, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
            for (ActionListener listener : listenerList.getListeners(ActionListener.class)) listener.actionPerformed(ours);
        });
    }

    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }

    public void setLabel(String label) {
        button.setLabel(label);
    }

    public void setDefault(boolean isDefault) {
        button.setDefault(isDefault);
    }

    public void setLeftmost(boolean leftmost) {
        button.setLeftmost(leftmost);
    }

    public void setRightmost(boolean rightmost) {
        button.setRightmost(rightmost);
    }
}
