// Stand-in for EWT's BufferedApplet: an application panel with a help topic, over Swing's JApplet.
package oracle.ewt.lwAWT;

import javax.swing.JApplet;

@SuppressWarnings("removal")
public class BufferedApplet extends JApplet {
    private String helpBook;
    private String helpTopic;

    protected BufferedApplet() {
    }

    /** The help book that the application's help opens. */
    public void setHelpBook(String book) {
        helpBook = book;
    }

    public String getHelpBook() {
        return helpBook;
    }

    /** The topic in the help book that the application's help opens. */
    public void setHelpTopic(String topic) {
        helpTopic = topic;
    }

    public String getHelpTopic() {
        return helpTopic;
    }
}
