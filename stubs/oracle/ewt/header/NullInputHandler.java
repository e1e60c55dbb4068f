// Stand-in for EWT's header NullInputHandler: what a mouse press on a header item does (selects its row or column).
package oracle.ewt.header;

import java.awt.event.MouseEvent;

public class NullInputHandler {
    public NullInputHandler() {
    }

    /** Selects the item's row or column in the grid (unless the header's items cannot be selected). */
    public void mousePressed(MouseEvent event, Header header, int item) {
        header.selectItem(item);
    }

    /** The press did the work: a release only ends it. */
    public void mouseReleased(MouseEvent event, Header header, int item) {
        header.repaint();
    }
}
