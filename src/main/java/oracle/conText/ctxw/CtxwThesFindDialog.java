/*
 * Shows a modal dialog with one text field and hands its text to the thesaurus page on each Find
 * press; the page does the search. The dialog stays open between presses, so the same text can be
 * searched again. It closes only through the Close button or the window's close box.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxPSButtonPanel;

/**
 * Dialog for finding a phrase in the thesaurus tree. The phrase may
 * hold "*" wildcards; each "Find Next" selects the next matching phrase.
 */
public class CtxwThesFindDialog
    extends BufferedDialog implements ActionListener
{
    /**
     * Page whose findPhrase performs the search; it is held for the dialog's lifetime.
     */
    private CtxwThesViewHierPage m_page;

    private VtxPSButtonPanel buttonPanel = new VtxPSButtonPanel();
    private PushButton findButton;
    private PushButton closeButton;
    private LWTextField phraseName;

    private static MessageBundle msgBundle =
                                    new MessageBundle("Ctxw");
    static {
      msgBundle.setPackage("oracle.conText.ctxw.resources");
    }

    public CtxwThesFindDialog(Frame frame, DataDrivenTree tree,
                              CtxwThesViewHierPage page)
    {
        // The true argument makes the dialog modal to the frame.
        super(frame, msgBundle.getMessage("6233",false), true);
        m_page = page;

        EwtComponent northArea = new EwtComponent();
        northArea.setLayout(new BorderLayout(10,10));
        northArea.setBorderPainter(new FixedBorderPainter(10,10,5,10));

        CtxwGridPanel phrasePanel = new CtxwGridPanel(1,2);
        LWLabel phraseLabel = new LWLabel(msgBundle.getMessage("6213",false), 1);
        phrasePanel.addLabel(phraseLabel);
        phraseName = new LWTextField();
        phraseLabel.setLabelFor(phraseName);
        phrasePanel.addComp(phraseName, 2);
        northArea.add("North", phrasePanel);
        this.add("Center", northArea);

        findButton = buttonPanel.addButton(msgBundle.getMessage("6232",false));
        findButton.setDefault(true);
        findButton.addActionListener(this);
        closeButton = buttonPanel.addButton(msgBundle.getMessage("6002",false));
        closeButton.addActionListener(this);
        // The help button opens the help book and topic set on this dialog just below.
        buttonPanel.addHelpButton(new HelpButton());
        this.add("South", buttonPanel);
        this.setHelpBook("ctxw");
        this.setHelpTopic("ctxwFindPhraseDialog");
        // Closing the window disposes the dialog directly, without a search.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                dispose();
            }
        });

        // The size is fixed rather than packed, and the dialog is then centred on the owning
        // frame.
        this.setSize(360, 130);
        WindowUtils.centerWindow(this, frame);
    }

    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == findButton)
        {
            // The field text is passed as typed, including any wildcards or an empty string, and
            // the dialog is not closed.
            m_page.findPhrase(phraseName.getText());
        }
        else if (event.getSource() == closeButton)
        {
            dispose();
        }
    }
}
