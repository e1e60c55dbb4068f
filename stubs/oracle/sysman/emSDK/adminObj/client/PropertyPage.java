// Stand-in for EM's PropertyPage: one page (tab) of a property sheet.
package oracle.sysman.emSDK.adminObj.client;

import oracle.ewt.EwtContainer;

public class PropertyPage extends EwtContainer
{
    protected PropertyPage()
    {
    }
}
