// Stand-in for EM's ToolBarCommandToggleButton: a tool bar button for a command id that stays down or up.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Image;

import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.toolBar.ToolBarButton;

public class ToolBarCommandToggleButton extends ToolBarButton
{
    private final int m_commandId;
    private boolean m_state;

    protected ToolBarCommandToggleButton(int commandId, Image image)
    {
        super(0, new ImageStrip(image, image.getWidth(null)));
        m_commandId = commandId;
    }

    public int getCommandId()
    {
        return m_commandId;
    }

    public void setState(boolean state)
    {
        m_state = state;
        repaint();
    }
}
