/*
 * Supplies a data-driven tree with one object kind: the fixed id 5, the class name that
 * CtxwTypeConstants gives for index 5, and a factory that opens a CtxwSqeView by name over the
 * given session and server.
 */
package oracle.conText.ctxw;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwOneSqeProxy extends CtxwAdminObjectProxy {
    public CtxwOneSqeProxy(DataDrivenTree tree) {
        super(tree);
    }

    protected int getVxxObjectId() {
        VxxtTRACE.out("Entering CtxwOneSqeProxy.getVxxObjectId()",
            5);
        
        // This is the same index 5 that getVtoObjectType passes to typeIndexToVtoClassName.
        return 5;
    }

    protected String getVtoObjectType() {
        VxxtTRACE.out("Entering CtxwOneSqeProxy.getVtoObjectType()",
            5);
        
        return CtxwTypeConstants.typeIndexToVtoClassName(5);
    }

    protected VtoObject getVtoObject(String s, VdbIDLSession session, VboDBServer server) {
        VxxtTRACE.out("Entering CtxwOneSqeProxy.getVtoObject(s=" + s + ")",
            5);
        
        try {
            // Opens the view in access mode 0. A creation failure prints its message to standard
            // output and yields null rather than an exception.
            return new CtxwSqeView(s, session, 0, server);
        } catch (VtoCreationFailureException tfe) {
            System.out.println(tfe.getMessage());
        }
        return null;
    }
}
