// Stand-in for EM's VtoPropertySheet: the sheet of a VTO object: its pages under tabs, in a dialog
// (mode 1) or in the console's detail panel (mode 2), with OK, Apply, Revert, Cancel, Show SQL
// and Help.
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ewt.alert.Alert;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public class VtoPropertySheet extends PropertySheet
{
    public static final int DIALOG = 1;
    public static final int PANEL = 2;

    private final ImageLoader m_imageLoader;
    private final Vector m_pages = new Vector();
    private final Vector m_initialized = new Vector();
    private VtoObject m_object;
    private VtoApp m_app;
    private int m_dialogMode = DIALOG;
    private Frame m_frame;
    private BufferedDialog m_dialog;
    private boolean m_success;
    private boolean m_showSQLMode;
    private PushButton m_applyButton;

    public VtoPropertySheet(ImageLoader imageLoader)
    {
        m_imageLoader = imageLoader;
    }

    ImageLoader getImageLoader()
    {
        return m_imageLoader;
    }

    // builds the object's pages (the advanced ones in advanced mode) and shows them in the given mode
    void open(VtoObject object, int mode, Frame frame, VtoApp app)
    {
        m_object = object;
        m_dialogMode = mode;
        m_frame = frame;
        m_app = app;
        object.setSheet(this);
        int count = VtoObject.getInitAdvMode() ? object.getNumAdvancedPages() : object.getNumBasicPages();
        for (int i = 0; i < count; i++)
        {
            VtoPropertyPage page = object.getPageAt(i);
            if (page == null)
                continue;
            page.attach(this);
            page.setObject(object);
            if (page instanceof VtoDBPropertyPage && object instanceof VtoDBObject)
                ((VtoDBPropertyPage)page).setObject((VboObject)((VtoDBObject)object).getBackendObj());
            if (page.getTitle() == null)
                page.setTitle(object.getDisplayName());
            page.onCreatePage();
            m_pages.addElement(page);
            addPage(page.getTitle(), page);
        }
        if (!m_pages.isEmpty())
            initialize((VtoPropertyPage)m_pages.elementAt(0));
        getTabs().addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent event)
            {
                activate(getSelectedPage());
            }
        });
        addButtons();
        if (!m_pages.isEmpty())
            ((VtoPropertyPage)m_pages.elementAt(0)).onSetActive();
        if (mode == DIALOG)
            showDialog();
    }

    protected void addButtons()
    {
        if (m_dialogMode == DIALOG)
            addButton("OK", new Runnable() { public void run() { onApply(); if (m_success) onCancel(); } });
        m_applyButton = addButton(m_object.isCreating() ? "Create" : "Apply", new Runnable() { public void run() { onApply(); } });
        addButton("Revert", new Runnable() { public void run() { onRevert(); } });
        if (m_dialogMode == DIALOG)
            addButton("Cancel", new Runnable() { public void run() { onCancel(); } });
        if (m_object instanceof VtoDBObject)
            addButton("Show SQL", new Runnable() { public void run() { onShowSQL(); } });
        addButton("Help", new Runnable() { public void run() { onHelp(); } });
    }

    protected PushButton addButton(String label, final Runnable action)
    {
        PushButton button = new PushButton(label);
        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                action.run();
            }
        });
        getButtonBar().add(button);
        return button;
    }

    private void showDialog()
    {
        // a database object's sheet is named by its type (its name is on its page); dependencies also by their object
        String name = m_object.getQualifiedName();
        String title = m_object.getDisplayName() + (m_object instanceof VtoDBObject || name.equals(m_object.getDisplayName()) ? "" : " " + name);
        m_dialog = new BufferedDialog(m_frame, title, false);
        m_dialog.setLayout(new BorderLayout());
        m_dialog.add(getDisplay(), BorderLayout.CENTER);
        Dimension size = m_object.getPreferredPageSize();
        m_dialog.setSize(size.width + 140, size.height + 120);
        m_dialog.setResizable(m_object.arePagesResizable());
        m_dialog.setLocationRelativeTo(m_frame);
        m_dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent event)
            {
                onCancel();
            }
        });
        m_dialog.setVisible(true);
    }

    // the page comes to the front; it is filled in the first time (so it shows what the pages before it set)
    protected void activate(PropertyPage page)
    {
        if (!(page instanceof VtoPropertyPage))
            return;
        initialize((VtoPropertyPage)page);
        ((VtoPropertyPage)page).onSetActive();
    }

    private void initialize(VtoPropertyPage page)
    {
        if (m_initialized.contains(page))
            return;
        m_initialized.addElement(page);
        try
        {
            page.initializePage();
        }
        catch (VtoException e)
        {
            alert(e.getMessage());
        }
    }

    public int getDialogMode()
    {
        return m_dialogMode;
    }

    public Component getDisplay()
    {
        return getDisplayContainer();
    }

    public Component getParentFrame()
    {
        return m_frame;
    }

    public VtoObject getObject()
    {
        return m_object;
    }

    public PropertyPage getSelectedPage()
    {
        int index = getTabs().getSelectedIndex();
        return (index < 0) ? null : (PropertyPage)m_pages.elementAt(index);
    }

    boolean isShowSQLMode()
    {
        return m_showSQLMode;
    }

    // a page was changed by the user: it can be applied
    void pageModified(boolean modified)
    {
        if (m_applyButton != null && modified)
            m_applyButton.setEnabled(true);
    }

    public boolean getSuccess()
    {
        return m_success;
    }

    // Executes the changes (or the creation) of the object; tells the application's listeners.
    public void onApply()
    {
        m_success = false;
        if (!(m_object instanceof VtoDBObject))
            return;
        boolean creating = m_object.isCreating();
        try
        {
            ((VtoDBObject)m_object).updateDataSource(true);
            m_success = true;
        }
        catch (VboValidateException e)
        {
            alert(e.getMessage());
        }
        catch (VboDataSourceUpdateException e)
        {
            alert(e.reason);
        }
        catch (VboInsufficientInitException e)
        {
            alert("The object is not read completely (level " + e.necessaryInit + ")");
        }
        if (!m_success)
            return;
        if (m_app != null)
            m_app.getVtoEventAdapter().fire(m_object, creating ? 0 : 1);
        for (int i = 0; i < m_pages.size(); i++)
        {
            Object page = m_pages.elementAt(i);
            if (page instanceof VtoDBPropertyPage)
            {
                if (((VtoDBPropertyPage)page).getReinitOnApply() || creating)
                    ((VtoDBPropertyPage)page).reinitializePage();
                ((VtoDBPropertyPage)page).setModified(false, false);
            }
        }
        if (m_applyButton != null)
            m_applyButton.setLabel("Apply");
    }

    // Closes the sheet; in the detail panel it goes back to what was read.
    public void onCancel()
    {
        if (m_dialogMode == PANEL)
        {
            onRevert();
            return;
        }
        for (int i = 0; i < m_pages.size(); i++)
            ((VtoPropertyPage)m_pages.elementAt(i)).cleanup();
        m_object.cleanup();
        if (m_dialog != null)
            m_dialog.dispose();
    }

    // reads the object again and fills the pages in again
    public void onRevert()
    {
        if (m_object instanceof VtoDBObject)
        {
            try
            {
                ((VtoDBObject)m_object).reread();
            }
            catch (VboInitFailureException e)
            {
                alert(e.reason);
                return;
            }
        }
        for (int i = 0; i < m_pages.size(); i++)
            if (m_pages.elementAt(i) instanceof VtoDBPropertyPage)
                ((VtoDBPropertyPage)m_pages.elementAt(i)).reinitializePage();
    }

    // shows the SQL that Apply would execute
    public void onShowSQL()
    {
        if (!(m_object instanceof VtoDBObject))
            return;
        String sql;
        m_showSQLMode = true;
        try
        {
            sql = ((VtoDBObject)m_object).getSQL();
        }
        catch (VdbSQLException e)
        {
            sql = e.reason;
        }
        catch (VdbLostConnectionException e)
        {
            sql = e.reason;
        }
        catch (VboInsufficientInitException e)
        {
            sql = "The object is not read completely (level " + e.necessaryInit + ")";
        }
        finally
        {
            m_showSQLMode = false;
        }
        BufferedDialog dialog = new BufferedDialog(m_frame, "Show SQL", true);
        dialog.setDefaultCloseOperation(BufferedDialog.DISPOSE_ON_CLOSE);
        LWTextArea text = new LWTextArea();
        text.setText(sql);
        text.setEditable(false);
        dialog.setLayout(new BorderLayout());
        dialog.add(new ScrollBox(text, 0, 0), BorderLayout.CENTER);
        PushButton close = new PushButton("Close");
        close.addActionListener(event -> dialog.dispose());
        dialog.add(close, BorderLayout.SOUTH);
        dialog.setSize(500, 300);
        dialog.setLocationRelativeTo(m_frame);
        dialog.setVisible(true);
    }

    // the help of the page in front, or of the object
    protected void onHelp()
    {
        PropertyPage page = getSelectedPage();
        String book = (page instanceof VtoPropertyPage) ? ((VtoPropertyPage)page).getHelpBook() : null;
        String topic = (page instanceof VtoPropertyPage) ? ((VtoPropertyPage)page).getHelpTopic() : null;
        if (topic == null && m_object instanceof VtoDBObject && ((VtoDBObject)m_object).getHelpBookNTopic() != null)
        {
            book = ((VtoDBObject)m_object).getHelpBookNTopic()[0];
            topic = ((VtoDBObject)m_object).getHelpBookNTopic()[1];
        }
        WebApplication.showHelp(book, topic);
    }

    protected void alert(String message)
    {
        new Alert(m_frame, message, 0, 1).runAlert();
    }
}
