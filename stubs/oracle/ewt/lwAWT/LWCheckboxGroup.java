// Stand-in for EWT's LWCheckboxGroup: radio buttons of which one is on, over Swing's ButtonGroup.
package oracle.ewt.lwAWT;

import java.util.ArrayList;
import java.util.List;
import javax.swing.ButtonGroup;

public class LWCheckboxGroup {
    final ButtonGroup buttons = new ButtonGroup();
    final List<LWCheckbox> members = new ArrayList<>();

    public LWCheckboxGroup() {
    }

    public LWCheckbox getSelectedCheckbox() {
        for (LWCheckbox box : members) {
            if (box.getState()) return box;
        }
        return null;
    }

    public void setSelectedCheckbox(LWCheckbox box) {
        if (box != null) box.setState(true);
    }
}
