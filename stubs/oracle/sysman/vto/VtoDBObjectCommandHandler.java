// Stand-in for EM's VtoDBObjectCommandHandler: carries out the object commands of the selection:
// create, create like, edit (open the sheet), remove (after its warning) and enable roles.
package oracle.sysman.vto;

import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.vbos.VbosSchemaObject;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;

public class VtoDBObjectCommandHandler
{
    public static final int REMOVE = 901;
    public static final int CREATE = 902;
    public static final int CREATE_LIKE = 903;
    public static final int EDIT = 904;
    public static final int ENABLE_ROLES = 10506;

    protected BufferedFrame m_frame;
    protected EMSelectionManager m_selectionManager;
    protected VtoApp m_vtoApp;
    private final ImageLoader m_imageLoader;
    private final VboDBServer m_server;

    public VtoDBObjectCommandHandler(BufferedFrame frame, ImageLoader imageLoader, EMSelectionManager selectionManager,
                                     VtaDbSessionManager sessionManager, VtoApp app, VboDBServer server)
    {
        m_frame = frame;
        m_imageLoader = imageLoader;
        m_selectionManager = selectionManager;
        m_vtoApp = app;
        m_server = server;
    }

    // the handler carries out the object commands that the adapter hands on
    public void setAdapter(ApplicationAdapter adapter)
    {
        adapter.addCommandListener(new CommandListener()
        {
            public void commandIssued(CommandEvent event)
            {
                switch (event.getCommandId())
                {
                case CREATE:
                    doCreate();
                    break;
                case CREATE_LIKE:
                    doCreateLike();
                    break;
                case EDIT:
                    doQuickEdit();
                    break;
                case REMOVE:
                    doRemove();
                    break;
                case ENABLE_ROLES:
                    enableRoles();
                    break;
                default:
                    break;
                }
            }
        });
    }

    private EMSelection getSelection()
    {
        EMSelection[] selections = m_selectionManager.getAllSelections();
        return (selections == null || selections.length == 0) ? null : selections[0];
    }

    // what creating an object of the selection's type needs; null if nothing is selected
    public VtoCreateParameter getCreateParameter()
    {
        EMSelection selection = getSelection();
        if (selection == null || selection.getVtoType() == null)
            return null;
        VtoCreateParameter parameter = new VtoCreateParameter();
        parameter.classString = selection.getVtoType();
        parameter.frame = m_frame;
        parameter.imgContainer = m_imageLoader;
        parameter.m_id = selection.getID();
        parameter.sess = selection.getTargetSession();
        parameter.vboDbServer = m_server;
        parameter.vtoApp = m_vtoApp;
        parameter.vxxObjectId = selection.getVxxType();
        return parameter;
    }

    // a new object of the parameter's view class: its constructor (session, object server)
    public VtoObject createVtoObject(VtoCreateParameter parameter)
    {
        try
        {
            return (VtoObject)Class.forName(parameter.classString)
                                   .getConstructor(VdbIDLSession.class, VboDBServer.class)
                                   .newInstance(parameter.sess, parameter.vboDbServer);
        }
        catch (ReflectiveOperationException e)
        {
            Throwable cause = (e.getCause() != null) ? e.getCause() : e;
            new Alert(parameter.frame, "Cannot create " + parameter.classString + ": " + cause.getMessage(), 0, 1).runAlert();
            return null;
        }
    }

    // a new object is in the schema of the selected object, else in the user's own
    public void setDefaultParameters(VtoObject object)
    {
        if (!(object instanceof VtoDBObject) || !(((VtoDBObject)object).getBackendObj() instanceof VbosSchemaObject))
            return;
        EMSelection selection = getSelection();
        if (selection == null || selection.isNodeTypeFolder() || selection.getID().indexOf('.') < 0)
            return;
        ((VbosSchemaObject)((VtoDBObject)object).getBackendObj())
            .setSchemaName(selection.getID().substring(0, selection.getID().indexOf('.')));
    }

    public boolean doCreate()
    {
        VtoCreateParameter parameter = getCreateParameter();
        if (parameter == null)
            return false;
        VtoObject object = createVtoObject(parameter);
        if (object == null)
            return false;
        setDefaultParameters(object);
        m_vtoApp.getVtoPSManager().show(object);
        return true;
    }

    public static void doCreate(VtoCreateParameter parameter)
    {
        VtoDBObjectCommandHandler handler = new VtoDBObjectCommandHandler(parameter.frame, parameter.imgContainer,
            new EMSelectionManager(), null, parameter.vtoApp, parameter.vboDbServer);
        VtoObject object = handler.createVtoObject(parameter);
        if (object != null)
            parameter.vtoApp.getVtoPSManager().show(object);
    }

    // the view of the selected object, through its view class's constructor (name, session, mode, server)
    private VtoObject openSelected()
    {
        EMSelection selection = getSelection();
        if (selection == null || selection.isNodeTypeFolder() || selection.getVtoType() == null)
            return null;
        try
        {
            return (VtoObject)Class.forName(selection.getVtoType())
                                   .getConstructor(String.class, VdbIDLSession.class, int.class, VboDBServer.class)
                                   .newInstance(selection.getID(), selection.getTargetSession(), Integer.valueOf(0), m_server);
        }
        catch (ReflectiveOperationException e)
        {
            Throwable cause = (e.getCause() != null) ? e.getCause() : e;
            new Alert(m_frame, "Cannot open " + selection.getID() + ": " + cause.getMessage(), 0, 1).runAlert();
            return null;
        }
    }

    protected boolean doCreateLike()
    {
        EMSelection selection = getSelection();
        VtoObject like = openSelected();
        if (like == null)
            return false;
        try
        {
            VtoObject object = (VtoObject)like.getClass()
                .getConstructor(VtoObject.class, VdbIDLSession.class, VboDBServer.class)
                .newInstance(like, selection.getTargetSession(), m_server);
            m_vtoApp.getVtoPSManager().show(object);
            return true;
        }
        catch (ReflectiveOperationException e)
        {
            Throwable cause = (e.getCause() != null) ? e.getCause() : e;
            new Alert(m_frame, "Cannot create like " + selection.getID() + ": " + cause.getMessage(), 0, 1).runAlert();
            return false;
        }
    }

    protected boolean doQuickEdit()
    {
        VtoObject object = openSelected();
        if (object == null)
            return false;
        m_vtoApp.getVtoPSManager().show(object);
        return true;
    }

    // drops the selected object once the user agreed to its warning
    protected boolean doRemove()
    {
        VtoObject object = openSelected();
        if (!(object instanceof VtoDBObject))
            return false;
        Alert question = new Alert(m_frame, ((VtoDBObject)object).getRemoveWarning(), 1, 3);
        question.setDefaultButton(2);
        if (question.runAlert() != 1)
            return false;
        try
        {
            ((VtoDBObject)object).remove();
        }
        catch (VboDataSourceUpdateException e)
        {
            new Alert(m_frame, e.reason, 0, 1).runAlert();
            return false;
        }
        m_vtoApp.getVtoEventAdapter().fire(object, 2);
        return true;
    }

    // the roles in force changed: the commands offered for the selection are worked out again
    protected void enableRoles()
    {
        m_selectionManager.selectionChanged();
    }
}
