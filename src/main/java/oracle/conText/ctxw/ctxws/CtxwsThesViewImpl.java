/*
 * Keeps an Oracle Text thesaurus as an editable admin object: it loads the thesaurus name and case
 * flag from the database, answers queries about phrases and their relations, and turns pending
 * edits into DDL. Edits from the client are queued as CtxwsPrefAttr entries in the relation list
 * of the current attribute set. Then doSQL runs, shows or lists SQL for them in queue order, and
 * clears the queue after a successful run. Lookups such as getPhraseList and hasRelationType go
 * straight to the database through named SQL items. The SQL list they use is built lazily from the
 * cached user class, so both depend on the same session-derived value.
 */
package oracle.conText.ctxw.ctxws;

import java.sql.Types;
import java.util.Vector;

import oracle.conText.ctxw.CtxwSession;
import oracle.conText.ctxw.CtxwTypeConstants;
import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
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
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;

/**
 *
 * CTXWS Thesaurus Server Implementation
 *
 * This class derives from the VBO VbosSchemaObjectImpl,
 * and inherits its properties.  It performs population from the database
 * and manipulation of the thesaurus schema object.
 *
 */

public class CtxwsThesViewImpl
  extends VbosSchemaObjectImpl
  implements CtxwsThesViewOperations
{
  /**
   * Cached user class from the session; -1 means it has not been fetched yet, and getUserClass
   * fills it on first use.
   */
  private int userType = -1;
  /**
   * Named SQL item catalogue, created on first call to getSqlList because it needs the user class.
   */
  private CtxwsThesViewSQLList    sqlList;
  /**
   * Attribute snapshot the base class compares against current; saveSelectiveState only copies the
   * thesaurus name into it.
   */
  private CtxwsThesViewAttributes original;
  /**
   * Working attributes, including the queue of pending phrase and relation edits that doSQL
   * consumes.
   */
  private CtxwsThesViewAttributes current;
  private Vector tempRelationList = new Vector();
  /**
   * Source of pending relation IDs; addRelationToList pre-decrements it, so IDs run -1, -2, -3 and
   * it returns to 0 whenever the queue is cleared.
   */
  private int m_relCount;

  /**
   * Message bundle shared by all instances for user-facing error and warning text.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");

  static
  {
    // Must run before any getMessage call so keys resolve against the resources package.
    m_msgBundle.setPackage("oracle.conText.ctxw.resources");
  }

  // Additional miscellaneous properties
  private int m_percentProcessed;

  // Object Life Cycle Methods

  // Constructor
  public CtxwsThesViewImpl()
  {
    // Both attribute sets exist from construction so getters and the compare code never see a null
    // set.
    original = new CtxwsThesViewAttributes();
    current = new CtxwsThesViewAttributes();
  }

  /**
   * Wraps this implementation in its tie object; getImplObject reverses this by unwrapping the
   * delegate.
   */
  public VboObject getTieObject()
  {
    return new _tie_CtxwsThesView(this);
  }

  protected VboObjectImpl getImplObject(VboObject objTie)
  {
    _tie_CtxwsThesView tie = (_tie_CtxwsThesView) objTie;

    return (VboObjectImpl) tie._delegate();
  }

  protected void createLikeInit()
    throws VboInitFailureException
  {
    super.createLikeInit();
  }

  /**
   * Validation applies only while the object is being created; an existing thesaurus is not
   * rechecked here.
   */
  protected void validate()
    throws VboValidateException
  {
    if (isCreating())
    {
      // Rejects a new thesaurus whose object name is not a valid Oracle identifier, reporting
      // message key 6028.
      if ( ! VxxnStringUtil.isValidOracleID(getObjectName()) )
      {
        String msg =
          m_msgBundle.getMessage("6028", true);

        throw new VboValidateException (msg);
      }
    }
  } //*** END VALIDATE ***//

  //***  Begin doSQL ***//
  /**
   * <p>
   * The <code>doSQL</code> method produces the DDL/DML needed to transform
   * current changes in memory into reality.  When desc porter A invokes
   * this method on CTXWS desc porter B, B's current attributes should
   * contain the diff. At the end of execution, free procedure should reset
   * the current attributes in B to be the same as its original attributes,
   * to avoid repeating same work twice.
   */

  protected void doSQL(short sqlAction)
    throws VdbSQLException, VdbLostConnectionException,
           VboInsufficientInitException
  {
    // All SQL below needs level-1 initialization, which gives the thesaurus name and the pending
    // queue.
    if (!isInitialized(1))
      throw new VboInsufficientInitException(1);

    // determine whether the thesaurus has to be created first

    boolean thesExists;
    String sSQLText = "";
    VdbSQLItem sqlItem = null;

    // A DEFINITION request treats the thesaurus as absent so the create statement leads the
    // generated text, even for an existing object.
    if (isCreating() || sqlAction == DEFINITION)
      thesExists = false;
    else
      thesExists = true;


    VdbParamList sParams;
    VdbSQLException firstException = null;
    // Error text starts with message 1612; each failing statement and its reason are appended
    // below so one exception can report them all.
    String emText = m_msgBundle.getMessage("1612", false);
    emText += "\n\n";

    // step 1: create the thesaurus

    if (thesExists == false)
    {
      // With no thesaurus name nothing can be created or changed, so the method ends without
      // output.
      if (current.thesaurusName.equals(""))
        return;

      sParams = new VdbParamList();
      sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("CreateThesaurus");

      sParams.addItem(current.thesaurusName);
      // The case flag is passed as the literal text "true" or "false".
      if (current.caseSensitive)
        sParams.addItem("true");
      else
        sParams.addItem("false");
      if (sqlAction == EXECUTE)
        executeDDL(sqlItem, sParams);
      if (sqlAction == SHOW_SQL)
      {
        sSQLText += doShowSQLText(sqlItem, sParams) + "\n";
        setSQLText(sSQLText);
      }
      if (sqlAction == DEFINITION)
      {
        sSQLText += doShowSQLText(sqlItem, sParams) + "\n";
        // In DEFINITION mode the create statement goes to the definition text, while step 2 writes
        // its statements through setSQLText.
        setDefinitionText(sSQLText);
      }
    }

    // step 2: make adjustments to the thesaurus based on the phrase list
    if (current.relationList.isEmpty() == false)
    {
      // Queued edits run in insertion order, so a phrase created earlier in the queue exists
      // before relations that refer to it.
      for (int i=0; i<current.relationList.size(); i++)
      {
        CtxwsPrefAttr newRel = (CtxwsPrefAttr) current.relationList.elementAt(i);

        sParams = new VdbParamList();

        // Each branch picks a SQL item by the entry's attrClass and binds the thesaurus object
        // name first, followed by the fields that item expects.
        if ((newRel.attrClass.equals("CREATE PHRASE")) == true)
        {
          sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("CreatePhrase");
          sParams.addItem(getObjectName());
          sParams.addItem(newRel.attrName);
        }

        else if ((newRel.attrClass.equals("RENAME PHRASE")) == true)
        {
          sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("AlterPhrase");
          sParams.addItem(getObjectName());
          sParams.addItem(newRel.attrName);
          sParams.addItem("rename");
          sParams.addItem(newRel.attrValue);
        }

        else if ((newRel.attrClass.equals("DROP PHRASE")) == true)
        {
          sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("DropPhrase");
          sParams.addItem(getObjectName());
          sParams.addItem(newRel.attrName);
        }

        else if ((newRel.attrClass.equals("DROP RELATION")) == true)
        {
          // Synonym and preferred-term links are dropped by value and type only, without the
          // source phrase; other relation types need source, type and target.
          if((newRel.attrType.equalsIgnoreCase("syn")) ||
             (newRel.attrType.equalsIgnoreCase("pt")))
          {
            sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("DropSYNOrPT");
            sParams.addItem(getObjectName());
            sParams.addItem(newRel.attrValue);
            sParams.addItem(newRel.attrType);
          }

          else
          {
            sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("DropRelation");
            sParams.addItem(getObjectName());
            sParams.addItem(newRel.attrName);
            sParams.addItem(newRel.attrType);
            sParams.addItem(newRel.attrValue);
          }
        }

        else if ((newRel.attrClass.equals("CREATE RELATION")) == true)
        {
          // scenario 1: pt relationship - need to make the source term a pt of
          // the target term
          // scenario 2: sn attribute - need to set scope note attr
          // scenario 3: ordinary relationship, no attribute
          if (newRel.attrType.equalsIgnoreCase("pt"))
          {
            sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("AlterPhraseMakePT");
            sParams.addItem(getObjectName());
            sParams.addItem(newRel.attrName);
            sParams.addItem(newRel.attrType);
          }

          else // scenarios #2 and #3
          {
            // A "sn" type entry is a scope note, so it is written with the phrase-alter item in
            // place of a relation insert.
            if ((newRel.attrType.equals("sn")) == true)
              sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("AlterPhrase");
            else
              sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("CreateRelation");

            sParams.addItem(getObjectName());
            sParams.addItem(newRel.attrName);
            sParams.addItem(newRel.attrType);
            sParams.addItem(newRel.attrValue);

          }
        }

        else if ((newRel.attrClass.equals("ADD SCOPE NOTE")) == true)
        {
          // Scope notes queued by addScopeNote bind the literal "sn" as the alteration kind plus
          // the note text.
          sqlItem = ((VdbSQLList) getSqlList()).getSQLItem("AlterPhrase");
          sParams.addItem(getObjectName());
          sParams.addItem(newRel.attrName);
          sParams.addItem("sn");
          sParams.addItem(newRel.attrValue);
        }
        // do it
        if (sqlAction == EXECUTE)
        {
          // A failed statement does not stop the loop; the rest of the queue is still attempted
          // and the errors are gathered into emText.
          try
          {
            executeDDL(sqlItem, sParams);
          }
          catch (VdbSQLException e)
          {
            emText += e.sqlStmt + "\n\n";
            emText += e.reason + "\n\n";
            // Each failure overwrites this, so the exception thrown below is the one from the
            // latest failing entry.
            firstException = e;
          }
        }
        if ((sqlAction == SHOW_SQL) || (sqlAction == DEFINITION))
        {
          // For show and definition modes the text accumulates across entries, so the final SQL
          // text holds every statement generated so far.
          if (sqlItem != null)
          {
            sSQLText += doShowSQLText(sqlItem, sParams) + "\n";
            setSQLText(sSQLText);
          }
          else
            setSQLText("");
        }
      }

      if (firstException != null)
      {
        // The thrown exception carries the combined text for every failure, not just its own
        // reason.
        firstException.reason = emText;
        throw firstException;
      }

      // free procedure -- reset attribute phraseList to be
      // same as original - current contains diff
      if (sqlAction == EXECUTE)
      {
        // reset sql text from all diff generated sql to blank
        setSQLText("");

        // The queue is emptied after a successful execute so the same edits are not applied twice.
        // It is kept when the current renamePhrase flag is set.
        if (current.renamePhrase == false)
        {
          current.relationList.removeAllElements();
          m_relCount = 0;
        }
      }
    }
    else if (thesExists == true)
    {
       // reset sql text from all diff generated sql to blank
       setSQLText("");
    }

  } //*** END DO SQL ***//


  //*** UpdateDataSource ***//
  /**
   *  Delegates to VBO's basic updateDataSource.
   */
  public void updateDataSource(boolean isRefreshRequired)
    throws VboValidateException,
           VboDataSourceUpdateException,
           VboInsufficientInitException
  {
    super.updateDataSource(isRefreshRequired);
  }


  /** getRemoveWarning
   * <p>
   * Called from VBO to provide CTXWS-specific text to warn user about the
   * consequence of performing a delete of this object.
   */
  public String getRemoveWarning()
  {
    Object[] args = new Object[1];
    args[0] = getObjectName();

    // Message 1604 gets the object name as its single argument.
    return m_msgBundle.getMessage("1604", false, args);
  }

  //*** removeFromDataSource ***//

  /**
   * DROP THESAURUS
   * @exception oracle.sysman.vbo.VboDataSourceUpdateException
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    try
    {
      VdbParamList sParams = new VdbParamList();
      sParams.addItem(getObjectName());
      // Drops the thesaurus by object name; database failures become VboDataSourceUpdateException,
      // and the SQL text is included only when a statement failed.
      executeDDL
       (((VdbSQLList) getSqlList()).getSQLItem("DropThesaurus"), sParams);
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboDataSourceUpdateException(
        e.oracleError, e.reason, new String[0]);
    }
    catch (VdbSQLException e)
    {
      String[] sqlstr = new String[1];
      sqlstr[0] = e.sqlStmt;
      throw new VboDataSourceUpdateException(
        e.errorCode, e.reason, sqlstr);
    }
  } //*** END removeFromDataSource ***//


  //*** InitFromDataSource ***//
  /**
   * Populate the current properties of the object from database.
   * Init only according to scope hint.
   */
  protected void initFromDataSource( int initType )
    throws VboInitFailureException
  {
    // Only bit 1 of the init mask is handled; other requested levels are left unmarked.
    if ((initType & 1) > 0)
    {
      initializeHierarchical();
      setInit(1);
    }
  }


  // INIT HIERARCHICAL:
  private void initializeHierarchical()
     throws VboInitFailureException
  {
    // The name comes from the object, and the pending queue and ID counter are reset, so a re-init
    // discards unsaved edits.
    current.thesaurusName = getObjectName();
    current.relationList.removeAllElements();
    m_relCount = 0;

    current.fixNull();

    // The case-sensitivity query runs only for user class 2; other users keep the default flag.
    if (getUserType() != 2)
      return;

    try
    {
      VdbStatement statement = null;
      VdbResultSet rs = null;

      // determine if case sensitive
      statement = createStatement(((VdbSQLList) getSqlList()).getSQLItem("GetCaseSensitive"));
      statement.bindParameter(getObjectName());
      rs = executeQuery(statement);

      if (rs.next())
      {
        // The flag is set only when the first column of the first row is "Y"; it is never cleared
        // here.
        if (rs.getString(1).equals("Y"))
          setCaseSensitive(true);
      }
      // Run again so any field left null by the query path is normalised.
      current.fixNull();
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(
        e.oracleError, e.reason, new String[0]);
    }
    catch (VdbSQLException e)
    {
      String[] sqlstr = new String[1];
      sqlstr[0] = e.sqlStmt;
      throw new VboInitFailureException(
        e.errorCode, e.reason, sqlstr);
    }

  } /* _INITIALIZE HIERARCHICAL_ */


  /**
   * getPhraseList
   *
   * @param    searchTerm  a  String
   * @param    relationName  a  String
   * @param    relationLevel  an  int
   * @return   a String[]
   */

  //  Function to return PHRASE list for a given Relation and Search Term

  public String[] getPhraseList(String searchTerm, String relationName,
  int relationLevel)
    throws VboInsufficientInitException
  {
    VdbParamList sParams;
    VdbStatement sTStmt;
    VdbResultSet sRSet;
    VdbSQLItem phraseItem;
    Vector tempRelList = new Vector();

    // Throws before the try block, so an uninitialised object reports the init error rather than
    // an empty list.
    checkInit(1);

    try
    {
      // The relation name is turned into an index and back into the short relation code (such as
      // "tt", "tr", "rt") that drives the branches below.
      String relation = CtxwTypeConstants.typeIndexToThesRelation(CtxwTypeConstants.typeThesRelationNameToIndex(relationName));
      sParams = new VdbParamList();
      // The search term "ctx_thesAlpha" means list every term of the thesaurus, whatever the
      // relation.
      if ((searchTerm.equals("ctx_thesAlpha")) == true)
      {
        sTStmt = createStatement(((VdbSQLList) getSqlList()).getSQLItem("GetAllTerms"));
        sTStmt.bindParameter(current.thesaurusName);
        sRSet = executeQuery(sTStmt);

        while (sRSet.next())
          tempRelList.addElement(sRSet.getString(1));

        sTStmt.close();
      }
      else
      {
        // Other relations go through a scratch table: it is dropped first and any error is
        // ignored, so a missing table does not stop the rebuild.
        VdbParamList sParams1 = new VdbParamList();
        try {
          executeDDL(((VdbSQLList) getSqlList()).getSQLItem("DropTableThesTemp"), sParams1);
        } catch (VdbSQLException e) {}
        executeDDL(((VdbSQLList) getSqlList()).getSQLItem("CreateTableThesTemp"), sParams1);

        // Top terms need only the thesaurus; other relations also bind the relation code and
        // search term, and the level branch adds the level as text.
        if ((relation.equals("tt")) == true)
        {
          sParams.addItem(current.thesaurusName);
          phraseItem = ((VdbSQLList) getSqlList()).getSQLItem("LoadTopTerms");
        }
        else if ((relation.equals("tr")) == true)
        {
          sParams.addItem(CtxwTypeConstants.typeIndexToThesRelation(CtxwTypeConstants.typeThesRelationNameToIndex(relationName)));
          sParams.addItem(searchTerm);
          sParams.addItem(current.thesaurusName);
          phraseItem = ((VdbSQLList) getSqlList()).getSQLItem("LoadTranslations");
        }
        else if (((relation.equals("rt")) == true)   ||
                 ((relation.equals("syn")) == true)  ||
                 ((relation.equals("pt")) == true))
        {
          sParams.addItem(CtxwTypeConstants.typeIndexToThesRelation(CtxwTypeConstants.typeThesRelationNameToIndex(relationName)));
          sParams.addItem(searchTerm);
          sParams.addItem(current.thesaurusName);
          phraseItem = ((VdbSQLList) getSqlList()).getSQLItem("LoadPhrases");
        }
        else
        {
          sParams.addItem(CtxwTypeConstants.typeIndexToThesRelation(CtxwTypeConstants.typeThesRelationNameToIndex(relationName)));
          sParams.addItem(searchTerm);
          sParams.addItem(Integer.toString(relationLevel));
          sParams.addItem(current.thesaurusName);
          phraseItem = ((VdbSQLList) getSqlList()).getSQLItem("LoadPhrasesByLevel");
        }

        // Fills the scratch table with the phrases for the chosen relation before reading them
        // back.
        executeDDL(phraseItem, sParams);

        if ((relation.equals("tr")) == true)
        {
          sTStmt = createStatement(((VdbSQLList) getSqlList()).getSQLItem("GetTranslations"));
          sRSet = executeQuery(sTStmt);

          // Each translation row becomes one string of its two columns joined by a space.
          while (sRSet.next())
            tempRelList.addElement(sRSet.getString(1) + " " + sRSet.getString(2));
        }
        else
        {
          sTStmt = createStatement(((VdbSQLList) getSqlList()).getSQLItem("GetTerms"));
          // Terms are read back filtered by the upper-case relation code, for example "RT".
          sTStmt.bindParameter(relation.toUpperCase());
          sRSet = executeQuery(sTStmt);

          while (sRSet.next())
            tempRelList.addElement(sRSet.getString(1));
        }

        sTStmt.close();
        // The scratch table is removed after reading; if an earlier step fails this drop is
        // skipped and the next call's leading drop handles it.
        executeDDL(((VdbSQLList) getSqlList()).getSQLItem("DropTableThesTemp"), sParams1);
      }
    }
    catch (VdbLostConnectionException e)
    {
      // Any failure prints its stack trace and the method returns whatever terms were collected
      // before it.
      e.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Copies the collected terms into a String array in the order they were read.
    String[] returnList = new String[tempRelList.size()];
    for (int h=0; h<returnList.length; h++)
      returnList[h] = (String) tempRelList.elementAt(h);
    return returnList;
  } //END getPhraseList


  /**
   * hasRelationType
   *
   * @param    phraseName  a  String
   * @param    relationName  a  String
   * @return   a boolean
   */

  public boolean hasRelationType(String phraseName, String relationName)
    throws VboInsufficientInitException
  {
    String sSQL = "";
    VdbParamList sParms;
    boolean hasRelationshipVal = false;
    VdbCallableStatement sCstmt = null;
    String tempRel;

    try
    {
      sParms = new VdbParamList();

      // "ANYH" expands to a list of hierarchical and related codes, which fails the tr/pt/syn test
      // and so goes to the any-relation query.
      if (relationName.equals("ANYH") == true)
        relationName = "NT,NTG,NTI,NTP,RT,TR";
      else
        relationName = CtxwTypeConstants.typeIndexToThesRelation(CtxwTypeConstants.typeThesRelationNameToIndex(relationName));

      if (((relationName.equals("tr")) == true) ||
          ((relationName.equals("pt")) == true) ||
          ((relationName.equals("syn")) == true))
      {
        // Parameter order is relation, phrase, thesaurus, and for pt and syn the upper-case
        // relation code as a fourth value.
        sParms.addItem(relationName);
        sParms.addItem(phraseName);
        sParms.addItem(current.thesaurusName);

        if (relationName.equals("tr") == false)
          sParms.addItem(relationName.toUpperCase());

        if ((relationName.equals("tr")) == true)
          sSQL =
            ((VdbSQLList) getSqlList()).getSQLItem("CheckForTranslations").doSubs(sParms);

        else if (((relationName.equals("rt")) == true) ||
                 ((relationName.equals("syn")) == true) ||
                 ((relationName.equals("pt")) == true))
        {
          sSQL =
            ((VdbSQLList) getSqlList()).getSQLItem("CheckForRelationRTSYN").doSubs(sParms);
        }

        else
          sSQL =
            ((VdbSQLList) getSqlList()).getSQLItem("CheckForRelation").doSubs(sParms);

        // Do query
        VdbAutoCommitSession objSession = ((VboDBObjectImpl)this).getSession();
        // The SQL text is already substituted, and its only bind is the OUT parameter registered
        // next.
        sCstmt = ((VdbSession) objSession).createCallableStatement(sSQL);
        sCstmt.registerOutParameter(Types.VARCHAR);
        objSession.executeQuery(sCstmt);

        tempRel = sCstmt.getString(1);

        // A non-null result means the relation exists. For pt the returned term must differ from
        // the phrase itself, so a phrase that is its own preferred term gives false.
        if (tempRel != null)
        {
          if (relationName.equals("pt"))
          {
            if (tempRel.equals(phraseName) == false)
              hasRelationshipVal = true;
          }
          else
            hasRelationshipVal = true;
        }
      }

      else
      {
        sParms.addItem(phraseName);
        sParms.addItem(relationName);
        sParms.addItem(current.thesaurusName);

        sSQL =
          ((VdbSQLList) getSqlList()).getSQLItem("CheckForAnyRelation").doSubs(sParms);

        // Do query
        VdbAutoCommitSession objSession = ((VboDBObjectImpl)this).getSession();
        sCstmt = ((VdbSession) objSession).createCallableStatement(sSQL);
        sCstmt.registerOutParameter(Types.INTEGER);
        objSession.executeQuery(sCstmt);
        // The any-relation query returns an integer flag; only the value 1 counts as having the
        // relation.
        if(sCstmt.getInt(1) == 1)
          hasRelationshipVal = true;
      }
    }
    catch (VdbLostConnectionException e)
    {
      // Database errors print a trace and the method answers false.
      e.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // The statement is closed in every case, and errors during close are ignored.
      if (sCstmt != null)
        try { sCstmt.close(); } catch (VdbLostConnectionException e) { } catch (VdbSQLException e) { }
    }

    return hasRelationshipVal;
  } //END hasRelationType()


  /**
   * getTopTerm
   *
   * Returns the Top Term of a given phrase, or null if the lookup fails
   *
   * @param    phrase  a  String
   * @return   a String
   */
  public String getTopTerm(String phrase)
    throws VboInsufficientInitException
  {
    String returnValue = null;
    String sSQL = "";
    VdbParamList sParams = new VdbParamList();
    VdbCallableStatement sCstmt = null;
    VdbAutoCommitSession objSession;

    try
    {
      sParams.addItem(phrase);
      sParams.addItem(current.thesaurusName);
      sSQL =
        ((VdbSQLList) getSqlList()).getSQLItem("GetTopTerm").doSubs(sParams);

      // Do query
      objSession = ((VboDBObjectImpl)this).getSession();
      sCstmt = ((VdbSession) objSession).createCallableStatement(sSQL);
      sCstmt.registerOutParameter(Types.VARCHAR);
      objSession.executeQuery(sCstmt);
      // Stays null if the query fails, since both database exceptions are silently ignored.
      returnValue = sCstmt.getString(1);
    }
    catch (VdbLostConnectionException e)
    {
    }
    catch (VdbSQLException e)
    {
    }
    finally
    {
      if (sCstmt != null)
        try { sCstmt.close(); } catch (VdbLostConnectionException e) { } catch (VdbSQLException e) { }
   }

    return returnValue;
  }


  /**
   * getScopeNote
   *
   * Returns the Scope Note of a given phrase
   *
   * @param    phrase  a  String
   * @return   a String
   */
  public String getScopeNote(String phrase)
    throws VboInsufficientInitException
  {
    CtxwsPrefAttr rel;

    // A queued "sn" entry for the phrase wins over the stored note, so an unsaved edit is shown
    // before the database is read.
    for (int i=0; i<current.relationList.size(); i++)
    {
      rel = (CtxwsPrefAttr) current.relationList.elementAt(i);
      if (((rel.attrName.equals(phrase)) == true) &&
          ((rel.attrType.equals("sn")) == true))
        return rel.attrValue;
    }

    // Starts as the empty string, which is what callers get if the database lookup fails.
    String returnValue = "";
    String sSQL = "";
    VdbParamList sParams = new VdbParamList();
    VdbCallableStatement sCstmt = null;
    VdbAutoCommitSession objSession;

    try
    {
      sParams.addItem(phrase);
      sParams.addItem(current.thesaurusName);
      sSQL =
        ((VdbSQLList) getSqlList()).getSQLItem("ScopeNote").doSubs(sParams);

      // Do query
      objSession = ((VboDBObjectImpl)this).getSession();
      sCstmt = ((VdbSession) objSession).createCallableStatement(sSQL);
      sCstmt.registerOutParameter(Types.VARCHAR);
      objSession.executeQuery(sCstmt);
      returnValue = sCstmt.getString(1);
    }
    catch (VdbLostConnectionException e)
    {
    }
    catch (VdbSQLException e)
    {
    }
    finally
    {
      if (sCstmt != null)
        try { sCstmt.close(); } catch (VdbLostConnectionException e) { } catch (VdbSQLException e) { }
    }

    return returnValue;
  }

  //******* ACCESS METHODS ********//

  public int getUserType()
  {
    // Delegates to the cached user class, so only the first call reaches the session.
    return getUserClass();
  }

  // thesaurus name
  public String getThesaurusName()
    throws VboInsufficientInitException
  {
    checkInit(1);
    return current.thesaurusName;
  }

  public void setThesaurusName(String thesaurus)
    throws VboInsufficientInitException
  {
    checkInit(1);
    current.thesaurusName = thesaurus;
  }


  //setCaseSensitive
  public void setCaseSensitive(boolean caseSens)
  {
    // Unlike the other setters this one does not check initialization, because
    // initializeHierarchical calls it while loading.
    current.caseSensitive = caseSens;
  }

  //getCaseSensitive
  public boolean getCaseSensitive()
    throws VboInsufficientInitException
  {
    checkInit(1);
    return current.caseSensitive;
  }

  // phrase name
  public String getPhraseName()
    throws VboInsufficientInitException
  {
    checkInit(1);
    return current.phraseName;
  }

  public void setPhraseName(String phraseName)
    throws VboInsufficientInitException
  {
    checkInit(1);
    current.phraseName = phraseName;
  }

  protected VboAttributesObject getCurrent()
  {
    return current;
  }

  protected VboAttributesObject getOriginal()
  {
    return original;
  }

  /**
   * Emptying the incoming set's queue and resetting the ID counter makes sure no edits carry over
   * into a newly installed attribute set.
   */
  protected void setCurrent(VboAttributesObject aObj)
  {
     current = (CtxwsThesViewAttributes) aObj;
     current.relationList.removeAllElements();
     m_relCount = 0;
  }

  protected void setOriginal(VboAttributesObject aObj)
  {
    original = (CtxwsThesViewAttributes) aObj;
  }

  // OBJECT ATTRIBUTE MANIPULATION METHODS:
  // this method just saves the subsets
  protected void saveSelectiveState(int initLevel)
  {

    // Only the thesaurus name is copied for level 1; the relation queue and case flag are not
    // copied into original.
    super.saveSelectiveState(initLevel);
    if ((initLevel & 1) > 0)
    {
      original.thesaurusName = current.thesaurusName;
    }
  }


  public boolean isModified()
  {
    boolean isModified = true;

    // A new object always counts as modified, so creating it always produces SQL.
    if (isCreating())
      return isModified;

    // For existing objects the answer comes from the base class's modification set, which
    // internalCompare fills.
    if (getModifications().isEmpty())
      isModified = false;
    else
      isModified = true;

    return isModified;
  } //**** END isModified() ****//


  /**
   * internalCompare
   * @param current   a  VboAttributesObject
   * @param original  a  VboAttributesObject
   * @param diff      a  VbzuDiffCollection
   */
  protected void internalCompare(VboAttributesObject current,
    VboAttributesObject original, VbzuDiffCollection diff)
  {
    super.internalCompare(current, original, diff);
    CtxwsThesViewAttributes oCurrent = (CtxwsThesViewAttributes) current;
    CtxwsThesViewAttributes oOriginal = (CtxwsThesViewAttributes) original;
    // Case for Current and Original are inequal:
    if (isInitialized(1))
    {
      // Differences are recorded only once level 1 is loaded, because before that the names are
      // not meaningful.
      if (!oCurrent.thesaurusName.equals(oOriginal.thesaurusName))
      {
        // A name change is reported under the DEFAULT_VALUE diff attribute with the new value
        // first, then the old.
        diff.insertScalarEntry(
          VbzuDiffAttribute.DEFAULT_VALUE,
          new VbzuStringDiffValue(oCurrent.thesaurusName),
          new VbzuStringDiffValue(oOriginal.thesaurusName));
      }

      // Relation list sizes are reported under ENABLED, but only when the original list is
      // non-empty; for example 3 current against 2 original gives the entry "3"/"2".
      if (oOriginal.relationList.size() > 0)
      {
        diff.insertScalarEntry(
          VbzuDiffAttribute.ENABLED,
          new VbzuStringDiffValue(String.valueOf(oCurrent.relationList.size())),
          new VbzuStringDiffValue(String.valueOf(oOriginal.relationList.size())));

      }
    }
  } //** END INTERNAL COMPARE **//

  //******* UTILITY CUSTOMIZATION METHODS ********//
  private int getUserClass()
  {
    // The user class is fetched once through an IDL session wrapping this object's auto-commit
    // session and then reused.
    if(userType == -1)
    {
      VdbAutoCommitSession conn = ((VboDBObjectImpl) this).getSession();
      VdbIDLSession autoCommitConn = new VdbIDLSession (conn.getTieObject());
      userType = CtxwSession.getUserType(autoCommitConn);
    }
    return userType;
  }

  private CtxwsThesViewSQLList getSqlList()
  {
    if(sqlList == null)
    {
      // The catalogue is chosen by user class, so the same item names can yield different SQL for
      // different users.
      sqlList = new CtxwsThesViewSQLList(getUserClass());
    }
    return sqlList;
  }


  public void addScopeNote(String phrase, String sNote)
    throws VboInsufficientInitException
  {
    checkInit(1);
    // Scope note entries get class "ADD SCOPE NOTE" and type and description "sn", which doSQL and
    // getScopeNote look for.
    CtxwsPrefAttr newScopeNote = new CtxwsPrefAttr();

    newScopeNote.attrName = phrase;
    newScopeNote.attrType = "sn";
    newScopeNote.attrValue = sNote;
    newScopeNote.attrClass = "ADD SCOPE NOTE";
    newScopeNote.attrDescr = "sn";

    CtxwsPreferenceViewAttributes.fixNullAttr(newScopeNote);

    // iterate through, looking for an SN of the same phrase
    boolean foundSN = false;
    int i;

    // At most one pending scope note is kept per phrase: an entry with the same phrase and type
    // "sn" is replaced in place, keeping its queue position.
    for (i=0; i<current.relationList.size(); i++)
    {
      CtxwsPrefAttr sn =
        (CtxwsPrefAttr) current.relationList.elementAt(i);

      if (((sn.attrName.equals(newScopeNote.attrName)) == true) &&
          ((sn.attrType.equals(newScopeNote.attrType)) == true))
      {
        foundSN = true;
        break;
      }
    }

    // if found, overwrite; if new, insert
    if (foundSN)
      current.relationList.setElementAt(newScopeNote, i);
    else
      current.relationList.addElement(newScopeNote);
   }


  /**
   * addRelationToList
   */
  public CtxwsPrefAttr addRelationToList(String addRemove, String attrName,
    String attrType, String attrValue, String descrID)
      throws VboInsufficientInitException
  {
    checkInit(1);
    CtxwsPrefAttr newRelation = new CtxwsPrefAttr();
    newRelation.attrClass = addRemove;
    newRelation.attrName  = attrName;
    newRelation.attrType  = attrType;
    newRelation.attrValue = attrValue;
    newRelation.attrDescr = descrID;
    // Pending entries get negative IDs so they can be told apart; updateRelationInList and
    // removeRelationFromList look them up by this ID.
    newRelation.attrID    = --m_relCount;

    CtxwsPreferenceViewAttributes.fixNullAttr(newRelation);

    int relVal;
    // if managing phrases -- look for phrase name, not value
    if (((addRemove.equals("CREATE PHRASE")) == true) ||
        ((addRemove.equals("RENAME PHRASE")) == true))
      relVal = findRelationByDescr(descrID);
    // else only look for exact match
    else
      relVal = findRelationByValues(newRelation);

    // if found update the name only
    if (relVal == -1)
      current.relationList.addElement(newRelation);
    else
    {
      // When a match exists the new entry is dropped and the queued one is returned; for CREATE
      // PHRASE only its name is updated, so the latest typed name is created.
      newRelation = (CtxwsPrefAttr) current.relationList.elementAt(relVal);
      if ((addRemove.equals("CREATE PHRASE")) == true)
      {
        newRelation.attrName = attrName;
        current.relationList.setElementAt(newRelation, relVal);
      }
    }

    // The returned object is the queued element itself, so later changes by the caller also change
    // the pending edit.
    return newRelation;
  }


  /**
   * updateRelationInList
   */
  public void updateRelationInList(int relID, String thisValue, int thisColumn)
    throws VboInsufficientInitException
  {
    checkInit(1);
    int rel = findRelationByID(relID);
    // An unknown ID is ignored without error.
    if (rel != -1)
    {
      CtxwsPrefAttr relphraList =
        (CtxwsPrefAttr) current.relationList.elementAt(rel);

      // Columns 0 and 2 both set the value and column 1 sets the type; any other column changes
      // nothing.
      switch(thisColumn)
      {
      case 0:
        relphraList.attrValue = thisValue;
        break;
      case 1:
        relphraList.attrType = thisValue;
        break;
      case 2:
        relphraList.attrValue = thisValue;
        break;
      }

      current.relationList.setElementAt(relphraList, rel);
    }
  }

  /**
   * removeRelationFromList
   */
  public void removeRelationFromList(int relID, String DescrID)
    throws VboInsufficientInitException
  {
    checkInit(1);

    // remove by description id
    if(DescrID != null)
    {
      // iterate backwards so removals do not skip elements
      for (int i = current.relationList.size()-1; i>=0; i--)
      {
        CtxwsPrefAttr rel = (CtxwsPrefAttr) current.relationList.elementAt(i);
        if(rel.attrDescr.equals(DescrID))
          current.relationList.removeElementAt(i);
      }
      return;
    }
    // Otherwise only the first entry with the given ID is removed, if present.
    int rel = findRelationByID(relID);
    if (rel != -1)
    {
      current.relationList.removeElementAt(rel);
    }
  }

  public int getRelationCount()
  {
    return current.relationList.size();
  }

  /**
   * clearRelationList -- empties the pending relation list and resets
   * the relation id counter
   */
  public void clearRelationList()
  {
    // The counter is reset together with the queue so IDs start again at -1.
    current.relationList.removeAllElements();
    m_relCount = 0;
  }


  public CtxwsPrefAttr[] getRelationList()
  {
    // Returns a new array over the same queued objects, in queue order.
    CtxwsPrefAttr[] realRelList = new CtxwsPrefAttr[current.relationList.size()];
    for (int i=0; i<realRelList.length; i++)
      realRelList[i] = (CtxwsPrefAttr) current.relationList.elementAt(i);

    return realRelList;
  } // END getRelationList


  /**
   * findRelation
   */
  private int findRelation(CtxwsPrefAttr newRelation)
  {
    // Returns the index of the first entry whose ID equals the given entry's ID, or -1.
    for (int i=0; i<current.relationList.size(); i++)
    {
      CtxwsPrefAttr relVal =
        (CtxwsPrefAttr) current.relationList.elementAt(i);
      if (relVal.attrID == newRelation.attrID)
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * findRelationByValues
   */
   private int findRelationByValues(CtxwsPrefAttr newRelation)
   {
     for (int i=0; i<current.relationList.size(); i++)
     {
       CtxwsPrefAttr relVal =
         (CtxwsPrefAttr) current.relationList.elementAt(i);

       // Index of the first entry equal on class, name, type and value; description and ID are not
       // compared.
       if ((
            (relVal.attrClass.equals(newRelation.attrClass)) &&
            (relVal.attrName.equals(newRelation.attrName)) &&
            (relVal.attrType.equals(newRelation.attrType)) &&
            (relVal.attrValue.equals(newRelation.attrValue)))
         )
         return i;
     }

     return -1;
  } // findRelationByValues


  /**
   * Linear scan by pending ID; returns the first match or -1.
   */
  private int findRelationByID(int relID)
  {
    for (int i=0; i<current.relationList.size(); i++)
    {
      CtxwsPrefAttr relVal =
        (CtxwsPrefAttr) current.relationList.elementAt(i);

      if (relVal.attrID == relID)
        return i;
    }
    return -1;
  }

  /**
   * Linear scan by description ID; returns the first match or -1, which addRelationToList uses to
   * merge phrase edits.
   */
  private int findRelationByDescr(String DescrID)
  {
    for (int i=0; i<current.relationList.size(); i++)
    {
      CtxwsPrefAttr relVal =
        (CtxwsPrefAttr) current.relationList.elementAt(i);
      if (relVal.attrDescr.equals(DescrID))
        return i;
    }
    return -1;
  }

} // END CtxwsThesViewImpl
