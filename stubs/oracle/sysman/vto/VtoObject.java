// Stand-in for EM's VtoObject: the console's view of an administered object: its property pages
// (basic or advanced), its sheet, and its name and type as the console shows them.
package oracle.sysman.vto;

import java.awt.Dimension;
import java.awt.Image;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;

public class VtoObject
{
    private static boolean s_advancedMode;

    private final VboDBServer m_server;
    private VtoPropertySheet m_ps;
    private ImageLoader m_imageLoader;
    private boolean m_readOnly;
    private boolean m_releaseOnCleanup = true;

    public VtoObject(VboDBServer server) throws VtoCreationFailureException
    {
        m_server = server;
    }

    // whether sheets show the advanced pages
    public static boolean getInitAdvMode()
    {
        return s_advancedMode;
    }

    public static void setInitAdvMode(boolean advanced)
    {
        s_advancedMode = advanced;
    }

    VboDBServer getServer()
    {
        return m_server;
    }

    public String getType()
    {
        return getClass().getName();
    }

    public String getDisplayName()
    {
        return getType();
    }

    public String getQualifiedName()
    {
        return getDisplayName();
    }

    public int getNumBasicPages()
    {
        return 0;
    }

    public int getNumAdvancedPages()
    {
        return getNumBasicPages();
    }

    public VtoPropertyPage getPageAt(int index)
    {
        return null;
    }

    public boolean arePagesResizable()
    {
        return true;
    }

    public Dimension getPreferredPageSize()
    {
        return new Dimension(400, 400);
    }

    public Dimension getMinimumPageSize()
    {
        return new Dimension(300, 300);
    }

    public VdbIDLSession getSQLEngineSession()
    {
        return null;
    }

    public EMSelectionManager getSelectionManager()
    {
        return null;
    }

    public VtoPropertySheet getPropertySheet(ImageLoader imageLoader)
    {
        setImageLoader(imageLoader);
        return new VtoPropertySheet(imageLoader);
    }

    VtoPropertySheet getSheet()
    {
        return m_ps;
    }

    void setSheet(VtoPropertySheet ps)
    {
        m_ps = ps;
    }

    public boolean isCreating()
    {
        return false;
    }

    public boolean sameBaseObject(VtoObject other)
    {
        return other != null && other.getClass() == getClass() && getQualifiedName().equals(other.getQualifiedName());
    }

    public void setImageLoader(ImageLoader imageLoader)
    {
        m_imageLoader = imageLoader;
    }

    ImageLoader getImageLoader()
    {
        return m_imageLoader;
    }

    // the icon of a page's tab (none by default)
    public Image getIconAt(int index)
    {
        return null;
    }

    // the sheet was closed: the object lets go of its sheet (and, if so set, of its back end)
    protected void cleanup()
    {
        m_ps = null;
    }

    boolean getReleaseOnCleanup()
    {
        return m_releaseOnCleanup;
    }

    public void setReleaseOnCleanup(boolean release)
    {
        m_releaseOnCleanup = release;
    }

    public boolean isReadOnlyMode()
    {
        return m_readOnly;
    }

    void setReadOnly(boolean readOnly)
    {
        m_readOnly = readOnly;
    }
}
