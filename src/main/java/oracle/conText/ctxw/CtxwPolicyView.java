/*
 * Client-side property-sheet object for a policy. It is backed by the server class named in the
 * super calls and reached through CtxwsPolicyViewHelper.narrow. A menu selection value, set by one
 * constructor or by setMenuSelection, chooses the display name and reduces the advanced pages to
 * one for three specific values. The page counts and getPageAt together decide which tabs exist.
 * Constructors that take both a name and a session make the object read-only when
 * CtxwSession.canChangeObject refuses the change; all other constructors leave it writable.
 * updateDataSource wraps the inherited save in a wait cursor.
 */
package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;

import oracle.conText.ctxw.ctxws.CtxwsPolicyView;
import oracle.conText.ctxw.ctxws.CtxwsPolicyViewHelper;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwPolicyView extends VtoDBObject {
    /**
     * Constructors based on credentials do no permission check and always open the object
     * writable.
     */
    public CtxwPolicyView(String name, VxxTargetCredentials aCredentials, int accessMode, VboDBServer repSchemaServer)
        throws VtoCreationFailureException {
        super( "oracle.conText.ctxw.ctxws.CtxwsPolicyView",
               name,
               aCredentials,
               accessMode,
               repSchemaServer
             ); // super
        
        setReadOnlyMode( false );
    } // CtxwPolicyView


    public CtxwPolicyView(VxxTargetCredentials aCredentials, VboDBServer repSchemaServer)
        throws VtoCreationFailureException {
        super( "oracle.conText.ctxw.ctxws.CtxwsPolicyView",
               aCredentials,
               repSchemaServer
             ); // super
        
        setReadOnlyMode( false );
    } // CtxwPolicyView

    public CtxwPolicyView(VtoObject obj, VxxTargetCredentials aCredentials, VboDBServer repSchemaServer)
        throws VtoCreationFailureException {
        super( "oracle.conText.ctxw.ctxws.CtxwsPolicyView",
               obj,
               aCredentials,
               repSchemaServer
             ); // super
        
        setReadOnlyMode( false );
    } // CtxwPolicyView


    public CtxwPolicyView(String name, VdbIDLSession session, int accessMode, VboDBServer repSchemaServer)
        throws VtoCreationFailureException {
        super( "oracle.conText.ctxw.ctxws.CtxwsPolicyView",
               name,
               session,
               accessMode,
               repSchemaServer
             ); // super

        // Read-only mode follows whether this session may change the named object.
        if (!CtxwSession.canChangeObject(
                session,
                name)) {
            setReadOnlyMode( true );
    	} else {
            setReadOnlyMode( false );
        }
    } // CtxwPolicyView


    /**
     * Does the same permission check as the name-and-session constructor above, then records the
     * menu selection. The other constructors leave the selection at 0.
     */
    public CtxwPolicyView(String name, VdbIDLSession session, int accessMode, int menuSelection, VboDBServer repSchemaServer)
        throws VtoCreationFailureException {
        super( "oracle.conText.ctxw.ctxws.CtxwsPolicyView",
               name,
               session,
               accessMode,
               repSchemaServer
             ); // super
        
        if (!CtxwSession.canChangeObject(
                session,
                name)) {
            setReadOnlyMode( true );
    	} else {
            setReadOnlyMode( false );
        }
        
        setMenuSelection(menuSelection);
    } // CtxwPolicyView

    public CtxwPolicyView(VdbIDLSession session, VboDBServer repSchemaServer)
        throws VtoCreationFailureException {
        super( "oracle.conText.ctxw.ctxws.CtxwsPolicyView",
               session,
               repSchemaServer
             ); // super

        setReadOnlyMode( false );
    } // CtxwPolicyView



    public CtxwPolicyView(VtoObject obj, VdbIDLSession session, VboDBServer repSchemaServer)
        throws VtoCreationFailureException {
        super( "oracle.conText.ctxw.ctxws.CtxwsPolicyView",
               obj,
               session,
               repSchemaServer
             ); // super

        setReadOnlyMode( false );
    } // CtxwPolicyView

    public CtxwPolicyView(VboDBServer repSchemaServer)
        throws VtoCreationFailureException {
        super(repSchemaServer); // super
        
        setReadOnlyMode( false );
    } // CtxwPolicyView

    public String getPropertySheetClassName()
    {
        return super.getPropertySheetClassName();
    } // getPropertySheetClassName


    public String getType()
    {
        return CtxwTypeConstants.typeIndexToName(0);
    } // getType


    public int getNumBasicPages()
    {
        return 1;
    } // getNumBasicPages

    public int getNumAdvancedPages()
    {
        // The three selections 7005, 7003 and 7004 get a single advanced page without the backend
        // being consulted.
        if (getMenuSelection() == 7005
            || getMenuSelection() == 7003
            || getMenuSelection() == 7004
           ) {
            return 1;
        }
        
        CtxwsPolicyView obj = (CtxwsPolicyViewHelper.narrow(getBackendObj()));

            // An object that is not being created always gets two advanced pages.
            if ( !obj.isCreating()) {
                return 2;
            }

            // While the object is being created, a version comparison against 8.1.5 that returns 1
            // adds a third page; any other result gives two.
            if (obj.compareDBProductVersionTo("8.1.5") ==
                1) {
                return 3;
            }
            return 2;
    } // getNumAdvancedPages


    public String getDisplayName()
    {
        // Return default if not recognized.
        if (getMenuSelection() == 7005) {
            return m_msgBundle.getMessage("3063", false);
        } else if (getMenuSelection() == 7003) {
            return m_msgBundle.getMessage("3062", false);
        } else if (getMenuSelection() == 7004) {
            return m_msgBundle.getMessage("3064", false);
        }

        return m_msgBundle.getMessage("4000", false);
    } // getDisplayName


    public boolean arePagesResizable()
    {
        return true;
    } // arePagesResizable


    public Dimension getPreferredPageSize()
    {
        // The preferred page is 380 pixels wide and 450 high, and the minimum page is 300 by 300.
        return new Dimension(380, 450);
    } // getPreferredPageSize


    public Dimension getMinimumPageSize()
    {
        return new Dimension(300, 300);
    } // getMinimumPageSize


    public VtoPropertyPage getPageAt(int pageNumber)
    {
        // Every call builds a new page over a freshly narrowed backend object.
        CtxwsPolicyView obj = (CtxwsPolicyViewHelper.narrow(getBackendObj()));

        // Page 0 is the general page, which also receives the menu selection. Page 1 is options
        // and page 2 is preference columns; any other number returns null.
        switch (pageNumber) {

            case 0:
                return new CtxwPolicyViewGenPage( obj,
                                                  getMenuSelection()
                                                );


            case 1:
                return new CtxwPolicyViewOptionsPage( obj );


            case 2:
                return new CtxwPolicyViewPrefColumnsPage( obj );


            default:
                return null;
        } // switch
    } // getPageAt

    public String[] getHelpBookNTopic() {
        // Returns a two-element array: the help book first, then the topic.
        String[] s = new String[2];

        s[0] = "ctxw";
        s[1] = "ctxwPolicy";

        return s;
    }

    // This method overrides the inherited method and explicitly sets the
    // busy cursor during the updateDataSource().
    public void updateDataSource(boolean flag) throws VboValidateException,
            VboInsufficientInitException, VboDataSourceUpdateException {

        VtoPropertySheet ps = getPS();
        Component c;

        // Find a component to set the cursor on.
        if (ps.getDialogMode() !=  2 )
        {
            c = ps.getDisplay();
            while (c != null && !(c instanceof BufferedDialog))
                c = c.getParent();

            if (c == null)
                c = ps.getParentFrame();
        }
        else
        {
            c = ((PropertySheet)ps).getTabPanel().getSelectedPage().getContent();
        }

        // The wait cursor is set before the save starts, so it covers the whole inherited update.
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, c);

        try
        {
            super.updateDataSource(flag);
        }
        finally
        {
            // Because this is in finally, the default cursor comes back even when the inherited
            // update throws one of the declared exceptions.
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, c);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // CtxwPolicyView accessor methods
    //
    ////////////////////////////////////////////////////////////////////////////

    public int getMenuSelection() {
        return menuSelection;
    }
    /**
     * Changing the selection affects later calls to getDisplayName and getNumAdvancedPages, and
     * the general page built by getPageAt.
     */
    public void setMenuSelection(int menuSelection) {
        this.menuSelection = menuSelection;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // CtxwPolicyView data members
    //
    ////////////////////////////////////////////////////////////////////////////

    private int                                   menuSelection;

    /**
     * The static block sets the resource package when the class is initialised, before
     * getDisplayName reads any key.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
    static {
        m_msgBundle.setPackage("oracle.conText.ctxw.resources");
    }
}
