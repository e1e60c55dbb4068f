// Stand-in for EM's TreeItemData: what a tree data source gives for one item: its label and image.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

public class TreeItemData
{
    final String m_label;
    final Image m_image;

    public TreeItemData(String label, Image image)
    {
        m_label = label;
        m_image = image;
    }

    public String toString()
    {
        return m_label;
    }
}
