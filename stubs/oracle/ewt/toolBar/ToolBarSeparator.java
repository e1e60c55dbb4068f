// Stand-in for EWT's ToolBarSeparator: a gap between groups of tool bar buttons, over Swing's JSeparator.
package oracle.ewt.toolBar;

import javax.swing.JSeparator;

public class ToolBarSeparator extends ToolBarItem {
    public ToolBarSeparator() {
        setInner(new JSeparator(JSeparator.VERTICAL));
    }
}
