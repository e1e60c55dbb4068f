// Stand-in for EWT's ToolBarActionListener: told when an item of a tool bar is pressed.
package oracle.ewt.toolBar;

import java.util.EventListener;

public interface ToolBarActionListener extends EventListener {
    void toolBarItemActionPerformed(ToolBarEvent event);
}
