/*
 * Supplies the right-click menu for nodes of a thesaurus tree and carries out the chosen command
 * against the shared CtxwsThesView object. getRMenuCommandItems builds MenuItems whose names
 * identify each command and registers this proxy as their listener. When an item is clicked,
 * actionPerformed reads the tree's first selected item and dispatches on the clicked item's name.
 * Depending on that name, it opens a dialog, queues a DROP PHRASE or DROP RELATION entry through
 * addRelationToList, or starts an in-place rename. After queueing a drop, it flags the owning page
 * as modified. The remaining listener methods are empty.
 */
package oracle.conText.ctxw;

import java.awt.MenuComponent;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeActivateListener;
import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vto.VtoPropertyPage;

/*
 * CtxwThesTreeItemProxy.java - Proxy class to handle popup menu requests.
 */
public class CtxwThesTreeItemProxy extends TreeProxy
  implements DTreeActivateListener, PopupMenuSource, ActionListener,
             FocusListener, KeyListener,  ItemListener
{

  /**
   * Stores the tree, owning page, backend view, display mode and node type. The node type later
   * chooses the menu: "container" gives only Edit, null is treated as a phrase node, and any other
   * value as a relation node.
   */
  public CtxwThesTreeItemProxy(DataDrivenTree tree,
                               CtxwThesViewHierPage page,
                               CtxwsThesView obj,
                               int displayMode,
                               String type)
  {
    super(tree);
    // Kept as the DataDrivenTree passed in; actionPerformed casts it to DTree to read the
    // selection and to start inline editing.
    m_tree = tree;
    m_page = page;
    m_obj = obj;
    m_displayMode = displayMode;
    m_type = type;
  }

  /**
   * Leaves every field at its default, so m_type is null and getRMenuCommandItems builds the
   * phrase menu; actionPerformed relies on m_tree, m_page and m_obj having been set by the other
   * constructor.
   */
  public CtxwThesTreeItemProxy()
  {
  }

  /**
   * Creates the popup menu.
   */
  public Vector getRMenuCommandItems(TreeItem item)
  {
    // A new Vector is built on each call, and items appear in the order they are added.
    Vector items = new Vector();
    MenuItem mitem;

    // Container nodes get only the Edit item and return early, before the separator and remove
    // items are added.
    if(m_type != null && m_type.equals("container"))
    {
      mitem = new MenuItem(msgBundle.getMessage("6008", false));
      mitem.setName(ITEM_EDIT);
      mitem.addActionListener(this);
      items.addElement(mitem);
      return items;
    }

    mitem = new MenuItem(msgBundle.getMessage("6008", false));
    mitem.setName(ITEM_EDIT);
    mitem.addActionListener(this);
    items.addElement(mitem);

    mitem = new MenuItem(msgBundle.getMessage("6222", false));
    mitem.setName(ITEM_RENAME);
    mitem.addActionListener(this);
    items.addElement(mitem);


    // The separator gets a name but no action listener, so selecting it never reaches
    // actionPerformed.
    MenuComponent separator = new MenuItem();
    separator.setName("SEPARATOR");
    items.addElement(separator);

    // For a phrase the menu is Edit, Rename, separator, Remove phrase; for a relation node the
    // last item is Remove relation instead.
    if(m_type == null)
    {
      // Phrase
      mitem = new MenuItem(msgBundle.getMessage("6220", false));
      mitem.setName(ITEM_REMOVE_PHRASE);
      mitem.addActionListener(this);
      items.addElement(mitem);
    }
    else
    {
      mitem = new MenuItem(msgBundle.getMessage("6221", false));
      mitem.setName(ITEM_REMOVE_RELATION);
      mitem.addActionListener(this);
      items.addElement(mitem);
    }

    return items;
  }

  /**
   * Handles the popup menu commands.
   */
  public void actionPerformed(ActionEvent e)
  {
    // Every branch below uses the term read from the first item of the current selection, so a
    // node must be selected when a command fires.
    if(e.getSource() instanceof MenuItem)
    {
      //Get the name of the selected item
      TreeItem selItem = (TreeItem) ((DTree) m_tree).getSelection().
        getSelectionRanges().getFirstItem();
      String theTerm = selItem.getLabel();

      // Commands are told apart by the name assigned to the MenuItem when the menu was built,
      // compared with equals.
      if(((MenuItem) e.getSource()).getName().equals(ITEM_SCOPE_NOTE))
      {
        // The scope-note dialog shares the same tree, page and backend object, so it works on the
        // same pending relation list.
        CtxwThesSNDialog dialog = new CtxwThesSNDialog(getTree().getFrame(),
                                                       getTree(),
                                                       m_page,
                                                       m_obj);
        dialog.setVisible(true);
      }
      else if(((MenuItem) e.getSource()).getName().equals(ITEM_ADD_PHRASE))
      {
        // Nothing to do for this command
      }
      else if(((MenuItem) e.getSource()).getName().equals(ITEM_REMOVE_PHRASE))
      {
        // Remove Dynamic Phrase
        String type = "dp";
        // The phrase is the selected node's own label; the type "dp" goes with the DROP PHRASE
        // entry below.
        String phrase = selItem.getLabel();

        Object[] args = new Object[1];
        args[0] = phrase;
        String info = msgBundle.getMessage("1606", false, args);

        // The confirmation alert uses button 2 as its default; a runAlert result of 2 aborts
        // before anything is queued or refreshed.
        AppAlert alert = new AppAlert(getTree().getFrame(), 1, 3);
        alert.setTitle(msgBundle.getMessage("1001", false));
        alert.setMessage(info);
        alert.setDefaultButton(2);
        if(alert.runAlert() == 2)
        {
          return;
        }

        try
        {
          // Queues the drop with empty qualifier and term. The Edit branch later looks for DROP
          // PHRASE entries whose attrName matches a term, to refuse editing a dropped phrase.
          m_obj.addRelationToList("DROP PHRASE", phrase, "", "", type);
          m_page.doRefresh(true);
        }
        catch(VboInsufficientInitException ex)
        {
          // The exception is only printed; the page is still refreshed and marked modified
          // afterwards.
          System.out.println("Exception: CtxwThesItemProxy.actionPerformed: " +
                             ex.getMessage());
          ex.printStackTrace();
        } 
        m_page.doRefresh(true);
        m_page.setPageModified(true, true);
      }
      else if(((MenuItem) e.getSource()).getName().equals(ITEM_ADD_RELATION))
      {
        return;
      }
      else if(((MenuItem) e.getSource()).getName().equals
              (ITEM_REMOVE_RELATION))
      {
        // Need to parse out the parent node first
        TreeParentNode container = (TreeParentNode) ((DTreeItem) selItem).getParent();
        // The relation code is derived from the parent container's label, mapped to a type index
        // and then to a thesaurus relation.
        String relation = CtxwTypeConstants.typeIndexToThesRelation
          (CtxwTypeConstants.typeThesContainerNameToIndex(container.getLabel()));
        String qualifier = relation;
        String typeName;

        // For tr and trsyn the term label carries a prefix. For example, "abc: dog" has its colon
        // at index 3, giving qualifier "abc:", term "dog" (index 5 on) and typeName "tr|abc:".
        if(relation.equalsIgnoreCase("tr") ||
           relation.equalsIgnoreCase("trsyn"))
        {
          qualifier = theTerm.substring(0, theTerm.indexOf(":") + 1);
          theTerm = theTerm.substring(theTerm.indexOf(":") + 2);
          typeName = "tr|" + qualifier;
        }
        else
          typeName = relation;

        // Now, get the grand parent...which will give us our phrase.
        TreeParentNode parent = (TreeParentNode) ((DTreeBaseItem) container).getParent();
        // The tree is phrase node, then relation container, then term, so the grandparent's label
        // is the phrase that owns the relation.
        String phrase = parent.getLabel();

        try
        {
          // Add the relation to the list.
          m_obj.addRelationToList("DROP RELATION",
                                  phrase,
                                  qualifier, // Qualifier
                                  theTerm,   // Term 
                                  typeName); // TYPE
        }
        catch(VboInsufficientInitException ex)
        {
          System.out.println("Exception: CtxwThesItemProxy.actionPerformed: " +
                             ex.getMessage());
          ex.printStackTrace();
        }

        m_page.setPageModified(true, true);
      }
      else if(((MenuItem) e.getSource()).getName().equals(ITEM_EDIT))
      {
        // Editing is refused if the term is queued for dropping, or if it is the new name
        // (attrValue) of a pending RENAME PHRASE. In the rename case whichName keeps the old name
        // (attrName).
        boolean sourceError = false;
        boolean targetError = false;
        String whichName = null;

        // Determine whether the selected item is already dropped or is the
        // TARGET of a rename statement.
        CtxwsPrefAttr [] relationList = m_obj.getRelationList();
        // Every entry is scanned; if several renames target the same term, whichName ends up with
        // the last one's old name.
        for(int i = 0; i < relationList.length; i++)
        {
          if(relationList[i].attrClass.equals("DROP PHRASE"))
          {
            if(relationList[i].attrName.equals(theTerm))
              sourceError = true;
          }

          if(relationList[i].attrClass.equals("RENAME PHRASE"))
          {
            if(relationList[i].attrValue.equals(theTerm))
            {
              targetError = true;
              whichName = relationList[i].attrName;
            }
          }
        }

        String infoString = "";
        // A pending drop takes precedence, so only the drop message is shown when both conditions
        // hold.
        if(sourceError)
        {
          Object[] args = new Object[1];
          args[0] = theTerm;
          infoString = msgBundle.getMessage("1598", false, args);
        }
        else if(targetError)
        {
          Object[] args = new Object[2];
          args[0] = whichName;
          args[1] = theTerm;
          infoString = msgBundle.getMessage("1599", false, args);
        }

        if(sourceError || targetError)
        {
          // The alert is parented on the page's frame, and the method returns without opening the
          // phrase dialog.
          AppAlert alert = new AppAlert(((VtoPropertyPage) m_page).getFrame(),
                                        0,
                                        1);
          alert.setTitle(msgBundle.getMessage("1001", false));
          alert.setMessage(infoString);
          alert.runAlert();
          return;
        }

        CtxwThesPhraseDialog dialog = new CtxwThesPhraseDialog(getTree().getFrame(),
                                               getTree(),
                                               m_page,
                                               m_obj,
                                               theTerm);
        dialog.setVisible(true);
      }
      else if(((MenuItem) e.getSource()).getName().equals(ITEM_RENAME))
      {
        ((DTree) m_tree).setEditable(true);
        // The current label is handed to m_obj as the phrase name before the inline editor opens;
        // if that throws, the error is printed and editing still starts.
        try
        {
          m_obj.setPhraseName(theTerm);
        }
        catch(VboInsufficientInitException ex)
        {
          System.out.println("Exception: CtxwThesItemProxy.actionPerformed: " +
                             ex.getMessage());
          ex.printStackTrace();
        }
        ((DTree) m_tree).startEdit(selItem);
      }
    }
  }

  /**
   * These listener methods exist only to satisfy the implemented interfaces and ignore their
   * events.
   */
  public void dTreeItemActivate(DTreeItemEvent dte)
  {
  }

  public void itemStateChanged(ItemEvent ie)
  {
  }

  public void focusGained(FocusEvent fe)
  {
  }

  public void focusLost(FocusEvent fe)
  {
  }

  public void keyPressed(KeyEvent ke)
  {
  }

  public void keyTyped(KeyEvent ke)
  {
  }

  public void keyReleased(KeyEvent ke)
  {
  }

  /**
   * Command names assigned with setName in getRMenuCommandItems and matched with equals in
   * actionPerformed.
   */
  private static String ITEM_EDIT = "EDIT";
  private static String ITEM_ADD_PHRASE = "ADD_PHRASE";
  private static String ITEM_REMOVE_PHRASE = "REMOVE_PHRASE";
  private static String ITEM_ADD_RELATION = "ADD_RELATION";
  private static String ITEM_REMOVE_RELATION = "REMOVE_RELATION";
  private static String ITEM_SCOPE_NOTE = "SCOPE_NOTE";
  private static String ITEM_ADD_NT = "ADD_NT";
  private static String ITEM_ADD_NTG = "ADD_NTG";
  private static String ITEM_ADD_NTP = "ADD_NTP";
  private static String ITEM_ADD_NTI = "ADD_NTI";
  private static String ITEM_ADD_BT = "ADD_BT";
  private static String ITEM_ADD_BTG = "ADD_BTG";
  private static String ITEM_ADD_BTP = "ADD_BTP";
  private static String ITEM_ADD_BTI = "ADD_BTI";
  private static String ITEM_ADD_RT = "ADD_RT";
  private static String ITEM_ADD_SYN = "ADD_SYN";
  private static String ITEM_RENAME = "RENAME";
  
  private DataDrivenTree m_tree;
  private TreeItem m_treeItem;
  private int m_displayMode;
  private String m_type;
  private String m_phrase;
  private CtxwThesViewHierPage m_page;
  private CtxwsThesView m_obj;
  boolean m_applyExecuted = false;
  /**
   * One bundle is shared by all instances; the static block sets its resource package when the
   * class is initialized, before any menu text is fetched.
   */
  private static MessageBundle  msgBundle = new MessageBundle("Ctxw");
  static
  {
    msgBundle.setPackage("oracle.conText.ctxw.resources");
  }
}
