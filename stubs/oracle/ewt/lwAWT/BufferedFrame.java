// Stand-in for EWT's BufferedFrame: a top-level window, over Swing's JFrame.
package oracle.ewt.lwAWT;

import javax.swing.JFrame;

/** As with AWT's Frame, closing the window only tells its window listeners. */
public class BufferedFrame extends JFrame {
    public BufferedFrame() {
        this("");
    }

    public BufferedFrame(String title) {
        super(title);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }
}
