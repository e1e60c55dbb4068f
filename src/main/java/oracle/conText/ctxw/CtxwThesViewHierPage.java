package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.conText.ctxw.ctxws.CtxwsThesViewHelper;
import oracle.conText.ctxw.ctxws.CtxwsThesViewSQLList;
import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTreeEditListener;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSingleSelection;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.ImageBundle;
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
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class represents the property sheet page for the Thesaurus View of
 * Thesaurus container.
 */

public class CtxwThesViewHierPage extends CtxwDBPropertyPage implements ActionListener, ToolBarActionListener, DTreeEditListener, DTreeSelectionListener, DTreeExpansionListener
{
  /**
   * Property page for browsing and editing a thesaurus's phrases as a hierarchical or alphabetical
   * tree. Drops and renames are collected as pending relations on obj rather than applied at once.
   */
  public CtxwThesViewHierPage(CtxwsThesView obj, CtxwThesView thesObj, int menuSelection)
  {
    super(msgBundle.getMessage("4002", false));
    this.obj = obj;
    m_thesObj = thesObj;
    m_menuSelection = menuSelection;
    setReinitOnApply(true);

  } // CtxwThesViewHierPage
  
  
  ///////////////////////////////////////
  // Public and protected methods
  ///////////////////////////////////////
  
  /**
   * This method sets the Ctxw Thesaurus View of Thesaurus container object that
   * is associated with the property page.
   *
   * @param object The Ctxw Thesaurus View of Thesaurus container object that is associated with the property page.
   */
  
  public void setObject(VboObject object)
  {
    VxxtTRACE.out("Entering CtxwThesViewHierPage.setObject()", 5);
    obj = CtxwsThesViewHelper.narrow(object);
  } // CtxwThesViewHierPage.setObject
  
  /**
   * This method returns the Ctxw Thesaurus View of Thesaurus container object  that is associated with the property page.
   *
   * @return VboObject <code>Ctxw Thesaurus View of Thesaurus container object</code> associated with the property page.
   */
  
  protected VboObject getObject()
  {
    VxxtTRACE.out("Entering CtxwThesViewHierPage.getObject()",5);
    return obj;
  } // CtxwThesViewHierPage.getObject
  
  /**
   * This method adds the components to the property page .
   */
  
  protected void onCreatePage()
  {
    // Builds the controls once; initializePage fills in their state.
    VxxtTRACE.out("Entering CtxwThesViewHierPage.onCreatePage()", 5);
    boolean creating = ((ServerObject)obj).isCreating();
    
    m_imgBundle = new VxxnImage(getImageLoader(), "Ctxw");
    m_imgBundle.setPackage("oracle.conText.ctxw.resources");
    
    addComponentListener(this);
    
    // Set up the main layout.
    setLayout(new BorderLayout());
    setBorderPainter(new FixedBorderPainter(5,5,5,5));
    
    // Subpanel containing textfield at top
    
    // Left justified Panel
    EwtComponent topPanel = new EwtComponent();
    topPanel.setLayout(new BorderLayout(10,10));
    topPanel.setBorderPainter(new FixedBorderPainter(5,5,15,5));
    
    // Right justified Panel
    EwtComponent textPanel = new EwtComponent();
    textPanel.setLayout(new BorderLayout(5,5));
    
    // Left justified Panel
    CtxwGridPanel textGrid1 = new CtxwGridPanel(1, 2);
    // Right justified Panel
    CtxwGridPanel textGrid2 = new CtxwGridPanel(1, 1);
    
    // Image
    VxxnImage vxxnImage = new VxxnImage(getImageLoader(), "Ctxw");
    vxxnImage.setPackage("oracle.conText.ctxw.resources");
    image = new ImageCanvas(vxxnImage.getImage("4004"));
    
    // Thesaurus name: label
    String textLabel = msgBundle.getMessage("4005", false);
    thesLabel = new LWLabel(textLabel, 1);
    textGrid1.addLabel(thesLabel);
    // Thesaurus name: text field
    thesName = new LWTextField();
    thesName.addFocusListener(this);
    thesName.addTextListener(this);
    thesLabel.setLabelFor(thesName);
    textGrid1.addComp(thesName, GridBagConstraints.HORIZONTAL);
    
    // Case sensitive: checkbox
    String labelText = msgBundle.getMessage("4702", false);
    caseCheckbox = new LWCheckbox(labelText);
    caseCheckbox.addItemListener(this);
    textGrid2.addComp(caseCheckbox, GridBagConstraints.HORIZONTAL);
    
    // The top of the page contains the image, thesaurus name and the case sensitivity
    // check box.
    topPanel.add(BorderLayout.WEST, image);
    topPanel.add(BorderLayout.CENTER, textGrid1);
    topPanel.add(BorderLayout.EAST, textGrid2);
    
    m_treePanel = new EwtContainer();
    m_treePanel.setLayout(new BorderLayout());
    
    m_toolBarPanel = new EwtContainer();
    m_toolBarPanel.setLayout(new BorderLayout());
    
    // Panel for hierarchical and alphabetical buttons
    EwtContainer treePanel = new EwtContainer();
    treePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));
    
    LWCheckboxGroup treeTypeGroup = new LWCheckboxGroup();

    // Add hierarchical checkbox
    String hierText = msgBundle.getMessage("4202", false);
    hierCheckbox = new LWCheckbox(hierText, true, treeTypeGroup);
    hierCheckbox.addItemListener(this);
    MnemonicUtils.processMnemonic(hierCheckbox);
    treePanel.add(hierCheckbox);
    
    // Add alphabetical checkbox
    String alphaText = msgBundle.getMessage("4203",  false);
    alphaCheckbox = new LWCheckbox(alphaText, false, treeTypeGroup);
    alphaCheckbox.addItemListener(this);
    MnemonicUtils.processMnemonic(alphaCheckbox);
    treePanel.add(alphaCheckbox);

    String buttonLabel = msgBundle.getMessage("6233", false);

    phraseLabel = new LWLabel("     ", 1);
    // Find button
    findButton = new PushButton(buttonLabel);
    findButton.setLeftmost(true);
    findButton.setRightmost(true);
    findButton.addActionListener(this);
    
    // The tree panel stays empty until buildTree fills it.
    GroupBoxContainer treelistContainer = new GroupBoxContainer(treePanel, m_treePanel);
    
    add(BorderLayout.NORTH, topPanel);
    add(BorderLayout.CENTER, treelistContainer);
    
    toolbarWest  = new ToolBar();
    toolbarWest.setBorderPainter(null);
    toolbarWest.addToolBarActionListener(this);
    
    ImageBundle imgLoader = new ImageBundle(getImageLoader(),"Vta");
    
    // Edit
    Image editTBImage = m_imgBundle.getImage("4012");
    ImageStrip tbImageStrip = new ImageStrip(editTBImage, 17);
    editTBButton = new ToolBarButton(0, tbImageStrip);
    editTBButton.setHelpText(msgBundle.getMessage("6008", false));
    // Edit, rename and drop start disabled until a selection enables them.
    editTBButton.setEnabled(false);
    
    // Find
    Image findTBImage = m_imgBundle.getImage("4016");
    ImageStrip findTBStrip = new ImageStrip(findTBImage, 17);
    findPhraseTBButton = new ToolBarButton(0, findTBStrip);
    findPhraseTBButton.setHelpText(msgBundle.getMessage("6233", false));
    
    // CreatePhrase
    Image createPhraseImage = m_imgBundle.getImage("4013");
    ImageStrip createPhraseStrip = new ImageStrip(createPhraseImage, 17);
    createPhraseTBButton = new ToolBarButton(0, createPhraseStrip);
    createPhraseTBButton.setHelpText(msgBundle.getMessage("6219", false));
    
    // Rename phrase
    Image renameImage = m_imgBundle.getImage("4015");
    ImageStrip renameStrip = new ImageStrip(renameImage, 17);
    renameTBButton = new ToolBarButton(0, renameStrip);
    renameTBButton.setHelpText(msgBundle.getMessage("6222", false));
    renameTBButton.setEnabled(false);
    
    // Drop phrase/relationship
    Image dropImage = m_imgBundle.getImage("4014");
    ImageStrip dropStrip = new ImageStrip(dropImage, 17);
    dropTBButton = new ToolBarButton(0, dropStrip);
    dropTBButton.setHelpText(msgBundle.getMessage("6221", false));
    dropTBButton.setEnabled(false);
    
    // Refresh browser
    Image refreshImage = m_imgBundle.getImage("4017");
    ImageStrip refreshStrip = new ImageStrip(refreshImage, 17);
    refreshTBButton = new ToolBarButton(0, refreshStrip);
    refreshTBButton.setHelpText(msgBundle.getMessage("6223", false));
    
    toolbarEast  = new ToolBar();
    toolbarEast.setBorderPainter(null);
    toolbarEast.addToolBarActionListener(this);

    // PageUp
    Image pageUpImage = m_imgBundle.getImage("4018");
    ImageStrip pageUpStrip = new ImageStrip(pageUpImage, 17);
    pageUpTBButton = new ToolBarButton(0, pageUpStrip);
    pageUpTBButton.setHelpText(msgBundle.getMessage("6226", false));

    // PageDown
    Image pageDownImage = m_imgBundle.getImage("4019");
    ImageStrip pageDownStrip = new ImageStrip(pageDownImage, 17);
    pageDownTBButton = new ToolBarButton(0, pageDownStrip);
    pageDownTBButton.setHelpText(msgBundle.getMessage("6227", false));
    
    ToolBarSeparator rightSep = new ToolBarSeparator();
    toolbarWest.addItem(findPhraseTBButton);
    toolbarWest.addItem(editTBButton);
    toolbarWest.addItem(createPhraseTBButton);
    toolbarWest.addItem(renameTBButton);
    toolbarWest.addItem(dropTBButton);
    toolbarWest.addItem(refreshTBButton);
    
    toolbarEast.addItem(pageUpTBButton);
    toolbarEast.addItem(pageDownTBButton);
    toolbarEast.addItem(rightSep);
    
    // Page buttons stay hidden until displayUpDownArrows shows them.
    pageUpTBButton.setVisible(false);
    pageDownTBButton.setVisible(false);
    
    //Make horizontal
    toolbarEast.setHorizontal(true);
    //Make horizontal
    toolbarWest.setHorizontal(true);
    m_toolBarPanel.add("East", toolbarEast); 
    m_toolBarPanel.add("West", toolbarWest); 
  } // onCreatePage


  /**
   * May run more than once; m_treeBuilt tells the first run from later ones. Later runs refresh
   * only the part around the selection unless the thesaurus name changed.
   */
  protected void initializePage() throws VtoException
  {
    super.initializePage();
    
    try
    {
      boolean creating = ((ServerObject) obj).isCreating() || isASMMode();
      obj.init(1);
      // Disable the page for other user types.
      if (obj.getUserType() != 2)
      {
        thesName.setEnabled(false);
        caseCheckbox.setEnabled(false);
        hierCheckbox.setEnabled(false);
        alphaCheckbox.setEnabled(false);
        findButton.setEnabled(false);
        findPhraseTBButton.setEnabled(false);
        refreshTBButton.setEnabled(false);
        AppAlert alert = new AppAlert(getFrame(), 0, 1);
        alert.setTitle(msgBundle.getMessage("1001", false));
        alert.setMessage(msgBundle.getMessage("6234", false));
        alert.runAlert();
        return;
      }

      sqlList = new CtxwsThesViewSQLList(obj.getUserType());

      // While creating, only the name and case sensitivity are editable, and browsing controls
      // stay off.
      thesName.setEnabled(creating);
      caseCheckbox.setEnabled(creating);
      hierCheckbox.setEnabled(!creating);
      alphaCheckbox.setEnabled(!creating);
      findButton.setEnabled(!creating);
      findPhraseTBButton.setEnabled(!creating);
      refreshTBButton.setEnabled(!creating);

      boolean nameChanged = false;
      // The phrase count is set before any build because buildTree and displayUpDownArrows read
      // it.
      if (!creating)
      {
        // Determine the number of phrases for this thesaurus and what
        // mode to use:  hierarchical or alphabetical.
        setPhraseCount();
        thesName.setText(((VbosSchemaObject) obj).getObjectName());
        // A changed name, including the first load, marks both trees stale so the build below
        // requeries.
        if (m_thesName == null ||
            !m_thesName.equals(((VbosSchemaObject) obj).getObjectName()))
        {
          nameChanged = true;
          m_thesName = ((VbosSchemaObject) obj).getObjectName();
          doRefresh(true);
        }
        
        caseCheckbox.setState(obj.getCaseSensitive());
      }

      DTreeItem selected = null;
      if (m_treeBuilt && !nameChanged)
      {
        // Get the current selected item.
        selected = m_tree.getSelection().getSelectionRanges().getFirstItem();
        // Clearing pending relation changes first lets buildTree requery, since it builds a fresh
        // tree only when none are pending.
        obj.clearRelationList();
        if (selected != null)
        {
          // Refresh just the locally expanded portion of the tree
          // the current selection lies in, plus anything that lies
          // under the selection.
          refreshLocalTree(selected);
        }
        else if (m_refreshTree)
        {
          buildDependencies();
        }
      }
      else
      {
        // Refresh tree
        m_refreshTree = true;
        // With m_refreshAlphaTree false, the alphabetical query does not restart from the current
        // buffer start.
        m_refreshAlphaTree = false;
        buildDependencies();
        m_treeBuilt = true;
        // Reset scroll variables
        m_firstPhrase = null;
        m_scrollNext = false;
        m_scrollUp = false;

        displayUpDownArrows();

      }
    }
    catch (VboInitFailureException e)
    {
      throw new VtoException(e.reason);
    }
    catch (VboInsufficientInitException e)
    {
      System.out.println("Exception: CtxwThesViewHierPage.initializePage: "+e.getMessage());
      e.printStackTrace();
    }
    setHelpBook("ctxw");
    setHelpTopic("ctxwThesaurusGenPage");
    // Set input focus.
    setInitialFocus();

  } // initializePage

  // Rebuild the tree and re-expand the subtree holding the given item.
  protected void refreshLocalTree(DTreeItem item)
  {
    // The subtree kept is the top-level row above the item. Failing that, it is the one above the
    // last expanded or collapsed item, and failing that, the item itself. A top-level item has no
    // such ancestor because its parent is the root.
    DTreeItem tmpItem = null;
    if (item != null) // Shouldn't be, we already checked
    {
      tmpItem = item.getParent();
      // if the parent is the root, ignore
      if (tmpItem instanceof TreeRootNode)
      {
        tmpItem = null;
      }
      // Find the descendant of the root.
      while (tmpItem != null)
      {
        DTreeItem parent = tmpItem.getParent();
        if (parent instanceof TreeRootNode)
        {
          break;
        }
        // Go back.
        tmpItem = parent;
      }
    }
    // If the focused item has an ancestor that's a child of the
    // root, refresh that subtree.
    // If the selected item does not have an ancestor that's
    // the root's child do this same subtree.
    if (tmpItem == null && m_focusedItem != null)
    {
      tmpItem = m_focusedItem.getParent();
      // if the parent is the root, ignore
      if (tmpItem instanceof TreeRootNode)
      {
        tmpItem = null;
      }
      while (tmpItem != null)
      {
        DTreeItem parent = tmpItem.getParent();
        if (parent instanceof TreeRootNode)
        {
          break;
        }
        // look for the root.
        tmpItem = parent;
      }
    }
    // If there is no ancestor at all, refresh the subtree.
    if (tmpItem == null)
    {
      tmpItem = item;
    }
    
    m_treeItems = new Vector();
    String label = ((TreeItem)tmpItem).getLabel();
    if (tmpItem.isExpanded())
    {
      // Expanded nodes are recorded before the rebuild, since the rebuild replaces the tree's
      // items.
      findExpandedDescendants(tmpItem);

      // m_refreshAlphaTree makes the alphabetical query reload from the current buffer start, so
      // the same page is shown again. It is cleared straight after.
      m_refreshAlphaTree = true;
      buildDependencies();
      m_refreshAlphaTree = false;
      // Now walk the tree and expand the descendants.
      DTreeItem root = m_tree.getRoot();
      DTreeItem selectedItem = null;
      if (root != null)
      {
        int numItems = root.getItemCount();
        for (int i = 0; i < numItems; i++)
        {
          selectedItem = root.getItem(i);
          String itemlabel = ((TreeItem)selectedItem).getLabel();
          // The rebuilt tree has new items, so the old top-level row is found again by label, and
          // only the first match is expanded.
          if (itemlabel.equals(((TreeItem)tmpItem).getLabel()))
          {
            selectedItem.setExpanded(true);
            break;
          }
        }
      }
      if (selectedItem != null)
      {
        expandDescendants(selectedItem, 0);
      }
    }
    else if (m_refreshTree)
    {
      m_refreshAlphaTree = true;
      buildDependencies();
      m_refreshAlphaTree = false;
    }
  }
  
  protected boolean findRenamedPhrase()
  {
    CtxwsPrefAttr[] relations = obj.getRelationList();
    for (int i = 0; i < relations.length; i++)
    {
      if (relations[i].attrClass.equals("RENAME PHRASE"))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Appends expanded nodes below selected to m_treeItems, in the order expandDescendants consumes
   * them.
   */
  protected void findExpandedDescendants(DTreeItem selected)
  {
    DTreeItem currentItem = selected.getNextExpandedChild(null);
    
    if (currentItem != null)
    {
      m_treeItems.addElement(currentItem);
      
      int numItems = currentItem.getItemCount();
      for (int i = 0; i < numItems; i++)
      {
        DTreeItem item = currentItem.getItem(i);
        if (item instanceof TreeParentNode && item.isExpanded())
        {
          DTreeItem nextItem = currentItem.getNextExpandedChild(null);
          m_treeItems.addElement(nextItem);
          findExpandedDescendants(nextItem);
        }
      }
    }
  }

  /**
   * Re-expands the rebuilt tree by walking m_treeItems in order, matching each saved node to a
   * child by position, not label. itemCount is the next entry to use, and the walk ends when all
   * entries are used.
   */
  private void expandDescendants(DTreeItem selectedItem, int itemCount)
  {
    if (itemCount == m_treeItems.size())
    {
      return;
    }
    DTreeItem currentNode = (DTreeItem)m_treeItems.elementAt(itemCount);
    
    int numItems = selectedItem.getItemCount();
    for (int i = 0; i < numItems; i++)
    {
      DTreeItem item = selectedItem.getItem(i);
      if (item.getIndex() == currentNode.getIndex())
      {
        // An expanded item is collapsed and reopened so it is opened afresh in the rebuilt tree.
        if (item.isExpanded())
        {
          item.setExpanded(false);
        }
        item.setExpanded(true);
        itemCount++;
        expandDescendants(item, itemCount);
      }
    }
  }
  
  protected VdbSQLList getSQLList()
  {
    return sqlList;
  } // getSQLList
    
  /**
   * This method sets the initial focus to the thesaurus name field if the page is being invoked in the create mode. This
   * method is called from the initializePage().
   */
  
  public void setInitialFocus()
  {
    // Set the initial control that has the focus.
    if (((ServerObject) obj).isCreating())
    {
      // When creating set the initial focus to the thesaurus name.
      if (thesName != null)
      {
        thesName.requestFocus();
      }
    }
  } // setInitialFocus
  
  protected void updateRemoteObject(Object component)
  {
    try
    {
      // The name is set both on the schema object and as the thesaurus name.
      if (component == thesName)
      {
        ((VbosSchemaObject) obj).setObjectName(thesName.getText());
        obj.setThesaurusName(thesName.getText());
        setModified(true, true);
      }
      else if (component == caseCheckbox)
      {
        obj.setCaseSensitive(caseCheckbox.getState());
        setModified(true, true);
      }
    }
    catch (VboInsufficientInitException e)
    {
      System.out.println("CtxwThesViewHierPage exception: " + e.getMessage());
      e.printStackTrace();
    }

  } // updateRemoteObject


  /**
   * Returns the minimum size of this Container as its preferred size.
   *
   * @return   an instance of Dimension that indicates  the preferred size of this Container 
   */
  
  public Dimension getPreferredSize()
  {
    // The minimum size is reported as the preferred size, so the page asks for no more room than
    // it needs.
    return getMinimumSize();
  } // getPreferredSize
  

  ///////////////////////////////////////
  // Package methods
  ///////////////////////////////////////
  
  /*
   * Build list of top terms and subterms
   */
  
  public void buildTree()
  {
    // A fresh tree is made only when a rebuild was requested and no relation changes are pending.
    // Otherwise the cached root for the current mode is reattached, so the tree is not requeried
    // while relation changes are pending.
    if (m_refreshTree && obj.getRelationCount() <= 0)
    {
      if (m_currentDisplayMode == HIERARCHICAL)
      {
        m_hierTree = new VtaEmTree();
        m_tree = m_hierTree;
      }
      else 
      {
        m_alphaTree = new VtaEmTree();
        m_tree = m_alphaTree;
      }
      m_tree.addEditListener(this);
      m_tree.addSelectionListener(this);
      m_tree.addExpansionListener(this);
      
      setTreeServices();
      
      // Fetch the top terms
      if (!((ServerObject) obj).isCreating())
      {
        if (m_currentDisplayMode == HIERARCHICAL)
        {
          populateTree();
        }
        else
        {
          int phraseCount = getPhraseCount();
          // Alphabetical loads of more than THESAURUS_SIZE phrases go through
          // CtxwThesProgressClient instead of populateTree. The count must already have been set
          // by setPhraseCount.
          if (phraseCount > THESAURUS_SIZE)
          {
            m_progressClient =
              new CtxwThesProgressClient(getFrame(), this, obj);
          }
          else
          {
            populateTree();
          }
        }
      }
    }
    else
    {
      if (m_currentDisplayMode == HIERARCHICAL)
      {
        // Use existing taxonomy:  no need to requery server
        if (m_rootHierNode != null)
        {
          m_tree = m_hierTree;
          m_rootNode = m_rootHierNode;
          // Assign the root to the tree.
          m_tree.setRoot(m_rootNode);
        }
      }
      else
      {
        // Use existing taxonomy
        if (m_rootAlphaNode != null)
        {
          m_tree = m_alphaTree;
          m_rootNode = m_rootAlphaNode;
          // Assign the root to the tree.
          m_tree.setRoot(m_rootNode);
        }
      }
    }

    // A new ScrollBox is made on every build and replaces the panel contents, with the toolbar
    // kept at the bottom.
    scrollbox = new ScrollBox(m_tree, 0, 0);
    m_treePanel.removeAll();
    m_treePanel.add(scrollbox, "Center");
    m_treePanel.add(m_toolBarPanel, "South");
    m_treePanel.validate();
    // Re-display arrows if necessary.
    if (m_currentDisplayMode == ALPHABETICAL)
    {
      displayUpDownArrows();
    }
  } // buildTree
  
  
  /*
   * Build list of top terms and subterms, recursively construct children.
   */
  
  private void buildDependencies()
  {
    // Builds for the current mode, marks that mode's tree as built, then updates the page buttons.
    buildTree();

    if (m_currentDisplayMode == HIERARCHICAL)
    {
      m_hierTreeBuilt = true;
    }
    else
    {
      m_alphaTreeBuilt = true;
    }

    displayUpDownArrows();
  } // buildDependencies
  
  protected void setTreeServices()
  {
    // Single selection only. The view's shared selection manager, if any, is pointed at this tree.
    DTreeSingleSelection selection = new DTreeSingleSelection();
    // Set services available for single selection.
    m_tree.setSelection(selection);
    // Add the selection manager if non null
    m_tree.setSelectionManager(m_thesObj.getSelectionManager());
    if (m_tree.getSelectionManager() != null)
    {
      m_tree.getSelectionManager().setCurrentSelectionComponent(m_tree);
    }
  }
  
  /*
   * Populate the tree with top terms
   */
  
  public void populateTree()
  {
    try
    {
      DTreeItem myItem = null;
      CtxwThesItemSource contSource = 
        new CtxwThesItemSource(m_tree, this, obj, m_thesObj.getSQLEngineSession(), m_currentDisplayMode);
      if (m_currentDisplayMode == HIERARCHICAL)
      {
        // Each mode keeps its own root so a view switch can reattach it without a requery. Errors
        // here are only printed.
        m_rootHierNode = new TreeRootNode("", null,
                              (TreeDataSource)contSource, null, "oracle_sysman_thesaurus_container");
        m_rootNode = m_rootHierNode;
        // Assign the root to the tree.
        m_tree.setRoot(m_rootNode);
      }
      else
      {
        m_rootAlphaNode = new TreeRootNode("", null,
                              (TreeDataSource)contSource, null, "oracle_sysman_thesaurus_container");
        m_rootNode = m_rootAlphaNode;
        // Assign the root to the tree.
        m_tree.setRoot(m_rootNode);
      }
    } 
    catch (Throwable t)
    {
      t.printStackTrace();
    }
  } // populateTree
  
  
  /*
   * Return the folder image for this tree.
   */
  
  public Image getFolderImage()
  {
    return m_imgBundle.getImage("1003");
  } // getFolderImage
  
  /*
   * Return the image for this object type
   */
  
  public Image getImage(int typeIndex)
  {
    return CtxwTypeConstants.typeIndexToImage(getImageLoader(), typeIndex);
  } // getImage
  
  /*
   * ItemListener.
   */
  
  public void itemStateChanged(ItemEvent e)
  {
    super.itemStateChanged(e);
    // Only the newly selected radio acts, so one switch rebuilds once.
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      if (e.getSource() == hierCheckbox)
      {
        m_currentDisplayMode = HIERARCHICAL;
        // A tree already built for the target mode is reused by clearing m_refreshTree for this
        // build. It is set back to true straight after, so later builds requery.
        if (m_hierTreeBuilt)
        {
          m_refreshTree = false;
        }
      }
      else if (e.getSource() == alphaCheckbox)
      {
        m_currentDisplayMode = ALPHABETICAL;
        if (m_alphaTreeBuilt)
        {
          m_refreshTree = false;
        }
      }
      buildDependencies();
      m_refreshTree = true;
      if (m_currentDisplayMode == ALPHABETICAL)
      {
        if (m_tree.getRoot() != null && 
            m_tree.getRoot().getItem(0) != null)
        {
          // m_rowHeight comes from the first row; 21 is used when the tree has no rows.
          m_rowHeight = m_tree.getRoot().getItem(0).getSize().height;
        }
        else
        {
          m_rowHeight = 21;
        }
      }

      TreeItem selected = (TreeItem)m_tree.getSelection().getSelectionRanges().getFirstItem();
      if (selected == null)
      {
        // Disable edit, rename and drop when nothing is selected.
        editTBButton.setEnabled(false);
        renameTBButton.setEnabled(false);
        dropTBButton.setEnabled(false);
      }
      else
      {
        editTBButton.setEnabled(true);
        renameTBButton.setEnabled(true);
        dropTBButton.setEnabled(true);
      }
    }
    
  } // itemStateChanged


  public CtxwThesView getThesaurusObject()
  {
    return m_thesObj;
  }

  public void setPageModified(boolean tf, boolean notify)
  {
    setModified(tf, notify);
  }
  
  public void setPhraseDialogCancelled(boolean tf)
  {
    m_phraseDialogCancelled = tf;
  }
  
  /**
   * Return the show sql mode.
   */
  
  public boolean getShowSQLMode()
  {
    return getIsShowSQLMode();
  } // getShowSQLMode

  public void updateProgress(int objectTypeDone, boolean finished)
  {
  }
 
  public void toolBarItemActionPerformed(ToolBarEvent itemEvent)
  {
    boolean creating = ((ServerObject)obj).isCreating();

    if (itemEvent.getItem() == findPhraseTBButton)
    {
      CtxwThesFindDialog findDialog = 
        new CtxwThesFindDialog(getFrame(), m_tree, this);
      findDialog.setVisible(true);
    }
    else if (itemEvent.getItem() == editTBButton)
    {
      // Edit selected item
      String label = ((TreeItem)m_tree.getFocusedItem()).getLabel();
      boolean dropped = false;
      boolean renamed = false;
      String oldName = null;
      CtxwsPrefAttr[] relations = obj.getRelationList();
      for (int i = 0; i < relations.length; i++)
      {
        // A phrase with a pending drop, or shown under a pending new name, is not opened for
        // editing. A rename is matched by its new name (attrValue) and reports the old one
        // (attrName).
        if (relations[i].attrClass.equals("DROP PHRASE") 
            && relations[i].attrName.equals(label))
        {
          dropped = true;
        }
        if (relations[i].attrClass.equals("RENAME PHRASE")
            && relations[i].attrValue.equals(label))
        {
          renamed = true;
          oldName = relations[i].attrName;
        }
      }
      
      String tmpMsg = "";
      if (dropped)
      {
        tmpMsg = msgBundle.getMessage("1598", false, new Object[] {label});
      }
      else if (renamed)
      {
        tmpMsg = msgBundle.getMessage("1599", false, new Object[] {oldName, label});
      }
      if (!dropped && !renamed) 
      {
        CtxwThesPhraseDialog phraseDialog = new CtxwThesPhraseDialog(getFrame(),
                                                                     m_tree, this, obj,
                                                                     label);
        phraseDialog.setVisible(true);
      }
      else
      {
        AppAlert alert2 = new AppAlert(getFrame(), 0, 1);
        alert2.setTitle(msgBundle.getMessage("1001", false));
        alert2.setMessage(tmpMsg);
        alert2.runAlert();
      }
    }
    else if (itemEvent.getItem() == dropTBButton)
    {
      TreeItem selectedItem = (TreeItem)m_tree.getFocusedItem();
      String oldPhrase = selectedItem.getLabel();
      String relation = "";
      // A child of the root is a top term and is dropped as a phrase after confirmation. Any
      // deeper item is dropped as one relation of its parent container.
      if (!(((TreeItem)((DTreeItem)selectedItem).getParent()) instanceof TreeRootNode))
      {
        // The parent is not the root.  Either the MT is selected to drop or
        // a phrase's relationship is selected to drop.
        // Drop a relationship:
        TreeParentNode parent = (TreeParentNode)((DTreeItem)selectedItem).getParent();
        // The container's label names the relation type.
        relation = CtxwTypeConstants.typeIndexToThesRelation(
          CtxwTypeConstants.typeThesContainerNameToIndex(parent.getLabel()));
        String saveData = relation;
        // For tr and trsyn rows the label carries the relation in front of the phrase. For "XYZ:
        // dog" the relation becomes "XYZ:" and the phrase "dog"; the +2 skips the colon and one
        // space. Such rows save "tr|" plus the relation.
        if (saveData.equalsIgnoreCase("tr") || saveData.equalsIgnoreCase("trsyn"))
        {
          relation = oldPhrase.substring(0, oldPhrase.indexOf(":")+1);
          oldPhrase = oldPhrase.substring(oldPhrase.indexOf(":")+2);
          saveData = "tr|"+relation;
        }
        // The container's parent is the phrase that owns the relation.
        String label = ((TreeParentNode)parent.getParent()).getLabel();
        try
        {
          obj.addRelationToList("DROP RELATION", label, relation, oldPhrase, saveData);
        }
        catch (VboInsufficientInitException e)
        {
          System.out.println("Exception: CtxwThesViewHierPage.toolBarItemActionPerformed: "+e.getMessage());
          e.printStackTrace();
        }
      }
      else
      {
        String label = "dp";
        String tmpStr = selectedItem.getLabel();
        tmpStr = msgBundle.getMessage("1606", false, new Object[] {tmpStr});
        AppAlert alert = new AppAlert(getFrame(), 1, 3);
        alert.setTitle(msgBundle.getMessage("1001", false));
        alert.setMessage(tmpStr);
        alert.setDefaultButton(2);
        
        // An answer of 2, the default button, returns without recording the drop or marking the
        // page modified.
        int ans = alert.runAlert();
        if (ans == 2)
        {
          return;
        }
        try
        {
          obj.addRelationToList("DROP PHRASE", oldPhrase, "", "", label);
        }
        catch (VboInsufficientInitException e)
        {
          System.out.println("Exception: CtxwThesViewHierPage.toolBarItemActionPerformed: "+e.getMessage());
          e.printStackTrace();
        }
        // Call refresh to update
        doRefresh(true);
       
      }
      
      // Reached after a relation drop or a confirmed phrase drop, even when recording it threw.
      setModified(true, true);
    }     
    else if (itemEvent.getItem() == createPhraseTBButton)
    {
      doCreatePhrase();
    }
    else if (itemEvent.getItem() == renameTBButton)
    {
      // Use tree editing.
      m_tree.setEditable(true);

      String inputName = "";
      TreeItem selectedItem = (TreeItem)m_tree.getFocusedItem();
      String oldPhrase = selectedItem.getLabel();
      // Remember the phrase being renamed.
      try
      {
        // The old label is saved before editing starts; dTreeItemEdited reads it back to tell
        // whether the name changed.
        obj.setPhraseName(oldPhrase);
      }
      catch (VboInsufficientInitException e)
      {
        System.out.println("Exception: CtxwThesViewHierPage.toolBarItemActionPerformed: "+e.getMessage());
        e.printStackTrace();
      }

      m_tree.startEdit(selectedItem);
    }
    else if (itemEvent.getItem() == refreshTBButton)
    {  
      // Refresh tree, reset scroll variables
      m_scrollNext = false;
      m_scrollUp = false;
      m_firstPhrase = null;
      buildDependencies();
    }      
    else if (itemEvent.getItem() == pageUpTBButton)
    {
      // Page up does nothing when the first shown row is already the first phrase of the list;
      // once scrolled, the first row is the marker instead.
      String firstPhrase = 
        ((TreeItem)m_tree.getRoot().getItem(0)).getLabel();
      
      if (!firstPhrase.equals(m_firstPhrase))
      {
        m_scrollUp = true;
        buildDependencies();
        displayUpDownArrows();
      }
      
    }
    else if (itemEvent.getItem() == pageDownTBButton)
    {
      // Page down loads the buffer after m_phraseEnd.
      m_scrollUp = false;
      buildDependencies(); 
      displayUpDownArrows();
    }
    
  } // toolBarItemActionPerformed

  /**
   * reset loads the buffer after the current end; otherwise this acts like page up.
   */
  public void getNextBufferOfPhrases(boolean reset)
  {
    if (reset)
    {
      // Restart browse list.
      m_scrollUp = false;
      buildDependencies();
      displayUpDownArrows();
    }
    else
    {
      String firstPhrase = 
        ((TreeItem)m_tree.getRoot().getItem(0)).getLabel();
      
      if (!firstPhrase.equals(m_firstPhrase))
      {
        m_scrollUp = true;
        buildDependencies();
        displayUpDownArrows();
      }
    }
  } // getNextBufferOfPhrases
  
  
  /**
   * Items are expanded and collapsed, by mouse or keyboard.
   */
  
  public void dTreeItemExpanding(DTreeItemEvent e)
  {
    // Nothing at the moment...
  }
  
  public void dTreeItemCollapsing(DTreeItemEvent e)
  {
    // Nothing at the moment...
  }
  
  public void dTreeItemExpanded(DTreeItemEvent e)
  {
    // m_focusedItem is the last expanded or collapsed item; refreshLocalTree falls back to its
    // top-level row when the selection has none.
    m_focusedItem = e.getItem();
  }
  
  public void dTreeItemCollapsed(DTreeItemEvent e)
  {
    m_focusedItem = e.getItem();
  }
  
  
  /**
   * Tree editing: an edited item records a phrase rename.
   */
  
  public void dTreeItemEditing(DTreeItemEvent e)
  {
    // Nothing at the moment...
  }
  
  public void dTreeItemEditCancelled(DTreeItemEvent e)
  {
    // Nothing at the moment...
  }
  
  public void dTreeItemEdited(DTreeItemEvent e)
  {
    TreeItem renamedItem = (TreeItem)e.getItem();
    String newName = renamedItem.getLabel();
    // The saved data has the form rp|mode|position|, followed by the parent and grandparent labels
    // for items under a container. Mode 0, position 4 under "X" whose parent is "Y" gives
    // "rp|0|4|X|Y".
    String typeIndex = "rp|" + m_currentDisplayMode + "|" +
      ((DTreeItem)renamedItem).getIndex() + "|";
    TreeItem dad = (TreeItem)((DTreeItem)renamedItem).getParent();
    if (dad instanceof  TreeParentNode)
    {
      TreeItem top = (TreeItem)((DTreeItem)dad).getParent();
      typeIndex += dad.getLabel() + "|" + top.getLabel();
    }

    String oldName = "";
    try
    {
      oldName = (String)obj.getPhraseName();

      // An edit that leaves the name unchanged records nothing.
      if (oldName.equals(newName))
      {
        return;
      }

      // The returned relation's attrName is the name first shown. When the new name equals it, the
      // edit undoes an earlier rename, so the relation is removed and the page reverted instead.
      CtxwsPrefAttr relation = obj.addRelationToList("RENAME PHRASE", oldName, "", newName, typeIndex);
      // Find out if this is the original displayed phrase name.
      if (relation.attrName.equals(newName))
      {
        // Drop the rename.
        obj.removeRelationFromList(relation.attrID, null);
        setModified(true, true);
        // Revert to old name.
        doRevert();
        return;
      }
      // Different from original, don't change the original name
      // but change the value.
      else if (!relation.attrValue.equals(newName))
      {
        // A relation that already held another new name only has its value changed, keeping the
        // first original name.
        obj.updateRelationInList(relation.attrID, newName, 0);
      }
      setModified(true, true);
      doRefresh(true);
      return;
    }
    catch (VboInsufficientInitException ex)
    {
      System.out.println("Exception: CtxwThesViewHierPage.dTreeItemEdited: "+ex.getMessage());
      ex.printStackTrace();
    }
  }
  
  
  /**
   * Tree selection: enable the toolbar buttons that fit the selected item.
   */
  
  public void dTreeSelectionChanging(DTreeSelectionEvent e)
  {
    // Nothing at the moment...
  }
  
  /**
   * Edit is always enabled here. Children of a sub-item container cannot be dropped or renamed. A
   * top term gets drop help text 6220, other items 6221.
   */
  public void dTreeSelectionChanged(DTreeSelectionEvent e)
  {
    
    DTreeItem selectedItem = e.getNewSelectionRanges().getFirstItem();
    editTBButton.setEnabled(true);
    if (selectedItem instanceof TreeChildNode)
    {
      dropTBButton.setHelpText(msgBundle.getMessage("6221", false));
      dropTBButton.setEnabled(true);
      renameTBButton.setEnabled(true);
      return;
    }
    
    if (selectedItem instanceof TreeParentNode)
    {
      if (selectedItem.isExpanded())
      {
        m_expandItem = selectedItem;
      }
      DTreeItem par = selectedItem.getParent();
      if (par instanceof TreeParentNode)
      {
        TreeDataSource containerSource = 
          (TreeDataSource)((TreeParentNode)par).getDataSource();
        dropTBButton.setEnabled(!(containerSource instanceof CtxwThesSubItemContainerSource));    
        renameTBButton.setEnabled(!(containerSource instanceof CtxwThesSubItemContainerSource));    
        if (containerSource instanceof CtxwThesSubItemContainerSource)
        {
          return;
        }
      }
      else
      {
        // The parent is the root, so a top term is selected.
        dropTBButton.setHelpText(msgBundle.getMessage("6220", false));
        dropTBButton.setEnabled(true);
        renameTBButton.setEnabled(true);
        return;
      }
      
      dropTBButton.setHelpText(msgBundle.getMessage("6221", false));
    }
    
  }
  
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == findButton)
    {
      CtxwThesFindDialog findDialog = 
        new CtxwThesFindDialog(getFrame(), m_tree, this);
      findDialog.setVisible(true);
    }
  } // actionPerformed
    
  /**
   * Finds the next occurrence of phrase after the current selection. A shown top-level match is
   * just selected. Otherwise the hierarchical view asks the server for the phrase's top terms,
   * picks the next path from the current top term on, and expands down to the phrase. The wait
   * cursor is restored in the finally block on every return.
   */
  public void findPhrase(String phrase)
  {
    int numItems = 0;
    int visibleItems = 0;
    int curTopTermIndex = 0;
    int curLevel = 0;
    String itemName = null;
    DTreeItem topTerm = null;
    DTreeItem root = m_tree.getRoot();
    Cursor oldCursor = getCursor();
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
    try
    {
      DTreeRangeSet currentSelection = m_tree.getSelection().getSelectionRanges();
      DTreeItem currentItem = currentSelection.getFirstItem();
      
      // Get the starting item.
      if (currentItem != null)
      {
        itemName = ((TreeItem)currentItem).getLabel();
        
        // Find the current top term and level of selected item.
        topTerm = currentItem;
        // curLevel counts steps from the selection up to its top-level row, so a top-level
        // selection has level 0.
        while (topTerm.getParent() != root)
        {
          topTerm = topTerm.getParent();
          curLevel++;
        }
      }

      // Check if the phrase is visible on the screen.  If so, just scroll to it, 
      // otherwise check the server for the phrase.

      int phraseIndex = findChild(topTerm, phrase);
      if (phraseIndex != -1)
      {
        // A non-negative index from findChild is a root position, so the item is taken directly
        // from the root.
        m_tree.getSelection().selectItem(((DTreeItem)m_tree.getRoot()).getItem(phraseIndex));
        m_tree.makeVisible(((DTreeItem)m_tree.getRoot()).getItem(phraseIndex));
        return;
      }
      
      // If the phrase is not visible, check the server.
      String topTerms = null;
      if (m_currentDisplayMode == HIERARCHICAL)
      { 
        try
        {
          // Get the hierarchy paths for the phrase.
          topTerms = 
            obj.getTopTerm(phrase);
        }
        catch (VboInsufficientInitException e)
        {
          System.out.println("Exception: CtxwThesViewHierPage.actionPerformed: "+e.getMessage());
          e.printStackTrace();
        }
      }

      // The phrase does not exist.
      if (m_currentDisplayMode == ALPHABETICAL || topTerms == null)
      {
        // Alert user
        showFindAlert(phrase);
        return;
      }
      
      // Figure out the "last" phrase to scroll to.
      // Parse the topTerms.
      String nextTerm = null;
      String endCode = "}|";
      int curTerm = 0;
      DTreeItem curItem = null;
      itemName = null;
      
      // Get the starting item.
      curItem = currentSelection.getFirstItem();
      if (curItem != null)
      {
        itemName = ((TreeItem)curItem).getLabel();
        // Figure index of the top term.
        while (curItem.getParent() != root)
        {
          curItem = curItem.getParent();
        }
        curTopTermIndex = curItem.getIndex();
      }
      boolean extraSearch = true;
      // If top terms have been searched already and the current term
      // is a top term, go directly to topterm.
      if (itemName != null && itemName.equals(phrase))
      {
        if (m_topTermSearchComplete)
        {
          // Don't repeat search, just display topterm.
          extraSearch = false;
        }
      }
      
      // The server answer lists each path's top term as {term}, joined by "}|". The first term
      // therefore sits between the opening brace and the first separator. For "{A}|{B}" the first
      // term is "A" and the separator is at 2. The next term is read from 5 (skipping "}|{") up to
      // the closing brace, giving "B".
      int startIndex = topTerms.indexOf(endCode);
      curItem = null;
      if (startIndex != -1)
      {
        String topTerm1 = null;
        topTerm1 = topTerms.substring(1, startIndex);
        curTerm = findChild(root, topTerm1);
        if (extraSearch)
        {
          // On a first search, paths are skipped until one whose top term lies at or after the
          // current top term. findChild returns -1 for a term not shown, and that also keeps the
          // loop going.
          while (curTerm < curTopTermIndex)
          {
            // Get the next top term.
            if (startIndex == -1)
            {
              // Alert that phrase is not found
              showFindAlert(phrase);
              return;
            }
            int newIndex = topTerms.indexOf(endCode, startIndex + 1);
            if (newIndex == -1)
            {
              topTerm1 = topTerms.substring(startIndex+3, topTerms.length() - 1);
            }
            else
            {
              topTerm1 = topTerms.substring(startIndex+3, newIndex);
            }
            startIndex = newIndex;
            curTerm = findChild(root, topTerm1);
          }
        }
        else
        {
          // The current item is already the phrase and the top terms were searched, so the loop
          // moves strictly past the current top term and the same path is not shown again.
          while (curTerm <= curTopTermIndex)
          {
            // Get the next top term.
            if (startIndex == -1)
            {
              // Alert that phrase is not found.
              showFindAlert(phrase);
              return;
            }
            int newIndex = topTerms.indexOf(endCode, startIndex + 1);
            if (newIndex == -1)
            {
              topTerm1 = topTerms.substring(startIndex+3, topTerms.length() - 1);
            }
            else
            {
              topTerm1 = topTerms.substring(startIndex+3, newIndex);
            }
            startIndex = newIndex;
            curTerm = findChild(root, topTerm1);
          }
        }
      }
      else
      {
        // Only 1 top term.
        String topTerm1 = topTerms.substring(1, topTerms.length() - 1);
        // The phrase is its own top term.
        if (topTerm1.equals(phrase))
        {
          // Alert user
          showFindAlert(phrase);
          return;
        }
        curTerm = findChild(root, topTerm1);
        if (extraSearch)
        {
          // Stop if the top term lies before the current one.
          if (curTerm < curTopTermIndex)
          {
            // Alert user
            showFindAlert(phrase);
            return;
          }
        }
        else
        {
          // Stop if the top term does not lie after the current one.
          if (curTerm <= curTopTermIndex)
          {
            // Alert user
            showFindAlert(phrase);
            return;
          }
        }
      }
      
      // Eliminate broader terms that are too high in the tree.  
      // Walk the list backwards so removals don't shift unvisited elements.
      for (int i = m_broaderTermsFound.size() - 1; i >=0; i--)
      {
        // Each entry has the form label(topTermIndex-level) with no closing parenthesis, as built
        // in expandToPhrase. For "ANIMAL(3-2)" the name is "ANIMAL", the top term index 3 and the
        // level 2. Using the last "(" and the last "-" keeps labels that contain those characters
        // intact.
        String s = (String)m_broaderTermsFound.elementAt(i);
        String tmpItemName = s.substring(0,s.lastIndexOf("("));
        int idxStart = s.lastIndexOf("(");
        int idxEnd = s.lastIndexOf("-");
        String tmpIndex = s.substring(idxStart+1, idxEnd);
        int iCurTopTerm = Integer.parseInt(tmpIndex);
        tmpIndex = s.substring(idxEnd+1);
        int iCurLevel = Integer.parseInt(tmpIndex);
        
        // Entries found beyond the current position are forgotten so a later search can reach them
        // again. These are a later top term, a deeper level under the same top term, or the same
        // level with a name sorting after the current item.
        if (iCurTopTerm > curTopTermIndex)
        {
          // Remove the broader term.
          m_broaderTermsFound.removeElementAt(i);
        }
        else if (iCurTopTerm == curTopTermIndex)
        {
          if (iCurLevel > curLevel)
          {
            // Remove the broader term.
            m_broaderTermsFound.removeElementAt(i);
          }
          else if (iCurLevel == curLevel)
          {
            if (tmpItemName.compareTo(itemName) > 0)
            {
              // Remove the broader term.
              m_broaderTermsFound.removeElementAt(i);
            }
          }
        }
      }
      
      // m_topTermSearchComplete stays true unless expandToPhrase stops early at a further broader
      // term or showFindAlert resets it.
      m_phraseFound = false;
      m_topTermSearchComplete = true;
      // Parse through the term paths

      try
      {
        // Get the impacted phrase list.
        m_broaderTerms = obj.getPhraseList(phrase, "oracle_sysman_bt", 999);
      }
      catch (VboInsufficientInitException e)
      {
        System.out.println("Exception: CtxwThesHierPage.actionPerformed: "+e.getMessage());
        e.printStackTrace();
      }
       
      // curTerm is the root position of the chosen path's top term, and expandToPhrase opens
      // downward from it.
      DTreeItem selectedItem = root.getItem(curTerm);
      // now walk this structure
      expandToPhrase(selectedItem, phrase);

    }
    finally
    {
      VtxWindowsUtil.setCursor(oldCursor, this);
    }
  }
  
  
  private void expandToPhrase(DTreeItem item, String phrase)
  {
    // Once the phrase has been selected in this search, further recursion stops, so only the first
    // match is selected.
    if (m_phraseFound) return;
    DTreeItem dad = item;
    if (!dad.isExpanded())
    {
      dad.setExpanded(true);
    }
    int numChildren = dad.getItemCount();
    for (int i = 0; i < numChildren; i++)
    {
      DTreeItem curItem = dad.getItem(i);
      TreeItem selectedItem = (TreeItem)curItem;
      // Only children labelled with message 6204 are searched. Their children are the phrases this
      // walk matches or descends through.
      if (selectedItem.getLabel().equals(msgBundle.getMessage("6204", false)))
      {
        ((DTreeItem)selectedItem).setExpanded(true);
        int numGrandchildren = ((DTreeItem)selectedItem).getItemCount();
        
        for (int j = 0; j < numGrandchildren; j++)
        {
          TreeItem childItem = (TreeItem)((DTreeItem)selectedItem).getItem(j);
          // If the item is the phrase, select it.
          if (childItem.getLabel().equals(phrase))
          {
            if (m_phraseFound)
            {
              continue;
            }
            m_tree.getSelection().selectItem((DTreeItem)childItem);
            m_tree.makeVisible((DTreeItem)childItem);
            // Add a text string of the broader terms and their indices
            DTreeItem topTerm = (DTreeItem)childItem;
            int itemLevel = 0;
            // Get the top term for the selected phrase and it's position.
            while (topTerm.getParent() != m_tree.getRoot())
            {
              topTerm = topTerm.getParent();
              itemLevel++;
            }
            
            int topTermIndex = topTerm.getIndex();
            
            // The phrase's grandparent is the term whose grouping node held it. That term is
            // recorded with its top term position and depth so the next search does not expand it
            // again.
            TreeItem broaderItem = (TreeItem)((DTreeItem)childItem).getParent().getParent();
            m_broaderTermsFound.addElement(broaderItem.getLabel() 
                                           + "(" + topTermIndex + "-" + itemLevel);
            m_phraseFound = true;
          }
          else
          {
            for (int k = 0; k < m_broaderTerms.length; k++)
            {
              if (childItem.getLabel().equals(m_broaderTerms[k]))
              {
                // A broader term met after the match means more paths remain. Clearing
                // m_topTermSearchComplete makes the next find continue from here.
                if (m_phraseFound)
                {
                  // Terminate the search; the next find continues from here.
                  m_topTermSearchComplete = false;
                  return;
                }
                // Check if this has been expanded to before.
                boolean omit = false;

                // A broader term already recorded is skipped; otherwise the walk descends into it
                // before checking the next child.
                for (int l = 0; l < m_broaderTermsFound.size(); l++)
                {
                  String s = (String)m_broaderTermsFound.elementAt(l);
                  String tmpItemName = s.substring(0,s.lastIndexOf("("));

                  if (m_broaderTerms[k].equals(tmpItemName))
                  {
                    // Don't expand this item.
                    omit = true;
                    break;
                  }
                }
                if (!omit)
                {
                  expandToPhrase(childItem, phrase);
                  break;
                }
              }
            }

          }
        }
      }
    }
  }
  


  
  /**
   * Ends a search by clearing the recorded broader terms, so the next find starts over. The
   * wildcard hint (6225) is added only in the hierarchical view for patterns containing "*".
   */
  public void showFindAlert(String phrase)
  {
    // Clear the broader terms found.
    m_broaderTermsFound.removeAllElements();
    m_topTermSearchComplete = false;

    String alphaString = "";
    if ((m_currentDisplayMode == HIERARCHICAL) && (-1 != phrase.indexOf("*")))
    {
      alphaString = "\n\n"+msgBundle.getMessage("6225", false);
    }
    String tmpStr = msgBundle.getMessage("1615",
                                         false, new Object[] {phrase, alphaString});
    AppAlert alert = new AppAlert(getFrame(), tmpStr, 
                                    2, 1);
    alert.setTitle(msgBundle.getMessage("1001", false));
    alert.setDefaultButton(1);
    alert.runAlert();
  }


  /**
   * Searches only the root's children, whatever parent is passed; parent only sets where the
   * search starts. Returns the matching root position or -1, and always clears m_scrollNext first.
   */
  private int findChild(DTreeItem parent, String label)
  {
    m_scrollNext = false;
    DTreeItem root = m_tree.getRoot();
    if (root == null)
    {
      return (-1);
    }
    int numItems = root.getItemCount();
    if (numItems == 0)
    {
      return (-1);
    }

    String prefix = null;
    String suffix = null;
    String between = null;
    DTreeItem ti = null;
    String tiLabel = null;
    int start = 0;
    // Searching starts after the given top term, so a repeated find moves forward. A null parent
    // or the root starts at position 0.
    if (parent != null && parent != root)
    {
      // Don't bother looking at the parent and the ones before it.
      start = parent.getIndex() + 1;
    }
    
    // Split the search string at its first two "*" wildcard characters.
    int firstStar = label.indexOf("*", 0);
    // Only the first two "*" are used. "ab*" is a prefix search, "ab*cd*" adds the contained text
    // "cd", "*cd" is a suffix search and "*cd*" a contains search. Text after a single middle
    // star, as in "ab*cd", takes no part in the match.
    int lastStar = label.indexOf("*", firstStar+1);
    if (firstStar != -1)
    {
      if (firstStar == 0)  // Starts with a wildcard
      {
        if (lastStar == -1)
        {
          // only a "*" at beginning, suffix search
          suffix = label.substring(firstStar+1);
        }
        else
        {
          between = label.substring(firstStar+1, lastStar);
        }
      }
      else
      {
        // "*" after the start, prefix search
        prefix = label.substring(0, firstStar);
        if (lastStar > 0)
        {
          between = label.substring(firstStar+1, lastStar);
        }
      }
    }

    for (int i = 0; i < numItems; i++)
    {
    
      if (i < start)
      {
        continue;
      }
      
      ti = root.getItem(i);
      if (ti instanceof TreeItem)
      {
        tiLabel = ((TreeItem)ti).getLabel();
        // Compare labels.
        if (firstStar == -1)
        {
          // No wildcards:  get the exact phrase.
          if (tiLabel.equals(label))
          {
            return (i);
          }
        }
        else if (prefix != null)
        {
          // The contained text is looked for from the first star's position, which equals the
          // prefix length, so it must come after the prefix.
          if (between == null)
          {
            // prefix search
            if (tiLabel.startsWith(prefix))
            {
              return (i);
            }
          }
          else // both prefix and contains search
          {
            // Prefix search & contains search
            if (tiLabel.startsWith(prefix) && 
                tiLabel.indexOf(between, firstStar) != -1)
            {
              return (i);
            }
          }
        }
        else if (between != null)
        {
            // contains search
            if (tiLabel.indexOf(between) != -1)
            {
              return (i);
            }
        }
        else if (suffix != null)
        {
          if (tiLabel.endsWith(suffix))
          {
            return (i);
          }
        }
        
      }
    }
    
    // Only the alphabetical view falls back to the database when no shown top-level row matches.
    if (m_currentDisplayMode == ALPHABETICAL)
    {
      /*
       * Search the database, with the SQL wildcard "%" in place of "*",
       * and bring up the buffer that starts at the match.
       */

      m_phraseStart = findInDatabase(label.replace('*', '%'));
      
      // On a match, the buffer starting at the matched phrase is loaded (m_scrollNext makes
      // getAlphaPhraseList use m_phraseStart), and 1 is returned in place of a shown position.
      if (m_phraseStart != null)
      {
        m_scrollUp = false;
        m_scrollNext = true;
        buildDependencies();
        return (1);
      }
    }

    return (-1);
  } 

  
  /**
   * Revert the object to the old value.
   */
  
  public void doRevert()
  {
    // Don't revert when there are pending relation changes.
    if (obj.getRelationCount() == 0)
    {
      // Reverting is skipped while relation changes are pending, so they are kept.
      m_thesObj.getPropertySheet().onRevert();
    }
  } // doRevert
  
  
  /**
   * This method marks the trees for rebuilding or keeps them.
   */
  
  public void doRefresh(boolean tf)
  {  
    // true marks both trees stale so the next build requeries; false marks both as built so mode
    // switches reuse them.
    m_refreshTree = tf;
    if (tf)
    {
      m_hierTreeBuilt = false;
      m_alphaTreeBuilt = false;
    }
    // Keep the built trees.
    else
    {
      m_hierTreeBuilt = true;
      m_alphaTreeBuilt = true;
    }
  } // doRefresh
  
  /**
   * This method invokes the create phrase dialog box
   */
  
  public void doCreatePhrase()
  {  
    m_menuSelection = 670013;
    // The trees are marked stale before the dialog opens, so the next build requeries.
    doRefresh(true);
    
    CtxwThesPhraseDialog phraseDialog = new CtxwThesPhraseDialog(getFrame(),
                                                                 null, this,
                                                                 obj, null);
    phraseDialog.setVisible(true);
  } // doCreatePhrase
  
  /**
   * Set the progress bar client.
   */
  
  public void setProgressClient(CtxwThesProgressClient client)
  {  
    m_progressClient = client;
  } // setProgressClient
  /**
   * Return the number of phrases in the thesaurus.
   */
  
  public int getPhraseCount()
  {  
    return m_phraseCount;
  } // getPhraseCount
  
  /**
   * Determine how many phrases are in this thesaurus.
   */
  
  public void setPhraseCount()
  {  
    // Only the first row's count is read. No rows, or a database error, leaves the count at 0,
    // which keeps the small-thesaurus path.
    m_phraseCount = 0;
    
    try 
    {
      // set thesaurus name host variable
      VdbParamList theParams = new VdbParamList();
      theParams.addItem(((VbosSchemaObject) obj).getObjectName());
      VdbStringResultSet theResults = null;
      // execute query
      
      theResults = 
        doSQLQuery(getSQLList().getSQLItem("GetPhraseCount2"), theParams);
      
      int phraseCount;
      // grab query result and format
      for (int i = 0; i < theResults.getNumRows(); i++)
      {
        phraseCount = Integer.parseInt(theResults.getItem(i,0));
        m_phraseCount = phraseCount;
        break;
      }
    }
    catch (VdbLostConnectionException e)
    {
      e.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      e.printStackTrace();
    }
  } // setPhraseCount()
  
  /** 
   * This method searches the database for the next phrase, after the current
   * top term, that matches the given pattern.
   */
  
  public String findInDatabase(String label)
  {
    String startPhrase = "";
    // First find phrase to start at:  phrase at first visible position
    DTreeItem parent = null;
    DTreeItem currentSelection = 
      m_tree.getSelection().getSelectionRanges().getFirstItem();
    if (currentSelection != null)
    {
      parent = currentSelection;
      // The database search starts from the top-level row holding the selection, or from the first
      // row when nothing is selected. label arrives with "%" in place of "*".
      while (parent.getParent() != m_tree.getRoot())
      {
        parent = parent.getParent();
      }
      startPhrase = ((TreeItem)parent).getLabel();
    }
    else
    {
      startPhrase = 
        ((TreeItem)m_tree.getRoot().getItem(0)).getLabel();
    }
    String topTermId = "";
    // Find top term index in starting phrase.
    int iStart = startPhrase.lastIndexOf("(");
    int iEnd = startPhrase.lastIndexOf(")");
    if (iStart != -1 && iEnd != -1)
    {
      topTermId = startPhrase.substring(iStart+1, iEnd);
    }
    
    try 
    {
      // Only return the first value.
      VdbStringResultSet theResults2 = null;
      
      // set the query's host variables
      VdbParamList theParams = new VdbParamList();
      theParams.addItem(((VbosSchemaObject) obj).getObjectName());
      theParams.addItem(startPhrase);
      // The start phrase is bound twice; the parameter order must match the GetNextLikeTerm query.
      theParams.addItem(startPhrase);
      theParams.addItem(topTermId);
      theParams.addItem(label);
      // execute query
      theResults2 = 
        doSQLQuery(getSQLList().getSQLItem("GetNextLikeTerm"), theParams);
      
      // Only the first row is used. No rows, or a database error, gives null.
      if (theResults2.getNumRows() != 0)
      {
        startPhrase = theResults2.getItem(0,0);
        return (startPhrase);
      }
    }
    catch (VdbLostConnectionException e)
    {
      e.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      e.printStackTrace();
    }
    return null;
  } // findInDatabase()
  
  
  
  /**
   * This method returns the current buffer of phrases for the alphabetical view.
   */
  
  public String[] getAlphaPhraseList()
  {
    // Fetches one buffer of up to BUFFERSIZE phrases for the alphabetical view and wraps it with
    // page-up and page-down marker rows. It moves m_phraseStart and m_phraseEnd to the new
    // buffer's first and last row. m_progressClient must be set before this is called.
    Vector alphaPhrasesV = new Vector();
    m_progressClient.setProcessingState(LOAD_TREE_START);

    String startString = "";
    if (m_phraseStart != null)
    {
      // remove string between parens:  not part of phrase name
      int idx = m_phraseStart.indexOf(" (");
      if (idx != -1)
      {
        startString = m_phraseStart.substring(0,idx);
      }
      else
      {
        startString = m_phraseStart;
      }
    }

    String endString = "";
    if (m_phraseEnd != null)
    {
      // remove string between parens:  not part of phrase name
      int idx = m_phraseEnd.indexOf(" (");
      if (idx != -1)
      {
        endString = m_phraseEnd.substring(0,idx);
      }
      else
      {
        endString = m_phraseEnd;
      }
    }
    try 
    {
      VdbStringResultSet resultSet = null;
      boolean descending = false;
      VdbParamList theParams = new VdbParamList();
      theParams.addItem(((VbosSchemaObject) obj).getObjectName());
      // If refreshed or determining list for next level, set param values once.
      // Get list of BUFFERSIZE phrases and their ids
      if (m_refreshAlphaTree)
      {
        theParams.addItem(startString);
        theParams.addItem(Integer.toString(BUFFERSIZE));
        resultSet = doSQLQuery(getSQLList().getSQLItem("GetNextBufferTerms"), theParams);
      }
      else if (m_firstPhrase == null)
      {
        theParams.addItem(Integer.toString(BUFFERSIZE));
        resultSet = 
          doSQLQuery(getSQLList().getSQLItem("GetBufferTerms"), theParams);
      }
      else if (m_scrollUp)
      {
        descending = true;
        theParams.addItem(startString);
        theParams.addItem(Integer.toString(BUFFERSIZE));
        resultSet = 
          doSQLQuery(getSQLList().getSQLItem("GetPriorBufferTermsDesc"), theParams);
      }
      else
      {
        // scroll down:  get the last item in buffer
        if (m_scrollNext)
        {
          theParams.addItem(startString);
          // m_scrollNext applies to one load only.
          m_scrollNext = false;
        }
        else
        {
          theParams.addItem(endString);
        }
        theParams.addItem(Integer.toString(BUFFERSIZE));
        resultSet = doSQLQuery(getSQLList().getSQLItem("GetNextBufferTerms"), theParams);
      }
      // The prior buffer comes back in descending order.
      if (descending)
      {
        // The descending result is reversed so the list stays ascending; its last row is therefore
        // the new start and its first row the new end.
        for (int i = resultSet.getNumRows() - 1; i >= 0; i--)
        {
          String ret = resultSet.getItem(i, 0);
          alphaPhrasesV.addElement(ret);
        }
        m_phraseStart = resultSet.getItem(resultSet.getNumRows() - 1, 0);
        m_phraseEnd = resultSet.getItem(0, 0);
      }
      else
      {
        int i = 0;
        for (i = 0; i < resultSet.getNumRows(); i++)
        {
          String ret = resultSet.getItem(i, 0);
          alphaPhrasesV.addElement(ret);
        }
        m_phraseStart = resultSet.getItem(0, 0);
        m_phraseEnd = resultSet.getItem(i - 1, 0);
        if (m_firstPhrase == null)
        {
          // The first buffer ever loaded fixes m_firstPhrase, which later marks the top of the
          // list for the up arrow and the leading marker.
          m_firstPhrase = m_phraseStart;
        }
      }

      m_bufferCount = resultSet.getNumRows();
    }
    catch (VdbLostConnectionException e)
    {
      e.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      e.printStackTrace();
    }

    String[] phrase;
    // One extra slot is always reserved, and a second when the buffer is full and does not begin
    // at the first phrase. A full buffer of 1000 in the middle of the list gives 1002 entries: the
    // page-up marker, 1000 phrases and the page-down marker.
    if (m_bufferCount < BUFFERSIZE || 
      m_firstPhrase.equals((String)alphaPhrasesV.elementAt(0)))
    {
      // Don't add the ellipsis before.
      phrase = new String[alphaPhrasesV.size() + 1];
    }
    else
    {
      // Add the ellipsis.
      phrase = new String[alphaPhrasesV.size() + 2];
    }
    
    // Add an ellipsis to the buffer if more phrases appear
    // in front of the buffer.
    if (m_firstPhrase != null && 
        !m_firstPhrase.equals((String)alphaPhrasesV.elementAt(0)))
    {
      // This row uses the page-up button's help text (message 6226) as a marker; it is not a
      // phrase.
      String tmpString = msgBundle.getMessage("6226", false);
      phrase[0] = tmpString;
      for (int i = 0; i < alphaPhrasesV.size(); i++)
      {
        phrase[i + 1] = (String)alphaPhrasesV.elementAt(i);
      }
    }
    else
    {
      for (int i = 0; i < alphaPhrasesV.size(); i++)
      {
        phrase[i] = (String)alphaPhrasesV.elementAt(i);
      }
    }

    // Add an ellipsis at the end if the buffer is full.
    if (m_bufferCount >= BUFFERSIZE)
    {
      // A full buffer means more phrases may follow, so the last slot holds the page-down marker
      // (message 6227).
      phrase[phrase.length - 1] = msgBundle.getMessage("6227", false);
    }
    m_progressClient.setProcessingState(LOAD_TREE_DONE);
    // The cursor is reset only here, after the buffer has been built.
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    return phrase;
  } // getAlphaPhraseList
  
  
  /**
   * The page buttons show only in the alphabetical view of a thesaurus with more than
   * THESAURUS_SIZE phrases. Up is disabled on the first buffer; down is disabled once a load
   * returned fewer than BUFFERSIZE rows.
   */
  private void displayUpDownArrows()
  {
    // The page buttons are only shown for large thesauri in alphabetical mode.
    if (m_phraseCount <= THESAURUS_SIZE || 
        m_currentDisplayMode == HIERARCHICAL)
    {
      pageUpTBButton.setVisible(false);
      pageDownTBButton.setVisible(false);
    }
    else if (m_currentDisplayMode == ALPHABETICAL)
    {
      pageUpTBButton.setVisible(true);
      pageDownTBButton.setVisible(true);
      String curFirstPhrase = ((TreeItem)m_tree.getRoot().getItem(0)).getLabel();
      if (m_firstPhrase == null || curFirstPhrase.equals(m_firstPhrase))
      {
        // Disable previous arrow. 
        pageUpTBButton.setEnabled(false);
        pageDownTBButton.setEnabled(true);
      }
      else if (m_bufferCount < BUFFERSIZE) // At last page
      {
        pageUpTBButton.setEnabled(true);
        pageDownTBButton.setEnabled(false);
      }
      else
      {
        pageUpTBButton.setEnabled(true);  
        pageDownTBButton.setEnabled(true);
      }
    }

  } // displayUpDownArrows
  

  
  /*
   * Clean up.
   */
  
  protected void cleanup()
  {
    super.cleanup();
    
  } // cleanup
  
  
  ///////////////////////////////////////
  // Private instance variables
  ///////////////////////////////////////
  private ImageCanvas image;
  private LWLabel thesLabel;
  private LWTextField thesName;
  private LWCheckbox caseCheckbox;
  private PushButton findButton;
  private String[] m_broaderTerms;
  private String m_thesName;
  private String m_phraseStart;
  private String m_phraseEnd;
  /**
   * First phrase of the whole alphabetical list, taken from the first buffer loaded.
   */
  private String m_firstPhrase;
  private int m_menuSelection;
  private int m_currentDisplayMode;
  private int m_phraseCount;
  private int m_bufferCount;
  private int m_rowHeight;
  /**
   * When true, the next buildTree requeries instead of reusing a cached root.
   */
  private boolean m_refreshTree;
  /**
   * When true, the alphabetical load restarts at the current buffer start.
   */
  private boolean m_refreshAlphaTree;
  private boolean m_treeBuilt;
  private boolean m_hierTreeBuilt;
  private boolean m_alphaTreeBuilt;
  private boolean m_phraseDialogCancelled;
  private boolean m_scrollUp;
  private boolean m_scrollDown;
  /**
   * One-shot flag: the next page-down load starts at the search match in m_phraseStart.
   */
  private boolean m_scrollNext;
  private boolean m_phraseFound;
  private boolean m_topTermSearchComplete;
  private CtxwThesView m_thesObj;
  private VtaEmTree m_tree;
  private VtaEmTree m_hierTree;
  private VtaEmTree m_alphaTree;
  private TreeRootNode m_rootNode;
  private TreeRootNode m_rootHierNode;
  private TreeRootNode m_rootAlphaNode;
  private LWLabel m_progressLabel;
  private EwtContainer m_treelistPanel;
  private DTreeItem m_expandItem;
  private DTreeItem m_focusedItem;
  private EwtContainer m_treePanel;
  private EwtContainer m_toolBarPanel;
  private ScrollBox scrollbox;
  private CtxwsThesView obj;
  private CtxwsThesViewSQLList sqlList;
  private CtxwThesProgressClient m_progressClient;
  private ToolBar toolbarEast;
  private ToolBar toolbarWest;
  private ToolBarButton editTBButton;
  private ToolBarButton findPhraseTBButton;
  private ToolBarButton createPhraseTBButton;
  private ToolBarButton renameTBButton;
  private ToolBarButton dropTBButton;
  private ToolBarButton refreshTBButton;
  private ToolBarButton pageUpTBButton;
  private ToolBarButton pageDownTBButton;
  private LWCheckbox hierCheckbox;
  private LWCheckbox alphaCheckbox;
  private LWLabel phraseLabel;
  private Vector m_treeItems;

  /**
   * Entries of the form label(topTermIndex-level) for broader terms already expanded by find. They
   * are pruned in findPhrase and cleared by showFindAlert.
   */
  private Vector m_broaderTermsFound = new Vector();

  /**
   * Static, so all pages share the bundle set by the latest onCreatePage.
   */
  private static VxxnImage m_imgBundle;

  private static MessageBundle msgBundle = new MessageBundle("Ctxw");
  public static final int HIERARCHICAL = 0;
  public static final int ALPHABETICAL = 1;
  /**
   * Rows per alphabetical query.
   */
  public static final int BUFFERSIZE = 1000;
  /**
   * Phrase count above which the alphabetical view pages through buffers.
   */
  public static final int THESAURUS_SIZE = 3000;
  public static final short LOAD_TREE_START = 0;
  public static final short LOAD_TREE_DONE = 1;

  static
  {
    msgBundle.setPackage("oracle.conText.ctxw.resources");
  }

} // class CtxwThesViewHierPage
