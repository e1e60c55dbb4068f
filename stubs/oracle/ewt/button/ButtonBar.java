// Stand-in for EWT's ButtonBar: a right-aligned row of buttons.
package oracle.ewt.button;

import java.awt.FlowLayout;
import oracle.ewt.EwtContainer;

public class ButtonBar extends EwtContainer {
    public ButtonBar() {
        setLayout(new FlowLayout(FlowLayout.RIGHT, 6, 4));
    }
}
