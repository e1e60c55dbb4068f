package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;

import oracle.conText.ctxw.ctxws.CtxwsSqeView;
import oracle.conText.ctxw.ctxws.CtxwsSqeViewHelper;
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

/**
 * Client-side object for a saved query. Each constructor binds it to the backend class named by
 * the string passed to the superclass, which must match CtxwsSqeView.
 */
public class CtxwSqeView extends VtoDBObject
{
    public CtxwSqeView(String definingSchema, VxxTargetCredentials targetCredentials,
                       int targetType, VboDBServer server)
        throws VtoCreationFailureException
    {
        super("oracle.conText.ctxw.ctxws.CtxwsSqeView", definingSchema,
              targetCredentials, targetType, server);
        setReadOnlyMode(false);
    }

    public CtxwSqeView(VxxTargetCredentials targetCredentials,
                       VboDBServer server)
    throws VtoCreationFailureException
    {
        super("oracle.conText.ctxw.ctxws.CtxwsSqeView", targetCredentials, server);
        setReadOnlyMode(false);
    }

    public CtxwSqeView(VtoObject baseObject,
                       VxxTargetCredentials targetCrednetials,
                       VboDBServer server)
    throws VtoCreationFailureException
    {
        super("oracle.conText.ctxw.ctxws.CtxwsSqeView", baseObject, targetCrednetials, server);
        setReadOnlyMode(false);
    }

    public CtxwSqeView(String definingSchema, VdbIDLSession target,
                       int targetType, VboDBServer modelServer)
        throws VtoCreationFailureException
    {
        super("oracle.conText.ctxw.ctxws.CtxwsSqeView", definingSchema, target, targetType,
              modelServer);

        // Only this constructor checks permissions. canChangeObject returns false when the
        // argument has no '.', so a bare schema name gives read-only mode unless the object was
        // created otherwise.
        if (!CtxwSession.canChangeObject(target, definingSchema))
          setReadOnlyMode(true);
        else
          setReadOnlyMode(false);
    }

    public CtxwSqeView(VdbIDLSession target, VboDBServer modelServer)
        throws VtoCreationFailureException
    {
        super("oracle.conText.ctxw.ctxws.CtxwsSqeView", target, modelServer);
        setReadOnlyMode(false);
    }

    public CtxwSqeView(VtoObject baseObject,
                       VdbIDLSession target,
                       VboDBServer modelServer)
        throws VtoCreationFailureException
    {
        super("oracle.conText.ctxw.ctxws.CtxwsSqeView", baseObject,
        target, modelServer);
        setReadOnlyMode(false);
    }

    public CtxwSqeView(VboDBServer modelServer)
        throws VtoCreationFailureException
    {
        super(modelServer);
        setReadOnlyMode(false);
    }

    public String getPropertySheetClassName() {
        return super.getPropertySheetClassName();
    }

    /**
     * getType()
     * This method returns the object type of the underlying object.
     * It is irrelevant whether the object is new or old.
     */
    public String getType()
    {
        // Index 5 is resolved by CtxwTypeConstants. The same name is returned for new and existing
        // objects.
        return CtxwTypeConstants.typeIndexToName(5);
    }

    /**
     * getNumBasicPages()
     * This method returns the number of pages that should appear in the
     * basic tab section of the property sheet.  If this object does not
     * have any basic tabs, this method should return 0.
     */
    public int getNumBasicPages()
    {
        // getPageAt builds a page only for index 0, so these counts must stay in step with it.
        return 1;
    }

    /**
     * getNumAdvancedPages()
     * This method returns the number of pages that should appear in the
     * advanced tab section of the property sheet.  If this object does not
     * have any advanced tabs, this method should return 0.
     */
    public int getNumAdvancedPages()
    {
        return  1;
    }

    /**
     * Returns the displayname for a saved query
     */
    public String getDisplayName()
    {
        return m_msgBundle.getMessage("4500", false);
    }

    /**
     * arePagesResizable()
     * This method is called to determine if this object's property sheet
     * should permit resizing.  If the property sheet should be resizable
     * then this method should return true, otherwise it should return
     * false.
     */
    public boolean arePagesResizable()
    {
        return true;
    }

    /**
     * getPreferredPageSize()
     * If the pages for this object are resizable, this method will be
     * called to determine the requested page size.
     */
    public Dimension  getPreferredPageSize()
    {
        // Preferred size in pixels, width 380 and height 450. It is used only when
        // arePagesResizable returns true.
        return new Dimension(380, 450);
    }

    /**
     * getMinimumPageSize()
     * The minimum size of the pages.
     */
    public Dimension  getMinimumPageSize()
    {
        return  new Dimension(300, 300);
    }

    /**
     * getPageAt()
     * This method returns a VtoPropertyPage instance, similar to that
     * in VtoPropertySheet.
     */
    public VtoPropertyPage getPageAt(int index)
    {
        // The backend is narrowed, and a new page is built, on every call.
        CtxwsSqeView       backendObj = CtxwsSqeViewHelper.narrow(getBackendObj());
        VtoPropertyPage   thePage;

        switch (index)
        {
            case 0:
                thePage = new CtxwSqeViewGenPage(backendObj);
                break;

            default:
                // Any index other than 0 has no page and yields null.
                thePage = null;
        }

        return  thePage;
    }

    /**
     * Returns the help book and the help topic for this object.
     */
    public String[] getHelpBookNTopic()
    {
        // Element 0 is the help book and element 1 is the topic.
        String[] result = new String[2];

        result[0] = "ctxw";
        result[1] = "ctxwSqe";

        return  result;
    }

    public void updateDataSource(boolean okVal)
        throws VboValidateException, VboInsufficientInitException,
               VboDataSourceUpdateException
    {
        VtoPropertySheet vtps = getPS();

        // show the wait cursor on the component hosting the property sheet
        // while the data source is updated
        Component awtComp = null;
        // In dialog mode 2 the cursor goes on the selected tab's content. Otherwise it goes on the
        // nearest enclosing BufferedDialog, falling back to the parent frame.
        if ( vtps.getDialogMode() != 2 ) {
          awtComp = vtps.getDisplay();
  
          while ( awtComp != null && !(awtComp instanceof BufferedDialog) )
              awtComp = awtComp.getParent();
  
          if ( awtComp == null )
              awtComp = vtps.getParentFrame();
        }
        else {
          // This mode requires the sheet to be a PropertySheet, or the cast throws.
          awtComp = ((PropertySheet)vtps).getTabPanel().getSelectedPage().getContent(); 
        }

        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, awtComp);
        // The finally block restores the default cursor even when the update throws.
        try
        {
          super.updateDataSource(okVal);
        }
        finally
        {
          VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, awtComp);
        }

    }

    private static MessageBundle m_msgBundle;

    /**
     * Initialized at class load, so getDisplayName can use the bundle from any instance.
     */
    static
    {
        m_msgBundle = new MessageBundle("Ctxw");
        m_msgBundle.setPackage("oracle.conText.ctxw.resources");
    }
}
