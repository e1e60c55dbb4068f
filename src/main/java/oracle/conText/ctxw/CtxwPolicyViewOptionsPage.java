/*
 * Builds and drives a property page that edits the indexing preferences of a policy view object.
 * It offers seven drop-down lists: datastore, filter, lexer, word list, stop list, engine and
 * section group. When an existing object is edited, it also offers a replace checkbox and an index
 * memory panel. onCreatePage lays out the widgets; initializePage loads the object, fills each
 * list from a SQL query and records the starting selections; onSetActive calls setUIStatus to
 * enable or hide controls from the object's mode, status and lock bits. User changes flow through
 * updateRemoteObject and spinBoxValueChanged, which write into the shared policy view object and
 * mark the page modified. In create mode the replace and memory widgets are never built, so the
 * methods reach them only on the editing path.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import oracle.conText.ctxw.ctxws.CtxwsPolicyView;
import oracle.conText.ctxw.ctxws.CtxwsPolicyViewHelper;
import oracle.conText.ctxw.ctxws.CtxwsPolicyViewSQLList;
import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.spinBox.NumericSpinBox;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoException;

/**
 * Also acts as the spin box listener so a spun memory size is pushed to the object at once;
 * onCreatePage registers this page as item, focus and component listener as well.
 */
public class CtxwPolicyViewOptionsPage extends CtxwDBPropertyPage
  implements SpinBoxListener
{
  /**
   * Selections read from the object at the end of initializePage; preferenceChanged compares the
   * current list choices against these to tell whether anything differs from the loaded state.
   */
  private String prefStore;
  private String prefFilter;
  private String prefLexer;
  private String prefWordList;
  private String prefStopList;
  private String prefEngine;
  private String prefSectionGroup;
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
  /**
   * Exists only when editing; checking it sets mode 0 on the object and unlocks the preference
   * lists, and unchecking clears that mode bit.
   */
  private LWCheckbox replaceCheckbox;
  private GroupBoxContainer replacePanel;
  /**
   * Group box holding the memory radio buttons; setUIStatus shows it only for editable objects
   * whose status is "INDEXED".
   */
  private EwtComponent memPanel;
  private LWLabel defMemLabel;
  /**
   * Makes useDefaultCheckbox and setMemoryCheckbox mutually exclusive radio buttons.
   */
  private LWCheckboxGroup memChkGroup;
  private LWCheckbox useDefaultCheckbox;
  private LWCheckbox setMemoryCheckbox;
  /**
   * Memory amount, limited to 1 through 999 units, combined with memSizeBytes to form the size
   * string.
   */
  private NumericSpinBox memSizeSpin;
  private LWChoice memSizeChoice;
  /**
   * One-letter unit suffix appended to the spin value, so 12 with "M" becomes "12M"; it starts as
   * "M" to match the unit list's initial selection.
   */
  private String memSizeBytes;
  /**
   * Shared resource bundle created in the static block, which runs before any constructor, so the
   * super call can already read it.
   */
  private static MessageBundle msgBundle;
  /**
   * The policy view being edited; every getter and setter call on this page reads or writes it.
   */
  private CtxwsPolicyView obj;
  /**
   * Query catalogue built in initializePage from the object's user type; populateChoice must not
   * run before it is set.
   */
  private CtxwsPolicyViewSQLList sqlList;

  /**
   * The page title comes from message 4003; the edited object may later be replaced through
   * setObject.
   */
  public CtxwPolicyViewOptionsPage(CtxwsPolicyView obj)
  {
    super(msgBundle.getMessage("4003", false));
    this.obj = obj;
    setReinitOnApply(true);
  }

  public void setObject(VboObject object)
  {
    this.obj = CtxwsPolicyViewHelper.narrow(object);
  }

  /**
   * Recomputes enablement every time the page becomes active, so a mode or status change made
   * elsewhere is reflected here.
   */
  protected void onSetActive()
  {
    super.onSetActive();
    setUIStatus();
  }

  protected VboObject getObject()
  {
    return this.obj;
  }

  /**
   * In create mode the page holds only the seven-row preference grid. In edit mode the grid sits
   * in a group box headed by the replace checkbox, with the memory panel below it.
   */
  protected void onCreatePage()
  {
    setLayout(new BorderLayout());
    addComponentListener(this);
    // This flag decides the whole layout below; it is read once, so the page is built either for a
    // new object or for an existing one.
    boolean creating = ((ServerObject)this.obj).isCreating();
    setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));
    EwtComponent contentPanel = new EwtComponent();
    contentPanel.setLayout(new BorderLayout(5, 5));
    EwtContainer replaceHeader = new EwtContainer();
    CtxwGridPanel prefPanel = new CtxwGridPanel(7, 2);
    String message;
    // FlowLayout alignment 0 is left alignment, so the replace checkbox sits at the left of the
    // group box header.
    if (!creating)
    {
      FlowLayout layout = new FlowLayout();
      layout.setAlignment(0);
      replaceHeader.setLayout(layout);
      message = msgBundle.getMessage("4120", false);
      this.replaceCheckbox = new LWCheckbox(message);
      this.replaceCheckbox.addItemListener(this);
      MnemonicUtils.processMnemonic(this.replaceCheckbox);
      replaceHeader.add(this.replaceCheckbox);
      prefPanel.setBorderPainter(new FixedBorderPainter(0, 5, 10, 5));
    }
    else
    {
      prefPanel.setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));
    }
    message = msgBundle.getMessage("4014", false);
    this.prefStoreLabel = new LWLabel(message, 1);
    prefPanel.addLabel(this.prefStoreLabel);
    this.prefStoreChoice = new LWChoice();
    this.prefStoreChoice.addItemListener(this);
    this.prefStoreLabel.setLabelFor(this.prefStoreChoice);
    prefPanel.addComp(this.prefStoreChoice, 2);
    message = msgBundle.getMessage("4015", false);
    this.prefFilterLabel = new LWLabel(message, 1);
    prefPanel.addLabel(this.prefFilterLabel);
    this.prefFilterChoice = new LWChoice();
    this.prefFilterChoice.addItemListener(this);
    this.prefFilterLabel.setLabelFor(this.prefFilterChoice);
    prefPanel.addComp(this.prefFilterChoice, 2);
    message = msgBundle.getMessage("4016", false);
    this.prefLexerLabel = new LWLabel(message, 1);
    prefPanel.addLabel(this.prefLexerLabel);
    this.prefLexerChoice = new LWChoice();
    this.prefLexerChoice.addItemListener(this);
    this.prefLexerLabel.setLabelFor(this.prefLexerChoice);
    prefPanel.addComp(this.prefLexerChoice, 2);
    message = msgBundle.getMessage("4017", false);
    this.prefWordListLabel = new LWLabel(message, 1);
    prefPanel.addLabel(this.prefWordListLabel);
    this.prefWordListChoice = new LWChoice();
    this.prefWordListChoice.addItemListener(this);
    this.prefWordListLabel.setLabelFor(this.prefWordListChoice);
    prefPanel.addComp(this.prefWordListChoice, 2);
    message = msgBundle.getMessage("4018", false);
    this.prefStopListLabel = new LWLabel(message, 1);
    prefPanel.addLabel(this.prefStopListLabel);
    this.prefStopListChoice = new LWChoice();
    this.prefStopListChoice.addItemListener(this);
    this.prefStopListLabel.setLabelFor(this.prefStopListChoice);
    prefPanel.addComp(this.prefStopListChoice, 2);
    message = msgBundle.getMessage("4019", false);
    this.prefEngineLabel = new LWLabel(message, 1);
    prefPanel.addLabel(this.prefEngineLabel);
    this.prefEngineChoice = new LWChoice();
    this.prefEngineChoice.addItemListener(this);
    this.prefEngineLabel.setLabelFor(this.prefEngineChoice);
    prefPanel.addComp(this.prefEngineChoice, 2);
    message = msgBundle.getMessage("4020", false);
    this.prefSectionGroupLabel = new LWLabel(message, 1);
    prefPanel.addLabel(this.prefSectionGroupLabel);
    this.prefSectionGroupChoice = new LWChoice();
    this.prefSectionGroupChoice.addItemListener(this);
    this.prefSectionGroupLabel.setLabelFor(this.prefSectionGroupChoice);
    prefPanel.addComp(this.prefSectionGroupChoice, 2);
    // Create mode stops here, leaving replaceCheckbox, memPanel and all memory controls null.
    if (creating)
    {
      add("North", prefPanel);
      return;
    }
    // Index memory controls exist only when editing an existing policy
    this.memSizeSpin = new NumericSpinBox(1, 999);
    this.memSizeSpin.addFocusListener(this);
    this.memSizeSpin.addSpinBoxListener(this);
    this.memSizeChoice = new LWChoice();
    // The first letter of each unit name becomes the size suffix in updateRemoteObject, so these
    // strings and memSizeBytes must stay consistent.
    this.memSizeChoice.add("Megabytes");
    this.memSizeChoice.add("Gigabytes");
    this.memSizeChoice.select("Megabytes");
    this.memSizeBytes = "M";
    this.memSizeChoice.addItemListener(this);
    this.memPanel = new EwtComponent();
    this.memPanel.setLayout(new BorderLayout(5, 5));
    message = msgBundle.getMessage("4069", false);
    this.memPanel.setBorderPainter(UIManager.createGroupBoxPainter(new FixedBorderPainter(7, 5, 7, 5), message));
    EwtComponent memDefaultPanel = new EwtComponent();
    memDefaultPanel.setLayout(new GridLayout(1, 0));
    CtxwGridPanel memSizePanel = new CtxwGridPanel(1, 3);
    this.memChkGroup = new LWCheckboxGroup();
    message = msgBundle.getMessage("4038", false);
    // Default memory starts selected, so an explicit size is only sent after the user picks
    // setMemoryCheckbox.
    this.useDefaultCheckbox = new LWCheckbox(message, true, this.memChkGroup);
    this.useDefaultCheckbox.addItemListener(this);
    MnemonicUtils.processMnemonic(this.useDefaultCheckbox);
    memDefaultPanel.add(this.useDefaultCheckbox);
    message = msgBundle.getMessage("4039", false);
    this.setMemoryCheckbox = new LWCheckbox(message, false, this.memChkGroup);
    this.setMemoryCheckbox.addItemListener(this);
    MnemonicUtils.processMnemonic(this.setMemoryCheckbox);
    memSizePanel.addComp(this.setMemoryCheckbox, 2);
    memSizePanel.addComp(this.memSizeSpin, 2);
    memSizePanel.addComp(this.memSizeChoice, 2);
    this.memPanel.add("North", memDefaultPanel);
    this.memPanel.add("South", memSizePanel);
    // The replace checkbox header becomes the title of the group box around the preference grid.
    this.replacePanel = new GroupBoxContainer(replaceHeader, prefPanel);
    contentPanel.add("North", this.replacePanel);
    contentPanel.add("Center", this.memPanel);
    add("North", contentPanel);
  }

  /**
   * Order matters here: sqlList must exist before populateChoice runs, defaults must be set before
   * the getters are read, and the lists must be filled before select, because populateChoice
   * empties them first.
   */
  protected void initializePage()
    throws VtoException
  {
    super.initializePage();
    try
    {
      boolean creating = ((ServerObject)this.obj).isCreating();
      this.obj.init(3);
      this.sqlList = new CtxwsPolicyViewSQLList(this.obj.getUserType());
      // In create mode the object receives default preferences that the lists then show; in edit
      // mode the replace checkbox is reset to unchecked on every initialization.
      if (creating)
        this.obj.setPrefDefaults();
      else
        this.replaceCheckbox.setState(false);
      populateChoice(this.prefStoreChoice, "DataStorePrefList", creating);
      populateChoice(this.prefFilterChoice, "FilterPrefList", creating);
      populateChoice(this.prefLexerChoice, "LexerPrefList", creating);
      populateChoice(this.prefWordListChoice, "WordListPrefList", creating);
      populateChoice(this.prefStopListChoice, "StopListPrefList", creating);
      populateChoice(this.prefEngineChoice, "EnginePrefList", creating);
      populateChoice(this.prefSectionGroupChoice, "SectionGroupPrefList", creating);
      this.prefStoreChoice.select(this.obj.getPrefStore());
      this.prefFilterChoice.select(this.obj.getPrefFilter());
      this.prefLexerChoice.select(this.obj.getPrefLexer());
      this.prefWordListChoice.select(this.obj.getPrefWordList());
      this.prefStopListChoice.select(this.obj.getPrefStopList());
      this.prefEngineChoice.select(this.obj.getPrefEngine());
      this.prefSectionGroupChoice.select(this.obj.getPrefSectionGroup());
      // Snapshot of the loaded selections, used later by preferenceChanged.
      this.prefStore = this.obj.getPrefStore();
      this.prefFilter = this.obj.getPrefFilter();
      this.prefLexer = this.obj.getPrefLexer();
      this.prefWordList = this.obj.getPrefWordList();
      this.prefStopList = this.obj.getPrefStopList();
      this.prefEngine = this.obj.getPrefEngine();
      this.prefSectionGroup = this.obj.getPrefSectionGroup();
    }
    catch (VdbLostConnectionException e)
    {
      System.out.println("Exception: CtxwPolicyViewOptionsPage.initializePage: " + e.getMessage());
      e.printStackTrace();
    }
    catch (VboInitFailureException e)
    {
      System.out.println("Exception: CtxwPolicyViewOptionsPage.initializePage: " + e.getMessage());
      e.printStackTrace();
    }
    catch (VboInsufficientInitException e)
    {
      System.out.println("Exception: CtxwPolicyViewOptionsPage.initializePage: " + e.getMessage());
      e.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      System.out.println("Exception: CtxwPolicyViewOptionsPage.onCreatePage: " + e.reason);
      e.printStackTrace();
      // A SQL failure returns here, skipping the help topic and initial focus setup below; the
      // three other exceptions only print and fall through to it.
      return;
    }
    setHelpBook("ctxw");
    setHelpTopic("ctxwPolicyOptionsPage");
    setInitialFocus();
  }

  /**
   * All edit-mode controls start disabled and enablePrefs starts false, so any path that does not
   * explicitly enable a control leaves it disabled.
   */
  private void setUIStatus()
  {
    // Create mode has no replace or memory widgets to adjust.
    if (((ServerObject)this.obj).isCreating())
      return;
    try
    {
      boolean enablePrefs = false;
      this.replaceCheckbox.setEnabled(false);
      this.useDefaultCheckbox.setEnabled(false);
      this.setMemoryCheckbox.setEnabled(false);
      this.memSizeSpin.setEnabled(false);
      this.memSizeChoice.setEnabled(false);
      int editable;
      // Modes -1, 0, 7, 3 and 4 count as editable; any other mode value gives editable 0.
      if (this.obj.getMode() == -1)
        editable = 1;
      else if ((this.obj.getMode() == 0) || (this.obj.getMode() == 7) || (this.obj.getMode() == 3) || (this.obj.getMode() == 4))
        editable = 1;
      else
        editable = 0;
      String status = this.obj.getStatus();
      // Replace and memory controls are offered only when the object is both editable and
      // "INDEXED". Otherwise the replace box stays disabled, the memory panel is hidden and every
      // preference list ends up disabled.
      if ((editable != 0) && (status.equals("INDEXED")))
      {
        this.memPanel.setVisible(true);
        String message = msgBundle.getMessage("4038", false);
        this.useDefaultCheckbox.setLabel(message + "  " + getDefaultMemory());
        MnemonicUtils.processMnemonic(this.useDefaultCheckbox);
        // Each activation resets the memory controls: a default label with the formatted default
        // size, spin value 12, unit Megabytes and the default radio button selected.
        this.memSizeSpin.setIntValue(12);
        this.memSizeChoice.select("Megabytes");
        this.memChkGroup.setSelectedCheckbox(this.useDefaultCheckbox);
        this.replaceCheckbox.setEnabled(true);
        // Preference lists and memory radios unlock only while replace is checked; the spin box
        // and unit list unlock only if setMemoryCheckbox is also checked.
        if (this.replaceCheckbox.getState())
        {
          enablePrefs = true;
          this.useDefaultCheckbox.setEnabled(true);
          this.setMemoryCheckbox.setEnabled(true);
          if (this.setMemoryCheckbox.getState())
          {
            this.memSizeSpin.setEnabled(true);
            this.memSizeChoice.setEnabled(true);
          }
          else
          {
            this.memSizeSpin.setEnabled(false);
            this.memSizeChoice.setEnabled(false);
          }
        }
        else
        {
          this.useDefaultCheckbox.setEnabled(false);
          this.setMemoryCheckbox.setEnabled(false);
          this.memSizeSpin.setEnabled(false);
          this.memSizeChoice.setEnabled(false);
        }
      }
      else
      {
        this.replaceCheckbox.setEnabled(false);
        this.memPanel.setVisible(false);
      }
      this.prefStoreChoice.setEnabled(enablePrefs);
      this.prefFilterChoice.setEnabled(enablePrefs);
      this.prefLexerChoice.setEnabled(enablePrefs);
      this.prefWordListChoice.setEnabled(enablePrefs);
      this.prefEngineChoice.setEnabled(enablePrefs);
      // Bit "0" locks the stop list, bit "1" locks the section group
      String bitSet = this.obj.getStringBitSet();
      String stopListBit = String.valueOf(0);
      String sectionBit = String.valueOf(1);
      String stopListMessage = msgBundle.getMessage("4072", false);
      // With no stop list lock, the lock message is removed if an earlier activation added it, and
      // the list falls back to "No Change".
      if (bitSet.indexOf(stopListBit) == -1)
      {
        for (int i = 0; i < this.prefStopListChoice.getItemCount(); i++)
        {
          this.prefStopListChoice.getItem(i);
          if (this.prefStopListChoice.getItem(i).equals(stopListMessage))
          {
            this.prefStopListChoice.remove(stopListMessage);
            this.prefStopListChoice.select("No Change");
            break;
          }
        }
        this.prefStopListChoice.setEnabled(enablePrefs);
      }
      else
      {
        // When locked, message 4072 is shown as the selected entry and the list is disabled so it
        // cannot be changed.
        this.prefStopListChoice.add(stopListMessage);
        this.prefStopListChoice.select(stopListMessage);
        this.prefStopListChoice.setEnabled(false);
      }
      String sectionMessage = msgBundle.getMessage("4073", false);
      // The section group list gets the same treatment, using bit "1" and message 4073.
      if (bitSet.indexOf(sectionBit) != -1)
      {
        this.prefSectionGroupChoice.add(sectionMessage);
        this.prefSectionGroupChoice.select(sectionMessage);
        this.prefSectionGroupChoice.setEnabled(false);
      }
      else
      {
        for (int i = 0; i < this.prefSectionGroupChoice.getItemCount(); i++)
        {
          this.prefSectionGroupChoice.getItem(i);
          if (this.prefSectionGroupChoice.getItem(i).equals(sectionMessage))
          {
            this.prefSectionGroupChoice.remove(sectionMessage);
            this.prefSectionGroupChoice.select("No Change");
            break;
          }
        }
        this.prefSectionGroupChoice.setEnabled(enablePrefs);
      }
    }
    catch (VboInsufficientInitException e)
    {
      System.out.println("Exception: CtxwPolicyViewOptionsPage.setUIStatus: not initialized page " + e.necessaryInit);
      e.printStackTrace();
      return;
    }
  }

  /**
   * Each row's first two columns form one entry. An empty result leaves the list empty in create
   * mode, and holding only "No Change" in edit mode.
   */
  protected void populateChoice(LWChoice choice, String key, boolean creating)
    throws VdbLostConnectionException, VboInsufficientInitException, VdbSQLException
  {
    choice.removeAll();
    VdbStringResultSet resultSet = doSQLQuery(this.sqlList.getSQLItem(key));
    int numRows = resultSet.getNumRows();
    // Each entry is shown as OWNER.NAME
    for (int i = 0; i < numRows; i++)
      choice.addItem(resultSet.getItem(i, 0) + "." + resultSet.getItem(i, 1));
    // "No Change" lets an existing object keep its current preference; preferenceChanged and the
    // stop list and section group handlers test for this exact string.
    if (!creating)
      choice.addItem("No Change");
  }

  /**
   * Returns the catalogue built in initializePage; it is null before that runs.
   */
  protected VdbSQLList getSQLList()
  {
    return this.sqlList;
  }

  /**
   * Pushes one widget change, identified by source, into the object. Since source matches only one
   * widget, the replace checkbox branch never combines with a later branch. Each list branch
   * returns early, without marking the page modified, when the selection already equals the
   * object's value.
   */
  protected void updateRemoteObject(Object source)
  {
    try
    {
      // In edit mode the memory radio buttons are enabled only when some list differs both from
      // "No Change" and from the loaded selections.
      boolean changed = preferenceChanged();
      if (!((ServerObject)this.obj).isCreating())
      {
        this.useDefaultCheckbox.setEnabled(changed);
        this.setMemoryCheckbox.setEnabled(changed);
      }
      if (source == this.replaceCheckbox)
      {
        boolean enable = false;
        if (this.replaceCheckbox.getState())
        {
          // Mode 0 is set when replace is checked and cleared when it is unchecked.
          this.obj.setMode(0);
          setModified(true, true);
          enable = true;
        }
        else
        {
          this.useDefaultCheckbox.setEnabled(false);
          this.setMemoryCheckbox.setEnabled(false);
          this.memSizeSpin.setEnabled(false);
          this.memSizeChoice.setEnabled(false);
          this.obj.clearMode(0);
          setModified(true, true);
          // If clearing mode 0 leaves no mode bit set, the object returns to mode -1 and the page
          // is marked unmodified, undoing the setModified(true, true) just before.
          if (!this.obj.getModeBitSet())
          {
            this.obj.setMode(-1);
            setModified(false, false);
          }
        }
        // The section group list is enabled here, then re-decided below against its lock bit, as
        // the stop list is.
        this.prefStoreChoice.setEnabled(enable);
        this.prefFilterChoice.setEnabled(enable);
        this.prefLexerChoice.setEnabled(enable);
        this.prefWordListChoice.setEnabled(enable);
        this.prefEngineChoice.setEnabled(enable);
        this.prefSectionGroupChoice.setEnabled(enable);
        String bitSet = this.obj.getStringBitSet();
        String stopListBit = String.valueOf(0);
        String sectionBit = String.valueOf(1);
        if (bitSet.indexOf(stopListBit) != -1)
          this.prefStopListChoice.setEnabled(false);
        else
          this.prefStopListChoice.setEnabled(enable);
        if (bitSet.indexOf(sectionBit) != -1)
          this.prefSectionGroupChoice.setEnabled(false);
        else
          this.prefSectionGroupChoice.setEnabled(enable);
      }
      String selected;
      if (source == this.prefStoreChoice)
      {
        selected = this.prefStoreChoice.getSelectedItem();
        // Reselecting the value the object already holds records no modification.
        if (selected.equals(this.obj.getPrefStore()))
          return;
        this.obj.setPrefStore(selected == null ? "" : selected);
        setModified(true, true);
      }
      else if (source == this.prefFilterChoice)
      {
        selected = this.prefFilterChoice.getSelectedItem();
        if (selected.equals(this.obj.getPrefFilter()))
          return;
        this.obj.setPrefFilter(selected == null ? "" : selected);
        setModified(true, true);
      }
      else if (source == this.prefLexerChoice)
      {
        selected = this.prefLexerChoice.getSelectedItem();
        if (selected.equals(this.obj.getPrefLexer()))
          return;
        this.obj.setPrefLexer(selected == null ? "" : selected);
        setModified(true, true);
      }
      else if (source == this.prefWordListChoice)
      {
        selected = this.prefWordListChoice.getSelectedItem();
        if (selected.equals(this.obj.getPrefWordList()))
          return;
        this.obj.setPrefWordList(selected == null ? "" : selected);
        setModified(true, true);
      }
      else
      {
        String memSize;
        if (source == this.prefStopListChoice)
        {
          selected = this.prefStopListChoice.getSelectedItem();
          // Picking the current stop list value also clears its change state. Choosing "No Change"
          // stores that string with a false state; any other entry gets a true state.
          if (selected.equals(this.obj.getPrefStopList()))
          {
            this.obj.setPrefStopListState(false);
            return;
          }
          this.obj.setPrefStopList(selected == null ? "" : selected);
          if (selected.equals("No Change"))
            this.obj.setPrefStopListState(false);
          else
            this.obj.setPrefStopListState(true);
          setModified(true, true);
        }
        else if (source == this.prefEngineChoice)
        {
          selected = this.prefEngineChoice.getSelectedItem();
          if (selected.equals(this.obj.getPrefEngine()))
            return;
          this.obj.setPrefEngine(selected == null ? "" : selected);
          setModified(true, true);
        }
        else if (source == this.prefSectionGroupChoice)
        {
          selected = this.prefSectionGroupChoice.getSelectedItem();
          if (selected.equals(this.obj.getPrefSectionGroup()))
          {
            this.obj.setPrefSectionState(false);
            return;
          }
          this.obj.setPrefSectionGroup(selected == null ? "" : selected);
          // As with the stop list, "No Change" is stored but flagged as not a change.
          if (selected.equals("No Change"))
            this.obj.setPrefSectionState(false);
          else
            this.obj.setPrefSectionState(true);
          setModified(true, true);
        }
        else if (source == this.useDefaultCheckbox)
        {
          // Choosing default memory clears any explicit size to an empty string and disables the
          // spin box and unit list until the user sets a size again.
          this.obj.setMemSize("");
          this.memSizeSpin.setEnabled(false);
          this.memSizeChoice.setEnabled(false);
          setModified(true, true);
        }
        else if ((source == this.setMemoryCheckbox) || (source == this.memSizeChoice))
        {
          // Reached when the set-memory radio or the unit list changes; the size is written only
          // while setMemoryCheckbox is checked.
          this.memSizeSpin.setEnabled(true);
          this.memSizeChoice.setEnabled(true);
          if (this.setMemoryCheckbox.getState())
          {
            // Unit suffix is the first letter of the unit name ("M" or "G")
            this.memSizeBytes = String.valueOf(this.memSizeChoice.getSelectedItem().charAt(0));
            int size = this.memSizeSpin.getIntValue();
            // For example, spin 256 with Gigabytes gives suffix "G" and size "256G"; the spin
            // range of 1 to 999 normally keeps this guard true.
            if (size > 0)
            {
              memSize = Integer.toString(size).concat(this.memSizeBytes);
              this.obj.setMemSize(memSize);
              setModified(true, true);
            }
          }
        }
      }
    }
    catch (VboInsufficientInitException e)
    {
      System.out.println("CtxwPolicyViewGenPage exception: " + e.getMessage());
      e.printStackTrace();
      return;
    }
  }

  /**
   * Only while setMemoryCheckbox is checked, each spin change goes straight to the object. The
   * suffix is whatever updateRemoteObject last stored in memSizeBytes, starting at "M".
   */
  public void spinBoxValueChanged(SpinBoxEvent event)
  {
    if ((event.getSource() == this.memSizeSpin) && (this.setMemoryCheckbox.getState()))
      try
      {
        String memSize;
        // For example, value 64 with memSizeBytes "G" gives "64G".
        memSize = event.getValue().toString().concat(this.memSizeBytes);
        this.obj.setMemSize(memSize);
        setModified(true, true);
      }
      catch (VboInsufficientInitException e)
      {
        System.out.println("CtxwPolicyViewGenPage exception: " + e.getMessage());
        e.printStackTrace();
      }
  }

  /**
   * Builds the default memory radio label from the object's default index memory string. Lengths
   * 7, 8 and 9 keep only the first 1, 2 or 3 characters followed by " M", so the 8-character
   * "12582912" becomes "( 12 M )".
   */
  public String getDefaultMemory()
  {
    String label = "";
    try
    {
      String defIndexMemory = this.obj.getDefIndexMemory();
      switch (defIndexMemory.length())
      {
      case 7:
        label = "( " + defIndexMemory.charAt(0) + " M )";
        break;
      case 8:
        label = "( " + defIndexMemory.charAt(0) + defIndexMemory.charAt(1) + " M )";
        break;
      case 9:
        label = "( " + defIndexMemory.charAt(0) + defIndexMemory.charAt(1) + defIndexMemory.charAt(2) + " M )";
        break;
      // Lengths below 7 or above 9 are shown in full as bytes; for example, a 10-character value
      // gives "( <value> Bytes )".
      default:
        label = "( " + defIndexMemory + " Bytes )";
      }
    }
    catch (VboInsufficientInitException e)
    {
      System.out.println("Exception: CtxwPolicyViewGenPage.getDefaultMemory: " + e.getMessage());
      e.printStackTrace();
    }
    // If reading the default memory throws, the empty label is returned.
    return label;
  }

  /**
   * Returns false when every list shows "No Change", or when every list matches the selection
   * recorded in initializePage. A mix, such as one changed list with the rest on "No Change",
   * returns true.
   */
  public boolean preferenceChanged()
  {
    if ((this.prefStoreChoice.getSelectedItem().equals("No Change")) && (this.prefFilterChoice.getSelectedItem().equals("No Change")) && (this.prefLexerChoice.getSelectedItem().equals("No Change")) && (this.prefWordListChoice.getSelectedItem().equals("No Change")) && (this.prefStopListChoice.getSelectedItem().equals("No Change")) && (this.prefEngineChoice.getSelectedItem().equals("No Change")) && (this.prefSectionGroupChoice.getSelectedItem().equals("No Change")))
    {
      return false;
    }
    if ((this.prefStoreChoice.getSelectedItem().equals(this.prefStore)) && (this.prefFilterChoice.getSelectedItem().equals(this.prefFilter)) && (this.prefLexerChoice.getSelectedItem().equals(this.prefLexer)) && (this.prefWordListChoice.getSelectedItem().equals(this.prefWordList)) && (this.prefStopListChoice.getSelectedItem().equals(this.prefStopList)) && (this.prefEngineChoice.getSelectedItem().equals(this.prefEngine)) && (this.prefSectionGroupChoice.getSelectedItem().equals(this.prefSectionGroup)))
    {
      return false;
    }
    return true;
  }

  /**
   * Clears both modified flags with setModified(false, false), the same call updateRemoteObject
   * makes when no mode bit remains.
   */
  public void revertPerformed()
  {
    setModified(false, false);
  }

  /**
   * Runs once when the class loads, before any constructor passes message 4003 to the superclass.
   */
  static
  {
    msgBundle = new MessageBundle("Ctxw");
    msgBundle.setPackage("oracle.conText.ctxw.resources");
  }
}
