// Stand-in for EM's property sheet manager: shows the sheet of a VTO object in a dialog, or in the
// console's detail panel for the object selected in the navigator.
package oracle.sysman.vto;

import java.awt.Frame;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;

public class VtoPSManager
{
    private final Frame m_frame;
    private final ImageLoader m_imageLoader;
    private final VtoApp m_app;

    public VtoPSManager(Frame frame, ImageLoader imageLoader, VtoApp app)
    {
        m_frame = frame;
        m_imageLoader = imageLoader;
        m_app = app;
    }

    public void show(VtoObject object)
    {
        object.getPropertySheet(m_imageLoader).open(object, VtoPropertySheet.DIALOG, m_frame, m_app);
    }

    public void showInPanel(VtoObject object, DataDrivenTree tree)
    {
        VtoPropertySheet sheet = object.getPropertySheet(m_imageLoader);
        sheet.open(object, VtoPropertySheet.PANEL, m_frame, m_app);
        tree.showDetail(sheet.getDisplay());
    }
}
