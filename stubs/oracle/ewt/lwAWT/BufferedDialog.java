// Stand-in for EWT's BufferedDialog: a dialog window with a help topic, over Swing's JDialog.
package oracle.ewt.lwAWT;

import java.awt.Frame;
import javax.swing.JDialog;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/** As with AWT's Dialog, closing the window only tells its window listeners. */
public class BufferedDialog extends JDialog {
    private String helpBook;
    private String helpTopic;

    protected BufferedDialog() {
        this(null, "", false);
    }

    public BufferedDialog(Frame owner, String title, boolean modal) {
        super(owner, MnemonicUtils.stripMnemonic(title), modal);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /** The title shows without the '&' of a menu label, as labels and menu items do. */
    public void setTitle(String title) {
        super.setTitle(MnemonicUtils.stripMnemonic(title));
    }

    /** The dialog is never narrower than its content needs: the Swing controls are wider than EWT's. */
    public void setSize(int width, int height) {
        super.setSize(Math.max(width, getMinimumSize().width), height);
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
