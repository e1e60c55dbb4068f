// Stand-in for EM's VttDepMenuFactory: the menu factory of the nodes of a dependency sheet.
package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;

public class VttDepMenuFactory extends VtaMenuFactory
{
    public VttDepMenuFactory()
    {
    }
}
