/*
 * Declares the string keys under which CtxwImg stores image paths; the values are numeric text
 * grouped in blocks for general glyphs (1000s), navigator object types (2000s), preference kinds
 * (2100s), toolbar buttons (3000s) and property page icons (4000s).
 */
package oracle.conText.ctxw.resources;

/**
 * Fields in an interface are implicitly public, static and final, so a class implementing it, as
 * CtxwImg does, can use these names unqualified.
 */
public interface CtxwImgID {
    static final String facility = "Ctxw";
    static final String IMG_NONE = "1000";
    static final String IMG_CONTEXT = "1001";
    static final String IMG_ICON = "1002";
    static final String IMG_FOLDER = "1003";
    static final String IMG_TABLE = "1004";
    static final String IMG_DATABASE = "1005";
    static final String IMG_POLICY = "2000";
    static final String IMG_PREFERENCE = "2001";
    static final String IMG_THESAURUS = "2002";
    static final String IMG_SERVER = "2003";
    static final String IMG_USER = "2004";
    static final String IMG_SQE = "2005";
    static final String IMG_PENDING = "2006";
    static final String IMG_ERROR = "2007";
    static final String IMG_QUEUES = "2008";

    /**
     * Preference kinds take the 2100 block to stay apart from the 2000 to 2008 object keys; every
     * value in this interface must differ from every other, because two constants with one value
     * would share a single entry in the CtxwImg table.
     */
    static final String IMG_PREF_DATASTORE = "2100";
    static final String IMG_PREF_FILTER = "2101";
    static final String IMG_PREF_LEXER = "2102";
    static final String IMG_PREF_WORDLIST = "2103";
    static final String IMG_PREF_STOPLIST = "2104";
    static final String IMG_PREF_ENGINE = "2105";
    static final String IMG_PREF_SECTIONS = "2106";

    // toolbar icons
    static final String CONNECT_TOOLBAR = "3000";
    static final String REFRESH_TOOLBAR = "3001";
    static final String FILTER_TOOLBAR = "3002";
    static final String ADVANCED_TOOLBAR = "3003";
    static final String CREATE_TOOLBAR = "3004";
    static final String CREATELIKE_TOOLBAR = "3005";
    static final String REMOVE_TOOLBAR = "3006";
    static final String HELP_TOOLBAR = "3007";
    static final String DEPENDENCY_TOOLBAR = "3008";


    // property page extra icons
    static final String INDEX = "4000";
    static final String PREFERENCE = "4001";
    static final String SERVER = "4002";
    static final String SQE = "4003";
    static final String THESAURUS = "4004";
	
    /**
     * The numbering jumps from 4004 to 4010; a new key may take one of the free values between
     * them as long as it repeats no existing value.
     */
    static final String DEPENDENTS = "4010";
    static final String DEPENDENCIES = "4011";
    static final String THES_EDIT = "4012";
    static final String THES_CREATE_PHRASE = "4013";
    static final String THES_DELETE = "4014";
    static final String THES_RENAME = "4015";
    static final String THES_SEARCH = "4016";
    static final String THES_REFRESH = "4017";
    static final String THES_PAGE_UP = "4018";
    static final String THES_PAGE_DOWN = "4019";
    static final String THES_TREE_UP = "4020";
    static final String THES_TREE_DOWN = "4021";
}
