// Stand-in for EM's EMSelectionManager: the selections of the component (navigator tree or list)
// that last had the user's attention (a tree it was given, as soon as the user selects in it, before
// the tree's proxies hear of it); tells its listeners when they change.
package oracle.sysman.emSDK.client.guiComponent.selection;

import java.awt.Component;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;

public class EMSelectionManager
{
    private Component m_current;
    private final Vector m_listeners = new Vector();
    private final DTreeSelectionListener m_follower = new DTreeSelectionListener()
    {
        public void dTreeSelectionChanging(DTreeSelectionEvent event)
        {
            m_current = (Component)event.getSource();
        }

        public void dTreeSelectionChanged(DTreeSelectionEvent event)
        {
        }
    };

    public EMSelectionManager()
    {
    }

    public void setCurrentSelectionComponent(Component component)
    {
        m_current = component;
        if (component instanceof DataDrivenTree)
        {
            ((DataDrivenTree)component).removeSelectionListener(m_follower);
            ((DataDrivenTree)component).addSelectionListener(m_follower);
        }
        selectionChanged();
    }

    public EMSelection[] getAllSelections()
    {
        if (m_current instanceof DataDrivenTree)
            return ((DataDrivenTree)m_current).getSelectedItems();
        if (m_current instanceof EMMultiColumnWidget)
            return ((EMMultiColumnWidget)m_current).getSelectedItems();
        return new EMSelection[0];
    }

    public void addChangeListener(ChangeListener listener)
    {
        m_listeners.addElement(listener);
    }

    // called by the tree and the list when their selection changed
    public void selectionChanged()
    {
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((ChangeListener)listeners[i]).stateChanged(new ChangeEvent(this));
    }
}
