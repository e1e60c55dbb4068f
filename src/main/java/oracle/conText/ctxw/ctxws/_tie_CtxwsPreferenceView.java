/*
 * Forwards each CtxwsPreferenceView call unchanged to one CtxwsPreferenceViewImpl, the same object
 * that the _tie_VbosSchemaObject superclass receives, so both act on one state. Besides
 * description, replace flag, category and tile name, the view carries a list of CtxwsPrefAttr
 * values that callers read through getPrefAttrCount and getPrefAttrList and change one at a time
 * or all at once.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos._tie_VbosSchemaObject;

/**
 * Tie of a CtxwsPreferenceView: the back-end object as the client holds it; every call goes to
 * the implementation.
 */
public class _tie_CtxwsPreferenceView extends _tie_VbosSchemaObject implements CtxwsPreferenceView
{
    /**
     * Typed reference to the shared implementation, so view calls need no cast.
     */
    private final CtxwsPreferenceViewImpl m_delegate;

    public _tie_CtxwsPreferenceView(CtxwsPreferenceViewImpl delegate)
    {
        super(delegate);
        m_delegate = delegate;
    }

    public String[] _ids()
    {
        return new String[] { CtxwsPreferenceViewHelper.id() };
    }

    public int getUserType()
    {
        return m_delegate.getUserType();
    }

    public int compareDBProductVersionTo(String version)
    {
        return m_delegate.compareDBProductVersionTo(version);
    }

    public String getDescription()
        throws VboInsufficientInitException
    {
        return m_delegate.getDescription();
    }

    public void setDescription(String description)
        throws VboInsufficientInitException
    {
        m_delegate.setDescription(description);
    }

    public boolean isReplace()
        throws VboInsufficientInitException
    {
        return m_delegate.isReplace();
    }

    public void setReplace(boolean replace)
        throws VboInsufficientInitException
    {
        m_delegate.setReplace(replace);
    }

    public String getPrefCategory()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefCategory();
    }

    public void setPrefCategory(String prefCategory)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefCategory(prefCategory);
    }

    public String getTileName()
        throws VboInsufficientInitException
    {
        return m_delegate.getTileName();
    }

    public void setTileName(String tileName)
        throws VboInsufficientInitException
    {
        m_delegate.setTileName(tileName);
    }

    public int getPrefAttrCount()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefAttrCount();
    }

    /**
     * The array comes from the implementation as is; treat it as read-only, since nothing here
     * makes a copy.
     */
    public CtxwsPrefAttr[] getPrefAttrList()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefAttrList();
    }

    /**
     * The attribute, null included, reaches the implementation unchecked; what counts as changed
     * is decided there.
     */
    public boolean isAttrChanged(CtxwsPrefAttr attr)
        throws VboInsufficientInitException
    {
        return m_delegate.isAttrChanged(attr);
    }

    /**
     * The int result is the implementation's and is returned as is; the tie gives it no meaning of
     * its own.
     */
    public int setPrefAttr(CtxwsPrefAttr attr)
        throws VboInsufficientInitException
    {
        return m_delegate.setPrefAttr(attr);
    }

    public void removePrefAttr(CtxwsPrefAttr attr)
        throws VboInsufficientInitException
    {
        m_delegate.removePrefAttr(attr);
    }

    public void removePrefAttrList()
        throws VboInsufficientInitException
    {
        m_delegate.removePrefAttrList();
    }
}
