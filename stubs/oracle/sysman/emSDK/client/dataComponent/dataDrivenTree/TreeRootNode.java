// Stand-in for EM's TreeRootNode: the root of a data-driven tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

public class TreeRootNode extends TreeParentNode
{
    public TreeRootNode(String label, Image image, TreeDataSource source, TreeProxy proxy, String type)
    {
        super(source, proxy, type);
        setLabel(label);
        setImage(image);
    }
}
