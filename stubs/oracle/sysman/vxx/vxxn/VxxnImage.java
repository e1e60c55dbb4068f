// Stand-in for EM's VxxnImage: images by number from the resource bundle <package>.<facility>Img.
package oracle.sysman.vxx.vxxn;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;

public class VxxnImage extends ImageBundle
{
    public VxxnImage(String facility)
    {
        super(null, facility);
    }

    public VxxnImage(ImageLoader loader, String facility)
    {
        super(loader, facility);
    }
}
