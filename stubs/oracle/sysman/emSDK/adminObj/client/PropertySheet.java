// Stand-in for EM's PropertySheet: the pages of an object under tabs, above a row of buttons.
package oracle.sysman.emSDK.adminObj.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JTabbedPane;

import oracle.ewt.EwtContainer;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelPage;

public class PropertySheet
{
    private final Tabs m_tabs = new Tabs();
    private final EwtContainer m_display = new EwtContainer();
    private final EwtContainer m_buttons = new EwtContainer();

    protected PropertySheet()
    {
        m_display.setLayout(new BorderLayout());
        m_display.add(m_tabs, BorderLayout.CENTER);
        m_buttons.setLayout(new FlowLayout(FlowLayout.RIGHT));
        m_display.add(m_buttons, BorderLayout.SOUTH);
    }

    public TabPanel getTabPanel()
    {
        return m_tabs;
    }

    public boolean isVisible()
    {
        return m_display.isShowing();
    }

    // the sheet as one component
    protected EwtContainer getDisplayContainer()
    {
        return m_display;
    }

    protected EwtContainer getButtonBar()
    {
        return m_buttons;
    }

    protected void addPage(String title, Component content)
    {
        m_tabs.addPage(new TabPanelPage(title, content));
    }

    // tells the sheet when another page is brought to the front
    protected JTabbedPane getTabs()
    {
        return m_tabs.tabs();
    }

    private static class Tabs extends TabPanel
    {
        JTabbedPane tabs()
        {
            return (JTabbedPane)getInner();
        }
    }
}
