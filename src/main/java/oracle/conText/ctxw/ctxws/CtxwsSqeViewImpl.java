/*
 * Manages one stored query expression in a database schema. It reads the expression's name and
 * query text with a query, keeps an original and a current copy of them, and lets the getters and
 * setters edit the current copy. doSQL fills a statement template from getSqlList with schema,
 * name and query text, then runs it or captures its text. The accessors call checkInit(1) and
 * doSQL requires level 1 or 2, so initFromDataSource must load the general attributes first.
 * saveSelectiveState copies the current values back into the original.
 */
package oracle.conText.ctxw.ctxws;

import oracle.conText.ctxw.CtxwSession;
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
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;

public class CtxwsSqeViewImpl extends VbosSchemaObjectImpl
  implements oracle.conText.ctxw.ctxws.CtxwsSqeViewOperations
{
  //con user type
  private int            userType = -1;

  /**
   * Built lazily by getSqlList, so the user type lookup and the statement templates are created
   * only when SQL is first needed.
   */
  private CtxwsSqeViewSQLList      sqlList;
  /**
   * original holds the values last loaded or saved and current holds the edited ones;
   * internalCompare diffs the two and saveSelectiveState copies current back into original.
   */
  private CtxwsSqeViewAttributes   original  = new CtxwsSqeViewAttributes();
  private CtxwsSqeViewAttributes   current  = new CtxwsSqeViewAttributes();

  // Resource file messages
  private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");

  // set the resource bundle for this class
  static {
    // Points the bundle at the package holding the Ctxw resources before any message such as 6027
    // or 6028 is looked up.
    m_msgBundle.setPackage("oracle.conText.ctxw.resources");
  }

  public VboObject getTieObject()
  {
    // Wraps this implementation in its tie object; getImplObject reverses this by asking the tie
    // for its delegate.
    return new _tie_CtxwsSqeView(this);
  }

  protected VboObjectImpl getImplObject(VboObject tieObject)
  {
    return (VboObjectImpl)((_tie_CtxwsSqeView)tieObject)._delegate();
  }

  /**
   *  This method is called to initialize the object prior to create.
   */
  protected void createLikeInit()
    throws VboInitFailureException
  {
    super.createLikeInit();
  }
  
  protected void validate()
    throws VboValidateException
  {
    // The name is checked only while creating; for example, a name that fails isValidOracleID
    // raises message 6028 as the advice text.
    if (isCreating() && !VxxnStringUtil.isValidOracleID(getObjectName()))
    {
      // The Sqe name is invalid.
      String sAdvice = m_msgBundle.getMessage("6028", true);
      throw new VboValidateException(sAdvice);
    }
  }
  
  protected void doSQL(short execParam)
    throws VdbSQLException, VdbLostConnectionException,
           VboInsufficientInitException
  {
    // Either level 1 or level 2 initialization is accepted before any statement is built.
    if (!isInitialized(1) && !isInitialized(2))
    {
      throw new VboInsufficientInitException(1);
    }

    boolean      bCreate;
    VdbSQLItem   stmt;

    // This boolean determines if it is a create or update situation. A
    // DEFINITION request is always treated as a create with the current values.
    bCreate = isCreating() || (execParam == oracle.sysman.vbo.VboDBObjectImpl.DEFINITION);
    VdbParamList params = new VdbParamList();

    // If it is creation or DEFINITION, then use the CreateSqe SQLItem.
    if (bCreate)
      stmt = ((VdbSQLList)getSqlList()).getSQLItem("CreateSqe");
    else
      stmt = ((VdbSQLList)getSqlList()).getSQLItem("UpdateSqe");

    // For an update the template first removes the existing expression, so schema and name are
    // supplied twice: UpdateSqe has five placeholders filled as schema, name, schema, name, query
    // text, while CreateSqe takes only the last three.
    if (!bCreate)
    {
      // This is an update so add the old name.
      params.addItem(getSchemaName());
      params.addItem(getObjectName());
    }
    params.addItem(getSchemaName());
    params.addItem(getObjectName());
    params.addItem(current.queryText);
    
    // The same statement and parameters serve three modes: EXECUTE runs them, SHOW_SQL stores the
    // generated text as SQL text and DEFINITION stores it as definition text; any other value
    // builds the statement and returns without using it.
    if (execParam == oracle.sysman.vbo.VboDBObjectImpl.EXECUTE)
    {
      executeDDL(stmt, params);
    }
    else
      if (execParam == oracle.sysman.vbo.VboDBObjectImpl.SHOW_SQL)
      {
        setSQLText(doShowSQLText(stmt, params));
      }
      else
        if (execParam == oracle.sysman.vbo.VboDBObjectImpl.DEFINITION)
        {
          setDefinitionText(doShowSQLText(stmt, params));
        }
    return;
  }

  public void updateDataSource(boolean cascadeUpdates)
    throws VboValidateException, VboDataSourceUpdateException,
           VboInsufficientInitException
  {
    super.updateDataSource(cascadeUpdates);
  }

  /**
   *  Used to prompt the user when removing the object.
   */
  public String getRemoveWarning()
  {
    Object[] params = new Object[1];

    params[0] = getObjectName();
    // Message 1603 is filled with the object name as its single argument.
    return m_msgBundle.getMessage("1603", false, params);
  }

  /**
   *  Used to drop the object.
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    try
    {
      VdbParamList params = new VdbParamList();

      params.addItem(getSchemaName());
      params.addItem(getObjectName());
      // Removal needs only schema and name, matching the two placeholders of DropSqe.
      executeDDL(((VdbSQLList)getSqlList()).getSQLItem("DropSqe"), params);
    }
    catch (VdbLostConnectionException e)
    {
      // A lost connection carries no statement, so an empty parameter array is passed.
      throw new VboDataSourceUpdateException(e.oracleError, e.reason,
                                               new String[0]);
    }
    catch (VdbSQLException e)
    {
      String[] params = new String[1];

      // The failing SQL text is passed as the single parameter alongside the error code and
      // reason.
      params[0] = e.sqlStmt;
      throw new VboDataSourceUpdateException(e.errorCode, e.reason, params);
    }
  }

  /**
   *  Perform initialization of the object based on the attribute initialization
   *  level.
   *  Note that attributes are set in the original and current attributes
   *  object.
   *  @param level integer indicating level of set up:
   *  1 - general attributes that are shown in summary are read.
   */
  protected void initFromDataSource(int level)
    throws VboInitFailureException
  {
    // Levels are bit flags and only bit 1 is handled here: level 3 loads the general attributes
    // and marks level 1, while level 2 does nothing.
    if((level & 1) > 0)
    {
      initializeGeneral();
      setInit(1);
    }
  }
  
  private void initializeGeneral()
    throws VboInitFailureException
  {
    VdbStatement dStmt;
    
    try
    {
      dStmt = createStatement(((VdbSQLList)getSqlList()).getSQLItem("GetSqe"));
      // The binds fill the two ? markers of GetSqe in order, owner first and then name.
      dStmt.bindParameter(getSchemaName());
      dStmt.bindParameter(getObjectName());

      VdbResultSet rSet = executeQuery(dStmt);
      
      if (rSet.next())
      {
        // Column 1 (sqe_name) becomes policyName and column 2 (sqe_query) becomes queryText; only
        // the first row is read.
        current.policyName = rSet.getString(1);
        current.queryText = rSet.getString(2);
        current.fixNull();
        dStmt.close();
      }
      else
      {
        // oracle_error = 0 as this is not an Oracle error.
        dStmt.close();
        // With no matching row the object cannot be loaded, and the failure carries message 6027.
        throw new VboInitFailureException(0, m_msgBundle.getMessage("6027",
                                          false), new String[0]);
      }
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason,
                                        new String[0]);
    }
    catch (VdbSQLException e)
    {
      // Set the string array of SQL statement which caused the exception
      String[] params = new String[1];

      params[0] = e.sqlStmt;

      throw new VboInitFailureException(e.errorCode, e.reason, params);
    }
  }
  
  public int getUserType()
  {
    return getUserClass();
  }

  public String getPolicyName()
    throws VboInsufficientInitException
  {
    // Each accessor calls checkInit(1), so the general attributes must be loaded before they are
    // read or changed.
    checkInit(1);
    return current.policyName;
  }

  public void setPolicyName(String policyName)
    throws VboInsufficientInitException
  {
    checkInit(1);
    // Changes only the current copy; the difference from the original is what internalCompare
    // reports.
    current.policyName = policyName;
  }

  public String getQueryText()
    throws VboInsufficientInitException
  {
    checkInit(1);
    return current.queryText;
  }

  public void setQueryText(String queryText)
    throws VboInsufficientInitException
  {
    checkInit(1);
    current.queryText = queryText;
  }

  protected VboAttributesObject getCurrent()
  {
    return current;
  }

  protected VboAttributesObject getOriginal()
  {
    return original;
  }

  protected void setCurrent(VboAttributesObject attributes)
  {
    // The cast requires a CtxwsSqeViewAttributes instance; any other attributes type raises
    // ClassCastException.
    current = (CtxwsSqeViewAttributes)attributes;
  }

  protected void setOriginal(VboAttributesObject attributes)
  {
    original = (CtxwsSqeViewAttributes)attributes;
  }

  protected void saveSelectiveState(int level)
  {
    super.saveSelectiveState(level);
    // After copying, original equals current for the general attributes, so internalCompare finds
    // no differences until a setter changes current again.
    if ((level & 1 ) > 0 )
    {
      original.policyName           = current.policyName;
      original.queryText            = current.queryText;   
    }
  }

  public boolean isModified()
  {
    // A new object always counts as modified; otherwise the answer is whether getModifications
    // reports any entry.
    if (isCreating())
    {
      return true;
    }

    if (getModifications().isEmpty())
    {
      return false;
    }

    return true;
  }

  protected void internalCompare(VboAttributesObject currentAttr,
                                 VboAttributesObject originalAttr,
                                 VbzuDiffCollection diffCollection)
  {
    super.internalCompare(currentAttr, originalAttr, diffCollection);

    CtxwsSqeViewAttributes currentObj = (CtxwsSqeViewAttributes)currentAttr;
    CtxwsSqeViewAttributes originalObj =
                                     (CtxwsSqeViewAttributes)originalAttr;

    // Attributes are compared only once level 1 is loaded, and each difference is recorded with
    // the current value first and the original second.
    if (isInitialized(1))
    {
      if (!currentObj.policyName.equals(originalObj.policyName))
      {
        diffCollection.insertScalarEntry(VbzuDiffAttribute.DEFAULT_VALUE,
                                     new VbzuStringDiffValue(
                                     currentObj.policyName),
                                     new VbzuStringDiffValue(
                                     originalObj.policyName));
      }

      if (!currentObj.queryText.equals(originalObj.queryText))
      {
        diffCollection.insertScalarEntry(VbzuDiffAttribute.ENABLED,
                                     new VbzuStringDiffValue(
                                     currentObj.queryText),
                                     new VbzuStringDiffValue(
                                     originalObj.queryText));
      }
    }
  }
  
  private int getUserClass()
  {
    // -1 marks the user type as not yet fetched; the first call asks CtxwSession for the type of
    // this session's user and later calls reuse the cached value.
    if (userType == -1)
    {
      userType = CtxwSession.getUserType(new VdbIDLSession(getSession().getTieObject()));
    }
    return userType; 
  }

  private CtxwsSqeViewSQLList getSqlList()
  {
    // The template list is created once per object, using the cached user class.
    if (sqlList == null)
    {
      sqlList = new CtxwsSqeViewSQLList(getUserClass());
    }
    return sqlList;
  }
}
