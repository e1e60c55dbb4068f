/*
 * Keeps one text-index policy of a schema in two attribute snapshots, original and current, and
 * turns edits of current into policy DDL. Loading the general part reads the policy row, stop
 * words, section group and stoplist kinds, sections and parameter defaults through named queries
 * of the SQL list; loading the advanced part sets every preference to "No Change". Setters change
 * current, and setMode also records pending multi-step changes as bits. doSQL then builds one
 * create or alter statement, or passes the bits to buildBitSetStatements, which issues a sequence
 * of statements. saveSelectiveState copies current into original, and internalCompare reports
 * where the two differ.
 */
package oracle.conText.ctxw.ctxws;

import java.text.DateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;

import oracle.conText.ctxw.CtxwSession;
import oracle.conText.ctxw.CtxwTypeConstants;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Getters and setters of general fields call checkInit(1), and those of preference fields call
 * checkInit(2), so the matching part must be loaded through initFromDataSource first. The stop
 * word and section counts, the section and stoplist kinds, clearMode and the private helpers skip
 * that check.
 */
public class CtxwsPolicyViewImpl extends VbosSchemaObjectImpl implements CtxwsPolicyViewOperations {

    /* member variables *******************************************************/
    private int                                           userType = -1;
    /**
     * Created on first use by getSqlList for the user class known at that moment, then reused. A
     * later change of userType does not change which queries are run.
     */
    private CtxwsPolicyViewSQLList                        sqlList;
    /**
     * Snapshot of the last saved state, refreshed by saveSelectiveState. A preference in current
     * reaches the DDL only when it differs from this copy.
     */
    private CtxwsPolicyViewAttributes                     original = new CtxwsPolicyViewAttributes();
    /**
     * Working copy changed by the setters and read by doSQL, buildParamString and
     * buildBitSetStatements when statements are built.
     */
    private CtxwsPolicyViewAttributes	                  current = new CtxwsPolicyViewAttributes();
    /**
     * Shared by all instances and filled once in the static block. Every user-facing message below
     * is looked up in it by key.
     */
    private static MessageBundle                          m_msgBundle;
    /**
     * Number of stop words already stored, set through setStopwordCount. buildBitSetStatements
     * treats list entries from this index onward as new and issues one ADD STOPWORD for each.
     */
    private int                                           m_stopwordSize;
    /**
     * Section counterpart of m_stopwordSize: buildBitSetStatements adds the section list entries
     * at or past this index.
     */
    private int                                           m_sectionSize;
    /**
     * Pending changes, set by setMode and cleared by clearMode. Bit 0 stands for mode 3 (stop
     * words), bit 1 for mode 4 (sections), bit 2 for mode 0 (preferences) and bit 3 for mode 7
     * (rename).
     */
    private BitSet                                        m_modeBitSet = new BitSet(4);
    /**
     * Nothing in this class ever sets a bit here. It stays empty and serves only as the value that
     * getModeBitSet compares m_modeBitSet against.
     */
    private BitSet                                        m_emptyBitSet = new BitSet(4);
    /**
     * Each call of formatDateTime replaces this with a new formatter, so it only holds the one
     * made last.
     */
    private static DateFormat                             s_dateFormat = null;

    /**************************************************************************/

    static {
        // The bundle is named Ctxw and is read from the resources package set on the next line.
        // Every message key used in this class is resolved here.
        m_msgBundle = new MessageBundle("Ctxw");
        m_msgBundle.setPackage("oracle.conText.ctxw.resources");
    }

	/**
	 * Creates a new instance.
	 */

	public CtxwsPolicyViewImpl(){}

  /**
   * Wraps this implementation in a new tie object; getImplObject reverses this by returning the
   * tie's delegate.
   */
  public VboObject getTieObject() {
    return new _tie_CtxwsPolicyView(this);
  }

  /**
   * The cast expects a tie made by getTieObject; any other VboObject throws ClassCastException.
   */
  protected VboObjectImpl getImplObject(VboObject tieObject) {
    return (VboObjectImpl)((_tie_CtxwsPolicyView)tieObject)._delegate();
  }

  /**
   * The base initialization runs first. Status is then set to the empty string, so it holds a
   * non-null value even though no GetPolicy row fills it on this path.
   */
  protected void createLikeInit() throws VboInitFailureException {
    super.createLikeInit();
    current.status = "";
  }
  
  /**
   * Only an object that is being created is checked. Its name must pass
   * VxxnStringUtil.isValidOracleID, otherwise the bundle's message 6028 is thrown as a
   * VboValidateException. An existing policy is never rejected here.
   */
  protected void validate() throws VboValidateException  {
		if ( isCreating() && !VxxnStringUtil.isValidOracleID(getObjectName()) ) {        
		    String msgText = m_msgBundle.getMessage("6028", true);
        throw new VboValidateException(msgText);
    }
  }

  /**
   * Builds the statement for the current mode, then acts on it by action: EXECUTE runs it,
   * SHOW_SQL stores its text as SQL text, and DEFINITION stores it as definition text. DEFINITION
   * is always built as a create. On alter, modes 1, 2, 5 and 6 take one UpdatePolicy call and mode
   * -1 does nothing. Every other mode goes to buildBitSetStatements, which returns before the
   * parameter code below is reached.
   */
  protected void doSQL(short action)
                throws VdbSQLException,
                       VdbLostConnectionException,
                       VboInsufficientInitException {

    // the general or the advanced state must be initialized
    if (!(isInitialized(1)) &&
        !(isInitialized(2)))
      throw new VboInsufficientInitException(1);

    // a definition request is built like a create
    boolean    creating  = isCreating() || (action == VboDBObjectImpl.DEFINITION);
    // Parameters are bound in this order: schema, object name, then either table owner, table name
    // and text expression (create) or a single alter option, and last the text from
    // buildParamString.
    VdbParamList   params    = new VdbParamList();
    VdbSQLItem     sqlItem;
    // Holds a failed execution until the error text is complete. The exception is rethrown after
    // the catch block, so its reason can be replaced first.
    VdbSQLException sqlError = null;
    // Set only when a create has failed and GetIndexName then returns no row.
    boolean    indexMissing = false;
    // Marks an ORA-29863 failure. Such a failure gets the timestamped message 1613 appended in
    // place of the raw reason.
    boolean    timeStamp = false;
    // The generic message 1612 starts the error text. The DRG branches below replace the whole
    // text, while the other branches append to it.
    String     msgText   = m_msgBundle.getMessage("1612", false);
    String     errorText = msgText + "\n\n";
	 
    /*************************************************************************
    //  Errors returned from Oracle that are not parsed in this method are
    //  appended to the localizable phrase above.  Parsed errors are handled
    //  below.
    *************************************************************************/
    
    
    // create or add bitSet statements for normal case
    if (creating) {
        // A real create and a DEFINITION request both use the create statement with the table
        // parameters.
        sqlItem = getSqlList().getSQLItem("CreatePolicy");
    }
    else {
        
				  // Mode -1 is the value initializeGeneral loads. Until setMode picks an
				  // operation, an alter issues nothing and SHOW_SQL leaves the SQL text as it was.
				  if (current.mode == -1) 
    						return;
				            
          else if ((current.mode == 1) 
  			  			 || (current.mode == 2)
  			  			 || (current.mode == 5)
  			  			 || (current.mode == 6)) {
  							// Modes 1, 2, 5 and 6 each fit one UpdatePolicy call; buildParamString
  							// turns them into RESUME, SYNC, OPTIMIZE FAST or OPTIMIZE FULL.
  							sqlItem = getSqlList().getSQLItem("UpdatePolicy");
  					 }
  					 else {
  							// Modes 0, 3, 4, 7 and any other value may need several statements, so
  							// the mode bits drive the work here instead of the single mode.
  							buildBitSetStatements(action,creating);
  							return;
  					 }
    }
    params.addItem(getSchemaName());
    params.addItem(getObjectName());
    
    if (creating) {
        params.addItem(getTableOwner());
        params.addItem(getTableName());
        params.addItem(current.textExpr);
    }
    else {
        // Only one alter option is bound. It is the new policy name when that differs from the
        // original, else ONLINE when online is set, else the empty string. A rename therefore
        // leaves the online flag out of this statement.
        if (current.policyName.compareTo(original.policyName) != 0) {
            params.addItem(current.policyName);
        }
        else if (current.online) {
            params.addItem("ONLINE");
        }
        else {
            params.addItem("");
        }
    }
    // Worked example: an alter in mode 2 with memSize "10M" binds "SYNC MEMORY 10M" as the last
    // parameter.
    params.addItem(buildParamString(creating));
      
    // For EXECUTE the statement runs now. Success clears both preference-change states; a failure
    // is reworded and rethrown.
    if (action == VboDBObjectImpl.EXECUTE) {
        try {
            executeDDL(sqlItem, params);
        }
        catch (VdbSQLException e) {
            VdbStatement statement;
            
            // clip the "OracleOEM" comment before binding
            if (e.sqlStmt.substring(0,15).equalsIgnoreCase("/* OracleOEM */"))
                e.sqlStmt = e.sqlStmt.substring(16);
            
            // drop the policy again when the create left no index behind
            if (creating && ((e.reason.indexOf("ORA-00955")) == -1)) {
                // Only a failed create whose reason lacks ORA-00955 is examined. GetIndexName is
                // queried by object name, and an empty result leads to DropPolicy on schema and
                // name.
                sqlItem = getSqlList().getSQLItem("GetIndexName");
                statement = createStatement(sqlItem);
                statement.bindParameter(getObjectName());
                    // A lost connection or SQL error during this lookup is ignored and leaves
                    // indexMissing false, so no drop is tried.
                    try { if (!(executeQuery(statement).next())) indexMissing = true; } 
                    catch (VdbLostConnectionException ee) {}
                    catch (VdbSQLException ee) {}

                statement.close();
                if (indexMissing) {
                    // A fresh list is needed because the old one still holds the create
                    // parameters, while DropPolicy takes only schema and name.
                    params = new VdbParamList();
                    params.addItem(getSchemaName());
                    params.addItem(getObjectName());
                    try {
                        sqlItem = getSqlList().getSQLItem("DropPolicy");
                        // A failing drop is ignored, so the caller still sees the error of the
                        // create and not the error of this cleanup.
                        executeDDL(sqlItem, params);
                    }
                    catch (VdbSQLException ee) {}
                }
            }

            
            // error or exception will be parsed here 
            if ((e.reason.indexOf("DRG-10503")) != -1)  
                errorText = e.reason.substring(e.reason.indexOf("DRG-10503"), 
                                               e.reason.indexOf("ORA-06512"));
            else if ((e.reason.indexOf("DRG-10509")) != -1)  
                errorText = e.reason.substring(e.reason.indexOf("DRG-10509"), 
                                               e.reason.indexOf("ORA-06512"));
            else if ((e.reason.indexOf("DRG-12232")) != -1) {
                // For DRG-10503, DRG-10509 and DRG-12232, the shown text is cut from the code up
                // to the start of ORA-06512 and replaces the generic header. Example: the reason
                // "ORA-1: x DRG-10503: bad ORA-06512: y" gives "DRG-10503: bad ". The cut relies
                // on ORA-06512 following the code in the reason.
                String temp = e.reason.substring(e.reason.indexOf("DRG-12232"), 
                                                 e.reason.indexOf("ORA-06512"));
                // DRG-12232 also gets message 1614 on a new line after the cut text.
                errorText = temp + "\n" + m_msgBundle.getMessage("1614", false);
            }
            else if ((e.reason.indexOf("ORA-29863")) != -1) {
                // ORA-29863 keeps the header and the statement but drops the raw reason. Message
                // 1613 with schema, name and time is added below in its place.
                timeStamp = true;
                errorText += e.sqlStmt + "\n\n" ;
            }
            else {
                // Any other error appends the statement and the full reason to the generic header.
                errorText += (e.sqlStmt + "\n\n" + e.reason);
            }
            sqlError = e;
        }

        /***********************************************************************
        // rethrow the error with the parsed text; ORA-29863 gets the schema,
        // the object name and the current time appended.
        ***********************************************************************/
        if (sqlError != null) {
            if (timeStamp) {
                Object[] args = { getSchemaName(),
                                  getObjectName(),
                                  formatDateTime(new Date()) };

                // Message 1613 takes three arguments: schema, object name, and the current time
                // from formatDateTime.
                errorText += m_msgBundle.getMessage("1613", false, args);
            }
            // The same exception object is rethrown with only its reason replaced, so its error
            // code and its cleaned statement text reach the caller.
            sqlError.reason = errorText;
            throw sqlError;
        }
        else {
            // Both states are cleared only after a successful EXECUTE; buildParamString may have
            // set them while building this statement.
            setPrefStopListState(false);  
            setPrefSectionState(false);   
        }
    }
    else if (action == VboDBObjectImpl.SHOW_SQL)
        setSQLText(doShowSQLText(sqlItem, params));
    else if (action ==VboDBObjectImpl.DEFINITION)
        setDefinitionText(doShowSQLText(sqlItem, params));
  }

  /**
   * Builds, and on execute runs, the statements for the pending mode bits:
   * preference changes, added stop words, added sections and the rename.
   */
  private void buildBitSetStatements(short action, boolean creating)
                throws VdbSQLException,
                       VdbLostConnectionException,
                       VboInsufficientInitException {

    // Collects every built statement, each followed by "; ", so SHOW_SQL and DEFINITION show the
    // whole sequence.
    String     sqlText   = "";
    // Keeps the last exception that failed. Unlike in doSQL, a failure here does not stop the
    // later steps.
    VdbSQLException sqlError = null;
    boolean    timeStamp = false;
    String     msgText   = m_msgBundle.getMessage("1612", false);
    String     errorText = msgText + "\n\n";
    VdbSQLItem     sqlItem;
    VdbParamList   params;

    // The SQL text is cleared first, so EXECUTE and DEFINITION also leave it empty, and SHOW_SQL
    // with no pending work ends with an empty text.
    setSQLText("");

    //  preference changes
    if (m_modeBitSet.get(2)) {
        // Bit 2 alone does not produce a statement. At least one of the seven preferences must
        // differ from original and not be "No Change"; for example, a changed lexer while every
        // other preference still reads "No Change" is enough.
        boolean prefChanged = false;
        if ((current.prefStore.compareTo(original.prefStore) != 0)
            && !current.prefStore.equals("No Change"))
            prefChanged = true;
        if ((current.prefFilter.compareTo(original.prefFilter) != 0)
            && !current.prefFilter.equals("No Change"))
            prefChanged = true;
        if ((current.prefLexer.compareTo(original.prefLexer) != 0)
            && !current.prefLexer.equals("No Change"))
            prefChanged = true;
        if ((current.prefWordList.compareTo(original.prefWordList) != 0)
            && !current.prefWordList.equals("No Change"))
            prefChanged = true;
        if ((current.prefStopList.compareTo(original.prefStopList) != 0)
            && !current.prefStopList.equals("No Change"))
            prefChanged = true;
        if ((current.prefEngine.compareTo(original.prefEngine) != 0)
            && !current.prefEngine.equals("No Change"))
            prefChanged = true;
        if ((current.prefSectionGroup.compareTo(original.prefSectionGroup) != 0)
            && !current.prefSectionGroup.equals("No Change"))
            prefChanged = true;

        // setMode(0) sets current.mode to 0, so buildParamString takes its REPLACE path; bit 2 is
        // set again but was already on. Building that string also updates prefStopListState and
        // prefSectionState, which the stop word and section steps below read.
        if (prefChanged) {
            setMode(0);
            sqlItem = getSqlList().getSQLItem("UpdatePolicy");
            params = new VdbParamList();
            params.addItem(getSchemaName());
            params.addItem(getObjectName());
            // The third parameter is empty because this alter carries neither a rename nor ONLINE.
            params.addItem("");
            params.addItem(buildParamString(creating));
            // The text is made for every action, EXECUTE included, and gathered in sqlText before
            // the statement runs.
            sqlText += doShowSQLText(sqlItem, params) + "; ";
            try {
                if (action == VboDBObjectImpl.EXECUTE)
                    executeDDL(sqlItem, params);
            }
            catch (VdbSQLException e) {
                // Each step cleans and gathers errors the same way: the marker is cut, ORA-29863
                // keeps only the statement, any other error adds statement and reason, and every
                // entry ends with a blank line.
                if (e.sqlStmt.substring(0,15).equalsIgnoreCase("/* OracleOEM */"))
                    e.sqlStmt = e.sqlStmt.substring(16);
                if ((e.reason.indexOf("ORA-29863")) != -1) {
                    timeStamp = true;
                    errorText += e.sqlStmt + "\n\n";
                }
                else {
                    errorText += e.sqlStmt + "\n\n" + e.reason + "\n\n";
                }
                sqlError = e;
            }
        }
    }

    // Stop word and section additions share this UpdatePolicy item and put their ADD clause in the
    // fourth parameter.
    sqlItem = getSqlList().getSQLItem("UpdatePolicy");

    //  added stop words
    if (m_modeBitSet.get(0) && !getPrefStopListState()) {
        // Stop words are skipped when a stoplist change was just issued, because buildParamString
        // then set prefStopListState. Example: with m_stopwordSize 3 and a list of 5 words,
        // statements are made for indexes 3 and 4 only.
        for (int index = m_stopwordSize; index < current.stopwordList.size(); index++) {
            if (current.stopwordList.elementAt(index) != "") {
                params = new VdbParamList();
                params.addItem(getSchemaName());
                params.addItem(getObjectName());
                params.addItem("");
                // A MULTI_STOPLIST entry needs a language clause; other stoplist kinds get only
                // the word.
                if (getStopListObject().equals("MULTI_STOPLIST")) {
                    // entries of a multi-language stoplist are "language:word"
                    String entry = (String) current.stopwordList.elementAt(index);
                    // Entries are expected as language:word and are split at the first colon.
                    // Example: "null:the" gives language "null", which the next check swaps for
                    // the NLS language of type index 0, and then "ADD STOPWORD the LANGUAGE"
                    // followed by that language.
                    int colon = entry.indexOf(":");
                    String language = entry.substring(0, colon);
                    if (entry.substring(0, colon).equals("null"))
                        language = CtxwTypeConstants.typeIndexToNLSLang(0);
                    params.addItem("ADD STOPWORD " + entry.substring(colon + 1)
                                   + " LANGUAGE " + language);
                }
                else {
                    params.addItem("ADD STOPWORD " + current.stopwordList.elementAt(index));
                }
                sqlText += doShowSQLText(sqlItem, params) + "; ";
                try {
                    if (action == VboDBObjectImpl.EXECUTE)
                        executeDDL(sqlItem, params);
                }
                catch (VdbSQLException e) {
                    if (e.sqlStmt.substring(0,15).equalsIgnoreCase("/* OracleOEM */"))
                        e.sqlStmt = e.sqlStmt.substring(16);
                    if ((e.reason.indexOf("ORA-29863")) != -1) {
                        timeStamp = true;
                        errorText += e.sqlStmt + "\n\n";
                    }
                    else {
                        errorText += e.sqlStmt + "\n\n" + e.reason + "\n\n";
                    }
                    sqlError = e;
                }
            }
        }
    }

    //  added sections
    if (m_modeBitSet.get(1) && !getPrefSectionState()) {
        // As with stop words, sections are skipped after a section group change. Each entry from
        // m_sectionSize onward is checked before a statement is made.
        for (int index = m_sectionSize; index < current.sectionList.size(); index++) {
            CtxwsPrefAttr attr = (CtxwsPrefAttr) current.sectionList.elementAt(index);
            // For AUTO_SECTION_GROUP only the name is checked, and tag and type are ignored. For
            // any other group kind, name, tag value and type must all pass the check.
            if ((getSectionObject().equalsIgnoreCase("AUTO_SECTION_GROUP") && attr.attrName != "")
                || (!getSectionObject().equalsIgnoreCase("AUTO_SECTION_GROUP") && attr.attrName != ""
                    && attr.attrValue != "" && attr.attrType != "")) {
                params = new VdbParamList();
                params.addItem(getSchemaName());
                params.addItem(getObjectName());
                params.addItem("");
                // An AUTO_SECTION_GROUP entry becomes ADD STOP SECTION with the name only.
                if (getSectionObject().equalsIgnoreCase("AUTO_SECTION_GROUP") && attr.attrName != "") {
                    params.addItem("ADD STOP SECTION " + attr.attrName);
                }
                else {
                    // The type is compared ignoring case, so "field" as setSection stores it
                    // matches FIELD. Any type other than FIELD or ZONE becomes an ATTR section.
                    // Example: name "title", tag "t" and type "zone" give "ADD ZONE SECTION title
                    // TAG t".
                    String type = attr.attrType;
                    if (type.equalsIgnoreCase("FIELD"))
                        params.addItem("ADD FIELD SECTION " + attr.attrName + " TAG " + attr.attrValue);
                    else if (type.equalsIgnoreCase("ZONE"))
                        params.addItem("ADD ZONE SECTION " + attr.attrName + " TAG " + attr.attrValue);
                    else
                        params.addItem("ADD ATTR SECTION " + attr.attrName + " TAG " + attr.attrValue);
                }
                sqlText += doShowSQLText(sqlItem, params) + "; ";
                try {
                    if (action == VboDBObjectImpl.EXECUTE)
                        executeDDL(sqlItem, params);
                }
                catch (VdbSQLException e) {
                    if (e.sqlStmt.substring(0,15).equalsIgnoreCase("/* OracleOEM */"))
                        e.sqlStmt = e.sqlStmt.substring(16);
                    if ((e.reason.indexOf("ORA-29863")) != -1) {
                        timeStamp = true;
                        errorText += e.sqlStmt + "\n\n";
                    }
                    else {
                        errorText += e.sqlStmt + "\n\n" + e.reason + "\n\n";
                    }
                    sqlError = e;
                }
            }
        }
    }

    //  rename
    if (m_modeBitSet.get(3)) {
        // The rename comes last, after stop words and sections were added under the old name. It
        // uses RenamePolicy with schema, old object name and current.policyName.
        VdbSQLItem renameItem = getSqlList().getSQLItem("RenamePolicy");
        params = new VdbParamList();
        params.addItem(getSchemaName());
        params.addItem(getObjectName());
        params.addItem(current.policyName);
        sqlText += doShowSQLText(renameItem, params) + "; ";
        try {
            if (action == VboDBObjectImpl.EXECUTE)
                executeDDL(renameItem, params);
        }
        catch (VdbSQLException e) {
            if (e.sqlStmt.substring(0,15).equalsIgnoreCase("/* OracleOEM */"))
                e.sqlStmt = e.sqlStmt.substring(16);
            if ((e.reason.indexOf("ORA-29863")) != -1) {
                timeStamp = true;
                errorText += e.sqlStmt + "\n\n";
            }
            else {
                errorText += e.sqlStmt + "\n\n" + e.reason + "\n\n";
            }
            sqlError = e;
        }
    }

    // After all steps, a single exception carries the gathered text of every failure. Message 1613
    // is added once if any step hit ORA-29863.
    if (sqlError != null) {
        if (timeStamp) {
            Object[] args = { getSchemaName(),
                              getObjectName(),
                              formatDateTime(new Date()) };

            errorText += m_msgBundle.getMessage("1613", false, args);
        }
        sqlError.reason = errorText;
        throw sqlError;
    }

    // On success the preference-change states are cleared as in doSQL. The mode bits themselves
    // stay set until clearMode is called.
    if (action == VboDBObjectImpl.EXECUTE) {
        setPrefStopListState(false);
        setPrefSectionState(false);
    }
    else if (action == VboDBObjectImpl.SHOW_SQL)
        setSQLText(sqlText);
    else if (action == VboDBObjectImpl.DEFINITION)
        setDefinitionText(sqlText);
  }

  /**
   * Turns current.mode into the option text of a create or alter. Modes without a case, such as 4,
   * 7 and -1, give the empty string. In mode 0 it also sets prefStopListState and
   * prefSectionState, which its callers read afterwards.
   */
  private String buildParamString(boolean creating) {

    String    paramString = "";
    
    switch (current.mode) {
             case 0:
                           // REPLACE appears only on alter. On create the string starts with the
                           // first option and so begins with a space; creating with populate false
                           // and memSize "10M" gives " NOPOPULATE MEMORY 10M".
                           if (!creating)
                               paramString ="REPLACE";
  
                           if (!current.populate)
                               paramString += " NOPOPULATE";
  
  
                           // A null or empty memory size adds nothing; the column clauses below
                           // follow the same rule.
                           if ((current.memSize != null) 
                               && (current.memSize.length() > 0))
                               paramString += (" MEMORY " + current.memSize);
     
                           /******************************************************
                          // Only add preferences that differ from the original
                          // and, unless creating, are not "No Change".
                          ******************************************************/

                          //  DATASTORE
                          if ((current.prefStore.compareTo(original.prefStore)
                               != 0) && (creating 
                               || (!(current.prefStore.equals("No Change")))))
                              paramString += (" DATASTORE " 
                                              + current.prefStore);

                          //  FILTER
                          if ((current.prefFilter.compareTo(original.prefFilter) 
                               != 0) && (creating ||
                               (!(current.prefFilter.equals("No Change")))))
                          {
                              // On create, any preference that differs from original is written,
                              // even "No Change"; on alter, "No Change" is skipped. The FORMAT and
                              // CHARSET columns are added only for a filter whose name contains
                              // .INSO_FILTER.
                              paramString += (" FILTER " 
                                              + current.prefFilter);
                              
                              // add extra column usage for INSO filter
                              if ((current.prefFilter.indexOf(".INSO_FILTER")) 
                                  != -1) {
  
                                  if ((current.formatColumn != null) 
                                      && (current.formatColumn.length() > 0))
                                      paramString += (" FORMAT COLUMN "
                                                      +current.formatColumn);
      
                                  if ((current.charsetColumn != null) 
                                      && (current.charsetColumn.length() > 0))
                                      paramString += (" CHARSET COLUMN "
                                                      +current.charsetColumn);
                              }   
                          }

                          //  LEXER
                          if ((current.prefLexer.compareTo(original.prefLexer) 
                               != 0) && (creating ||
                               (!(current.prefLexer.equals("No Change")))))
                          {
                              // LANGUAGE COLUMN follows the lexer. The stoplist branch below adds
                              // it again when the stoplist also changed.
                              paramString += (" LEXER " + current.prefLexer);
  
                              // add the language column if one is given
                              if ((current.languageColumn != null) 
                                  && (current.languageColumn.length() > 0))
                                  paramString += (" LANGUAGE COLUMN "
                                                  + current.languageColumn);
                          }
                           
                          //  WORDLIST
                          if ((current.prefWordList.compareTo(original.prefWordList) 
                               != 0) && (creating || (!(current.prefWordList
                               .equals("No Change")))))
                              paramString += (" WORDLIST "
                                              + current.prefWordList);
  
                          //  STOPLIST
                          if ((current.prefStopList.compareTo(original.prefStopList)
                               != 0) && (creating || (!(current.prefStopList
                               .equals("No Change")))))
                          {
			                        // Records that this string changes the stoplist, so
			                        // buildBitSetStatements skips adding stop words. doSQL or
			                        // buildBitSetStatements clear the flag after a successful
			                        // EXECUTE.
			                        current.prefStopListState = true;
                              paramString += (" STOPLIST " 
                                              + current.prefStopList);
  
                              // add the language column if one is given
                              if ((current.languageColumn != null) && 
                                  (current.languageColumn.length() > 0))
                                  paramString += (" LANGUAGE COLUMN " 
                                                  + current.languageColumn);
                          }
			                    else {
			                        // An unchanged stoplist clears the flag, so each mode-0 build
			                        // sets it afresh.
			                        current.prefStopListState = false;
			                    }
  
                          //  STORAGE
                          if ((current.prefEngine.compareTo(original.prefEngine) 
                               != 0) && (creating ||
                               (!(current.prefEngine.equals("No Change")))))
                              paramString += (" STORAGE " 
                                              + current.prefEngine);
  
                          //  SECTION GROUP
                          if ((current.prefSectionGroup.compareTo(original
                               .prefSectionGroup)) != 0 &&  (creating || 
                               (!(current.prefSectionGroup.equals("No Change")))))
                          {
			                        // Section-group counterpart of the stoplist flag; it is read
			                        // before sections are added.
			                        current.prefSectionState = true;
                              paramString += (" SECTION GROUP "
                                              + current.prefSectionGroup);
                          }
			                    else {
			                        current.prefSectionState = false;
			                    }
                          break;
            // RESUME and SYNC take only the optional MEMORY clause; mode 1 with memSize "5M" gives
            // "RESUME MEMORY 5M".
            case 1:
                          paramString ="RESUME";
  
                          if ((current.memSize != null) 
                              && (current.memSize.length() > 0))
                              paramString += (" MEMORY "+ current.memSize);
                          break;
            case 2:
                          paramString ="SYNC";
  
                          if ((current.memSize != null) 
                              && (current.memSize.length() > 0))
                              paramString += (" MEMORY "+ current.memSize);
                          break;
            case 5:
                          paramString = "OPTIMIZE FAST";
                          break;
            case 6:
                          paramString = "OPTIMIZE FULL";
                          // A maxTime of zero or less leaves out MAXTIME; maxTime 30 gives
                          // "OPTIMIZE FULL MAXTIME 30".
                          if (current.maxTime > 0)
                              paramString += (" MAXTIME " 
                                            + String.valueOf(current.maxTime));
                          break;
            // Mode 3 adds the single current.stopWord. On alter, doSQL sends mode 3 to
            // buildBitSetStatements, so this case is reached only when building for a create or
            // DEFINITION.
            case 3 :
                          paramString = "ADD STOPWORD " + current.stopWord;
                          break;
    }
    return paramString;
  }

  public void updateDataSource(boolean ignoreHints)
                    throws VboValidateException,
                           VboDataSourceUpdateException,
                           VboInsufficientInitException {
    super.updateDataSource(ignoreHints);
  }

  /**
   * Message 1600 takes the object name as its only argument.
   */
  public String getRemoveWarning() {

    Object[] args = { getObjectName() };
              
    String   msg = m_msgBundle.getMessage("1600", false, args);

    return msg;
  }
  
  /**
   * Drops the policy by schema and name with DropPolicy. A lost connection becomes a
   * VboDataSourceUpdateException with its Oracle error and no statements; an SQL error keeps its
   * error code and the failing statement text.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException {
    try{
        VdbParamList  params  = new VdbParamList();
        params.addItem(getSchemaName());
        params.addItem(getObjectName());
        VdbSQLItem    sqlItem = getSqlList().getSQLItem("DropPolicy");
        executeDDL(sqlItem, params);
    }
    catch (VdbLostConnectionException e) {
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, 
                                             new String[]{});
    }
    catch (VdbSQLException e) {
      throw new VboDataSourceUpdateException(e.errorCode, e.reason,
                                             new String[]{e.sqlStmt});
    }
  }

  /**
  //  Initialize the object state.
  //
  //  @param  initType   the type of initialization
  //                     1   General
  //                     2   Advanced
  //
  //  @exception  VboInitFailureException  the conditions are Oracle errors.
  */
  protected void initFromDataSource(int initType)
    throws VboInitFailureException
  {
    // if initType is the general initialization
    if ((initType & 1) > 0)
    {
      // General runs first when both bits are set.
      initializeGeneral();
      // mark general as initialized
      setInit(1);
    }
    // if initType is the advanced initialization
    if ((initType & 2) > 0)
    {
      // This runs after initializeGeneral, so a request with both bits (3) ends with every
      // preference at "No Change". Those values replace the defaults that initializeGeneral read
      // through setPrefDefaults.
      initializeAdvanced();
      // mark advanced as initialized
      setInit(2);
    }
  }

  /*
  //  Initialize the general state of the object.  This method is called by initFromDataSource.
  */
  private void initializeGeneral()
    throws VboInitFailureException
  {
    // A lost connection or SQL error in any of these queries becomes a VboInitFailureException;
    // the only other failure is a missing policy row.
    try
    {

      //Initialize the values here (from the result ofthe statement)
     current.mode             = -1;
     // With mode -1, doSQL does nothing on alter until setMode chooses an operation.
     current.stopWord         = "";
     current.section          = "";


      
      VdbSQLItem     sqlItem;
      VdbStatement   statement;
      VdbResultSet   resultSet;
    
      //Create a statement, bind the input arguments, and execute the statement
      sqlItem   = getSqlList().getSQLItem("GetPolicy");
      // GetPolicy is bound with schema and object name, and only its first row is used.
      statement = createStatement(sqlItem);
      statement.bindParameter(getSchemaName());
      statement.bindParameter(getObjectName());
      resultSet = executeQuery(statement);        

      //process the result set
      if (resultSet.next()) {
          
        // Columns 1 to 7 are table owner, table name, text expression, text key, description,
        // status and policy name.
        current.tableOwner    = resultSet.getString(1);
        current.tableName     = resultSet.getString(2);
        current.textExpr      = resultSet.getString(3);
        current.textKey       = resultSet.getString(4);
	      current.description   = resultSet.getString(5);
	      current.status        = resultSet.getString(6);
        current.policyName    = resultSet.getString(7);
        //Fix Null attributes
        current.fixNull();
      }
      else {
        // With no policy row, the statement is closed and message 6027 is thrown with error 0.
        statement.close();
		String errorText = m_msgBundle.getMessage("6027",false);
	  		
    		throw new VboInitFailureException(0,errorText,new String[]{} );
      }
      
      statement.close();
      
      //Initialize the policy's stop word list
      VdbStatement   statement2;
      VdbResultSet   resultSet2;
    
      //determine current user and precode suitable statement
      userType = CtxwSession.getUserType (new VdbIDLSession(getSession().getTieObject()));
        // User type 1 selects the User query variants, which are bound without the schema name;
        // every other type binds schema and name. The section group and section queries below
        // split the same way.
        if (userType == 1) {
        
            //Create the statement, bind the input arguments, and execute the statement
            sqlItem   = getSqlList().getSQLItem("GetUserStopwords");
            statement2 = createStatement(sqlItem);
            statement2.bindParameter(getObjectName());
            statement2.bindParameter("STOP_WORD");
        }
        else {
        
            //Create the statement, bind the input arguments, and execute the statement
            sqlItem   = getSqlList().getSQLItem("GetStopwords");
            statement2 = createStatement(sqlItem);
            statement2.bindParameter(getSchemaName());
            statement2.bindParameter(getObjectName());
            statement2.bindParameter("STOP_WORD");
        }
            
              
      resultSet2 = executeQuery(statement2);  
      
      // collect the policy's stop words
      while (resultSet2.next()) {
          // Stop words are appended to the list one per row, in query order.
          String value = resultSet2.getString(1);
          current.stopwordList.addElement(value);
      }
      statement2.close();
      
      //read the section group and stoplist objects when the database is newer than 8.1.5
      if (compareDBProductVersionTo("8.1.5") == 1) {     
        //Create the statement, bind the input arguments, and execute the statement
        VdbStatement   statement3;
        VdbResultSet   resultSet3;

        // The kinds are read only when compareDBProductVersionTo returns 1. An error there returns
        // 0 and takes the older path, which sets BASIC_STOPLIST and leaves the section group kind
        // as it was. The first row gives the section group kind and the second the stoplist kind,
        // so a missing row leaves its kind unchanged.
        if (userType == 1 ) {
          sqlItem   = getSqlList().getSQLItem("GetUserSectionAndSListObject");
          statement3 = createStatement(sqlItem);
          statement3.bindParameter(getObjectName());
          statement3.bindParameter("SECTION_GROUP");
          statement3.bindParameter("STOPLIST");
        }
        else {
            //Create the statement, bind the input arguments, and execute the statement
          sqlItem   = getSqlList().getSQLItem("GetSectionAndSListObject");
          statement3 = createStatement(sqlItem);
          statement3.bindParameter(getSchemaName());
          statement3.bindParameter(getObjectName());
          statement3.bindParameter("SECTION_GROUP");
          statement3.bindParameter("STOPLIST");
        }
          
        //Execute the query
        resultSet3 = executeQuery(statement3);
        
        // get the section group object 
        if (resultSet3.next()) 
          setSectionObject((String)resultSet3.getString(1));

        // get the stoplist object 
        if (resultSet3.next()) 
          setStopListObject((String)resultSet3.getString(1));  
	  
        statement3.close();
      }
      else
	  setStopListObject("BASIC_STOPLIST");
	  

      //Initialize the policy's section
      VdbStatement   statement4;
      VdbResultSet   resultSet4;
    
      if (userType == 1) {
    
          //Create the statement, bind the input arguments, and execute the statement
          sqlItem   = getSqlList().getSQLItem("GetUserSections");
          statement4 = createStatement(sqlItem);
          statement4.bindParameter(getObjectName());
      }
      else {
    
          //Create the statement, bind the input arguments, and execute the statement
          sqlItem   = getSqlList().getSQLItem("GetSections");
          statement4 = createStatement(sqlItem);
          statement4.bindParameter(getSchemaName());
          statement4.bindParameter(getObjectName());
      }
        
      resultSet4 = executeQuery(statement4);
      
      // store section names 
      while (resultSet4.next()) {
	        // Each row gives an encoded section string and its type. The string is split at colon
	        // markers that differ per type.
	        String sect =   resultSet4.getString(1);
	        String type =   resultSet4.getString(2);

	        // create bean and store section
	        CtxwsPrefAttr attr = new CtxwsPrefAttr();
	        // Types other than STOP, ZONE, ATTR and FIELD leave the name empty, and the row is
	        // then dropped below.
	        String sectionName="";
	        String sectionTag="";
	        // STOP takes the text between the first colon and ":4:" as the name and has no tag;
	        // "a:b:4:c" gives the name "b".
	        if (type.equals("STOP")){
	  		  sectionName = sect.substring(sect.indexOf(":") + 1, sect.indexOf(":4:"));
	  		}
	  		else if (type.equals("ZONE")){
	  			// ZONE takes the name before the first colon and the tag between that colon and
	  			// ":1:"; "title:T:1:x" gives name "title" and tag "T".
	  			int nIndex1=sect.indexOf(":");
	  			int nIndex2=sect.indexOf(":1:");
	  			 sectionName = sect.substring(0, nIndex1);
	  			 sectionTag = sect.substring(nIndex1+1,nIndex2); 
	  		}
	  		else if (type.equals("ATTR")){
	  			// ATTR works like ZONE with ":5:" as the end marker. Without that marker, the
	  			// whole string becomes the tag.
	  			int nIndex1=sect.indexOf(":");
	  			int nIndex2=sect.indexOf(":5:");
	  			sectionName=sect.substring(0,nIndex1);
	  			if (nIndex2!=-1) {
	  				sectionTag=sect.substring(nIndex1+1,nIndex2);
	  			}
	  			else {
	  				sectionTag=sect;
	  			}
	  		}
	           else if (type.equals("FIELD")){
	  			// FIELD ends the tag three characters before the last colon. Example: in
	  			// "au:AU:16:N" the first colon is at 2 and the last at 8, so the tag is characters
	  			// 3 to 4, "AU", and the name is "au".
	  			int nIndex1=sect.indexOf(":");
	  			int nIndex2=sect.lastIndexOf(":");
	  			sectionName=sect.substring(0,nIndex1);
	  			sectionTag=sect.substring(nIndex1+1,nIndex2-3); 
	  		}
      
	        if (sectionName != "") {
				attr.attrName  = sectionName;
				attr.attrValue = sectionTag;
				attr.attrType  = type;
          		current.sectionList.addElement(attr);
	        }
      }  
      statement4.close();     
      
      // determine the current user type again
      userType = CtxwSession.getUserType (new VdbIDLSession(getSession().getTieObject()));
      
   
     /**************************************************************************
     // Set the preferences that are not fetched above to the defaults.
     **************************************************************************/
    setPrefDefaults(current);
 }
    catch(VdbLostConnectionException e)
    {
      // A lost connection maps to its Oracle error with no statements; an SQL error maps to its
      // error code and the failing statement text.
      throw new VboInitFailureException(e.oracleError, e.reason, new String[]{});
    }
    catch(VdbSQLException e)
    {
      throw new VboInitFailureException(e.errorCode, e.reason, new String[]{e.sqlStmt});
    }
  }


  /*
  //  Initialize the advanced state of the object.  This method is called by initFromDataSource.
  */
  private void initializeAdvanced()
  {
   /**************************************************************************
    //  All advanced preferences start out as "No Change".
    **************************************************************************/
    String smarts = "No Change";
    // On alter, buildParamString skips any preference still equal to "No Change", so only the ones
    // set afterwards are written. On create that skip does not apply.
    current.prefStore      = smarts;
    current.prefFilter     = smarts;               
    current.prefLexer      = smarts;
    current.prefWordList   = smarts;
    current.prefStopList   = smarts;
    current.prefEngine     = smarts;
    current.prefSectionGroup = smarts;
    
}

  /**
   * Fill the policy attributes with the default preferences and index memory values
   */
   private void setPrefDefaults(CtxwsPolicyViewAttributes currentPrefAttr) {
        
	// Reads all parameters through GetParameters and copies, by parameter name, the seven default
	// preferences and the two index memory values. A name that is not returned leaves its field
	// unchanged. Any failure is ignored, so the object keeps whatever values it had before.
	try {
        VdbSQLItem      sqlItem;
        VdbStatement    statement;
        VdbResultSet    resultSet1;
        
        String paramName,paramValue; 

        // parse the parameters for setting global preferences 
        sqlItem   = getSqlList().getSQLItem("GetParameters");
        statement = createStatement(sqlItem);
        
        //Execute the query
        resultSet1 = executeQuery(statement); 
        while (resultSet1.next()) {
            //Fill in the array values 
            paramName = resultSet1.getString(1);
            paramValue = resultSet1.getString(2); 
            if (paramName.compareTo("DEFAULT_DATASTORE") == 0) 
		        currentPrefAttr.prefStore      = paramValue;
            else if (paramName.compareTo("DEFAULT_FILTER_TEXT") == 0)
                currentPrefAttr.prefFilter     = paramValue;  
            else if (paramName.compareTo("DEFAULT_LEXER") == 0)
                currentPrefAttr.prefLexer      = paramValue;
            else if (paramName.compareTo("DEFAULT_WORDLIST") == 0)
                currentPrefAttr.prefWordList   = paramValue; 
            else if (paramName.compareTo("DEFAULT_STOPLIST") == 0)
                currentPrefAttr.prefStopList   = paramValue;
            else if (paramName.compareTo("DEFAULT_STORAGE") == 0)
                currentPrefAttr.prefEngine     = paramValue;
            else if (paramName.compareTo("DEFAULT_SECTION_TEXT") == 0)
                currentPrefAttr.prefSectionGroup  = paramValue; 
            
            // items required by index memory dialog 
            if (paramName.compareTo("MAX_INDEX_MEMORY") == 0)
	        currentPrefAttr.maxIndexMemory = paramValue;
            else if (paramName.compareTo("DEFAULT_INDEX_MEMORY") == 0)
                 currentPrefAttr.defIndexMemory  = paramValue;
		
        }      
 
        statement.close();
           
	} 
	catch (VdbLostConnectionException e) {}
	catch (VdbSQLException e) {}
	catch (Exception e) 	{ }
    } 
    
  /**
   * Fill the policy attributes with the index memory values
   */
   private void setIndexMemory(CtxwsPolicyViewAttributes currentPrefAttr) {
        
	// Runs the same GetParameters scan as setPrefDefaults but copies only MAX_INDEX_MEMORY and
	// DEFAULT_INDEX_MEMORY; errors are ignored in the same way.
	try {
        VdbSQLItem      sqlItem;
        VdbStatement    statement;
        VdbResultSet    resultSet1;
        String paramName, paramValue; 

        // parse the parameters for the index memory values 
        sqlItem   = getSqlList().getSQLItem("GetParameters");
        statement = createStatement(sqlItem);
        
        //Execute the query
        resultSet1 = executeQuery(statement); 
        while (resultSet1.next()) {
            //Fill in the array values 
            paramName = resultSet1.getString(1);
            paramValue = resultSet1.getString(2); 
            
            // items required by index memory dialog 
            if (paramName.compareTo("MAX_INDEX_MEMORY") == 0)
	        currentPrefAttr.maxIndexMemory = paramValue;
            else if (paramName.compareTo("DEFAULT_INDEX_MEMORY") == 0)
                 currentPrefAttr.defIndexMemory  = paramValue;
		
        }      
 
        statement.close();
           
	} 
	catch (VdbLostConnectionException e) {}
	catch (VdbSQLException e) {}
	catch (Exception e) 	{ }
    }

    /**
     * Resolves the user class through getUserClass on the first call and returns the cached value
     * after that.
     */
    public int getUserType() {
        return getUserClass();
    }
    
    /**
     *  Compare the DB version to s.
     *
     *   @return    the result of the comparison, or 0 if the version
     *              could not be read.
     */
    public int compareDBProductVersionTo (String s) {
        // A failed lookup is traced and also returns 0, the same value as an equal version;
        // initializeGeneral acts only on 1.
        int rtn_value = 0;
        try {
            rtn_value = compareDBVersionTo (s);
        }
        catch (VdbLostConnectionException e) {
            VxxtTRACE.out("CtxwsPolicyViewImpl.java" + ": compareDBProductVersionTo(): "
                          + "VdbLostConnectionException: " + e.reason);
            VxxtTRACE.stackTrace();
        }
        catch (VdbSQLException e) {
            VxxtTRACE.out("CtxwsPolicyViewImpl.java" + ": compareDBProductVersionTo(): "
                          + "VdbSQLException: " + e.reason);
            VxxtTRACE.stackTrace();
        }
        return rtn_value;
    }

  

/******************************************************************************
//  Policy attribute getters/setters.
******************************************************************************/

  public String getPolicyName() throws VboInsufficientInitException {
    checkInit(1);
    return current.policyName;
  }
  public void setPolicyName(String policy) throws VboInsufficientInitException{
    checkInit(1);
    current.policyName = policy;
  }

  public String getTableOwner() throws VboInsufficientInitException {
    checkInit(1);
    return current.tableOwner;
  }
  public void setTableOwner(String table) throws VboInsufficientInitException{
    checkInit(1);
    current.tableOwner = table;
  }

  public String getTableName() throws VboInsufficientInitException {
    checkInit(1);
    return current.tableName;
  }
  public void setTableName(String table) throws VboInsufficientInitException{
    checkInit(1);
    current.tableName = table;
  }

  public String getTextExpr() throws VboInsufficientInitException {
    checkInit(1);
    return current.textExpr;
  }
  public void setTextExpr(String text) throws VboInsufficientInitException{
    checkInit(1);
    current.textExpr = text;
  }

  public String getTextKey() throws VboInsufficientInitException {
    checkInit(1);
    return current.textKey;
  }
  public void setTextKey(String key)throws VboInsufficientInitException{
    checkInit(1);
    current.textKey = key;
  }

  public String getStopWord() throws VboInsufficientInitException {
    checkInit(1);
    return current.stopWord;
  }  
  
  /**
   * Also records the word in current.stopWord, which internalCompare compares. An index at or past
   * the end appends, so the list gets no gaps; a smaller index overwrites that entry.
   */
  public void setStopWord(String stopword, int index) throws VboInsufficientInitException{
    checkInit(1); 
    current.stopWord = stopword;

    if (index >= getStopwordCount()) {
	  //Insert a new element
      current.stopwordList.addElement(stopword);
    }
    else {
      current.stopwordList.setElementAt(stopword, index);
    }
  }  
  
  public void removeStopword(int index) throws VboInsufficientInitException{
    checkInit(1); 
	// An index at or past the end is ignored.
	if (index < getStopwordCount()) {
	  current.stopwordList.removeElementAt(index);
	}
  }  
  
  /**
   * No init check here, unlike getStopwordList.
   */
  public int getStopwordCount() throws VboInsufficientInitException {
    return current.stopwordList.size();
  }
  
  /**
   * Sets the count of stored stop words and truncates the list to it, removing from the end.
   * Example: with a list of 5 and newstopwordSize 3, indexes 4 and then 3 are removed. Words added
   * afterwards with setStopWord are the ones buildBitSetStatements issues.
   */
  public void setStopwordCount(int newstopwordSize) throws VboInsufficientInitException {
    m_stopwordSize = newstopwordSize;
	int index = current.stopwordList.size() - 1;
	for (; index >= newstopwordSize; index--) 
	    current.stopwordList.removeElementAt(index);
  }
    
  public String[] getStopwordList() throws VboInsufficientInitException {
    checkInit(1);
    int size = current.stopwordList.size();
    // Returns a new array, so changing it leaves the list alone.
    String temp[] = new String[size];
    
    for (int index = 0; index < temp.length; index++) 
        temp[index] = (String)current.stopwordList.elementAt(index);
    
    return temp;
  }
  
  public String getSection() throws VboInsufficientInitException {
    checkInit(1);
    return current.section;
  }  
  
  /**
   * item selects the field to set: 0 for name, 1 for tag value, 2 for type. The value is also
   * stored in current.section. Any other item changes nothing on an existing entry; on a new entry
   * it adds one with no field set.
   */
  public void setSection(String sectionname, int item, int index) throws VboInsufficientInitException{
    checkInit(1); 
     
    current.section = sectionname;
	  
	if (index >= getSectionCount()) {
	    //create CtxwsPrefAttr attr and insert a new element
        CtxwsPrefAttr attr = new CtxwsPrefAttr();
        switch (item) {
              case 0:
                                                attr.attrName=sectionname;
                                                // A new entry started by name or tag gets type
                                                // "field", which buildBitSetStatements matches to
                                                // FIELD ignoring case.
                                                attr.attrType="field";
                                                break;
              case 1:
                                                attr.attrValue=sectionname;
                                                attr.attrType="field";
                                                break;
              case 2:
                                                attr.attrType=sectionname;
                                                break;
        }
        CtxwsPreferenceViewAttributes.fixNullAttr(attr); 
        current.sectionList.addElement(attr);
	}
	else {
	    //change only the selected item of the existing element
        CtxwsPrefAttr attr = (CtxwsPrefAttr)current.sectionList.elementAt(index);
        switch (item) {
	      case 0:
		  					  attr.attrName=sectionname;
		  					  break;
	      case 1:		
		  					  attr.attrValue=sectionname;
		  					  break;
	      case 2:
		  					  attr.attrType=sectionname;
		  					  break;
        }
      // The element is written back at the same index; it is the same object that was just changed
      // in place.
      current.sectionList.setElementAt(attr, index);
    }
    
  }  
  
  public void removeSection(int index) throws VboInsufficientInitException{
    checkInit(1); 
	if (index < getSectionCount()) {
	  current.sectionList.removeElementAt(index);
	}
  }  
  
  public int getSectionCount() throws VboInsufficientInitException {
    return current.sectionList.size();
  }
  
  /**
   * Works like setStopwordCount, for the section list and m_sectionSize.
   */
  public void setSectionCount(int newsectionSize) throws VboInsufficientInitException {
    m_sectionSize = newsectionSize;
	int index = current.sectionList.size() - 1;
	for (; index >= newsectionSize; index--) 
	    current.sectionList.removeElementAt(index);
  }

  public String[] getSectionList() throws VboInsufficientInitException {
    checkInit(1);
    int size = current.sectionList.size();
    // Only section names are returned; tag and type stay in the list entries.
    String temp[] = new String[size];
    
    for (int index = 0; index < temp.length; index++) 
        temp[index] = ((CtxwsPrefAttr)current.sectionList.elementAt(index)).attrName;
    
    return temp;
  }
  
  public String getDescription() throws VboInsufficientInitException {
    checkInit(1);
    return current.description;
  }
  public void setDescription(String description) throws VboInsufficientInitException{
    checkInit(1);
    current.description = description;
  }

  public int getMode() throws VboInsufficientInitException {
    checkInit(1);
    return current.mode;
  }
  
  /**
   * Returns true if any mode bit is set
   */
  public boolean getModeBitSet() throws VboInsufficientInitException {
    // True when any of bits 0 to 3 is set; the comparison is against the always-empty
    // m_emptyBitSet.
    checkInit(1); 
    if ((m_modeBitSet.equals(m_emptyBitSet)))
	    return false;
    else
	    return true;
  }
  
  /**
   * Get the String values of bitSet
   */
  public String getStringBitSet() throws VboInsufficientInitException {
    checkInit(1); 
    // BitSet.toString lists the set indexes, for example "{0, 2}" when stop words and preferences
    // are both pending.
    return (m_modeBitSet.toString());
  }
  
  /**
   * current.mode is set for every value, but only 0, 3, 4 and 7 also set a bit. Bits are never
   * cleared here, so several pending changes can build up before one doSQL.
   */
  public void setMode(int modevalue) throws VboInsufficientInitException{
    checkInit(1); 
    current.mode = modevalue;
    // control mode bitset
    switch (modevalue) {
      case 0:
				      m_modeBitSet.set(2);
				      break;
      case 3:
				      m_modeBitSet.set(0);
				      break;
      case 4:
				      m_modeBitSet.set(1);
				      break;
      case 7:
				      m_modeBitSet.set(3);
				      break;
    }
  }  
  
  /**
   * Clear the selected bit
   */
  public void clearMode(int modevalue) throws VboInsufficientInitException{      
      // Clears bits without touching current.mode and without an init check. -1 clears all four
      // bits; the other values mirror setMode.
      switch (modevalue) {
              case -1: {
                           m_modeBitSet.clear(0);
                           m_modeBitSet.clear(1);
                           m_modeBitSet.clear(2);
                           m_modeBitSet.clear(3);
                           break;
              }
              case 0: {
                          m_modeBitSet.clear(2);
                          break;
              }
              case 3: {
                          m_modeBitSet.clear(0);
                          break;
              }
              case 4: {
                          m_modeBitSet.clear(1);
                          break;
              }
              case 7: {
                          m_modeBitSet.clear(3);
                          break;
              }
      }
  }


  public boolean isPopulate() throws VboInsufficientInitException {
    checkInit(1);
    return current.populate;
  }
  public void setPopulate(boolean populate) throws VboInsufficientInitException{
    checkInit(1);
    current.populate = populate;
  }

  public boolean isOnline() throws VboInsufficientInitException {
    checkInit(1);
    return current.online;
  }
  public void setOnline(boolean status) throws VboInsufficientInitException{
    checkInit(1);
    current.online = status;
  }

  public String getMemSize() throws VboInsufficientInitException {
    checkInit(1);
    return current.memSize;
  }
  public void setMemSize(String mem) throws VboInsufficientInitException{
    checkInit(1);
    current.memSize = mem;
  }

  public int getMaxTime() throws VboInsufficientInitException {
    checkInit(1);
    return current.maxTime;
  }
  public void setMaxTime(int maxTime) throws VboInsufficientInitException{
    checkInit(1);
    current.maxTime = maxTime;
  }

  public String getStatus() throws VboInsufficientInitException {
    checkInit(1);
    return current.status;
  }
  public void setStatus(String status) throws VboInsufficientInitException{
    checkInit(1);
    current.status = status;
  }
  
  /**
   * Fills both snapshots from the same parameters, so these defaults do not count as a difference
   * between current and original.
   */
  public void setPrefDefaults() throws VboInsufficientInitException{
    checkInit(2);
    setPrefDefaults(current);
    setPrefDefaults(original);
  }

  public String getPrefStore() throws VboInsufficientInitException {
    checkInit(2);
    return current.prefStore;
  }
  public void setPrefStore(String store) throws VboInsufficientInitException{
    checkInit(2);
    current.prefStore = store;
  }

  public String getPrefFilter() throws VboInsufficientInitException {
    checkInit(2);
    return current.prefFilter;
  }
  public void setPrefFilter(String filter) throws VboInsufficientInitException{
    checkInit(2);
    current.prefFilter = filter;
  }

  public String getPrefLexer() throws VboInsufficientInitException {
    checkInit(2);
    return current.prefLexer;
  }
  public void setPrefLexer(String lexer) throws VboInsufficientInitException{
    checkInit(2);
    current.prefLexer = lexer;
  }

  public String getPrefWordList() throws VboInsufficientInitException {
    checkInit(2);
    return current.prefWordList;
  }
  public void setPrefWordList(String wordlist) throws VboInsufficientInitException{
    checkInit(2);
    current.prefWordList = wordlist;
  }

  public String getPrefStopList() throws VboInsufficientInitException {
    checkInit(2);
    return current.prefStopList;
  }
  public void setPrefStopList(String stoplist) throws VboInsufficientInitException{
    checkInit(2);
    current.prefStopList = stoplist;
  }
  
  /**
   * This state and the section state use checkInit(1), even though they are tied to preferences.
   */
  public void setPrefStopListState(boolean prefstoplisthaschanged) throws VboInsufficientInitException{
    checkInit(1);
    current.prefStopListState = prefstoplisthaschanged;
  }
  
  public boolean getPrefStopListState() throws VboInsufficientInitException {
    checkInit(1);
    return current.prefStopListState;
  }

  /**
   * initialize the section group and stoplist object type 
   */
  public void initSectionAndStopListObject() throws VboInsufficientInitException {
    // Unlike initializeGeneral, this always uses the non-user query with schema and name, skips
    // the version check and ignores errors. The first row sets the section group kind and the
    // second the stoplist kind.
    checkInit(1);

      VdbStatement   statement;
      VdbResultSet   resultSet;
      
      try {
      
      //Create the statement, bind the input arguments, and execute the statement
        VdbSQLItem     sqlItem;
        sqlItem   = getSqlList().getSQLItem("GetSectionAndSListObject");
        statement = createStatement(sqlItem);
        statement.bindParameter(getSchemaName());
        statement.bindParameter(getObjectName());
        statement.bindParameter("SECTION_GROUP");
        statement.bindParameter("STOPLIST");
        //Execute the query
        resultSet = executeQuery(statement);        
        if (resultSet.next())
	      setSectionObject((String)resultSet.getString(1));

	   // get the stoplist object 
        if (resultSet.next())
	      setStopListObject((String)resultSet.getString(1)); 

        statement.close();
      }
      catch(VdbLostConnectionException e) { }
      catch(VdbSQLException e) { }
      
    }
    
  /**
   * The kind setters and getters have no init check.
   */
  public void setSectionObject(String objectType) {
    current.sectionObject = objectType;
  }
  
  public String getSectionObject() {
    return current.sectionObject;
  }
  
  public void setStopListObject(String objectType) {
    current.stopListObject = objectType;
  }
  
  public String getStopListObject() {
    return current.stopListObject;
  }

  public String getPrefEngine() throws VboInsufficientInitException {
    checkInit(2);
    return current.prefEngine;
  }
  public void setPrefEngine(String engine) throws VboInsufficientInitException{
    checkInit(2);
    current.prefEngine = engine;
  }

  public String getPrefSectionGroup() throws VboInsufficientInitException {
    checkInit(2);
    return current.prefSectionGroup;
  }
  public void setPrefSectionGroup(String sectiongroup) throws VboInsufficientInitException{
    checkInit(2);
    current.prefSectionGroup = sectiongroup;
  }

  public void setPrefSectionState(boolean prefsectionhaschanged) throws VboInsufficientInitException{
    checkInit(1);
    current.prefSectionState = prefsectionhaschanged;
  }
  
  public boolean getPrefSectionState() throws VboInsufficientInitException {
    checkInit(1);
    return current.prefSectionState;
  }
  
  /**
   * Reloads only the two index memory values into current.
   */
  public void setIndexMemory() throws VboInsufficientInitException {
    checkInit(1);
    setIndexMemory(current);
  }  
  
  public String getMaxIndexMemory() throws VboInsufficientInitException {
    checkInit(1);
    return current.maxIndexMemory;
  }
 
  public String getDefIndexMemory() throws VboInsufficientInitException {
      checkInit(1);
      return current.defIndexMemory;
  }

  /**
   * to return the free text policy FORMAT framework alter table column   
   */
  public String getFormatColumn() throws VboInsufficientInitException {
    // The format and charset columns reach the DDL only together with a filter whose name contains
    // .INSO_FILTER; see buildParamString.
    checkInit(1);
    return current.formatColumn;
  }
  
  public void setFormatColumn(String formatColumn) throws VboInsufficientInitException {
    checkInit(1);
    current.formatColumn = formatColumn;
  }
 
  /**
   * to return the free text policy CHARSET framework alter table column   
   */  
  public String getCharsetColumn() throws VboInsufficientInitException {
    checkInit(1);
    return current.charsetColumn;
  }

  public void setCharsetColumn(String charsetColumn) throws VboInsufficientInitException {
    checkInit(1);
    current.charsetColumn = charsetColumn;
  }

  /**
   * to return the free text policy LANGUAGE framework alter table column   
   */ 
  public String getLanguageColumn() throws VboInsufficientInitException {
    checkInit(1);
    return current.languageColumn;
  }
  
  /**
   * Written after LEXER and after STOPLIST, whenever either of those preferences changes in mode
   * 0.
   */
  public void setLanguageColumn(String languageColumn) throws VboInsufficientInitException {
    checkInit(1);
    current.languageColumn = languageColumn;
  }


  //  protected getters used by the internals
  protected VboAttributesObject getCurrent()
  {
    return current;
  }

  protected VboAttributesObject getOriginal()
  {
    return original;
  }

  protected void setCurrent(VboAttributesObject thing)
  {
    // The cast expects CtxwsPolicyViewAttributes; any other attributes object throws
    // ClassCastException. setOriginal below follows the same rule.
    current = (CtxwsPolicyViewAttributes) thing;
  }

  protected void setOriginal(VboAttributesObject thing)
  {
    original = (CtxwsPolicyViewAttributes) thing;
  }


  /**
  //  Save the selected attribute state. This will make the current state the original state.
  */
  protected void saveSelectiveState(int initType)
  {
    // After the base class step, bit 1 copies the general fields and lists and bit 2 copies the
    // seven preferences. Saving one part leaves the other part of original as it was.
    super.saveSelectiveState(initType);

    //  If the original state is to be saved for a "general initialization".
    if ((initType & 1) > 0)
    {
      original.mode             = current.mode;          
      original.stopWord         = current.stopWord;      	     
      original.section          = current.section;
      original.memSize          = current.memSize;       
      original.maxTime          = current.maxTime;          
      original.populate         = current.populate;         
      original.online           = current.online;              
      original.policyName       = current.policyName;       
      original.tableOwner       = current.tableOwner;       
      original.tableName        = current.tableName;        
      original.textExpr         = current.textExpr;         
      original.textKey          = current.textKey;        
      original.description      = current.description;  
      original.status           = current.status;
      original.maxIndexMemory   = current.maxIndexMemory; 	    
      original.defIndexMemory   = current.defIndexMemory;

      original.prefStopListState = current.prefStopListState;
      original.prefSectionState  = current.prefSectionState;
      original.sectionObject = current.sectionObject;
    
      // copy the stop word list
      original.stopwordList.removeAllElements();
      // original gets its own list entries holding the same strings as current.
      Enumeration keys = current.stopwordList.elements();
      while (keys.hasMoreElements()) {
	  String elements = (String) keys.nextElement();
          original.stopwordList.addElement(elements);
      }
      
      // copy the section list
      original.sectionList.removeAllElements();
      // The copy holds the same CtxwsPrefAttr objects as current, so changing an entry in place
      // through setSection also changes it in original.
      Enumeration sections = current.sectionList.elements();
      while (sections.hasMoreElements()) {
	  CtxwsPrefAttr elements = (CtxwsPrefAttr) sections.nextElement();
          original.sectionList.addElement(elements);
      }
    }
    
    if ((initType & 2) > 0) {
      original.prefStore        = current.prefStore;
      original.prefFilter       = current.prefFilter;
      original.prefLexer        = current.prefLexer;
      original.prefWordList     = current.prefWordList;
      original.prefStopList     = current.prefStopList;
      original.prefEngine       = current.prefEngine;
      original.prefSectionGroup = current.prefSectionGroup;
    }
  }

  /**
  //  Determines if an object has been modified
  //
  //  @return a boolean, true if the current state doesn't equal the original state.
  */
  public boolean isModified() {
    // if creating, return `true'.
    if (isCreating())
      return true;

    // get modification (diff) collection
    VbzuDiffCollection diffs = getModifications();

    // if diff collection is empty, return `false'
    if (diffs.isEmpty())
      return false;

    // if diff collection contains any attributes other than
    // pctused and pctfree, return `true'
    boolean isModified = false;
    {
      // Stops at the first entry whose attribute is neither PCTUSED nor PCTFREE. internalCompare
      // records maxTime under PCTUSED and memSize under PCTFREE, so a change to only those two
      // does not count as a modification.
      VbzuDiffEntryEnum entries = diffs.elements();
      for (VbzuDiffEntry diff = entries.nextEntry(); diff != null && !isModified; diff = entries.nextEntry())
      {
        VbzuDiffAttribute attributeType = diff.getAttributeType();
        if (attributeType != VbzuDiffAttribute.PCTUSED && attributeType != VbzuDiffAttribute.PCTFREE)
          isModified = true;
      }
    }
    return isModified;
  }

  public static String formatDateTime(Date date){
    // Each call makes a new medium date-and-time formatter in the default time zone and keeps it
    // in the static field.
    s_dateFormat= DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    s_dateFormat.setTimeZone(TimeZone.getDefault());
    return s_dateFormat.format(date);
    }
    

  /**
   * Adds one diff entry per changed field, using generic VbzuDiffAttribute constants as keys; for
   * example, tableOwner is recorded as EXISTENCE and prefStore as NAME. General fields are
   * compared only after general init, and preferences only after advanced init.
   */
  protected void internalCompare( VboAttributesObject original, VboAttributesObject changed,
                                VbzuDiffCollection     diffs)
  {
    //Call the base class's internalCompare method
    super.internalCompare(original, changed, diffs);

    //Type cast the input arguments to the correct attribute object types
    CtxwsPolicyViewAttributes origObject = (CtxwsPolicyViewAttributes) original;
    CtxwsPolicyViewAttributes changObject = (CtxwsPolicyViewAttributes) changed;

    if (isInitialized(1)) {
        //Compare each attribute.  If the original is not equal to the changed then insert an entry in the diff list.
        if (!(origObject.tableOwner.equals(changObject.tableOwner)))
          diffs.insertScalarEntry(VbzuDiffAttribute.EXISTENCE,
                                      new VbzuStringDiffValue(origObject.tableOwner),
                                      new VbzuStringDiffValue(changObject.tableOwner));
    
      if (!(origObject.tableName.equals(changObject.tableName)))
        diffs.insertScalarEntry(VbzuDiffAttribute.DEFAULT_VALUE,
                                      new VbzuStringDiffValue(origObject.tableName),
                                      new VbzuStringDiffValue(changObject.tableName));


      if (!(origObject.textExpr.equals(changObject.textExpr)))
        diffs.insertScalarEntry(VbzuDiffAttribute.NULL_CONSTRAINT,
                                      new VbzuStringDiffValue(origObject.textExpr),
                                      new VbzuStringDiffValue(changObject.textExpr));

      if (!(origObject.textKey.equals(changObject.textKey)))
        diffs.insertScalarEntry(VbzuDiffAttribute.POSITION,
                                      new VbzuStringDiffValue(origObject.textKey),
                                      new VbzuStringDiffValue(changObject.textKey));


      if (!(origObject.stopWord.equals(changObject.stopWord)))
        diffs.insertScalarEntry(VbzuDiffAttribute.BODY,
                                      new VbzuStringDiffValue(origObject.stopWord),
                                      new VbzuStringDiffValue(changObject.stopWord));

      if (!(origObject.section.equals(changObject.section)))
        diffs.insertScalarEntry(VbzuDiffAttribute.TABLESPACE,
                                      new VbzuStringDiffValue(origObject.section),
                                      new VbzuStringDiffValue(changObject.section));

	  if (!(origObject.description.equals(changObject.description)))
        diffs.insertScalarEntry(VbzuDiffAttribute.ENABLED,
                                      new VbzuStringDiffValue(origObject.description),
                                      new VbzuStringDiffValue(changObject.description));
            
      if (origObject.populate != changObject.populate)
        diffs.insertScalarEntry(VbzuDiffAttribute.PRIMARY,
                                      new VbzuBoolDiffValue(origObject.populate),
                                      new VbzuBoolDiffValue(changObject.populate));

      // memSize and maxTime go under PCTFREE and PCTUSED, the two keys that isModified ignores.
      if (!(origObject.memSize.equals(changObject.memSize)))
        diffs.insertScalarEntry(VbzuDiffAttribute.PCTFREE,
                                      new VbzuStringDiffValue(origObject.memSize),
                                      new VbzuStringDiffValue(changObject.memSize));

      if (origObject.maxTime != changObject.maxTime)
        diffs.insertScalarEntry(VbzuDiffAttribute.PCTUSED,
                                      new VbzuIntegerDiffValue(origObject.maxTime),
                                      new VbzuIntegerDiffValue(changObject.maxTime));


      if (origObject.online != changObject.online)
        diffs.insertScalarEntry(VbzuDiffAttribute.INITRANS,
                                      new VbzuBoolDiffValue(origObject.online),
                                      new VbzuBoolDiffValue(changObject.online));

      if (origObject.mode != changObject.mode)
        diffs.insertScalarEntry(VbzuDiffAttribute.MAXTRANS,
                                      new VbzuIntegerDiffValue(origObject.mode),
                                      new VbzuIntegerDiffValue(changObject.mode));    
    }
    
    if (isInitialized(2)) {
        //Compare each attribute.  If the original is not equal to the changed then insert an entry in the diff list.
         if (!origObject.prefStore.equals(changObject.prefStore)) 
           diffs.insertScalarEntry(VbzuDiffAttribute.NAME,
                                    new VbzuStringDiffValue(origObject.prefStore),
                                    new VbzuStringDiffValue(changObject.prefStore));

      if (!origObject.prefFilter.equals(changObject.prefFilter))
        diffs.insertScalarEntry(VbzuDiffAttribute.SCHEMA_NAME,
                                    new VbzuStringDiffValue(origObject.prefFilter),
                                    new VbzuStringDiffValue(changObject.prefFilter));

      if (!origObject.prefLexer.equals(changObject.prefLexer))
        diffs.insertScalarEntry(VbzuDiffAttribute.OBJECT_NAME,
                                    new VbzuStringDiffValue(origObject.prefLexer),
                                    new VbzuStringDiffValue(changObject.prefLexer));

      if (!origObject.prefWordList.equals(changObject.prefWordList))
        diffs.insertScalarEntry(VbzuDiffAttribute.FILE_SPECS,
                                    new VbzuStringDiffValue(origObject.prefWordList),
                                    new VbzuStringDiffValue(changObject.prefWordList));

       if (!origObject.prefStopList.equals(changObject.prefStopList))
        diffs.insertScalarEntry(VbzuDiffAttribute.ONLINE,
                                    new VbzuStringDiffValue(origObject.prefStopList),
                                    new VbzuStringDiffValue(changObject.prefStopList));



      if (!origObject.prefEngine.equals(changObject.prefEngine))
        diffs.insertScalarEntry(VbzuDiffAttribute.OFFLINE_HOW,
                                    new VbzuStringDiffValue(origObject.prefEngine),
                                    new VbzuStringDiffValue(changObject.prefEngine));

        if (!origObject.prefSectionGroup.equals(changObject.prefSectionGroup))
        diffs.insertScalarEntry(VbzuDiffAttribute.PUBLIC,
                                    new VbzuStringDiffValue(origObject.prefSectionGroup),
                                    new VbzuStringDiffValue(changObject.prefSectionGroup));
    }
  }
  
  /**
   * -1 means the type is not yet known; the first call asks CtxwSession for it and caches the
   * result.
   */
  private int getUserClass () {
      if (userType == -1){
          //determine current user type 
	        userType = CtxwSession.getUserType (new VdbIDLSession(getSession().getTieObject()));
      }
      return userType;
  }
  
  private CtxwsPolicyViewSQLList getSqlList() {
      if (sqlList == null) {
          // The SQL list is chosen by user class once and reused from then on.
          sqlList = new CtxwsPolicyViewSQLList(getUserClass());
      }
      return sqlList;
  }
  /* 
   * Get Status of the index
   *
   */
  public static boolean getObjectStatus( VdbIDLSession session, String objName) {
	  // Returns false when session or name is null, when the name has no dot, or when the index
	  // status reads INDEXED in any letter case. In every other case, including a failed query or
	  // no row, it returns true.
	  boolean status = false;
      if ((session == null) || (objName == null))
        return status;

      String sql_statement;
      // objName is split at the first dot into owner and name; "a.b.c" gives owner "a" and name
      // "b.c".
      int index = objName.indexOf('.');
      if (index < 0)
        return status;
      
      // quotes are doubled so the names stay literals
      String owner = objName.substring(0, index).replace("'", "''");
      String name = objName.substring(index + 1).replace("'", "''");

      sql_statement = "SELECT idx_status FROM ctx_indexes WHERE idx_owner = '"  +
                      owner + "' AND idx_name = '" + name + "'"; 

      //  Initialize result values.
      String idx_status = "";

      VdbStringResultSet srs = null;
      try
      {
          // Execute the statement and read the first row.
          srs = new VdbStringResultSet(session.executeQuery (sql_statement));
          // Only the first column of the first row is read; with no row, idx_status stays empty
          // and the result is true.
          if (srs.getNumRows() > 0)
              idx_status = srs.getItem(0, 0);
      }
      catch (VdbSQLException e) {}
      catch (VdbLostConnectionException e) {}

      // Set the searchable flag.
      if (idx_status.equalsIgnoreCase ("INDEXED")) 
          status = false;
      else
          status = true;
      
      return status;
  }

}
