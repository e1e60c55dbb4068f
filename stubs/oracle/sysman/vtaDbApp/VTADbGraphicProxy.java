// Stand-in for EM's VTADbGraphicProxy: the proxy of a navigator node that shows an image of its own.
package oracle.sysman.vtaDbApp;

import java.awt.Image;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;

public class VTADbGraphicProxy extends TreeProxy
{
    private Image m_image;

    public VTADbGraphicProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    public void setImage(Image image)
    {
        m_image = image;
    }
}
