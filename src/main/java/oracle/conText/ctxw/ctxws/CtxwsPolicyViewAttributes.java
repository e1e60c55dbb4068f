/*
 * Holds the plain field values behind a policy view. A constructor resets every field and fixNull
 * only fills in nulls, both through one init routine switched by a boolean. The class also defines
 * two groups of int mode constants, and a clone that returns null when the superclass refuses to
 * copy.
 */
package oracle.conText.ctxw.ctxws;

import java.util.Vector;

import oracle.sysman.vbo.vbos.VbosSchemaAttributes;

public class CtxwsPolicyViewAttributes extends VbosSchemaAttributes implements Cloneable {

	// cloning:
	public Object clone () {
		// Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
		// a caller must test the result before using it.
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			return null;
		}
   }

	// Attributes (internal)
	String policyName;
	String tableOwner;
	String tableName;
	String textKey;
	String textExpr;
	String description;
	String status;
	String stopWord;		// first stopword
	String section;			// first section  
	String prefStore;
	String prefFilter;
	String prefLexer;
	String prefWordList;
	String prefStopList;
	String prefEngine;
	String prefSectionGroup;
	String sectionObject;
	String stopListObject;
	String maxIndexMemory;
	String defIndexMemory;
	String formatColumn;
	String charsetColumn;
	String languageColumn;
	String memSize;		// indexing memory
	/**
	 * Starts at -1 after the constructor; fixNull never changes it.
	 */
	int maxTime;		// not set when <0		
	/**
	 * Starts at 0, the same number as MODE_REPLACE and MODE_BITSET_ADDSW.
	 */
	int mode;			// modeBitSet value
	/**
	 * Raw Vectors created only by the full reset in init, so fixNull leaves a null list null.
	 */
	Vector stopwordList;
	Vector sectionList;
	boolean populate;   // if populated or not
	boolean online;		// if online or not
	boolean prefStopListState;	// if stoplist was changed by user
	boolean prefSectionState;	// if section was changed by user

	 //policy modes (for alter index, critical)
    	public static final int MODE_REPLACE     = 0;
    	public static final int MODE_RESUME      = 1;
    	public static final int MODE_SYNC        = 2;
    	public static final int MODE_ADDSW       = 3;
    	public static final int MODE_ADDSEC      = 4;
    	public static final int MODE_OPTIMIZE    = 5;
        public static final int MODE_OPTFULL     = 6;
        public static final int MODE_RENAME      = 7;
     
    
   //(for alter index, non-critical)
    public static final int MODE_BITSET_ADDSW    = (0x0); //(for adding stopwords)
    /**
     * This group reuses the numbers 0 to 3 of the first, so MODE_BITSET_ADDSW equals MODE_REPLACE
     * and MODE_BITSET_RENAME equals MODE_ADDSW; an int alone does not show which group it came
     * from.
     */
    public static final int MODE_BITSET_ADDSEC   = (0x1); //(for adding sections )
    public static final int MODE_BITSET_REPLACE  = (0x2);  // (for replace)
    public static final int MODE_BITSET_RENAME   = (0x3);
                          
  
	// *********** Methods ************************

   	public  CtxwsPolicyViewAttributes () {
         // A new instance starts with every String field empty, both Vectors new and empty,
         // maxTime -1, mode 0, populate true and the other booleans false.
         init(false);
   	}


    public void fixNull(){
        // Replaces a null with "" in the table, text, description, status, first-stopword,
        // first-section, memSize, preference and column fields. It leaves policyName,
        // sectionObject, stopListObject, both index-memory fields, the numbers, the booleans and
        // the lists as they are, so a null policyName stays null.
        init(true);
        
    }

    // false: reset everything to defaults; true: only replace null fields with ""
    private void init(boolean testingNullTableOwner){

        	//. . . table
       	if (! testingNullTableOwner || tableOwner == null) tableOwner = "";
   	    if (!testingNullTableOwner || tableName == null) tableName = "";
   	    if (!testingNullTableOwner || textKey == null) textKey = "";
   	    if (!testingNullTableOwner || textExpr == null) textExpr = "";

       	//. . . policy
       	if (!testingNullTableOwner || description == null) description = "";
       	if (!testingNullTableOwner || status == null) status = "";
   	    if (!testingNullTableOwner || stopWord == null) stopWord = "";
   	    if (!testingNullTableOwner || section == null) section = "";
       	if (!testingNullTableOwner || memSize == null) memSize = "";
   	    // From here on, most fields get a fresh value only in full-reset mode; in fill-nulls mode
   	    // they are skipped whatever they hold.
   	    if (!testingNullTableOwner) maxTime = -1;
   	    if (!testingNullTableOwner) mode = 0; 
   	    if (!testingNullTableOwner) populate    = true; 
       	if (!testingNullTableOwner) online  = false;
       	if (!testingNullTableOwner) prefStopListState       = false;
       	if (!testingNullTableOwner) prefSectionState        = false;
   	    if (!testingNullTableOwner) sectionObject = "";
       	if (!testingNullTableOwner) stopListObject = "";
   	    if (!testingNullTableOwner) policyName = "";

       	//. . . properties
       	if (!testingNullTableOwner || prefStore == null) prefStore = "";
       	if (!testingNullTableOwner || prefFilter == null) prefFilter = "";
       	if (!testingNullTableOwner || prefLexer == null) prefLexer = "";
       	if (!testingNullTableOwner || prefWordList == null) prefWordList = "";
       	if (!testingNullTableOwner || prefStopList == null) prefStopList = "";
       	if (!testingNullTableOwner || prefEngine == null) prefEngine = "";
       	if (!testingNullTableOwner || prefSectionGroup == null) prefSectionGroup = "";
       	if (!testingNullTableOwner) maxIndexMemory = "";
       	if (!testingNullTableOwner) defIndexMemory = "";
       	if (!testingNullTableOwner || formatColumn == null) formatColumn = "";
       	if (!testingNullTableOwner || charsetColumn == null) charsetColumn = "";
       	if (!testingNullTableOwner || languageColumn == null) languageColumn = "";
   	    if (!testingNullTableOwner) {
            stopwordList = new Vector();
            sectionList = new Vector();
        }
        
    }
     
 }
