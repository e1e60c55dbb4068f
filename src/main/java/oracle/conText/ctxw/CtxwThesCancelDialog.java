/*
 * Builds a modal dialog that asks how much of a phrase's pending changes to drop, and passes the
 * answer back to the phrase dialog that opened it. The question text comes from the message bundle
 * with the phrase and relation filled in, one label per line, followed by two exclusive choices.
 * Every way out (OK, Cancel or closing the window) ends in actionPerformed, which reports to the
 * phrase dialog and then disposes this one.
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
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxPSButtonPanel;

/**
 * Asks whether cancelling the phrase dialog drops all pending changes
 * to its phrase or only those of the selected relation. Cancel keeps
 * the phrase dialog open.
 */
public class CtxwThesCancelDialog
    extends BufferedDialog implements ActionListener
{
    /**
     * Phrase dialog that receives the result in actionPerformed.
     */
    private CtxwThesPhraseDialog m_dialog;
    private String m_phrase;

    private VtxPSButtonPanel buttonPanel = new VtxPSButtonPanel();
    private PushButton okButton;
    private PushButton cancelButton;
    private LWCheckbox allCheckbox;

    private static MessageBundle msgBundle =
                                    new MessageBundle("Ctxw");
    static {
      msgBundle.setPackage("oracle.conText.ctxw.resources");
    }

    public CtxwThesCancelDialog(Frame frame, CtxwThesPhraseDialog dialog,
                                CtxwsThesView obj, String phrase,
                                String relationLabel)
    {
        super(frame, msgBundle.getMessage("1001",false), true);
        m_dialog = dialog;
        m_phrase = phrase;

        EwtComponent northArea = new EwtComponent();
        northArea.setLayout(new BorderLayout(10,10));
        northArea.setBorderPainter(new FixedBorderPainter(10,10,5,10));

        // Message 1607 may span several lines. Splitting on newlines gives one label per line, and
        // the grid gets two extra rows for the checkboxes.
        String[] lines = msgBundle.getMessage("1607", false,
                           new Object[] {phrase, relationLabel}).split("\n");
        CtxwGridPanel questionPanel = new CtxwGridPanel(lines.length + 2, 1);
        for (int i = 0; i < lines.length; i++)
            questionPanel.addComp(new LWLabel(lines[i]));

        // The shared group lets only one of the two choices be selected at a time, and dropping
        // everything starts selected.
        LWCheckboxGroup choiceGroup = new LWCheckboxGroup();
        allCheckbox = new LWCheckbox(msgBundle.getMessage("1608", false,
                           new Object[] {phrase}), true, choiceGroup);
        questionPanel.addComp(allCheckbox);
        questionPanel.addComp(new LWCheckbox(msgBundle.getMessage("1609", false,
                           new Object[] {relationLabel, phrase}), false, choiceGroup));
        northArea.add("North", questionPanel);
        this.add("Center", northArea);

        okButton = buttonPanel.addButton(msgBundle.getMessage("5199",false));
        okButton.setDefault(true);
        okButton.addActionListener(this);
        cancelButton = buttonPanel.addButton(msgBundle.getMessage("6001",false));
        cancelButton.addActionListener(this);
        this.add("South", buttonPanel);
        // Closing the window is turned into a Cancel press, so the phrase dialog stays open just
        // as it does with the button.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                actionPerformed(new ActionEvent(cancelButton, 0, null));
            }
        });

        this.pack();
        WindowUtils.centerWindow(this, frame);
    }

    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == okButton)
        {
            // An unchecked first box means the second choice, so the relation is then taken from
            // the phrase dialog's current relation choice instead of ALL.
            m_dialog.clearPhraseInList(m_phrase,
                allCheckbox.getState() ? "ALL" : m_dialog.relChoice2Relation());
        }
        else
        {
            // keep the phrase dialog open
            m_dialog.setCancelDialog(false);
        }
        // Runs after either branch, so the dialog closes on every action.
        dispose();
    }
}
