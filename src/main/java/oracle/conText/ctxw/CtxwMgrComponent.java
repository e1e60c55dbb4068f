/*
 * Builds the text-index manager console component: it creates the View, Object, Server and
 * Thesaurus menus and the toolbar, puts one of two tree roots (by object or by schema) in the
 * tree, and sends menu commands to dialogs, alerts and property-sheet views. Most commands act on
 * the first entry of the selection manager's selection and use that entry's target session, type
 * and ID. A multi-column widget, built on request through ShowCtxwMCWRunnable, is held in a field
 * and refreshed whenever an object is created, modified or removed. Flags remember whether the
 * start-server and thesaurus commands are enabled, even before generateMenus has created their
 * menu items. populateTree must build both roots before displayTree can swap between them.
 */
package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.event.FocusEvent;

import oracle.ewt.alert.Alert;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.BufferedApplet;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxn.VxxnImage;

//CtxwMgrComponent - managers applet class for ConText Option Manager
public class CtxwMgrComponent extends VTADbComponent
	implements CommandListener
{
    /**
     * Filled by the static block at the end of the class, which runs when the class loads and so
     * before any constructor or init reads it; every user-visible string here is looked up in it
     * by key.
     */
    private static MessageBundle m_ctxMsgBundle;
    private VxxnImage m_imgBundle;

    /**
     * True when the tree shows the schema root. populateTree reads it to pick the first root, and
     * displayTree compares against it so that choosing the current view again does nothing.
     */
    private boolean m_bySchema;

    private MenuCommandItem m_startserverci;
    /**
     * Holds the wanted enabled state of the start-server command even while m_startserverci is
     * still null, before generateMenus has run.
     */
    private boolean m_enablessci;

    private MenuCommandItem	m_thesImportExport;
    /**
     * Same role as m_enablessci, but for both thesaurus menu items at once.
     */
    private boolean	m_enableThes;

    private MenuCommandItem m_thesExtendKB;

    /**
     * Both roots are built in populateTree and kept, so displayTree switches views by swapping
     * roots rather than building them again.
     */
    private TreeRootNode m_rootNodeSchema;
    private TreeRootNode m_rootNodeObject;

    protected CtxwDBObjectCommandHandler m_objectCommandHandler;

    /**
     * Created on first use by getMenuFactory; after that the same instance serves tree popups, the
     * multi-column widget and toolbar updates.
     */
    private CtxwMenuFactory m_menuSource;

    // Help menu commands
    public static final int MENU_USING_HELP			= 103;
    public static final int MENU_SEARCH_HELP		= 102;
    public static final int MENU_HELP_CONTENTS		= 101;
    public static final int MENU_ABOUT				= 104;

    // Object menu commands
    public static final int MENU_BY_SCHEMA	= 7001;
    public static final int MENU_BY_OBJECTS	= 7000;
    public static final int MENU_DETAILS	= 7002;
    public static final int MENU_RESUME	= 7003;
    public static final int MENU_SYNCHRONIZE	= 7004;
    public static final int MENU_OPTIMIZE	= 7005;
    public static final int MENU_SHOW_DEPEND	= 7006;
    public static final int MENU_ADVANCED	= 10504;
    public static final int MENU_SHOW_DEPS	= 10505;

    /**
     * The switch in commandIssued has no case for these three ids, so any action for them comes
     * from super.commandIssued, which runs first.
     */
    public static final int MENU_REMOVE 				=901;  // All object types
    public static final int MENU_CREATE_LIKE 	=903;
    public static final int MENU_EDIT 			=904;

    public static final int MENU_CREATE	   	= 7500;

    // Menu commands from the ViewAndModify API
    public static final int MENU_DISCONNECT     =11011;
    /**
     * Like the ids above, the connect and database commands are only placed in the File menu by
     * generateMenus and have no case in this class's switch.
     */
    public static final int MENU_CONNECT        =11010;
    public static final int MENU_CHANGE_DB      =11012;
    public static final int MENU_ENABLE_ROLES   =10506;

    // Other menu commands
    public static final int MENU_SERVER_START         = 670010;
    public static final int MENU_SERVER_STOP          = 670011;
    public static final int MENU_SERVER_STATUS        = 670012;
    public static final int MENU_CREATE_PHRASE        = 670013;
    public static final int MENU_THES_IMPORT_EXPORT   = 670014;
    public static final int MENU_THES_EXTEND_KB       = 670015;

    // Cursor types
    public static final int CURSOR_WAIT = Cursor.WAIT_CURSOR;
    public static final int CURSOR_DEFAULT = Cursor.DEFAULT_CURSOR;

    /**
     * Null until ShowCtxwMCWRunnable first runs and replaced each time it runs again, which is why
     * refreshMCW and cleanUpMCW check for null.
     */
    private CtxwMultiColumnWidget m_MCW;

    // constructor
    public CtxwMgrComponent(WebApplication webapplication)
    {
	super(webapplication);
	// Both command groups start enabled and the tree starts in object view; generateMenus later
	// resets the two flags from the kind of login.
	m_enablessci = true;
	m_enableThes = true;
	m_bySchema = false;
	m_imgBundle = new VxxnImage(this, "Ctxw");

	//jdbc drivers are needed for reading in information
	//concerning the current indexing progress for a csx_index
	m_imgBundle.setPackage("oracle.conText.ctxw.resources");
	// Loading the driver class by name runs its static initializer, the usual way a JDBC driver
	// registers itself; if the class is absent, construction goes on without it.
	try
	{
	    Class.forName("oracle.pol.poljdbc.POLJDBCDriver");
	}
	catch(ClassNotFoundException exc)
	{
	    // the driver is optional; continue without it
	}
    }

    protected String getApplicationString()
    {
	return "ConTextManager";
    }

    //Each Manager perhaps should have its own Object Command Handler
    //(e.g., createForm, various types of HCPs, propertySheets, etc)
    //and therefore it should override the following (assuming, VtoDBObjectCommandHandler)
    protected void setObjectCommandHandler()
    {
    	// This component is passed in two of the listener slots, and the handler is then given the
    	// shared command adapter, so its commands travel the same path as menu commands.
    	m_objectCommandHandler = new CtxwDBObjectCommandHandler((BufferedFrame)myContainer.getFrame(),
			    	       this, getSelectionManager(), getDbSessionManager(), this, getObjectServer());
	((VtoDBObjectCommandHandler)m_objectCommandHandler).setAdapter(getCommandAdapter());
    }

    /**
     * Returns null until setObjectCommandHandler has been called.
     */
    protected VtoDBObjectCommandHandler getObjectCommandHandler()
    {
    	return m_objectCommandHandler;
    }

    public void init()
    {
	// The superclass init must run first, because the session manager, tree and container used
	// below are available only after it.
	super.init();

	getDbSessionManager().addVtaDbSessionListener(new CtxwSession());
	try
	{
	    // The help classes are loaded by name. If they are missing, the error is printed and init
	    // goes on, and the "ctxw" help book is still selected below.
	    Class ctxwClass = Class.forName("oracle.conText.ctxw.help.CtxwDoc");
	    myContainer.addHelpBook(ctxwClass, "help{0}", "ctxw", m_ctxMsgBundle.getMessage("1001", false));
	}
	catch(ClassNotFoundException e )
	{
	    System.err.println(e);
	}
	((BufferedApplet)myContainer).setHelpBook("ctxw");
	((BufferedApplet)myContainer).setHelpTopic("ctxwIntroduction");

	// Passes false from getCheckSysPrivs, so the tree's session manager skips system privilege
	// checks.
	getTree().getDbSessionManager().setCheckSysPrivs(getCheckSysPrivs());

	// After an alternate login the first child of the tree root is expanded at once; this needs
	// the root to have at least one child.
	if(((Client)m_client).wasAlternateLogin())
	{
	    DTreeItem databaseRoot = (DTreeItem)((DTree)getTree()).getRoot();
	    DTreeItem rhs = databaseRoot.getItem(0);
	    if(!rhs.isExpanded()){
		rhs.setExpanded(true);
	    }
	}
    }

    public void showMCW(EMMCWProperty propertyInfo)
    {
	// The widget is not built here; the work is handed to rescheduleRHSTask as a Runnable.
	rescheduleRHSTask(new ShowCtxwMCWRunnable(propertyInfo));
    }

    /**
     * Builds and shows a fresh multi-column widget for one property description; it runs whenever
     * showMCW schedules it.
     */
    private class ShowCtxwMCWRunnable
	implements Runnable
    {
	private EMMCWProperty _property;
	public ShowCtxwMCWRunnable(EMMCWProperty property)
	{
	    _property = property;
	}

	public void run()
	{
	    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), CtxwMgrComponent.this);

	    //build a new multi-column widget
	    cleanUpMCW();
	    // cleanUpMCW has just been called on the old widget, if any, before this line replaces the
	    // field.
	    m_MCW = new CtxwMultiColumnWidget(_property, CtxwMgrComponent.this);
	    // Listening on both the widget and its grid lets focusGained make the widget the current
	    // selection component, whichever of the two receives focus.
	    m_MCW.addFocusListener(CtxwMgrComponent.this);
	    m_MCW.getGrid().addFocusListener(CtxwMgrComponent.this);

	    // Sharing the component's menu factory and command adapter gives the widget's popups and
	    // commands the same handling as the tree's.
	    m_MCW.setMenuFactory(getMenuFactory());
	    m_MCW.setCommandAdapter(getCommandAdapter());

	    //add this component as the row select listener for the multi-column widget
	    ((SpreadTable)m_MCW.getTable()).addRowSelectListener(CtxwMgrComponent.this);

	    getDetailPanelToo().showMCW(m_MCW);

	    // restore cursor
	    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), CtxwMgrComponent.this);
	}
    }

    protected VTADetailPanel getDetailPanelToo()
    {
	// Calls the superclass method directly, bypassing any override of getDetailPanel;
	// ShowCtxwMCWRunnable reaches the detail panel through this method.
	return super.getDetailPanel();
    }

    //system privileges are not checked
    protected boolean getCheckSysPrivs()
    {
	// Read once in init and passed to the tree's session manager.
	return false;
    }

    protected void refreshMCW()
    {
        if (m_MCW != null)
            m_MCW.refreshData();
    }

    protected void cleanUpMCW()
    {
        if (m_MCW != null)
            m_MCW.doCleanup();
    }

    public void commandIssued(CommandEvent ce)
    {
	// The wait cursor is set on the tree for the whole dispatch and reset to the default at the
	// end of the method.
	VtxWindowsUtil.setCursor(CURSOR_WAIT, getTree());

	// The superclass sees every command before the switch below, so for an id that both handle,
	// the superclass effect happens first. Ids not listed fall to default and get no extra action
	// here.
	super.commandIssued(ce); //VTADbComponent will handle some object menu/button commands

	switch (ce.getCommandId())
	{

	    //help menu commands
	case MENU_HELP_CONTENTS:
	    myContainer.showHelpContents();
	    break;

	case MENU_SEARCH_HELP:
	    myContainer.showHelpSearch();
	    break;

	case MENU_USING_HELP:
	    // vta topic for overview
	    myContainer.showHelpTopic("vtc", "vtcconsolebasecomponent_use_help");
	    break;

	case MENU_ABOUT:
	{
	    BufferedFrame frame = (BufferedFrame)myContainer.getFrame();
	    Dialog dlg = new CtxwAboutDialog(frame);
	    dlg.setVisible(true);
	    break;
	}
	    //object menu commands
	case MENU_BY_OBJECTS:
	    // Both view commands go through displayTree, which does nothing if the chosen view is
	    // already shown.
	    displayTree(false);
	    break;

	case MENU_BY_SCHEMA:
	    displayTree(true);
	    break;

	case MENU_DETAILS:
	    doDetails();
	    break;

	case MENU_CREATE:
	    // If the dictionary query shows the index view is missing, interMediaInstalled has already
	    // shown an alert and the dialog is skipped.
	    if(interMediaInstalled(null))
		doCreate();
	    break;

	    // ~~~~~~~~~~~~~~~~~~~~~ Begin Policy Commands ~~~~~~~~~~~~~~~~~~~~
	case MENU_OPTIMIZE:
	    // The three policy commands share doPolicyView, and the command id itself selects the
	    // view; for example, Optimize passes 7005.
	    doPolicyView(ce.getCommandId());
	    break;

	case MENU_SYNCHRONIZE:
	    doPolicyView(ce.getCommandId());
	    break;

	case MENU_RESUME:
	    doPolicyView(ce.getCommandId());
	    break;

	case MENU_SHOW_DEPEND:
	    showDependencies();
	    break;
	    // ~~~~~~~~~~~~~~~~~~~~~ End Policy Commands ~~~~~~~~~~~~~~~~~~~~~~

	case MENU_ADVANCED:
	    // Only rebuilds the toolbar state, which reads the advanced mode again from
	    // VtoObject.getInitAdvMode.
	    updateToolbarOnSelectionChanged();
	    break;

	case MENU_SERVER_START:
	    if(interMediaInstalled(null))
	    {
		// Start-server, import/export and extend-KB dialogs are opened only after the same
		// installation check as Create.
		Dialog dlg = new CtxwStartServerDialog((BufferedFrame)myContainer.getFrame(),
		    this.m_client,
		    this);
		dlg.setVisible(true);
	    }
	    break;

	case MENU_CREATE_PHRASE:
	    doCreatePhrase();
	    break;

	case MENU_THES_IMPORT_EXPORT:
	    if(interMediaInstalled(null))
	    {
		Dialog dlg = new CtxwThesImportExportDialog((BufferedFrame)myContainer.getFrame(),
		    this.m_client,
		    this, true);
		dlg.setVisible(true);
	    }
	    break;

	case MENU_THES_EXTEND_KB:
	    if(interMediaInstalled(null))
	    {
		// Same dialog class as import/export; the last argument is false here and true there, and
		// it chooses the mode.
		Dialog dlg = new CtxwThesImportExportDialog((BufferedFrame)myContainer.getFrame(),
		    this.m_client,
		    this, false);
		dlg.setVisible(true);
	    }
	    break;

	default:
	    break;
	}
	VtxWindowsUtil.setCursor(CURSOR_DEFAULT, getTree());
    }
    // check if InterMedia is installed by issuing a query and checking for
    // the 942 exception ORA-00942    table or view does not exist
    // return false, ctx_user_indexes wasn't found, so Intermedia isn't installed.
    // return true in every other case
    protected boolean interMediaInstalled(DTreeItem item)
    {
	// Finds a session, runs a probe query on it, and returns false only when the query fails with
	// ORA-00942.
	EMSelection [] sels = null;
	VdbIDLSession session=null;
	String title= m_ctxMsgBundle.getMessage("4322", false);

	if(item==null)
	{
	    // With no tree item given, the session comes from the first selection. If that selection
	    // has no session, the focused tree item is used instead, and it must then be a
	    // VtaEmTreeSQLNode.
	    sels = getSelectionManager().getAllSelections();
	    if (sels.length > 0)
	    {
		session = sels[0].getTargetSession();
		if(session==null)
		{
		    DTreeItem dbNode = (DTreeItem)((DTree)getTree()).getFocusedItem();
		    session = getTree().getTargetSession(((VtaEmTreeSQLNode)dbNode).getTargetName());
		}
	    }
	}
	else
	    session = getTree().getTargetSession(((VtaEmTreeSQLNode)item).getTargetName());

	// item != null is tested first, so sels, still null when an item was passed in, is never read.
	// With no item and no selection, the method skips the probe and returns true.
	if(((item!=null)||(sels.length>0)) && session!=null)
	{
	    // Issue the query and see what happens....
	    String command = "SELECT idx_name from ctx_user_indexes";
	    try
	    {
		// The result set is thrown away; only whether the query throws matters.
		new VdbStringResultSet(session.executeQuery(command));

		return true;
	    }
	    catch (VdbLostConnectionException e)
	    {
		// A lost connection counts as installed, so the command goes on and the connection problem
		// shows up elsewhere.
		return true;
	    }
	    catch( VdbSQLException e )
	    {
		String errMsg = e.reason;
		// Any other SQL error leaves the catch without returning and reaches the final return
		// true, so only a missing table or view blocks the command.
		if (errMsg.indexOf("ORA-00942") != -1)
		{
		    showAlert(m_ctxMsgBundle.getMessage("3004", false), title, 0, 4);
		    return false;
		}
	    }
	}

	return true;
    }

    protected void doCreate()
    {
	EMSelection[] sels = getSelectionManager().getAllSelections();
	//if multiselect gave a few selections, for CTXAPP, it will get the
	//session from the first one
	if (sels.length > 0)
	{
	    String title =m_ctxMsgBundle.getMessage("5000", false);
	    // With several objects selected, the create dialog uses only the first selection's
	    // session.
	    VdbIDLSession session = sels[0].getTargetSession();
	    Dialog dlg = new CtxwCreateObjListDialog((BufferedFrame)myContainer.getFrame(), getObjectServer(), this, this, session,title);
	    dlg.show();
	}
    }

    protected void doDetails()
    {
	EMSelection[] sels = getSelectionManager().getAllSelections();
	if (sels != null && sels.length > 0)
	{
	    String msg = m_ctxMsgBundle.getMessage("4620", false);
	    // The first selection's ID is the alert text and the bundled "4620" string is its title.
	    showAlert(sels[0].getID(), msg, 2, 1);
	}
    }

    public void enableStartServerCommand()
    {
	// The item is null before generateMenus runs; the flag below keeps the state either way.
	if (m_startserverci != null)
	    m_startserverci.setEnabled(true);
	m_enablessci = true;
    }

    public void disableStartServerCommand()
    {
	if (m_startserverci != null)
	    m_startserverci.setEnabled(false);
	m_enablessci = false;
    }

    public boolean isEnabledStartServerCommand()
    {
	return m_enablessci;
    }

    public void enableThesCommand()
    {
	// Both thesaurus items are checked separately for null, because either may not exist yet.
	if (m_thesImportExport != null)
	    m_thesImportExport.setEnabled(true);
	if (m_thesExtendKB != null)
	    m_thesExtendKB.setEnabled(true);
	m_enableThes = true;
    }

    public void disableThesCommand()
    {
	if (m_thesImportExport != null)
	    m_thesImportExport.setEnabled(false);
	if (m_thesExtendKB != null)
	    m_thesExtendKB.setEnabled(false);
	m_enableThes = false;
    }

    public boolean isEnabledThesCommand()
    {
	return m_enableThes;
    }

    protected void showDependencies()
    {
	EMSelection[] sels = getSelectionManager().getAllSelections();
	if (sels == null || sels.length == 0)
	    return;

	int type = sels[0].getVxxType();
	VdbIDLSession session = sels[0].getTargetSession();
	String id = sels[0].getID();
	// Returns without a message when the type is -1, there is no session, or the ID is null or
	// empty.
	if (type == -1 ||
	    session == null ||
	    id == null || id.equals(""))
	    return;

	try
	{
	    CtxwDependency newDepD = new CtxwDependency(type,
		id,
		session,
		getObjectServer());
	    // The dependency view is shown by the property-sheet manager. If it can't be created, the
	    // exception text appears in an alert with no title.
	    getVtoPSManager().show(newDepD);
	}
	catch (VtoCreationFailureException e)
	{
	    showAlert(e.getMessage(), 1, 1);
	}
    }

    protected void doPolicyView(int view)
    {
	EMSelection[] sels = getSelectionManager().getAllSelections();
	if (sels == null || sels.length == 0)
	    return;

	int type = sels[0].getVxxType();
	VdbIDLSession session = sels[0].getTargetSession();
	String id = sels[0].getID();
	if (type == -1 ||
	    session == null ||
	    id == null || id.equals(""))
	    return;

	try
	{
	    // view is the command id from commandIssued, so one class serves resume, synchronize and
	    // optimize.
	    CtxwPolicyView newPolicyView = new CtxwPolicyView(id, session, type, view, getObjectServer());
	    getVtoPSManager().show(newPolicyView);
	}
	catch (VtoCreationFailureException e)
	{
	    showAlert(e.getMessage(), 1, 1);
	    return;
	}
    }

    protected void doCreatePhrase()
    {
	EMSelection[] sels = getSelectionManager().getAllSelections();
	if (sels == null || sels.length == 0)
	    return;

	// Only user type 2 may create phrases. getUserType reads the first selection, which is known
	// to exist at this point.
	if (getUserType() != 2)
	{
	    showAlert(m_ctxMsgBundle.getMessage("6234", false), m_ctxMsgBundle.getMessage("1001", false), 0, 1);
	    return;
	}

	int type = sels[0].getVxxType();
	VdbIDLSession session = sels[0].getTargetSession();
	String id = sels[0].getID();
	if (type == -1 ||
	    session == null ||
	    id == null || id.equals(""))
	    return;

	DTree tree = (DTree)getTree();
	// The focused tree item must be a TreeItem whose proxy is a CtxwOneThesProxy, or the casts
	// here throw.
	DTreeItem item = (DTreeItem)tree.getFocusedItem();
	TreeItem ti = (TreeItem)item;
	CtxwOneThesProxy proxy = (CtxwOneThesProxy) ti.getProxy();
	CtxwThesView view = proxy.getThesObject();

	CtxwThesViewHierPage hierpage = null;

	int pages = 0;
	PropertySheet ps = null;

	//proceed only when the PS is in a visible state
	ps = (PropertySheet)view.getPropertySheet();
	// Acts only while the thesaurus property sheet is open and visible; otherwise it returns
	// without a message.
	if (ps == null || !ps.isVisible())
	    return;

	pages = ps.getTabPanel().getPageCount();
	if (pages == 0)
	    return;

	// The first tab page is taken to be the hierarchy page, and creating the phrase is left to it.
	hierpage = (CtxwThesViewHierPage)ps.getTabPanel().getPage(0).getContent();
	if (hierpage == null)
	    return;

	hierpage.doCreatePhrase();
    }

    protected LWMenu[] generateMenus()
    {
	// Indexes 0 to 3 hold the View, Object, Server and Thesaurus menus, in that order.
	LWMenu[] menu = new LWMenu[4]; // View, Object, Server & Thesaurus menus

	//    View As...
	menu[0] = new LWMenu(m_ctxMsgBundle.getMessage("6017", false), new LWPopupMenu());
	MenuCommandItem item = new MenuCommandItem(MENU_BY_OBJECTS,
	    m_ctxMsgBundle.getMessage("2000", false));
	menu[0].getSubMenu().add(item);
	item = new MenuCommandItem(MENU_BY_SCHEMA,
	    m_ctxMsgBundle.getMessage("2001", false));
	menu[0].getSubMenu().add(item);
	menu[0].getSubMenu().add(new LWMenuSeparator());
	item = new MenuCommandItem(MENU_DETAILS,m_ctxMsgBundle.getMessage("4620", false));
	menu[0].getSubMenu().add(item);


	//Objects specific menu group 2
	//Create
	menu[1] = new LWMenu(m_ctxMsgBundle.getMessage("6019", false), new LWPopupMenu());

	item = new MenuCommandItem(MENU_CREATE, m_ctxMsgBundle.getMessage("6005", false));
	menu[1].getSubMenu().add(item);

	item = new MenuCommandItem(MENU_CREATE_LIKE, m_ctxMsgBundle.getMessage("6006", false));
	menu[1].getSubMenu().add(item);


	//Objects sub-menu items  delete
	item = new MenuCommandItem(MENU_REMOVE, m_ctxMsgBundle.getMessage("6007", false));
	menu[1].getSubMenu().add(item);
	menu[1].getSubMenu().add(new LWMenuSeparator());

	//Miscelaneous
	item = new MenuCommandItem(MENU_RESUME, m_ctxMsgBundle.getMessage("2004", false));
	menu[1].getSubMenu().add(item);

	item = new MenuCommandItem(MENU_SYNCHRONIZE, m_ctxMsgBundle.getMessage("2005", false));
	menu[1].getSubMenu().add(item);

	item = new MenuCommandItem(MENU_OPTIMIZE, m_ctxMsgBundle.getMessage("2006", false));
	menu[1].getSubMenu().add(item);
	menu[1].getSubMenu().add(new LWMenuSeparator());


	//Depedencies menu
	item = new MenuCommandItem(MENU_SHOW_DEPEND,
	    m_ctxMsgBundle.getMessage("6009", false));
	menu[1].getSubMenu().add(item);
	menu[1].getSubMenu().add(new LWMenuSeparator());

	//Create phrase
	item = new MenuCommandItem(MENU_CREATE_PHRASE, m_ctxMsgBundle.getMessage("6030", false));
	menu[1].getSubMenu().add(item);

	//menu[2] = Server menu
	menu[2] = new LWMenu(m_ctxMsgBundle.getMessage("4300", false), new LWPopupMenu());
	m_startserverci = new MenuCommandItem(MENU_SERVER_START, m_ctxMsgBundle.getMessage("4319", false));
	menu[2].getSubMenu().add(m_startserverci);
	// Only the flag is set here; the item keeps its own enabled state until
	// enableStartServerCommand or disableStartServerCommand is called.
	if(((Client)m_client).wasAlternateLogin())
	    m_enablessci = false;
	else
	    m_enablessci = true;

	//Thesaurus menu
	menu[3] = new LWMenu(m_ctxMsgBundle.getMessage("4200", false), new LWPopupMenu());
	m_thesImportExport = new MenuCommandItem(MENU_THES_IMPORT_EXPORT, m_ctxMsgBundle.getMessage("6237", false));
	menu[3].getSubMenu().add(m_thesImportExport);

	m_thesExtendKB = new MenuCommandItem(MENU_THES_EXTEND_KB, m_ctxMsgBundle.getMessage("6240", false));
	menu[3].getSubMenu().add(m_thesExtendKB);
	if(((Client)m_client).wasAlternateLogin())
	    m_enableThes = false;
	else
	    m_enableThes = true;

	LWMenu newFileMenu = getContainer().getFileMenu();
	// Every File item is inserted at index 0, so the last one added ends up on top. With a normal
	// login the order is Connect, Disconnect, Enable roles, separator, then the original items;
	// after an alternate login it is Change database, Enable roles, separator.
	newFileMenu.getSubMenu().add(new LWMenuSeparator(), 0);

	newFileMenu.getSubMenu().add(new MenuCommandItem(MENU_ENABLE_ROLES,
	    m_ctxMsgBundle.getMessage("6020", false)),0);
	if(!((Client)m_client).wasAlternateLogin())
	{
	    newFileMenu.getSubMenu().add(new MenuCommandItem(MENU_DISCONNECT,
		m_ctxMsgBundle.getMessage("6021", false)),0);
	    newFileMenu.getSubMenu().add(new MenuCommandItem(MENU_CONNECT,
		m_ctxMsgBundle.getMessage("6022", false)),0);
	}
	else
	{
	    newFileMenu.getSubMenu().add(new MenuCommandItem(MENU_CHANGE_DB,
		m_ctxMsgBundle.getMessage("6023", false)),0);
	}


	LWMenu newHelpMenu = getContainer().getHelpMenu();
	item = new MenuCommandItem(MENU_ABOUT,
	    m_ctxMsgBundle.getMessage("2002", false));
	// Inserting at 0 again puts the help submenu in the order Contents, Search, Using help, About,
	// ahead of the existing items.
	newHelpMenu.getSubMenu().add(item,0);
	newHelpMenu.add(new LWMenuSeparator(), 0);
	item = new MenuCommandItem(MENU_USING_HELP,
	    m_ctxMsgBundle.getMessage("6025", false));
	newHelpMenu.getSubMenu().add(item,0);
	item = new MenuCommandItem(MENU_SEARCH_HELP,
	    m_ctxMsgBundle.getMessage("6026", false));
	newHelpMenu.getSubMenu().add(item,0);
	item = new MenuCommandItem(MENU_HELP_CONTENTS,
	    m_ctxMsgBundle.getMessage("6024", false));
	newHelpMenu.getSubMenu().add(item,0);

	// The checkStandardMenus method of the command adapter should be
	// be invoked after making any modifications to standard menu items
	((CommandAdapter)getCommandAdapter()).checkStandardMenus();

	return menu;
    }

    //Toolbar generator
    protected ToolBar generateToolBar()
    {
	// The Create button uses MENU_CREATE, so it goes through the same installation check in
	// commandIssued as the menu item.
	ToolBar toolbar = new ToolBar();
	toolbar.addItem(createConnectButton());
	toolbar.addItem(createCreateButton(MENU_CREATE));
	toolbar.addItem(createCreateLikeButton());
	toolbar.addItem(createRemoveButton());
        ToolBarSeparator tbs = new ToolBarSeparator();
        toolbar.addItem(tbs);
	toolbar.addItem(createHelpButton());
	return toolbar;
    }

    public VtaMenuFactory getMenuFactory()
    {
	// Built lazily because it needs this component, and it is then shared.
	if (m_menuSource == null)
	    m_menuSource = new CtxwMenuFactory(this);
	return m_menuSource;
    }

    public void populateTree(VtaEmTree vtatree)
    {
	// The shared tree-node container is set before any node is built.
	VTATreeNodeBase.setContainer(getContainer());

	//fetch the root node from the data source
	CtxwDbObjectSource dbObjectSource = new CtxwDbObjectSource(vtatree, m_client);

	// Both roots get an empty label and the same container type; only the data source differs.
	m_rootNodeObject = new TreeRootNode("",
	    null,
	    (TreeDataSource)dbObjectSource,
	    null,
	    "oracle_sysman_database_container");

	CtxwDbSchemaSource dbSchemaSource = new CtxwDbSchemaSource(vtatree, m_client);
	m_rootNodeSchema = new TreeRootNode("",
	    null,
	    (TreeDataSource)dbSchemaSource,
	    null,
	    "oracle_sysman_database_container");

	// Only one root is attached; the other is kept in its field for displayTree.
	if(m_bySchema)
	    vtatree.setRoot(m_rootNodeSchema);
	else
	    vtatree.setRoot(m_rootNodeObject);
    }

    private void displayTree(boolean bySchema)
    {
	if(m_bySchema != bySchema)
	{
	    m_bySchema = bySchema;
	    if(m_bySchema){
		((DTree)getTree()).setRoot(m_rootNodeSchema);
	    }
	    else{
		((DTree)getTree()).setRoot(m_rootNodeObject);
	    }
	}
    }

    //
    //  menu and toolbar updaters
    //
    protected void updatePopupMenu(LWPopupMenu popup_menu)
    {
	if (popup_menu == null)
	    return;
	EMSelection[] sel = getSelectionManager().getAllSelections();
	// With nothing selected the factory gets an empty type, an empty ID and a null session.
	String type_name = "";
	String uid = "";
	VdbIDLSession session = null;
	if (sel != null && sel.length > 0)
	{
	    type_name = CtxwTypeConstants.typeIndexToName(sel[0].getVxxType());
	    uid = sel[0].getID();
	    session = sel[0].getTargetSession();
	    // For a folder node the ID is cleared, so the factory sees a type without a particular
	    // object.
	    if (sel[0].isNodeTypeFolder())
		uid = "";
	}
	getMenuFactory().updateMenu(type_name, uid, session, popup_menu);
    }

    protected void updateToolbarOnSelectionChanged()
    {
	EMSelection[] sel = getSelectionManager().getAllSelections();
	String type_name = "";
	String uid = "";
	VdbIDLSession session = null;
	if (sel != null && sel.length > 0)
	{
	    // Uses the same selection rules as updatePopupMenu, and adds the advanced mode and the
	    // toolbar.
	    type_name = CtxwTypeConstants.typeIndexToName(sel[0].getVxxType());
	    uid = sel[0].getID();
	    session = sel[0].getTargetSession();
	    if (sel[0].isNodeTypeFolder())
		uid = "";
	}
	((CtxwMenuFactory)getMenuFactory()).updateToolbar(type_name, uid, session, VtoObject.getInitAdvMode(),
	    toolBar);
    }

    // Alert wrapper
    protected int showAlert(String a_msg, int a_msgType, int a_buttonSet)
    {
	// Same as the four-argument form with no title.
	return showAlert(a_msg, null, a_msgType, a_buttonSet);
    }

    public int showAlert(String a_msg, String a_title, int a_msgType, int a_buttonSet)
    {
	// 4 is returned when there is no frame, so callers get that value without any alert being
	// shown.
	int option = 4;

	if (myContainer.getFrame() != null)
	{
	    Alert alert;

	    alert = new Alert(myContainer.getFrame(), a_msg, a_msgType, a_buttonSet);
	    if (a_title != null)
		alert.setTitle(a_title);
	    // The alert's result becomes the return value.
	    option = alert.runAlert();
	}

	return option;
    }

    public void objectCreated(VtoAdminObjectEvent se)
    {
        // Create, modify and remove events all only reload the multi-column widget, and nothing
        // happens if none is shown.
        refreshMCW();
    }

    public void objectModified(VtoAdminObjectEvent se)
    {
        refreshMCW();
    }

    public void objectRemoved(VtoAdminObjectEvent se)
    {
        refreshMCW();
    }

    // returns the user type of the first selection's session, or -1 if nothing is selected
    public int getUserType()
    {
	EMSelection [] sels = getSelectionManager().getAllSelections();

	// Only the first selection's session decides the user type.
	if (sels.length > 0)
	    return CtxwSession.lookupUserType(sels[0].getTargetSession());
	return -1;
    }

    public void focusGained(FocusEvent event)
    {
	// Focus on the tree makes the tree the selection source; focus on the widget or its grid makes
	// the widget the source.
	if (event.getComponent() == getTree())
	    getSelectionManager().setCurrentSelectionComponent(getTree());
	else if (event.getComponent() == m_MCW ||
	    event.getComponent() == m_MCW.getGrid())
	    getSelectionManager().setCurrentSelectionComponent(m_MCW);
    }

    static
    {
	// Runs once when the class loads, so the bundle is ready before any instance needs it.
	m_ctxMsgBundle = new MessageBundle("Ctxw");
	m_ctxMsgBundle.setPackage("oracle.conText.ctxw.resources");
    }
}
