/*
 * Builds and drives one property page for a text-index policy object, with different layouts for
 * creating it, altering it, resuming an unfinished index, synchronizing it and optimizing it.
 * onCreatePage builds the widgets once, choosing the layout from the object's creating flag and
 * the menu selection passed to the constructor. initializePage then fills the widgets from the
 * object and from SQL queries, and it swaps between the alter and resume cards when the index
 * status is not "INDEXED". User edits reach the shared CtxwsPolicyView object through
 * updateRemoteObject, the spin-box handler and the key handlers, which set mode values and mark
 * the page modified. The stopword and section tables start with database rows that cannot be
 * edited, and the rows after them collect new entries.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextListener;
import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPolicyView;
import oracle.conText.ctxw.ctxws.CtxwsPolicyViewHelper;
import oracle.conText.ctxw.ctxws.CtxwsPolicyViewSQLList;
import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.spinBox.NumericSpinBox;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.stringFilter.UpperCaseFilter;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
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
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxChoiceInputHandler;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Listens to its own widgets for every event kind it handles: spin box, item, focus, text, resize,
 * data-source, table-edit and key events. The same fields are reused across the create, alter,
 * resume, synchronize and optimize layouts, so a field built only in one onCreatePage branch is
 * null in the others.
 */
public class CtxwPolicyViewGenPage extends CtxwDBPropertyPage
   implements SpinBoxListener, ItemListener, FocusListener, TextListener,
              ComponentListener, TwoDDataSourceListener, TableEditListener,
              KeyListener {

  private EwtComponent addPanel;
  private EwtComponent addPanel2;
  private EwtComponent addInfoPanel;
  private EwtComponent addNorthPanel;
  private EwtComponent addStopPanel; 
  private EwtComponent cardsPanel;
  private ImageCanvas image;
  private ImageCanvas image2;
  private LWLabel policyLabel;
  private LWTextField policyName;
  private LWLabel schemaLabel;
  private LWChoice schemaChoice;
  private LWLabel tableOwnerLabel;
  private LWChoice tableOwnerChoice;
  private LWLabel tableNameLabel;
  private LWChoice tableNameChoice;
  private LWLabel textExprLabel;
  private LWChoice columnNameChoice;
  private LWLabel policyLabel2;
  private LWTextField policyName2;
  private LWLabel schemaLabel2;
  private LWChoice schemaChoice2;
  private LWLabel tableOwnerLabel2;
  private LWChoice tableOwnerChoice2;
  private LWLabel tableNameLabel2;
  private LWChoice tableNameChoice2;
  private LWLabel textExprLabel2;
  private LWChoice columnNameChoice2;
  private LWLabel  memSizeLabel;
  private LWTextField memSizeText;
  /**
   * One-letter unit suffix appended to the memory size: "M" at first, then the first character of
   * the selected memSizeChoice item, so "Gigabytes" gives "G".
   */
  private String memSizeBytes;
  private LWLabel descriptionLabel;
  private LWTextArea descriptionText;
  private VtxConstrainedMLLabel statusLabel;
  private LWLabel statusValue;
  private NumericSpinBox memSizeSpin;
  private LWChoice memSizeChoice;
  private VtxConstrainedMLLabel infoLabel;
  private LWLabel prefStoreLabel;
  private LWChoice prefStoreChoice;
  private LWLabel prefFilterLabel;
  private LWChoice prefFilterChoice;
  private LWLabel prefLexerLabel;
  private LWChoice prefLexerChoice;
  private LWLabel prefWordListLabel;
  private LWChoice prefWordListChoice;
  private LWLabel prefStopListLabel;
  private LWChoice prefStopListChoice;
  private LWLabel prefEngineLabel;
  private LWChoice prefEngineChoice;
  private LWLabel prefSectionGroupLabel;
  private LWChoice prefSectionGroupChoice;
  private LWCheckbox populateCheckbox;
  private LWCheckbox onlineCheckbox;
  private LWCheckboxGroup optsChkGroup;
  private LWCheckbox replaceCheckbox;
  private LWCheckbox resumeCheckbox;
  private LWCheckbox syncCheckbox;
  private LWCheckboxGroup addStopChkGroup;
  private LWCheckbox addStopCheckbox;
  private LWCheckbox addSWCheckbox;
  private LWLabel stopWordLabel;
  private LWTextField stopWordText;
  private LWCheckbox addSSCheckbox;
  private LWLabel stopSectionLabel;
  private LWTextField stopSectionText;
  private LWButton viewStopListButton;
  private LWLabel defMemLabel;
  private LWCheckboxGroup memChkGroup;
  private LWCheckbox useDefaultCheckbox;  
  private LWCheckbox setMemoryCheckbox;
  private LWCheckbox optimizeCheckbox;
  private LWCheckbox optimizeFullCheckbox;
  private EwtContainer ewtcontainerMaxTime;
  private LWLabel maxTimeLabel;
  private LWTextField maxTimeText; 
  private GroupBoxContainer stopPanel;  
  private GroupBoxContainer resPanel;    
  /**
   * The policy object this page reads and writes; a CtxwsPolicyView cast to ServerObject,
   * VbosSchemaObject or VboObject as each call needs.
   */
  private CtxwsPolicyView obj;
  /**
   * Schema-level SQL list returned by getSQLList; built in initializePage for the object's user
   * type.
   */
  private CtxwSchemaSQLList sqlList;
  /**
   * SQL text source for the stoplist, section, default-memory and index-status queries; it must be
   * built in initializePage before any of those queries run.
   */
  private CtxwsPolicyViewSQLList policyViewSQLList;
  private static MessageBundle msgBundle = new MessageBundle("Ctxw");
  private GridBagLayout m_layout;
  private GridBagConstraints m_cons;
  /**
   * True when the index status is not "INDEXED" and the resume card is shown; the "2" widgets and
   * resumeCheckbox are used instead of the primary ones while it is set.
   */
  private boolean m_isResume = false;
  /**
   * Set when the policy name field differs from the stored object name, together with mode 7.
   */
  private boolean m_isRename = false;
  private boolean m_alert = false;
  /**
   * Menu selection passed to the constructor; 0, 7003, 7004 and 7005 each choose a different
   * layout and start-up state.
   */
  private int menuSelection;
  /**
   * Tables for new stopwords and new sections; each is built only in the alter branch of
   * onCreatePage.
   */
  private SpreadTable stopwordTable, sectionTable;
  private ScrollBox stopwordTableScrollBox, sectionTableScrollBox; 
  private CtxwPolicyViewStopwordDataSource wordDS;
  private CtxwPolicyViewStopsectionDataSource sectionDS;
  private LWTextField stopwordNameField;
  private LWChoice stopwordLangChoice;
  private LWTextField sectionNameField;
  private LWTextField sectionTagField;
  private LWChoice sectionTypeChoice; 
  /**
   * Stopwords read from the database; its row count marks where the editable rows of stopwordTable
   * begin.
   */
  private VdbStringResultSet vdbWordsResultSet;
  /**
   * Sections read from the database; its row count marks where the editable rows of sectionTable
   * begin.
   */
  private VdbStringResultSet vdbSectionsResultSet;
  private Vector words;
  private boolean m_bWordResized = false;
  private boolean m_bSectionResized = false;
  /**
   * Number of visible section columns (1 or 3) and stopword columns (1 or 2); componentResized
   * divides the grid width by these counts.
   */
  private short m_numSectionTableCols = 1;
  private short m_numStopwordTableCols = 1;

  static {
     // Points the shared message bundle at the resource package before any constructor looks up a
     // message.
     msgBundle.setPackage("oracle.conText.ctxw.resources");
  }

 /** 
   *  Property page required constructor
   */
   public CtxwPolicyViewGenPage(CtxwsPolicyView obj, int menuSelection) { 
      // The page title comes from message "4002"; the object and the menu selection are stored for
      // onCreatePage and initializePage to read later.
      super(msgBundle.getMessage("4002", false)); 
      this.obj = obj; 
      words = new Vector(); 
      // Asks the base page to initialize again after apply; on that second pass initializePage
      // re-reads the index status when m_isResume is already true.
      setReinitOnApply(true);
      setMenuSelection(menuSelection);
   }

  /**
   * Each time the page becomes active, rebuilds the add-stopword and add-section area to match the
   * object's current stoplist and section state, then sets whether the policy name may be edited.
   */
  protected void onSetActive() {
   super.onSetActive();

   try {
      // Modes 1, 2, 5 and 6, or a pending resume, mean a resume, sync or optimize operation is set
      // up, so the stoplist area is left unchanged.
      boolean active = ((obj.getMode() == 1) ||
                        (obj.getMode() == 2) ||
                        (obj.getMode() == 5) ||
                        (obj.getMode() == 6) ||
                         m_isResume);
      // The stoplist panels exist only in the alter layout, so this branch is entered only when
      // the object is not being created and no such operation is set.
      if ((active == false) && (((ServerObject) obj).isCreating() == false)) { 

         // Takes this branch when the bit-set string has no "2" in it: the panel is laid out
         // plainly and the column counts are chosen from the stoplist and section group type.
         if (obj.getStringBitSet().indexOf(String.valueOf(2)) == -1) {
            addStopPanel.removeAll();
            addStopPanel.invalidateCanvas();
            addStopPanel.add(BorderLayout.NORTH, addPanel);
            addStopPanel.add(BorderLayout.CENTER, addPanel2);
 
            addSWCheckbox.setEnabled(true);

            // When the version comparison returns 1, a MULTI_STOPLIST gets 2 stopword columns
            // (word and language) and an AUTO_SECTION_GROUP gets 1 section column instead of 3;
            // the add-section box is turned off for NULL_SECTION_GROUP.
            if (obj.compareDBProductVersionTo("8.1.6") == 1) {
               if (obj.getStopListObject().equalsIgnoreCase("MULTI_STOPLIST")) {
                  m_numStopwordTableCols = 2;
               }
               else {
                  m_numStopwordTableCols = 1;
               }

               if (obj.getSectionObject().equalsIgnoreCase("AUTO_SECTION_GROUP")) {
                  m_numSectionTableCols = 1;
               }
               else {
                  m_numSectionTableCols = 3;
               }

               addSSCheckbox.setEnabled(!obj.getSectionObject().equalsIgnoreCase("NULL_SECTION_GROUP"));
            }
            else if (obj.compareDBProductVersionTo("8.1.5") == 1) {
               if (obj.getSectionObject().equalsIgnoreCase("AUTO_SECTION_GROUP")) {
                  m_numSectionTableCols = 1;
               }
               else {
                  m_numSectionTableCols = 3;
               }

               addSSCheckbox.setEnabled(!obj.getSectionObject().equalsIgnoreCase("NULL_SECTION_GROUP"));
            }
         }
         else if ((obj.getPrefStopListState() == false) && (obj.getPrefSectionState() == false)) {
            addStopPanel.removeAll();
            addStopPanel.invalidateCanvas();
            addStopPanel.add(BorderLayout.NORTH, addPanel);
            addStopPanel.add(BorderLayout.CENTER, addPanel2);

            addSWCheckbox.setEnabled(true);
            addSSCheckbox.setEnabled(true);
         }
         else {
            // At least one preference state is set: the info label is placed between the check
            // boxes and the tables, and the matching add box and table are disabled.
            addStopPanel.removeAll();
            addStopPanel.invalidateCanvas();

            // Add info label, addPanel, and addNorthPanel
            addNorthPanel.add(BorderLayout.NORTH, addPanel);
            addNorthPanel.add(BorderLayout.CENTER, addInfoPanel);
            addStopPanel.add(BorderLayout.NORTH, addNorthPanel);

            addStopPanel.add(BorderLayout.CENTER, addPanel2);

            addSWCheckbox.setEnabled(true);
            // Each table follows its check box first; the preference checks below may then
            // override that and turn it off.
            stopwordTable.setEnabled(addSWCheckbox.getState());

            addSSCheckbox.setEnabled(true);
            sectionTable.setEnabled(addSSCheckbox.getState());

            if ( obj.getPrefStopListState()) {
               addSWCheckbox.setEnabled(false);
               stopwordTable.setEnabled(false);
            }

            if (obj.getPrefSectionState()) {
               addSSCheckbox.setEnabled(false);
               sectionTable.setEnabled(false);

            }

            // The info label only shows text, so it is disabled.
            infoLabel.setEnabled(false);
         }
      }
   }
   catch (VboInsufficientInitException e) {
           System.out.println("Exception: CtxwPolicyViewGenPage.onSetActive: " + e.getMessage());
           e.printStackTrace(); 
       }

      // While the object is being created the policy name field keeps the enabled state that
      // initializePage gave it.
      if (((ServerObject)obj).isCreating()) {
         return;
      }

      else if ((getMenuSelection() == 0) && !m_isResume) {
         policyName.setEnabled(true);
      }
      else  {
         policyName.setEnabled(false);
      }
   }


  /** Sets the remote object. */
  public void setObject(VboObject obj) { 
     VxxtTRACE.out("Entering CtxwPolicyViewGenPage.setObject()", 5);
     this.obj = CtxwsPolicyViewHelper.narrow(obj);
  }

  protected VboObject getObject() { 
           VxxtTRACE.out("Entering CtxwPolicyViewGenPage.getObject()", 5); 
          return obj; 
  } 
 
  /**
   * The preferred size is reported as the minimum size, so layouts do not grow the page beyond
   * what it needs.
   */
  public Dimension getPreferredSize() {
    return getMinimumSize();
 }
 
  /** Create controls */
  protected void onCreatePage() {

    // The page listens to its own resizes as well as to the table grids', but componentResized
    // only acts on the grids.
    setLayout(new BorderLayout());
    addComponentListener(this);

    // Read once here; the branches below and several later methods depend on this flag.
    boolean creating = ((ServerObject) obj).isCreating();

    setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));

    // Card panel that holds the "AlterPanel" and "ResumePanel" cards; it is filled only in the
    // alter branch near the end of this method.
    cardsPanel = new EwtComponent();
    cardsPanel.setLayout(new CardLayout());
    EwtComponent alterPanel = new EwtComponent();
    alterPanel.setLayout(new BorderLayout(15, 10));
    EwtComponent resumePanel = new EwtComponent();
    resumePanel.setLayout(new BorderLayout(15, 10));
    EwtComponent creatingPanel = new EwtComponent();
    creatingPanel.setLayout(new BorderLayout(15, 10));

    // Alter Panel
    EwtComponent alterMainPanel = new EwtComponent();
    alterMainPanel.setLayout(new BorderLayout(15, 10));
    EwtComponent resumeMainPanel = new EwtComponent();
    resumeMainPanel.setLayout(new BorderLayout(15, 10));

    EwtComponent topPanel = new EwtComponent();
    topPanel.setLayout(new BorderLayout(10, 10));
    EwtComponent topPanel2 = new EwtComponent();
    topPanel2.setLayout(new BorderLayout(10, 10));

    // Each grid panel is made with 2 rows and 2 columns: a name row and a schema row.
    CtxwGridPanel policyPanel = new CtxwGridPanel(2, 2);
    CtxwGridPanel policyPanel2 = new CtxwGridPanel(2, 2);
    this.addPanel = new EwtComponent();
    this.addPanel2 = new EwtComponent();
    this.addInfoPanel = new EwtComponent();

    VxxnImage iconImage = new VxxnImage(getImageLoader(), "Ctxw");
    iconImage.setPackage("oracle.conText.ctxw.resources");
    image = new ImageCanvas(iconImage.getImage("4000"));
    String strlabel = msgBundle.getMessage("4005", false); 
    policyLabel = new LWLabel(strlabel, 1);
    policyLabel.setMnemonicIndex(0);
    policyPanel.addLabel(policyLabel);
    // Policy names are limited to 25 characters and forced to upper case while typed; focus and
    // text events come back to this page.
    policyName = new LWTextField();
    policyName.setMaximumChars(25);
    policyName.setValueStringFilter(UpperCaseFilter.getStringFilter());
    policyName.addFocusListener(this);
    policyName.addTextListener(this);
    policyLabel.setLabelFor(policyName);
    policyPanel.addComp(policyName, 2);
    strlabel = msgBundle.getMessage("4004", false);
    schemaLabel = new LWLabel(strlabel, 1);
    schemaLabel.setMnemonicIndex(0);
    policyPanel.addLabel(schemaLabel);
    schemaChoice = new LWChoice();
    schemaChoice.addItemListener(this);
    schemaLabel.setLabelFor(schemaChoice);
    policyPanel.addComp(schemaChoice, 2);

    // The second set of name and table widgets belongs to the resume card and is built only for a
    // non-creating page opened with menu selection 0.
    if (!creating && (getMenuSelection() == 0)) {
       image2 = new ImageCanvas(iconImage.getImage("4000"));
       strlabel = msgBundle.getMessage("4005", false);
       policyLabel2 = new LWLabel(strlabel, 1);
       policyLabel2.setMnemonicIndex(0);
       policyPanel2.addLabel(policyLabel2);
       policyName2 = new LWTextField();
       policyName2.setMaximumChars(25);
       policyName2.setValueStringFilter(UpperCaseFilter.getStringFilter());
       policyName2.addFocusListener(this);
       policyName2.addTextListener(this);
       policyLabel2.setLabelFor(policyName2);
       policyPanel2.addComp(policyName2, 2);
       strlabel = msgBundle.getMessage("4004", false);
       schemaLabel2 = new LWLabel(strlabel, 1);
       schemaLabel2.setMnemonicIndex(0);
       policyPanel2.addLabel(schemaLabel2);
       schemaChoice2 = new LWChoice();
       schemaChoice2.addItemListener(this);
       schemaLabel2.setLabelFor(schemaChoice2);
       policyPanel2.addComp(schemaChoice2, 2);
    }

    // Each grid panel has 3 rows, for table owner, table name and text column; the owner, table
    // and column choices depend on each other through updateRemoteObject.
    CtxwGridPanel ownerPanel = new CtxwGridPanel(3, 2);
    CtxwGridPanel ownerPanel2 = new CtxwGridPanel(3, 2);

    String strGBTitle = msgBundle.getMessage("4064", false);
    ownerPanel.setBorderPainter(UIManager.createGroupBoxPainter(
                                     new FixedBorderPainter(5, 5, 9, 5),
                                     strGBTitle));

    ownerPanel2.setBorderPainter(UIManager.createGroupBoxPainter(
                                     new FixedBorderPainter(5, 5, 9, 5),
                                     strGBTitle));

    strlabel = msgBundle.getMessage("4006", false);
    tableOwnerLabel = new LWLabel(strlabel, 1);
    tableOwnerLabel.setMnemonicIndex(1);
    ownerPanel.addLabel(tableOwnerLabel);
    tableOwnerChoice = new LWChoice();
    tableOwnerChoice.addItemListener(this);
    tableOwnerLabel.setLabelFor(tableOwnerChoice);
    ownerPanel.addComp(tableOwnerChoice, 2);
    strlabel = msgBundle.getMessage("4007", false);
    tableNameLabel = new LWLabel(strlabel, 1);
    tableNameLabel.setMnemonicIndex(0);
    ownerPanel.addLabel(tableNameLabel);
    tableNameChoice = new LWChoice();
    tableNameChoice.addItemListener(this);
    tableNameLabel.setLabelFor(tableNameChoice);
    ownerPanel.addComp(tableNameChoice, 2);
    strlabel = msgBundle.getMessage("4008", false);
    textExprLabel = new LWLabel(strlabel, 1);
    textExprLabel.setMnemonicIndex(2);
    ownerPanel.addLabel(textExprLabel);
    columnNameChoice = new LWChoice();
    columnNameChoice.addItemListener(this);
    textExprLabel.setLabelFor(columnNameChoice);
    ownerPanel.addComp(columnNameChoice, 2);
    topPanel.add(BorderLayout.WEST, image);
    topPanel.add(BorderLayout.CENTER, policyPanel);
    topPanel.add(BorderLayout.SOUTH, ownerPanel);

    if (!creating && (getMenuSelection() == 0)) {
       strlabel = msgBundle.getMessage("4006", false);
       tableOwnerLabel2 = new LWLabel(strlabel, 1);
       tableOwnerLabel2.setMnemonicIndex(1);
       ownerPanel2.addLabel(tableOwnerLabel2);
       tableOwnerChoice2 = new LWChoice();
       tableOwnerChoice2.addItemListener(this);
       tableOwnerLabel2.setLabelFor(tableOwnerChoice2);
       ownerPanel2.addComp(tableOwnerChoice2, 2);
       strlabel = msgBundle.getMessage("4007", false);
       tableNameLabel2 = new LWLabel(strlabel, 1);
       tableNameLabel2.setMnemonicIndex(0);
       ownerPanel2.addLabel(tableNameLabel2);
       tableNameChoice2 = new LWChoice();
       tableNameChoice2.addItemListener(this);
       tableNameLabel2.setLabelFor(tableNameChoice2);
       ownerPanel2.addComp(tableNameChoice2, 2);
       strlabel = msgBundle.getMessage("4008", false);
       textExprLabel2 = new LWLabel(strlabel, 1);
       textExprLabel2.setMnemonicIndex(2);
       ownerPanel2.addLabel(textExprLabel2);
       columnNameChoice2 = new LWChoice();
       columnNameChoice2.addItemListener(this);
       textExprLabel2.setLabelFor(columnNameChoice2);
       ownerPanel2.addComp(columnNameChoice2, 2);
       topPanel2.add(BorderLayout.WEST, image2);
       topPanel2.add(BorderLayout.CENTER, policyPanel2);
       topPanel2.add(BorderLayout.SOUTH, ownerPanel2);
    }
    
    // A new policy gets a populate check box, and any other page gets an online check box; this
    // decides which of the two fields is null for the page's lifetime.
    CtxwGridPanel populatePanel = new CtxwGridPanel(1, 1);
    if (creating) {
       strlabel = msgBundle.getMessage("4047", false);
       populateCheckbox = new LWCheckbox(strlabel);
       populateCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(populateCheckbox);
       populatePanel.addComp(populateCheckbox, 2);
    }
    else {
       strlabel = msgBundle.getMessage("4063", false);
       onlineCheckbox = new LWCheckbox(strlabel);
       onlineCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(onlineCheckbox);
       populatePanel.addComp(onlineCheckbox, 2);
    }

    EwtComponent creatingGroup = new EwtComponent();
    EwtComponent alterGroup = new EwtComponent();
    EwtComponent resumeGroup = new EwtComponent();
    EwtComponent modeGroup = new EwtComponent();

    // addNorthPanel and addStopPanel are kept as fields because onSetActive rearranges them later.
    addNorthPanel = new EwtComponent();
    addNorthPanel.setLayout(new BorderLayout(5, 5));
    addNorthPanel.setBorderPainter(new FixedBorderPainter(0, 5, 5, 5));
    addStopPanel = new EwtComponent();
    addStopPanel.setLayout(new BorderLayout(5, 5));
    addStopPanel.setBorderPainter(new FixedBorderPainter(0, 5, 5, 5));
    EwtComponent bottomPanel = new EwtComponent();
    bottomPanel.setLayout(new BorderLayout(0, 5));

    strlabel = msgBundle.getMessage("4037", false);
    memSizeLabel = new LWLabel(strlabel, 1);

    // The memory spin box accepts 1 to 999 and is shared by whichever memory panel is built below,
    // since only one branch runs.
    memSizeSpin = new NumericSpinBox(1, 999);
    memSizeSpin.addFocusListener(this);
    memSizeSpin.addSpinBoxListener(this);
    memSizeChoice = new LWChoice();
    memSizeChoice.add("Megabytes");
    memSizeChoice.add("Gigabytes");

    // The unit suffix starts as "M" to match the preselected "Megabytes" item.
    memSizeChoice.select("Megabytes");
    memSizeBytes = "M"; 
    memSizeChoice.addItemListener(this);

    // Creating Group
    if (creating) {
       String strGBTitle2 = msgBundle.getMessage("4022", false);
       creatingGroup.setLayout(new BorderLayout(0, 5));
       creatingGroup.setBorderPainter(UIManager.createGroupBoxPainter(
                                               new FixedBorderPainter(5, 5, 7, 5),
                                               strGBTitle2));
       String strGBTitle4 = msgBundle.getMessage("4068", false);
       EwtComponent defaultGroup = new EwtComponent();
       defaultGroup.setLayout(new BorderLayout(5, 5));
       defaultGroup.setBorderPainter(UIManager.createGroupBoxPainter(
                                              new FixedBorderPainter(5, 5, 7, 5),
                                              strGBTitle4));
       EwtComponent chkPanel = new EwtComponent();
       chkPanel.setLayout(new GridLayout(1, 0));
       CtxwGridPanel memPanel = new CtxwGridPanel(1, 3);
       memChkGroup = new LWCheckboxGroup();
       String strUb = msgBundle.getMessage("4038", false);
       useDefaultCheckbox = new LWCheckbox(strUb, true, memChkGroup);
       useDefaultCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(useDefaultCheckbox);
       chkPanel.add(useDefaultCheckbox);
       strUb = msgBundle.getMessage("4039", false);
       setMemoryCheckbox = new LWCheckbox(strUb, false, memChkGroup);
       setMemoryCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(setMemoryCheckbox);
       memPanel.addComp(setMemoryCheckbox, 2);
       memPanel.addComp(memSizeSpin, 2);
       memPanel.addComp(memSizeChoice, 2);
       defaultGroup.add(BorderLayout.NORTH, chkPanel);
       defaultGroup.add(BorderLayout.SOUTH, memPanel);
 
       creatingGroup.add(BorderLayout.NORTH, defaultGroup);
       bottomPanel.add(BorderLayout.NORTH, populatePanel);
       creatingGroup.add(BorderLayout.SOUTH, bottomPanel);
    }

    // Resume Group
    else if (getMenuSelection() == 7003) {
       String strGBTitle3 = msgBundle.getMessage("4065", false);
       resumeGroup.setLayout(new BorderLayout(0, 5));
       resumeGroup.setBorderPainter(UIManager.createGroupBoxPainter(
                                              new FixedBorderPainter(5, 5, 0, 5),
                                              strGBTitle3));
       EwtComponent statusPanel2 = new EwtComponent();
       statusPanel2.setLayout(new GridLayout());
       statusLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), "");
       statusPanel2.add(statusLabel);
       EwtComponent memPanel3 = new EwtComponent();
       memPanel3.setLayout(new BorderLayout(5, 5));
       memPanel3.setBorderPainter(new FixedBorderPainter(10, 5, 0, 5));

       EwtComponent defaultPanel2 = new EwtComponent();
       defaultPanel2.setLayout(new GridLayout(1, 0));

       memChkGroup = new LWCheckboxGroup();

       strlabel = msgBundle.getMessage("4038", false);
       useDefaultCheckbox = new LWCheckbox(strlabel, true, memChkGroup);
       useDefaultCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(useDefaultCheckbox);
       defaultPanel2.add(useDefaultCheckbox);

       CtxwGridPanel ubPanel3 = new CtxwGridPanel(1, 3);
       strlabel = msgBundle.getMessage("4039", false);
       setMemoryCheckbox = new LWCheckbox(strlabel, false, memChkGroup);
       setMemoryCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(setMemoryCheckbox);
       ubPanel3.addComp(setMemoryCheckbox, 2);
       ubPanel3.addComp(memSizeSpin, 2);
       ubPanel3.addComp(memSizeChoice, 2);
       memPanel3.add(BorderLayout.NORTH, defaultPanel2);
       memPanel3.add(BorderLayout.CENTER, ubPanel3);
       resumeGroup.add(BorderLayout.NORTH, statusPanel2);
       resumeGroup.add(BorderLayout.CENTER, memPanel3);
    }

    // Synchronize Group
    else if (getMenuSelection() == 7004) {
       String strGBTitle5 = msgBundle.getMessage("4066", false);
       modeGroup.setLayout(new BorderLayout(0, 5));
       modeGroup.setBorderPainter(UIManager.createGroupBoxPainter(
                                           new FixedBorderPainter(5, 5, 7, 5),
                                           strGBTitle5));
       String strGBTitle6 = msgBundle.getMessage("4068", false);
       EwtComponent defaultGroup2 = new EwtComponent();
       defaultGroup2.setLayout(new BorderLayout(5, 5));
       defaultGroup2.setBorderPainter(UIManager.createGroupBoxPainter(
                                              new FixedBorderPainter(5, 5, 7, 5),
                                              strGBTitle6));
       EwtComponent chkPanel3 = new EwtComponent();
       chkPanel3.setLayout(new GridLayout(1, 0));
       CtxwGridPanel memPanel4 = new CtxwGridPanel(1, 3);
       memChkGroup = new LWCheckboxGroup();
       strlabel = msgBundle.getMessage("4038", false);
       useDefaultCheckbox = new LWCheckbox(strlabel, true, memChkGroup);
       useDefaultCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(useDefaultCheckbox);
       chkPanel3.add(useDefaultCheckbox);
       strlabel = msgBundle.getMessage("4039", false);
       setMemoryCheckbox = new LWCheckbox(strlabel, false, memChkGroup);
       setMemoryCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(setMemoryCheckbox);
       memPanel4.addComp(setMemoryCheckbox, 2);
       memPanel4.addComp(memSizeSpin, 2);
       memPanel4.addComp(memSizeChoice, 2);
       defaultGroup2.add(BorderLayout.NORTH, chkPanel3);
       defaultGroup2.add(BorderLayout.SOUTH, memPanel4);

       modeGroup.add(BorderLayout.NORTH, defaultGroup2);
       bottomPanel.add(BorderLayout.NORTH, populatePanel);
       modeGroup.add(BorderLayout.SOUTH, bottomPanel);
    }

    // Optimize Group
    else if (getMenuSelection() == 7005) {
       String strGBTitle7 = msgBundle.getMessage("4067", false);
       optsChkGroup = new LWCheckboxGroup();
       modeGroup.setLayout(new BorderLayout(0, 5));
       modeGroup.setBorderPainter(UIManager.createGroupBoxPainter(
                                           new FixedBorderPainter(5, 5, 7, 5),
                                           strGBTitle7));
       CtxwGridPanel optPanel = new CtxwGridPanel(1, 1);
       strlabel = msgBundle.getMessage("4056", false);
       optimizeCheckbox = new LWCheckbox(strlabel, false, optsChkGroup);
       optimizeCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(optimizeCheckbox);
       optPanel.addComp(optimizeCheckbox, 2);
       CtxwGridPanel optFullPanel = new CtxwGridPanel(1, 4);
       strlabel = msgBundle.getMessage("4057", false);
       optimizeFullCheckbox = new LWCheckbox(strlabel, false, optsChkGroup);
       optimizeFullCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(optimizeFullCheckbox);
       optFullPanel.addComp(optimizeFullCheckbox, 2);
       strlabel = msgBundle.getMessage("4058", false);
       maxTimeLabel = new LWLabel(strlabel, 1);
       optFullPanel.addLabel(maxTimeLabel);
       maxTimeText = new LWTextField();
       maxTimeText.addFocusListener(this);
       maxTimeText.addTextListener(this);
       optFullPanel.addComp(maxTimeText, 2);
       strlabel = msgBundle.getMessage("4070", false);
       optFullPanel.addLabel(new LWLabel(strlabel, 1));
       modeGroup.add(BorderLayout.NORTH, optPanel);
       modeGroup.add(BorderLayout.CENTER, optFullPanel);
       bottomPanel.add(BorderLayout.NORTH, populatePanel);
       modeGroup.add(BorderLayout.SOUTH, bottomPanel);
    }

    // Alter Group
    else {
       String strGBTitle1 = msgBundle.getMessage("4062", false);
       resumeGroup.setLayout(new BorderLayout());
       resumeGroup.setBorderPainter(UIManager.createGroupBoxPainter(
                                             new FixedBorderPainter(5, 5, 8, 5),
                                             strGBTitle1));
       EwtComponent statusPanel = new EwtComponent();
       statusPanel.setLayout(new GridLayout());
       statusLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), ""); 
       statusPanel.add(statusLabel);

       EwtContainer enablePanel = new EwtContainer();
       enablePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 5)); 
       
       strlabel = msgBundle.getMessage("4048", false);
       resumeCheckbox = new LWCheckbox(strlabel);
       resumeCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(resumeCheckbox);
       enablePanel.add(resumeCheckbox);

       EwtComponent memPanel2 = new EwtComponent();
       memPanel2.setLayout(new BorderLayout(0, 2)); 
       memPanel2.setBorderPainter(new FixedBorderPainter(0, 5, 3, 5)); 
 
       EwtComponent chkPanel2 = new EwtComponent();
       chkPanel2.setLayout(new GridLayout(1, 0)); 
    
       memChkGroup = new LWCheckboxGroup();
    
       strlabel = msgBundle.getMessage("4038", false);
       useDefaultCheckbox = new LWCheckbox(strlabel, true, memChkGroup);
       MnemonicUtils.processMnemonic(useDefaultCheckbox);
       useDefaultCheckbox.addItemListener(this);
       chkPanel2.add(useDefaultCheckbox);

       CtxwGridPanel ubPanel = new CtxwGridPanel(1, 3);
       strlabel = msgBundle.getMessage("4039", false);
       setMemoryCheckbox = new LWCheckbox(strlabel, false, memChkGroup);
       MnemonicUtils.processMnemonic(setMemoryCheckbox);
       setMemoryCheckbox.addItemListener(this);
       ubPanel.addComp(setMemoryCheckbox, 2);
       ubPanel.addComp(memSizeSpin, 2);
       ubPanel.addComp(memSizeChoice, 2);
       memPanel2.add(BorderLayout.NORTH, chkPanel2); 
       memPanel2.add(BorderLayout.CENTER, ubPanel);

       // The resume check box becomes the title control of a group box around the memory settings.
       resPanel = new GroupBoxContainer(enablePanel, memPanel2); 

       resumeGroup.add(BorderLayout.NORTH, statusPanel);
       resumeGroup.add(BorderLayout.CENTER, resPanel);

       addPanel.setLayout(new GridLayout(1, 2, 10, 0));
       addPanel2.setLayout(new GridLayout(1, 2, 10, 5)); 

       strlabel = msgBundle.getMessage("4053", false);
       addSWCheckbox = new LWCheckbox(strlabel, false); 
       addSWCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(addSWCheckbox);
       addPanel.add(addSWCheckbox);

       strlabel = msgBundle.getMessage("4054", false);
       addSSCheckbox = new LWCheckbox(strlabel, false);
       addSSCheckbox.addItemListener(this);
       MnemonicUtils.processMnemonic(addSSCheckbox);

       // The add-section box is placed on the page only when the version comparison with "8.1.5"
       // returns 1; it is still created otherwise, so later code can call it.
       if (obj.compareDBProductVersionTo("8.1.5") == 1) {
          addPanel.add(addSSCheckbox);
          addSSCheckbox.setEnabled(true);
       }

       strlabel = msgBundle.getMessage("4071", false);
       infoLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), strlabel);
       addInfoPanel.setLayout(new GridLayout(1, 0, 10, 5));
       addInfoPanel.add(infoLabel);

       // Stopword list and section group tables
       createWordTable();
       stopwordTableScrollBox = new ScrollBox(stopwordTable, 0, 0);
       addPanel2.add(stopwordTableScrollBox);

       createSectionTable();
       sectionTableScrollBox = new ScrollBox(sectionTable, 0, 0);

       if (obj.compareDBProductVersionTo("8.1.5") == 1) {
          addPanel2.add(sectionTableScrollBox);
       }

       addStopPanel.add(BorderLayout.NORTH, addPanel);
       addStopPanel.add(BorderLayout.CENTER, addPanel2);
    }

    // Attaches the layout chosen above: the create panel, the shared main panel for 7004 and 7005,
    // the resume panel for 7003, or the two-card panel otherwise.
    if (creating) {
       creatingPanel.add(BorderLayout.NORTH, topPanel);
       creatingPanel.add(BorderLayout.CENTER, creatingGroup);
       add(BorderLayout.NORTH, creatingPanel);
    }

    else if (getMenuSelection() == 7004 || getMenuSelection() == 7005) {
       alterMainPanel.add(BorderLayout.NORTH, topPanel);
       alterMainPanel.add(BorderLayout.CENTER, modeGroup);
       add(BorderLayout.NORTH, alterMainPanel);
    }

    else if (getMenuSelection() == 7003) {
       resumeMainPanel.add(BorderLayout.NORTH, topPanel);
       resumeMainPanel.add(BorderLayout.CENTER, resumeGroup);
       add(BorderLayout.NORTH, resumeMainPanel);
    }

    else {
       alterMainPanel.add(BorderLayout.NORTH, topPanel);
       alterMainPanel.add(BorderLayout.CENTER, addStopPanel);
       alterPanel.add(BorderLayout.CENTER, alterMainPanel);
       cardsPanel.add(alterPanel, "AlterPanel");
       resumeMainPanel.add(BorderLayout.NORTH, topPanel2);
       resumeMainPanel.add(BorderLayout.CENTER, resumeGroup);
       resumePanel.add(BorderLayout.NORTH, resumeMainPanel);
       cardsPanel.add(resumePanel, "ResumePanel");
       // On the first build m_isResume is still false, so the alter card is shown in CENTER;
       // initializePage re-adds the card panel in NORTH when a resume is needed.
       if (m_isResume) {
          ((CardLayout)cardsPanel.getLayout()).show(cardsPanel,
                                                    "ResumePanel");
          add(BorderLayout.NORTH, cardsPanel);
       }
       else {
          ((CardLayout)cardsPanel.getLayout()).show(cardsPanel,
                                                    "AlterPanel");
          add(BorderLayout.CENTER, cardsPanel);
       }
    }
 }

   // Table Creation Functions

   private SpreadTable createWordTable() {
      // Row-header data source that starts with 0 rows.
      NullOneDDataSource s = new NullOneDDataSource(0);
      wordDS = new CtxwPolicyViewStopwordDataSource(this, s);
      wordDS.addDataSourceListener(this);

      stopwordTable = new SpreadTable(wordDS, wordDS, s);
      // The grid sends resize events here so that componentResized can split its width between the
      // visible columns.
      VtoPropertyPage.setGenericSpreadTableProperties(stopwordTable); 
      stopwordTable.getGrid().addComponentListener(this);
      stopwordTable.addEditListener(this);

      SingleSelection sel = new SingleSelection();
      stopwordTable.getRowHeader().setItemInputHandler(new CtxwPolViewPopupMenuHandler(vdbWordsResultSet, sel, this));

      Grid g = stopwordTable.getGrid();
      g.setAppearanceManager(new ComplexAppearanceManager());
      g.setGridSelection(sel);
      // The grid shows 1 column and 3 rows by default; setupStopwordTable later shows a second
      // column for multi-language stoplists.
      g.setPreferredColumnsOnScreen(1); 
      g.setPreferredRowsOnScreen(3);

      VtxTextFieldInputHandler tfHandler = new VtxTextFieldInputHandler();
      // Gets the shared text editor control used for column 0 so key, focus and text listeners can
      // be attached to it; keyReleased relies on this reference to tell which table was typed in.
      stopwordNameField = (LWTextField)tfHandler.getEditControl(g, 0,
                                                                      0);
      stopwordNameField.addFocusListener(this);
      stopwordNameField.addKeyListener(this);
      stopwordNameField.addTextListener(this);
      g.setColumnCellInputHandler(0, tfHandler);
      return stopwordTable;
   }

   /**
    * Builds the section table the same way; columns 0 and 1 (section name and tag) share one text
    * input handler, and column 2 receives a choice handler in setupSectionTable.
    */
   private SpreadTable createSectionTable() {
      NullOneDDataSource s = new NullOneDDataSource(0);
      sectionDS = new CtxwPolicyViewStopsectionDataSource(this, s);
      sectionDS.addDataSourceListener(this);

      sectionTable = new SpreadTable(sectionDS, sectionDS, s);
      VtoPropertyPage.setGenericSpreadTableProperties(sectionTable);
      sectionTable.getGrid().addComponentListener(this);
      sectionTable.addEditListener(this);

      SingleSelection sel = new SingleSelection();
      sectionTable.getRowHeader().setItemInputHandler(new CtxwPolViewPopupMenuHandler2(vdbSectionsResultSet, sel, this));

      Grid g = sectionTable.getGrid();
      g.setAppearanceManager(new ComplexAppearanceManager());
      g.setGridSelection(sel);
      g.setPreferredRowsOnScreen(3);
  
      VtxTextFieldInputHandler tfHandler = new VtxTextFieldInputHandler();
      sectionNameField = (LWTextField)tfHandler.getEditControl(g, 0, 0);
      sectionNameField.addFocusListener(this);
      sectionNameField.addKeyListener(this);
      sectionNameField.addTextListener(this);
      sectionTagField = (LWTextField)tfHandler.getEditControl(g, 1, 0);
      sectionTagField.addFocusListener(this);
      sectionTagField.addKeyListener(this);
      sectionTagField.addTextListener(this);
      g.setColumnCellInputHandler(0, tfHandler);
      g.setColumnCellInputHandler(1, tfHandler);

      return sectionTable;
   }  

   /**
    * Runs one stoplist query and loads its rows into the matching table. A track of "STOP_WORD"
    * loads stopwords and any other value loads sections; the row count is passed to the popup
    * handler and stored on the object.
    */
   private void populateStoplistTable(CtxwsPolicyView obj, String track) {

       VdbParamList params = new VdbParamList();

       // User type 1 passes only the object name, and any other type passes the schema and then
       // the name; the query text is chosen the same way below.
       if (obj.getUserType() == 1) {
          params.addItem(((VbosSchemaObject) obj).getObjectName());
       }
       else {
          params.addItem(((VbosSchemaObject) obj).getSchemaName());
          params.addItem(((VbosSchemaObject) obj).getObjectName());
       }

       try {

          if (track.equals("STOP_WORD")) {
             // Only the stopword query gets the track value as an extra parameter.
             params.addItem(track);

             if (obj.getUserType() == 1) {
                vdbWordsResultSet = doSQLQuery(policyViewSQLList.getSQLItem("GetUserStoplistItems"), params);
             }
             else {
                vdbWordsResultSet = doSQLQuery(policyViewSQLList.getSQLItem("GetStoplistItems"), params);
             }

             // The data source is filled before the row count is used elsewhere; from then on
             // keyPressedStopwordField and cellEditing treat rows below this count as loaded.
             wordDS.populate(obj, vdbWordsResultSet);

             ((CtxwPolViewPopupMenuHandler)stopwordTable.getRowHeader().getItemInputHandler()).setObject(obj);

             ((CtxwPolViewPopupMenuHandler)stopwordTable.getRowHeader().getItemInputHandler()).
                          setNumRows(vdbWordsResultSet.getNumRows());

             // On a SQL or connection error the table keeps its earlier contents, and the stack
             // trace is printed.
             obj.setStopwordCount(vdbWordsResultSet.getNumRows());
          }
          else {

             if (obj.getUserType() == 1) {
                vdbSectionsResultSet = doSQLQuery(policyViewSQLList.getSQLItem("GetUserSectionItems"), params);
             }
             else {
                vdbSectionsResultSet = doSQLQuery(policyViewSQLList.getSQLItem("GetSectionItems"), params);
             }

             sectionDS.populate(obj, vdbSectionsResultSet);

             ((CtxwPolViewPopupMenuHandler2)sectionTable.getRowHeader().getItemInputHandler()).setObject(obj);

             ((CtxwPolViewPopupMenuHandler2)sectionTable.getRowHeader().getItemInputHandler()).
                           setNumRows(vdbSectionsResultSet.getNumRows());

             obj.setSectionCount(vdbSectionsResultSet.getNumRows());
          }
       }
       catch(VdbLostConnectionException e) {
               e.printStackTrace();
       } 
       catch(VdbSQLException e) {
               e.printStackTrace();
       } 
       catch (VboInsufficientInitException e) {
               System.out.println("Exception: CtxwPolicyViewGenPage.populateStopListTable: " + e.getMessage());
               e.printStackTrace();
       } 
    }

    /**
     * Chooses the stopword table's columns from the stoplist type: BASIC_STOPLIST shows only the
     * word, and any other type adds a language column edited through a choice.
     */
    private void setupStopwordTable() {
       if (obj.getStopListObject().equalsIgnoreCase("BASIC_STOPLIST")) {
          m_numStopwordTableCols = 1;
          stopwordTable.setColumnVisible(1, false);
       }

       // Multi-lingual context
       else {
          m_numStopwordTableCols = 2;
          stopwordTable.setColumnVisible(1, true);

          VtxChoiceInputHandler choiceHandler = new VtxChoiceInputHandler();
  
          // The language list holds the names for type indexes 0 to 47, in index order.
          String[] symbolic = new String[48];

          for (int i = 0; i < symbolic.length; i++) {
              symbolic[i] = CtxwTypeConstants.typeIndexToNLSLang(i);
          }

          ((ChoiceInputHandler) choiceHandler).setItems(symbolic); 
          // Keeps the language choice so that itemStateChanged can tell a language selection from
          // other item events.
          stopwordLangChoice = (LWChoice)choiceHandler.getEditControl(stopwordTable.getGrid(), 1, 0);

          stopwordLangChoice.addItemListener(this);                              
          stopwordTable.getGrid().setColumnCellInputHandler(1, choiceHandler);
       }
    }

    /**
     * Chooses the section table's columns from the section group type: AUTO_SECTION_GROUP shows
     * only the name, and any other type shows name, tag and type, with the check box label changed
     * to match.
     */
    private void setupSectionTable() {

       if (obj.getSectionObject().equalsIgnoreCase("AUTO_SECTION_GROUP")) {
          m_numSectionTableCols = 1;
          addSSCheckbox.setLabel(msgBundle.getMessage("4054", false));
          MnemonicUtils.processMnemonic(addSSCheckbox);
          sectionTable.setColumnVisible(1, false);
          sectionTable.setColumnVisible(2, false);
       }
       else {
          m_numSectionTableCols = 3;
          addSSCheckbox.setLabel(msgBundle.getMessage("4055", false));
          MnemonicUtils.processMnemonic(addSSCheckbox);
          sectionTable.setColumnVisible(1, true);
          sectionTable.setColumnVisible(2, true);

          VtxChoiceInputHandler choiceHandler = new VtxChoiceInputHandler();

          String[] types = null;

          // XML section group
          if (obj.getSectionObject().equalsIgnoreCase("XML_SECTION_GROUP")) {
             types = new String[3];
             types[0] = "attribute";
             types[1] = "field";
             types[2] = "zone";
          }
          else {
             types = new String[2];
             types[0] = "field";
             types[1] = "zone";
          }

          ((ChoiceInputHandler) choiceHandler).setItems(types);
          sectionTypeChoice = (LWChoice)choiceHandler.getEditControl(sectionTable.getGrid(), 2, 0);           
          sectionTypeChoice.addItemListener(this);
          sectionTable.getGrid().setColumnCellInputHandler(2, choiceHandler);
       }
     }


  /** Initialize controls. */
  protected void initializePage() throws VtoException {

    super.initializePage();
    

    try {
        // Here the ASM mode is treated like creating: the name field becomes editable and the
        // schema choice is left unselected.
        boolean creating = ((ServerObject) obj).isCreating() || isASMMode();

        ((VboObject) obj).init(1);
        // Clears every mode, and an existing object is then set to mode -1, so earlier selections
        // do not carry over into this initialization.
        obj.clearMode(-1);

        if (!creating) {
           obj.setMode(-1);
        }

        // Both SQL lists depend on the user type, so they are rebuilt on every initialization.
        sqlList = new CtxwSchemaSQLList(obj.getUserType());

        policyViewSQLList = new CtxwsPolicyViewSQLList(obj.getUserType());

        if (!creating && (getMenuSelection() == 0)) {
           // On a second pass after apply the status is queried again, because the cached status
           // may be stale; an empty result (no row or a SQL error) is not "INDEXED", so the resume
           // card stays.
           if (m_isResume) {
               String strStatus = getIndexStatus();
               m_isResume = ((strStatus.equals("INDEXED")) == false);

               if (m_isResume == false) {
                   obj.setStatus(strStatus);
               }

               // Clears the page here; the branch below rebuilds it by adding the card panel back.
               removeAll();
               invalidateCanvas(); 
            }
            else {
               m_isResume = ((obj.getStatus().equals("INDEXED")) == false);
            }

            // The resume card goes in NORTH and the object is put in mode 1; the alter card goes
            // in CENTER.
            if (m_isResume) {
               removeAll();
               ((CardLayout)cardsPanel.getLayout()).show(cardsPanel,
                                                        "ResumePanel");
               add(BorderLayout.NORTH, cardsPanel);
               obj.setMode(1);
            }
            else {
               removeAll();
               ((CardLayout)cardsPanel.getLayout()).show(cardsPanel,
                                                        "AlterPanel");
               add(BorderLayout.CENTER, cardsPanel);
            }
         }

         // Fills either the resume widgets or the primary widgets, in a fixed order: each
         // table-list query takes the owner already selected and each column-list query takes the
         // owner and the table, so changing the order would query with stale selections.
         if (m_isResume) {
             policyName2.setText(((VbosSchemaObject) obj).getObjectName());
             policyName2.setEnabled(creating);
             String selSchema = ((VbosSchemaObject) obj).getSchemaName();

             // A new policy for a user type other than 2 gets no preselected schema.
             if (creating && (obj.getUserType() != 2)) {
                selSchema = null;
             }

             populateChoice(schemaChoice2, selSchema,
                            "CtxwSchemaList", null, creating);

             populateChoice(tableOwnerChoice2, obj.getTableOwner(),
                           "PolicySchemaList", null, creating);
  
             VdbParamList params = new VdbParamList();
             params.addItem(tableOwnerChoice2.getSelectedItem());
             populateChoice(tableNameChoice2, obj.getTableName(),
                                     "TableList", params, creating);

             params = new VdbParamList();
             params.addItem(tableOwnerChoice2.getSelectedItem());
             params.addItem(tableNameChoice2.getSelectedItem());
             populateChoice(columnNameChoice2, obj.getTextExpr(),
                              "ColumnList", params, creating);

             initializeMemory();

          } else {

             policyName.setText(((VbosSchemaObject) obj).getObjectName());
             policyName.setEnabled(creating);
             String selSchema = ((VbosSchemaObject) obj).getSchemaName();

             if (creating && (obj.getUserType() != 2)) {
                selSchema = null;
             }

             populateChoice(schemaChoice, selSchema,
                           "CtxwSchemaList", null, creating);

             populateChoice(tableOwnerChoice, obj.getTableOwner(),
                           "PolicySchemaList", null, creating);
  
             VdbParamList params = new VdbParamList();
             params.addItem(tableOwnerChoice.getSelectedItem());
             populateChoice(tableNameChoice, obj.getTableName(),
                           "TableList", params, creating);

             params = new VdbParamList();
             params.addItem(tableOwnerChoice.getSelectedItem());
             params.addItem(tableNameChoice.getSelectedItem());

             populateChoice(columnNameChoice, obj.getTextExpr(),
                            "ColumnList", params, creating);
         }

         // For a new policy, the memory controls stay disabled until the set-memory radio is
         // chosen; setUIStatus turns them on.
         if (creating) {
            populateCheckbox.setState(obj.isPopulate());

            initializeMemory();

            memSizeSpin.setEnabled(false);
            memSizeChoice.setEnabled(false);

         }
         else if (!creating && (getMenuSelection() == 0) && !m_isResume) {
            policyName.setEnabled(true);
            addSWCheckbox.setState(false);
            addSSCheckbox.setState(false);
            stopwordTable.setEnabled(false);
            sectionTable.setEnabled(false);

            stopwordTable.invalidate();
            sectionTable.invalidate();

            // The stoplist and section group types have to be known before the table setup methods
            // can choose columns.
            obj.initSectionAndStopListObject();

            populateStoplistTable(obj, "STOP_WORD");
            setupStopwordTable();
            stopwordTable.getGrid().setFirstRowOnScreen(0);

            // Sections are loaded only when the version comparison returns 1, which matches where
            // the section table was placed in onCreatePage.
            if (obj.compareDBProductVersionTo("8.1.5") == 1) {
               populateStoplistTable(obj, "STOP");
               setupSectionTable();
               sectionTable.getGrid().setFirstRowOnScreen(0);
            }
         }

         setUIStatus();

         setHelpBook("ctxw");
         setHelpTopic("ctxwPolicyGenPage");

         // Menu selection 7003 sets mode 1 and marks the page modified at once, so the operation
         // can be applied without further edits.
         if (getMenuSelection() == 7003) {
           initializeMemory();
           obj.setMode(1);
           setModified(true, true);
           setHelpTopic("ctxwPolicyResumeGenPage");
         }

         else if (getMenuSelection() == 7004) {
            initializeMemory();

            memSizeSpin.setEnabled(false);
            memSizeChoice.setEnabled(false);

            obj.setOnline(true);
            onlineCheckbox.setState(obj.isOnline());   

            obj.setMode(2);
            setModified(true, true);
            setHelpTopic("ctxwPolicySyncGenPage");
         }
         else if (getMenuSelection() == 7005) {
           maxTimeText.setEnabled(false);
           obj.setOnline(true);
           onlineCheckbox.setState(obj.isOnline());

           optimizeCheckbox.setState(true);
           obj.setMode(5);
           setModified(true, true);
           setHelpTopic("ctxwPolicyOptGenPage");
         }
         else if (m_isResume) {
           resumeCheckbox.setState(false);
           useDefaultCheckbox.setEnabled(false); 
           setMemoryCheckbox.setEnabled(false);
           memSizeSpin.setEnabled(false);
           memSizeChoice.setEnabled(false);

           setHelpTopic("ctxwPolicyResumeGenPage");
        }

     } catch(VboInitFailureException e) {
             // A failed init is passed on as a VtoException; an insufficient init is only printed,
             // and the method goes on.
             throw new VtoException(e.reason);
     } catch (VboInsufficientInitException e) {
             System.out.println("Exception: CtxwPolicyViewGenPage.initializePage: " + e.getMessage());
             e.printStackTrace();
     }

    this.setInitialFocus(); 
  }

  // Updates the state of the individual UI pieces
  private void setUIStatus() {
     if (((ServerObject) obj).isCreating()) {
        memSizeSpin.setEnabled(setMemoryCheckbox.getState());
        memSizeChoice.setEnabled(setMemoryCheckbox .getState());
     }
     else {
        // Both the 7003 page and a pending resume show the index status in the status label:
        // message "1610" when m_isResume is set and "1611" otherwise.
        if ((getMenuSelection() == 7003) || m_isResume) { 
              try {
                if (m_isResume) {
                    Object[] objs = { obj.getStatus() };
                    String strmsg = msgBundle.getMessage("1610", false, objs);
                    statusLabel.setText(strmsg);
                    policyName2.setEnabled(false);

                    // The memory radios take effect only while the resume box is checked; the size
                    // controls then follow whichever radio is selected.
                    if (resumeCheckbox.getState()) {
                       useDefaultCheckbox.setEnabled(true);
                       setMemoryCheckbox.setEnabled(true);
 
                       if (useDefaultCheckbox.getState()) {
                           memSizeSpin.setEnabled(false);
                           memSizeChoice.setEnabled(false);
                       }
                       else if (setMemoryCheckbox.getState()) {
                           memSizeSpin.setEnabled(true);
                           memSizeChoice.setEnabled(true);
                       }
                    }
                    else {
                       useDefaultCheckbox.setEnabled(false);
                       setMemoryCheckbox.setEnabled(false);
                       memSizeSpin.setEnabled(false);
                       memSizeChoice.setEnabled(false);
                    }

                }
                else { 
                    policyName.setEnabled(false);
                    Object[] objs = { obj.getStatus() };
                    String strmsg = msgBundle.getMessage("1611", false, objs);
                    statusLabel.setText(strmsg);

                    if (useDefaultCheckbox.getState()) {
                       memSizeSpin.setEnabled(false);
                       memSizeChoice.setEnabled(false);
                    }
                    else if (setMemoryCheckbox.getState()) {
                       memSizeSpin.setEnabled(true);
                       memSizeChoice.setEnabled(true);
                    }
                }
              } catch (VboInsufficientInitException e) {
                       System.out.println("Exception: CtxwPolicyViewGenPage.setUIStatus: " + e.getMessage());
                       e.printStackTrace();
              }
        }
        else if (getMenuSelection() == 7005) {
           if (optsChkGroup.getSelectedCheckbox() == optimizeCheckbox) {
              maxTimeText.setEnabled(false);
           }
           else if (optsChkGroup.getSelectedCheckbox() == optimizeFullCheckbox) {
              maxTimeText.setEnabled(true);
           }
        }
        else if (getMenuSelection() == 7004) {
              if (useDefaultCheckbox.getState()) {
                 memSizeSpin.setEnabled(false);
                 memSizeChoice.setEnabled(false);
              }
              else if (setMemoryCheckbox.getState()) {
                 memSizeSpin.setEnabled(true);
                 memSizeChoice.setEnabled(true);
              }
        }
        else {

           stopwordTable.setEnabled(false);
           sectionTable.setEnabled(false);

           if (addSWCheckbox.getState()) {
              stopwordTable.setEnabled(true);
           }
 
           if (addSSCheckbox.getState()) {
              sectionTable.setEnabled(true);
           }
        }
     }
  }

  /** Returns the sql list. */
  protected VdbSQLList getSQLList() {
      return sqlList;
  }

  
  /** Handles item events. */
public void itemStateChanged(ItemEvent ie)
  {
    super.itemStateChanged(ie);
    setUIStatus();

    if (ie.getStateChange() == ItemEvent.SELECTED) {
       if (ie.getSource() == sectionTypeChoice) {
          keyPressedSectionField();
       }

       else if (ie.getSource() == stopwordLangChoice) {
          keyPressedStopwordField();
       }
    }
  
  }

  /**
   * Focus goes to the policy name field only on the alter and create layouts; on the resume card
   * that field is hidden.
   */
  public void setInitialFocus() {

    if (m_isResume == false) {
       if (policyName != null)
          policyName.requestFocus();
    }
  }

  /** An item has been selected. */
  protected void updateRemoteObject(Object itemChanged) {
    try {
      if (itemChanged == policyName) {
        // A new policy simply takes the typed name; an existing one is marked for rename (mode 7)
        // only when the typed name differs from its stored name.
        if (((ServerObject) obj).isCreating()) {
           ((VbosSchemaObject) obj).setObjectName(policyName.getText());
           setModified(true, true);
        }
        else if (((VbosSchemaObject) obj).getObjectName().compareTo(policyName.getText()) != 0) {
          m_isRename = true;
          obj.setMode(7);
          obj.setPolicyName(policyName.getText());
          setModified(true, true);
        }
        else {
          obj.setPolicyName(policyName.getText());
          obj.clearMode(7);
          if (obj.getModeBitSet() == true)  {
              setModified(true, true);
          }
          else {
            obj.setMode(-1);
            setModified(false, false);
          }
        }
      }
      else if (itemChanged == descriptionText) {
        obj.setDescription(descriptionText.getText());
      }
      else if (itemChanged == schemaChoice) { 
        // Selecting the value already stored does nothing, and a null selection is stored as an
        // empty string; the owner, table and column cases below follow the same rule.
        String newName = schemaChoice.getSelectedItem();
        if ((newName != null) && (newName.equals(((VbosSchemaObject) obj).getSchemaName())))
            return;
        ((VbosSchemaObject) obj).setSchemaName((newName == null) ? "" : newName);
        setModified(true, true);

      }
      else if (itemChanged == tableOwnerChoice) {
        String selOwner = tableOwnerChoice.getSelectedItem();
        if ((selOwner != null) && (selOwner.equals(obj.getTableOwner())))
            return;

        obj.setTableOwner((selOwner == null) ? "" : selOwner);
        VdbParamList params = new VdbParamList();
        params.addItem(selOwner);
        // A new owner reloads the table list with nothing selected, so the previous table name is
        // not carried over.
        populateChoice(
                   tableNameChoice, null, "TableList", params, ((ServerObject) obj).isCreating()
                );
        setModified(true, true);

      } else if (itemChanged == tableNameChoice) {
        String selName = tableNameChoice.getSelectedItem();
        if ((selName != null) && (selName.equals(obj.getTableName())))
             return;

        obj.setTableName((selName == null) ? "" : selName);
        VdbParamList params = new VdbParamList();
        // The column list depends on both the owner and the table, so both selections are passed.
        params.addItem(tableOwnerChoice.getSelectedItem());
        params.addItem(selName);

        populateChoice(
                     columnNameChoice, null, "ColumnList", params,
                     ((ServerObject) obj).isCreating()
                     );
        setModified(true, true);

      } else if (itemChanged == columnNameChoice) {
        String selName = columnNameChoice.getSelectedItem();
        if ((selName != null) && (selName.equals(obj.getTextExpr())))
            return;

        obj.setTextExpr((selName == null) ? "" : selName);
        setModified(true, true);
      }

      else if (itemChanged == useDefaultCheckbox) { 
        // An empty memory size stands for the default memory.
        obj.setMemSize("");      
        setModified(true, true);  
      }

      else if ((itemChanged == setMemoryCheckbox) ||
               (itemChanged == memSizeChoice)) {

         if (setMemoryCheckbox.getState()) {

            // Builds the size string from the spin value and the unit letter: 12 with "Megabytes"
            // gives "12M", and 2 with "Gigabytes" gives "2G". A size of 0 or less is not stored.
            memSizeBytes = String.valueOf(memSizeChoice.getSelectedItem().charAt(0));

            int size = memSizeSpin.getIntValue();

            if (size > 0) {
               String mem = Integer.toString(size).concat(memSizeBytes);
               obj.setMemSize(mem);
               setModified(true, true);
            }
         }
      }

      else if (itemChanged == populateCheckbox) {
         obj.setPopulate(populateCheckbox.getState());
         setModified(true, true);
      }

      else if (itemChanged == onlineCheckbox) {
         obj.setOnline(onlineCheckbox.getState()); 
         setModified(true, true); 
      }

      else if (itemChanged == resumeCheckbox) {
         if (resumeCheckbox.getState()) {
              obj.setMode(1);
              setModified(true, true);
         }
         else {
              // Unchecking resume puts the radios back to default, clears the memory size and
              // reverts the whole property sheet.
              memChkGroup.setSelectedCheckbox(useDefaultCheckbox);
              obj.setMemSize("");
              getPS().onRevert();
         }
      }

      else if ((itemChanged == optimizeCheckbox) &&
                 (optimizeCheckbox.getState())) {
           obj.setMode(5);    
           setModified(true, true);           
      }

      else if ((itemChanged == optimizeFullCheckbox) &&
                (optimizeFullCheckbox.getState())) {
            obj.setMode(6);
            setModified(true, true);  
      }

      else if (itemChanged == maxTimeText) {
               try {
                  // Text that does not parse as an integer, including an empty field, is stored as
                  // a max time of -1.
                  obj.setMaxTime(Integer.parseInt(maxTimeText.getText()));
               } catch (NumberFormatException nfe) {
                 obj.setMaxTime(-1);
               }
               setModified(true, true);
      }

      else if (itemChanged == addSWCheckbox) {     
         // Checking the box selects the last table row, fills it with placeholder text "4050" and
         // starts editing it; when rows were loaded, row 0 is then rewritten with the first
         // database word, and the object is put in mode 3.
         if (addSWCheckbox.getState()) {
            Grid g = stopwordTable.getGrid();
            g.getGridSelection().setRowSelected(wordDS.getRowCount()-1, true);
            g.getDataSource().setData(0, wordDS.getRowCount()-1, msgBundle.getMessage("4050", false));
            g.startCellEdit(0, wordDS.getRowCount()-1);
            if (getNumRows(vdbWordsResultSet) > 0) {
               resetStopwordTableRow();
            }
            obj.setMode(3);
            setModified(true, true);
         }
         else {
            obj.clearMode(3);
            if ((obj.getModeBitSet() == true)) {
               setModified(true, true);
            }
            else {
               obj.setMode(-1);
               setModified(false, false);
            }
         }
      }
      else if (itemChanged == addSSCheckbox) {      
         // Works like the stopword case, with mode 4. The placeholder is "4051" when there is one
         // section column and "4052" when there are three.
         if (addSSCheckbox.getState()) {
            Grid g = sectionTable.getGrid();
            g.getGridSelection().setRowSelected(sectionDS.getRowCount() - 1, true);

            if (m_numSectionTableCols == 1) {
               g.getDataSource().setData(0, sectionDS.getRowCount()-1, msgBundle.getMessage("4051", false));
            }
            else {
               g.getDataSource().setData(0, sectionDS.getRowCount()-1, msgBundle.getMessage("4052", false));
            }

            g.startCellEdit(0, sectionDS.getRowCount()-1);
            if (getNumRows(vdbSectionsResultSet) > 0) {
               resetSectionTableRow();
            }
            obj.setMode(4);
            setModified(true, true);
         }
         else {
            obj.clearMode(4);
            if ((obj.getModeBitSet() == true)) {
               setModified(true, true);
            }
            else {
               obj.setMode(-1);
               setModified(false, false);
            }
         }
      }

     } catch(VboInsufficientInitException e) {
            System.out.println("CtxwPolicyViewGenPage exception: " + e.getMessage());
            e.printStackTrace();
     }
  }

  /**
   * Writes the first loaded stopword back into row 0. For MULTI_STOPLIST the item has a language
   * prefix before the first ":"; for "AB:hello" the word is "hello" and the language name is found
   * by turning "AB" into a type index and that index into a name.
   */
  public void resetStopwordTableRow() {
      String langType = "";
      String word = "";
      String item = "";
      Grid g = stopwordTable.getGrid();
      item = vdbWordsResultSet.getItem(0, 0);

      if (obj.getStopListObject().equals("MULTI_STOPLIST")) {
         int offset1 = item.indexOf(":");
         word = item.substring(offset1+1);
         langType = CtxwTypeConstants.typeIndexToNLSLang( 
                CtxwTypeConstants.typeNLSAbbrToIndex(item.substring(0, offset1)));
      }
      else {
         // For any other stoplist the whole item is the word and the language cell is set to an
         // empty string.
         word = item;
      }
 
      g.getDataSource().setData(0, 0, word);
      g.getDataSource().setData(1, 0, langType);
   }

   /**
    * A null result set counts as 0 rows, which is the case before any query has run.
    */
   private int getNumRows(VdbStringResultSet rs) {
      return (rs == null) ? 0 : rs.getNumRows();
   }

   /**
    * Writes the first loaded section back into row 0, splitting the item string by the type in
    * column 1. A "STOP" item puts only the text between the first ":" and ":4:" into the name cell
    * and returns.
    */
   public void resetSectionTableRow() {
      Grid g = sectionTable.getGrid();
      
      int offset1 = 0;

      String section = null;
      String tag = null;
      String item = vdbSectionsResultSet.getItem(0, 0);
      String type = vdbSectionsResultSet.getItem(0, 1);

      if (type.equals("STOP")) {
         offset1 = item.indexOf(":");
         section = item.substring(offset1+1, item.indexOf(":4:"));
         g.getDataSource().setData(0, 0, section);
         return;
      }
      else if (type.equals("ZONE")) { 
         offset1 = item.indexOf(":");
         int offset2 = item.indexOf(":1:");
         section = item.substring(0, offset1);
         tag = item.substring(offset1+1, offset2);
      }
      else if (type.equals("ATTR")) { 
         offset1 = item.indexOf(":");
         int offset2 = item.indexOf(":5:");
         section = item.substring(0, offset1);

         if (offset2 != -1) {
            tag = item.substring(offset1+1, offset2);
         }
         else {
            tag = item;
         }
      }
      else if (type.equals("FIELD")) { 
         offset1 = item.indexOf(":");
         int offset2 = item.lastIndexOf(":");
         section = item.substring(0, offset1);
         tag = item.substring(offset1+1, offset2-3); 
      }

      g.getDataSource().setData(0, 0, section);
      g.getDataSource().setData(1, 0, tag);
      g.getDataSource().setData(2, 0, type);
   }

   /** A spin box's value has changed. */
  public void spinBoxValueChanged(SpinBoxEvent spe) { 
     // Only spin changes made while the set-memory radio is chosen are stored, using the unit
     // letter last saved in memSizeBytes; for 20 with "M" the stored size is "20M".
     if ((spe.getSource() == memSizeSpin) && setMemoryCheckbox.getState()) {

       try {
         String selected = spe.getValue().toString();
         String memsize = selected.concat(memSizeBytes);
         obj.setMemSize(memsize);
         setModified(true, true);
       } catch (VboInsufficientInitException e) {
               System.out.println("CtxwPolicyViewGenPage exception: " + e.getMessage());
               e.printStackTrace();
       }
     }
  }

    public void focusGained(FocusEvent fe) {
  }
    public void focusLost(FocusEvent fe) {
  }

  public void columnsAdded(TwoDDataSourceEvent e) {}
  public void columnsRemoved(TwoDDataSourceEvent e) {}
  public void invalidateCells(TwoDDataSourceEvent e) {}
  public void invalidateColumns(TwoDDataSourceEvent e) {}
  public void invalidateRows(TwoDDataSourceEvent e) {}
  public void rowsAdded(TwoDDataSourceEvent e) {}
  public void rowsRemoved(TwoDDataSourceEvent e) {}

   /**
    * Rows at or past the loaded row count may be edited. Edits to loaded rows, and edit events
    * from any other source, are cancelled when the event is Cancelable.
    */
   public void cellEditing(TableEvent te) {
     // Rows already loaded from the database are not editable
     if (te.getSource() == stopwordTable) {
        if (te.getRow() >= getNumRows(vdbWordsResultSet)) {
           return;
        }
     }
     else if (te.getSource() == sectionTable) {
             if (te.getRow() >= getNumRows(vdbSectionsResultSet))
                return;
     }

     if (te instanceof Cancelable) {
        ((Cancelable)te).cancel(); 
     }
   }

   public void cellEdited(TableEvent e) {}

  public void keyTyped(KeyEvent ke) {
   }

  public void keyPressed(KeyEvent ke) {
  }

  /**
   * Key releases are handled instead of presses, so the field already holds the new character when
   * its text is copied into the table and the object.
   */
  public void keyReleased(KeyEvent ke) {

    if (ke.getComponent() == stopwordNameField) {
        keyPressedStopwordField();
    }

    else if ((ke.getComponent() == sectionNameField) ||
             (ke.getComponent() == sectionTagField)) {
        keyPressedSectionField();
    }
  }

  /**
   * Copies the focused stopword cell into the data source and into the object's stopword at that
   * row, sets mode 3, and adds a new blank row when the last row is being edited.
   */
  private void keyPressedStopwordField() { 
    Grid g = stopwordTable.getGrid(); 
    Cell cell2;
    String word = "";
    int rowNum = g.getFocusCell().row;    
 
    // With 5 loaded words this accepts rows 4 and up; with none loaded the limit is -1, so every
    // row qualifies.
    if (rowNum >= getNumRows(vdbWordsResultSet) - 1) { 
        try {
           cell2 = g.getFocusCell();

           switch (cell2.column) {

              case 0:
                   g.getDataSource().setData(cell2.column, cell2.row, stopwordNameField.getText());

                   // Multi-language entries are stored as "language:word", using whichever part is
                   // already in the other column.
                   if (obj.getStopListObject().equals("MULTI_STOPLIST")) {
                      String lang = (String)g.getDataSource().getData(1, cell2.row);
                      word = stopwordNameField.getText();
                      obj.setStopWord(lang + ":" + word, rowNum);
                   }
                   else {
                      obj.setStopWord(stopwordNameField.getText(), rowNum);
                   }
                   break; 

              case 1:
                   g.getDataSource().setData(cell2.column, cell2.row, stopwordLangChoice.getSelectedItem());
                   String word2 = (String)g.getDataSource().getData(0, cell2.row);
                   obj.setStopWord(stopwordLangChoice.getSelectedItem() + ":" + word2, rowNum); 
                   break;
              default:
                   break;
           } 
           obj.setMode(3);
           setModified(true, true);
        } catch (VboInsufficientInitException e) {
                 System.out.println("CtxwPolicyViewGenPage exception: " + e.getMessage());
                  e.printStackTrace();
        } 

        // The new blank row is added only while typing in the last row, so editing an earlier new
        // row does not add another.
        if (rowNum == wordDS.getRowCount()-1)
           ((CtxwPolicyViewStopwordDataSource)g.getDataSource()).addRow();
     }
    }

  /**
   * Copies the focused section cell (name, tag or type) into the data source and into the object
   * by column and row, sets mode 4, and adds a new blank row when the last row is being edited.
   */
  private void keyPressedSectionField() {
    Grid g = sectionTable.getGrid(); 
    Cell cell2;
    int rowNum = g.getFocusCell().row;
 
    if (rowNum >= getNumRows(vdbSectionsResultSet) - 1) { 
       try {
           cell2 = g.getFocusCell();

           switch (cell2.column) {
            
              case 0: 
                 g.getDataSource().setData(cell2.column, cell2.row, sectionNameField.getText());
                 obj.setSection(sectionNameField.getText(), cell2.column, cell2.row);
                 break; 
           
              case 1: 
                 g.getDataSource().setData(cell2.column, cell2.row, sectionTagField.getText());
                 obj.setSection(sectionTagField.getText(), cell2.column, cell2.row);
                 break;

              case 2:
                 g.getDataSource().setData(cell2.column, cell2.row, sectionTypeChoice.getSelectedItem());
                 obj.setSection((String)sectionTypeChoice.getSelectedItem(), cell2.column, cell2.row);
                 break; 

              default:
                 break; 
           }

           obj.setMode(4);
           setModified(true, true);

           // Returns early unless the last row is being edited, so a new blank row is added only
           // from that row.
           if (rowNum != sectionDS.getRowCount()-1) {
               return;
           }

           ((CtxwPolicyViewStopsectionDataSource)g.getDataSource()).addRow();
            
        }  catch (VboInsufficientInitException e) {
                       System.out.println("CtxwPolicyViewGenPage exception: " + e.getMessage());
                       e.printStackTrace();
        } 
    }
 }

  /**
   * Copies the name field's text into whatever stopword cell has focus, without updating the
   * object.
   */
  private void lostFocusWordNameField() {
     Grid g = stopwordTable.getGrid(); 
     Cell c = g.getFocusCell();   
     g.getDataSource().setData(c.column, c.row, stopwordNameField.getText());
  }

  /**
   * Copies the section name field's text into the focused section cell, without updating the
   * object.
   */
  private void lostFocusSectionNameField() {
     Grid g = sectionTable.getGrid(); 
     Cell c = g.getFocusCell();
     g.getDataSource().setData(c.column, c.row, sectionNameField.getText());   
  }

   /**
    * Marks the page modified with no other change to the object.
    */
   protected void popupMenuItemPerformed() {
      setModified(true, true);
   }

   public int getMenuSelection() {
      return menuSelection;
   } 

   public void setMenuSelection(int index) {
      menuSelection = index;
   }

   /**
    * Shows the default memory next to the default radio's label and resets the size controls to 12
    * Megabytes; memSizeBytes is not changed here.
    */
   public void initializeMemory() {
      
      String strIndexMem = msgBundle.getMessage("4038", false);
      useDefaultCheckbox.setLabel(strIndexMem + "  " + getDefaultMemory());
      MnemonicUtils.processMnemonic(useDefaultCheckbox); 
      memSizeSpin.setIntValue(12);     
      memSizeChoice.select("Megabytes");
   }

   /**
    * Returns the default index memory formatted for the radio label, or an empty string when it is
    * unknown or a query fails. New policies read it with the GetDefaultMem query; existing ones
    * take it from the object.
    */
   public String getDefaultMemory() { 
      String defIndexMemory = "";
      String strIndexMemory = "";

      try { 
       if (((ServerObject) obj).isCreating()) {
          VdbParamList params = new VdbParamList();
          VdbStringResultSet vdbResultSet = null;
          vdbResultSet = doSQLQuery(policyViewSQLList.getSQLItem("GetDefaultMem"), params);

          if (vdbResultSet.getNumRows() > 0) {
             strIndexMemory = 
                vdbResultSet.getItem(0, 0);
          }
       }
       else {
          strIndexMemory = obj.getDefIndexMemory();
       } 


       // Byte counts of 7 to 9 digits keep their leading 1 to 3 digits as megabytes: "5000000"
       // gives "( 5 M )" and "12000000" gives "( 12 M )". Any other non-zero length is shown whole
       // as bytes.
       switch(strIndexMemory.length()) {
           case 0:
              break;
           case 7: {
              defIndexMemory = "( ";
              defIndexMemory += strIndexMemory.charAt(0) + " M )";
              break;
           }
           case 8: {
              defIndexMemory = "( ";
              defIndexMemory += strIndexMemory.charAt(0);
              defIndexMemory +=  strIndexMemory.charAt(1) + " M )";
              break;
           }
           case 9: {
              defIndexMemory = "( ";
              defIndexMemory += strIndexMemory.charAt(0);
              defIndexMemory +=  strIndexMemory.charAt(1);
              defIndexMemory += strIndexMemory.charAt(2) + " M )"; 
              break;
           }
           default:
              defIndexMemory = "( ";
              defIndexMemory += strIndexMemory + " Bytes )";
              break;
        }
    } catch (VboInsufficientInitException e) {
             System.out.println("Exception: CtxwPolicyViewGenPage.getDefaultMemory: " + e.getMessage());
             e.printStackTrace();
    }
    catch(VdbLostConnectionException e) {
      e.printStackTrace();
    } catch(VdbSQLException e) {
               e.printStackTrace();
    }
    return defIndexMemory;
   }

   /**
    * Queries the index status with the same user-type parameter rule as the stoplist queries, and
    * returns the first cell or an empty string when no row comes back or the query fails.
    */
   private String getIndexStatus() {

      VdbParamList params = new VdbParamList();

      if (obj.getUserType() == 1) {
         params.addItem(((VbosSchemaObject) obj).getObjectName());
      }
      else {
         params.addItem(((VbosSchemaObject) obj).getSchemaName());
         params.addItem(((VbosSchemaObject) obj).getObjectName());
      }

     VdbStringResultSet resultSet = null;
     String strStatus = "";

     try {
        if (obj.getUserType() == 1) {
           resultSet = doSQLQuery(policyViewSQLList.getSQLItem("GetUserIndexStatus"), params);
        }
        else {
           resultSet = doSQLQuery(policyViewSQLList.getSQLItem("GetIndexStatus"), params);
        }

        if (resultSet.getNumRows() > 0) {
              strStatus = resultSet.getItem(0, 0);
        }
     }
     catch(VdbLostConnectionException e) {
         e.printStackTrace();
     } catch(VdbSQLException e) {
         e.printStackTrace();
     }

     return strStatus;
  }

  /**
   * Splits each table grid's width evenly between its visible columns and gives any remainder to
   * column 0: a width of 301 with 3 columns gives widths 101, 100 and 100.
   */
  public void componentResized(ComponentEvent ce) {
     Component c = ce.getComponent();

     if ((stopwordTable != null) && (c == stopwordTable.getGrid())) {
        Rectangle r = stopwordTable.getGrid().getBounds();

        int width = r.width/m_numStopwordTableCols;
        int remainder = r.width%m_numStopwordTableCols;

        for (short i = 0; i < m_numStopwordTableCols; i++) {
            if (i == 0) {
               stopwordTable.setColumnWidth(i, width + remainder);
            }
            else {
               stopwordTable.setColumnWidth(i, width);
            }
        }
     }

     if ((sectionTable != null) && (c == sectionTable.getGrid())) {
        Rectangle r = sectionTable.getGrid().getBounds();

        int width = r.width/m_numSectionTableCols;
        int remainder = r.width%m_numSectionTableCols;

        for (short i = 0; i < m_numSectionTableCols; i++) {
            if (i == 0) {
               sectionTable.setColumnWidth(i, width + remainder);
            }
            else {
               sectionTable.setColumnWidth(i, width);
            }
        }
     }
  }

   /**
    * Shows a modal alert in this page's frame and returns the alert's result, or 4 when the page
    * has no frame.
    */
   public int showAlert(String strMessage, int w, int h)
   {
      BufferedFrame f = VtxWindowsUtil.getFrame(this);
      if (f != null) {
         AppAlert alert = new AppAlert(f, strMessage, w, h );
         return alert.runAlert();
      }
      return 4;
   }
}
