/*
 * Shows either the dependencies (direction 0) or the dependents (any other direction) of the
 * object held by a CtxwDependency, as a tree or as a flat list, switched through a CardLayout. The
 * tree is always built first: populateTree creates a root CtxwDependNode, and buildList flattens
 * that node's descendants into table rows. The m_treeBuilt and m_listBuilt flags cache each view.
 * initializePage, admin-object events and display-mode changes clear both flags before calling
 * buildDependencies. The page registers as an admin-object listener when it is constructed and
 * removes itself in cleanup.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTreeMultipleSelection;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.vtox.VtoxDependencySheet;
import oracle.sysman.vtt.VttDepMenuFactory;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class CtxwDependencyPage extends VtoPropertyPage
	implements ActionListener, VtoAdminObjectListener
{
  // Variables 
	private int m_direction;

	private CtxwDependency m_depObj;
	private VtaEmTree m_tree;
	private EMMultiColumnWidget m_list;
	private CtxwDependNode m_rootNode;
	private LWLabel m_progressLabel;

	private EwtContainer m_treelistPanel;

	public CtxwDependencyPage(CtxwDependency vto, int direction)
	{
		super(null);
		m_depObj = vto;
		m_direction = direction;

		// There is no app component when the dependency object came from the four-argument
		// constructor; in that case no listener is registered, and cleanup skips removing one.
		if (m_depObj.getAppComponent() != null) { 
			m_depObj.getAppComponent().getVtoEventAdapter()
				.addVtoAdminObjectListener(this);
		}

		if (m_direction == 0) { 
			setTitle(m_msgBundle.getMessage("6010", false));
		}
		else { 
			setTitle(m_msgBundle.getMessage("6011", false));
		}
	}

	private boolean m_treeBuilt = false;
	private boolean m_listBuilt = false;
	
	private EwtContainer m_treePanel;
	private EwtContainer m_listPanel;
	private PushButton m_changeDisplayButton;
	// 0 shows the dependencies as a tree, 1 as a list
	private int m_currentDisplayMode = 1;
	
	protected void onSetActive() {
		super.onSetActive();
		// The page is rebuilt only when the sheet's mode differs from the mode this page last
		// built, so switching between pages without a mode change reuses the cached views.
		if(m_currentDisplayMode != ((VtoxDependencySheet)this.getPS()).getDisplayMode()) {
			m_currentDisplayMode = ((VtoxDependencySheet)this.getPS()).getDisplayMode();
			buildDependencies();
		}
		setHelpBook("ctxw");
		// The help topic is chosen by comparing the title with the same messages the constructor
		// used to set it.
		if (this.getTitle().equals(m_msgBundle.getMessage("6010", false))) {
			setHelpTopic("ctxwsDependenciesPage");
		} else if (this.getTitle().equals(m_msgBundle.getMessage("6011", false))) {
			setHelpTopic("ctxwsDependentsPage");
		}
	}

	protected VboObject getObject() { return null; }
	protected void setObject(VboObject b) { }

	protected void onCreatePage() {
		setLayout(new BorderLayout());

		m_progressLabel = new LWLabel(" ", 3);
		add(m_progressLabel, BorderLayout.SOUTH);

		m_treelistPanel = new EwtContainer();
		// The card names "TreePanel" and "ListPanel" must match the names passed to show() in
		// buildDependencies.
		m_treelistPanel.setLayout(new CardLayout());

		m_treePanel = new EwtContainer();
		m_treePanel.setLayout(new BorderLayout());


		m_treelistPanel.add(m_treePanel, "TreePanel");

		m_listPanel = new EwtContainer();
		m_listPanel.setLayout(new BorderLayout());

		m_treelistPanel.add(m_listPanel, "ListPanel");
		add(m_treelistPanel, BorderLayout.CENTER);

		// m_imgBundle is static, so the first page to be created fixes the image loader for every
		// later page; getFolderImage depends on this having run.
		if (m_imgBundle == null) {
			m_imgBundle = new VxxnImage(getImageLoader(), "Ctxw");
			m_imgBundle.setPackage("oracle.conText.ctxw.resources");
		}
	}


	protected void initializePage() {

		// Without a session, the whole page is replaced by a message and no dependencies are
		// built.
		if (m_depObj.getSQLEngineSession() == null) {
			removeAll();
			add(new MultiLineLabel(WordWrapper.getTextWrapper(), 
						   m_msgBundle.getMessage("6012",
									  false)), BorderLayout.CENTER);
		}
		else {
			// If either view was built before, both flags are cleared so buildDependencies
			// recomputes from scratch. Invalidate and repaint are called only in that rebuild
			// case.
			boolean flush = (m_treeBuilt || m_listBuilt);
			m_treeBuilt = false;
			m_listBuilt = false;

			buildDependencies();
		
			if (flush) {
				invalidate();
				repaint();
			}
		}
	}

	public void setWaitCursor() {
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
	}
	
	/**
	 * Sets cursor to default.
	 */
	public void setDefCursor() {
		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
	}
	
	private void buildDependencies() {
		// The previous cursor is restored in the finally block, even if building the tree or list
		// throws.
		Cursor savedCursor = getCursor();
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
		
		try {
			if (m_currentDisplayMode == 0) {
				buildTree();
				((CardLayout)m_treelistPanel.getLayout())
					.show(m_treelistPanel, "TreePanel");
			}
			else {
				buildList();
				((CardLayout)m_treelistPanel.getLayout())
					.show(m_treelistPanel, "ListPanel");
			}
		}
		finally {
			VtxWindowsUtil.setCursor(savedCursor, this);
		}
	}
	
	public void buildTree()
	{
		if (m_treeBuilt) {
			return;
		}
		m_tree = new VtaEmTree();
		// The proxy field is static, so each tree build replaces the proxy seen by every page
		// instance, and cleanup on any page clears it for all of them.
		m_treeProxy = new CtxwDependTreeProxy(m_tree, m_depObj);
		// Selection services are attached before populateTree adds the root node.
		setTreeServices();
		populateTree();

		ScrollBox scrollBox = new ScrollBox(m_tree, 0, 0);
		
		m_treePanel.removeAll();
		m_treePanel.add(scrollBox, BorderLayout.CENTER);
		m_treePanel.validate();
		
		m_treeBuilt = true;
	}
	
	public void buildList()
	{
		if (m_listBuilt)
			return;
			
		String[] columnNames = new String[] { 
							           m_msgBundle.getMessage("6013", false), 
							           m_msgBundle.getMessage("6014", false), "" };
							    
		String[][] dataArray;
		// The list rows come from m_rootNode, which only populateTree sets.
		if (!m_treeBuilt) {
			/*
			 * the tree data is needed to build the list,
			 * make sure it's built
			 */
			buildTree();
		}
		
		if (m_rootNode != null) { 
			Vector v = new Vector();
			m_rootNode.getDependenciesAsList(v);
			int numItems = v.size();
			if (numItems > 0) { 
				// Column 0 holds the qualified name, column 1 the type name, and column 2 the
				// qualified name again, used as the hidden id column.
				dataArray = new String[numItems][3];

				for (int i = 0; i < numItems; i++) { 
					CtxwDependNode theNode = 
						(CtxwDependNode)v.elementAt(i);

					dataArray[i][0] = theNode.getQName();
					dataArray[i][1] = CtxwTypeConstants.typeIndexToName(theNode.getQType());
					dataArray[i][2] = theNode.getQName();
				}
			}
			else {
				// When there is no root node or it yields no nodes, the table gets a single blank
				// row instead of an empty array.
				dataArray = new String[1][3];
				dataArray[0][0] = ""; 
				dataArray[0][1] = "";
				dataArray[0][2] = "";
			}
		}
		else {
			dataArray = new String[1][3];
			dataArray[0][0] = ""; 
			dataArray[0][1] = "";
			dataArray[0][2] = "";
		}

		EMDataSource dataSrc = new EMDataSource(columnNames, dataArray);

		m_list = new EMMultiColumnWidget(dataSrc, m_listPanel);
		((SpreadTable)m_list.getTable()).setColumnWidth(0, 220);
		((SpreadTable)m_list.getTable()).setColumnWidth(1, 115);
		
		// typeColumn 1 and idColumns[0] 2 point the widget's property at the type column and at
		// the hidden name column; column 2 is then hidden from view.
		EMMCWProperty eprop = new EMMCWProperty("", m_depObj.getSQLEngineSession());

		eprop.typeColumn = 1;
		eprop.idColumns[0] = 2;
		
		m_list.setProperty(eprop);
		((SpreadTable)m_list.getTable()).setColumnVisible(2, false);
		m_list.setMenuFactory(new VttDepMenuFactory());
		// The list becomes the current selection component, replacing the tree that
		// setTreeServices registered when the tree was built first.
		m_depObj.getSelectionManager().setCurrentSelectionComponent(m_list);
		m_list.setCommandAdapter(m_depObj.getCommandAdapter());
		m_listBuilt = true;
		m_listPanel.removeAll();
		m_listPanel.add(m_list);
		m_listPanel.validate();
	}

	public Dimension getPreferredSize()
	{
		// The preferred size is the minimum size.
		return getMinimumSize();
	}

	public CtxwDependTreeProxy getTreeProxy()
	{
		return m_treeProxy;
	}

	protected void setTreeServices()
	{
		// The tree allows multiple selection and shares the dependency object's selection manager,
		// becoming its current component when that manager exists.
		DTreeMultipleSelection selectionMgr = new DTreeMultipleSelection();
		m_tree.setSelection(selectionMgr);
		m_tree.setSelectionManager(m_depObj.getSelectionManager());
		if (m_tree.getSelectionManager() != null) {
			m_tree.getSelectionManager().
				setCurrentSelectionComponent(m_tree);
		}

		m_tree.setCommandAdapter(m_depObj.getCommandAdapter());
	}
	
	public void populateTree()
	{
		// Despite its name, this is a local variable; a fresh root replaces the previous tree
		// contents on each call.
		DTreeSimpleRoot m_tmRoot  = new DTreeSimpleRoot();
		

		m_tree.setRoot(m_tmRoot);

		m_rootNode = new CtxwDependNode(m_depObj.getSQLEngineSession(), 
										  m_direction,
										  m_depObj.getVxxType(), 
										  m_depObj.getQualifiedName(),
										  "",
										  this, 
										  false, 
										  getImage(m_depObj.getVxxType()), /* img */
										  true); /* expand */
		// The root is added first and then expanded, so the root node's children appear in the
		// tree.
		m_tmRoot.addItem(m_rootNode);
		m_rootNode.setExpanded(true);
	}
	
	public Image getFolderImage()
	{
		// m_imgBundle is set only in onCreatePage, so this must not be called before some page has
		// been created.
		return m_imgBundle.getImage("1003");
	}
	
	public Image getImage(int qType)
	{
		return CtxwTypeConstants.typeIndexToImage(getImageLoader(), qType);
	}
	
	public void actionPerformed(ActionEvent ae) { 
		// The handler acts only while this page is the sheet's selected page, so hidden pages
		// ignore the event.
		if (ae.getSource() == m_changeDisplayButton) { 
			if (getPS().getSelectedPage() == this) { 
				onChangeDisplay();
			}
		}
	}
	
	private void onChangeDisplay() { 
		// Toggles the mode: 0 (tree) becomes 1 (list), and any other value becomes 0, followed by
		// a rebuild using the cached views.
		if (m_currentDisplayMode == 0) { 
			m_currentDisplayMode = 1;
		}
		else { 
			m_currentDisplayMode = 0;
		}

		buildDependencies();
	}
	
	public CtxwDependency getDependencyObject() {
		return m_depObj;
	}
	
	public void setObject(VtoObject object) { 
		// Throws ClassCastException for any VtoObject that is not a CtxwDependency.
		m_depObj = (CtxwDependency)object;
		super.setObject(object);
	}
	
	/**
	  * @param level - the recursion depth, -1 indicates finished
	  * @param isDirty - set to true if list is dirty
	  */
	public void updateProgress(int level, boolean isDirty) { 
		// The 6015 message is prefixed only when isDirty is false. For example, level 3 with
		// direction 0 gives "<6015> <6016> 3 <6010>." A negative level blanks the label instead.
		String dirty = (isDirty) ? " " : 
						m_msgBundle.getMessage("6015", false);
		String maxProgressText = m_msgBundle.getMessage("6016",
														false);
		String depth = String.valueOf(level);
		
		String dependOnStr = (m_direction != 0) ? 
			m_msgBundle.getMessage("6011", false) :
			m_msgBundle.getMessage("6010", false);

		String progress = dirty + " " + maxProgressText + " " + 
			depth + " " + dependOnStr + ".";
		if (level < 0) { 
			m_progressLabel.setText(" ");
		} 
		else { 
			m_progressLabel.setText(progress);
		}

		// Paints at once so the text shows while the build is still running on this thread.
		m_progressLabel.paintImmediate();
	}


	/* VtoAdminObjectListener interface */
	public void objectCreated(VtoAdminObjectEvent e) { 
		/*
		 * created an object of any type, need to rebuild 
		 * the dependencies as this may have caused a dependent
		 */
		if ((e.getSource() instanceof VtoObject) && isDisplayed()) { 
			// Any created VtoObject triggers a full rebuild, but only while this page is
			// displayed.
			m_treeBuilt = false;
			m_listBuilt = false;
			buildDependencies();
		}
	}	

	/**
	 * Only modifications to users, functions, packages, package bodies, procedures, triggers,
	 * views and tablespaces trigger a rebuild, and only while the page is displayed.
	 */
	public void objectModified(VtoAdminObjectEvent e) { 
		/*
		 * not all objects can cause a dependency to change
		 */
		if ((e.getSource() instanceof VtoObject) &&
		    (((VtoObject)e.getSource()).getType().equals("oracle_sysman_user") ||
			 ((VtoObject)e.getSource()).getType().equals("oracle_sysman_function") || 
			 ((VtoObject)e.getSource()).getType().equals("oracle_sysman_package") || 
			 ((VtoObject)e.getSource()).getType().equals("oracle_sysman_packageBody") || 
			 ((VtoObject)e.getSource()).getType().equals("oracle_sysman_procedure") || 
			 ((VtoObject)e.getSource()).getType().equals("oracle_sysman_trigger") || 
			 ((VtoObject)e.getSource()).getType().equals("oracle_sysman_view") || 
			 ((VtoObject)e.getSource()).getType().equals("oracle_sysman_tablespace")) && 
			(isDisplayed())) {
			m_treeBuilt = false;
			m_listBuilt = false;
			buildDependencies();
		}
	}	

	public void objectRemoved(VtoAdminObjectEvent e) { 
		/*
		 * some object has been removed (not dropped we assume)
		 * we need to rebuild our dependencies
		 */
			
		if ((e.getSource() instanceof VtoObject) && isDisplayed()) {
			// Clears both caches and rebuilds the current view.
			m_treeBuilt = false;
			m_listBuilt = false;
			buildDependencies();
		}
	}	


	/**
	 * The listener is removed before the dependency object is cleaned up and dropped, so no later
	 * events reach this page.
	 */
	protected void cleanup() { 
		if (m_depObj != null) { 

			if (m_depObj.getAppComponent() != null) { 
				m_depObj.getAppComponent().getVtoEventAdapter(). 
					removeVtoAdminObjectListener(this);
			}

			m_depObj.cleanup();
			m_depObj = null;
		}

		m_tree = null;
		m_list = null;
		m_rootNode = null;
		m_changeDisplayButton = null;

		if (m_treeProxy != null) { 
			m_treeProxy.cleanup(); 
		}
		m_treeProxy = null;
		
		super.cleanup();
	}
	
	/* Variables */     
	private static CtxwDependTreeProxy m_treeProxy = null;
	private static VxxnImage m_imgBundle; // for images
	/**
	 * Static, so all pages share this bundle; its package is set once when the class loads.
	 */
	private static MessageBundle m_msgBundle = 
		new MessageBundle("Ctxw"); // for messages
	static {
		m_msgBundle.setPackage("oracle.conText.ctxw.resources");
	}
}
