/*
 * Supplies a data-driven tree with one object kind: the fixed id 3, the class name that
 * CtxwTypeConstants gives for index 3, and a factory that opens a CtxwServerView by name over the
 * given session and server.
 */
package oracle.conText.ctxw;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwOneServerProxy extends CtxwAdminObjectProxy {
    public CtxwOneServerProxy(DataDrivenTree tree) {
        super(tree);
    }

    protected int getVxxObjectId() {
        VxxtTRACE.out("Entering CtxwOneServerProxy.getVxxObjectId()",
            5);
        
        // This is the same index 3 that getVtoObjectType passes to typeIndexToVtoClassName.
        return 3;
    }

    protected String getVtoObjectType() {
        VxxtTRACE.out("Entering CtxwOneServerProxy.getVtoObjectType()",
            5);
        
        return CtxwTypeConstants.typeIndexToVtoClassName(3);
    }

    protected VtoObject getVtoObject(String s, VdbIDLSession session, VboDBServer server) {
        VxxtTRACE.out("Entering CtxwOneServerProxy.getVtoObject(s=" + s + ")",
            5);
        
        try {
            // Opens the view in access mode 0. On a creation failure the message is printed to
            // standard output and null is returned, so callers must handle a null view.
            return new CtxwServerView(s, session, 0, server);
        } catch (VtoCreationFailureException tfe) {
            System.out.println(tfe.getMessage());
        }
        return null;
    }
}
