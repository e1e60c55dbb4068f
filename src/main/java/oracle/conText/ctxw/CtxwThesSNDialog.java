/*
 * Shows a modal dialog for one phrase, the label of the tree's first selected item, and loads that
 * phrase's scope note into a text area. On OK it writes the edited text back through the thesaurus
 * object and marks the page modified. Cancel, OK and closing the window all dispose the dialog,
 * and only OK saves anything.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Dialog for editing the scope note of the phrase selected in the
 * thesaurus tree.
 */
public class CtxwThesSNDialog
    extends BufferedDialog implements ActionListener
{
    private CtxwThesViewHierPage m_page;
    private CtxwsThesView m_obj;
    /**
     * The phrase is fixed at construction, so later selection changes in the tree do not change
     * which phrase is saved.
     */
    private String m_phrase;

    private VtxPSButtonPanel buttonPanel = new VtxPSButtonPanel();
    private PushButton okButton;
    private PushButton cancelButton;
    private LWTextArea scopeNoteText;

    private static MessageBundle msgBundle =
                                    new MessageBundle("Ctxw");
    static {
      msgBundle.setPackage("oracle.conText.ctxw.resources");
    }

    public CtxwThesSNDialog(Frame frame, DataDrivenTree tree,
                            CtxwThesViewHierPage page, CtxwsThesView obj)
    {
        super(frame, msgBundle.getMessage("6217",false), true);
        m_page = page;
        m_obj = obj;
        // The tree needs at least one selected item when the dialog is built; the first item of
        // the selection ranges is used.
        m_phrase = ((TreeItem) tree.getSelection().getSelectionRanges().
                     getFirstItem()).getLabel();

        EwtComponent northArea = new EwtComponent();
        northArea.setLayout(new BorderLayout(10,10));
        northArea.setBorderPainter(new FixedBorderPainter(10,10,5,10));

        CtxwGridPanel phrasePanel = new CtxwGridPanel(2,2);
        phrasePanel.addLabel(new LWLabel(msgBundle.getMessage("6213",false), 1));
        phrasePanel.addComp(new LWLabel(m_phrase), 2);
        LWLabel scopeNoteLabel = new LWLabel(msgBundle.getMessage("6214",false), 1);
        phrasePanel.addLabel(scopeNoteLabel);
        scopeNoteText = new LWTextArea();
        scopeNoteText.setRows(3);
        scopeNoteLabel.setLabelFor(scopeNoteText);
        phrasePanel.addComp(scopeNoteText, 2);
        northArea.add("North", phrasePanel);
        this.add("Center", northArea);

        okButton = buttonPanel.addButton(msgBundle.getMessage("5199",false));
        okButton.setDefault(true);
        okButton.addActionListener(this);
        cancelButton = buttonPanel.addButton(msgBundle.getMessage("6001",false));
        cancelButton.addActionListener(this);
        this.add("South", buttonPanel);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                // Closing the window discards the edit, as Cancel does.
                dispose();
            }
        });

        // If the note cannot be read, the failure is traced, the text area stays empty and the
        // dialog still opens.
        try
        {
            scopeNoteText.setText(m_obj.getScopeNote(m_phrase));
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("Exception: CtxwThesSNDialog(): " + e.getMessage());
            e.printStackTrace();
        }

        this.setSize(360, 180);
        WindowUtils.centerWindow(this, frame);
    }

    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == okButton)
        {
            try
            {
                m_obj.addScopeNote(m_phrase, scopeNoteText.getText());
                // Reached only if addScopeNote did not throw; a failed save is traced and leaves
                // the page unmarked.
                m_page.setPageModified(true, true);
            }
            catch (VboInsufficientInitException e)
            {
                VxxtTRACE.out("Exception: CtxwThesSNDialog.actionPerformed(): " +
                                                           e.getMessage());
                e.printStackTrace();
            }
        }
        // Reached for both buttons, and after a failed save too, so the dialog closes on every
        // action.
        dispose();
    }
}
