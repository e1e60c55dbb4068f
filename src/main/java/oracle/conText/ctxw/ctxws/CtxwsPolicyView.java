/*
 * Declares the client-side contract for a text-index policy view. It is a flat set of get/set
 * properties: the indexed table and text column, memory and time limits, preference names,
 * format/charset/language columns, mode values, and populate and online flags. It also has
 * stopword and section lists, reached through a first item, a count, an array and an index-based
 * remove. CtxwsPolicyViewHelper narrows CORBA object references to this type, and
 * CtxwsPolicyViewHolder carries it through CORBA streams. Most view-specific methods declare
 * VboInsufficientInitException. CtxwsPolicyViewOperations declares the same signatures again, so a
 * change here needs the matching change there.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObject;

public interface CtxwsPolicyView extends VbosSchemaObject {

   /**
    * Unlike most view-specific methods below, this and compareDBProductVersionTo declare no
    * checked exception, so callers need no handler for VboInsufficientInitException around them.
    */
   int getUserType();

   int compareDBProductVersionTo(java.lang.String p0);


   // VIEW SPECIFIC METHODS: ===========

   public void setPrefDefaults() throws VboInsufficientInitException;

   public java.lang.String getPolicyName() 
		throws VboInsufficientInitException;
   
   public void setPolicyName(java.lang.String theValue) 
		throws VboInsufficientInitException;
   
   
   /**
    * Table owner, table name, text expression and text key are each plain strings with a getter
    * and a setter; the signatures themselves place no rule on their content.
    */
   public java.lang.String getTableOwner() 
		throws VboInsufficientInitException;
   
   public void setTableOwner(java.lang.String theValue) 
		throws VboInsufficientInitException;

   public java.lang.String getTableName() 
		throws VboInsufficientInitException;
   
   public void setTableName(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public java.lang.String getTextExpr() 
		throws VboInsufficientInitException;
   
   public void setTextExpr(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public java.lang.String getTextKey() 
		throws VboInsufficientInitException;
   
   public void setTextKey(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public java.lang.String getMemSize() 
		throws VboInsufficientInitException;
   
   public void setMemSize(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   /**
    * An int, unlike the string-typed memory size above; in CtxwsPolicyViewAttributes the maxTime
    * field starts at -1.
    */
   public int getMaxTime() 
		throws VboInsufficientInitException;
   
   public void setMaxTime(int theValue) 
		throws VboInsufficientInitException;
   


   // ------- STOPWORD METHODS ------

   // get the first stopword
   public java.lang.String getStopWord() 
		throws VboInsufficientInitException;
   
   /**
    * Besides the word it takes a separate int length; reading back goes through getStopWord for
    * the first entry or getStopwordList for a String array.
    */
   public void setStopWord(java.lang.String stopWord, int len) 
		throws VboInsufficientInitException;


   // get the stopword count
   public int getStopwordCount() 
		throws VboInsufficientInitException;
   
   /**
    * The count has its own setter, separate from setStopWord and removeStopword, so the interface
    * does not tie it to the list length.
    */
   public void setStopwordCount(int theValue) 
		throws VboInsufficientInitException;


   // get list of stopwords
   public java.lang.String[] getStopwordList() 
		throws VboInsufficientInitException;


   // delete a stopword
   public void removeStopword(int index) 
		throws VboInsufficientInitException;

   // ----- END STOPWORD METHODS ------


   // ------- SECTION METHODS ------

   // get the first section
   public java.lang.String getSection() 
		throws VboInsufficientInitException;

   
   /**
    * Takes a section name with two ints, a length and then a depth; the other section members
    * follow the same first-item, count, array and index-removal pattern as the stopword members.
    */
   public void setSection(java.lang.String sec, int len, int depth) 
		throws VboInsufficientInitException;

   // get the section count
   public int getSectionCount() 
		throws VboInsufficientInitException;
   
   public void setSectionCount(int theValue) 
		throws VboInsufficientInitException;


   // get list of sections
   public java.lang.String[] getSectionList() 
		throws VboInsufficientInitException;


   // delete a section
   public void removeSection(int index) 
		throws VboInsufficientInitException;

   // ----- END SECTION METHODS ------


   // description
   public java.lang.String getDescription() 
		throws VboInsufficientInitException;
   
   public void setDescription(java.lang.String theValue) 
		throws VboInsufficientInitException;
   



   // status
   public java.lang.String getStatus() 
		throws VboInsufficientInitException;
   
   public void setStatus(java.lang.String theValue) 
		throws VboInsufficientInitException;


   // Modes
   public int getMode() 
		throws VboInsufficientInitException;
   
   /**
    * Returns only a boolean and takes no argument, beside the int that getMode returns.
    */
   public boolean getModeBitSet() 
		throws VboInsufficientInitException;
   

   // Strings
   public java.lang.String getStringBitSet() 
		throws VboInsufficientInitException;


   // Mode setting convenience methods
   public void setMode(int middleAttributeMode) 
		throws VboInsufficientInitException;
   

   /**
    * setMode and clearMode each take one int and return nothing; CtxwsPolicyViewAttributes, whose
    * mode field starts at 0, defines MODE_ constants 0 to 7 and MODE_BITSET_ constants 0 to 3.
    */
   public void clearMode(int midleAttributeMode) 
		throws VboInsufficientInitException;
   


   // populate
   public boolean isPopulate() 
		throws VboInsufficientInitException;
   
   /**
    * Populate and online are plain booleans; in CtxwsPolicyViewAttributes their fields start as
    * true and false respectively.
    */
   public void setPopulate(boolean theValue) 
		throws VboInsufficientInitException;



   // online
   public boolean isOnline() 
		throws VboInsufficientInitException;
   
   public void setOnline(boolean theValue) 
		throws VboInsufficientInitException;


   //-- Preferences -- 
   public java.lang.String getPrefStore() 
		throws VboInsufficientInitException;
   
   /**
    * Each preference is a string name with its own getter and setter; setPrefDefaults takes no
    * argument and returns nothing, so any defaults it applies come from the implementation.
    */
   public void setPrefStore(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public java.lang.String getPrefFilter() 
		throws VboInsufficientInitException;
   
   public void setPrefFilter(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public java.lang.String getPrefLexer() 
		throws VboInsufficientInitException;
   
   public void setPrefLexer(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public java.lang.String getPrefWordList() 
		throws VboInsufficientInitException;
   
   public void setPrefWordList(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public java.lang.String getPrefStopList() 
		throws VboInsufficientInitException;
   
   public void setPrefStopList(java.lang.String theValue) 
		throws VboInsufficientInitException;
   




   /**
    * The stoplist and section-group preferences each carry a separate boolean state next to their
    * name; CtxwsPolicyViewAttributes starts both at false.
    */
   public boolean getPrefStopListState() 
		throws VboInsufficientInitException;
   
   public void setPrefStopListState(boolean theValue) 
		throws VboInsufficientInitException;
   


   public java.lang.String getPrefEngine() 
		throws VboInsufficientInitException;
   
   public void setPrefEngine(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public java.lang.String getPrefSectionGroup() 
		throws VboInsufficientInitException;
   
   public void setPrefSectionGroup(java.lang.String theValue) 
		throws VboInsufficientInitException;
   

   public boolean getPrefSectionState() 
		throws VboInsufficientInitException;
   
   public void setPrefSectionState(boolean theValue) 
		throws VboInsufficientInitException;
   

   //------- end Preferences --------

   // SectionAndStopListObject interface
   public void initSectionAndStopListObject() 
		throws VboInsufficientInitException;
   
   /**
    * These four section and stoplist object accessors, unlike initSectionAndStopListObject just
    * above, declare no checked exception.
    */
   public void setSectionObject(java.lang.String theValue);

   public java.lang.String getSectionObject();

   public void setStopListObject(java.lang.String theValue);
   
   public java.lang.String getStopListObject();


   // indexing params
   public java.lang.String getMaxIndexMemory() 
		throws VboInsufficientInitException;
   
   /**
    * Both index-memory values come back as strings, and setIndexMemory below takes no argument, so
    * a caller cannot hand it a value.
    */
   public java.lang.String getDefIndexMemory() 
		throws VboInsufficientInitException;
   
   // set the index memory
   public void setIndexMemory() 
		throws VboInsufficientInitException;
   
   /**
    * Format, charset and language columns are string pairs; fixNull in CtxwsPolicyViewAttributes
    * turns a null in any of their fields into an empty string.
    */
   public java.lang.String getFormatColumn() 
		throws VboInsufficientInitException;
   
   public void setFormatColumn(java.lang.String theValue) 
		throws VboInsufficientInitException;
   
   public java.lang.String getCharsetColumn() 
		throws VboInsufficientInitException;
   
   public void setCharsetColumn(java.lang.String theValue) 
		throws VboInsufficientInitException;
   
   public java.lang.String getLanguageColumn() 
		throws VboInsufficientInitException;
   
   public void setLanguageColumn(java.lang.String theValue) 
		throws VboInsufficientInitException;
   


}
