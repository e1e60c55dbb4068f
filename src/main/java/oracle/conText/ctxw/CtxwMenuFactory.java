/*
 * Builds and refreshes the command items offered for a ConText tree node. getRMMenuCommandItems
 * assembles a right-mouse item list from three inputs: the node's type index, whether a target
 * name was given, and whether the session may change that object. updateMenu and updateToolbar
 * walk existing menus and toolbars and set each command's enabled state through the private
 * getMode rule table. Both paths use the same type index from CtxwTypeConstants.typeNameToIndex
 * and the same CtxwSession checks, so a command added to one path may need a matching case in the
 * other. The m_isResume field is shared state: both paths write it when they read an object
 * status, and getMode reads it back for commands 7004 and 7005.
 */
package oracle.conText.ctxw;

import java.awt.Component;
import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPolicyViewImpl;
import oracle.ewt.lwAWT.lwMenu.BaseMIContainer;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vtx.VtxSeperator;

/**
 * CtxwMenuFactory -- ConText plug-in's MenuFactory implementation class
 */
public class CtxwMenuFactory extends VttMenuFactory
{

// ------------------------------------------
  
  private CtxwMgrComponent m_component = null;

  /**
   * Last object status read through CtxwsPolicyViewImpl.getObjectStatus for a type-0 target. True
   * enables command 7003, and false enables 7004 and 7005. getMode reads it for 7004 and 7005
   * without refreshing it, so their result comes from whichever status lookup ran last in this
   * factory.
   */
  private boolean m_isResume;

  
// ------------------------------------------
// constructors
// ------------------------------------------  
  
  /**
   * constructor CtxwMenuFactory
   */
  public CtxwMenuFactory(CtxwMgrComponent component)
  {
    super();
    // Kept for getMode, which asks this component through isEnabledStartServerCommand and
    // isEnabledThesCommand, so those lookups need a non-null component.
    m_component = component;
  }
  

// ------------------------------------------
// public methods
// ------------------------------------------

  /**
   * Builds the right-mouse menu items for the given object type and target.
   */
  public Vector getRMMenuCommandItems(
    String mode, String target, Object session)
  {
    // A session of any other class, or null, leaves idlSession null, and it is passed on that way
    // to the CtxwSession checks below.
    VdbIDLSession idlSession = null;
    if (session instanceof VdbIDLSession)
    {
      idlSession = (VdbIDLSession)session;
    }

    Vector vec = new Vector();
    // With no type name there is nothing to build, and an empty vector is returned rather than
    // null.
    if (mode == null)
    {
      return vec;
    }

    // A null or empty target skips the canChangeObject lookup entirely, so the session is queried
    // only when an object is named.
    boolean targetEntered = (target != null && !target.equals("")) ? true : false;

    // will be true, if the managed object may be changed in this session
    boolean canChangeObject = 
      (targetEntered) ? CtxwSession.canChangeObject(idlSession, target) : false;
    
    // Unknown type names map to -1. The list then holds a single item, command 7500 with an empty
    // target string, instead of the usual entries.
    int type = CtxwTypeConstants.typeNameToIndex(mode);
    if (type == -1)
    {
      // supplied object type invalid
      PopupMenuCommandItem p;
      p = new PopupMenuCommandItem(7500, 
        m_msgBundle.getMessage("6005", false), "", 2);
      vec.addElement(p);
    
      return vec;
    }

    // Items are appended in display order, and VtxSeperator entries split them into groups, so the
    // order of addElement calls is the order shown. Type indexes without a case, such as 8, fall
    // to default and get an empty list.
    switch (type)
    {
      // Type 2 always gets the create item. For a named object it also gets the edit and remove
      // pair (only if the object is changeable), then a separator and the
      // getRMCI_SYS_CREATE_PHRASE item.
      case 2:
        vec.addElement( getRMCI_SYS_CREATE(mode) );
        if (targetEntered == false) 
        {
          break;  // can't have a target
        }          
        if (canChangeObject)
        {
          vec.addElement( getRMCI_SYS_QUICK_EDIT(mode) );
          vec.addElement( getRMCI_SYS_REMOVE(mode) );
        }
        vec.addElement( VtxSeperator.getSeperator());
        vec.addElement( getRMCI_SYS_CREATE_PHRASE(mode) );
        break;

      // Type 3 has no create entry, and with no target canChangeObject is false, so its list stays
      // empty.
      case 3:
        if (canChangeObject)
        {
          vec.addElement( getRMCI_SYS_QUICK_EDIT(mode) );
          vec.addElement( getRMCI_SYS_REMOVE(mode) );
        }
        break;

      // Type 7 shows only the details item, with or without a target.
      case 7:
        vec.addElement( getRMCI_SYS_DETAILS(mode) );
        break;        

      // Type 1 returns an empty list for user type 0. Otherwise it falls into the branch shared
      // with types 0 and 5, which tests type again to pick the type-specific items.
      case 1:
        // no menu items for user type 0
        if (CtxwSession.lookupUserType(idlSession) == 0)
        {
          return vec; 
        }
        // fall through

      case 0:
      case 5:
        // Type 1 uses the preference wording for command 902, while types 0 and 5 use the generic
        // create item carrying the same command.
        if (type == 1)
        {
          vec.addElement( getRMCI_SYS_CREATE_PREFERENCE(mode) );
        }
        else
        {
          vec.addElement( getRMCI_SYS_CREATE(mode) );
        }
        if (targetEntered == false) 
        {
          break;  // can't have a target
        }    
        // For type 0, command 903 is added already disabled, which agrees with getMode returning
        // false for 903 on type 0.
        if (type == 0)
        {
          // "create like" is shown but disabled for this type
          PopupMenuCommandItem menuItem = new PopupMenuCommandItem(903,
              m_msgBundle.getMessage("6006", false), mode, 2);
          menuItem.setEnabled(false);
          vec.addElement( menuItem);
        }
        else
        {
          vec.addElement( getRMCI_SYS_CREATE_LIKE(mode) );
        }
        if (canChangeObject)
        {
          vec.addElement( getRMCI_SYS_QUICK_EDIT(mode) );
          vec.addElement( getRMCI_SYS_REMOVE(mode) );
        }
        if (type == 0)
        {
          vec.addElement( VtxSeperator.getSeperator());
          // One status lookup drives the three items below. Example: a status of true gives 7003
          // enabled and 7004 and 7005 disabled, and false gives the reverse.
          m_isResume = CtxwsPolicyViewImpl.getObjectStatus(idlSession, target);
          PopupMenuCommandItem popuMenu;
          popuMenu = new PopupMenuCommandItem(7003, 
                  m_msgBundle.getMessage("2004", false), mode, 2);
          popuMenu.setEnabled(m_isResume);
          vec.addElement(popuMenu);
          popuMenu = new PopupMenuCommandItem(7004,
                  m_msgBundle.getMessage("2005", false), mode, 2);
          popuMenu.setEnabled(!m_isResume);
          vec.addElement(popuMenu);
          popuMenu = new PopupMenuCommandItem(7005, 
                  m_msgBundle.getMessage("2006", false), mode, 2);
          popuMenu.setEnabled(!m_isResume);
          vec.addElement(popuMenu);
          vec.addElement( VtxSeperator.getSeperator());
          // Command 7006 is added for type 0 only. getMode later enables it for that type only
          // when the node is a schema type with a target.
          vec.addElement( getRMCI_SHOW_DEPENDENCIES(mode) );
        }
        break;
        
      default:
        break;
    }
    return vec;
  }

  /*
   * returns MenuCommandItem (Create)
   */
  protected PopupMenuCommandItem getRMCI_SYS_CREATE(String target)
  {
    // Command 902 is shared with getRMCI_SYS_CREATE_PREFERENCE, and only the label key differs.
    // The last argument here, 2, differs from the 10 passed by the edit, details and dependency
    // items.
    return new PopupMenuCommandItem(902, 
        m_msgBundle.getMessage("6005", false), target, 2 );
  }

  /**
   * Command 903 is also built inline, already disabled, for type 0 in getRMMenuCommandItems. For
   * the shared-table types, getMode enables it only for a schema-type node with a target.
   */
  protected PopupMenuCommandItem getRMCI_SYS_CREATE_LIKE(String target)
  {
    return new PopupMenuCommandItem(903, 
        m_msgBundle.getMessage("6006", false), target, 2 );
  }

  protected PopupMenuCommandItem getRMCI_SYS_CREATE_PREFERENCE(String target)
  {
    return new PopupMenuCommandItem(902, 
        m_msgBundle.getMessage("6029", false), target, 2 );
  }

  protected PopupMenuCommandItem getRMCI_SYS_CREATE_PHRASE(String target)
  {
    // Command 670013 is the only command getMode decides by changeability alone for type 2.
    return new PopupMenuCommandItem(670013, 
        m_msgBundle.getMessage("6030", false), target, 2 );
  }

  /*
   * returns MenuCommandItem (QuickEdit)
   */
  protected PopupMenuCommandItem getRMCI_SYS_QUICK_EDIT(String target)
  {
    return new PopupMenuCommandItem(904, 
        m_msgBundle.getMessage("6008", false), target, 10 );
  }

  /*
   * returns MenuCommandItem (Details)
   */
  protected PopupMenuCommandItem getRMCI_SYS_DETAILS(String target)
  {
    return new PopupMenuCommandItem(7002, 
        m_msgBundle.getMessage("4620", false), target, 10 );
  }

  /*
   * returns MenuCommandItem (Remove)
   */
  protected PopupMenuCommandItem getRMCI_SYS_REMOVE(String target)
  {
    return new PopupMenuCommandItem(901, 
        m_msgBundle.getMessage("6007", false), target, 2 );
  }
  
  protected PopupMenuCommandItem getRMCI_SHOW_DEPENDENCIES(String target)
  {
    return new PopupMenuCommandItem(7006, 
        m_msgBundle.getMessage("6009", false), target, 10 );
  }

  /**
   * Always returns null.
   */
  public Vector getMenuCommandItems(String mode, String target, Object session)
  {
    if (session instanceof VdbIDLSession)
    {
      VdbIDLSession idlSession = (VdbIDLSession)session;
    }
    return null;
  }
  
  /**
   * String mode: TreeItem type, maps to CtxwTypeConstants
   * String target: TreeItem name
   * ---
   * enables or disables the menu's command items, recursing into submenus.
   */
  public void updateMenu(String mode, String target, Object session, 
      LWPopupMenu menu)
  {
    VdbIDLSession idlSession = null;
    if (session instanceof VdbIDLSession)
    {
      idlSession = (VdbIDLSession)session;
    }

    // A null menu makes the call a no-op. The cast below also requires the menu to be a
    // BaseMIContainer, or it throws ClassCastException.
    if (menu == null)
    {
      return;
    }

    // The item count is read once before the loop, so components added while the loop runs are not
    // visited.
    int iMenuItems = ((BaseMIContainer)menu).getContent().getComponentCount();
    for (int i = 0; i < iMenuItems; i++)
    {
      Component comp = (Component)((BaseMIContainer)menu).getContent().getComponent(i);
      // MenuCommandItem is tested first, so a component matching both it and
      // CheckboxMenuCommandItem is treated as a plain command.
      if ( comp instanceof MenuCommandItem )
      {
        MenuCommandItem menuItem = (MenuCommandItem)comp;
        ((Component)menuItem).setEnabled( 
          getMode(mode, target, idlSession, menuItem.getCommandId()) );
      }
      else if ( comp instanceof CheckboxMenuCommandItem)
      {
        CheckboxMenuCommandItem cb_item = (CheckboxMenuCommandItem)comp;
        switch(cb_item.getCommandId())
        {
          default:
            break;
        }
      }
      else if ( comp instanceof LWMenu )
      {
        // recursive call
        updateMenu(mode, target, session, ((LWMenu)comp).getSubMenu());
      }
    }
  }

  /**
   * String mode: TreeItem type
   * String target: TreeItem name
   * ---
   * enables or disables the toolbar's command buttons; the toggle button
   * with command 10504 gets the given state instead.
   */
  public void updateToolbar(String mode, String target, Object session, 
    boolean policy, ToolBar tool)
  {
    // A null toolbar ends the call before the session is inspected.
    if (tool == null)
    {
      return;
    }
    VdbIDLSession idlSession = null;
    if (session instanceof VdbIDLSession)
    {
      idlSession = (VdbIDLSession)session;
    }
    
    int iToolBarCnt = tool.getItemCount();
    for (int i = 0; i < iToolBarCnt; i++)
    {
      ToolBarItem comp = tool.getItem(i);
      // The -1 value survives only for items that the continue below skips.
      int commandId = -1;
      if (comp instanceof ToolBarCommandButton )
      {
        ToolBarCommandButton cmdButton = (ToolBarCommandButton)comp;
        commandId = cmdButton.getCommandId();
      }
      else if ( comp instanceof ToolBarCommandToggleButton )
      {
        ToolBarCommandToggleButton cmdToggleButton = (ToolBarCommandToggleButton)comp;
        commandId = cmdToggleButton.getCommandId();
      }
      else
      {
        // cannot determine
        continue;
      }
      // The toggle with command 10504 takes its pressed state from the policy argument, and its
      // enabled flag is left unchanged. A plain button with 10504 is neither toggled nor
      // re-enabled.
      if (commandId == 10504)
      {
        if ( comp instanceof ToolBarCommandToggleButton)
        {
          ((ToolBarCommandToggleButton)comp).setState(policy);
        }
      }
      else
      {
        // Every other recognised button gets its enabled state from getMode, the same rule table
        // that updateMenu uses.
        comp.setEnabled(getMode(mode, target, idlSession, commandId));
      }
    }
  }
  
  /**
   * String mode: TreeItem type
   * String target: TreeItem name
   * ---
   * does nothing for popup command menus.
   */
  public void updateMenu(String mode, String target, Object session, 
      PopupCommandMenu menu)
  {
    VdbIDLSession idlSession = null;
    if (session instanceof VdbIDLSession)
    {
      idlSession = (VdbIDLSession)session;
    }
  }

//--------------------------------------------------------
// private helper(s)
//--------------------------------------------------------

  private boolean getMode(String mode, String target, VdbIDLSession session, int commandId)
  {
    // Commands not handled below default to enabled.
    boolean bResult = true;

    // the component decides about the start server command
    if (commandId == 670010)
    {
      // Command 670010 is decided entirely by the component, ignoring mode, target and session.
      return m_component.isEnabledStartServerCommand();
    }

    // these depend on the database version and on the component
    if (commandId == 670014 
        || commandId == 670015)
    {
      // compareDBVersion must return exactly 1 before the component's isEnabledThesCommand is
      // consulted. Any other result disables commands 670014 and 670015.
      if (CtxwSession.compareDBVersion(session, "8.1.6") == 1)
      {
        return m_component.isEnabledThesCommand();
      }
      else
      {
        return false;
      }
    }
    
    // Only these ten commands go through the type table. For them, an empty or unknown mode gives
    // iType -1, which lands in the default branch.
    if (commandId == 903 ||
        commandId == 7006 ||
        commandId == 901 ||
        commandId == 7500 ||
        commandId == 7003 ||
        commandId == 7004 ||
        commandId == 7005 ||
        commandId == 7002 ||
        commandId == 670013 ||
        commandId == 904)
    { 
      // is selected object changeable in this session?
      boolean bTargetEntered = (target != null && !target.equals("")) ? true : false;
      boolean bCanChangeObject = 
        (bTargetEntered) ? CtxwSession.canChangeObject(session, target) : false;
      boolean bSchemaNode = false;
      int iType = -1;
      
      // A blank or null mode leaves iType at -1 and bSchemaNode false. bSchemaNode becomes true
      // only for a schema type that also has a target.
      if (mode != null && !mode.trim().equals(""))
      {
        iType = CtxwTypeConstants.typeNameToIndex(mode);
        bSchemaNode = CtxwTypeConstants.isSchemaType(iType);
        bSchemaNode = (bSchemaNode && bTargetEntered);
      }

      // Example: type 0, a named and changeable object, command 7004, with m_isResume false from
      // an earlier lookup, gives !false && true = true. Command 7500 has no inner case, so it
      // stays true except where user type 0 forces false for types 1 and 2.
      switch(iType)
      {
        case 0:
          switch(commandId)
          {
            case 901:
            case 904:
              bResult = bCanChangeObject;
              break;
              
            case 903:
            case 7002:
            case 670013:
              bResult = false;
              break;
              
            case 7003:
              // Command 7003 refreshes m_isResume, while 7004 and 7005 reuse it. When a menu
              // visits 7003 first, the later items see the fresh status.
              m_isResume = CtxwsPolicyViewImpl.getObjectStatus(session, target);
              bResult = m_isResume ;
              break;

            case 7004:
            case 7005:  
              bResult = !m_isResume && bCanChangeObject;
              break;
              
            case 7006:
              bResult = bSchemaNode;
              break;
              
            default:
              break;
          }
          break;

        case 3:
          switch(commandId)
          {
            case 901:
            case 904: 
              bResult = bCanChangeObject;
              break;

            case 903:
            case 7002:
            case 7003:
            case 7004:
            case 7005:
            case 7006:  
            case 670013:
              bResult = false;
              break;
              
            default:
              break;
          }
          break;

        // Type 7 disables nothing: 7002 is set true explicitly, and every other command keeps the
        // default true.
        case 7:
          switch(commandId)
          {
            case 7002:
              bResult = true;
              break;

            default:
              break;
          }
          break;
          
        // Type 2 decides 670013 by changeability alone. Any other command falls through to the
        // user-type check and then to the shared table.
        case 2:
          if (commandId == 670013)
          {
            bResult = bCanChangeObject;
            break;
          }
          // else fall through...
        
        case 1:
          // User type 0 disables every listed command for types 1 and 2, except 670013 on type 2,
          // which was already decided above.
          if (CtxwSession.lookupUserType(session) == 0)
          {
            bResult = false;
            break;
          }
          // fall through
          
        default:
          // This shared table serves type 5, the unknown index -1 and any other unhandled index,
          // plus types 1 and 2 once they pass the user-type check.
          switch(commandId)
          {
            case 901:
            case 904:        
              bResult = bCanChangeObject;
              break;
              
            case 903:
              // Command 903 needs a schema-type node with a target.
              bResult = bSchemaNode;
              break;
              
            case 7002:
            case 7003:
            case 7004:
            case 7005:
            case 7006:  
            case 670013:
              bResult = false;
              break;
              
            default:
              break;
          }
          break;
      }

    }
    return bResult;
  }

// ------------------------------------------
// data members
// ------------------------------------------

  private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
  /**
   * The static block runs once, when the class loads, so the bundle's package is set before any
   * factory method calls getMessage.
   */
  static
  {
    m_msgBundle.setPackage("oracle.conText.ctxw.resources");
  }
}
