package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Dimension;

import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.conText.ctxw.ctxws.CtxwsThesViewHelper;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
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

/**
 * Every constructor except the host-only one passes the back-end class name
 * "oracle.conText.ctxw.ctxws.CtxwsThesView" to VtoDBObject.
 */
public class CtxwThesView extends VtoDBObject
{
  //
  // Constructors for a CtxwsThesView instance
  //
  public CtxwThesView
  (
    String pathName,
    VxxTargetCredentials cred,
    int opType,
    VboDBServer host
  )
    throws VtoCreationFailureException
  {
    // Credential-based constructors never set m_session, so getSQLEngineSession returns null for
    // objects built this way.
    super("oracle.conText.ctxw.ctxws.CtxwsThesView", pathName,
      cred, opType, host);

    setReadOnlyMode(false);
  }

  //
  // Constructor for creating a brand new CtxwsThesView.  This instance will
  // not exist in the database until the create command is issued.
  //
  public CtxwThesView
  (
    VxxTargetCredentials cred,
    VboDBServer host
  )
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsThesView", cred, host);

    // This is a brand new object so there is no reason to mark it as
    // read-only, because it will not exist in the database.
    //
    setReadOnlyMode(false);
  }

  //
  // Constructor for retrieving an existing CtxwsThesView.  This instance will
  // be read only if the user cannot change this object.
  //
  public CtxwThesView
  (
    String pathName,
    VdbIDLSession session,
    int opType,
    VboDBServer host
  )
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsThesView", pathName,
      session, opType, host);

    // If this user cannot change this object, then mark the object as
    // read-only.
    //
    if (CtxwSession.canChangeObject(session, pathName) == false)
    {
      setReadOnlyMode(true);
    }
    else
    {
      setReadOnlyMode(false);
    }

    //
    // Save the session passed in.
    //
    m_session = session;
  }

  /**
   * Only this constructor sets m_menuSelection, and getPageAt passes it on to the hierarchy page.
   * The other constructors leave it at 0.
   */
  public CtxwThesView(
    String pathName,
    VdbIDLSession session,
    int opType,
    int frameIndex,
    VboDBServer host)
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsThesView", pathName,
      session, opType, host);

    if(CtxwSession.canChangeObject(session, pathName) == false)
      setReadOnlyMode(true);
    else
      setReadOnlyMode(false);

    m_session = session;
    m_menuSelection = frameIndex;
  }

  //
  // Constructor for creating a brand new CtxwsThesView.  This instance will
  // not exist in the database until the create command is issued. 
  //
  public CtxwThesView
  (
    VdbIDLSession session,
    VboDBServer host
  )
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsThesView", session, host);

    // This is a brand new object so there is no reason to mark it as
    // read-only, because it will not exist in the database.
    //
    setReadOnlyMode(false);

    //
    // Save the session passed in.
    //
    m_session = session;
  }

  //
  // Constructor for a CtxwsThesView under the given parent object.
  //
  public CtxwThesView
  (
    VtoObject parent,
    VdbIDLSession session,
    VboDBServer host
  )
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsThesView", parent,
      session, host);

    setReadOnlyMode(false);

    //
    // Save the session passed in.
    //
    m_session = session;
  }

  //
  // Constructor for a CtxwsThesView under the given parent object.
  //
  public CtxwThesView
  (
    VtoObject parent,
    VxxTargetCredentials cred,
    VboDBServer host
  )
    throws VtoCreationFailureException
  {
    super("oracle.conText.ctxw.ctxws.CtxwsThesView",
      parent, cred, host);

    setReadOnlyMode(false);
  }

  //
  // Constructor for a CtxwsThesView on the given server.
  //
  public CtxwThesView
  (
    VboDBServer host
  )
    throws VtoCreationFailureException
  {
    // Unlike the other constructors, this one passes no back-end class name.
    super( host );

    setReadOnlyMode(false);
  }

  public String getPropertySheetClassName()
  {
    String psString = super.getPropertySheetClassName();
    return psString;
  }

  // RETURN the property sheet associated with this object
  public VtoPropertySheet getPropertySheet()
  {
    return getPS();
  }

  public String getType()
  {
    // This uses fixed type index 2 from CtxwTypeConstants.
    return CtxwTypeConstants.typeIndexToName(2);
  }

  public String getQualifiedName()
  {
    return "qualifiedName";
  }

  // Return the number of pages in the object creation wizard
  public int getNumBasicPages()
  {
    // This is the number of pages that will be seen without selecting
    // the Advanced check box.
    return 1;
  }
  public int getNumAdvancedPages()
  {
    // This is the number of pages displayed after pressing the Advanced button
    return 1;
  }

  // return the user friendly name for this class of object
  public String getDisplayName()
  {
    return m_msgBundle.getMessage("4200", false);
  }

  /**
   * Specify if the pages in the dialog and property sheet are resizable.
   *
   * @return whether the property pages are resizable.
   */
  public boolean arePagesResizable()
  {
    return true;
  }

  /**
   * This method specifies the preferred dialog size for the dialog and 
   * property sheet.
   *
   * @return the preferred size for the dialog or property sheet.
   */
  public Dimension getPreferredPageSize()
  {
    // this is the initial size of the page/dialog
    return new Dimension( 380, 450 );
  }

  /**
   * This method specifies the minimum dialog size for the dialog and
   * property sheet.
   *
   * @return the minimum size for the dialog or property sheet.
   */
  public Dimension getMinimumPageSize()
  {
    return new Dimension ( 300, 300 );
  }

  /**
   * Only page 0 exists, matching one basic and one advanced page. Any other index returns null.
   * Each call narrows the back-end object again and builds a new page.
   */
  public VtoPropertyPage getPageAt(int page)
  {
    VtoPropertyPage res = null;
    CtxwsThesView ct =
      CtxwsThesViewHelper.narrow(getBackendObj());

    switch(page)
    {
      case 0:
        res = new CtxwThesViewHierPage(ct, this, m_menuSelection);
        break;
    }

    return res;
  }    

  public VdbIDLSession getSQLEngineSession()
  {
    return m_session;
  }

  public EMSelectionManager getSelectionManager()
  {
    // Each call returns a new, empty selection manager, so no selection is kept between calls.
    return new EMSelectionManager();
  }

  /**
   * Return the help book name and the help topic of this object
   */
  public String [] getHelpBookNTopic()
  {
    String [] bkName = new String[2];
    bkName[0] = "ctxw";
    bkName[1] = "ctxwThesaurusGenPage";
    return bkName;
  }

  /**
   * Overrides updateDataSource to display a wait cursor while it runs.
   */
  public void updateDataSource(boolean force)
    throws VboValidateException, VboInsufficientInitException,
      VboDataSourceUpdateException
  {
    // Get the property sheet and then find the frame window
    Component comp;
    VtoPropertySheet ps = getPS();

    // In dialog mode 2, the wait cursor goes on the selected tab's content. Otherwise the code
    // walks up from the display to the enclosing BufferedDialog, and falls back to the parent
    // frame when there is none.
    if(ps.getDialogMode() == 2)
      comp = ((PropertySheet)ps).getTabPanel().getSelectedPage().getContent();
    else
    {
      comp = ps.getDisplay();
      while ( comp != null && !(comp instanceof BufferedDialog) )
        comp = comp.getParent();
      if(comp == null)
        comp = ps.getParentFrame();
    }

    // Set wait cursor
    VtxWindowsUtil.setCursor( 3, comp );

    // The finally block restores the cursor even when validation or the update throws.
    try
    {
      super.updateDataSource(force);
    }
    finally
    {
      // Set default cursor
      VtxWindowsUtil.setCursor(0, comp);
    }
  }

  // Instance variables. 
  private VdbIDLSession    m_session;
  private int m_menuSelection;

  // Remember message bundle
  private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
  /**
   * The resource package is set at class load, before getDisplayName can look up a message.
   */
  static
  {
    m_msgBundle.setPackage("oracle.conText.ctxw.resources");
  }
}
