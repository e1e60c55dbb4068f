// Stand-in for EWT's ScrollBox: shows a component with scroll bars, over Swing's JScrollPane.
package oracle.ewt.scrolling.scrollBox;

import java.awt.Component;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import oracle.ewt.EwtComponent;

/** Scroll bar policies: 0 as needed, 1 always, 2 never. */
public class ScrollBox extends EwtComponent {
    public ScrollBox(Component content, int horizontalPolicy, int verticalPolicy) {
        setInner(new JScrollPane(content,
            verticalPolicy == 1 ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
                : verticalPolicy == 2 ? ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER : ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            horizontalPolicy == 1 ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS
                : horizontalPolicy == 2 ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));
    }
}
