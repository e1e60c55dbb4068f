// Stand-in for EWT's TruncatingTextPainter: paints text cut to its cell with a trailing "...".
package oracle.ewt.painter;

import java.awt.FontMetrics;

public class TruncatingTextPainter extends TextPainter {
    public TruncatingTextPainter() {
    }

    protected String fitText(String text, FontMetrics metrics, int width) {
        if (metrics.stringWidth(text) <= width - 4) return text;
        int end = text.length();
        while (end > 0 && metrics.stringWidth(text.substring(0, end) + "...") > width - 4) end--;
        return text.substring(0, end) + "...";
    }
}
