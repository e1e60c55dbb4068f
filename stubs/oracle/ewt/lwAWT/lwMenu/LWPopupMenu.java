// Stand-in for EWT's LWPopupMenu: a menu of item components that pops up, over Swing's JPopupMenu.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

public class LWPopupMenu extends BaseMIContainer {
    private final JPopupMenu popup = new JPopupMenu() {
        /** An item's row sits in its own component, so Swing takes the mouse over it for leaving the menu: stay open. */
        public void menuSelectionChanged(boolean isIncluded) {
            if (isIncluded || getMousePosition(true) == null) super.menuSelectionChanged(isIncluded);
            else SwingUtilities.invokeLater(() -> MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] {this}));
        }
    };
    private final MouseListener closer = new MouseAdapter() {
        public void mouseReleased(MouseEvent e) {
            popup.setVisible(false);
        }
    };

    public LWPopupMenu() {
        popup.add(this);
    }

    /** Shows the items at (x, y) of the invoker; a click on an item closes the menu. */
    public void show(Component invoker, int x, int y) {
        for (Component item : getComponents()) {
            item.removeMouseListener(closer);
            item.addMouseListener(closer);
        }
        popup.pack();
        popup.show(invoker, x, y);
    }
}
