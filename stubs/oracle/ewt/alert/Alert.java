// Stand-in for EWT's Alert: a modal message box that returns the button chosen, over Swing's JDialog.
package oracle.ewt.alert;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Message types: 0 error, 1 warning, 2 information. Button sets: 1 OK, 2 OK and Cancel, 3 Yes and No,
 * 4 OK. runAlert shows the alert until a button is chosen and returns its 1-based number; closing the
 * window chooses the last button (Cancel / No).
 */
public class Alert extends BaseAlert {
    private final JTextArea message = new JTextArea();
    private final JButton[] buttons;
    private int chosen;

    protected Alert() {
        this(null, "", 2, 1);
    }

    public Alert(Frame owner, int type, int buttonSet) {
        this(owner, "", type, buttonSet);
    }

    public Alert(Frame owner, String text, int type, int buttonSet) {
        super(owner, owner == null ? "" : owner.getTitle());
        message.setText(text);
        message.setEditable(false);
        message.setOpaque(false);
        message.setLineWrap(true);
        message.setWrapStyleWord(true);
        message.setColumns(36);
        message.setFont(UIManager.getFont("Label.font"));
        String[] labels = buttonSet == 3 ? new String[] {UIManager.getString("OptionPane.yesButtonText"), UIManager.getString("OptionPane.noButtonText")}
            : buttonSet == 2 ? new String[] {UIManager.getString("OptionPane.okButtonText"), UIManager.getString("OptionPane.cancelButtonText")}
            : new String[] {UIManager.getString("OptionPane.okButtonText")};
        JPanel buttonRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons = new JButton[labels.length];
        for (int i = 0; i < labels.length; i++) {
            int number = i + 1;
            buttons[i] = new JButton(labels[i]);
            buttons[i].addActionListener(e -> choose(number));
            buttonRow.add(buttons[i]);
        }
        JLabel icon = new JLabel(UIManager.getIcon(type == 0 ? "OptionPane.errorIcon"
            : type == 1 ? "OptionPane.warningIcon" : "OptionPane.informationIcon"));
        icon.setVerticalAlignment(JLabel.TOP);
        JPanel body = new JPanel(new BorderLayout(12, 12));
        body.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
        body.add(icon, BorderLayout.WEST);
        JScrollPane scroller = new JScrollPane(message);
        scroller.setBorder(null);
        scroller.setOpaque(false);
        scroller.getViewport().setOpaque(false);
        body.add(scroller, BorderLayout.CENTER);
        body.add(buttonRow, BorderLayout.SOUTH);
        setContentPane(body);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                choose(buttons.length);
            }
        });
        setDefaultButton(1);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /** The button (1-based) that Enter presses. */
    public void setDefaultButton(int number) {
        getRootPane().setDefaultButton(buttons[Math.min(Math.max(number, 1), buttons.length) - 1]);
    }

    /** Shows the alert until a button is chosen, and returns the number of that button. */
    public int runAlert() {
        chosen = 0;
        message.setSize(message.getPreferredSize().width, 1);
        pack();
        if (getHeight() > 480) setSize(getWidth() + 20, 480); // a long message scrolls
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return chosen;
    }

    /** Closes the given alert (also when it is still showing). */
    public void dismissAlert(Alert alert) {
        alert.dispose();
    }

    private void choose(int number) {
        chosen = number;
        setVisible(false);
        dispose();
    }
}
