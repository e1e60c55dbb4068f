// Stand-in for EM's WebApplication, the console's application container: the frame with its menu bar
// (File, the components' menus, Help), the application components and their help books. Its main
// starts the console: it creates the application class named on the command line, calls init(),
// connects it to the database of the settings and shows the frame.
package oracle.sysman.emSDK.client.appContainer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;

import oracle.ewt.EwtContainer;
import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.BufferedApplet;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.consoleIntegration.ToolDisplayDriver;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vtaDbApp.VTADbComponent;

public class WebApplication extends BufferedApplet
{
    public static final int EXIT = 100;

    private static WebApplication s_running;

    private BufferedFrame m_frame;
    private final EwtContainer m_menuBar = new EwtContainer();
    private final JLabel m_status = new JLabel(" ");
    private LWMenu m_fileMenu;
    private LWMenu m_helpMenu;
    private final Vector m_components = new Vector();
    private final Map m_helpBooks = new HashMap();

    protected WebApplication()
    {
    }

    public static void main(final String[] args) throws Exception
    {
        if (args.length != 1)
        {
            System.err.println("usage: WebApplication <application class>, e.g. oracle.conText.ctxw.CtxwMgrApp");
            System.exit(2);
        }
        EventQueue.invokeAndWait(new Runnable()
        {
            public void run()
            {
                WebApplication application;
                try
                {
                    application = (WebApplication)Class.forName(args[0]).getDeclaredConstructor().newInstance();
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalArgumentException("cannot create the application " + args[0], e);
                }
                application.init();
                application.showToolDisplay(args[0] + "DisplayInfo");
                application.connectDatabase();
                application.getFrame().setVisible(true);
            }
        });
    }

    // Builds the frame with the standard File and Help menus; the components are added by the subclass.
    public void init()
    {
        s_running = this;
        m_frame = new BufferedFrame("Oracle Enterprise Manager");
        m_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        m_fileMenu = new LWMenu("File", new LWPopupMenu());
        m_fileMenu.getSubMenu().add(new MenuCommandItem(EXIT, "E&xit"));
        m_helpMenu = new LWMenu("Help", new LWPopupMenu());
        m_menuBar.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        layoutMenuBar();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_menuBar, BorderLayout.NORTH);
        getContentPane().add(m_status, BorderLayout.SOUTH);
        m_frame.getContentPane().add(this, BorderLayout.CENTER);
        m_frame.setSize(1000, 700);
    }

    private void layoutMenuBar()
    {
        m_menuBar.removeAll();
        m_menuBar.add(m_fileMenu);
        for (int i = 0; i < m_components.size(); i++)
        {
            LWMenu[] menus = ((VTADbComponent)m_components.elementAt(i)).getMenus();
            for (int j = 0; menus != null && j < menus.length; j++)
            {
                MnemonicUtils.processMnemonic(menus[j]);
                m_menuBar.add(menus[j]);
            }
        }
        m_menuBar.add(m_helpMenu);
        m_menuBar.validate();
    }

    public BufferedFrame getFrame()
    {
        return m_frame;
    }

    public EwtContainer getMenuBar()
    {
        return m_menuBar;
    }

    public void setApplicationName(String name)
    {
        m_frame.setTitle(name);
    }

    // initialises the component and shows it, with its menus, in the frame
    public void addApplicationComponent(VTADbComponent component)
    {
        m_components.addElement(component);
        component.init();
        getContentPane().add(component, BorderLayout.CENTER);
        layoutMenuBar();
        validate();
    }

    // the label and icon the tool's display driver gives for it, if it has one
    private void showToolDisplay(String driverClass)
    {
        ToolDisplayDriver driver;
        try
        {
            driver = (ToolDisplayDriver)Class.forName(driverClass).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            return;
        }
        for (int i = 0; i < m_components.size(); i++)
        {
            VTADbComponent component = (VTADbComponent)m_components.elementAt(i);
            driver.setImageLoader(component);
            showStatus(driver.getLabel(component.getToolName()));
            Image icon = driver.getIcon(component.getToolName());
            if (icon != null && m_frame.getIconImage() == null)
                m_frame.setIconImage(icon);
        }
    }

    // connects each component to the database of the settings
    public void connectDatabase()
    {
        for (int i = 0; i < m_components.size(); i++)
            ((VTADbComponent)m_components.elementAt(i)).connect(null, null);
    }

    public void showStatus(String text)
    {
        m_status.setText(text);
    }

    public LWMenu getFileMenu()
    {
        return m_fileMenu;
    }

    public LWMenu getHelpMenu()
    {
        return m_helpMenu;
    }

    // docClass: the class whose resources hold the book's pages, found by the pattern ({0} = topic)
    public void addHelpBook(Class docClass, String pagePattern, String book, String title)
    {
        m_helpBooks.put(book, new Object[] { docClass, pagePattern, title });
    }

    // The stand-in has no help viewer: it shows which book and topic was asked for, and the page.
    public void showHelpTopic(String book, String topic)
    {
        Object[] entry = (Object[])m_helpBooks.get(book);
        String message = "Help book: " + book;
        if (entry != null)
        {
            String page = MessageFormat.format((String)entry[1], new Object[] { topic });
            message += " (" + entry[2] + ")\nTopic: " + topic + "\nPage: " + page + " of "
                       + ((Class)entry[0]).getName()
                       + (((Class)entry[0]).getResource(page) == null ? " (not installed)" : "");
        }
        else
            message += "\nTopic: " + topic;
        new Alert(m_frame, message, 2, 1).runAlert();
    }

    public void showHelpContents()
    {
        showHelpTopic(getHelpBook(), "contents");
    }

    public void showHelpSearch()
    {
        showHelpTopic(getHelpBook(), "search");
    }

    // the help of a book and topic; without them, the application's
    public static void showHelp(String book, String topic)
    {
        if (s_running != null)
            s_running.showHelpTopic(book != null ? book : s_running.getHelpBook(),
                                    topic != null ? topic : s_running.getHelpTopic());
    }

    // the help of the dialog the component is in, else the application's
    public static void showHelpFor(Component component)
    {
        for (Component c = component; c != null; c = c.getParent())
            if (c instanceof BufferedDialog)
            {
                showHelp(((BufferedDialog)c).getHelpBook(), ((BufferedDialog)c).getHelpTopic());
                return;
            }
            else if (c instanceof Window)
                break;
        showHelp(null, null);
    }
}
