// Stand-in for EWT's LWMenu: a titled menu that opens its popup of items, over Swing's JLabel.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;
import oracle.ewt.lwAWT.LWComponent;

/** Pressing the title opens the submenu below it (to the right when the menu sits in another menu). */
public class LWMenu extends LWComponent {
    private final LWPopupMenu subMenu;
    private final JLabel title;

    public LWMenu(String label, LWPopupMenu subMenu) {
        this.subMenu = subMenu;
        title = setInner(new JLabel(label));
        title.setBorder(new EmptyBorder(2, 6, 2, 6));
        title.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (!isEnabled()) return;
                if (getParent() instanceof BaseMIContainer) subMenu.show(LWMenu.this, getWidth(), 0);
                else subMenu.show(LWMenu.this, 0, getHeight());
            }
        });
    }

    /** An item added to the menu goes into its submenu. */
    public Component add(Component item, int index) {
        return subMenu.add(item, index);
    }

    public LWPopupMenu getSubMenu() {
        return subMenu;
    }

    public String getLabel() {
        return title.getText();
    }
}
