// Stand-in for EWT's paint contexts: a plain holder of what to paint and how.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Font;

public class DataPaintContext implements PaintContext {
    private final Object data;
    private final Color foreground;
    private final Color background;
    private final Font font;
    private final int state;

    public DataPaintContext(Object data, Color foreground, Color background, Font font, int state) {
        this.data = data;
        this.foreground = foreground;
        this.background = background;
        this.font = font;
        this.state = state;
    }

    public Object getPaintData() {
        return data;
    }

    public Color getPaintForeground() {
        return foreground;
    }

    public Color getPaintBackground() {
        return background;
    }

    public Font getPaintFont() {
        return font;
    }

    public int getPaintState() {
        return state;
    }
}
