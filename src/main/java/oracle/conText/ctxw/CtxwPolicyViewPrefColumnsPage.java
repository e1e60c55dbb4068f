/*
 * Edits which columns of a policy view's base table supply the document format, the character set
 * and the language. onCreatePage builds three checkbox and drop-down pairs, and initializePage
 * loads the policy view object and fills every drop-down from the same "PrefColumnList" query,
 * keyed by the table owner and table name. Whenever the page is shown or any checkbox or drop-down
 * changes, setUIStatus enables each drop-down only while its checkbox is ticked.
 * updateRemoteObject writes the chosen column back to the policy view, or an empty string when the
 * box is cleared, and flags the page as modified.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;

import oracle.conText.ctxw.ctxws.CtxwsPolicyView;
import oracle.conText.ctxw.ctxws.CtxwsPolicyViewHelper;
import oracle.conText.ctxw.ctxws.CtxwsPolicyViewSQLList;
import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vto.VtoException;

public class CtxwPolicyViewPrefColumnsPage extends CtxwDBPropertyPage
{
	/**
	 * Each checkbox gates its drop-down: the drop-down is enabled, and its column stored, only
	 * while the box is ticked.
	 */
	private LWCheckbox formatColCheckbox;
	private LWChoice   formatColChoice;
	private LWCheckbox charsetColCheckbox;
	private LWChoice   charsetColChoice;
	private LWCheckbox langColCheckbox;
	private LWChoice   langColChoice;

    /**
     * The policy view read and written by every method here; setObject replaces it, so later calls
     * work on the new object.
     */
    private CtxwsPolicyView            obj;
    /**
     * Built in initializePage and returned by getSQLList, so it is null until the page has been
     * initialized.
     */
    private CtxwSchemaSQLList          sqlList;
    private CtxwsPolicyViewSQLList     policyViewSQLList;

    
    /**
     * One bundle shared by all instances; the static block sets its package before any message is
     * looked up.
     */
    private static MessageBundle msgBundle = new MessageBundle("Ctxw");
    static 
    {
        msgBundle.setPackage("oracle.conText.ctxw.resources");
    }
    
    // Constructor
    public CtxwPolicyViewPrefColumnsPage(CtxwsPolicyView obj)
    {
        super(msgBundle.getMessage("4024", false));
        this.obj                  = obj;
        this.setReinitOnApply(true);
    }

    public void setObject(VboObject obj)
    {
        // Narrows the generic object to the policy view type, because the getters and setters used
        // below exist only on that type.
        this.obj = CtxwsPolicyViewHelper.narrow(obj);
    }
    
    protected void onSetActive()
    {
        // The base class runs first, then the enabled states are synced to the checkboxes every
        // time the page becomes active.
        super.onSetActive();
        setUIStatus();
    }

    protected VboObject getObject()
    {
        return obj;
    }
    
    //----------------------------------------
    // METHOD:  onCreatePage
    //----------------------------------------
    protected void onCreatePage()
    {

	// set the layout to BorderLayout
	setLayout(new BorderLayout());

	// register itself as a ComponentListener
	addComponentListener(this);

	boolean bCreating = ((ServerObject)obj).isCreating();
    setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));
	
	// Outer group component
	EwtComponent fixedGroupComponent = new EwtComponent();
	fixedGroupComponent.setLayout(new BorderLayout(5, 5));
	String groupTitle = msgBundle.getMessage("4040", false);
	fixedGroupComponent.setBorderPainter(UIManager.createGroupBoxPainter(new FixedBorderPainter(7, 5, 7, 5), groupTitle));

	// Inner group component - preferred columns
	EwtComponent groupComponent = new EwtComponent();
	groupComponent.setLayout(new BorderLayout(5, 5));
	groupTitle = msgBundle.getMessage("4041", false);
	groupComponent.setBorderPainter(UIManager.createGroupBoxPainter(new FixedBorderPainter(7, 5, 7, 5), groupTitle));
	
        // Holds the format and charset pairs, with each checkbox added before its drop-down.
        CtxwGridPanel preferredColPanel = new CtxwGridPanel(2,2);
        // Format column checkbox with a drop down menu of availible columns
		String checkboxLabel = msgBundle.getMessage("4044", false);
		formatColCheckbox = new LWCheckbox(checkboxLabel, false);
		// Every checkbox and drop-down registers this page as its item listener, so any toggle or
		// selection reaches itemStateChanged.
		formatColCheckbox.addItemListener(this);
		MnemonicUtils.processMnemonic(formatColCheckbox);
		preferredColPanel.addComp(formatColCheckbox);
	
		formatColChoice = new LWChoice();
	    formatColChoice.addItemListener(this);
		preferredColPanel.addComp(formatColChoice,2);
	
        // Charset column checkbox with a drop down menu of availible columns
		checkboxLabel = msgBundle.getMessage("4045", false);
		charsetColCheckbox = new LWCheckbox(checkboxLabel, false);
		charsetColCheckbox.addItemListener(this);
		MnemonicUtils.processMnemonic(charsetColCheckbox);
		preferredColPanel.addComp(charsetColCheckbox);

		charsetColChoice = new LWChoice();
	    charsetColChoice.addItemListener(this);
		preferredColPanel.addComp(charsetColChoice,2);

    // Inner group component - preferred snippet or language columns
	EwtComponent snippetLangGroup = new EwtComponent();
	snippetLangGroup.setLayout(new BorderLayout(5, 5));
	// Joins messages 4042 and 4043 with " / " into a single group title.
	String groupTitle2 = new StringBuffer(String.valueOf(msgBundle.getMessage("4042", false))).append(" / ").append(msgBundle.getMessage("4043", false)).toString();
	snippetLangGroup.setBorderPainter(UIManager.createGroupBoxPainter(new FixedBorderPainter(7, 5, 7, 5), groupTitle2));
	
        CtxwGridPanel snippetLangPanel = new CtxwGridPanel(1,2);

        // Lanauge column checkbox with a drop down menu of availible columns
		checkboxLabel = msgBundle.getMessage("4046", false);
		langColCheckbox = new LWCheckbox(checkboxLabel, false);
		langColCheckbox.addItemListener(this);
		MnemonicUtils.processMnemonic(langColCheckbox);
		snippetLangPanel.addComp(langColCheckbox);
	
		langColChoice = new LWChoice();
	    langColChoice.addItemListener(this);
		snippetLangPanel.addComp(langColChoice,2);

		// add the panels
		groupComponent.add("North",preferredColPanel);
		snippetLangGroup.add("North",snippetLangPanel);
		fixedGroupComponent.add("North", groupComponent);
		fixedGroupComponent.add("Center", snippetLangGroup);
		add("North",fixedGroupComponent);
    }

    //----------------------------------------
    // METHOD:  initializePage
    //----------------------------------------
    protected void initializePage()
	throws VtoException
    {
		super.initializePage();

		try
		{
		    boolean bCreating = ((ServerObject)obj).isCreating();
			// The object is initialized before any of its getters are read; if initialization
			// fails, the exception is printed and the code below still runs, so the drop-downs may
			// stay empty.
			obj.init(1);

			sqlList = new CtxwSchemaSQLList(obj.getUserType());
			policyViewSQLList = new CtxwsPolicyViewSQLList(obj.getUserType());
			// The owner goes first and the table name second, matching the order the column query
			// expects its parameters in.
			VdbParamList paramList = new VdbParamList();
			paramList.addItem(obj.getTableOwner());
			paramList.addItem(obj.getTableName());
			// All three drop-downs get the same column list, so any column of the table can be
			// offered for any of the three roles.
			populateChoice(formatColChoice, obj.getTextExpr(), "PrefColumnList", paramList, true);
			populateChoice(charsetColChoice, obj.getTextExpr(), "PrefColumnList", paramList, true);
			populateChoice(langColChoice, obj.getTextExpr(), "PrefColumnList", paramList, true);
		}
		catch (VboInitFailureException vboe)
		{
		    System.out.println("Exception: CtxwPolicyViewPrefColoumsPage.initializePage: " + vboe.getMessage());
		    vboe.printStackTrace();
		}
		catch (VboInsufficientInitException vboe2)
		{
		    System.out.println("Exception: CtxwPolicyViewPrefColumnsPage.initializePage: " + vboe2.getMessage());
		    vboe2.printStackTrace();
		}

	// All three checkboxes are created unticked, so the drop-downs start disabled to match until
	// setUIStatus runs.
	formatColChoice.setEnabled(false);
	charsetColChoice.setEnabled(false);
	langColChoice.setEnabled(false);

        setHelpBook("ctxw");
	    setHelpTopic("ctxwPolicyPrefColumnsPage");
	    setInitialFocus();
    }

    //----------------------------------------
    // METHOD:  itemStateChanged
    //----------------------------------------
    public void itemStateChanged(ItemEvent ie)
    {
	// Let the base page handle all common item state change events
	super.itemStateChanged(ie);
	// The base page handles the event first, then the enabled states are resynced, so ticking a
	// box enables its drop-down at once.
	setUIStatus();
    }

    //----------------------------------------
    // METHOD:  setUIStatus
    //----------------------------------------
    private void setUIStatus()
    {
		boolean isCreating = ((ServerObject)obj).isCreating();
		// Each drop-down's enabled state simply mirrors its checkbox.
		if (formatColCheckbox.getState() == true)
	    	formatColChoice.setEnabled(true);
		else
		 	formatColChoice.setEnabled(false);
		if (charsetColCheckbox.getState() == true	)
			charsetColChoice.setEnabled(true);
		else
			charsetColChoice.setEnabled(false);
		if (langColCheckbox.getState() == true)
			langColChoice.setEnabled(true);
		else
			langColChoice.setEnabled(false);

		// While the object is still being created, there is no stored status to check, so the
		// method returns here.
		if (isCreating)
		    return;
		
		try
		{
		    boolean bEnable = true;
		    int mode = obj.getMode();
		    boolean bModeMatch = mode == -1 || mode == 0 || mode == 7 || mode == 3 || mode == 4;
		    String str = obj.getStatus();
		    if (bModeMatch && str.equals("INDEXED"))
		    {
		    }
		}
		catch (VboInsufficientInitException vboe)
		{
		    System.out.println("Exception: CtxwPolicyViewOptionsPage.setUIStatus: not initialized page " + vboe.necessaryInit);
		    vboe.printStackTrace();
		}
    }

    //----------------------------------------
    // METHOD:  getSQLList
    //----------------------------------------
    protected VdbSQLList getSQLList()
    {
    	// Returns the schema SQL list, not the policy view list; the result is null before
    	// initializePage.
    	return (VdbSQLList)sqlList;
    }

    //----------------------------------------
    // METHOD: updateRemoteObject
    //----------------------------------------
    protected void updateRemoteObject(Object o)
    {
		try
		{
	    // Dispatches on the component that changed; each branch writes one column setting and
	    // marks the page modified.
	    if (o == formatColCheckbox)
		{
			// A ticked box stores the currently selected column; a cleared box stores an empty
			// string, which clears that column.
			if (formatColCheckbox.getState() == true)
				obj.setFormatColumn(formatColChoice.getSelectedItem());
			else
				obj.setFormatColumn("");

			setModified(true, true);
		}
	    else if (o == charsetColCheckbox)
		{
			if (charsetColCheckbox.getState() == true)
				obj.setCharsetColumn(charsetColChoice.getSelectedItem());
			else
				obj.setCharsetColumn("");

			setModified(true, true);
		}
	    else if (o == langColCheckbox)
		{
			if (langColCheckbox.getState() == true)
				obj.setLanguageColumn(langColChoice.getSelectedItem());
			else
				obj.setLanguageColumn("");

			setModified(true, true);
		}
	    else if (o == formatColChoice)
		{
			// Drop-downs are disabled while their box is clear, so a selection change normally
			// arrives only while the box is ticked.
			obj.setFormatColumn(formatColChoice.getSelectedItem());
			setModified(true, true);
		}
	    else if (o == charsetColChoice)
		{
			obj.setCharsetColumn(charsetColChoice.getSelectedItem());
			setModified(true, true);
		}
	    else if (o == langColChoice)
		{
			obj.setLanguageColumn(langColChoice.getSelectedItem());
			setModified(true, true);
		}
		}
		catch (VboInsufficientInitException vboe)
		{
			// If the object lacks the initialization a setter needs, the error is only printed and
			// the page is not marked modified.
			System.out.println("CtxwPolicyViewPrefColumnsPage exception: " + vboe.getMessage());
			vboe.printStackTrace();
		}
    }
}
