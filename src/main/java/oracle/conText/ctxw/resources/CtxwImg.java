/*
 * Maps each image key declared in CtxwImgID to the resource path of a GIF, so callers fetch an
 * icon location with ResourceBundle.getString and the key string instead of a hard-coded path. As
 * a ListResourceBundle, the base class reads the table from getContents, builds its own lookup map
 * from it, and answers getString or getObject from that map. The class implements CtxwImgID so the
 * key constants can be named unqualified in the table.
 */
package oracle.conText.ctxw.resources;

import java.util.ListResourceBundle;

// strings representing values, no translation needed
public class CtxwImg extends ListResourceBundle implements CtxwImgID {
    /**
     * Returns the shared static table itself rather than a copy; ListResourceBundle calls this
     * when it builds its lookup map.
     */
    public Object[][] getContents() { return contents; }
    	
    /**
     * Each row is a {key, value} pair: the key is a string constant such as IMG_TABLE, which is
     * "1004", and the value is an absolute path, starting with /, under the images folder of this
     * package. Several keys share one file: IMG_PENDING, IMG_ERROR and IMG_QUEUES all resolve to
     * tQueue.gif, and every IMG_PREF_ key resolves to tPref.gif, so callers keep distinct keys
     * while the artwork is the same. A key missing from this table makes getString throw
     * MissingResourceException, and a null key or value makes the bundle fail when it loads its
     * map.
     */
    static final Object[][] contents = 
    {
    	// context_end glyphs
    	{IMG_NONE, "/oracle/conText/ctxw/resources/images/default.gif"},
    	{IMG_CONTEXT, "/oracle/conText/ctxw/resources/images/ctxlogo.gif"},
    	{IMG_ICON, "/oracle/conText/ctxw/resources/images/CtxwMgrAppIcon.gif"},
    	{IMG_FOLDER, "/oracle/conText/ctxw/resources/images/tFolder.gif"},
    	{IMG_TABLE, "/oracle/conText/ctxw/resources/images/tTable.gif"},
    	{IMG_DATABASE, "/oracle/conText/ctxw/resources/images/tDatabase.gif"},
    	
    	// ctxw Objects
    	{IMG_POLICY, "/oracle/conText/ctxw/resources/images/tIndex.gif"},
    	{IMG_PREFERENCE, "/oracle/conText/ctxw/resources/images/tPref.gif"},
    	{IMG_THESAURUS, "/oracle/conText/ctxw/resources/images/tThes.gif"},
    	{IMG_SERVER, "/oracle/conText/ctxw/resources/images/tServer.gif"},
    	{IMG_USER, "/oracle/conText/ctxw/resources/images/tUser.gif"},
    	{IMG_SQE, "/oracle/conText/ctxw/resources/images/tSqe.gif"},
    	{IMG_PENDING, "/oracle/conText/ctxw/resources/images/tQueue.gif"},
   	{IMG_ERROR, "/oracle/conText/ctxw/resources/images/tQueue.gif"},
   	{IMG_QUEUES, "/oracle/conText/ctxw/resources/images/tQueue.gif"},
   	// Ctxw preference objects
   	{IMG_PREF_DATASTORE, "/oracle/conText/ctxw/resources/images/tPref.gif"},
   	{IMG_PREF_FILTER, "/oracle/conText/ctxw/resources/images/tPref.gif"},
   	{IMG_PREF_LEXER, "/oracle/conText/ctxw/resources/images/tPref.gif"},
   	{IMG_PREF_WORDLIST, "/oracle/conText/ctxw/resources/images/tPref.gif"},
   	{IMG_PREF_STOPLIST, "/oracle/conText/ctxw/resources/images/tPref.gif"},
   	{IMG_PREF_ENGINE, "/oracle/conText/ctxw/resources/images/tPref.gif"},
   	{IMG_PREF_SECTIONS, "/oracle/conText/ctxw/resources/images/tPref.gif"},
   	
   	// ctxw toolbar icons
   	{CONNECT_TOOLBAR, "/oracle/conText/ctxw/resources/images/bConnect.gif"},
   	{REFRESH_TOOLBAR, "/oracle/conText/ctxw/resources/images/bRefresh.gif"},
    {FILTER_TOOLBAR, "/oracle/conText/ctxw/resources/images/bFilter.gif"},
    {ADVANCED_TOOLBAR, "/oracle/conText/ctxw/resources/images/bAdvanced.gif"},
    {CREATE_TOOLBAR, "/oracle/conText/ctxw/resources/images/bCreate.gif"},
    {CREATELIKE_TOOLBAR, "/oracle/conText/ctxw/resources/images/bCreatelike.gif"},
    {REMOVE_TOOLBAR, "/oracle/conText/ctxw/resources/images/bRemove.gif"},
    {HELP_TOOLBAR, "/oracle/conText/ctxw/resources/images/bHelp.gif"},
    {DEPENDENCY_TOOLBAR, "/oracle/conText/ctxw/resources/images/bDependency.gif"},
    
    // property page extra icons
    {INDEX, "/oracle/conText/ctxw/resources/images/index.gif"},
    {PREFERENCE, "/oracle/conText/ctxw/resources/images/pref.gif"},
    {SERVER, "/oracle/conText/ctxw/resources/images/server.gif"},
    {SQE, "/oracle/conText/ctxw/resources/images/sqe.gif"},
    {THESAURUS, "/oracle/conText/ctxw/resources/images/thes.gif"},
    {DEPENDENTS, "/oracle/conText/ctxw/resources/images/dependent.gif"},
    {DEPENDENCIES, "/oracle/conText/ctxw/resources/images/dependencies.gif"},
    {THES_EDIT, "/oracle/conText/ctxw/resources/images/TB_phraseEdit.gif"},
    {THES_CREATE_PHRASE, "/oracle/conText/ctxw/resources/images/TB_createPhrase.gif"},
    {THES_DELETE, "/oracle/conText/ctxw/resources/images/TB_dropPhrase.gif"},
    {THES_RENAME, "/oracle/conText/ctxw/resources/images/TB_rename.gif"},
    {THES_SEARCH, "/oracle/conText/ctxw/resources/images/TB_search.gif"},
    {THES_REFRESH, "/oracle/conText/ctxw/resources/images/TB_refresh.gif"},
    {THES_PAGE_UP, "/oracle/conText/ctxw/resources/images/TB_up.gif"},
    {THES_PAGE_DOWN, "/oracle/conText/ctxw/resources/images/TB_down.gif"},
    {THES_TREE_UP, "/oracle/conText/ctxw/resources/images/pageUp.gif"},
    {THES_TREE_DOWN, "/oracle/conText/ctxw/resources/images/pageDown.gif"}

	};
}
