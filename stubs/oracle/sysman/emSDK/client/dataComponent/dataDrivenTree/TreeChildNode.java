// Stand-in for EM's TreeChildNode: a tree node created by a data source, labelled by the source's data.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeBaseItem;

public class TreeChildNode extends DTreeBaseItem implements TreeItem
{
    private final TreeProxy m_proxy;
    private final String m_type;

    public TreeChildNode(TreeProxy proxy, String type)
    {
        m_proxy = proxy;
        m_type = type;
    }

    public String getID()
    {
        return getLabel();
    }

    public String getLabel()
    {
        return (super.getLabel() == null) ? "" : super.getLabel();
    }

    public TreeProxy getProxy()
    {
        return m_proxy;
    }

    public String getType()
    {
        return m_type;
    }
}
