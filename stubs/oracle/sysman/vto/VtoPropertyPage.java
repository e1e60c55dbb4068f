// Stand-in for EM's VtoPropertyPage: a page of an object's property sheet, with its title and help topic.
package oracle.sysman.vto;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vtx.VtxWindowsUtil;

public class VtoPropertyPage extends PropertyPage
{
    private String m_title;
    private VtoPropertySheet m_ps;
    private VtoObject m_object;
    private String m_helpBook;
    private String m_helpTopic;

    public VtoPropertyPage(String title)
    {
        m_title = title;
    }

    void attach(VtoPropertySheet ps)
    {
        m_ps = ps;
    }

    public BufferedFrame getFrame()
    {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        return (frame == null && m_ps != null) ? VtxWindowsUtil.getFrame(m_ps.getParentFrame()) : frame;
    }

    public ImageLoader getImageLoader()
    {
        return (m_ps == null) ? null : m_ps.getImageLoader();
    }

    public VtoPropertySheet getPS()
    {
        return m_ps;
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }

    public boolean isDisplayed()
    {
        return isShowing();
    }

    public void setHelpBook(String book)
    {
        m_helpBook = book;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    String getHelpBook()
    {
        return m_helpBook;
    }

    String getHelpTopic()
    {
        return m_helpTopic;
    }

    public void setObject(VtoObject object)
    {
        m_object = object;
    }

    // builds the page's controls
    protected void onCreatePage()
    {
        removeAll();
    }

    // the page was built and filled in: it shows its controls
    protected void initializePage() throws VtoException
    {
        validate();
    }

    // the page comes to the front
    protected void onSetActive()
    {
        validate();
        repaint();
    }

    // the sheet is closed
    protected void cleanup()
    {
        m_object = null;
    }

    public static void setGenericSpreadTableProperties(SpreadTable table)
    {
        table.setRowHeaderWidth(17); // a narrow row header: it takes the rows' popups (a page without them hides it)
        table.setHorizontalSeparatorsVisible(true);
        table.setVerticalSeparatorsVisible(true);
    }
}
