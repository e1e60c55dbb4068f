/*
 * Forwards each CtxwsServerView call unchanged to one CtxwsServerViewImpl, the same object the
 * _tie_VbosSchemaObject superclass receives. Apart from setPersonality, every call only returns a
 * value, mostly a String, and the tie adds no state or checks of its own.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos._tie_VbosSchemaObject;

/**
 * Tie of a CtxwsServerView: the back-end object as the client holds it; every call goes to
 * the implementation.
 */
public class _tie_CtxwsServerView extends _tie_VbosSchemaObject implements CtxwsServerView
{
    /**
     * Typed reference to the shared implementation, so view calls need no cast.
     */
    private final CtxwsServerViewImpl m_delegate;

    public _tie_CtxwsServerView(CtxwsServerViewImpl delegate)
    {
        super(delegate);
        m_delegate = delegate;
    }

    public String[] _ids()
    {
        return new String[] { CtxwsServerViewHelper.id() };
    }

    public String getHost()
        throws VboInsufficientInitException
    {
        return m_delegate.getHost();
    }

    /**
     * The only call in this view that declares no VboInsufficientInitException.
     */
    public int getUserType()
    {
        return m_delegate.getUserType();
    }

    public String getStatus()
        throws VboInsufficientInitException
    {
        return m_delegate.getStatus();
    }

    public String getPersonality()
        throws VboInsufficientInitException
    {
        return m_delegate.getPersonality();
    }

    /**
     * The personality string is forwarded unchecked; which values are accepted is the
     * implementation's rule.
     */
    public void setPersonality(String p)
        throws VboInsufficientInitException
    {
        m_delegate.setPersonality(p);
    }

    public String getStarted()
        throws VboInsufficientInitException
    {
        return m_delegate.getStarted();
    }

    public String getIdleTime()
        throws VboInsufficientInitException
    {
        return m_delegate.getIdleTime();
    }

    public String getDatabase()
        throws VboInsufficientInitException
    {
        return m_delegate.getDatabase();
    }

    public String getAdmMbx()
        throws VboInsufficientInitException
    {
        return m_delegate.getAdmMbx();
    }

    public String getOobMbx()
        throws VboInsufficientInitException
    {
        return m_delegate.getOobMbx();
    }

    public String getAudSid()
        throws VboInsufficientInitException
    {
        return m_delegate.getAudSid();
    }

    public String getDbId()
        throws VboInsufficientInitException
    {
        return m_delegate.getDbId();
    }
}
