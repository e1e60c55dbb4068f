// Stand-in for EWT's LWPopupMenu: a menu of item components that pops up in a window of its own (Swing's JWindow).
package oracle.ewt.lwAWT.lwMenu;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/** A window of its own, so that it shows and takes clicks over heavyweight parts (the applet) too. */
public class LWPopupMenu extends BaseMIContainer {
    private JWindow window;
    private final AWTEventListener closer = new AWTEventListener() {
        public void eventDispatched(AWTEvent event) {
            boolean inside = window != null && SwingUtilities.isDescendingFrom((Component)event.getSource(), window);
            if (event.getID() == MouseEvent.MOUSE_PRESSED && !inside) close();
            else if (event.getID() == MouseEvent.MOUSE_RELEASED && inside) {
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        close();
                    }
                });
            }
        }
    };

    public LWPopupMenu() {
        setBorder(new LineBorder(java.awt.Color.GRAY));
    }

    /** Shows the items at (x, y) of the invoker; a click on an item, or anywhere else, closes the menu. */
    public void show(Component invoker, int x, int y) {
        close();
        window = new JWindow(SwingUtilities.getWindowAncestor(invoker));
        window.getContentPane().add(this);
        window.pack();
        Point at = invoker.getLocationOnScreen();
        window.setLocation(at.x + x, at.y + y);
        window.setVisible(true);
        Toolkit.getDefaultToolkit().addAWTEventListener(closer, AWTEvent.MOUSE_EVENT_MASK);
    }

    private void close() {
        if (window == null) return;
        Toolkit.getDefaultToolkit().removeAWTEventListener(closer);
        window.dispose();
        window.getContentPane().remove(this);
        window = null;
    }
}
