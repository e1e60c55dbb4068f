// Stand-in for EWT's TextPainter: paints a value as one line of text.
package oracle.ewt.painter;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class TextPainter implements Painter {
    public TextPainter() {
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width, int height) {
        Object data = context.getPaintData();
        if (data == null) return;
        g.setFont(context.getPaintFont());
        g.setColor(context.getPaintForeground());
        FontMetrics metrics = g.getFontMetrics();
        String text = fitText(data.toString(), metrics, width);
        g.drawString(text, x + 2, y + (height - metrics.getHeight()) / 2 + metrics.getAscent());
    }

    /** The text to draw in the given width: here all of it. */
    protected String fitText(String text, FontMetrics metrics, int width) {
        return text;
    }
}
