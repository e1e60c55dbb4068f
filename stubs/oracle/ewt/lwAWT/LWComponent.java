// Stand-in for EWT's LWComponent: the base of EWT's lightweight components, over Swing's JComponent.
package oracle.ewt.lwAWT;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.Rectangle;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.Scrollable;

/**
 * A component that either lays out children (FlowLayout, as an AWT Panel) or shows one Swing
 * control, its inner component: enabling and focus go to the inner component, and its focus and
 * key events reach this component's listeners with this component as their source. In a scroll box
 * it scrolls as its inner component does (if that is Scrollable), else it fills the view when smaller.
 */
public class LWComponent extends JComponent implements Scrollable {
    private JComponent inner;

    protected LWComponent() {
        setLayout(new FlowLayout());
    }

    /** Makes the given Swing control the one this component shows, and returns it. */
    protected <T extends JComponent> T setInner(T control) {
        inner = control;
        setLayout(new BorderLayout());
        add(control, BorderLayout.CENTER);
        setFocusable(false);
        forwardEvents(control);
        return control;
    }

    /** Passes the focus and key events of the given part on to this component's listeners, as its own. */
    protected void forwardEvents(Component part) {
        part.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                FocusEvent ours = new FocusEvent(LWComponent.this, e.getID(), e.isTemporary(), e.getOppositeComponent());
                for (FocusListener listener : getFocusListeners()) listener.focusGained(ours);
            }
            public void focusLost(FocusEvent e) {
                FocusEvent ours = new FocusEvent(LWComponent.this, e.getID(), e.isTemporary(), e.getOppositeComponent());
                for (FocusListener listener : getFocusListeners()) listener.focusLost(ours);
            }
        });
        part.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
                for (KeyListener listener : getKeyListeners()) listener.keyTyped(retarget(e));
            }
            public void keyPressed(KeyEvent e) {
                for (KeyListener listener : getKeyListeners()) listener.keyPressed(retarget(e));
            }
            public void keyReleased(KeyEvent e) {
                for (KeyListener listener : getKeyListeners()) listener.keyReleased(retarget(e));
            }
        });
    }

    private KeyEvent retarget(KeyEvent e) {
        return new KeyEvent(this, e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(), e.getKeyChar(), e.getKeyLocation());
    }

    /** The Swing control this component shows, or null for a plain container. */
    protected JComponent getInner() {
        return inner;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (inner != null) inner.setEnabled(enabled);
    }

    public void requestFocus() {
        if (inner != null) inner.requestFocus();
        else super.requestFocus();
    }

    public boolean requestFocusInWindow() {
        return inner != null ? inner.requestFocusInWindow() : super.requestFocusInWindow();
    }

    /** The size inside the border. */
    public Dimension getInnerSize() {
        Insets insets = getInsets();
        return new Dimension(getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom);
    }

    /** The component that keyboard focus and mnemonics go to. */
    public static Component focusTarget(Component component) {
        if (component instanceof LWComponent && ((LWComponent) component).inner != null) {
            return ((LWComponent) component).inner;
        }
        return component;
    }

    public Dimension getPreferredScrollableViewportSize() {
        return inner instanceof Scrollable ? ((Scrollable) inner).getPreferredScrollableViewportSize() : getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
        return inner instanceof Scrollable ? ((Scrollable) inner).getScrollableUnitIncrement(visible, orientation, direction) : 16;
    }

    public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
        return inner instanceof Scrollable ? ((Scrollable) inner).getScrollableBlockIncrement(visible, orientation, direction)
            : orientation == javax.swing.SwingConstants.VERTICAL ? visible.height : visible.width;
    }

    public boolean getScrollableTracksViewportWidth() {
        return inner instanceof Scrollable && ((Scrollable) inner).getScrollableTracksViewportWidth()
            || getParent() instanceof JViewport && getParent().getWidth() > getPreferredSize().width;
    }

    public boolean getScrollableTracksViewportHeight() {
        return inner instanceof Scrollable && ((Scrollable) inner).getScrollableTracksViewportHeight()
            || getParent() instanceof JViewport && getParent().getHeight() > getPreferredSize().height;
    }
}
