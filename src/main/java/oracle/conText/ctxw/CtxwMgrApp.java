package oracle.conText.ctxw;

import java.awt.Image;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaDbApp.VTADbApp;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * Standalone ConText manager application built on VTADbApp. Its constructor merges ORBProps.txt
 * into the system properties.
 */
public class CtxwMgrApp extends VTADbApp
{

//---------------------------------------------------------------------------------------
// Public methods
//---------------------------------------------------------------------------------------

  /**
   * public void init()
   * ---
   * overrides VTADbApp.init() to set the title and icon and to add the ConText component.
   */
  public void init()
  {
    // load and init all VTA components
    super.init();
    
    // override the default string title
    ((WebApplication)this).setApplicationName(m_ctxMsgBundle.getMessage("1001", false));

    // load application icon 
    VxxnImage vxxnImage = new VxxnImage("Ctxw");
    vxxnImage.setPackage( "oracle.conText.ctxw.resources");
    Image image_16x16 = vxxnImage.getImage("1002");
      
    // if loaded ok, then set it as the frame's icon
    if (image_16x16 != null)
    {
      ((WebApplication)this).getFrame().setIconImage(image_16x16);
    }
    
    // add ConText Component...
    try
    {
      ((WebApplication)this).addApplicationComponent(new CtxwMgrComponent(this));
    }
    catch (ExceptionInInitializerError e)
    {
      // A failing static initializer in CtxwMgrComponent is only printed; the application goes on
      // without the component.
      System.out.println("Internal Error: Can't run class CtxwMgrComponent");
      System.out.println(e.getException().getMessage());
    }
  }
  /**
   * A relative name, so FileInputStream resolves it against the JVM's current working directory.
   */
  static final String appProps = "ORBProps.txt";

  // merges the properties of the given file into the system properties
  private void setupProps(String filename)
  {
     // The file's entries override same-named system properties. All others remain readable
     // through getProperty as defaults of the new object.
     Properties savedProps = new Properties(System.getProperties());
    try {
      FileInputStream in = new FileInputStream(filename);
      savedProps.load(in);
      in.close();

      System.setProperties(savedProps);

    } catch (FileNotFoundException e) {
      // A missing file is not an error; system properties stay unchanged.
      return;
    } catch (IOException e) {
      System.out.println("Failed to load application properties from "
                         + filename);
      // Any other read failure ends the JVM with status -1.
      System.exit(-1);
    }
  }
  

  public CtxwMgrApp()
  {
    super();
    // Properties are merged only after the superclass constructor has run.
    setupProps(appProps);
  }
  
//---------------------------------------------------------------------------------------
// Data members
//---------------------------------------------------------------------------------------

  private static MessageBundle m_ctxMsgBundle = new MessageBundle("Ctxw");
  static
  {
    m_ctxMsgBundle.setPackage("oracle.conText.ctxw.resources");
  }

}
