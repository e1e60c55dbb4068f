/*
 * Represents one stored text-index setting object (a preference, stoplist, section group, auto
 * section group or sublexer) that is chosen by its category and tile name, and turns edits to it
 * into DDL. initFromDataSource loads the category, tile name and description (init level 1) and
 * the attribute rows (init level 2) into `current`, and saveSelectiveState deep-copies that state
 * into `original`. doSQL sends the pair to one of five builders, which diff `original` against
 * `current` into unset and set statements and wrap their text in a create or update statement.
 * That statement is executed, or rendered as SQL or definition text. isModified and
 * internalCompare report the same differences through the diff collection.
 */
package oracle.conText.ctxw.ctxws;

import java.util.Enumeration;
import java.util.Locale;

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
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * @see CtxwsPreferenceView
 * @see CtxwsPreferenceViewOperations
 * @see _tie_CtxwsPreferenceView
 * @see VboObjectImpl
 */

public class CtxwsPreferenceViewImpl extends VbosSchemaObjectImpl implements CtxwsPreferenceViewOperations
{
  /**
   * -1 means the user class has not been looked up yet; getUserClass fills it on first use and
   * reuses it afterwards.
   */
  private int userType = -1;
  /**
   * Stays null until getSqlList first needs it, and is then built once for the user class.
   */
  private CtxwsPreferenceViewSQLList sqlList;
  /**
   * Snapshot of the last saved state, written by saveSelectiveState; every builder diffs it
   * against current to decide what to unset and set.
   */
  private CtxwsPreferenceViewAttributes original = new CtxwsPreferenceViewAttributes();
  /**
   * Editable state filled by the init methods and changed by the setters.
   */
  private CtxwsPreferenceViewAttributes current = new CtxwsPreferenceViewAttributes();

  /**
   * Standard message bundle.
   */
  private static MessageBundle m_msgBundle;
  /**
   * Runs once per class load, so every instance shares one bundle; each user-visible message in
   * this class is fetched from it by key.
   */
  static
  {
    m_msgBundle = new MessageBundle("Ctxw");
    m_msgBundle.setPackage("oracle.conText.ctxw.resources");
  }

  /**
   * @see CtxwsPreferenceView#initExisting
   * @param acceptableLocales The resources standard locale
   * @param dbSession The Vdb session
   * @param objectName The object instance name
   * @param inits The initialization level
   */
  public void initExisting(Locale acceptableLocales, VdbAutoCommitSession dbSession, String objectName, int inits) throws VboInitFailureException
  {
    super.initExisting(acceptableLocales, dbSession, objectName, inits);
  }

  /**
   * @see CtxwsPreferenceView#createLikeInit
   */
  protected void createLikeInit() throws VboInitFailureException
  {
    super.createLikeInit();
  }

  /**
   * @see CtxwsPreferenceView#setLocale
   * @param resourceLocale The Object's resource standard locale 
   */
  protected void setLocale(Locale resourceLocale)
  {
    super.setLocale(resourceLocale);
  }

  /**
   * Returns the tie object wrapping this implementation.
   */
  public VboObject getTieObject()
  {
    // Each call wraps this implementation in a new tie object, so two calls return distinct
    // wrappers around the same instance.
    return new _tie_CtxwsPreferenceView(this);
  }

  /**
   * Returns the implementation object behind the given tie object.
   * @param tie The tie object
   */
  protected VboObjectImpl getImplObject(VboObject tie)
  {
    // The cast requires a tie produced by getTieObject; any other VboObject type fails with
    // ClassCastException.
    return (VboObjectImpl)((_tie_CtxwsPreferenceView)tie)._delegate();
  }

  /**
   * @see CtxwsPreferenceView#validate
   * @exception VboValidateException Thrown if the Object cannot validate.
   */
  protected void validate() throws VboValidateException
  {
    // The name is checked only while creating, because an existing object keeps the name it
    // already has in the database.
    if (this.isCreating())
    {
      if (!VxxnStringUtil.isValidOracleID(getObjectName()))
      {
        // A rejected name fails validation with the bundle text for key "6028" as the reason.
        String reason = m_msgBundle.getMessage("6028", true);
        throw new VboValidateException(reason);
      }
    }
  }

  /**
   * @see CtxwsPreferenceView#doSQL
   * @param mode Execute the SQL, show it, or build the definition text.
   * @exception VdbSQLException Thrown if the SQL cannot be executed.
   */
  protected void doSQL(short mode) throws VdbSQLException, VdbLostConnectionException,
                                                       VboInsufficientInitException
  {
    // At least one init level (1 general, 2 advanced) must be loaded, because the builders read
    // current's category, tile name and attribute list; otherwise the call throws with code 1.
    if ((!isInitialized(1)) && (!isInitialized(2)))
      throw new VboInsufficientInitException(1);
    // DEFINITION mode always builds the create form, even for an existing object, so the
    // definition text describes the whole object rather than an alteration.
    boolean creating = isCreating() || (mode == VboDBObjectImpl.DEFINITION);

    VdbParamList paramList = new VdbParamList();
    VdbSQLItem sql = null;
    VdbSQLException except = null;
    String sqlStopError = null;
    int isStopError = 0;

    // build the main sql statement
    String stopError = m_msgBundle.getMessage("1612", false);
    // The error text starts with the bundle message for key "1612" and a blank line; details of a
    // failed statement are appended below it.
    stopError = stopError + "\n\n";
    // The tests run in order: the tile-name test for index 18 comes before the category test for
    // index 15, and the tile-name test for index 21 comes before the stoplist category test. An
    // object matching both tests of a pair goes to the earlier builder.
    if (current.tileName.compareTo(CtxwTypeConstants.typeIndexToTileName(18)) == 0)  // AUTO_SECTION_GROUP
    {
      // Each builder appends its own bind values to paramList and returns null when an update has
      // nothing to change.
      sql = buildAutoSectionSQL(paramList, creating);
    }
    else if (current.prefCategory.compareTo(CtxwTypeConstants.typeIndexToTileName(15)) == 0) // SECTION GROUP
      sql = buildSectionGroupSQL(paramList, creating);
    else if (current.tileName.compareTo(CtxwTypeConstants.typeIndexToTileName(21)) == 0) // SUBLEXER
      sql = buildSubLexerSQL(paramList, creating);
    else if (current.prefCategory.compareTo(CtxwTypeConstants.typeIndexToTileName(13)) == 0) // STOPLIST
      sql = buildStopListSQL(paramList, creating);
    else
      sql = buildPreferenceSQL(paramList, creating);  // PREFERENCE
    // executeNow, just do it, else show the sql in whatever the correct manner would be
    if (mode == VboDBObjectImpl.EXECUTE)
    {
      // A null statement means an update with no differences, so nothing is executed.
      if (sql != null)
      {
        try
        {
          executeDDL(sql, paramList);
        }
        catch (VdbSQLException e)
        {
          // A statement that starts with the 15-character comment prefix loses that prefix and the
          // next character, so the message shows the bare statement.
          if(e.sqlStmt.substring(0,15).equalsIgnoreCase("/* OracleOEM */")) {
            e.sqlStmt = e.sqlStmt.substring(16);
          }
          // For DRG-12230 the message is the prefix, the statement, and the reason text from
          // "DRG-12230" up to (not including) "ORA-06512". For example, the reason "…DRG-12230:
          // x\nORA-06512…" contributes "DRG-12230: x\n".
          if (e.reason.indexOf("DRG-12230") != -1)
            stopError = stopError + e.sqlStmt + "\n\n"
                        + e.reason.substring(e.reason.indexOf("DRG-12230"), e.reason.indexOf("ORA-06512"));
          else if (e.reason.indexOf("DRG-12232") != -1)
          {
            // For DRG-12232 the "1612" prefix and the statement are dropped: the message is only
            // the excerpt from "DRG-12232" up to "ORA-06512" plus a newline, and the key "1614"
            // text is added later.
            sqlStopError = e.reason.substring(e.reason.indexOf("DRG-12232"), e.reason.indexOf("ORA-06512"));
            stopError = sqlStopError + "\n";
            isStopError = 1;
          }
          else
            stopError = stopError + e.sqlStmt + "\n\n" + e.reason;
          // The exception is kept so that it can be rethrown after the full message has been
          // assembled.
          except = e;
        }

        if (except != null)
        {
          if (isStopError != 0)
          {
            stopError += m_msgBundle.getMessage("1614", false);
          }
          // The caught exception itself is rethrown with only its reason replaced, so its error
          // code and its statement (possibly with the prefix removed) are kept.
          except.reason = stopError;
          throw except;
        }
      }
    }
    else
    {
      // In both display modes a null statement gives empty text rather than null; any mode other
      // than these three does nothing.
      if (mode == VboDBObjectImpl.SHOW_SQL)
        setSQLText((sql != null ? doShowSQLText(sql, paramList) : ""));
      else if (mode == VboDBObjectImpl.DEFINITION)
        setDefinitionText((sql != null ? doShowSQLText(sql, paramList) : ""));
    }
  }

  /**
   * @see CtxwsPreferenceView#updateDataSource
   */
  public  void updateDataSource(boolean executeNow) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    super.updateDataSource(executeNow);
  }

  /**
   * @see CtxwsPreferenceView#getRemoveWarning()
   */
  public String getRemoveWarning()
  {
    // The warning for key "1601" is filled in with the object name as its only argument.
    Object[] arg = new Object[1];
    arg[0] = this.getObjectName();
    return m_msgBundle.getMessage("1601", false, arg);
  }

  /**
   * @see CtxwsPreferenceView#removeFromDataSource
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    // Removal needs the category to choose the drop statement, so the general level is loaded from
    // the database first if it is missing; an init failure is rethrown with its code, reason and
    // data unchanged.
    if (!isInitialized(1))
      try
      {
        this.initFromDataSource(1);
      }
      catch (VboInitFailureException e)
      {  // convert to DataSourceUpdate Exception
        throw new VboDataSourceUpdateException(e.errorCode, e.reason, e.data);
      }

    try
    {
      VdbParamList paramList = new VdbParamList();
      // Every drop statement takes the schema name and then the object name, in this order.
      paramList.addItem(this.getSchemaName());
      paramList.addItem(this.getObjectName());

      // Only the category decides the statement: the section-group category (index 15) uses
      // DropSectionGroup, the stoplist category (index 13) uses DropStopList, and any other
      // category uses DropPreference.
      if (current.prefCategory.compareTo(CtxwTypeConstants.typeIndexToTileName(15)) == 0) // SECTION GROUP
        executeDDL(getSqlList().getSQLItem("DropSectionGroup"),paramList);
      else if (current.prefCategory.compareTo(CtxwTypeConstants.typeIndexToTileName(13)) == 0) // STOPLIST
        executeDDL(getSqlList().getSQLItem("DropStopList"),paramList);
      else // PREFERENCE
        executeDDL(getSqlList().getSQLItem("DropPreference"),paramList);
    }
    catch (VdbLostConnectionException e)
    {
      // A lost connection is reported with its database error and empty data, and an SQL failure
      // with the failed statement as data.
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[]{});
    }
    catch (VdbSQLException e)
    {
      throw new VboDataSourceUpdateException(e.errorCode, e.reason, new String[]{e.sqlStmt});
    }
  }

  /**
   * @see CtxwsPreferenceView#initFromDataSource
   */
  protected void initFromDataSource(int inits) throws VboInitFailureException
  {
    // inits is a bit mask: bit 1 loads the general fields, bit 2 the attributes, and 3 loads both,
    // general first. initializeAdvanced picks its query from current.tileName and prefCategory, so
    // it depends on the general fields already being present.
    if ((inits & 1) > 0)
    {
      initializeGeneral();
      // The level is marked as loaded only after its loader returns; a thrown
      // VboInitFailureException leaves it unmarked.
      setInit(1);
    }
    if ((inits & 2) > 0)
    {
      initializeAdvanced();
      setInit(2);
    }
  }

  /**
   * initialize only the General tab values
   */
  private void initializeGeneral() throws VboInitFailureException
  {
    try
    {
      VdbStatement stmt;
      // Every object loaded from the database starts with replace set to true.
      current.replace = true;
      // A comparison result of exactly 1 selects the GetPreference817 query; any other result uses
      // GetPreference.
      if (compareDBProductVersionTo("8.1.6") == 1)
      {
        stmt = createStatement(getSqlList().getSQLItem("GetPreference817"));
      }
      else
      {
        stmt = createStatement(getSqlList().getSQLItem("GetPreference"));
      }

      // The query takes the schema and object-name pair three times, so the six binds must stay in
      // this order to match its placeholders.
      stmt.bindParameter(this.getSchemaName());
      stmt.bindParameter(this.getObjectName());
      stmt.bindParameter(this.getSchemaName());
      stmt.bindParameter(this.getObjectName());
      stmt.bindParameter(this.getSchemaName());
      stmt.bindParameter(this.getObjectName());

      VdbResultSet rs;
      rs = executeQuery(stmt);
      // Only the first row is read; any further rows are ignored.
      if (rs.next())
      {
        current.prefCategory = rs.getString(1);
        current.tileName = rs.getString(2);
        current.description = rs.getString(3);
      }
      else
      { // should be found
        // With no row the statement is closed before the failure is thrown with the key "6027"
        // message.
        stmt.close();
        throw new VboInitFailureException(0, m_msgBundle.getMessage("6027", false), new String[]{});
      }

      current.fixNull();
      stmt.close();
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[]{});
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.errorCode, e.reason, new String[]{e.sqlStmt});
    }
  }

  /**
   * initialize only the Advanced tab values
   */
  private void initializeAdvanced() throws VboInitFailureException
  {
    // Each result row becomes one attribute:
    // #1: attrName  #2: attrValue #3: attrClass (stoplists return value and class swapped)
    int isSubLexer = 0;
    // These flags set the column order and the null rules used in the row loop below.
    int isStopList = 0;
    try
    {
      VdbStatement stmt;
      // The query is chosen in the same order as the builders in doSQL, so the rows loaded here
      // are the ones that the matching builder later diffs.
      if (current.tileName.compareTo(CtxwTypeConstants.typeIndexToTileName(18)) == 0)  // AUTO_SECTION_GROUP
      {
        stmt = createStatement(getSqlList().getSQLItem("GetStopSections"));
      }
      else if (current.prefCategory.compareTo(CtxwTypeConstants.typeIndexToTileName(15)) == 0) // SECTION GROUP
      {
        stmt = createStatement(getSqlList().getSQLItem("GetSections"));
      }
      else if (current.tileName.compareTo(CtxwTypeConstants.typeIndexToTileName(21)) == 0) // SUBLEXER
      {
        stmt = createStatement(getSqlList().getSQLItem("GetSubLexerAttrs"));
        isSubLexer = 1;
      }
      else if (current.prefCategory.compareTo(CtxwTypeConstants.typeIndexToTileName(13)) == 0) // STOPLIST
      {
        isStopList = 1;
        // Within the stoplist category, tile index 22 reads rows with GetMultiStopwords; every
        // other stoplist uses GetStopXXX.
        if (current.tileName.compareTo(CtxwTypeConstants.typeIndexToTileName(22)) == 0)
        {
          stmt = createStatement(getSqlList().getSQLItem("GetMultiStopwords"));
        }
        else
          stmt = createStatement(getSqlList().getSQLItem("GetStopXXX"));
      }
      else  // PREFERENCE
      {
        stmt = createStatement(getSqlList().getSQLItem("GetPreferenceAttrs"));
      }

      // Unlike the general query, these queries bind the schema and object name only once each.
      stmt.bindParameter(this.getSchemaName());
      stmt.bindParameter(this.getObjectName());

      VdbResultSet rs;
      rs = executeQuery(stmt);

      String name;
      String value;
      String _class;
      while (rs.next())
      {
        // Stoplist rows hold the class in column 2 and the value in column 3, so the two are
        // swapped here into the common name/value/class layout.
        if (isStopList != 0)
        {
          name = rs.getString(1);
          value = rs.getString(3);
          _class = rs.getString(2);
        }
        else
        {
          name = rs.getString(1);
          value = rs.getString(2);
          _class = rs.getString(3);
        }
        // a null value is only accepted for special sections, a null class only for sublexers
        if ((name != null) && ((value != null || "special".equals(_class))) && ((_class != null) || (isSubLexer != 0)))
        {
          CtxwsPrefAttr prefAttr = new CtxwsPrefAttr();
          // Each kept row takes the next number from attrIDSeq, so IDs rise in row order; the
          // merge in buildDiffListSQL relies on both lists being in ascending ID order.
          prefAttr.attrID = current.attrIDSeq++;
          prefAttr.attrName = name;
          prefAttr.attrValue = value;
          prefAttr.attrClass = _class;
          current.prefAttrList.addElement(prefAttr);
        }
      }

      current.fixNull();

      stmt.close();
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[]{});
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.errorCode, e.reason, new String[]{e.sqlStmt});
    }
  }


  /**
   *  Build the SQL for Altering or Creating a Preference.
   */
  private VdbSQLItem buildPreferenceSQL(VdbParamList paramList, boolean isCreate)
  {
    VdbSQLItem sql;

    if (isCreate)
      sql = getSqlList().getSQLItem("CreatePreference");
    else
      sql = getSqlList().getSQLItem("UpdatePreference");

    // Only the create form binds the schema, object and tile name ahead of the items; the update
    // form receives the items as its only parameter.
    if (isCreate)
    {
      paramList.addItem(this.getSchemaName());
      paramList.addItem(this.getObjectName());
      paramList.addItem(current.tileName);
    }

    // Collects the rendered text of every unset and set statement; the whole string is bound as
    // one final parameter of the outer statement.
    String items = "";

    /* Set or Unset Attributes. Check for Close and one possible Open */
    boolean writeSet;
    CtxwsPrefAttr currentAttr;
    CtxwsPrefAttr originalAttr;
    VdbSQLItem sqlSet = getSqlList().getSQLItem("SetAttribute");
    VdbSQLItem sqlUnset = getSqlList().getSQLItem("UnsetAttribute");
    VdbParamList pList_1;

    // write the UNSET of the original attributes, which were removed from the current list
    for (int originalIdx = 0; originalIdx < original.prefAttrList.size(); originalIdx++)
    {
      originalAttr = (CtxwsPrefAttr)original.prefAttrList.elementAt(originalIdx);
      if (findAttr(originalAttr) < 0)
      {
        pList_1 = new VdbParamList();
        pList_1.addItem(this.getSchemaName());
        pList_1.addItem(this.getObjectName());
        pList_1.addItem(originalAttr.attrName);

        items += doShowSQLText(sqlUnset, pList_1);
      }
    }

    // Second pass: each current attribute is matched by ID against the original list to decide
    // whether it needs a set.
    for (int currentIdx = 0; currentIdx < current.prefAttrList.size(); currentIdx++)
    {
      currentAttr = (CtxwsPrefAttr)current.prefAttrList.elementAt(currentIdx);
      writeSet = true;
      for (int originalIdx = 0; originalIdx < original.prefAttrList.size(); originalIdx++)
      {
        originalAttr = (CtxwsPrefAttr)original.prefAttrList.elementAt(originalIdx);
        if (currentAttr.attrID == originalAttr.attrID)
        {
          // the attr attributes are not changed so we do not need to write the open or close
          if (CtxwsPreferenceViewAttributes.attrsEqual(originalAttr, currentAttr))
            writeSet = false;
          // the attr attributes are changed, so we need to write the close but not the open
          // because at this point, this is an invalid value
          else if ((currentAttr.attrName == null || currentAttr.attrName.length() == 0) ||
                   (currentAttr.attrValue == null || currentAttr.attrValue.length() == 0))
          {
            // write the UNSET here
            pList_1 = new VdbParamList();
            pList_1.addItem(this.getSchemaName());
            pList_1.addItem(this.getObjectName());
            pList_1.addItem(currentAttr.attrName);

            items += doShowSQLText(sqlUnset, pList_1);
            writeSet = false;
          }
          break;
        }
      }

      // all of these must be filled in
      if (writeSet && (currentAttr.attrName != null && currentAttr.attrName.length() != 0) &&
                         (currentAttr.attrValue != null && currentAttr.attrValue.length() != 0))
      {
        pList_1 = new VdbParamList();
        pList_1.addItem(this.getSchemaName());
        pList_1.addItem(this.getObjectName());
        pList_1.addItem(currentAttr.attrName);
        pList_1.addItem(currentAttr.attrValue);

        items += doShowSQLText(sqlSet, pList_1);
      }
    }

    // An update with no changes returns null so that doSQL skips it; a create always returns its
    // statement, even with empty items.
    if (isCreate == false && items.length() == 0)
      return null;

    paramList.addItem(items);
    return sql;
  }

  // Create a String List for StopWord or StopTheme
  //      if there are earlier Entries then we should compare
  private VdbSQLItem buildStopListSQL(VdbParamList paramList, boolean isCreate)
  {
    VdbSQLItem sql;
    if (isCreate)
    {
      // The literal tile name "MULTI_STOPLIST" selects the multi-language create template, and the
      // create then also binds the tile name as a third parameter.
      if (current.tileName.equals("MULTI_STOPLIST"))
        sql = getSqlList().getSQLItem("CreateMultiStopList");
      else
        sql = getSqlList().getSQLItem("CreateStopList");
    }
    else
      sql = getSqlList().getSQLItem("UpdateStopList");

    if (isCreate)
    {
      paramList.addItem(this.getSchemaName());
      paramList.addItem(this.getObjectName());

      // stop list xxx is in this tileName
      if (current.tileName.equals("MULTI_STOPLIST"))
      {
        paramList.addItem(current.tileName);
      }
    }

    String items = "";
    if (current.tileName.equals("MULTI_STOPLIST"))
    {
      // Passing "ENGLISH" puts buildDiffListSQL in its per-language mode: the class slot becomes
      // "word" (or "attr") and the value is appended after the name.
      items += buildDiffListSQL(getSqlList().getSQLItem("SetMultiStopXXX"),
                                getSqlList().getSQLItem("UnsetMultiStopXXX"),
                                "ENGLISH", true, true, true, "stoplist");
    }
    else // stop word and theme
    {
      // Passing "word" puts buildDiffListSQL in its stopword mode: the stored value fills the
      // class slot, and with hasValue false no separate value follows the name.
      items += buildDiffListSQL(getSqlList().getSQLItem("SetStopXXX"),
                                getSqlList().getSQLItem("UnsetStopXXX"),
                                "word", true, false, true, "stoplist");
    }

    if (isCreate == false && items.length() == 0)
      return null;

    paramList.addItem(items);
    return sql;
  }


  /**  
   *  Build the SQL for Altering or Creating a section group 
   */
  private VdbSQLItem buildSectionGroupSQL(VdbParamList paramList, boolean isCreate)
  {
    VdbSQLItem sql;

    if (isCreate)
      sql = getSqlList().getSQLItem("CreateSectionGroup");
    else
      sql = getSqlList().getSQLItem("UpdateSectionGroup");

    if (isCreate)
    {
      paramList.addItem(this.getSchemaName());
      paramList.addItem(this.getObjectName());
      paramList.addItem(current.tileName);
    }

    // Section groups pass a class on set but not on unset, and the "section" source lets entries
    // of class "special" use SetSpecialSection.
    String items = buildDiffListSQL(getSqlList().getSQLItem("SetSection"),
                                    getSqlList().getSQLItem("UnsetSection"), 
                                    "", true, true, false, "section");
    if (isCreate == false && items.length() == 0)
      return null;

    paramList.addItem(items);
    return sql;
  }


  /**
   *  Build the SQL for Altering or Creating an auto section group 
   */
  private VdbSQLItem buildAutoSectionSQL(VdbParamList paramList, boolean isCreate)
  {
    VdbSQLItem sql;
    if (isCreate)
      sql = getSqlList().getSQLItem("CreateSectionGroup");
    else
      sql = getSqlList().getSQLItem("UpdateSectionGroup");

    if (isCreate)
    {
      paramList.addItem(this.getSchemaName());
      paramList.addItem(this.getObjectName());
      paramList.addItem(current.tileName);
    }

    // Auto section groups pass neither class nor value, so each set or unset carries only the
    // schema, object and name; the empty source sets no mode flag.
    String items = buildDiffListSQL(getSqlList().getSQLItem("SetStopSection"),
                                    getSqlList().getSQLItem("UnsetStopSection"),
                                    "", false, false, false, "");
    if (isCreate == false && items.length() == 0)
      return null;

    paramList.addItem(items);
    return sql;
  }


  /**
   *  Build the SQL for Altering or Creating a Sublexer 
   */
  private VdbSQLItem buildSubLexerSQL(VdbParamList paramList, boolean isCreate)
  {
    VdbSQLItem sql;

    // Sublexers reuse the preference create and update templates; only their set and unset items
    // differ.
    if (isCreate)
      sql = getSqlList().getSQLItem("CreatePreference");
    else
      sql = getSqlList().getSQLItem("UpdatePreference");

    if (isCreate)
    {
      paramList.addItem(this.getSchemaName());
      paramList.addItem(this.getObjectName());
      paramList.addItem(current.tileName);
    }

    // Sublexers pass a value but no class slot; the "sublexer" source makes a non-empty class
    // travel inside the value parameter instead.
    String items = buildDiffListSQL(getSqlList().getSQLItem("SetSubLexer"),
                                    getSqlList().getSQLItem("UnsetSubLexer"),
                                    "", false, true, false, "sublexer");
    if (isCreate == false && items.length() == 0)
      return null;

    paramList.addItem(items);
    return sql;
  }


  /**
   * Builds the unset and set statements needed to turn the original
   * attribute list into the current one.
   */
  private String buildDiffListSQL(VdbSQLItem sqlSet, VdbSQLItem sqlUnset,
                                  String scalarClass,  // scalar words/themes, used in stoplists
                                  boolean hasClass,    // hasClass for DIFF list only
                                  boolean hasValue,    // hasValue for DIFF list only
                                  boolean removeUseClass, String sourceItem)
  {
    String items = "";

    // Cursor into original for a merge walk: both lists are in ascending attrID order, and
    // localPos only moves forward, so each original is consumed once.
    int localPos = 0;
    int isSubLexer = 0;
    int isStopList = 0;
    int isStopAttr = 0;
    int isSection = 0;

    // The mode flags come from sourceItem and scalarClass, both compared case-insensitively; at
    // most one flag is set.
    if (sourceItem.equalsIgnoreCase("sublexer"))
      isSubLexer = 1;
    else if (sourceItem.equalsIgnoreCase("stoplist"))
    {
      if (scalarClass.equalsIgnoreCase("english"))
        isStopAttr = 1;
      else
        isStopList = 1;
    }
    else if (sourceItem.equalsIgnoreCase("section"))
    {
      isSection = 1;
    }

    CtxwsPrefAttr currAttr, origAttr;
    for (int currentIdx = 0; currentIdx < current.prefAttrList.size(); currentIdx++)
    {
      currAttr = (CtxwsPrefAttr)current.prefAttrList.elementAt(currentIdx);
      //              if exists old attr, then
      //               if same attr, then do nothing
      boolean writeSet = true;

      // Consumes every original whose ID is at or below the current one. Each consumed original
      // that is not identical to the current entry gets an unset, including a same-ID entry with
      // changed content, so a changed attribute is unset and then set again.
      while (localPos < original.prefAttrList.size())
      {
        origAttr = (CtxwsPrefAttr)original.prefAttrList.elementAt(localPos);
        // An original with a higher ID belongs to a later current entry or was removed, so it is
        // left for later.
        if (origAttr.attrID > currAttr.attrID)
          break;
        localPos++;
        // Same ID and equal content means no change: neither an unset nor a set, and localPos has
        // already moved past this original.
        if ((origAttr.attrID == currAttr.attrID) && CtxwsPreferenceViewAttributes.attrsEqual(origAttr, currAttr))
        {
          writeSet = false;
          break;
        }

        VdbParamList pList_1 = new VdbParamList();
        // The class argument for an unset is "attr" for class "attribute", the value in stopword
        // mode, "word" in per-language mode, and otherwise the original class.
        if (removeUseClass)
        {
          if (origAttr.attrClass.equals("attribute"))
            pList_1.addItem("attr");
          else if (isStopList != 0)
            pList_1.addItem(origAttr.attrValue);
          else if (isStopAttr != 0)
            pList_1.addItem("word");
          else
            pList_1.addItem(origAttr.attrClass);
        }
        pList_1.addItem(this.getSchemaName());
        pList_1.addItem(this.getObjectName());
        pList_1.addItem(origAttr.attrName);
        // In per-language mode the unset also passes the value after the name.
        if (isStopAttr != 0)
          pList_1.addItem(origAttr.attrValue);

        items += doShowSQLText(sqlUnset, pList_1);

        // an earlier original attribute was removed; only set the current one if no equal original exists
        if (origAttr.attrID < currAttr.attrID)
        {
          writeSet = true;
          for (int localIdx = 0; localIdx < original.prefAttrList.size(); localIdx++)
          {
            if (CtxwsPreferenceViewAttributes.attrsEqual((CtxwsPrefAttr)original.prefAttrList.elementAt(localIdx), currAttr))
              writeSet = false;
          }
        }
      }

      // all of the attribute info must be specified
      if (writeSet && (currAttr.attrName != null && currAttr.attrName.length() != 0) &&
                         (!hasValue || (currAttr.attrValue != null)) &&
                         (!hasClass || ((currAttr.attrClass != null) && (currAttr.attrClass.length() != 0))) &&
                         (!hasValue || (currAttr.attrValue.length() != 0) || (currAttr.attrClass.equals("special"))) &&
                         (!currAttr.attrValue.equals(m_msgBundle.getMessage("4119", false))))
      {
        VdbParamList pList_1 = new VdbParamList();
        VdbSQLItem sqlItem = sqlSet;
        boolean setValue = hasValue;

        // The class slot follows the same rules as the unset. For sections of class "special" the
        // template switches to SetSpecialSection, with no class and no value.
        if (hasClass)
        {
          if (currAttr.attrClass.equals("attribute"))
            pList_1.addItem("attr");
          else if (isStopList != 0)
            pList_1.addItem(currAttr.attrValue);
          else if (isStopAttr != 0)
            pList_1.addItem("word");
          else if (isSection != 0)
          {
            if (currAttr.attrClass.equals("special"))
            {
              sqlItem = getSqlList().getSQLItem("SetSpecialSection");
              setValue = false;
            }
            else
              pList_1.addItem(currAttr.attrClass);
          }
          else
            pList_1.addItem(currAttr.attrClass);
        }

        pList_1.addItem(this.getSchemaName());
        pList_1.addItem(this.getObjectName());
        pList_1.addItem(currAttr.attrName);

        if (setValue)
        {
          // For a sublexer with a class, the value and class are joined into one parameter: value
          // "X" and class "Y" become X', 'Y.
          if (isSubLexer != 0 && (currAttr.attrClass != null) && (currAttr.attrClass.length() != 0))
            pList_1.addItem(currAttr.attrValue + "', '" + currAttr.attrClass);
          else
            pList_1.addItem(currAttr.attrValue);
        }

        items += doShowSQLText(sqlItem, pList_1);
      }
    }

    // unset the remaining original attributes, which no longer exist in the current list
    while (localPos < original.prefAttrList.size())
    {
      origAttr = (CtxwsPrefAttr)original.prefAttrList.elementAt(localPos);
      localPos++;
      VdbParamList pList_1 = new VdbParamList();
      if (removeUseClass)
      {
        if (origAttr.attrClass.equals("attribute"))
          pList_1.addItem("attr");
        else if (isStopList != 0)
          pList_1.addItem(origAttr.attrValue);
        else if (isStopAttr != 0)
          pList_1.addItem("word");
        else
          pList_1.addItem(origAttr.attrClass);
      }
      pList_1.addItem(this.getSchemaName());
      pList_1.addItem(this.getObjectName());
      pList_1.addItem(origAttr.attrName);
      if (isStopAttr != 0)
        pList_1.addItem(origAttr.attrValue);

      items += doShowSQLText(sqlUnset, pList_1);
    }

    return items;
  }

  /**
   * @see CtxwsPreferenceView#getUserType
   */
  public int getUserType()
  {
    return getUserClass();
  }

  /**
   * @see CtxwsPreferenceView#compareDBProductVersionTo
   */
  public int compareDBProductVersionTo(String testVersion)
  {
    // Each call wraps the session in a new IDL session for the comparison; the result is not
    // cached.
    return CtxwSession.compareDBVersion(new VdbIDLSession(this.getSession().getTieObject()), testVersion);
  }

  /**
   * @see CtxwsPreferenceView#getPrefCategory
   */
  public String getPrefCategory() throws VboInsufficientInitException
  {
    // The general-level accessors, and their setters below, are guarded by checkInit(1).
    checkInit(1);
    return current.prefCategory;
  }

  /**
   * @see CtxwsPreferenceView#setPrefCategory
   */
  public void setPrefCategory(String prefCategory) throws VboInsufficientInitException
  {
    checkInit(1);
    current.prefCategory = prefCategory;
  }
  /**
   * @see CtxwsPreferenceView#getTileName
   */
  public String getTileName() throws VboInsufficientInitException
  {
    checkInit(1);
    return current.tileName;
  }

  /**
   * @see CtxwsPreferenceView#setTileName
   */
  public void setTileName(String tileName) throws VboInsufficientInitException
  {
    checkInit(1);
    current.tileName = tileName;
  }

  /**
   * @see CtxwsPreferenceView#getDescription
   */
  public String getDescription() throws VboInsufficientInitException
  {
    checkInit(1);
    return current.description;
  }

  /**
   * @see CtxwsPreferenceView#setDescription
   */
  public void setDescription(String description) throws VboInsufficientInitException
  {
    checkInit(1);
    current.description = description;
  }

  /**
   * @see CtxwsPreferenceView#isReplace
   */
  public boolean isReplace() throws VboInsufficientInitException
  {
    checkInit(1);
    return current.replace;
  }

  /**
   * @see CtxwsPreferenceView#setReplace
   */
  public void setReplace(boolean replace) throws VboInsufficientInitException
  {
    checkInit(1);
    current.replace = replace;
  }

  /**
   * @see CtxwsPreferenceView#getPrefAttrCount
   */
  public int getPrefAttrCount() throws VboInsufficientInitException
  {
    // Unlike the other attribute accessors, the count is not guarded by checkInit.
    return current.prefAttrList.size();
  }

  /**
   * @see CtxwsPreferenceView#getPrefAttrList
   */
  public CtxwsPrefAttr[] getPrefAttrList() throws VboInsufficientInitException
  {
    checkInit(2);
    // The array is new, but its elements are the same objects held in current, so changing one
    // changes current directly.
    CtxwsPrefAttr[] attrList = new CtxwsPrefAttr[current.prefAttrList.size()];
    for (int idx = 0; idx < attrList.length; idx++)
      attrList[idx] = (CtxwsPrefAttr)current.prefAttrList.elementAt(idx);
    return attrList;
  }

  /**
   * @see CtxwsPreferenceView#isAttrChanged
   */
  public boolean isAttrChanged(CtxwsPrefAttr p) throws VboInsufficientInitException
  {
    checkInit(2);
    // Attributes are matched only by attrID; name and value play no part in the lookup.
    int pIdx = findAttr(p);
    if (pIdx >= 0)
      if (CtxwsPreferenceViewAttributes.attrsEqual(p, (CtxwsPrefAttr)current.prefAttrList.elementAt(pIdx)))
        return false;
      else
        return true;
    else
      if ((p.attrName == null || p.attrName.length() <= 0) || (p.attrValue == null || p.attrValue.length() <= 0))
        return false;
      else
        return true;
  }


  /**
   * @see CtxwsPreferenceView#setPrefAttr
   */
  public int setPrefAttr(CtxwsPrefAttr p) throws VboInsufficientInitException
  {
    checkInit(2);
    CtxwsPrefAttr attr;
    // A known ID has its entry's fields overwritten in place, keeping the ID. Otherwise a copy is
    // appended with a fresh ID from attrIDSeq, ignoring the caller's ID; the returned ID lets the
    // caller refer to the stored entry.
    int pIdx = findAttr(p);
    if (pIdx >= 0)
    {
      attr = (CtxwsPrefAttr)current.prefAttrList.elementAt(pIdx);
      attr.attrName = p.attrName;
      attr.attrValue = p.attrValue;
      attr.attrClass = p.attrClass;
    }
    else
    {
      attr = new CtxwsPrefAttr();
      CtxwsPreferenceViewAttributes.copyAttr(attr, p);
      attr.attrID = current.attrIDSeq++;
      current.prefAttrList.addElement(attr);
    }
    return attr.attrID;
  }

  /**
   * @see CtxwsPreferenceView#removePrefAttr
   */
  public void removePrefAttr(CtxwsPrefAttr p) throws VboInsufficientInitException
  {
    checkInit(2);
    int pIdx = findAttr(p);
    // An unknown ID is ignored.
    if (pIdx >= 0)
      current.prefAttrList.removeElementAt(pIdx);
  }

  /**
   * @see CtxwsPreferenceView#removePrefAttrList
   */
  public void removePrefAttrList() throws VboInsufficientInitException
  {
    checkInit(2);
    // Only current is cleared; original keeps its entries, so the next diff writes an unset for
    // each of them.
    current.prefAttrList.removeAllElements();
  }

  /**
   * helper method to find a specified attribute by ID in the internal vector
   * @param p the attribute to look for
   */
  private int findAttr(CtxwsPrefAttr p)
  {
    // Linear scan; the first entry with a matching ID wins.
    for (int idx = 0; idx < current.prefAttrList.size(); idx++)
      if (((CtxwsPrefAttr)current.prefAttrList.elementAt(idx)).attrID == p.attrID)
        return idx;
    return -1;
  }

  /**
   * @see CtxwsPreferenceView#getCurrent
   */
  protected VboAttributesObject getCurrent()
  {
    return current;
  }

  /**
   * @see CtxwsPreferenceView#getOriginal
   */
  protected VboAttributesObject getOriginal()
  {
    return original;
  }

  /**
   * @see CtxwsPreferenceView#setCurrent
   */
  protected void setCurrent(VboAttributesObject current)
  {
    // The argument must be a CtxwsPreferenceViewAttributes, or the cast throws.
    this.current = (CtxwsPreferenceViewAttributes)current;
  }

  /**
   * @see CtxwsPreferenceView#setOriginal
   */
  protected void setOriginal(VboAttributesObject original)
  {
    this.original = (CtxwsPreferenceViewAttributes)original;
  }

  /**
   * @see CtxwsPreferenceView#saveSelectiveState
   */
  protected void saveSelectiveState(int inits)
  {
    super.saveSelectiveState(inits);
    // Bit 1 copies the general fields, and bit 2 copies attrIDSeq and rebuilds the attribute
    // snapshot.
    if ((inits & 1) > 0)
    {
      this.original.replace = current.replace;
      this.original.tileName = current.tileName;
      this.original.prefCategory = current.prefCategory;
      this.original.description = current.description;
    }
    if ((inits & 2) > 0)
    {
      original.attrIDSeq = current.attrIDSeq;

      // The snapshot is cleared first so that repeated saves do not duplicate entries. Each
      // attribute is copied into a new object, so later edits to current do not reach original.
      original.prefAttrList.removeAllElements();
      CtxwsPrefAttr originalAttribute;
      for (Enumeration e = current.prefAttrList.elements(); e.hasMoreElements();)
      {
        originalAttribute = new CtxwsPrefAttr();
        CtxwsPreferenceViewAttributes.copyAttr(originalAttribute, (CtxwsPrefAttr)(e.nextElement()));
        original.prefAttrList.addElement(originalAttribute);
      }
    }
  }

  /**
   * @see CtxwsPreferenceView#updateState
   */
  protected void updateState()
  {
    super.updateState();
  }

  /**
   * @see CtxwsPreferenceView#isModified
   */
  public boolean isModified()
  {
    // A new object always counts as modified.
    if (isCreating())
    {
      return true;
    }
    else
    {
      // look through list of diffs, if anything but the "replace" attribute
      // has changed, report that changes exist.

      VbzuDiffCollection col = this.getModifications();
      boolean bReturn = false;
      if (col.isEmpty())
      {
        bReturn = false;
      }
      else
      {
        VbzuDiffEntryEnum list = col.elements();
        VbzuDiffEntry entry = list.nextEntry();
        while ((entry != null) && (bReturn == false))
        {
          // Any entry whose type is not REPLACE counts as a change, so a diff made only of REPLACE
          // entries reports no modification.
          if (entry.getAttributeType() != VbzuDiffAttribute.REPLACE)
            bReturn = true;
          entry = list.nextEntry();
        }
      }
      return bReturn;
    }
  }

  /**
   * @see CtxwsPreferenceView#internalCompare
   * @param attr1 THe basis object
   * @param attr2 THe object that will be compared to the basis object
   * @param col The VbzuDiffCollection that will contain any differences found
   */
  protected void internalCompare(VboAttributesObject attr1, VboAttributesObject attr2, VbzuDiffCollection col)
  {
    super.internalCompare(attr1, attr2, col);
    CtxwsPreferenceViewAttributes base = (CtxwsPreferenceViewAttributes)attr1;
    CtxwsPreferenceViewAttributes update = (CtxwsPreferenceViewAttributes)attr2;
    // General fields are tagged with generic diff types: tile name as DEFAULT_VALUE, description
    // as NULL_CONSTRAINT, and replace as PRIMARY. The category is not compared.
    if (isInitialized(1))
    {
      if (!(base.tileName.equals(update.tileName)))
        col.insertScalarEntry(VbzuDiffAttribute.DEFAULT_VALUE,
                              new VbzuStringDiffValue(base.tileName),
                              new VbzuStringDiffValue(update.tileName));
      if (!(base.description.equals(update.description)))
        col.insertScalarEntry(VbzuDiffAttribute.NULL_CONSTRAINT,
                              new VbzuStringDiffValue(base.description),
                              new VbzuStringDiffValue(update.description));
      if (base.replace != update.replace)
        col.insertScalarEntry(VbzuDiffAttribute.PRIMARY,
                              new VbzuBoolDiffValue(base.replace),
                              new VbzuBoolDiffValue(update.replace));
    }

    if (isInitialized(2))
    {
      // Attribute lists are compared by position. A size difference, or the first unequal pair,
      // adds a single HASH_COLUMN entry with fixed strings, so at most one entry is added for the
      // whole list.
      if (base.prefAttrList.size() != update.prefAttrList.size())
      {
        col.insertScalarEntry(VbzuDiffAttribute.HASH_COLUMN,
                              new VbzuStringDiffValue("FixMe:ViewAttrListOrig"),
                              new VbzuStringDiffValue("FixMe:ViewAttrListCurr"));
      }
      else
      {
        for (int idx = 0; idx < base.prefAttrList.size(); idx++)
        {
          CtxwsPrefAttr currentAttr = (CtxwsPrefAttr)base.prefAttrList.elementAt(idx);
          CtxwsPrefAttr originalAttr = (CtxwsPrefAttr)update.prefAttrList.elementAt(idx);

          // Each compared pair is written to the trace at level 5.
          VxxtTRACE.out("Comparing " + currentAttr.attrName +
                        "=" + currentAttr.attrValue +
                        " to " + originalAttr.attrName +
                        "=" + originalAttr.attrValue,5);

          if (!CtxwsPreferenceViewAttributes.attrsEqual(currentAttr, originalAttr))
          {
            col.insertScalarEntry(VbzuDiffAttribute.HASH_COLUMN,
                                  new VbzuStringDiffValue("FixMe:ViewAttrListOrig"),
                                  new VbzuStringDiffValue("FixMe:ViewAttrListCurr"));
            break;
          }
        }
      }
    }
  }

  /*
   * Get the user class
   */

  private int getUserClass()
  {
    // -1 is the "not fetched" marker; the lookup runs once through a new IDL session, and its
    // result is reused afterwards.
    if (userType == -1)
    {
      VdbIDLSession idlSession = new VdbIDLSession(this.getSession().getTieObject());
      userType = CtxwSession.getUserType(idlSession);
    }
    return userType;
  }
  
  /**
   * Return the SQL List singleton
   */
  private CtxwsPreferenceViewSQLList getSqlList()
  {
    // Built on first use with the current user class, so the statement set is fixed for this
    // instance from then on.
    if (sqlList == null)
      sqlList = new CtxwsPreferenceViewSQLList(getUserClass());

    return sqlList;
  }
}
