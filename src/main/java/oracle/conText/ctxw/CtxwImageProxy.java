package oracle.conText.ctxw;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;

/**
 * Proxy of a node of an unknown type: the node only shows its label
 * and image, it has no list and no menu.
 */

public class CtxwImageProxy extends TreeProxy
{

	public CtxwImageProxy(DataDrivenTree tree)
	{
		super(tree);
	}

}
