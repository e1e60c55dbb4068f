/*
 * Supplies a data-driven tree with one object kind: the fixed id 2 and the class name for index 2.
 * It builds a CtxwThesView for a given name and keeps that view, so getThesObject can later return
 * the same instance.
 */
package oracle.conText.ctxw;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwOneThesProxy extends CtxwAdminObjectProxy {
    public CtxwOneThesProxy(DataDrivenTree tree) {
        super(tree);
    }

    protected int getVxxObjectId() {
        VxxtTRACE.out("Entering CtxwOneThesProxy.getVxxObjectId()",
            5);
        
        return 2;
    }

    protected String getVtoObjectType() {
        VxxtTRACE.out("Entering CtxwOneThesProxy.getVtoObjectType()",
            5);
        
        return CtxwTypeConstants.typeIndexToVtoClassName(2);
    }

    protected VtoObject getVtoObject(String s, VdbIDLSession session, VboDBServer server) {
        VxxtTRACE.out("Entering CtxwOneThesProxy.getVtoObject(s=" + s + ")",
            5);
        try {
            // The field is assigned only after the constructor succeeds, so a failed attempt keeps
            // any view created earlier.
            m_thesView = new CtxwThesView(s, session, 0, server);
            return m_thesView;
        } catch (VtoCreationFailureException tfe) {
            System.out.println(tfe.getMessage());
        }
        return null;
    }

    public CtxwThesView getThesObject() {
        // Returns null until getVtoObject has succeeded at least once; after that it returns the
        // most recent view.
        return m_thesView;
    }

    private CtxwThesView m_thesView;
}
