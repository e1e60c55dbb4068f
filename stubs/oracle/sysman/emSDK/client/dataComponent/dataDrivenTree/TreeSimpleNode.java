// Stand-in for EM's TreeSimpleNode: a tree node with its own label and image.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

public class TreeSimpleNode extends TreeChildNode
{
    public TreeSimpleNode(String label, Image image, TreeProxy proxy, String type)
    {
        super(proxy, type);
        setLabel(label);
        setImage(image);
    }

    public DataDrivenTree getTree()
    {
        return (getProxy() == null) ? null : getProxy().getTree();
    }
}
