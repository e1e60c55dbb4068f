/*
 * Forwards each CtxwsPolicyView call unchanged to one CtxwsPolicyViewImpl and returns its result
 * unchanged. The calls cover the policy's table and text columns, memory and time limits, stopword
 * and section lists, mode bits and the store, filter, lexer, word list, stop list, engine and
 * section group preferences. The _tie_VbosSchemaObject superclass receives the same implementation
 * object, so inherited schema-object calls and these view calls act on one shared state. The tie
 * keeps no state of its own and checks no argument, so every rule on values, order of calls and
 * initialisation belongs to the implementation.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos._tie_VbosSchemaObject;

/**
 * Tie of a CtxwsPolicyView: the back-end object as the client holds it; every call goes to
 * the implementation.
 */
public class _tie_CtxwsPolicyView extends _tie_VbosSchemaObject implements CtxwsPolicyView
{
    /**
     * Typed reference to the implementation that the superclass also receives, so the view methods
     * reach it without a cast; being final, every call of this tie goes to the same object for its
     * whole life.
     */
    private final CtxwsPolicyViewImpl m_delegate;

    /**
     * The delegate is handed to the superclass first and then kept here, so both layers point at
     * one object. A null delegate is not checked in this constructor.
     */
    public _tie_CtxwsPolicyView(CtxwsPolicyViewImpl delegate)
    {
        super(delegate);
        m_delegate = delegate;
    }

    /**
     * Builds a new one-element array on each call, holding only the repository id from
     * CtxwsPolicyViewHelper, so a caller that changes the array does not affect later answers.
     */
    public String[] _ids()
    {
        return new String[] { CtxwsPolicyViewHelper.id() };
    }

    /**
     * This call, compareDBProductVersionTo and the four section and stop-list object accessors
     * near the end declare no VboInsufficientInitException; every other call declares it and
     * passes it from the implementation to the caller as thrown.
     */
    public int getUserType()
    {
        return m_delegate.getUserType();
    }

    /**
     * The version string goes through as given; how it is parsed and what the sign of the result
     * means is decided by the implementation alone.
     */
    public int compareDBProductVersionTo(String p0)
    {
        return m_delegate.compareDBProductVersionTo(p0);
    }

    public void setPrefDefaults()
        throws VboInsufficientInitException
    {
        m_delegate.setPrefDefaults();
    }

    public String getPolicyName()
        throws VboInsufficientInitException
    {
        return m_delegate.getPolicyName();
    }

    public void setPolicyName(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPolicyName(theValue);
    }

    public String getTableOwner()
        throws VboInsufficientInitException
    {
        return m_delegate.getTableOwner();
    }

    public void setTableOwner(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setTableOwner(theValue);
    }

    public String getTableName()
        throws VboInsufficientInitException
    {
        return m_delegate.getTableName();
    }

    public void setTableName(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setTableName(theValue);
    }

    public String getTextExpr()
        throws VboInsufficientInitException
    {
        return m_delegate.getTextExpr();
    }

    public void setTextExpr(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setTextExpr(theValue);
    }

    public String getTextKey()
        throws VboInsufficientInitException
    {
        return m_delegate.getTextKey();
    }

    public void setTextKey(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setTextKey(theValue);
    }

    /**
     * Memory size travels as a String here while getMaxTime below is an int; the tie converts
     * neither, so callers must use the type each method declares.
     */
    public String getMemSize()
        throws VboInsufficientInitException
    {
        return m_delegate.getMemSize();
    }

    public void setMemSize(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setMemSize(theValue);
    }

    public int getMaxTime()
        throws VboInsufficientInitException
    {
        return m_delegate.getMaxTime();
    }

    public void setMaxTime(int theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setMaxTime(theValue);
    }

    public String getStopWord()
        throws VboInsufficientInitException
    {
        return m_delegate.getStopWord();
    }

    /**
     * Word and length reach the implementation as given: the tie does not compare len with
     * stopWord.length(), so a mismatch is handled, or not, by the implementation.
     */
    public void setStopWord(String stopWord, int len)
        throws VboInsufficientInitException
    {
        m_delegate.setStopWord(stopWord, len);
    }

    public int getStopwordCount()
        throws VboInsufficientInitException
    {
        return m_delegate.getStopwordCount();
    }

    public void setStopwordCount(int theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setStopwordCount(theValue);
    }

    /**
     * The array comes straight from the implementation; nothing here decides whether it is a copy
     * or the implementation's own storage, so callers should not change it.
     */
    public String[] getStopwordList()
        throws VboInsufficientInitException
    {
        return m_delegate.getStopwordList();
    }

    /**
     * The index is forwarded unchecked; the tie does not compare it with getStopwordCount, so any
     * range check and the failure on a bad index come from the implementation.
     */
    public void removeStopword(int index)
        throws VboInsufficientInitException
    {
        m_delegate.removeStopword(index);
    }

    public String getSection()
        throws VboInsufficientInitException
    {
        return m_delegate.getSection();
    }

    /**
     * Name, length and depth are passed on unchecked, as with setStopWord; the tie does not relate
     * len to sec or limit depth.
     */
    public void setSection(String sec, int len, int depth)
        throws VboInsufficientInitException
    {
        m_delegate.setSection(sec, len, depth);
    }

    public int getSectionCount()
        throws VboInsufficientInitException
    {
        return m_delegate.getSectionCount();
    }

    public void setSectionCount(int theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setSectionCount(theValue);
    }

    public String[] getSectionList()
        throws VboInsufficientInitException
    {
        return m_delegate.getSectionList();
    }

    /**
     * As with removeStopword, the index is not compared with getSectionCount here.
     */
    public void removeSection(int index)
        throws VboInsufficientInitException
    {
        m_delegate.removeSection(index);
    }

    public String getDescription()
        throws VboInsufficientInitException
    {
        return m_delegate.getDescription();
    }

    public void setDescription(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setDescription(theValue);
    }

    public String getStatus()
        throws VboInsufficientInitException
    {
        return m_delegate.getStatus();
    }

    public void setStatus(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setStatus(theValue);
    }

    public int getMode()
        throws VboInsufficientInitException
    {
        return m_delegate.getMode();
    }

    public boolean getModeBitSet()
        throws VboInsufficientInitException
    {
        return m_delegate.getModeBitSet();
    }

    public String getStringBitSet()
        throws VboInsufficientInitException
    {
        return m_delegate.getStringBitSet();
    }

    /**
     * The mode value is forwarded as an int without masking or range check; whether it adds bits
     * to getMode's value or replaces it is decided by the implementation, and clearMode below is
     * forwarded the same way.
     */
    public void setMode(int middleAttributeMode)
        throws VboInsufficientInitException
    {
        m_delegate.setMode(middleAttributeMode);
    }

    public void clearMode(int midleAttributeMode)
        throws VboInsufficientInitException
    {
        m_delegate.clearMode(midleAttributeMode);
    }

    public boolean isPopulate()
        throws VboInsufficientInitException
    {
        return m_delegate.isPopulate();
    }

    public void setPopulate(boolean theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPopulate(theValue);
    }

    public boolean isOnline()
        throws VboInsufficientInitException
    {
        return m_delegate.isOnline();
    }

    public void setOnline(boolean theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setOnline(theValue);
    }

    public String getPrefStore()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefStore();
    }

    public void setPrefStore(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefStore(theValue);
    }

    public String getPrefFilter()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefFilter();
    }

    public void setPrefFilter(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefFilter(theValue);
    }

    public String getPrefLexer()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefLexer();
    }

    public void setPrefLexer(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefLexer(theValue);
    }

    public String getPrefWordList()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefWordList();
    }

    public void setPrefWordList(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefWordList(theValue);
    }

    public String getPrefStopList()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefStopList();
    }

    public void setPrefStopList(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefStopList(theValue);
    }

    public boolean getPrefStopListState()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefStopListState();
    }

    public void setPrefStopListState(boolean theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefStopListState(theValue);
    }

    public String getPrefEngine()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefEngine();
    }

    public void setPrefEngine(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefEngine(theValue);
    }

    public String getPrefSectionGroup()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefSectionGroup();
    }

    public void setPrefSectionGroup(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefSectionGroup(theValue);
    }

    public boolean getPrefSectionState()
        throws VboInsufficientInitException
    {
        return m_delegate.getPrefSectionState();
    }

    public void setPrefSectionState(boolean theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setPrefSectionState(theValue);
    }

    public void initSectionAndStopListObject()
        throws VboInsufficientInitException
    {
        m_delegate.initSectionAndStopListObject();
    }

    /**
     * These four calls move a plain String in or out and declare no checked exception, unlike
     * initSectionAndStopListObject just above.
     */
    public void setSectionObject(String theValue)
    {
        m_delegate.setSectionObject(theValue);
    }

    public String getSectionObject()
    {
        return m_delegate.getSectionObject();
    }

    public void setStopListObject(String theValue)
    {
        m_delegate.setStopListObject(theValue);
    }

    public String getStopListObject()
    {
        return m_delegate.getStopListObject();
    }

    public String getMaxIndexMemory()
        throws VboInsufficientInitException
    {
        return m_delegate.getMaxIndexMemory();
    }

    public String getDefIndexMemory()
        throws VboInsufficientInitException
    {
        return m_delegate.getDefIndexMemory();
    }

    /**
     * Takes no value from the caller: what it stores, and how it relates to getMaxIndexMemory and
     * getDefIndexMemory, is chosen by the implementation.
     */
    public void setIndexMemory()
        throws VboInsufficientInitException
    {
        m_delegate.setIndexMemory();
    }

    public String getFormatColumn()
        throws VboInsufficientInitException
    {
        return m_delegate.getFormatColumn();
    }

    public void setFormatColumn(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setFormatColumn(theValue);
    }

    public String getCharsetColumn()
        throws VboInsufficientInitException
    {
        return m_delegate.getCharsetColumn();
    }

    public void setCharsetColumn(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setCharsetColumn(theValue);
    }

    public String getLanguageColumn()
        throws VboInsufficientInitException
    {
        return m_delegate.getLanguageColumn();
    }

    public void setLanguageColumn(String theValue)
        throws VboInsufficientInitException
    {
        m_delegate.setLanguageColumn(theValue);
    }
}
