// Stand-in for EWT's BufferedDialog: a dialog window with a help topic, over Swing's JDialog.
package oracle.ewt.lwAWT;

import java.awt.Frame;
import javax.swing.JDialog;

/** As with AWT's Dialog, closing the window only tells its window listeners. */
public class BufferedDialog extends JDialog {
    private String helpBook;
    private String helpTopic;

    protected BufferedDialog() {
        this(null, "", false);
    }

    public BufferedDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /** The help book that the dialog's help opens. */
    public void setHelpBook(String book) {
        helpBook = book;
    }

    public String getHelpBook() {
        return helpBook;
    }

    /** The topic in the help book that the dialog's help opens. */
    public void setHelpTopic(String topic) {
        helpTopic = topic;
    }

    public String getHelpTopic() {
        return helpTopic;
    }
}
