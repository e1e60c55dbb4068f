/*
 * Handles create, create-like, quick-edit and remove commands, running each with a wait cursor on
 * the frame and restoring the default cursor in a finally block. Creation is customized: a
 * preference view is focused on the parameter's id, and a thesaurus view is refused with an alert
 * unless the user type is 2. enableRoles extends the base behaviour by clearing cached Ctxw
 * sessions and refreshing database nodes in the application's tree. When nothing is selected, all
 * sessions are cleaned up; otherwise only the first selection's session is affected.
 */
package oracle.conText.ctxw;

import java.awt.Frame;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreateParameter;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxWindowsUtil;

public class CtxwDBObjectCommandHandler extends VtoDBObjectCommandHandler
{
   // This is just a pass through constructor
   public CtxwDBObjectCommandHandler(BufferedFrame frame, 
                                     ImageLoader imgContainer,
                                     EMSelectionManager selectionManager,
                                     VtaDbSessionManager sessionManager,
                                     VtoApp app, 
                                     VboDBServer dbServer)
   {
      // Adds no state, so every field used below, such as m_frame, m_vtoApp and
      // m_selectionManager, comes from the base class.
      super(frame, imgContainer, selectionManager, sessionManager, app,
            dbServer);
   }   
   
  /**
   * doCreate is a command.  The command handler must define
   * doCreate to create an object.
   */
 public boolean doCreate()
   {
      boolean result = true;
      // The finally block below restores the default cursor on every exit, including the early
      // returns for a missing parameter and a refused thesaurus view.
      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, super.m_frame);
      try
         {
            // create the parameter
            VtoCreateParameter createParameter = super.getCreateParameter();
            // If no create parameter is available, the method returns false without creating or
            // showing anything.
            if (createParameter == null)
            {
               return false;
            }
            VtoObject object = createVtoObject(createParameter);
            if (object == null)
            {
               result = false;
            }   
            setDefaultParameters(object);
            // A preference view is focused on the id carried by the create parameter.
            if (object instanceof CtxwPreferenceView){
               ((CtxwPreferenceView)object).setFocusedObject(createParameter.m_id);
            }
            else if (object instanceof CtxwThesView){
               // Any user type other than 2 gets an alert built from two bundle messages, and the
               // thesaurus view is never shown.
               if (((CtxwMgrComponent)m_vtoApp).getUserType()
                   != 2){
                  ((CtxwMgrComponent)m_vtoApp).showAlert(
                     m_ctxMsgBundle.getMessage("6234", false), 
                     m_ctxMsgBundle.getMessage("1001", false), 
                     0, 
                     1);
                  return false;
            }
            }
            // The new object is shown through the property-sheet manager of the application held
            // in the parameter, not through m_vtoApp.
            createParameter.vtoApp.getVtoPSManager().show(object);
         }
         finally
         {
            VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, super.m_frame);
         }
      return result;
   }

  /**
   * defines doCreateLike.
   */
   protected boolean doCreateLike()
   {
      // Wraps the base command in the wait cursor and returns its result unchanged; if the base
      // throws, the cursor is still restored and the exception propagates.
      boolean save;
      save = false;

      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, super.m_frame);
   
      try
      {
         save = super.doCreateLike();
      }
      finally
      {
         VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, super.m_frame);
      }
      
      return save;
   }

   /**
    * defines doQuickEdit action.
    */
   protected boolean doQuickEdit()
   {
      // Uses the same wait-cursor wrapper as doCreateLike, around the base quick edit.
      boolean save;
      save = false;

      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, super.m_frame);
   
      try
      {
         save = super.doQuickEdit();
      }
      finally
      {
         VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, super.m_frame);
      }
           
      return save;
   }

   /**
    * defines doRemove action.
    */
   protected boolean doRemove()
   {
      // Uses the same wait-cursor wrapper around the base remove.
      boolean save;
      save = false;

      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, super.m_frame);
   
      try
      {
         save = super.doRemove();
      }
      finally
      {
         VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, super.m_frame);
      }
      
      return save;
   }

   /**
    * Runs the base role handling first, then cleans up Ctxw sessions and refreshes tree nodes, but
    * only when the application is a CtxwMgrComponent.
    */
   protected void enableRoles()
   {
      super.enableRoles();
      EMSelection[] selections = m_selectionManager.getAllSelections();
      if ((selections == null) || (selections.length == 0))
      {
         // With no selection, every cached session is cleaned up and all database nodes are
         // refreshed.
         CtxwSession.doCleanup();
         if (m_vtoApp instanceof CtxwMgrComponent)
         {
            DataDrivenTree tree = (DataDrivenTree)((CtxwMgrComponent)m_vtoApp).getTree();
            tree.refreshNodesOfType("oracle_sysman_database");
         }
      }
      else
      {
         // Only the first selection is considered, even if several exist.
         VdbIDLSession vdbSession = selections[0].getTargetSession();

         CtxwSession.removeVdbSession(vdbSession);

         if (m_vtoApp instanceof CtxwMgrComponent)
         {
            // refresh the database node of this session on the tree
            String dbName = vdbSession.getService();

            DataDrivenTree tree = (DataDrivenTree)((CtxwMgrComponent)m_vtoApp).getTree(); 

            // Refreshes only the database node whose name matches the session's service name.
            tree.refreshNodesOfTypeAndName("oracle_sysman_database", dbName);
         }
     }
   }
   
   // data members
   private static MessageBundle m_ctxMsgBundle = new MessageBundle("Ctxw");
   
   /**
    * Configures the bundle's resources package once, when the class loads.
    */
   static 
   {
      m_ctxMsgBundle.setPackage("oracle.conText.ctxw.resources");
   }
}
