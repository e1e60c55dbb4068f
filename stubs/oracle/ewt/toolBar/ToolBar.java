// Stand-in for EWT's ToolBar: a row (or column) of tool bar items, over Swing's JToolBar.
package oracle.ewt.toolBar;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import oracle.ewt.EwtComponent;

public class ToolBar extends EwtComponent {
    private final JToolBar bar;
    private final List<ToolBarItem> items = new ArrayList<>();

    public ToolBar() {
        bar = setInner(new JToolBar());
        bar.setFloatable(false);
    }

    public void addItem(ToolBarItem item) {
        items.add(item);
        bar.add(item);
    }

    public ToolBarItem getItem(int index) {
        return items.get(index);
    }

    public int getItemCount() {
        return items.size();
    }

    public void setHorizontal(boolean horizontal) {
        bar.setOrientation(horizontal ? SwingConstants.HORIZONTAL : SwingConstants.VERTICAL);
    }

    public void addToolBarActionListener(ToolBarActionListener listener) {
        listenerList.add(ToolBarActionListener.class, listener);
    }

    void fireItemAction(ToolBarItem item) {
        ToolBarEvent event = new ToolBarEvent(this, item);
        for (ToolBarActionListener listener : listenerList.getListeners(ToolBarActionListener.class)) {
            listener.toolBarItemActionPerformed(event);
        }
    }
}
