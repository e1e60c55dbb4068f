/*
 * Supplies a data-driven tree with one object kind: the fixed id 1, the class name that
 * CtxwTypeConstants gives for index 1, and a factory that opens a CtxwPreferenceView by name over
 * the given session and server.
 */
package oracle.conText.ctxw;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwOnePreferenceProxy extends CtxwAdminObjectProxy {
    public CtxwOnePreferenceProxy(DataDrivenTree tree) {
        super(tree);
    }

    protected int getVxxObjectId() {
        VxxtTRACE.out("Entering CtxwOnePreferenceProxy.getVxxObjectId()",
            5);
        
        // This is the same index 1 that getVtoObjectType passes to typeIndexToVtoClassName.
        return 1;
    }

    protected String getVtoObjectType() {
        VxxtTRACE.out("Entering CtxwOnePreferenceProxy.getVtoObjectType()",
            5);
        
        return CtxwTypeConstants.typeIndexToVtoClassName(1);
    }

    protected VtoObject getVtoObject(String s, VdbIDLSession session, VboDBServer server) {
        VxxtTRACE.out("Entering CtxwOnePreferenceProxy.getVtoObject(s=" + s + ")",
            5);
        
        try {
            // Opens the view in access mode 0. If construction fails, the exception message goes
            // to standard output and the caller gets null instead of an exception.
            return new CtxwPreferenceView(s, session, 0, server);
        } catch (VtoCreationFailureException tfe) {
            System.out.println(tfe.getMessage());
        }
        return null;
    }
}
