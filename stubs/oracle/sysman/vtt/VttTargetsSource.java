// Stand-in for EM's VttTargetsSource: the tree source of the targets of one type that the console
// knows (its target manager's).
package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vtaDbApp.VTADbComponent;

public abstract class VttTargetsSource extends TreeDataSource
{
    protected String[] m_targets;

    public VttTargetsSource(DataDrivenTree tree)
    {
        super(tree);
    }

    protected abstract String getTargetType();

    protected void getTargets()
    {
        m_targets = new String[0];
        if (!(getTree().getAppComponent() instanceof VTADbComponent))
            return;
        try
        {
            Target[] targets = ((VTADbComponent)getTree().getAppComponent()).getClient()
                                   .getTargetManager().getTargets(getTargetType());
            m_targets = new String[targets.length];
            for (int i = 0; i < targets.length; i++)
                m_targets[i] = targets[i].name;
        }
        catch (InitException e)
        {
            System.err.println(e.getMessage());
        }
        catch (InternalException e)
        {
            System.err.println(e.getMessage());
        }
    }

    public String getTargetNameAt(int index)
    {
        return m_targets[index];
    }

    protected int internal_getItemCount()
    {
        if (m_targets == null)
            getTargets();
        return m_targets.length;
    }

    protected Object internal_getData(int index)
    {
        return new TreeItemData(getTargetNameAt(index), getImageList()[0]);
    }

    protected void internal_refreshData()
    {
        m_targets = null;
        super.internal_refreshData();
    }
}
