/*
 * Declares the operations side of the policy view: the same signatures as CtxwsPolicyView, in the
 * same order. It builds on VbosSchemaObjectOperations instead of VbosSchemaObject and omits public
 * modifiers, which an interface supplies anyway. It lists get/set pairs for the policy's table,
 * text column and key, limits, preferences and columns. It also covers the stopword and section
 * lists with first-item, count, array and remove access, mode values, and the populate and online
 * flags. Most members declare VboInsufficientInitException.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObjectOperations;

public interface CtxwsPolicyViewOperations extends VbosSchemaObjectOperations {

        /**
         * Apart from the four section and stoplist object accessors further down, getUserType and
         * compareDBProductVersionTo are the only members here with no checked exception.
         */
        int getUserType();

        int compareDBProductVersionTo(java.lang.String p0);


   // VIEW SPECIFIC METHODS: ===========

   void setPrefDefaults() throws VboInsufficientInitException;

   /**
    * The policy name and the table owner, table name, text expression and text key that follow are
    * all plain strings, each with one getter and one setter.
    */
   java.lang.String getPolicyName() 
		throws VboInsufficientInitException;
   
   void setPolicyName(java.lang.String theValue) 
		throws VboInsufficientInitException;
   
   
   java.lang.String getTableOwner() 
		throws VboInsufficientInitException;
   
   void setTableOwner(java.lang.String theValue) 
		throws VboInsufficientInitException;

   java.lang.String getTableName() 
		throws VboInsufficientInitException;
   
   void setTableName(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   java.lang.String getTextExpr() 
		throws VboInsufficientInitException;
   
   void setTextExpr(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   java.lang.String getTextKey() 
		throws VboInsufficientInitException;
   
   void setTextKey(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   /**
    * Memory size is a string here while maxTime is an int, so the two limits are set through
    * different types.
    */
   java.lang.String getMemSize() 
		throws VboInsufficientInitException;
   
   void setMemSize(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   int getMaxTime() 
		throws VboInsufficientInitException;
   
   void setMaxTime(int theValue) 
		throws VboInsufficientInitException;
   

   // ------- STOPWORD METHODS ------

   // get the first stopword
   java.lang.String getStopWord() 
		throws VboInsufficientInitException;
   
   /**
    * Takes an int length alongside the word; getStopWord gives only the first entry, and
    * getStopwordList gives them as a String array.
    */
   void setStopWord(java.lang.String stopWord, int len) 
		throws VboInsufficientInitException;


   // get the stopword count
   int getStopwordCount() 
		throws VboInsufficientInitException;
   
   /**
    * The count is settable on its own, apart from setStopWord and removeStopword.
    */
   void setStopwordCount(int theValue) 
		throws VboInsufficientInitException;


   // get list of stopwords
   java.lang.String[] getStopwordList() 
		throws VboInsufficientInitException;


   // delete a stopword
   void removeStopword(int index) 
		throws VboInsufficientInitException;

   // ----- END STOPWORD METHODS ------


   // ------- SECTION METHODS ------

   // get the first section
   java.lang.String getSection() 
		throws VboInsufficientInitException;

   
   /**
    * Section entries take a length and a depth as ints besides the name.
    */
   void setSection(java.lang.String sec, int len, int depth) 
		throws VboInsufficientInitException;

   // get the section count
   int getSectionCount() 
		throws VboInsufficientInitException;
   
   void setSectionCount(int theValue) 
		throws VboInsufficientInitException;


   // get list of sections
   java.lang.String[] getSectionList() 
		throws VboInsufficientInitException;


   // delete a section
   void removeSection(int index) 
		throws VboInsufficientInitException;

   // ----- END SECTION METHODS ------


   // description
   java.lang.String getDescription() 
		throws VboInsufficientInitException;
   
   void setDescription(java.lang.String theValue) 
		throws VboInsufficientInitException;
   



   // status
   java.lang.String getStatus() 
		throws VboInsufficientInitException;
   
   void setStatus(java.lang.String theValue) 
		throws VboInsufficientInitException;


   // Modes
   int getMode() 
		throws VboInsufficientInitException;
   
   /**
    * Answers with a boolean only, beside the int from getMode; getStringBitSet that follows gives
    * a String.
    */
   boolean getModeBitSet() 
		throws VboInsufficientInitException;
   

   // Strings
   java.lang.String getStringBitSet() 
		throws VboInsufficientInitException;


   // Mode setting convenience methods
   void setMode(int middleAttributeMode) 
		throws VboInsufficientInitException;
   

   /**
    * setMode and clearMode take one int; CtxwsPolicyViewAttributes defines the int MODE_ constants
    * 0 to 7 and MODE_BITSET_ constants 0 to 3.
    */
   void clearMode(int midleAttributeMode) 
		throws VboInsufficientInitException;
   


   // populate
   boolean isPopulate() 
		throws VboInsufficientInitException;
   
   void setPopulate(boolean theValue) 
		throws VboInsufficientInitException;



   // online
   boolean isOnline() 
		throws VboInsufficientInitException;
   
   void setOnline(boolean theValue) 
		throws VboInsufficientInitException;


   //-- Preferences -- 
   java.lang.String getPrefStore() 
		throws VboInsufficientInitException;
   
   /**
    * Preference names are strings; setPrefDefaults at the top takes no values, so whatever
    * defaults it sets are decided by the implementing class.
    */
   void setPrefStore(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   java.lang.String getPrefFilter() 
		throws VboInsufficientInitException;
   
   void setPrefFilter(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   java.lang.String getPrefLexer() 
		throws VboInsufficientInitException;
   
   void setPrefLexer(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   java.lang.String getPrefWordList() 
		throws VboInsufficientInitException;
   
   void setPrefWordList(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   java.lang.String getPrefStopList() 
		throws VboInsufficientInitException;
   
   void setPrefStopList(java.lang.String theValue) 
		throws VboInsufficientInitException;
   




   /**
    * A boolean state sits next to the stoplist preference and another next to the section group;
    * both begin false in CtxwsPolicyViewAttributes.
    */
   boolean getPrefStopListState() 
		throws VboInsufficientInitException;
   
   void setPrefStopListState(boolean theValue) 
		throws VboInsufficientInitException;
   


   java.lang.String getPrefEngine() 
		throws VboInsufficientInitException;
   
   void setPrefEngine(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   java.lang.String getPrefSectionGroup() 
		throws VboInsufficientInitException;
   
   void setPrefSectionGroup(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   boolean getPrefSectionState() 
		throws VboInsufficientInitException;
   
   void setPrefSectionState(boolean theValue) 
		throws VboInsufficientInitException;
   

   //------- end Preferences --------

   // SectionAndStopListObject interface
   void initSectionAndStopListObject() 
		throws VboInsufficientInitException;
   
   /**
    * No VboInsufficientInitException on these four accessors, though initSectionAndStopListObject
    * just above declares one.
    */
   void setSectionObject(java.lang.String theValue);

   java.lang.String getSectionObject();

   void setStopListObject(java.lang.String theValue);
   
   java.lang.String getStopListObject();


   // indexing params
   java.lang.String getMaxIndexMemory() 
		throws VboInsufficientInitException;
   
   /**
    * Both memory figures are strings, and setIndexMemory below has no parameter, so callers cannot
    * pass it a value.
    */
   java.lang.String getDefIndexMemory() 
		throws VboInsufficientInitException;
   
   // set the index memory
   void setIndexMemory() 
		throws VboInsufficientInitException;
   
   /**
    * The three column names are strings; CtxwsPolicyViewAttributes.fixNull swaps a null in any of
    * their fields for an empty string.
    */
   java.lang.String getFormatColumn() 
		throws VboInsufficientInitException;
   
   void setFormatColumn(java.lang.String theValue) 
		throws VboInsufficientInitException;
   
   java.lang.String getCharsetColumn() 
		throws VboInsufficientInitException;
   
   void setCharsetColumn(java.lang.String theValue) 
		throws VboInsufficientInitException;
   
   java.lang.String getLanguageColumn() 
		throws VboInsufficientInitException;
   
   void setLanguageColumn(java.lang.String theValue) 
		throws VboInsufficientInitException;
   


}
