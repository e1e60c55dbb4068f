// Stand-in for EWT's TabPanelPage: one titled page of a tab panel.
package oracle.ewt.tabPanel;

import java.awt.Component;

public class TabPanelPage {
    private final String title;
    private final Component content;

    public TabPanelPage(String title, Component content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public Component getContent() {
        return content;
    }
}
