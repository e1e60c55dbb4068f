// Stand-in for EWT's ImageUtils: loads images from class-path resources.
package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class ImageUtils {
    protected ImageUtils() {
    }

    /** The image at the resource path relative to the class, or null when there is none. */
    public static Image getImageResource(Class<?> base, String name) {
        URL url = base.getResource(name);
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }
}
