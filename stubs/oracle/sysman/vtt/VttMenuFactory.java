// Stand-in for EM's VttMenuFactory: the menu factory of the navigator's object commands.
package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;

public class VttMenuFactory extends VtaMenuFactory
{
    public VttMenuFactory()
    {
    }
}
