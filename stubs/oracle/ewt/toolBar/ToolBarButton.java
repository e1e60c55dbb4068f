// Stand-in for EWT's ToolBarButton: an image button of a tool bar, over Swing's JButton.
package oracle.ewt.toolBar;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import oracle.ewt.graphics.ImageStrip;

/** A press tells the button's action listeners (this button as source), then the tool bar's listeners. */
public class ToolBarButton extends ToolBarItem {
    private final JButton button;

    protected ToolBarButton() {
        this(0, null);
    }

    public ToolBarButton(int imageIndex, ImageStrip images) {
        Image image = images == null ? null : images.getImage(imageIndex);
        button = setInner(image == null ? new JButton() : new JButton(new ImageIcon(image)));
        button.setFocusable(false);
        button.addActionListener(e -> {
            ActionEvent ours = new ActionEvent(this, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
            for (ActionListener listener : listenerList.getListeners(ActionListener.class)) listener.actionPerformed(ours);
            for (Component parent = getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof ToolBar) {
                    ((ToolBar) parent).fireItemAction(this);
                    break;
                }
            }
        });
    }

    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }

    /** The tip shown over the button. */
    public void setHelpText(String text) {
        button.setToolTipText(text);
    }
}
