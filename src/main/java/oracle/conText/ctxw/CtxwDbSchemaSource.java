package oracle.conText.ctxw;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.vtaDbApp.VTADbClientComponent;
import oracle.sysman.vtaDbApp.VTADbGraphicProxy;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttTargetsSource;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 *  Gallery node object source for navigator
 *
 */
public class CtxwDbSchemaSource extends VttTargetsSource
{

  // instance members
   private VTADbClientComponent m_client;

  // Constructors
   CtxwDbSchemaSource( DataDrivenTree tree, VTADbClientComponent client )
   {
      super(tree);
      m_client = client;
   }

  /**  Get target type for this object
    */
   protected String
   getTargetType()
   {
      return "oracle_sysman_database";
   }

   /**
    * Each target becomes a database parent node. Its children come from CtxwObjectsBySchemaSource
    * for that name, and its image is "1001" from the Ctxw resources.
    */
   protected DTreeItem
   internal_createItem(DTreeDeferringParent parent, int index)
   {
      // Create data source of child items
      String  schemaName = getTargetNameAt(index);
      TreeDataSource childDataSource = new CtxwObjectsBySchemaSource( getTree(), schemaName );
      VxxnImage image = new VxxnImage( getTree().getImageLoader(), "Ctxw" );
      image.setPackage("oracle.conText.ctxw.resources");
      VTADbGraphicProxy proxy = new VTADbGraphicProxy( getTree() );
      proxy.setImage( image.getImage("1001") );
      // The node's target name is the same name the child data source was built with.
      DTreeItem item = new VtaEmTreeSQLParentNode( childDataSource, proxy, 
                                                   "oracle_sysman_database",
                                                   null );
      // Establish the target name as the DTree item def
      ( (VtaEmTreeSQLParentNode)item ).setTargetName( schemaName );
      return item;
   }

/**  Populate this object's list of targets
   *  After an alternate login the only target is the service
   *  of that login.
   */
   protected void
   getTargets()
   {
      if ( ! m_client.wasAlternateLogin() ) {
         super.getTargets();
      }
      else {
         // Replaces the base list, so after an alternate login the array always has exactly one
         // entry.
         super.m_targets = new String[1];
         super.m_targets[0] = m_client.getLoginInfo().getServiceName();
      }
   }

}
