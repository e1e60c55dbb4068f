// Stand-in for EM's ToolDisplayDriver: gives the console the label and icon of a tool by its internal name.
package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Image;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public interface ToolDisplayDriver
{
    void setImageLoader(ImageLoader imageLoader);

    String getLabel(String toolName);

    Image getIcon(String toolName);
}
