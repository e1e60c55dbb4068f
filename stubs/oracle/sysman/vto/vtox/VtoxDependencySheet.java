// Stand-in for EM's VtoxDependencySheet: the sheet of a dependency view; a button switches its pages
// between tree (0) and list (1) display.
package oracle.sysman.vto.vtox;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoPropertySheet;

public class VtoxDependencySheet extends VtoPropertySheet
{
    private int m_displayMode = 0;
    private PushButton m_displayButton;

    public VtoxDependencySheet(ImageLoader imageLoader)
    {
        super(imageLoader);
    }

    public int getDisplayMode()
    {
        return m_displayMode;
    }

    protected void addButtons()
    {
        m_displayButton = addButton("Show as List", new Runnable()
        {
            public void run()
            {
                m_displayMode = 1 - m_displayMode;
                m_displayButton.setLabel(m_displayMode == 0 ? "Show as List" : "Show as Tree");
                PropertyPage page = getSelectedPage();
                if (page != null)
                    activate(page);
            }
        });
        addButton("Close", new Runnable()
        {
            public void run()
            {
                onCancel();
            }
        });
        addButton("Help", new Runnable()
        {
            public void run()
            {
                onHelp();
            }
        });
    }
}
