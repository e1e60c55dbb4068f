// Stand-in for EWT's GroupBoxContainer: a framed group with a header component (e.g. a check box) on its top edge.
package oracle.ewt.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import javax.swing.BorderFactory;
import oracle.ewt.EwtContainer;

public class GroupBoxContainer extends EwtContainer {
    protected GroupBoxContainer() {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEtchedBorder());
    }

    public GroupBoxContainer(EwtContainer header, Component content) {
        this();
        add(header, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
    }
}
