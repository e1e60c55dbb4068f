package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObject;

/**
 *  The schema Thesaurus object.
 */
public interface CtxwsThesView extends VbosSchemaObject

{

    /**
     * Returns user type of object.
     */
    public int getUserType();

    /**
     * setCaseSensitive
     * @param caseSensitive a <code>boolean</code> value
     */
    public void setCaseSensitive(boolean caseSensitive);

    /**
     * getCaseSensitive
     * @return a <code>boolean</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public boolean getCaseSensitive()
        throws VboInsufficientInitException;

    /**
     * Check if the given phrase has the given relation.
     * @param phrase the phrase name.
     * @param relation the relation.
     * @return true if the particular relation exists.
     */
    public boolean hasRelationType(String phrase, String relation)
        throws VboInsufficientInitException;

    /**
     * getPhraseList
     * @param thesaurus a <code>String</code> value
     * @param relation a <code>String</code> value
     * @param limit an <code>int</code> value
     * @return a <code>String[]</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public String[] getPhraseList(String thesaurus, String relation, 
                                  int limit)
        throws VboInsufficientInitException;

    /**
     * getThesaurusName
     * @return a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public String getThesaurusName()
        throws VboInsufficientInitException;

    /**
     * Sets the thesaurus name.
     * @param name  new thesaurus name.
     */
    public void setThesaurusName(String name)
        throws VboInsufficientInitException;

    /**
     * getPhraseName
     * @return a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public String getPhraseName()
        throws VboInsufficientInitException;

    /**
     * setPhraseName
     * @param phrase a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public void setPhraseName(String phrase)
        throws VboInsufficientInitException;

    /**
     * addScopeNote
     * @param phrase a <code>String</code> value
     * @param newNote a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public void addScopeNote(String phrase, String newNote)
        throws VboInsufficientInitException;

    /**
     * getScopeNote
     * @param phrase a <code>String</code> value
     * @return a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public String getScopeNote(String phrase)
        throws VboInsufficientInitException;

    /**
     * getTopTerm
     * @param phrase a <code>String</code> value
     * @return a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public String getTopTerm(String phrase)
        throws VboInsufficientInitException;

    /**
     * Removes a relation for the particular index that is in the list.
     * @param index  index number of relation to be removed
     * @param thesName name of thesaurus customization is in.
     */
    public void removeRelationFromList(int index, String thesName)
        throws VboInsufficientInitException;

    /**
     * updateRelationInList
     * @param index an <code>int</code> value
     * @param thesaurus a <code>String</code> value
     * @param value an <code>int</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public void updateRelationInList(int index, String thesaurus, 
                                     int value)
        throws VboInsufficientInitException;

    /**
     * addRelationToList
     * @param relation a <code>String</code> value
     * @param phrase a <code>String</code> value
     * @param op a <code>String</code> value
     * @param relType1 a <code>String</code> value
     * @param relType2 a <code>String</code> value
     * @return a <code>CtxwsPrefAttr</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public CtxwsPrefAttr addRelationToList(String relation, 
                                           String phrase, String op, 
                                           String relType1, 
                                           String relType2)
        throws VboInsufficientInitException;

    /**
     * Gets a relation (CtxwsPrefAttr object) for the particular index
     * that is in the list.
     */
    public CtxwsPrefAttr[] getRelationList();

    /**
     * Gets number of relations
     */
    public int getRelationCount();

    /**
     * clearRelationList
     */
    public void clearRelationList();

} // CtxwsThesView
