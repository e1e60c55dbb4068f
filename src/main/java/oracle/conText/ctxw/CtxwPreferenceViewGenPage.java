/*
 * Backs the general tab of a preference property sheet: it builds the name, schema, preference
 * class and preference object controls, fills them from the backend preference object, and writes
 * each user edit back to that object. onCreatePage must run before initializePage, since
 * initialization writes into the controls it creates. The name, schema, class and object lists are
 * refreshed from the server only while creating or in ASM mode, and that same flag decides whether
 * the name field is enabled. Changing the class reloads the object list and switches the help
 * topic, so class and object stay consistent.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Container;

import oracle.conText.ctxw.ctxws.CtxwsPreferenceView;
import oracle.conText.ctxw.ctxws.CtxwsPreferenceViewHelper;
import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwPreferenceViewGenPage extends CtxwDBPropertyPage 
{
    /**
     * The tree node name is kept for initializePage, which uses it to preselect the preference
     * class when the page is editable.
     */
    public CtxwPreferenceViewGenPage(CtxwsPreferenceView obj, String treeNode)
    {
        super(msgBundle.getMessage("4002", false));
        this.obj = obj;
        this.m_treeNode = treeNode;
        setReinitOnApply(true);
    }

    // override these methods from super class PropertyPage
    public void setObject(VboObject obj)
    {
	VxxtTRACE.out("Entering CtxwPreferenceViewGenPage.setObject()", 5);
        // Narrowing turns the generic object into the preference view that every getter and setter
        // on this page goes through.
        this.obj = (CtxwsPreferenceView)CtxwsPreferenceViewHelper.narrow(obj);
    }

    protected VboObject getObject()
    {
	VxxtTRACE.out("Entering CtxwPreferenceViewGenPage.getObject()", 5);
        return this.obj;
    }

    
    // Creation of the page's controls
    protected void onCreatePage()
    {
	VxxtTRACE.out("Entering CtxwPreferenceViewGenPage.onCreatePage()", 5);

		obj.isCreating();

		addComponentListener(this);

		setLayout(new BorderLayout()); 
		setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));

		// The image sits west, the name and schema grid in the center and the class and object
		// group south; placing this container at NORTH keeps it at its preferred height instead of
		// stretching to fill the page.
		Container topContainer = new EwtComponent();
		topContainer.setLayout(new BorderLayout(10,10));
		
		CtxwGridPanel nameSchemaGroup = new CtxwGridPanel(2, 2); // rows, cols
		VxxnImage vxxni = new VxxnImage(getImageLoader(), "Ctxw");
		vxxni.setPackage("oracle.conText.ctxw.resources");
		image = new ImageCanvas(vxxni.getImage("4001"));
		String strLabel = msgBundle.getMessage("4005", false);
		preferenceLabel = new LWLabel(strLabel , 1);
		nameSchemaGroup.addLabel(preferenceLabel);
		preferenceName = new LWTextField();
		preferenceName.addFocusListener(this);
		preferenceName.addTextListener(this);
		preferenceLabel.setLabelFor(preferenceName); // label names the field
	        nameSchemaGroup.addComp(preferenceName, 2);
		strLabel = msgBundle.getMessage("4004", false);
		schemaLabel = new LWLabel(strLabel, 1);  
		nameSchemaGroup.addLabel(schemaLabel);
		schemaChoice = new LWChoice();
		schemaChoice.addItemListener( this);
		schemaLabel.setLabelFor(schemaChoice);
		nameSchemaGroup.addComp(schemaChoice, 2);
		
		CtxwGridPanel typePrefGroup = new CtxwGridPanel(3, 2); // rows, cols
		
		typePrefGroup.setBorderPainter(UIManager.createGroupBoxPainter(new FixedBorderPainter(10, 5, 5, 5), ""));
		strLabel = msgBundle.getMessage("4109", false);
		prefClassLabel = new LWLabel(strLabel, 1);
		typePrefGroup.addLabel(prefClassLabel);
		prefClassChoice = new LWChoice();
		/* add selection listener for auto-updating text */
		prefClassChoice.addItemListener(this);
		prefClassLabel.setLabelFor(prefClassChoice);
		typePrefGroup.addComp(prefClassChoice, 2);
		strLabel = msgBundle.getMessage("4110", false);
		prefObjLabel = new LWLabel(strLabel , 1);
		typePrefGroup.addLabel(prefObjLabel);
		prefObjChoice = new LWChoice();
		/* add selection listener for auto-updating text */
		prefObjChoice.addItemListener(this);
		prefObjLabel.setLabelFor(prefObjChoice);
		typePrefGroup.addComp(prefObjChoice, 2);
		
		topContainer.add(BorderLayout.WEST, image);
		topContainer.add(BorderLayout.CENTER, nameSchemaGroup);
		topContainer.add(BorderLayout.SOUTH, typePrefGroup);
		
		add(BorderLayout.NORTH, topContainer);
    
    }
    
    // initializing the general info values
    protected void initializePage() throws VtoException
    {
	VxxtTRACE.out("Entering CtxwPreferenceViewGenPage.initializePage()", 5);

        // The superclass initialization runs first, before any control is filled.
        super.initializePage();

        try
        {
			boolean editable = obj.isCreating() || isASMMode(); // the name fields are only editable when creating or in ASM mode

			// Loads the backend object's state before the getters below read it.
			obj.init(1);
			
			sqlList = new CtxwSchemaSQLList(obj.getUserType());

			preferenceName.setText(obj.getObjectName());
			preferenceName.setEnabled( editable );

			String outputString = obj.getSchemaName();
			// When editable and the user type is anything other than 2, no schema is passed, so
			// the choice has no preselected entry; user type 2 keeps the object's own schema.
			if(editable && obj.getUserType() != 2) outputString = null;
			populateChoice(schemaChoice, outputString, "CtxwSchemaList", 
						   (VdbParamList)null, // parameters
						   editable // refresh from server
						   );
			
			populateChoice(prefClassChoice, obj.getPrefCategory(), "PrefCatList", 
						   (VdbParamList)null, // parameters
						   editable // refresh from server
						   );
			// Editable pages preselect the class from the tree node (display name to type index to
			// tile name), then store whatever the choice actually selected, so the backend matches
			// the visible item even if the select found no match.
			if(editable) 
			{
				String tileName = CtxwTypeConstants.typeIndexToTileName(CtxwTypeConstants.typeDisplayNameToIndex(m_treeNode));
				prefClassChoice.select(tileName);
		        obj.setPrefCategory( prefClassChoice.getSelectedItem() );
			}
			
			// The currently selected class is the only query parameter, so the object list holds
			// only objects of that class; this must follow the class selection above.
			VdbParamList params = new VdbParamList();
			params.addItem(prefClassChoice.getSelectedItem());
			populateChoice(prefObjChoice, obj.getTileName(), "PrefObjList", 
						   params, // parameters
						   editable // refresh from server
						   );
			// Stores the object the choice landed on, so a new preference never keeps a stale tile
			// name.
			if(editable) obj.setTileName( prefObjChoice.getSelectedItem() );
			// Sets the HelpBook		
			setHelpBook("ctxw");
			setHelpTopic(obj.getPrefCategory());	
   
        }
        catch( VboInitFailureException e ) { throw new VtoException(e.reason); }
        catch( VboInsufficientInitException e ) { System.out.println("Exception: CtxwPreferenceViewGenPage.onCreatePage: not initialized page " + e.necessaryInit); e.printStackTrace(); }
		// Runs even after an insufficient-init failure, since that exception is caught and only
		// logged.
		setInitialFocus();
    }
   
	/**
	 * Maps the tile name's type index to a page-specific help topic; for example a name whose
	 * index is 11 gives ctxwLexerGenPage, while any index outside 9 to 15 falls back to
	 * ctxwPreferenceGenPage.
	 */
	public void setHelpTopic(String name)
	{
		switch (CtxwTypeConstants.tileNameToTypeIndex(name) )
		{
			case 9:
				super.setHelpTopic("ctxwStoreGenPage"); break;

			case 10:
				super.setHelpTopic("ctxwFilterGenPage"); break;

			case 11:
				super.setHelpTopic("ctxwLexerGenPage"); break; 

			case 12:
				super.setHelpTopic("ctxwWordListGenPage"); break;

			case 13:
				super.setHelpTopic("ctxwStopListGenPage"); break;

			case 14:
				super.setHelpTopic("ctxwEngineGenPage"); break;

			case 15:
				super.setHelpTopic("ctxwSectionGenPage"); break; 

			default:
				super.setHelpTopic("ctxwPreferenceGenPage"); break;
		}			
	}
           
    /**
     * Stays null until initializePage builds the list from the user type.
     */
    protected VdbSQLList getSQLList()
    {
        return sqlList;
    }

	public void setInitialFocus()
	{
		// The null check covers calls made before onCreatePage has created the name field.
		if ( obj.isCreating() && null != preferenceName )
		{
			preferenceName.requestFocus();
		}
	}
        
    /**
     * Dispatches on the control that fired the event; each branch copies one control's value into
     * the backend object and returns, and every branch except the description also marks the page
     * modified.
     */
    protected void updateRemoteObject(Object source)
    {
        try
        {
	    
            if (source == preferenceName)
            {
                obj.setObjectName(preferenceName.getText());
                setModified(true, true);
                
                return;
            }

			if( source == descriptionText )
			{
				obj.setDescription(descriptionText.getText());
				return;
			}
	    
            if (source == schemaChoice)
            {
                String schemaStr = schemaChoice.getSelectedItem();
		// Returning when the value is unchanged keeps a reselection of the same item from marking
		// the page modified.
		if (schemaStr.equals(obj.getSchemaName())) return;
                obj.setSchemaName( (schemaStr != null) ? schemaStr : "" );
                setModified(true, true);
                
                return;
            }
	    
			// A class change sets the category and help topic, reloads the object list filtered by
			// the new class (from the server only while creating), then stores the newly selected
			// object so the tile name belongs to the new class.
			if (source == prefClassChoice)
            {
                String prefClassStr = prefClassChoice.getSelectedItem();
		if (prefClassStr.equals(obj.getPrefCategory())) return;
		obj.setPrefCategory( (prefClassStr != null) ? prefClassStr : "" );
		setHelpTopic(prefClassStr);
		VdbParamList params = new VdbParamList();
		params.addItem(prefClassStr);
		// reloads the preference object list for the new class
	    populateChoice(prefObjChoice, (String)null, "PrefObjList", 
					   params, // parameters
					   obj.isCreating() // refresh from server
					   );
		String newObjStr = prefObjChoice.getSelectedItem();
		obj.setTileName( (newObjStr != null) ? newObjStr : "" );
		setModified(true, true);
                return;
            }
			
			if (source == prefObjChoice)
            {
                String prefObjStr = prefObjChoice.getSelectedItem();
		if (prefObjStr.equals(obj.getTileName())) return;
		obj.setTileName( (prefObjStr != null) ? prefObjStr : "" );
		setModified(true, true);
                return;
            }
			
			// Events from any other control are ignored.
			return; 
        }
        catch( VboInsufficientInitException e )
        {
            System.out.println("CtxwPreferenceViewGenPage exception: " + e.getMessage()); e.printStackTrace();
        }
	 
    }
    /**
     * The backend preference object shared by every method on this page; all reads and writes of
     * preference data pass through it.
     */
    private CtxwsPreferenceView obj;
    private CtxwSchemaSQLList sqlList;
    
    /**
     * Display name of the tree node the page was opened from; it is turned into a type index and
     * then a tile name.
     */
    private String m_treeNode = null;

    /**
     * One message bundle shared by all instances, supplying the page title and label texts.
     */
    private static MessageBundle msgBundle = new MessageBundle("Ctxw");
    static
	{
		msgBundle.setPackage("oracle.conText.ctxw.resources");
	}
    
    // Controls on the page
    private ImageCanvas image;
    private LWLabel preferenceLabel;
    private LWTextField preferenceName;
    private LWLabel schemaLabel;
    private LWChoice schemaChoice;
    private LWLabel prefClassLabel;
    private LWChoice prefClassChoice;
    private LWLabel prefObjLabel;
    private LWChoice prefObjChoice;
    private LWLabel descriptionLabel;
    private LWTextArea descriptionText;
    private LWCheckbox replaceCheckbox;
}
