/*
 * Forwards each CtxwsSqeView call, the user type and a readable, settable policy name and query
 * text, unchanged to one CtxwsSqeViewImpl that the _tie_VbosSchemaObject superclass also receives.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos._tie_VbosSchemaObject;

/**
 * Tie of a CtxwsSqeView: the back-end object as the client holds it; every call goes to
 * the implementation.
 */
public class _tie_CtxwsSqeView extends _tie_VbosSchemaObject implements CtxwsSqeView
{
    private final CtxwsSqeViewImpl m_delegate;

    public _tie_CtxwsSqeView(CtxwsSqeViewImpl delegate)
    {
        super(delegate);
        m_delegate = delegate;
    }

    public String[] _ids()
    {
        return new String[] { CtxwsSqeViewHelper.id() };
    }

    public int getUserType()
    {
        return m_delegate.getUserType();
    }

    public String getPolicyName()
        throws VboInsufficientInitException
    {
        return m_delegate.getPolicyName();
    }

    /**
     * Policy name and query text are set independently; the tie does not check one against the
     * other.
     */
    public void setPolicyName(String policyName)
        throws VboInsufficientInitException
    {
        m_delegate.setPolicyName(policyName);
    }

    public String getQueryText()
        throws VboInsufficientInitException
    {
        return m_delegate.getQueryText();
    }

    public void setQueryText(String queryText)
        throws VboInsufficientInitException
    {
        m_delegate.setQueryText(queryText);
    }
}
