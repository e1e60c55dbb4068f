/*
 * A general property page for a server object: an editable name field above a grid of read-only
 * status labels. onCreatePage builds the widgets, and initializePage depends on them, so it must
 * run after onCreatePage. initializePage initializes the remote object, loads a statement list for
 * its user type, and fills each label from the object's getters. The name field is enabled only
 * while the object is being created or in ASM mode. updateRemoteObject writes the field's text
 * back to the object. setObject swaps in a new object, narrowed to CtxwsServerView.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import oracle.conText.ctxw.ctxws.CtxwsServerView;
import oracle.conText.ctxw.ctxws.CtxwsServerViewHelper;
import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbos.VbosSchemaObject;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwServerViewGenPage extends CtxwDBPropertyPage
{

  public CtxwServerViewGenPage(CtxwsServerView obj)
  {
    // msgBundle is static, and its package is set in the static block, which runs when the class
    // is initialized and so before this call.
    super(msgBundle.getMessage("4002", false));
    this.obj = obj;
    setReinitOnApply(true);
  }



   public void setObject(VboObject oin)
   {
      VxxtTRACE.out("Entering CtxwServerViewGenPage.setObject()", 5);
      // Narrows the object rather than casting it, so a plain VboObject becomes the server
      // interface that initializePage's getters need.
      obj = CtxwsServerViewHelper.narrow(oin);
   }

   protected VboObject getObject()
   {
      VxxtTRACE.out("Entering CtxwServerViewGenPage.getObject()", 5);
      return obj;
   }

   protected void onCreatePage()
   {
      VxxtTRACE.out("Entering CtxwServerViewGenPage.onCreatePage()", 5);

      ((ServerObject) obj).isCreating();

      // The page registers itself as a component listener, and below also as focus and text
      // listener for the name field.
      addComponentListener(this);

      setLayout(new BorderLayout());

      setBorderPainter(new FixedBorderPainter(5,5,5,5));
      //additional border over the panel for giving a blank border

      EwtComponent cmpInner = new EwtComponent();
      cmpInner.setLayout( new BorderLayout( 10, 10));
      // The top grid holds one label and field row. lp2 below holds nine label and value rows.
      CtxwGridPanel lp1 = new CtxwGridPanel(1,2);

      //------------------------------------------
      // Creation of DBServer panel
      //------------------------------------------
      
      VxxnImage imgLoader = new VxxnImage(getImageLoader(), "Ctxw");
      imgLoader.setPackage("oracle.conText.ctxw.resources");
      // The icon is loaded from the same resources package as the messages.
      image = new ImageCanvas( imgLoader.getImage("4001") );
      
      String txt = msgBundle.getMessage("4005", false);
      lblServer = new LWLabel( txt, 1);
      lp1.addLabel(lblServer);

      txtServer = new LWTextField();
      // The name field is the only input on the page, so these are the only input listeners it
      // adds.
      txtServer.addFocusListener(this);
      txtServer.addTextListener(this);
      lp1.addComp(txtServer, 2);

      CtxwGridPanel lp2 = new CtxwGridPanel(9,2);
	
      // A group box border with an empty title sets the status rows apart from the name row.
      lp2.setBorderPainter(UIManager.createGroupBoxPainter(new FixedBorderPainter(10, 5, 5, 5), ""));

      
      txt = msgBundle.getMessage("4012", false);
      // Each row pairs a fixed caption with an empty label that initializePage fills from the
      // object.
      lp2.addLabel( lblStatus = new LWLabel(txt, 1) );
      lp2.addLabel( lblStatusText = new LWLabel() );
      
      txt = msgBundle.getMessage("4307", false);
      lp2.addLabel( lblStarted = new LWLabel(txt, 1) );
      lp2.addLabel( lblStartedText = new LWLabel() );
      
      txt = msgBundle.getMessage("4308", false);
      lp2.addLabel( lblIdleTime = new LWLabel(txt, 1) );
      lp2.addLabel( lblIdleTimeText = new LWLabel() );
      
      txt = msgBundle.getMessage("4309", false);
      lp2.addLabel( lblHost = new LWLabel(txt, 1) );
      lp2.addLabel( lblHostText = new LWLabel() );
      
      txt = msgBundle.getMessage("4310", false);
      lp2.addLabel( lblDatabase = new LWLabel(txt, 1) );
      lp2.addLabel( lblDatabaseText = new LWLabel() );

      txt = msgBundle.getMessage("4315", false);
      lp2.addLabel( lblDbId = new LWLabel(txt, 1) );
      lp2.addLabel( lblDbIdText = new LWLabel() );

      txt = msgBundle.getMessage("4314", false);
      lp2.addLabel( lblAudSid = new LWLabel(txt, 1) );
      lp2.addLabel( lblAudSidText = new LWLabel() );

      txt = msgBundle.getMessage("4311", false);
      lp2.addLabel( lblAdmMbx = new LWLabel(txt, 1) );
      lp2.addLabel( lblAdmMbxText = new LWLabel() );
      
      txt = msgBundle.getMessage("4312", false);
      lp2.addLabel( lblOobMbx = new LWLabel(txt, 1) );
      lp2.addLabel( lblOobMbxText = new LWLabel() );

      // The image sits on the left, the name row in the centre and the status grid below; the
      // whole block is pinned to the top of the page.
      cmpInner.add( BorderLayout.WEST, image);
      cmpInner.add( BorderLayout.CENTER, lp1);
      cmpInner.add( BorderLayout.SOUTH, lp2);
      add(BorderLayout.NORTH, cmpInner);

   }


   protected void initializePage() throws VtoException
   {
      super.initializePage();
      try
      {
         // The name is editable when the object is being created or in ASM mode; for an existing
         // object it is shown but disabled.
         boolean create = ((ServerObject) obj).isCreating() || isASMMode() ;
         ((VboObject)obj).init(1);
         
         // Rebuilt on each initialization from the object's user type, after init(1). getSQLList
         // returns this list.
         sqlList = new CtxwSchemaSQLList(obj.getUserType());
         
         txtServer.setText( ((VbosSchemaObject)obj).getObjectName() );
         txtServer.setEnabled(create);
         
         // Each status label is refreshed from the object on every initialization, so values track
         // the remote state at that moment.
         lblStatusText.setText( obj.getStatus() );
         lblStartedText.setText( obj.getStarted() );
         lblIdleTimeText.setText( obj.getIdleTime() );
         lblHostText.setText( obj.getHost() );
         lblDatabaseText.setText( obj.getDatabase() );
         lblDbIdText.setText( obj.getDbId() );
         lblAudSidText.setText( obj.getAudSid() );
         lblAdmMbxText.setText( obj.getAdmMbx() );
         lblOobMbxText.setText( obj.getOobMbx() );
         
      }
      catch (VboInitFailureException ife )
      {
         // An init failure is rethrown as VtoException with its reason. An insufficient-init error
         // is only printed, and the method goes on to set help and focus.
         throw new VtoException( ife.reason );
      }
      catch (oracle.sysman.vbo.VboInsufficientInitException ivboe )
      {
         System.out.println("Exception: CtxwServerViewGenPage.initializePage: " + ivboe.getMessage());
         ivboe.printStackTrace();
      }
      setHelpBook("ctxw");
      setHelpTopic("ctxwServerGenPage");
      setInitialFocus();
   }

   public void setInitialFocus()
   {
      // Focus moves to the name field only while creating, and only after onCreatePage has made
      // the field.
      if(((ServerObject)obj).isCreating() && ( txtServer != null ) )
         txtServer.requestFocus();
   }

   protected VdbSQLList getSQLList()
   {
      return sqlList;
   }

   protected void updateRemoteObject(Object comp)
   {
      // Only the name field maps back to the remote object. Any other component is ignored, as the
      // labels are display only.
      if( comp == txtServer )
          ((VbosSchemaObject)obj).setObjectName( txtServer.getText() );
   }

   
   //---------------------------------------------------------
   // UI Components
   //---------------------------------------------------------
   private ImageCanvas image;
   private LWLabel lblServer;
   private LWTextField txtServer;
   private LWLabel lblStatus;
   private LWLabel lblStatusText;
   private LWLabel lblStarted;
   private LWLabel lblStartedText;
   private LWLabel lblIdleTime;
   private LWLabel lblIdleTimeText;
   private LWLabel lblHost;
   private LWLabel lblHostText;
   private LWLabel lblDatabase;
   private LWLabel lblDatabaseText;
   private LWLabel lblAdmMbx;
   private LWLabel lblAdmMbxText;
   private LWLabel lblOobMbx;
   private LWLabel lblOobMbxText;
   private LWLabel lblAudSid;
   private LWLabel lblAudSidText;
   private LWLabel lblDbId;
   private LWLabel lblDbIdText;
   
   /**
    * Set by the constructor and by setObject. Every getter in initializePage reads it.
    */
   private CtxwsServerView obj;
   /**
    * Null until initializePage first runs.
    */
   private CtxwSchemaSQLList sqlList;

   private static MessageBundle msgBundle = new MessageBundle("Ctxw");
   static{
      msgBundle.setPackage("oracle.conText.ctxw.resources");
   }

}
