// Stand-in for EM's VTADbComponent: a database application component of the console: the navigator
// tree on the left, the detail panel on the right, the tool bar above; it drives the life cycle of
// the application's overrides (command handler, tree, menus, tool bar, selection updates) and
// carries out the console's own commands (connect, disconnect, change database, advanced mode, exit).
package oracle.sysman.vtaDbApp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ewt.alert.Alert;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.VtoEventAdapter;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPSManager;
import oracle.sysman.vtt.VttMenuFactory;

public class VTADbComponent extends VTADbCompBase
    implements VtoApp, ImageLoader, CommandListener, VtoAdminObjectListener, FocusListener
{
    public static final int HELP_CONTENTS = 101;
    public static final int REMOVE = 901;
    public static final int CREATE = 902;
    public static final int CREATE_LIKE = 903;
    public static final int ADVANCED = 10504;
    public static final int CONNECT = 11010;
    public static final int DISCONNECT = 11011;
    public static final int CHANGE_DB = 11012;
    private static final String DATABASES = "oracle_sysman_database_container";

    protected WebApplication myContainer;
    protected VTADbClientComponent m_client;
    protected ToolBar toolBar;

    private VtaDbSessionManager m_sessionManager;
    private EMSelectionManager m_selectionManager;
    private ApplicationAdapter m_commandAdapter;
    private VtoEventAdapter m_eventAdapter;
    private VtoPSManager m_psManager;
    private VboDBServer m_objectServer;
    private VTADetailPanel m_detailPanel;
    private VtoDBObjectCommandHandler m_commandHandler;
    private VtaMenuFactory m_menuFactory;
    private LWMenu[] m_menus;

    public VTADbComponent(WebApplication container)
    {
        myContainer = container;
    }

    // builds the component and calls the application's overrides in the console's order
    public void init()
    {
        m_sessionManager = new VtaDbSessionManager();
        m_client = new VTADbClientComponent(m_sessionManager);
        m_commandAdapter = new ApplicationAdapter();
        m_commandAdapter.setMenuBar(myContainer.getMenuBar());
        m_commandAdapter.addCommandListener(this);
        m_selectionManager = new EMSelectionManager();
        m_selectionManager.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent event)
            {
                selectionChanged();
            }
        });
        m_eventAdapter = new VtoEventAdapter();
        m_eventAdapter.addVtoAdminObjectListener(this);
        m_eventAdapter.addVtoAdminObjectListener(new VtoAdminObjectListener()
        {
            public void objectCreated(VtoAdminObjectEvent event)
            {
                getTree().refreshShownNodes();
            }

            public void objectModified(VtoAdminObjectEvent event)
            {
                getTree().refreshShownNodes();
            }

            public void objectRemoved(VtoAdminObjectEvent event)
            {
                getTree().refreshShownNodes();
            }
        });
        m_objectServer = new VboDBServer();
        m_psManager = new VtoPSManager(myContainer.getFrame(), this, this);
        m_detailPanel = new VTADetailPanel();

        VtaEmTree tree = new VtaEmTree();
        setTree(tree);
        tree.setAppComponent(this);
        tree.setImageLoader(this);
        tree.setDbSessionManager(m_sessionManager);
        tree.setSelectionManager(m_selectionManager);
        tree.setCommandAdapter(m_commandAdapter);
        tree.setDetailPanel(m_detailPanel);
        tree.addFocusListener(this);

        setObjectCommandHandler();
        populateTree(tree);
        m_menus = generateMenus();
        toolBar = generateToolBar();
        if (toolBar != null)
            toolBar.addItem(createAdvancedButton());

        setLayout(new BorderLayout());
        if (toolBar != null)
        {
            toolBar.addToolBarActionListener(new ToolBarActionListener()
            {
                public void toolBarItemActionPerformed(ToolBarEvent event)
                {
                    if (event.getItem() instanceof ToolBarCommandButton)
                        m_commandAdapter.issueCommand(event.getItem(), ((ToolBarCommandButton)event.getItem()).getCommandId());
                    else if (event.getItem() instanceof ToolBarCommandToggleButton)
                        m_commandAdapter.issueCommand(event.getItem(), ((ToolBarCommandToggleButton)event.getItem()).getCommandId());
                }
            });
            add(toolBar, BorderLayout.NORTH);
        }
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new ScrollBox(tree, 0, 0), m_detailPanel);
        split.setDividerLocation(300);
        add(split, BorderLayout.CENTER);
        m_selectionManager.setCurrentSelectionComponent(tree);
    }

    // the menus the application adds to the menu bar
    public LWMenu[] getMenus()
    {
        return m_menus;
    }

    // the internal name of the tool: package and application string
    public String getToolName()
    {
        return getClass().getPackage().getName().replace('.', '_') + "_" + getApplicationString();
    }

    public VTADbClientComponent getClient()
    {
        return m_client;
    }

    // connects the user (the settings' one if null) to the database of the settings
    public void connect(String user, String password)
    {
        try
        {
            m_sessionManager.connect(user, password);
            getTree().rebuildNodesOfType(DATABASES);    // the nodes of a replaced session are made for the new one
        }
        catch (VdbSQLException e)
        {
            new Alert(myContainer.getFrame(), e.reason, 0, 1).runAlert();
        }
        getTree().refreshNodesOfType(DATABASES);
    }

    private void connectAs()
    {
        JTextField user = new JTextField(20);
        JPasswordField password = new JPasswordField(20);
        JPanel fields = new JPanel(new GridLayout(0, 2));
        fields.add(new JLabel("User name:"));
        fields.add(user);
        fields.add(new JLabel("Password:"));
        fields.add(password);
        if (JOptionPane.showConfirmDialog(myContainer.getFrame(), fields, "User name and password",
                                          JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
            connect(user.getText(), new String(password.getPassword()));
    }

    private void disconnect()
    {
        EMSelection[] selections = m_selectionManager.getAllSelections();
        String[] services = m_sessionManager.getServices();
        if (selections.length > 0 && selections[0].getTargetName() != null)
            services = new String[] { selections[0].getTargetName() };
        for (int i = 0; i < services.length; i++)
            m_sessionManager.removeVdbSession(services[i]);
        getTree().refreshNodesOfType(DATABASES);
    }

    public void commandIssued(CommandEvent event)
    {
        switch (event.getCommandId())
        {
        case WebApplication.EXIT:
            System.exit(0);
            break;
        case CONNECT:
        case CHANGE_DB:
            connectAs();
            break;
        case DISCONNECT:
            disconnect();
            break;
        case ADVANCED:
            VtoObject.setInitAdvMode(!VtoObject.getInitAdvMode());
            break;
        default:
            break;
        }
    }

    // the selection changed: the menus and the tool bar offer what can be done with it
    private void selectionChanged()
    {
        updateToolbarOnSelectionChanged();
        for (int i = 0; m_menus != null && i < m_menus.length; i++)
            updatePopupMenu(m_menus[i].getSubMenu());
    }

    public WebApplication getContainer()
    {
        return myContainer;
    }

    public VtaDbSessionManager getDbSessionManager()
    {
        return m_sessionManager;
    }

    public EMSelectionManager getSelectionManager()
    {
        return m_selectionManager;
    }

    public ApplicationAdapter getCommandAdapter()
    {
        return m_commandAdapter;
    }

    public VtoPSManager getVtoPSManager()
    {
        return m_psManager;
    }

    public VtoEventAdapter getVtoEventAdapter()
    {
        return m_eventAdapter;
    }

    public VTADetailPanel getDetailPanel()
    {
        return m_detailPanel;
    }

    public VboDBServer getObjectServer()
    {
        return m_objectServer;
    }

    public VtaMenuFactory getMenuFactory()
    {
        if (m_menuFactory == null)
            m_menuFactory = new VttMenuFactory();
        return m_menuFactory;
    }

    // a tool bar button for a command, its icon a letter
    private ToolBarItem createButton(int commandId, String letter, String helpText)
    {
        return new ToolBarCommandButton(commandId, letterImage(letter), helpText);
    }

    // the console's toggle that the application's tool bar ends with: while it is down, sheets show their advanced pages
    private ToolBarItem createAdvancedButton()
    {
        ToolBarCommandToggleButton button = new ToolBarCommandToggleButton(ADVANCED, letterImage("A")) {};
        button.setHelpText("Advanced");
        return button;
    }

    private Image letterImage(String letter)
    {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.darkGray);
        graphics.setFont(new Font("Dialog", Font.BOLD, 13));
        graphics.drawString(letter, 3, 13);
        graphics.dispose();
        return image;
    }

    public ToolBarItem createConnectButton()
    {
        return createButton(CONNECT, "C", "Connect");
    }

    public ToolBarItem createCreateButton(int commandId)
    {
        return createButton(commandId, "+", "Create");
    }

    public ToolBarItem createCreateLikeButton()
    {
        return createButton(CREATE_LIKE, "L", "Create Like");
    }

    public ToolBarItem createRemoveButton()
    {
        return createButton(REMOVE, "-", "Remove");
    }

    public ToolBarItem createHelpButton()
    {
        return createButton(HELP_CONTENTS, "?", "Help");
    }

    // runs a task that changes the right hand side (the detail panel) after the current event
    public void rescheduleRHSTask(Runnable task)
    {
        EventQueue.invokeLater(task);
    }

    protected String getApplicationString()
    {
        return "DatabaseApplication";
    }

    protected void setObjectCommandHandler()
    {
        m_commandHandler = new VtoDBObjectCommandHandler((BufferedFrame)myContainer.getFrame(), this, m_selectionManager,
                                                         m_sessionManager, this, m_objectServer);
        m_commandHandler.setAdapter(m_commandAdapter);
    }

    protected VtoDBObjectCommandHandler getObjectCommandHandler()
    {
        return m_commandHandler;
    }

    protected LWMenu[] generateMenus()
    {
        return new LWMenu[0];
    }

    protected ToolBar generateToolBar()
    {
        ToolBar bar = new ToolBar();
        bar.addItem(createConnectButton());
        bar.addItem(createHelpButton());
        return bar;
    }

    // enables the commands of a menu for the selection
    protected void updatePopupMenu(LWPopupMenu menu)
    {
        EMSelection[] selections = m_selectionManager.getAllSelections();
        if (selections.length == 0)
            getMenuFactory().updateMenu("", "", null, menu);
        else
            getMenuFactory().updateMenu(selections[0].getType(), selections[0].isNodeTypeFolder() ? "" : selections[0].getID(),
                                        selections[0].getTargetSession(), menu);
    }

    // the navigator of a database application starts empty
    public void populateTree(VtaEmTree tree)
    {
        tree.setRoot(new DTreeSimpleRoot());
    }

    // the object commands of the tool bar need a selected object
    protected void updateToolbarOnSelectionChanged()
    {
        EMSelection[] selections = m_selectionManager.getAllSelections();
        boolean object = selections.length > 0 && !selections[0].isNodeTypeFolder();
        for (int i = 0; toolBar != null && i < toolBar.getItemCount(); i++)
            if (toolBar.getItem(i) instanceof ToolBarCommandButton)
            {
                int id = ((ToolBarCommandButton)toolBar.getItem(i)).getCommandId();
                toolBar.getItem(i).setEnabled(object || (id != REMOVE && id != CREATE_LIKE));
            }
    }

    public void objectCreated(VtoAdminObjectEvent event)
    {
        selectionChanged();
    }

    public void objectModified(VtoAdminObjectEvent event)
    {
        selectionChanged();
    }

    public void objectRemoved(VtoAdminObjectEvent event)
    {
        selectionChanged();
    }

    public void focusGained(FocusEvent event)
    {
        if (event.getComponent() == getTree())
            m_selectionManager.setCurrentSelectionComponent(getTree());
    }

    public void focusLost(FocusEvent event)
    {
    }
}
