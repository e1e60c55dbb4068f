// Stand-in for EM's VTADetailPanel: the right side of the console: shows the list (MCW) or the
// property sheet of what is selected in the navigator.
package oracle.sysman.vtaGallery.detailPanel;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;

public class VTADetailPanel extends EwtContainer
{
    public VTADetailPanel()
    {
        setLayout(new BorderLayout());
    }

    public void showMCW(EMMultiColumnWidget list)
    {
        removeAll();
        add(list, BorderLayout.CENTER);
        validate();
        repaint();
    }
}
