/*
 * Property sheet that records whether a revert happened: onRevert sets the flag before delegating,
 * getRevert reports it, and callers clear it with resetRevert.
 */
package oracle.conText.ctxw;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoPropertySheet;

public abstract class CtxwPropertySheet extends VtoPropertySheet
{
    public CtxwPropertySheet(ImageLoader imgLoader)
    {
        super(imgLoader);
    }
    
    public void onRevert()
    {
        m_revert = true;
        super.onRevert();
    }

    public boolean getRevert()
    {
        return m_revert;
    }

    public void resetRevert()
    {
        m_revert = false;
    }

    private boolean m_revert = false;
}
