// Stand-in for EM's ImageBundle: images by number from the resource bundle <package>.<facility>Img.
package oracle.sysman.emSDK.common.nls;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class ImageBundle
{
    private final ImageLoader loader;
    private final String facility;
    private String packageName;

    /** The facility's bundle is looked up in oracle.sysman.<facility>.resources until setPackage names another. */
    public ImageBundle(ImageLoader loader, String facility)
    {
        this.loader = loader;
        this.facility = facility;
        this.packageName = "oracle.sysman." + facility.toLowerCase() + ".resources";
    }

    public void setPackage(String packageName)
    {
        this.packageName = packageName;
    }

    /** The image whose resource path the bundle gives for the id, or null if there is none. */
    public Image getImage(String id)
    {
        try
        {
            String path = ResourceBundle.getBundle(packageName + "." + facility + "Img").getString(id);
            URL url = (loader != null ? loader.getClass() : ImageBundle.class).getResource(path);
            return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}
