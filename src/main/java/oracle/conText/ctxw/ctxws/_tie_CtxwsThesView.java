/*
 * Adapts a CtxwsThesViewImpl to the CtxwsThesView interface. Every interface method passes its
 * arguments unchanged to the one delegate and returns its result, so the implementation alone
 * holds the thesaurus state. Any VboInsufficientInitException it throws reaches the caller as is.
 * The same delegate is also handed to the schema-object tie superclass, so the tie and its base
 * share one back-end object. Beyond forwarding, the tie only adds the id list from _ids.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos._tie_VbosSchemaObject;

/**
 * Tie of a CtxwsThesView: the back-end object as the client holds it; every call goes to
 * the implementation.
 */
public class _tie_CtxwsThesView extends _tie_VbosSchemaObject implements CtxwsThesView
{
    /**
     * Set once in the constructor and final, so every forwarded call reaches the same
     * implementation object for the life of the tie.
     */
    private final CtxwsThesViewImpl m_delegate;

    public _tie_CtxwsThesView(CtxwsThesViewImpl delegate)
    {
        // The superclass receives the same object, so the schema-object calls it serves and the
        // thesaurus calls below work on one implementation.
        super(delegate);
        m_delegate = delegate;
    }

    public String[] _ids()
    {
        // A fresh one-element array on each call, holding the single repository id that
        // CtxwsThesViewHelper reports for the interface.
        return new String[] { CtxwsThesViewHelper.id() };
    }

    public void setCaseSensitive(boolean caseSensitive)
    {
        m_delegate.setCaseSensitive(caseSensitive);
    }

    public int getUserType()
    {
        return m_delegate.getUserType();
    }

    public boolean getCaseSensitive()
        throws VboInsufficientInitException
    {
        return m_delegate.getCaseSensitive();
    }

    public boolean hasRelationType(String phrase, String relation)
        throws VboInsufficientInitException
    {
        return m_delegate.hasRelationType(phrase, relation);
    }

    public String[] getPhraseList(String thesaurus, String relation, int limit)
        throws VboInsufficientInitException
    {
        return m_delegate.getPhraseList(thesaurus, relation, limit);
    }

    public String getThesaurusName()
        throws VboInsufficientInitException
    {
        return m_delegate.getThesaurusName();
    }

    public void setThesaurusName(String name)
        throws VboInsufficientInitException
    {
        m_delegate.setThesaurusName(name);
    }

    public String getPhraseName()
        throws VboInsufficientInitException
    {
        return m_delegate.getPhraseName();
    }

    public void setPhraseName(String phrase)
        throws VboInsufficientInitException
    {
        m_delegate.setPhraseName(phrase);
    }

    public void addScopeNote(String phrase, String newNote)
        throws VboInsufficientInitException
    {
        m_delegate.addScopeNote(phrase, newNote);
    }

    public String getScopeNote(String phrase)
        throws VboInsufficientInitException
    {
        return m_delegate.getScopeNote(phrase);
    }

    public String getTopTerm(String phrase)
        throws VboInsufficientInitException
    {
        return m_delegate.getTopTerm(phrase);
    }

    public void removeRelationFromList(int relID, String descrID)
        throws VboInsufficientInitException
    {
        m_delegate.removeRelationFromList(relID, descrID);
    }

    public void updateRelationInList(int relID, String value, int column)
        throws VboInsufficientInitException
    {
        m_delegate.updateRelationInList(relID, value, column);
    }

    /**
     * The attribute object returned is the one the implementation gives back; the tie neither
     * wraps nor replaces it.
     */
    public CtxwsPrefAttr addRelationToList(String addRemove, String attrName, String attrType, String attrValue, String descrID)
        throws VboInsufficientInitException
    {
        return m_delegate.addRelationToList(addRemove, attrName, attrType, attrValue, descrID);
    }

    public CtxwsPrefAttr[] getRelationList()
    {
        return m_delegate.getRelationList();
    }

    public int getRelationCount()
    {
        return m_delegate.getRelationCount();
    }

    public void clearRelationList()
    {
        m_delegate.clearRelationList();
    }
}
