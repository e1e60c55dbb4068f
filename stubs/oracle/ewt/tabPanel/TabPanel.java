// Stand-in for EWT's TabPanel: pages shown one at a time under tabs, over Swing's JTabbedPane.
package oracle.ewt.tabPanel;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JTabbedPane;
import oracle.ewt.EwtComponent;

public class TabPanel extends EwtComponent {
    private final JTabbedPane tabs;
    private final List<TabPanelPage> pages = new ArrayList<>();

    public TabPanel() {
        tabs = setInner(new JTabbedPane());
    }

    public void addPage(TabPanelPage page) {
        pages.add(page);
        tabs.addTab(page.getTitle(), page.getContent());
    }

    public TabPanelPage getPage(int index) {
        return pages.get(index);
    }

    public int getPageCount() {
        return pages.size();
    }

    public TabPanelPage getSelectedPage() {
        int index = tabs.getSelectedIndex();
        return index < 0 ? null : pages.get(index);
    }

    public void setSelectedPage(TabPanelPage page) {
        tabs.setSelectedIndex(pages.indexOf(page));
    }
}
