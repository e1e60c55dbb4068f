// Stand-in for EM's VtxPSButtonPanel: the row of buttons at the bottom of a dialog, Help last.
package oracle.sysman.vtx;

import java.awt.FlowLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;

public class VtxPSButtonPanel extends EwtContainer
{
    public VtxPSButtonPanel()
    {
        setLayout(new FlowLayout(FlowLayout.RIGHT));
    }

    public PushButton addButton(String label)
    {
        PushButton button = new PushButton(label);
        add(button);
        return button;
    }

    public void addHelpButton(HelpButton button)
    {
        add(button);
    }
}
