// Stand-in for EM's ToolBarCommandButton: a tool bar button that stands for a command id.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Image;

import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.toolBar.ToolBarButton;

public class ToolBarCommandButton extends ToolBarButton
{
    private final int m_commandId;

    public ToolBarCommandButton(int commandId, Image image, String helpText)
    {
        super(0, new ImageStrip(image, image.getWidth(null)));
        m_commandId = commandId;
        setHelpText(helpText);
    }

    public int getCommandId()
    {
        return m_commandId;
    }
}
