package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObjectOperations;

/**
 * Server-side operations behind CtxwsThesView. Methods are matched to CtxwsThesView by signature,
 * not by parameter name, and several parameter names differ between the two. For
 * addRelationToList, the five strings are relation, phrase, op, relType1, relType2 in
 * CtxwsThesView but op, term, phrase, reverseRel, scopeNote here. Callers and implementers must go
 * by position. setCaseSensitive, getRelationList, getRelationCount and clearRelationList declare
 * no VboInsufficientInitException, so they cannot report missing initialization through this
 * interface. The other getters, setters and relation methods can throw it.
 */
public interface CtxwsThesViewOperations
        extends VbosSchemaObjectOperations
{

    /**
     * Returns user type of object.
     */
    public int getUserType();

    /**
     * setCaseSensitive
     * @param val a <code>boolean</code> value
     */
    public void setCaseSensitive(boolean val);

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
     * @param prefix a <code>String</code> value
     * @param sel a <code>String</code> value
     * @param maxCount an <code>int</code> value
     * @return a <code>String[]</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public String[] getPhraseList(String prefix, String sel, int maxCount)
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
     * @param thesaurusName  new thesaurus name.
     */
    public void setThesaurusName(String thesaurusName)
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
     * @param phraseName a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public void setPhraseName(String phraseName)
           throws VboInsufficientInitException;

    /**
     * addScopeNote
     * @param phrase a <code>String</code> value
     * @param scopeNote a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public void addScopeNote(String phrase, String scopeNote)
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
     * @param thesaurus name of thesaurus customization is in.
     */
    public void removeRelationFromList(int index, String thesaurus)
           throws VboInsufficientInitException;

    /**
     * updateRelationInList
     * @param listIndex an <code>int</code> value
     * @param relationName a <code>String</code> value
     * @param oper an <code>int</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public void updateRelationInList(int listIndex, String relationName, int oper)
           throws VboInsufficientInitException;

    /**
     * addRelationToList
     * @param op a <code>String</code> value
     * @param term a <code>String</code> value
     * @param phrase a <code>String</code> value
     * @param reverseRel a <code>String</code> value
     * @param scopeNote a <code>String</code> value
     * @return a <code>CtxwsPrefAttr</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public CtxwsPrefAttr addRelationToList(String op, String term, String phrase, String reverseRel, String scopeNote)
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

} // CtxwsThesViewOperations
