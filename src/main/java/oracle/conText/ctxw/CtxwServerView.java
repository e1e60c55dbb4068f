/*
 * Wraps one server object, type index 3, as an admin object with a single general property page
 * backed by the remote CtxwsServerView. Every constructor except the one-argument form passes the
 * remote class name up to VtoDBObject, then sets whether edits are allowed. Only the constructor
 * taking a session and a service class asks CtxwSession.canChangeObject and may make the object
 * read-only. updateDataSource wraps the superclass update in a cursor change on whatever component
 * holds the property sheet.
 */
package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Dimension;

import oracle.conText.ctxw.ctxws.CtxwsServerView;
import oracle.conText.ctxw.ctxws.CtxwsServerViewHelper;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;

public class  CtxwServerView extends VtoDBObject
{
  public CtxwServerView(String serviceClassName, VxxTargetCredentials cred, int objType, VboDBServer objImpl)
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsServerView",serviceClassName,cred,objType,objImpl);
    setReadOnlyMode(false);
  }

  public CtxwServerView(VxxTargetCredentials cred, VboDBServer objImpl)
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsServerView",cred,objImpl);
    setReadOnlyMode(false);
  }

  public CtxwServerView(VtoObject parentObj, VxxTargetCredentials cred, VboDBServer objImpl)
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsServerView",parentObj, cred,objImpl);
    setReadOnlyMode(false);
  }


  public CtxwServerView(String serviceClassName, VdbIDLSession dbSession, int objType, VboDBServer objImpl)
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsServerView",serviceClassName,dbSession,objType,objImpl);
    // The object is read-only when the session may not change objects of this service class. Every
    // other constructor always allows edits.
    if (CtxwSession.canChangeObject(dbSession, serviceClassName) == false )
    {
      setReadOnlyMode(true);
    }
    else
    {
      setReadOnlyMode(false);
    }
  }

  public CtxwServerView(VdbIDLSession dbSession, VboDBServer objImpl)
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsServerView",dbSession,objImpl);
    setReadOnlyMode(false);
  }
  public CtxwServerView(VtoObject parentObj, VdbIDLSession dbSession, VboDBServer objImpl)
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsServerView",parentObj,dbSession,objImpl);
    setReadOnlyMode(false);
  }

  public CtxwServerView(VboDBServer objImpl)
    throws VtoCreationFailureException
  {
    // This is the only constructor that does not name the remote class.
    super(objImpl);
    setReadOnlyMode(false);
  }

  public String getPropertySheetClassName() { return super.getPropertySheetClassName(); }
  public String getType()
  {
    // Uses the same type index 3 that identifies servers elsewhere in the package.
    return CtxwTypeConstants.typeIndexToName(3);
  }


  public int getNumBasicPages()
  {
    return 1;
  }

  public int getNumAdvancedPages()
  {
    return 1;
  }

  public String getDisplayName()
  {
    String str = m_msgBundle.getMessage("4300", false);
    return str;
  }

  public boolean arePagesResizable() { return true; }
  public Dimension getPreferredPageSize() { return new Dimension(380, 450); }
  public Dimension getMinimumPageSize() { return new Dimension(300, 300); }


  public VtoPropertyPage getPageAt(int pageNo)
  {
    // Narrows the backend object to the server interface, so the page can call its server-specific
    // getters.
    CtxwsServerView o =CtxwsServerViewHelper.narrow(getBackendObj());
    // Only index 0 returns a page; any other index returns null.
    switch( pageNo )
    {
      case 0:  // BASIC TAB 1
	    return new CtxwServerViewGenPage(o);

      default:
        return null;
    }
  }
  public String[] getHelpBookNTopic()
  {
    String ar[] = new String[2];
    ar[0] = "ctxw";
    // The book and topic pair used by the help system for this object.
    ar[1] = "ctxwServer";
    return ar;
  }

  public void updateDataSource(boolean refresh)
  throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
  {
    VtoPropertySheet vps = getPS();
    Component vpsComp;

    // get the comp corresponding to the vps
    if (vps.getDialogMode() != 2)
    {
      // Outside dialog mode 2, walks up from the sheet's display to the nearest BufferedDialog
      // ancestor, and falls back to the parent frame when there is none.
      vpsComp = vps.getDisplay();
      while (vpsComp != null)
      {
        if (vpsComp instanceof oracle.ewt.lwAWT.BufferedDialog)
          break;
        vpsComp = vpsComp.getParent();
      }
      if (vpsComp == null)
        vpsComp = vps.getParentFrame();
    }
    else
    {
      // In mode 2 the sheet is treated as a PropertySheet, and the cursor goes on the content of
      // its selected tab page.
      vpsComp = ((PropertySheet)vps).getTabPanel().getSelectedPage().getContent();
    }

    // show the wait cursor while the update runs
    VtxWindowsUtil.setCursor(3,vpsComp);
      try
      {
        super.updateDataSource(refresh);
      }
      finally
      {
        // Runs in finally, so the cursor is restored even when the update throws a validation,
        // init or update exception.
        VtxWindowsUtil.setCursor(0,vpsComp);
      }

  }


  private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
  static
  {
    // Points the bundle at the ctxw resources package, so getDisplayName's lookup resolves there.
    m_msgBundle.setPackage("oracle.conText.ctxw.resources");
  }
}
