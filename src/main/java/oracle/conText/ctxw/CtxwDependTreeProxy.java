package oracle.conText.ctxw;

import java.awt.MenuItem;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttDepMenuFactory;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwDependTreeProxy extends TreeProxy
       				implements TreeNodeSelectionListener,
	       				   PopupMenuSource 
{
  private CtxwDependency m_depObj = null;

  public CtxwDependTreeProxy(DataDrivenTree t, CtxwDependency depObj)
  {
    super(t);
    m_depObj = depObj;
  }

  public void treeSelectionChanging(DTreeSelectionEvent e, TreeItem ti) 
  {
   // no action .. expansion + selection automatic
  }

  public void treeSelectionChanged(DTreeSelectionEvent e, TreeItem ti) 
  {
    EMSelection [] selections;

    // cast tree item to dependency node
    CtxwDependNode n = (CtxwDependNode)ti;

    // The cast above lets null through, so this check still catches a missing item.
    if(n == null)
      return;

    // if the node is to be enabled then disable button
    if(n.getNodeStatus())
    {
      n.getDependencyObject().ableButton(false);
    }
    else
    {
      n.getDependencyObject().ableButton(true);
    }

    // show the reason
    n.showReason();

    // set data into the abnormal selections
    selections       = m_depObj.getSelectionManager().getAllSelections();
    // With a list from the dependency object, each current selection is matched to it by ID.
    // Stored data is copied when present. Otherwise the node is attached, but only to the
    // selection whose ID equals its qualified name.
    EMSelection [] a = m_depObj.getSelectionList();

    // find the selection corresponding to the repeated operation and cpy it
    boolean doneAlready = false;
    if(a != null)  // async dialog
    {
      for (int j = 0; j < selections.length; j++) 
      {
        for (int i = 0; i < a.length; i++) 
        {
          if (((Selection) a[i]).getID().equals(((Selection)selections[j]).
					        getID())) 
	  {
            doneAlready = true;
            if(((Selection)a[i]).getData() != null)
            {
              ((Selection)selections[j]).setData(((Selection)a[i]).getData());
            }
            else
            {
              if(((Selection)selections[j]).getID().equals(n.getQName()))
              {
                ((Selection)selections[j]).setData(n);
              }
            }
          }
          if (doneAlready)
            break;
        }

        // With no ID match in the list, the node is attached to the selection named like it, and
        // scanning stops.
        if(doneAlready==false)
        {
        //If I cannot find this in the async selections list, I should
        //set the data as the selection data, even if there were more
        //in selection.
        //If there was a more than one in selections I might come into
        //this if test twice !!
        //If I set the data once, We will never come here again, unless
        //There was another entry in selections with no data.

                if(((Selection)selections[j]).getID().equals(n.getQName()))
                {
                  ((Selection)selections[j]).setData(n);
                  break;
                }
        }
        // Reset so each current selection is matched on its own.
        doneAlready = false;

      }
    }
    else
    {
       // Without a list, only the first selection receives the node.
       if(selections != null)
          ((Selection)selections[0]).setData(n);
	
    }

    if(selections != null)
    {
      // store in case of dependency object
      m_depObj.storeSelectionList(selections);
    }
  }

  protected void cleanup() 
  {
    VxxtTRACE.out("VtoxDependTreeProxy.cleanup() called");
    // After this, m_depObj is null, so selection and menu callbacks must not run.
    m_depObj    = null;
  }

  protected int getVxxObjectId(CtxwDependNode  oraNode) 
  {
    // The Vxx id is simply the node's type index.
    return oraNode.getQType();
  }

  protected String getVtoObjectType(CtxwDependNode  oraNode) 
  {
    return oracle.conText.ctxw.CtxwTypeConstants.typeIndexToVtoClassName(
	   this.getVxxObjectId(oraNode));
  }

  protected void setSelectionInfo(EMSelection selection, TreeItem item) 
  {
    if (! (item instanceof CtxwDependNode)) 
    {
      // not interested now
      return;
    }
    selection.setNodeTypeInstance();
    selection.setVxxType(getVxxObjectId((CtxwDependNode)item));
    selection.setVtoType(getVtoObjectType((CtxwDependNode)item));
    selection.setTargetSession(((CtxwDependNode) item).getSession());
    // The target name is set only when the node has a session.
    if (((CtxwDependNode)item).getSession() != null ) 
    {
      selection.setTargetName(((CtxwDependNode) item).getSession().getService());  
    }
    selection.setTargetType("oracle_sysman_database"); 
  }

  public Vector getRMenuCommandItems(TreeItem ti) 
  {

    /*
     * Return a vector of menu items.
     */

    VtaMenuFactory vtaMenuFactoryRef = null;

    // instanceof is false for null, so a null item also returns null here.
    if (!(ti instanceof CtxwDependNode) || ti == null) 
    {
      return null; 
    }

    // cast tree item to dependency node
    CtxwDependNode n = (CtxwDependNode)ti;

    int type    = getVxxObjectId(n);
    String otyp = oracle.conText.ctxw.CtxwTypeConstants.typeIndexToName(type);
    String nm   = n.getID();

    // Folder IDs are type display names, so folders get "unknown type" unless the folder is the
    // tree's root object.
    if(n.isFolder() && !m_depObj.getQualifiedName().equals(nm))
    {
      otyp = "unknown type";
    }
    VdbIDLSession sess = ((CtxwDependNode)n).getSession();
    vtaMenuFactoryRef = _getMenuFactory(type);
    Vector v = null;
    if (vtaMenuFactoryRef != null) 
    {
      v =  vtaMenuFactoryRef.getRMMenuCommandItems(otyp, nm, sess);
    }
    // Entries that are not MenuItems are left out of the popup, but the returned vector still
    // holds every entry.
    if (v != null && v.size() > 0) 
    {
      PopupCommandMenu popupMenu = new PopupCommandMenu();
      int numItems = v.size(); 
      for (int ii=0; ii<numItems; ii++) 
      {
        if (v.elementAt(ii)  instanceof MenuItem) 
        {
          popupMenu.add((MenuItem) v.elementAt(ii));
        }
      }
      vtaMenuFactoryRef.updateMenu(otyp, nm, sess, popupMenu);   
    }
    return v;
  }

  private VtaMenuFactory _getMenuFactory(int oot) 
  {
    // The type is ignored; all proxies share one static factory.
    return depMenuFactory;
  }

  private static VttDepMenuFactory depMenuFactory = new VttDepMenuFactory();
}
