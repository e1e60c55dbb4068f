// Stand-in for EWT's LWButton: a push button, over Swing's JButton.
package oracle.ewt.lwAWT;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class LWButton extends LWComponent {
    private final JButton button;
    private boolean isDefault;

    /** Presses reach the listeners with this component as source. */
    public LWButton(String label) {
        button = setInner(new JButton(label));
        button.addActionListener(e -> {
            ActionEvent ours = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, button.getActionCommand(), e.getWhen(), e.getModifiers());
            for (ActionListener listener : listenerList.getListeners(ActionListener.class)) listener.actionPerformed(ours);
        });
    }

    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }

    public void setLabel(String label) {
        button.setText(label);
    }

    /** Makes this the button that Enter presses in its window. */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
        JRootPane root = SwingUtilities.getRootPane(this);
        if (root != null && isDefault) root.setDefaultButton(button);
    }

    public void addNotify() {
        super.addNotify();
        setDefault(isDefault);
    }

    /** The first button of a row of buttons. */
    public void setLeftmost(boolean leftmost) {
        button.putClientProperty("JButton.segmentPosition", leftmost ? "first" : "middle");
    }

    /** The last button of a row of buttons. */
    public void setRightmost(boolean rightmost) {
        button.putClientProperty("JButton.segmentPosition", rightmost ? "last" : "middle");
    }
}
