/*
 * Tree proxy for a single policy: it reports type index 0 and its Vto class name, and builds a
 * CtxwPolicyView for a named owner.
 */
package oracle.conText.ctxw;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwOnePolicyProxy extends CtxwAdminObjectProxy
{

    public CtxwOnePolicyProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    protected int getVxxObjectId()
    {
        VxxtTRACE.out("Entering CtxwOnePolicyProxy.getVxxObjectId()",5);
        // Fixed at 0, the policy index used in the CtxwTypeConstants lookups.
        return 0;
    }

    protected String getVtoObjectType()
    {
        VxxtTRACE.out("Entering CtxwOnePolicyProxy.getVtoObjectType()",5);
		
        return CtxwTypeConstants.typeIndexToVtoClassName(0);
    }

    protected VtoObject getVtoObject(String owner, VdbIDLSession session, VboDBServer server)
    {
        VxxtTRACE.out("Entering CtxwOnePolicyProxy.getVtoObject(s=" + owner + ")",5);

        VtoObject vto_wrapper = null;
        try
        {
            // On VtoCreationFailureException the message goes to standard output and null is
            // returned, so callers get no view.
            vto_wrapper = new CtxwPolicyView(owner, session, 0, server);
        }
        catch(VtoCreationFailureException e)
        {
            System.out.println(e.getMessage());
            vto_wrapper = null;
        }
        return vto_wrapper;
    }
}
