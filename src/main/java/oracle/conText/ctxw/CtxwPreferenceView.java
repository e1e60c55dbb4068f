package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Dimension;

import oracle.conText.ctxw.ctxws.CtxwsPreferenceView;
import oracle.conText.ctxw.ctxws.CtxwsPreferenceViewHelper;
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
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** This is the Property View Sheet for Preferences */
public class CtxwPreferenceView extends VtoDBObject
{
   /**
    * Tree node name handed to the general page, which uses it to preselect the preference class
    * when creating.
    */
   private String m_focusedObject = "";
   private static MessageBundle m_msgBundle = null;
	
	/**
	 * One bundle is shared by all views, loaded once with the resources package.
	 */
	static
	{
		m_msgBundle = new MessageBundle("Ctxw");
		m_msgBundle.setPackage("oracle.conText.ctxw.resources");
	}
  
    /** Use this constructor for local objects */

	public CtxwPreferenceView(String objectName,
							 	   VxxTargetCredentials creds,
							 	   int mode,
							 	   VboDBServer pServer)
	throws VtoCreationFailureException
	{
		// Every constructor except the server-only one names the same backend class.
		super("oracle.conText.ctxw.ctxws.CtxwsPreferenceView", objectName, creds, mode, pServer);
		setReadOnlyMode(false);
	}
   
    /**
	 * Use this constructor to create an uninitialized view
	 *
	 */
	public CtxwPreferenceView(VxxTargetCredentials creds, VboDBServer pServer)
		throws VtoCreationFailureException
	{
		super("oracle.conText.ctxw.ctxws.CtxwsPreferenceView", creds, pServer);
		setReadOnlyMode(false);
	}
    
    /** Use this constructor for remote objects */

   public CtxwPreferenceView(VtoObject parentObject,
			 				VxxTargetCredentials creds, 
			 				VboDBServer pServer)
	throws VtoCreationFailureException
	{
		super("oracle.conText.ctxw.ctxws.CtxwsPreferenceView", parentObject, creds, pServer);
		setReadOnlyMode(false);
	} 
      
	/** Use this constructor for station local objects */

  	public CtxwPreferenceView(String objectName,
								 	   VdbIDLSession ses,
								  	   int mode,
								       VboDBServer pServer)
		throws VtoCreationFailureException
	{
		super("oracle.conText.ctxw.ctxws.CtxwsPreferenceView", objectName, ses, mode, pServer);
		// With a named object, the view is read-only when the session's user type is 0 or the
		// session may not change this object. The other session constructors can only check the
		// user type.
		if (CtxwSession.lookupUserType(ses)==0
		|| !CtxwSession.canChangeObject(ses, objectName) )
			setReadOnlyMode(true);
		else 
			setReadOnlyMode(false);
	}
   
	public CtxwPreferenceView(VdbIDLSession ses,
								  	   VboDBServer pServer)
		throws VtoCreationFailureException
	{
		super("oracle.conText.ctxw.ctxws.CtxwsPreferenceView", ses, pServer);
		if(CtxwSession.lookupUserType(ses) == 0 ) 
			setReadOnlyMode(true);
		else
			setReadOnlyMode(false);
	}


  	public CtxwPreferenceView(VtoObject parentObject,
								  	   VdbIDLSession ses,
								       VboDBServer pServer)
		throws VtoCreationFailureException
	{
		super("oracle.conText.ctxw.ctxws.CtxwsPreferenceView", parentObject, ses, pServer);
		if(CtxwSession.lookupUserType(ses) == 0 ) 
			setReadOnlyMode(true);
		else
			setReadOnlyMode(false);
	}
   
	public CtxwPreferenceView(VboDBServer pServer)
	throws VtoCreationFailureException
	{
		super(pServer);		
		setReadOnlyMode(false);
	}

	/**
	 * @return	String	The name of the PropertySheet class for this view.
	 */
	public String getPropertySheetClassName()
	{
		return super.getPropertySheetClassName();
	}
	
	/**
	 * The "Type" name for this object. This name is displayed in the Right side
	 * pane of the Data View when we are in "List" display mode.
	 * OVERRIDE this method in derived classes.
	 * DO NOT make this method static. That would break inheritance.
	 */
	public String getType()
	{
		return CtxwTypeConstants.typeIndexToName(1);
	}
	
	/**
	 * Number of first class pages in the view.
	 * OVERRIDE this method in derived classes.
	 */
	public int getNumBasicPages()
	{
		return 1;
	}
	
	/**
	 * Number of second class, optional pages in the view.
	 * OVERRIDE this method in derived classes.
	 */
	public int getNumAdvancedPages()
	{
		return 2;
	}
	

	/**
	 * Returns the simple Display Name for the Object ( No type qualification, etc)
	 * OVERRIDE this method in derived classes.
	 */
	public String getDisplayName()
	{
		return m_msgBundle.getMessage("4100", false);
	}

	/** Rubberbanded propertysheet */
	public boolean arePagesResizable()
	{
		return true;
	}
	
	/** ApplicationFrame default size */
	public Dimension getPreferredPageSize() 
	{ 
		// The preferred size is 380x450. Keep it at least the 300x300 minimum below.
		return new Dimension(380,450);
	}
	
	/** minimum size of the dialog when rubberbanded */
	public Dimension getMinimumPageSize() 
	{ 
		return new Dimension(300,300);
	}

	
	/**
	 * Gets ith Page for the PropertySheet.
	 * OVERRIDE this method in derived classes.
	 */
	public VtoPropertyPage getPageAt(int i)
	{
	  
		VxxtTRACE.out("Entering CtxwPreferenceView.getPageAt(i="+i+")", 5);
		// Both pages get the same narrowed backend object, so edits from either page land on one
		// object.
		CtxwsPreferenceView obj = CtxwsPreferenceViewHelper.narrow(getBackendObj());
		switch (i)
		{
			// The page is built fresh on each call with the current focused object, so
			// setFocusedObject must be called before the pages are requested.
			case 0: return new CtxwPreferenceViewGenPage(obj, m_focusedObject);
			case 1: return new CtxwPreferenceViewOptionsPage(obj);
			
			// Any index other than 0 or 1 yields null.
			default: return null;
		}
	}
	
	/**
	 * returns the HelpBook name "+" HelpTopic.
	 */
	public String[] getHelpBookNTopic()
	{
		String strHTandHP[] = new String[2];
		strHTandHP[0] = "ctxw";
		strHTandHP[1] = "ctxwPreference";
		return strHTandHP;
	}

	
    public void updateDataSource(boolean validate)
		throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
    {
		VtoPropertySheet ps = getPS();
		Component parentDialog;
		// The wait cursor goes on a different component per mode. In any dialog mode other than 2
		// it goes on the nearest enclosing BufferedDialog of the sheet's display, or on the parent
		// frame if there is none. In mode 2 it goes on the selected tab page's content, and the
		// cast requires the sheet to be a PropertySheet.
		if(ps.getDialogMode() != 2)
		{
			parentDialog = ps.getDisplay();
			if (parentDialog != null)
				while (parentDialog!=null && !(parentDialog instanceof BufferedDialog))
					parentDialog = parentDialog.getParent();
			if (parentDialog==null)
				parentDialog = ps.getParentFrame();	
        }
		else
		{
			parentDialog = ((PropertySheet)ps).getTabPanel().getSelectedPage().getContent();
		}
		// show the wait cursor while the update runs
		VtxWindowsUtil.setCursor(3, parentDialog);
		try 
		{
			super.updateDataSource(validate);
		} 
		finally 
		{
			VtxWindowsUtil.setCursor(0, parentDialog);
		}
    }
    
    public void setFocusedObject(String focusedObject)
    {
        m_focusedObject = focusedObject;
    }
}
