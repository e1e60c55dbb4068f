// Stand-in for EM's TreeChildNode: a tree node created by a data source, labelled by the source's data.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeItem;

public class TreeChildNode extends DTreeBaseItem implements TreeItem
{
    private final TreeProxy m_proxy;
    private final String m_type;
    private String m_label = "";
    private Image m_image;
    private DTreeItem m_parent;

    public TreeChildNode(TreeProxy proxy, String type)
    {
        m_proxy = proxy;
        m_type = type;
    }

    void setData(String label, Image image, DTreeItem parent)
    {
        m_label = label;
        m_image = image;
        m_parent = parent;
    }

    public String getID()
    {
        return m_label;
    }

    public String getLabel()
    {
        return m_label;
    }

    public TreeProxy getProxy()
    {
        return m_proxy;
    }

    public String getType()
    {
        return m_type;
    }

    public String toString()
    {
        return m_label;
    }

    public DTreeItem getParent()
    {
        return (m_parent != null) ? m_parent : super.getParent();
    }
}
