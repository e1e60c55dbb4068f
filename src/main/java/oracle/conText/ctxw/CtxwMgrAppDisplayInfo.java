/*
 * Supplies a display label and a lazily loaded icon for one internal application name, matched
 * case-insensitively; any other name gets itself back as its label and a null icon.
 */
package oracle.conText.ctxw;

import java.awt.Image;

import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.ToolDisplayDriver;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * CtxwMgrAppDisplayInfo.java
 * ---
 * provides labels and icons to the Em Framework.
 */
public class CtxwMgrAppDisplayInfo implements ToolDisplayDriver
{
  public void setImageLoader(ImageLoader il)
  {
    m_imgLoader = il;
  }
  
  public String getLabel(String strAppName)
  {
    if (strAppName.equalsIgnoreCase(INTERNAL_NAME))
    {   
      return msgBundle.getMessage("1001", false);
    }
    return strAppName;
  }
  
  public Image getIcon(String strAppName)
  {
    if (strAppName.equalsIgnoreCase(INTERNAL_NAME))
    {  
      // The icon is loaded on the first matching call and cached in m_Image. If loading yields
      // null, the next call tries again.
      if (m_Image == null)
      {
        // the icon is read from the class path; m_imgLoader is not used
        m_Image = ImageUtils.getImageResource(this.getClass(), 
          "/oracle/conText/ctxw/resources/images/CtxwMgrAppIcon.gif");
        return m_Image;
      }
      else
      {
        return m_Image;
      }
    }
    return null;  
  }
  
//
//data members
//
  private final String INTERNAL_NAME = new String("oracle_conText_ctxw_ConTextManager");
  private ImageLoader m_imgLoader;
  private Image m_Image;
  private static MessageBundle msgBundle = new MessageBundle("Ctxw");
  static
  {
    msgBundle.setPackage("oracle.conText.ctxw.resources");
  } 
}
