/*
 * Edits one thesaurus phrase in the CtxwsThesView object: its name (only when creating), its scope
 * note, and its relations of one type, shown in an editable SpreadTable. Changes are not applied
 * here; each text or key event becomes a queued entry in the view object's relation list (CREATE
 * PHRASE, CREATE RELATION, DROP RELATION, scope notes), and the owning CtxwThesViewHierPage is
 * marked modified. The relation choice drives the table: setupRelationTable picks the column
 * layout, and populateRelationTable loads rows and appends a blank trailing row for new entries.
 * The OK, Cancel and Show SQL buttons then apply, roll back or show the queued work through the
 * page's property sheet.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Dialog for creating or editing a thesaurus phrase, its scope note
 * and its relations.
 */
public class CtxwThesPhraseDialog
    extends BufferedDialog implements WindowListener, TextListener,
               FocusListener, ActionListener, ItemListener, ComponentListener,
               ToolBarActionListener,TwoDDataSourceListener, TableEditListener, KeyListener
{
    private int m_cancelRow      = -1;
    private int m_dropRow        = -1;
    private int m_relCount;
    /**
     * actionPerformed resets this to true on every button press; setCancelDialog can set it false,
     * and the edit-mode Cancel branch disposes the dialog only if it is still true afterwards.
     */
    private boolean m_cancel     = true;          // indicates cancel operation for changes
    /**
     * True only when the constructor gets a null tree; it decides whether the phrase field is
     * editable, how the table is filled, which OK label is used, and what OK and Cancel do.
     */
    private boolean m_bCreatePhrase   = false;
    /**
     * Set by cellEdited and cleared after a row is dropped from the toolbar.
     */
    private Cell m_lastCell;
    private CtxwThesViewHierPage m_page;
    private CtxwsThesView m_obj;
    private DataDrivenTree m_tree;

    private VtxPSButtonPanel buttonPanel = new VtxPSButtonPanel();
    private PushButton okButton;
    private PushButton cancelButton;
    private PushButton applyButton;
    private PushButton revertButton;
    private PushButton showSQLButton;

    private LWLabel phraseLabel;
    private LWTextField phraseName;          //editable if create phrase, read only otherwise
    private String      lastPhraseName;

    private LWLabel     scopeNoteLabel;
    private LWTextArea  scopeNoteText;

    private LWLabel     relationLabel;
    private LWChoice relChoice;
    private SpreadTable relationTable;
    private ScrollBox relationTableScrollBox;
    private CtxwThesRelationDataSource relationDS;
    /**
     * Starts as the constructor argument; initialize replaces it with the parent node's label when
     * the focused tree node comes from a CtxwThesNTSource, and getFocusedTreeNode returns it.
     */
    private String m_phrase;
    private LWChoice actionChoice;        // action choice drop-down

    private LWTextField  phraseValueField;
    private ComboBox     relationChoice;
    private LWTextField  phraseLangField;
    private LWTextField  relatedPhraseField;

    /**
     * Either 1 or 3, set by setupRelationTable to match the columns shown for the current relation
     * choice.
     */
    private short m_numRelationTableCols = 1;
    private VdbStringResultSet vdbRelationResultSet;

    private boolean m_bSectionResized = false;
    /**
     * Set by initialize when the dialog opens on a CtxwThesNTSource node, so setInitialFocus puts
     * focus in the relation table rather than on the relation choice.
     */
    private boolean m_bFocusTable = false;
    /**
     * Mirrors the label currently on the Show SQL button, so actionPerformed can flip it on each
     * press.
     */
    private boolean m_bShowSQLWindowState = false;
    private ToolBar toolbar;

    private ToolBarButton dropRelationTBButton;

    private static MessageBundle msgBundle =
                                    new MessageBundle("Ctxw");

    private CtxwMgrComponent m_component;
    private BufferedFrame   m_parentframe;
    private VdbIDLSession   m_session;

    private Vector relationList;

    static MessageBundle m_VtoMsgBundle;
    static {
      // Runs before any instance exists, so every message lookup in the constructor and layout
      // code uses this resource package.
      msgBundle.setPackage("oracle.conText.ctxw.resources");
      m_VtoMsgBundle = MessageBundle.getMessageBundle("Vto");
    }

      public CtxwThesPhraseDialog(BufferedFrame frame, DataDrivenTree tree,
                            CtxwThesViewHierPage page, CtxwsThesView obj,
                            String phrase)
    {
        // A null tree is the only signal for create mode; every later branch on m_bCreatePhrase
        // depends on this test.
        super(frame, msgBundle.getMessage("6008",false), true);

        // no tree means a new phrase is being created
        if (tree == null) {
            m_bCreatePhrase = true;
            this.setTitle(msgBundle.getMessage("6030",false));
        }

        m_tree = tree;
        m_page = page;
        m_obj = obj;
        m_phrase = phrase;

        // The size is set before centering, so WindowUtils.centerWindow places the dialog using
        // its final 360 by 400 size.
        this.setSize(360 ,400);
        WindowUtils.centerWindow(this, frame);
        // createLayout runs last because it reaches initialize and buildButtonPanel, which read
        // m_tree, m_obj, m_phrase and m_page set just above.
        this.createLayout();
    }

    /**
     * Create the layout for the this dialog
     */
    public void createLayout()
    {
        // create phrase panel
        EwtComponent northArea = new EwtComponent();
        // The north area holds the phrase and scope-note grid; the center area holds the relation
        // choice, the relation table and the drop toolbar.
        northArea.setLayout(new BorderLayout(10,10));
        northArea.setBorderPainter(new FixedBorderPainter(10,10,5,10));

        CtxwGridPanel phrasePanel = new CtxwGridPanel(3,2);

        String phrase = msgBundle.getMessage("6213",false);
        phraseLabel = new LWLabel( phrase,
                                   1);
        phrasePanel.addLabel(phraseLabel);
        phraseName = new LWTextField();

        phraseName.addFocusListener(this);
        phraseName.addTextListener(this);

        phraseLabel.setLabelFor(phraseName);
        // Because it is disabled in edit mode, only create mode can produce text events from this
        // field, and only those reach the CREATE PHRASE branch of updateRemoteObject.
        phraseName.setEnabled(m_bCreatePhrase); // Editable if creating phrase
        phrasePanel.addComp(phraseName, 2);

        phrase = msgBundle.getMessage("6214",false);
        scopeNoteLabel = new LWLabel(phrase, 1);
        phrasePanel.addLabel(scopeNoteLabel);
        scopeNoteText = new LWTextArea();
        scopeNoteText.addFocusListener(this);
        scopeNoteText.addTextListener(this);
        scopeNoteText.setRows(2);
        scopeNoteLabel.setLabelFor(scopeNoteText);
        phrasePanel.addComp(scopeNoteText, 2);

        // relation panel
        CtxwGridPanel relationPanel = new CtxwGridPanel(1,2);

        phrase = msgBundle.getMessage("6215",false);
        relationLabel = new LWLabel(phrase, 1);
        relationPanel.addLabel(relationLabel);
        // Items are added before the item listener is attached, so filling the list can never
        // reach itemStateChanged.
        relChoice = new LWChoice();
        loadRelChoice();
        relChoice.addItemListener(this);
        relationLabel.setLabelFor(relChoice);
        relationPanel.addComp(relChoice, 2);

        northArea.add("North", phrasePanel);

        EwtComponent centerArea = new EwtComponent();
        centerArea.setLayout(new BorderLayout(5,5));
        centerArea.setBorderPainter(new FixedBorderPainter(0,10,10,10));
        centerArea.add("North", relationPanel);
        // createRelationTable also assigns relationDS and the three cell edit fields that the key
        // and text handlers compare against.
        relationTable = createRelationTable();
        relationTableScrollBox = new ScrollBox(relationTable, 0, 0);
        centerArea.add("Center", relationTableScrollBox);

        toolbar   = new ToolBar();
        toolbar.setBorderPainter(null);
        toolbar.addToolBarActionListener(this);
        VxxnImage cowsNImage =
         new VxxnImage("Ctxw");
        cowsNImage.setPackage("oracle.conText.ctxw.resources");

        Image tmpImage = cowsNImage.getImage("4014");
        ImageStrip tmpStrip = new ImageStrip(tmpImage, 17);
        // The toolbar has a single button; toolBarItemActionPerformed identifies it by reference
        // and drops the focused relation row.
        dropRelationTBButton = new ToolBarButton(0, tmpStrip);
        dropRelationTBButton.setHelpText(msgBundle.getMessage("6221",false));
        toolbar.addItem(dropRelationTBButton);

        centerArea.add("South", toolbar);

        this.add("North",northArea);
        this.add("Center",centerArea);

        // The button panel is built after the table because buildButtonPanel reads m_page to set
        // the Show SQL label.
        buildButtonPanel();
        this.add("South",buttonPanel);
        this.setHelpBook("ctxw");
        this.setHelpTopic("ctxwCreatePhraseDialog");
        addWindowListener(this);
        // initialize must come after every widget exists, since setupRelationTable touches
        // relChoice, relationTable, relationDS and phraseName.
        this.initialize();
    }

    /**
     * In create mode the choice is still on its first placeholder entry, so setupRelationTable
     * chooses the single-column layout and populateRelationTable returns early, leaving the table
     * empty until a relation is picked.
     */
    private void initialize() {
        if(m_bCreatePhrase)
        {
            setupRelationTable();
             relationList = new Vector();

            m_relCount = 0;
            return;
        }

        // Edit mode reads the tree's focused node; a plain phrase node keeps m_phrase as passed
        // in.
        TreeItem focused_item = (TreeItem)m_tree.getFocusedItem();
        focused_item.getLabel();
        if (focused_item instanceof TreeParentNode)
        {
            TreeDataSource ds = ((TreeParentNode)focused_item).getDataSource();
            // For a node from CtxwThesNTSource the passed string is used to preselect the relation
            // choice, and the phrase being edited becomes the parent node's label.
            if (ds instanceof CtxwThesNTSource)
            {
                focused_item = (TreeItem)((DTreeItem)focused_item).getParent();    // load narrower's parent phrase
                relChoice.select(m_phrase);
                m_phrase = focused_item.getLabel();
                m_bFocusTable = true;
            }
        }

        // The phrase text is set before loading the scope note and the relations, because both
        // read phraseName.getText() rather than m_phrase.
        phraseName.setText(m_phrase);
        loadScopeNote();
        setupRelationTable();
    }

    /**
     * Fills the scope-note area for the current phrase text; if the view object throws
     * VboInsufficientInitException the area keeps its previous text and the error is only printed.
     */
    private void loadScopeNote()
    {
        try
        {
            scopeNoteText.setText(m_obj.getScopeNote(phraseName.getText()));
        }
        catch (VboInsufficientInitException e)
        {
            System.out.println("Exception: CtxwThesPhraseDialog.loadScopeNote: " +
                                                                 e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The entry order fixes what the choice shows; the first, placeholder entry is selected by
     * default and is the one populateRelationTable and the cancel logic treat as no relation.
     */
    private void loadRelChoice()
    {
       // create relation choice object with multiple relation types
       relChoice.add(msgBundle.getMessage("6216",false));   // placeholder entry, no relation selected
       relChoice.add(msgBundle.getMessage("6200",false));   // BT
       relChoice.add(msgBundle.getMessage("6201",false));   // BTG
       relChoice.add(msgBundle.getMessage("6202",false));   // BTP
       relChoice.add(msgBundle.getMessage("6203",false));   // BTI
       relChoice.add(msgBundle.getMessage("6204",false));   // NT
       relChoice.add(msgBundle.getMessage("6205",false));   // NTG
       relChoice.add(msgBundle.getMessage("6206",false));   // NTP
       relChoice.add(msgBundle.getMessage("6207",false));   // NTI
       relChoice.add(msgBundle.getMessage("6209",false));   // PT
       relChoice.add(msgBundle.getMessage("6208",false));   // RT
       relChoice.add(msgBundle.getMessage("6210",false));   // SYN
       relChoice.add(msgBundle.getMessage("6211",false));   // TR
    }

    /**
     * Maps the selected label to a lowercase relation code by exact comparison with each bundle
     * message, e.g. the label of key 6204 gives "nt". It returns null for the placeholder or any
     * unmatched label, which callers use to mean no relation chosen.
     */
    public String  relChoice2Relation()
    {
        String relation;
        relation = relChoice.getSelectedItem();
        if (relation.compareTo(msgBundle.getMessage("6200",false)) == 0)             // BT
        {
            return("bt");
        }
        if (relation.compareTo(msgBundle.getMessage("6201",false)) == 0)             // BTG
        {
            return("btg");
        }
        if (relation.compareTo(msgBundle.getMessage("6202",false)) == 0)             // BTP
        {
            return("btp");
        }
        if (relation.compareTo(msgBundle.getMessage("6203",false)) == 0)             // BTI
        {
            return("bti");
        }
           if (relation.compareTo(msgBundle.getMessage("6204",false)) == 0)             // NT
        {
            return("nt");
        }
        if (relation.compareTo(msgBundle.getMessage("6205",false)) == 0)             // NTG
        {
            return("ntg");
        }
        if (relation.compareTo(msgBundle.getMessage("6206",false)) == 0)             // NTP
        {
            return("ntp");
        }
        if (relation.compareTo(msgBundle.getMessage("6207",false)) == 0)             // NTI
        {
            return("nti");
        }
        if (relation.compareTo(msgBundle.getMessage("6209",false)) == 0)             // PT
        {
            return("pt");
        }
        if (relation.compareTo(msgBundle.getMessage("6208",false)) == 0)             // RT
        {
            return("rt");
        }
        if (relation.compareTo(msgBundle.getMessage("6210",false)) == 0)             // SYN
        {
            return("syn");
        }
        if (relation.compareTo(msgBundle.getMessage("6211",false)) == 0)             // TR
        {
            return("tr");
        }
        if (relation.compareTo(msgBundle.getMessage("6212",false)) == 0)             // TRSYN
        {
            return("trsyn");
        }

        return null;

    }

    /**
     * Inverse of relChoice2Relation: maps a stored relation code to its display label, or null for
     * any other string. The cancel logic uses the null result to spot rows whose type field holds
     * a language instead of a relation code.
     */
    public String relation2RelChoice(String relation) {
       if (relation.equals("bt"))
       {
            return(msgBundle.getMessage("6200",false));
       }
       if (relation.equals("btg"))
       {
            return(msgBundle.getMessage("6201",false));
       }
       if (relation.equals("btp"))
       {
            return(msgBundle.getMessage("6202",false));
       }
       if (relation.equals("bti"))
       {
            return(msgBundle.getMessage("6203",false));
       }
       if (relation.equals("nt"))
       {
            return(msgBundle.getMessage("6204",false));
       }
       if (relation.equals("ntg"))
       {
            return(msgBundle.getMessage("6205",false));
       }
       if (relation.equals("ntp"))
       {
            return(msgBundle.getMessage("6206",false));
       }
       if (relation.equals("nti"))
       {
            return(msgBundle.getMessage("6207",false));
       }
       if (relation.equals("pt"))
       {
            return(msgBundle.getMessage("6209",false));
       }
       if (relation.equals("rt"))
       {
            return(msgBundle.getMessage("6208",false));
       }
       if (relation.equals("syn"))
       {
            return(msgBundle.getMessage("6210",false));
       }
       if (relation.equals("tr"))
       {
            return(msgBundle.getMessage("6211",false));
       }
       if (relation.equals("trsyn"))
       {
            return(msgBundle.getMessage("6212",false));
       }

      return null;
    }


    /**
     * Same label matching as relChoice2Relation, but yields the prefixed type names that
     * populateRelationTable passes to getPhraseList in edit mode; null when nothing matches.
     */
    private String  relChoice2RelType()
    {
        String relation;
        relation = relChoice.getSelectedItem();
        if (relation.compareTo(msgBundle.getMessage("6200",false)) == 0)             // BT
        {
            return("oracle_sysman_bt");
        }
        if (relation.compareTo(msgBundle.getMessage("6201",false)) == 0)             // BTG
        {
            return("oracle_sysman_btg");
        }
        if (relation.compareTo(msgBundle.getMessage("6202",false)) == 0)             // BTP
        {
            return("oracle_sysman_btp");
        }
        if (relation.compareTo(msgBundle.getMessage("6203",false)) == 0)             // BTI
        {
            return("oracle_sysman_bti");
        }
           if (relation.compareTo(msgBundle.getMessage("6204",false)) == 0)             // NT
        {
            return("oracle_sysman_nt");
        }
        if (relation.compareTo(msgBundle.getMessage("6205",false)) == 0)             // NTG
        {
            return("oracle_sysman_ntg");
        }
        if (relation.compareTo(msgBundle.getMessage("6206",false)) == 0)             // NTP
        {
            return("oracle_sysman_ntp");
        }
        if (relation.compareTo(msgBundle.getMessage("6207",false)) == 0)             // NTI
        {
            return("oracle_sysman_nti");
        }
        if (relation.compareTo(msgBundle.getMessage("6209",false)) == 0)             // PT
        {
            return("oracle_sysman_pt");
        }
        if (relation.compareTo(msgBundle.getMessage("6208",false)) == 0)             // RT
        {
            return("oracle_sysman_rt");
        }
        if (relation.compareTo(msgBundle.getMessage("6210",false)) == 0)             // SYN
        {
            return("oracle_sysman_syn");
        }
        if (relation.compareTo(msgBundle.getMessage("6211",false)) == 0)             // TR
        {
            return("oracle_sysman_tr");
        }
        if (relation.compareTo(msgBundle.getMessage("6212",false)) == 0)             // TRSYN
        {
            return("oracle_sysman_trsyn");
        }

        return null;

    }

    /**
     * Builds the relation table around relationDS, with a row header source that starts with zero
     * items. The dialog listens both to the data source, whose callbacks here are empty, and to
     * cell edits, which only record the last edited cell.
     */
    private SpreadTable createRelationTable()
    {
       NullOneDDataSource rowHeaderDS = new NullOneDDataSource(0);
        relationDS = new CtxwThesRelationDataSource(this, rowHeaderDS);
        relationDS.addDataSourceListener(this);

        relationTable  = new SpreadTable(relationDS, relationDS, rowHeaderDS);

        // set table's properties
        setGenericSpreadTableProperties(relationTable);
        relationTable.getGrid().addComponentListener(this);
        relationTable.addEditListener(this);

        // One SingleSelection is shared by the row-header popup handler and the grid, so both see
        // the same selected cell.
        SingleSelection ss = new SingleSelection();
        Header rowHh = relationTable.getRowHeader();
        CtxwThesPopupMenuHandler popupHandler = new CtxwThesPopupMenuHandler(ss,this);
        rowHh.setItemInputHandler(popupHandler);
        popupHandler.setObject(m_obj);

        Grid grid = relationTable.getGrid();
        ComplexAppearanceManager appMgr= new ComplexAppearanceManager();
        grid.setAppearanceManager(appMgr);
        grid.setGridSelection(ss);

        // set editors for table columns
        VtxTextFieldInputHandler textfield_handler = new VtxTextFieldInputHandler();

        // Key listeners on these fields drive keyPressedRelationField; text listeners route
        // through updateRemoteObject, which for these fields only marks the page modified.
        phraseValueField = (LWTextField)textfield_handler.getEditControl(grid, 0, 0);
        phraseValueField.addFocusListener(this);
        phraseValueField.addKeyListener(this);
        phraseValueField.addTextListener(this);

        phraseLangField = (LWTextField)textfield_handler.getEditControl(grid, 1, 0);
        phraseLangField.addFocusListener(this);
        phraseLangField.addKeyListener(this);
        phraseLangField.addTextListener(this);

        relatedPhraseField = (LWTextField)textfield_handler.getEditControl(grid, 2, 0);
        relatedPhraseField.addFocusListener(this);
        relatedPhraseField.addKeyListener(this);
        relatedPhraseField.addTextListener(this);

        grid.setColumnCellInputHandler(0, textfield_handler);
        grid.setColumnCellInputHandler(1, textfield_handler);
        grid.setColumnCellInputHandler(2, textfield_handler);

        return(relationTable);
    }

    // populate the table using objects with properties
    private void setupRelationTable()
    {
        // The label of key 6211 (TR) selects the three-column layout with column 0 hidden, leaving
        // columns 1 and 2 visible; every other choice, placeholder included, shows only column 0.
        if(relChoice.getSelectedItem().equalsIgnoreCase(msgBundle.getMessage("6211",false)))
        {
                m_numRelationTableCols = 3;
                relationTable.setColumnVisible(0, false);
                relationTable.setColumnVisible(1, true);
                relationTable.setColumnVisible(2, true);

                relationDS.setColumnCount(3);
                // Only this layout is resized here; the single-column case relies on
                // componentResized when the grid changes size.
                resizeTable();
        }
        else
        {
            m_numRelationTableCols = 1;
            relationTable.setColumnVisible(0, true);
            relationTable.setColumnVisible(1, false);
            relationTable.setColumnVisible(2, false);

            relationDS.setColumnCount(1);
        }
        // The column count is changed before repopulating, so rows are loaded into the layout just
        // chosen.
        populateRelationTable();
    }

    /**
     * Loads the rows for the chosen relation, appends the blank trailing row, and starts editing
     * in that row. The trailing blank row is the rule the key and drop handlers rely on: the last
     * row always means a new entry.
     */
    private void populateRelationTable()
    {
        String phrase = phraseName.getText();

        String relationLabel = relChoice.getSelectedItem();
        String relation = relChoice2Relation();
        String relationType = relChoice2RelType();

        try {
            // Returning here keeps the table unchanged when the placeholder is selected, so no
            // blank row is added and no editing starts.
            if (relationLabel.compareTo(msgBundle.getMessage("6216",false)) == 0)   // no relation selected
            {
               return;
            }

            // In create mode there are no stored phrases yet, so only entries already queued in
            // the relation list are shown.
            if(m_bCreatePhrase)
                relationDS.populateRelationList(null, m_obj.getRelationList(), phrase, relation);
            else
            {
                relationDS.populateRelationList(m_obj.getPhraseList(phrase, relationType, 1),
                                        m_obj.getRelationList(), phrase, relation);
            }

        // This appended row is where new relations are typed; keyPressedRelationField detects it
        // as row count minus one.
        relationDS.addRow();
        Grid grid = relationTable.getGrid();

       // set phrase for the grid focused
       CtxwsPrefAttr currentRelationRow = (CtxwsPrefAttr)relationDS.getRowData(0);
       String relatedPhrase = currentRelationRow.attrType;
       String currentPhrase = currentRelationRow.attrValue;

       // For this relation the values go into columns 1 and 2, the only visible ones, and editing
       // starts in column 1 of the blank row; otherwise column 0 is used.
       if (relation == "tr")
       {
            grid.getGridSelection().setCellSelected(1, relationDS.getRowCount() - 1, true);
            grid.startCellEdit(1, relationDS.getRowCount() - 1);

            relationDS.setData(1, 0, relatedPhrase);
            relationDS.setData(2, 0, currentPhrase);
        }
        else
        {
            grid.getGridSelection().setCellSelected(0, relationDS.getRowCount() - 1, true);
            grid.startCellEdit(0, relationDS.getRowCount() - 1);

            relationDS.setData(0, 0, currentPhrase);
        }
    }
    catch (VboInsufficientInitException e)
    {
        System.out.println("Exception: CtxwThesPhraseDialog.populateRelationTable: " +
                                                             e.getMessage());
        e.printStackTrace();
    }

    }

    /**
     * Called on every windowActivated, so focus returns here each time the dialog comes back to
     * the front: the phrase field in create mode, the table when opened on a CtxwThesNTSource
     * node, otherwise the relation choice.
     */
    public void setInitialFocus()
    {
    if(m_bCreatePhrase)
        phraseName.requestFocus();
    else{
        if(m_bFocusTable)
                relationTable.requestFocus();
        else
            relChoice.requestFocus();
     }
    }

    /**
     * Shared table styling: columns default to 80 pixels and rows to 17, and the row header is 17
     * wide, so header cells are square. Header changes are skipped when a header is null, and the
     * grid asks for one row and one column on screen as its preferred size.
     */
    static public void setGenericSpreadTableProperties(SpreadTable table)
    {
        int     defColWidth    = 80,
                defRowHeight   = 17;

        table.setDefaultColumnWidth(defColWidth);
        table.setDefaultRowHeight(defRowHeight);
        table.setRowHeaderWidth(defRowHeight);
        table.setVerticalSeparatorsVisible(true);
        table.setHorizontalSeparatorsVisible(true);
        Header rHeader  = table.getRowHeader();

        if (rHeader != null)
        {
            rHeader.setCanMoveItems(false);
            rHeader.setCanResizeItems(false);
        }

        Header cHeader  = table.getColumnHeader();
        if (cHeader != null)
        {
            cHeader.setCanMoveItems(false);
            cHeader.setHeaderSelection(NullItemSelection.getHeaderSelection());
        }

        Grid grid   = table.getGrid();
        grid.setDrawFocusCellHighlite(false);
        grid.setPreferredColumnsOnScreen(1);
        grid.setPreferredRowsOnScreen(1);
    }

    /**
     * Buttons are added in order: OK (or the create label in create mode), Cancel, Show SQL, then
     * Help. Both paths assign okButton, so the OK branch of actionPerformed works in either mode.
     */
    void buildButtonPanel()
    {
        if (!m_bCreatePhrase)
        {
            addOKButton();
        }
        else
        {
            // create created phrase button
            okButton = addOneButton(msgBundle.getMessage("6000",false));
        }

        addCancelButton();
        addShowSQLButton();
        // Starts the Show SQL label in step with the page's current SQL-window mode.
        setShowSQLButtonLabel(m_page.getShowSQLMode());

        addHelpButton();
    }

    void setShowSQLButtonLabel(boolean bShowSQLWindowState)
    {
         // Chooses between two labels from the shared bundle and stores the state so the next
         // press can flip it.
         if (bShowSQLWindowState)
         {
            showSQLButton.setLabel(m_VtoMsgBundle.getMessage("3012", false));
         }
         else
         {
            showSQLButton.setLabel(m_VtoMsgBundle.getMessage("3007", false));
         }
         m_bShowSQLWindowState = bShowSQLWindowState;
    }

    protected PushButton addApplyButton()
    {
        applyButton = addOneButton(m_VtoMsgBundle.getMessage("3005",false));
        return(applyButton);
    }

    protected PushButton addOKButton()
    {
        okButton = addOneButton(m_VtoMsgBundle.getMessage("3003",false));
        return(okButton);
    }

    protected PushButton addCancelButton()
    {
        cancelButton = addOneButton(m_VtoMsgBundle.getMessage("3004",false));
        return(cancelButton);
    }

    protected PushButton addCancelButton(String cancelLabel)
    {
        cancelButton = addOneButton(cancelLabel);
        return(cancelButton);
    }

    protected PushButton addShowSQLButton()
    {
        showSQLButton = addOneButton(m_VtoMsgBundle.getMessage("3007",false));
        return(showSQLButton);
    }



    /**
     * Every button gets this dialog as its ActionListener; actionPerformed tells them apart by
     * reference comparison.
     */
    protected PushButton addOneButton(String name)
    {
        PushButton buttonLabel = buttonPanel.addButton(name);
        buttonLabel.addActionListener(this);
        return(buttonLabel);
    }

    protected void addHelpButton()
    {
        // The help button is added through the panel's own help slot and gets no listener from
        // this dialog.
        HelpButton buttonHelpButton = new HelpButton();
        buttonPanel.addHelpButton(buttonHelpButton);
    }

    /**
     * Places the dialog a quarter of the tree's width left of the tree and 40 pixels above it;
     * e.g. a tree at screen point (200,300) and 400 wide gives (100,260). It needs a non-null tree
     * that is showing, because getLocationOnScreen throws otherwise.
     */
    private void locate(){
        getSize();

        Dimension treeD = ((Component)m_tree).getSize();

        this.getToolkit().getScreenSize();

        Point p = ((Component)m_tree).getLocationOnScreen();
        int x = p.x - treeD.width/4;
        int y = p.y - 40;

        setLocation(new Point(x, y));
    }

    public String getFocusedTreeNode()
    {
        return(m_phrase);
    }

    // remove phrase from relation list local array
    public void clearPhraseInList(String phrase, String relationType)
    {
       // Removes queued entries for a phrase: "ALL" removes all of them, "tr" removes those whose
       // description starts with "tr" (such as "tr|french:"), and any other type removes entries
       // whose type matches exactly. Afterwards it reloads the scope note and repopulates the
       // table from the reduced list.
       try
       {
           CtxwsPrefAttr[] relationList = m_obj.getRelationList();
           int size = relationList.length;

           // The loop walks the array fetched once before removals begin, from the last entry down
           // to the first.
           for (int i = size -1; i >=0; i--)
           {
               {
                   if (relationType.equals("ALL"))      // remove all phrase relations
                   {
                       if (relationList[i].attrName.equals(phrase))
                       {
                           m_obj.removeRelationFromList(relationList[i].attrID, null);
                       }
                       continue;
                   }

                   // remove phrase with relationType specified
                   if (relationType.equals("tr"))
                   {
                        if (relationList[i].attrName.equals(phrase)  && !relationList[i].attrDescr.equals("")&&
                                relationList[i].attrDescr.substring(0,2).equals(relationType))
                        {
                            m_obj.removeRelationFromList(relationList[i].attrID, null);
                        }
                   }
                   else if (relationList[i].attrName.equals(phrase)  && relationList[i].attrType.equals(relationType))
                   {
                        m_obj.removeRelationFromList(relationList[i].attrID, null);
                   }
               }
           }
           loadScopeNote();
           relationDS.rePopulate();
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("Exception: CtxwThesPhraseDialog.clearPhraseInList(): " +
                                                                 e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Notification that columnsAdded.
     */
    public void    columnsAdded(TwoDDataSourceEvent event)
    {

    }

    /**
     * Notification that columnsRemoved.
     */
    public void    columnsRemoved(TwoDDataSourceEvent event)
    {
    }

    /**
     * Notification that invalidateCells.
     */
    public void    invalidateCells(TwoDDataSourceEvent event)
    {
    }

    /**
     * Notification that invalidateColumns.
     */
    public void    invalidateColumns(TwoDDataSourceEvent event)
    {
    }

    /**
     * Notification that invalidateRows.
     */
    public void    invalidateRows(TwoDDataSourceEvent event)
    {
    }

    /**
     * Notification that rowsAdded.
     */
    public void    rowsAdded(TwoDDataSourceEvent event)
    {
    }

    /**
     * Notification that rowsRemoved.
     */
    public void    rowsRemoved(TwoDDataSourceEvent event)
    {
    }

    /**
     * Notification that event.cellEditing.
     */
    public void	cellEditing(TableEvent event)
    {

    }

    /**
     * Notification that event.cellEdited.
     */
    public void	cellEdited(TableEvent event)
    {
        // Only records the cell; queued relation changes come from key releases, not from edit
        // completion.
        m_lastCell = event.getCell();

    }

    public void keyPressed( KeyEvent event )
   {
   }

   public void keyTyped( KeyEvent event )
   {

   }

   /**
    * Fires on every key release in one of the three cell editors, so the queued entry is rewritten
    * after each keystroke, not once when editing ends.
    */
   public void keyReleased( KeyEvent event )
   {
       if (event.getComponent() == phraseValueField || event.getComponent() == phraseLangField ||
                    event.getComponent() == relatedPhraseField )
       {
            keyPressedRelationField();
       }
   }
    /**
     * Turns the focused cell's edit into queued entries. A key in the blank last row queues a
     * CREATE RELATION and stores it as that row's data. A row with negative attrID was queued in
     * this dialog and is updated in place. A stored row queues a DROP of its original plus a
     * CREATE of the new text, keeping the CREATE's id in attrMin. Example: "car" typed to "cars"
     * queues both; "carsx" updates that CREATE; going back to "car" removes the pair and resets
     * attrMin to 0.
     */
    private void keyPressedRelationField()
    {
        Grid grid = relationTable.getGrid();
        String phrase = phraseName.getText();

        String relation = relChoice2Relation();

         try
        {
            Cell focusCell = grid.getFocusCell();
        switch (focusCell.column){
         case 0:               // edit phrase, add new phrase
            // After the first key in the blank row the row gets a new attr, and the addRow at the
            // end makes it no longer last, so later keys in that row reach the cached branch.
            if (focusCell.row == relationDS.getRowCount()-1)
            {
                CtxwsPrefAttr newAttr = m_obj.addRelationToList("CREATE RELATION",
                                                    phrase, relation, phraseValueField.getText(), "");

                relationDS.setRowData(focusCell.row, newAttr);
            }
            else
            {
                CtxwsPrefAttr attr = (CtxwsPrefAttr)relationDS.getRowData(focusCell.row);
                if (attr.attrID < 0)    //cache phrase
                {
                    // An unchanged value returns before the final addRow and setPageModified, so
                    // nothing is queued or marked.
                    if (attr.attrValue.compareTo(phraseValueField.getText()) == 0)
                        return;     // no modification to this phrase

                    m_obj.updateRelationInList(attr.attrID, phraseValueField.getText(), focusCell.column);
                    relationDS.setData(focusCell.column, focusCell.row, phraseValueField.getText());
                }
                else{
                    CtxwsPrefAttr originAttr = relationDS.getOriginalRowData(focusCell.row);
                    // Typing back the original text removes the queued pair by the original value,
                    // restores the row and marks the page itself, since this return skips the
                    // common code at the end.
                    if (originAttr.attrValue.compareTo(phraseValueField.getText()) == 0)
                    {
                        m_obj.removeRelationFromList(0, originAttr.attrValue);

                        attr.attrMin = 0;
                        attr.attrValue = originAttr.attrValue;
                        relationDS.setRowData(focusCell.row, attr);
                        m_page.setPageModified(true, true);
                        return;     // no modification to this phrase
                    }

                    // A negative attrMin holds the id of the CREATE queued for this row, so only
                    // that entry's text needs updating.
                    if (attr.attrMin < 0)        // phrase drop relation has been cached
                        m_obj.updateRelationInList(attr.attrMin, phraseValueField.getText(), focusCell.column);
                    else
                    {
                        m_obj.addRelationToList("DROP RELATION",
                             attr.attrName, attr.attrType, attr.attrValue, attr.attrValue);

                        CtxwsPrefAttr newAttr = m_obj.addRelationToList(
                                "CREATE RELATION", phrase, relation, phraseValueField.getText(),
                                attr.attrValue);
                        attr.attrMin = newAttr.attrID ;
                        relationDS.setRowData(focusCell.row, attr);
                    }
                    relationDS.setData(focusCell.column, focusCell.row, phraseValueField.getText());
                }
            }
             break;
         case 1:                // edit language
            String language = phraseLangField.getText();
            // The language always ends with a colon, e.g. "french" becomes "french:", so
            // comparisons with stored types match.
            if (!language.endsWith(":"))
                language = language + ":";

            if (focusCell.row == relationDS.getRowCount()-1)
            {
                CtxwsPrefAttr newAttr = m_obj.addRelationToList("CREATE RELATION",
                                                    phrase, language, "", relation);
                relationDS.setRowData(focusCell.row, newAttr);
            }
            else
            {
                CtxwsPrefAttr attr = (CtxwsPrefAttr)relationDS.getRowData(focusCell.row);
                if (attr.attrID < 0)    //cache phrase
                {
                    if (attr.attrType.compareTo(language) == 0)
                        return;     // no modification to this phrase

                    m_obj.updateRelationInList(attr.attrID, language, focusCell.column);
                    relationDS.setData(focusCell.column, focusCell.row, language);
                }
                else{
                    CtxwsPrefAttr originAttr = relationDS.getOriginalRowData(focusCell.row);
                    if (originAttr.attrType.compareTo(language) == 0)
                    {
                         // For this column the queued pair is removed by relation code plus "|"
                         // plus original type, e.g. "tr|french:", the same key given when the pair
                         // was queued.
                         m_obj.removeRelationFromList(0, relation + "|" +originAttr.attrType);

                        attr.attrMin = 0;
                        attr.attrType = originAttr.attrType;
                        attr.attrValue = originAttr.attrValue;
                        relationDS.setRowData(focusCell.row, attr);
                        m_page.setPageModified(true, true);
                        return;     // no modification to this phrase
                    }

                    if (attr.attrMin < 0)        // phrase drop relation has been cached
                        m_obj.updateRelationInList(attr.attrMin, language, focusCell.column);
                    else
                    {
                        m_obj.addRelationToList("DROP RELATION",
                             attr.attrName, attr.attrType, attr.attrValue, relation + "|" + attr.attrType);

                        CtxwsPrefAttr newAttr = m_obj.addRelationToList(
                                "CREATE RELATION", phrase, language , attr.attrValue,
                                relation +  "|" + attr.attrType);
                        attr.attrMin = newAttr.attrID ;
                        relationDS.setRowData(focusCell.row, attr);
                    }
                    relationDS.setData(focusCell.column, focusCell.row, language);
                }
            }
             break;
         case 2:                // edit Related Phrase
            // A new related phrase queues a CREATE with an empty type; a language typed in column
            // 1 later updates the same cached entry.
            if (focusCell.row == relationDS.getRowCount()-1)
            {
                CtxwsPrefAttr newAttr = m_obj.addRelationToList("CREATE RELATION",
                                                    phrase, "", relatedPhraseField.getText(), relation);
                relationDS.setRowData(focusCell.row, newAttr);
            }
            else
            {
                CtxwsPrefAttr attr = (CtxwsPrefAttr)relationDS.getRowData(focusCell.row);
                if (attr.attrID < 0)    //cache phrase
                {
                    if (attr.attrValue.compareTo(relatedPhraseField.getText()) == 0)
                        return;     // no modification to this phrase

                    m_obj.updateRelationInList(attr.attrID, relatedPhraseField.getText(), focusCell.column);
                    relationDS.setData(focusCell.column, focusCell.row, relatedPhraseField.getText());
                }
                else{
                    CtxwsPrefAttr originAttr = relationDS.getOriginalRowData(focusCell.row);
                    if (originAttr.attrValue.compareTo(relatedPhraseField.getText()) == 0)
                    {
                         m_obj.removeRelationFromList(0, relation + "|" +originAttr.attrType);

                        attr.attrMin = 0;
                        attr.attrType = originAttr.attrType;
                        attr.attrValue = originAttr.attrValue;
                        relationDS.setRowData(focusCell.row, attr);
                        m_page.setPageModified(true, true);
                        return;     // no modification to this phrase
                    }

                    if (attr.attrMin < 0)        // phrase drop relation has been cached
                        m_obj.updateRelationInList(attr.attrMin, relatedPhraseField.getText(), focusCell.column);
                    else
                    {
                        m_obj.addRelationToList("DROP RELATION",
                             attr.attrName, attr.attrType, attr.attrValue, relation + "|" +attr.attrType);

                        CtxwsPrefAttr newAttr = m_obj.addRelationToList(
                                "CREATE RELATION", phrase, attr.attrType, relatedPhraseField.getText(),
                                relation +  "|" + attr.attrType);
                        attr.attrMin = newAttr.attrID ;
                        relationDS.setRowData(focusCell.row, attr);
                    }
                    relationDS.setData(focusCell.column, focusCell.row, relatedPhraseField.getText());
                }
            }
             break;
         default:
             break;
       }
       // Keeps exactly one blank row at the bottom: a row is added only when the edited row was
       // the last one.
       if (focusCell.row == relationDS.getRowCount()-1)
            relationDS.addRow();
       m_page.setPageModified(true, true);

    }
    catch (VboInsufficientInitException e)
    {
        VxxtTRACE.out("Exception: CtxwThesPhraseDialog.keyPressedRelationField (): " +
                                                             e.getMessage());
        e.printStackTrace();
    }

   }

    // record phrase and scope note changes in the thesaurus object
    protected void updateRemoteObject(Object source)
    {
        // Handles text events: in create mode each change to the phrase field queues another
        // CREATE PHRASE entry, and each scope-note change passes the full current text to
        // addScopeNote. Every call, including those from the relation cell editors, marks the page
        // modified even if nothing was queued.
        relationTable.getGrid().getFocusCell();
        try
        {
            if (source == phraseName)
           {

                if( m_bCreatePhrase)
                {
                    m_obj.addRelationToList("CREATE PHRASE", phraseName.getText(),
                                    null, null, "cp");
                }
            }
            else if (source == scopeNoteText)
            {
                m_obj.addScopeNote(phraseName.getText(), scopeNoteText.getText());
            }
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("Exception: CtxwThesPhraseDialog.updateRemoteObject(): " +
                                                                 e.getMessage());
            e.printStackTrace();
        }
        m_page.setPageModified(true, true);
     }

     public void itemStateChanged(ItemEvent event){
        // Only a selection (not a deselection) of the relation choice rebuilds the table.
        if (event.getStateChange() == ItemEvent.SELECTED){
            if (event.getSource() == relChoice)
            {
                setupRelationTable();
            }

       }
     }

    public void componentResized(ComponentEvent e)
    {
        Component c = e.getComponent();
        // The listener is registered on the grid only, but the check also guards events fired
        // before relationTable is assigned.
        if (relationTable != null && c == relationTable.getGrid() )
        {
            resizeTable();
        }
    }

    /**
     * Splits the grid's width over the visible columns: with more than one item, only columns 1
     * and 2 are sized, since column 0 is hidden in that layout. Example: width 301 over two
     * columns gives 150 for column 1 and 151 for column 2; with one item, column 0 gets the full
     * width.
     */
    public void resizeTable()
    {
        int numCols = relationDS.getItemCount();
        int colStart = 0;
        if (numCols > 1)
        {
            colStart = 1;
            numCols = 2;
        }

        Rectangle bound = relationTable.getGrid().getBounds();
        int averageWidth;
        int remainder;

        averageWidth = bound.width / numCols;
        remainder = bound.width % numCols;

        for (int i = colStart; i < relationDS.getItemCount(); i++)
         {
          if (i == colStart)
          {
              relationTable.setColumnWidth(i, averageWidth);
          } else
              relationTable.setColumnWidth(i, (averageWidth + remainder));
         }
     }

    public void componentMoved(ComponentEvent e)
    {
    }
    public void componentShown(ComponentEvent e)
    {
    }
    public void componentHidden(ComponentEvent e)
    {
    }

    /**
     * Always passes true for both flags to the page, whatever the arguments.
     */
    protected void setPageModified(boolean isModified, boolean isChanged)
    {
         m_page.setPageModified(true, true);

    }

    public void actionPerformed(ActionEvent event)
    {
        // Reset on each press, so only a setCancelDialog(false) made during this call can keep the
        // dialog open after Cancel.
        m_cancel = true;

        CtxwsPrefAttr[] relationList = m_obj.getRelationList();
        int i;
        // If any queued entry is not a scope-note entry, the page is refreshed once before the
        // button is handled; this runs for OK, Cancel and Show SQL alike.
        for (i = 0; i < relationList.length; i++)
        {
            if(!relationList[i].attrClass.equals("ADD SCOPE NOTE"))
            {
                m_page.doRefresh( true);
                break;
            }
        }

        if (event.getSource() == okButton)
        {
            if (m_bCreatePhrase)
            {
                 // While the server object is still being created, OK applies the whole property
                 // sheet, and the dialog closes only when the sheet reports success.
                 if (((ServerObject) m_obj).isCreating())
                 {
                   m_page.getThesaurusObject().getPropertySheet().onApply();
                   if (m_page.getThesaurusObject().getPropertySheet().getSuccess())
                   {
                            m_page.getThesaurusObject().getPropertySheet().onCancel();
                            dispose();
                   }
                }
                else
                {
                    this.dispose();

                    m_page.doRefresh(true);

                    m_page.getThesaurusObject().getPropertySheet().onApply();
                }
            }
            else
            {
                // In edit mode OK only closes; the queued entries stay in the view object for the
                // page to apply later.
                this.dispose();
            }
        }
        else if (event.getSource() == cancelButton)
        {
            // Create-mode Cancel discards every queued entry, not just those for this phrase, and
            // marks the page unmodified.
            if (m_bCreatePhrase)
            {
                m_obj.clearRelationList();
                m_page.doRefresh( false);
                m_page.setPageModified(false, false);
                this.dispose();
            }
            else
            {
                boolean clearRelation = false;
                boolean foundPhrase = false;
                String relation = relChoice2Relation();
                String phrase = phraseName.getText();

                // Scans entries for this phrase: foundPhrase is set when an entry matches the
                // current relation (or is a language-typed entry while the current code is "tr"),
                // and clearRelation is set as soon as one entry belongs to another relation.
                // Example: a queued "nt" entry while BT is selected sets clearRelation.
                for (i = 0; i < relationList.length; i++)
                {
                    if(relationList[i].attrName.equals(phraseName.getText()))
                    {
                        String relLabel = relation2RelChoice(relationList[i].attrType);
                        if ((relLabel == null) && ("tr".equals(relation)))
                            foundPhrase = true;
                        else if (relationList[i].attrType.equals(relation))
                            foundPhrase = true;

                        if ((relLabel != null && ! relationList[i].attrType.equals(relation)) ||
                                    (relLabel == null && ! "tr".equals(relation)) )
                        {
                            clearRelation = true;
                            break;
                        }
                    }
                }

                if (clearRelation)
                {
                     String code = "";
                    // relChoice2Relation returns null while the placeholder is selected, so a
                    // bundle message is used in place of the choice label.
                    if (relation == null)                 // the relation choice has not been selected yet
                        code = msgBundle.getMessage("6217",false);
                    else
                        code = relChoice.getSelectedItem();

                    // m_cancel is read only after setVisible returns, so setCancelDialog(false)
                    // called before that keeps this dialog open.
                    CtxwThesCancelDialog cancelDialog = new CtxwThesCancelDialog(m_page.getFrame(), this, m_obj, phraseName.getText(), code);
                    cancelDialog.setVisible(true);

                    m_page.setPageModified(true, true);
                }
                else if (foundPhrase)
                {
                    // When only the current relation has queued entries they are removed, and the
                    // page stays modified only if other entries remain.
                    clearPhraseInList(phrase, relation);
                    if (m_obj.getRelationCount() == 0)
                        m_page.setPageModified(false, false);
                    else
                         m_page.setPageModified(true, true);
                }

                if (m_cancel)
                    this.dispose();
            }
        }
        else if (event.getSource() == showSQLButton)
        {
            // Toggles the sheet's SQL view, then flips the button label to match.
            m_page.getThesaurusObject().getPropertySheet().onShowSQL();
            setShowSQLButtonLabel(!m_bShowSQLWindowState);
        }
    }

    public void setCancelDialog(boolean flag)
    {
        m_cancel = flag;
    }
    public void textValueChanged(TextEvent event)
    {
        // Every text event goes through updateRemoteObject, which decides by source what to queue.
        updateRemoteObject(event.getSource());
    }

    public void focusGained(FocusEvent event)
    {
    }

    public void focusLost(FocusEvent event)
    {
    }

    public void toolBarItemActionPerformed( ToolBarEvent event )
    {

        Grid grid = relationTable.getGrid();
        if (event.getItem() == dropRelationTBButton)
        {
            int row = grid.getFocusCell().row;

            // The trailing blank row is never dropped; only rows above it qualify.
            if ( row < relationDS.getRowCount() - 1)
            {
                try
                {
                    CtxwsPrefAttr attr = (CtxwsPrefAttr)relationDS.getRowData(row);
                    // A row queued in this dialog is simply removed from the list; a stored row
                    // instead queues a DROP RELATION, with "tr" as its last argument only for that
                    // relation and an empty string otherwise.
                    if (attr.attrID < 0)    //cache phrase
                        m_obj.removeRelationFromList(attr.attrID, null);
                    else
                    {
                        String relation = relChoice2Relation();
                        if (relation.equals("tr"))
                        {
                            attr = m_obj.addRelationToList("DROP RELATION",
                                        attr.attrName, attr.attrType, attr.attrValue, relation);
                        }
                        else
                        {
                            attr = m_obj.addRelationToList("DROP RELATION",
                                        attr.attrName, attr.attrType, attr.attrValue, "");
                        }
                        relationDS.setRowData(row, attr);
                    }
                    relationDS.removeRow(row);
                    m_page.setPageModified(true, true);
                    m_lastCell = null;
                }
                catch (VboInsufficientInitException e)
                {
                    VxxtTRACE.out("Exception: CtxwThesPhraseDialog.toolBarItemActionPerformed(): " +
                                                                 e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    public void windowOpened(WindowEvent event)
    {}

    // Window event handlers
    public void windowClosing(WindowEvent event)
    {
        // Closing the window disposes directly without the Cancel logic, so queued entries remain
        // in the view object.
        event.getWindow().dispose();
    }

	
	public void windowClosed(WindowEvent event){}
	public void windowIconified(WindowEvent event){}
	public void windowDeiconified(WindowEvent event){}
	public void windowActivated(WindowEvent event)
	{
		// Runs on every activation, not only the first, so focus is reset whenever the dialog is
		// reactivated.
		setInitialFocus();
	}

	public void windowDeactivated(WindowEvent event){}

}
