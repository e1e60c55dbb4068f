/*
 * Provides a property page that lists a text preference's attributes in a spread table and lets
 * some kinds of preference gain or lose rows. onCreatePage builds the table and a hidden
 * Add/Remove button bar. initializePage runs from onSetActive only while the object is being
 * created: it loads the SQL list, fills the shared data source from a query chosen by category and
 * tile name, and then sets headers, cell editors and visible columns. actionPerformed edits rows
 * through that same data source, and updateRemoteAttribute writes single attributes back to the
 * preference object. componentResized spreads the grid width over the m_numTableCols columns that
 * setupAttrTable chose.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.conText.ctxw.ctxws.CtxwsPreferenceView;
import oracle.conText.ctxw.ctxws.CtxwsPreferenceViewAttributes;
import oracle.conText.ctxw.ctxws.CtxwsPreferenceViewHelper;
import oracle.conText.ctxw.ctxws.CtxwsPreferenceViewSQLList;
import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbos.VbosSchemaObject;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * Handles clicks from its own Add and Remove buttons. The grid also registers this page for
 * component events, and componentResized reacts to them.
 */
public class CtxwPreferenceViewOptionsPage extends CtxwDBPropertyPage implements ActionListener {
	public void	
	setObject(VboObject vbo)
	{
		// narrow turns the generic object into the preference view type. Every later call on obj
		// relies on this or on the constructor having set it.
		obj = CtxwsPreferenceViewHelper.narrow(vbo);
	}

	/**
	 *  Called when the page is activated (not necessarily created).
	 *  Initializes the page while the object is being created.
	 */
	protected void
	onSetActive() {
		// The superclass activation runs first. Pages for objects that already exist are not
		// reinitialized here, and a VtoException from initialization is dropped so that activation
		// still completes.
		super.onSetActive();

		try {
			if (((ServerObject)obj).isCreating() == true) {
				initializePage();
			}
		} catch (VtoException e) {
		}
	}    
		
	protected VboObject 
	getObject() 
	{
		return obj;
	}

	public Dimension 
	getPreferredSize()
	{
		// The preferred size is the minimum size, so the page asks its parent for no more room
		// than its layout needs.
		return this.getMinimumSize();
	}

	protected void
	onCreatePage()
	{
		//
		// Lay out the attribute table with the buttons below it
		// using a GridBagLayout
		//
	
		GridBagConstraints gbc = new GridBagConstraints();
		// These constraints are shared by both rows: one full-width column, and for the table row,
		// all spare space in both directions.
		gbc.insets = new Insets(1, 1, 1, 1);
		gbc.gridx = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
	
		GridBagLayout gbl = new GridBagLayout();
	
		this.setLayout(gbl);
	
		// ***** create the table for the Attribute Table *****
	
		EwtContainer pAttrContainer = new EwtContainer();
		pAttrContainer.setLayout(new BorderLayout(1, 1));
	
		// create the table
		prefAttrsTable = createTable();
		pAttrContainer.add(new TableScrollBox(prefAttrsTable, 0, 0), BorderLayout.CENTER);
	
		// add the attr table box to the gridbag layout
		gbl.setConstraints(pAttrContainer, gbc);
		// The table is added first, so it takes the top row of the grid bag.
		add(pAttrContainer);
	
		// ***** create the buttons*****
	
		buttonsContainer = new EwtContainer();
		buttonsContainer.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 1));
	
		// Each button label comes from the message bundle, and its mnemonic is processed after the
		// listener is attached.
		buttonAdd = new PushButton(msgBundle.getMessage("6031", false));
		buttonAdd.setLeftmost(true);
		buttonAdd.addActionListener(this);
		MnemonicUtils.processMnemonic(buttonAdd);
		buttonsContainer.add(buttonAdd);
	
		buttonRemove = new PushButton(msgBundle.getMessage("6007", false));
		buttonRemove.setRightmost(true);
		buttonRemove.addActionListener(this);
		MnemonicUtils.processMnemonic(buttonRemove);
		buttonsContainer.add(buttonRemove);
	
		//
		// Place the button control in the layout right below the attr table
		gbc.weighty = 0.0;
		// The button row gets no vertical weight and stretches only sideways, so resizing the page
		// grows only the table.
		gbc.fill = GridBagConstraints.HORIZONTAL;	
		gbl.setConstraints(buttonsContainer, gbc);
		// The bar starts hidden. setupAttrTable shows it only for preferences whose rows can be
		// added or removed.
		add(buttonsContainer);   
		
		// By default hide the Add/Remove Buttons
		buttonsContainer.setVisible(false);
	}

	private SpreadTable
	createTable()
	{
		// The data source is kept in a field because population, header text and row inserts and
		// deletes all go through it later.
		dataSource = new CtxwViewPrefAttrDataSource(this, null, 3);
		SpreadTable aPrefAttrsTable = new SpreadTable(dataSource, dataSource, null);
		VtoPropertyPage.setGenericSpreadTableProperties(aPrefAttrsTable);
		// These starting widths last only until the first grid resize, when componentResized
		// replaces them.
		aPrefAttrsTable.setColumnWidth(0, 170);
		aPrefAttrsTable.setColumnWidth(1, 170);	
		aPrefAttrsTable.setColumnWidth(2, 170);	
		aPrefAttrsTable.setRowHeaderVisible(false);
		Grid pG = aPrefAttrsTable.getGrid();
		pG.setDrawFocusCellHighlite(true);
		
		// Watch for resizing to redistribute the column widths
		pG.addComponentListener(this);

		// With single selection, Remove can only ever delete the one focused row.
		pG.setGridSelection(new SingleSelection());
	
		pG.setPreferredRowsOnScreen(2);
	
		// All three columns start read-only. setupAttrTable later swaps in text or choice editors
		// to suit the preference kind.
		pG.setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());
		pG.setColumnCellInputHandler(1, NullInputHandler.getCellInputHandler());
		pG.setColumnCellInputHandler(2, NullInputHandler.getCellInputHandler());
	
		ComplexAppearanceManager aManager = new ComplexAppearanceManager();
		pG.setAppearanceManager(aManager);
		// Column 2 is given the same appearance object that column 1 has, so the two columns look
		// alike.
		Appearance app = aManager.getColumnAppearance(1);
		aManager.setColumnAppearance(1, app);
		aManager.setColumnAppearance(2, app);

		return aPrefAttrsTable;
	}
	    
	protected void
	initializePage() throws VtoException
	{
		super.initializePage();
		
		try {
			// The SQL list must be built before populateAttrTable, because every query looks up
			// its statement through sqlList. setupAttrTable runs after population so that header
			// text and editors are applied to the filled source.
			obj.init(3);
	
			sqlList = new CtxwsPreferenceViewSQLList(obj.getUserType());
			populateAttrTable(obj, obj.getTileName());
			setupAttrTable(obj.getPrefCategory(), obj.getTileName());
	                                
			setHelpBook("ctxw");
			setHelpTopic(obj.getPrefCategory());
	
		} catch (VboInitFailureException ife) {
			// On an init failure the page is left with no rows and no help topic. The error is
			// only printed.
			System.out.println("Exception: CtxwPreferenceViewOptionsPage.initializePage: " + ife.getMessage());
			ife.printStackTrace();
		} catch (VboInsufficientInitException iie) {
			System.out.println("Exception: CtxwPreferenceViewOptionsPage.initializePage: " + iie.getMessage());
			iie.printStackTrace();
		}
	}
	
	public void
	setHelpTopic(String prefCategory) 
	{
		// The category is mapped to a type index. Indexes 9 through 15 each pick their own help
		// page, and any other index falls back to the general preference page.
		switch (CtxwTypeConstants.tileNameToTypeIndex(prefCategory)) {
		case 9:
			super.setHelpTopic("ctxwStoreOptionsPage");
			break;
		case 10:
			super.setHelpTopic("ctxwFilterOptionsPage");
			break;
		case 11:
			super.setHelpTopic("ctxwLexerOptionsPage");
			break;
		case 12:
			super.setHelpTopic("ctxwWordListOptionsPage");
			break;
		case 13:
			super.setHelpTopic("ctxwStopListOptionsPage");
			break;
		case 14:
			super.setHelpTopic("ctxwEngineOptionsPage");
			break;
		case 15:
			super.setHelpTopic("ctxwSectionOptionsPage");
			break;
		default:
			super.setHelpTopic("ctxwPreferenceOptionsPage");
			break;
		}
	}

	private void
	populateAttrTable(CtxwsPreferenceView obj, String pref)
	{
		// If a query throws, res stays null and is still handed to the matching populate method.
		VdbStringResultSet res=null;
		VdbParamList sqlPrams = new VdbParamList();
        String category = null;

        try {
            category = obj.getPrefCategory();
        } catch (VboInsufficientInitException e) {
            // A missing category becomes the empty string, which matches neither category test, so
            // the choice falls to the tile-name test or to the generic list.
            category = "";
        }

        // Category index 15 queries by schema name and tile name. A tile name of index 18 selects
        // GetPrefStopSections, and every other tile selects GetPrefAttrSections.
        if (category.compareTo(CtxwTypeConstants.typeIndexToTileName(15)) == 0){	

			sqlPrams.addItem(((VbosSchemaObject)obj).getSchemaName());
			sqlPrams.addItem(pref);
    	 
			try {
	    	 	if (pref.compareTo(CtxwTypeConstants.typeIndexToTileName(18)) == 0){
					res = ((VtoDBPropertyPage) this).doSQLQuery (((VdbSQLList)sqlList).getSQLItem("GetPrefStopSections"), sqlPrams);
			 	} else {
					res = ((VtoDBPropertyPage) this).doSQLQuery (((VdbSQLList)sqlList).getSQLItem("GetPrefAttrSections"), sqlPrams);
			 	}
	    	 }catch (VdbLostConnectionException lce) {
	    	 	lce.printStackTrace();
	    	 }catch (VdbSQLException sqle) {
	    	 	sqle.printStackTrace();
	    	 }

		dataSource.populateSectionList(obj, res);
    	 
	} else if (category.compareTo(CtxwTypeConstants.typeIndexToTileName(13)) == 0){
 		// Category index 13, which gets the stop-list help topic, queries by schema and tile name
 		// and fills the source as a stop list.
 		sqlPrams.addItem(((VbosSchemaObject)obj).getSchemaName());
		sqlPrams.addItem(pref);

		try {
    	 	res = ((VtoDBPropertyPage) this).doSQLQuery (((VdbSQLList)sqlList).getSQLItem("GetPrefAttrStopListXXX"), sqlPrams);
    	 }  catch (VdbLostConnectionException lce) {
    	 	lce.printStackTrace();
    	 } catch (VdbSQLException sqle) {
    	 	sqle.printStackTrace();
    	}
		   	 
		dataSource.populateStopList(obj, res);
	} else if (pref.compareTo(CtxwTypeConstants.typeIndexToTileName(21)) == 0) {
 		// Tile index 21 is tested only after both category tests fail. Its sub-lexer rows also go
 		// through populateStopList.
 		sqlPrams.addItem(((VbosSchemaObject)obj).getSchemaName());
		sqlPrams.addItem(pref);

		try {
    	 	res = ((VtoDBPropertyPage) this).doSQLQuery (((VdbSQLList)sqlList).getSQLItem("GetPrefSubLexerAttrs"), sqlPrams);
    	 }  catch (VdbLostConnectionException lce) {
    	 	lce.printStackTrace();
    	 } catch (VdbSQLException sqle) {
    	 	sqle.printStackTrace();
    	}
		   	 
		dataSource.populateStopList(obj, res);    	 
	} else {
	    // Every other preference is queried by its tile name alone and uses the generic populate.
	    sqlPrams.addItem(pref);
    	 try {
    	 res = ((VtoDBPropertyPage) this).doSQLQuery (((VdbSQLList)sqlList).getSQLItem("GetPrefAttrList"), sqlPrams); 
    	 } catch (VdbLostConnectionException lce) {
    	 	lce.printStackTrace();
    	 } catch (VdbSQLException sqle) {
    	 	sqle.printStackTrace();
    	 }
		dataSource.populate(obj, res);
	}
    }
    
    /*
    **	Customize the attributestable header
    */
    private void
    setupAttrTable(String pref, String pref2)
    {
    	// Here pref is the category and pref2 is the tile name, as initializePage passes them.
    	// These three conditions pick the editable layouts, which show the Add/Remove bar.
    	if (pref.compareTo(CtxwTypeConstants.typeIndexToTileName(15)) == 0 || 
    	    pref.compareTo(CtxwTypeConstants.typeIndexToTileName(13)) == 0 || 
    	    pref2.compareTo(CtxwTypeConstants.typeIndexToTileName(21)) == 0 ){
			buttonsContainer.setVisible(true);
			// One choice handler is made per call. It is attached only to the column that offers a
			// fixed list of values.
			ChoiceInputHandler aChoiceInput = new CtxwChoiceInputHandler();
    	                                          
			if (pref.compareTo(CtxwTypeConstants.typeIndexToTileName(13)) == 0){

				// m_numTableCols must match the number of visible columns, because
				// componentResized divides the grid width by it.
				m_numTableCols = 2;

		    	dataSource.setData(0,  msgBundle.getMessage("4114", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(0, new CtxwTextInputHandler());
		    	prefAttrsTable.setColumnVisible(1, true);

		    	// Tile index 22 offers a language choice in column 1 instead of a class.
		    	if (pref2.compareTo(CtxwTypeConstants.typeIndexToTileName(22)) == 0) {
			      	dataSource.setData(1,  msgBundle.getMessage("4121", false));
					prefAttrsTable.getGrid().setColumnCellInputHandler(1, aChoiceInput);
		    		prefAttrsTable.setColumnVisible(2, false);
					prefAttrsTable.getGrid().setColumnCellInputHandler(2, NullInputHandler.getCellInputHandler());
                 	// The choice list holds typeIndexToNLSLang for indexes 0 through 47, 48
                 	// entries in all.
                 	String[] NLSLANGs = new String[48]; 
                 	for (int i=0; i<NLSLANGs.length; i++)
                 		NLSLANGs[i] = CtxwTypeConstants.typeIndexToNLSLang(i);
					aChoiceInput.setItems(NLSLANGs);
		    	} else {
			      	dataSource.setData(1,  msgBundle.getMessage("4117", false));
					prefAttrsTable.getGrid().setColumnCellInputHandler(1, aChoiceInput);
		    		prefAttrsTable.setColumnVisible(2, false);
					prefAttrsTable.getGrid().setColumnCellInputHandler(2, NullInputHandler.getCellInputHandler());
                	String[] classes = {"word", "theme", "class"};
					aChoiceInput.setItems(classes);
		    	}
			} else if (pref.compareTo(CtxwTypeConstants.typeIndexToTileName(15)) == 0 && 
    	    	pref2.compareTo(CtxwTypeConstants.typeIndexToTileName(18)) == 0){
    	    	
				// Only one free-text column is shown, so componentResized gives it the whole
				// width.
				m_numTableCols = 1;

		    	dataSource.setData(0,  msgBundle.getMessage("4115", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(0, new CtxwTextInputHandler());
		    	prefAttrsTable.setColumnVisible(1, false);
		    	prefAttrsTable.setColumnVisible(2, false);
				
			} else if (pref.compareTo(CtxwTypeConstants.typeIndexToTileName(15)) == 0 &&
				pref2.compareTo(CtxwTypeConstants.typeIndexToTileName(20)) == 0){
    	    	
				m_numTableCols = 3;

		    	dataSource.setData(0,  msgBundle.getMessage("4116", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(0, new CtxwTextInputHandler());
                prefAttrsTable.setColumnVisible(1, true);
			
		    	dataSource.setData(1,  msgBundle.getMessage("4118", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(1, new CtxwTextInputHandler());
		    	prefAttrsTable.setColumnVisible(2, true);
			
		    	dataSource.setData(2,  msgBundle.getMessage("4117", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(2, aChoiceInput);

                // Newer database versions also offer the attribute class
                if (((obj.compareDBProductVersionTo("8.1.5")) == 1)) {
                	String[] classes = {"attribute", "field", "special", "zone"};
					aChoiceInput.setItems(classes);
                } else {
                	String[] classes = {"field", "special", "zone"};
					aChoiceInput.setItems(classes);
                }

			} else if (pref2.compareTo(CtxwTypeConstants.typeIndexToTileName(21)) == 0 ){
    	    	
				// Tile index 21 gets three free-text columns. The choice handler built above is
				// left unused.
				m_numTableCols = 3;

	    	    dataSource.setData(0,  msgBundle.getMessage("4121", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(0, new CtxwTextInputHandler());
                prefAttrsTable.setColumnVisible(1, true);
			
		    	dataSource.setData(1,  msgBundle.getMessage("4122", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(1, new CtxwTextInputHandler());
		    	prefAttrsTable.setColumnVisible(2, true);
			
	        	dataSource.setData(2,  msgBundle.getMessage("4123", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(2, new CtxwTextInputHandler());

			} else if (pref2.compareTo(CtxwTypeConstants.typeIndexToTileName(19)) == 0 ){
    	    	
    	    	// Only the special class is offered here
    	    	
				m_numTableCols = 3;

				dataSource.setData(0,  msgBundle.getMessage("4116", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(0, new CtxwTextInputHandler());
                prefAttrsTable.setColumnVisible(1, true);
			
		    	dataSource.setData(1,  msgBundle.getMessage("4118", false));
				// Column 1 stays read-only here, and the class column allows only "special".
				prefAttrsTable.getGrid().setColumnCellInputHandler(1, NullInputHandler.getCellInputHandler());
		    	prefAttrsTable.setColumnVisible(2, true);
			
		    	dataSource.setData(2,  msgBundle.getMessage("4117", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(2, aChoiceInput);
                String[] classes = {"special"};
				aChoiceInput.setItems(classes);
                
							
			} else {  // Non Special Zones
    	    	
				// This is any other editable layout: the two tile checks above failed, so category
				// 15 or tile index 21 reach here.
				m_numTableCols = 3;

			
				dataSource.setData(0,  msgBundle.getMessage("4116", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(0, new CtxwTextInputHandler());
                prefAttrsTable.setColumnVisible(1, true);
			

		    	dataSource.setData(1,  msgBundle.getMessage("4118", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(1, new CtxwTextInputHandler());
		    	prefAttrsTable.setColumnVisible(2, true);
			
		    	dataSource.setData(2,  msgBundle.getMessage("4117", false));
				prefAttrsTable.getGrid().setColumnCellInputHandler(2, aChoiceInput);
                String[] classes = {"field","special","zone"};
				aChoiceInput.setItems(classes);
			
			}
    		
    	} else { 
    	
			// Read-only preferences show names in column 0 and editable values in column 1. Column
			// 2 is hidden and the button bar stays hidden.
			m_numTableCols = 2;
			buttonsContainer.setVisible(false);   
			dataSource.setData(0,  msgBundle.getMessage("4112", false));
			prefAttrsTable.getGrid().setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());
			prefAttrsTable.setColumnVisible(1, true);
			prefAttrsTable.getGrid().setColumnCellInputHandler(1, new CtxwTextInputHandler());
			dataSource.setData(1,  msgBundle.getMessage("4113", false));
			prefAttrsTable.setColumnVisible(2, false);
			prefAttrsTable.getGrid().setColumnCellInputHandler(2, NullInputHandler.getCellInputHandler());
    	 	
    	}
	} // End setupAttrTable

	public void
	actionPerformed(ActionEvent e)
	{
		// Add appends one row with defaults fitted to the preference kind, scrolls to it and
		// starts editing its first cell.
		if (e.getSource() == buttonAdd) {

			Grid pGrid = prefAttrsTable.getGrid();
	
			boolean somethingSelected = pGrid.getGridSelection().isSomethingSelected();
			Cell focusCell = pGrid.getFocusCell();
			Object focusCellData = null;
	
			// r and rows below read the same count before the insert. r keeps an empty table from
			// having a focus cell looked up or restored.
			int	r = dataSource.getRowCount();
	
			// remember the old value in the current cell so we can reapply it if necessary
			if ((focusCell != null) && (r != 0))
				focusCellData =  dataSource.getData(focusCell.column, focusCell.row);

			int rows = dataSource.getRowCount();
			
			// The new attribute starts blank. Only its class, and for stop lists its value, are
			// preset below.
			CtxwsPrefAttr attr = new CtxwsPrefAttr();
			Object attrVal = null;
			String category = null;
			
		    try {
		        category = obj.getPrefCategory();
		    } catch (VboInsufficientInitException e0) {
		        category = "";
		    }
		    
		    String pref2 = null;
		    
		    try {
		        pref2 = obj.getTileName();
		    } catch (VboInsufficientInitException e1) {
		        pref2 = "";
		    }
		    
		    // Tile index 19 presets "special", the only class that setupAttrTable offers for it.
		    if (pref2.compareTo(CtxwTypeConstants.typeIndexToTileName(19)) == 0) { 
				attr.attrClass = (String)"special";
			} else {
				if (category.compareTo(CtxwTypeConstants.typeIndexToTileName(15)) == 0) { 
	                   attr.attrClass = (String) "field";
				}
				// Stop list entries get a default value and the STOPWORD class
				else if (category.compareTo(CtxwTypeConstants.typeIndexToTileName(13)) == 0) {
					// Tile index 22 starts with language index 0. Other stop lists start with
					// "word", the first class choice offered.
					if (pref2.compareTo(CtxwTypeConstants.typeIndexToTileName(22)) == 0) {
						attr.attrValue = CtxwTypeConstants.typeIndexToNLSLang(0);
					} else {
						attr.attrValue = "word";
			    	}
	                   attr.attrClass = (String)"STOPWORD";
			  	} else {
		       			   // Preferences with no fixed class list get an empty class.
		       			   attr.attrClass = (String)"";
				}
			 }
	
			// fixNullAttr runs before the row reaches the data source.
			CtxwsPreferenceViewAttributes.fixNullAttr(attr);
			
			// The row is inserted at index rows, so it becomes the last row and its index equals
			// the old count.
			dataSource.insertRows(rows, 1, attr);
	
			// With 20 existing rows the view starts at row 5, which keeps the appended row 20 on
			// screen.
			if (rows > 15)
				pGrid.setFirstRowOnScreen(rows - 15);

	        // Editing is started on column 0 of the new row both before and after the row is
	        // selected.
	        pGrid.startCellEdit(0, rows);
			pGrid.getGridSelection().setCellSelected(0, rows, true);
			pGrid.startCellEdit(0, rows);
	
			// reapply the old value if nothing was selected
			if (!somethingSelected && (focusCell != null) && (focusCellData != null) && (r != 0))
			{
				// This runs only when r was non-zero and a focus cell with data existed.
				dataSource.setData(focusCell.column, focusCell.row, focusCellData);
			}
		}	 	else 	if (e.getSource() == buttonRemove) {

			Grid pGrid = prefAttrsTable.getGrid();
	
			boolean somethingSelected = pGrid.getGridSelection().isSomethingSelected();
			Cell focusCell = pGrid.getFocusCell();
	
			// Remove needs both a focus cell and a selection. Unlike Add, it marks the page
			// modified straight away.
			if ((focusCell != null) && somethingSelected) {
				dataSource.deleteRows(focusCell.row, 1);
				this.setModified(true, true);
			}
		} 
	}

    /** 
     * Stores an attribute in the preference and marks the page modified.
     * @param attr the attribute to store
     * @param update if true, the attribute is only stored when it has changed
     */

	public void 
    updateRemoteAttribute(CtxwsPrefAttr attr, boolean update) {
    	
		try {
			// With update set, an unchanged attribute returns early and the page is not marked
			// modified.
			if (update == true) {
				// Do a normal PREFERENCE update
				if (((CtxwsPreferenceView)obj).isAttrChanged(attr) == false) {
					return;
				}
				// setPrefAttr returns an id, which is written back into attr.
				attr.attrID = ((CtxwsPreferenceView)obj).setPrefAttr(attr);
	
				this.setModified(true, true);
			} else {
				// Store the attribute unconditionally
				attr.attrID = ((CtxwsPreferenceView)obj).setPrefAttr(attr);
	
				// Without update, the attribute is stored and the page marked modified even if
				// nothing changed.
				this.setModified(true, true);
			}
		} catch (VboInsufficientInitException iie) {
			// On failure the attribute is not stored and the page is not marked modified.
			System.out.println("CtxwPreferenceViewOptionsPage exception: " + iie.getMessage());
			iie.printStackTrace();
		}
	}
    
    /**
     * Whole-object updates do nothing here. Changes travel one attribute at a time through
     * updateRemoteAttribute.
     */
    protected void
    updateRemoteObject(Object o)
    {
    }

	protected VdbSQLList 
	getSQLList()
	{
		// This is null until initializePage has built the list.
		return sqlList;
	}

	public void componentResized(ComponentEvent e) 
	{
		Component c = e.getComponent();

		// Only resizes of the table's own grid count. The null check covers events that arrive
		// before onCreatePage creates the table.
		if (null != prefAttrsTable && c == prefAttrsTable.getGrid()) {

			Rectangle gBounds = prefAttrsTable.getGrid().getBounds();

			// For example, a width of 511 over 3 columns gives 170 each with a remainder of 1, so
			// column 0 gets 171. m_numTableCols starts at 1 and is set only to 1, 2 or 3, so it is
			// never zero.
			int gridWidth = gBounds.width / m_numTableCols;
			int gridRem = gBounds.width % m_numTableCols;

			// share the width evenly, the first column takes the remainder
			for (int i=0; i < m_numTableCols; i++) {
			    if (i == 0)
			        prefAttrsTable.setColumnWidth(i, gridWidth + gridRem);
			    else
    				prefAttrsTable.setColumnWidth(i, gridWidth);
			}
		}
	}
	
	/**
	 * Constructor for CtxwPreferenceViewOptionsPage
	 */
	public CtxwPreferenceViewOptionsPage(CtxwsPreferenceView view) 
	{
		// The page title comes from the message bundle. With setReinitOnApply(true) set, the
		// superclass reinitializes the page after an apply.
		super(msgBundle.getMessage("4111", false));
		obj = view;
		setReinitOnApply(true);
	}

	/**
	 * One bundle is shared by all instances. The static block points it at the resource package
	 * before any constructor reads a title.
	 */
	private static MessageBundle	msgBundle = new MessageBundle("Ctxw");
	static { msgBundle.setPackage("oracle.conText.ctxw.resources"); }

	private SpreadTable	prefAttrsTable;
	private PushButton buttonAdd;
	private PushButton buttonRemove;
	private CtxwsPreferenceView obj;
	private CtxwsPreferenceViewSQLList sqlList;
	CtxwViewPrefAttrDataSource	dataSource; // Renderer, dataSource, editor for prefAttrsTable
	private EwtContainer buttonsContainer;
	
	/**
	 * This stays at 1 until setupAttrTable picks a layout.
	 */
	private short m_numTableCols = 1;

}
