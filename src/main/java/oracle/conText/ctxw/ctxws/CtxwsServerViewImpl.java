/*
 * Represents one ConText server as a schema object. Both initializeGeneral and initializeAdvanced
 * query ctx_servers by the object name into the `current` attribute set. saveSelectiveState copies
 * those values into `original`, and internalCompare reports a personality change as a
 * modification. doSQL and removeFromDataSource build create, update or drop statements from
 * templates in CtxwsServerViewSQLList, filling them with quote-escaped values. initFromDataSource
 * must reach init level 1 before doSQL or any getter or setter is used. The SQL list and the user
 * class it depends on are each looked up once and then cached.
 */
package oracle.conText.ctxw.ctxws;

import oracle.conText.ctxw.CtxwSession;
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

public class CtxwsServerViewImpl extends VbosSchemaObjectImpl
  implements CtxwsServerViewOperations
{
  /**
   * -1 marks "not yet looked up"; getUserClass replaces it on first use and every later call
   * reuses the stored value.
   */
  private int userType = -1;
  /**
   * Stays null until getSqlList first runs, which builds it for the user class cached at that
   * moment.
   */
  private CtxwsServerViewSQLList sqlList;

  /**
   * Baseline snapshot, refreshed only by saveSelectiveState or setOriginal; the base class gets it
   * through getOriginal.
   */
  private CtxwsServerViewAttributes original = new CtxwsServerViewAttributes();
  /**
   * Live values: filled by the two initialize methods, changed by setPersonality and replaced
   * wholesale by setCurrent.
   */
  private CtxwsServerViewAttributes current  = new CtxwsServerViewAttributes();

  /* Message catalog */
  private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
  static
  {
    // Points the bundle at the resources package so keys such as the validation and warning
    // messages below resolve there.
    m_msgBundle.setPackage("oracle.conText.ctxw.resources");
  }

  public VboObject getTieObject()
  {
    return new _tie_CtxwsServerView(this);
  }

  protected VboObjectImpl getImplObject(VboObject p0)
  {
    // The argument must be a _tie_CtxwsServerView, as produced by getTieObject; any other
    // VboObject fails the cast.
    return (VboObjectImpl) ((_tie_CtxwsServerView) p0)._delegate();
  }

  protected void createLikeInit()
      throws VboInitFailureException
  {
    super.createLikeInit();
  }

/**
 * When creating, rejects a server name that is not a valid
 * Oracle identifier by throwing a VboValidateException.
 */
  protected void validate()
      throws VboValidateException
  {
    // Only new servers are checked; when an existing server is updated the name is not validated
    // again.
    if (super.isCreating())
    {
      if (!VxxnStringUtil.isValidOracleID(getObjectName()))
      {
        String msg = m_msgBundle.getMessage("6028", true);
        throw new VboValidateException(msg);
      }
    }
  }

  protected void doSQL(short p0)
      throws VdbSQLException, VdbLostConnectionException,
      VboInsufficientInitException
  {
    // Ensure we're initialized
    if (!super.isInitialized(1))
    {
      // The attributes must be loaded, because the update path reads the personality from
      // `current`.
      throw new VboInsufficientInitException(1);
    }

    // DEFINITION mode picks the create template even for an existing server, so the definition
    // text is a create statement rather than a change_mask call.
    boolean creating = ( super.isCreating() ||
                         ( VboDBObjectImpl.DEFINITION == p0 ) );

    VdbParamList vdbParamList = new VdbParamList();
    VdbSQLItem sqlItem;
    if (creating)
    {
      sqlItem = ((VdbSQLList) this.getSqlList()).getSQLItem("CreateServer");
    }
    else
    {
      sqlItem = ((VdbSQLList) this.getSqlList()).getSQLItem("UpdateServer");
    }

    // The object name always goes first, with each single quote doubled by escapeLiteral.
    vdbParamList.addItem(escapeLiteral(getObjectName()));
    if (!creating)
    {
      // The update template takes the personality as its second value, after the name.
      vdbParamList.addItem(escapeLiteral(getPersonality()));
    }

    // The mode decides what happens to the statement: EXECUTE runs it, SHOW_SQL and DEFINITION
    // store its text, and any other mode builds the values but does nothing with them.
    if (p0 == VboDBObjectImpl.EXECUTE)
    {
      this.executeDDL(sqlItem, vdbParamList);
    }
    else if (p0 == VboDBObjectImpl.SHOW_SQL)
    {
      this.setSQLText(this.doShowSQLText(sqlItem, vdbParamList));
    }
    else if (p0 == VboDBObjectImpl.DEFINITION)
    {
      this.setDefinitionText(this.doShowSQLText(sqlItem, vdbParamList));
    }
  }

  public void updateDataSource(boolean p0)
      throws VboValidateException, VboDataSourceUpdateException,
      VboInsufficientInitException
  {
    super.updateDataSource(p0);
  }

  public String getRemoveWarning()
  {
    Object[] params = new Object[1];
    params[0] = getObjectName();

    // The server name is the single substitution parameter of the warning text.
    String warning = m_msgBundle.getMessage("1602", false, params);
    return warning;
  }

  public void removeFromDataSource()
      throws VboDataSourceUpdateException
  {
    try
    {
      VdbParamList vdbParamList = new VdbParamList();
      vdbParamList.addItem(escapeLiteral(getObjectName()));
      // Dropping calls the DropServer template, which shuts the server down by its escaped name.
      this.executeDDL(((VdbSQLList) this.getSqlList()).getSQLItem("DropServer"), vdbParamList);
    }
    catch (VdbLostConnectionException ex1)
    {
      // A lost connection has no statement to report, so an empty array is passed.
      throw new VboDataSourceUpdateException (ex1.oracleError,
                                              ex1.reason,
                                              new String[0]);
    }
    catch (VdbSQLException ex1)
    {
      // A SQL failure passes along the statement that failed, so callers can show it.
      String[] sqlArray = new String[1];
      sqlArray[0] = ex1.sqlStmt;

      throw new VboDataSourceUpdateException (ex1.errorCode,
                                              ex1.reason,
                                              sqlArray);
    }
  }

  protected void initFromDataSource(int p0)
      throws VboInitFailureException
  {
    // Only flag bit 1 is handled. For example, p0 = 3 loads everything, while p0 = 2 does nothing
    // and leaves level 1 unset.
    if ((p0 & 1) > 0)
    {
      initializeGeneral();
      initializeAdvanced();
      // Reached only when both queries found a row; any failure throws before the level is marked.
      super.setInit(1);
    }
  }

  private void initializeGeneral()
      throws VboInitFailureException
  {
    try
    {
      VdbStatement vdbSQLStmt = this.createStatement(((VdbSQLList) this.getSqlList()).getSQLItem("GetServer"));
      // The name fills the single ? in GetServer.
      vdbSQLStmt.bindParameter(getObjectName());

      VdbResultSet vdbResultSet = this.executeQuery(vdbSQLStmt);

      // The server row must exist
      if (vdbResultSet.next())
      {
        // Column positions 1 to 5 follow the GetServer select list; reordering that query means
        // changing these indexes too.
        this.current.status       = vdbResultSet.getString(1);
        this.current.personality  = vdbResultSet.getString(2);
        this.current.started      = vdbResultSet.getString(3);
        this.current.idleTime     = vdbResultSet.getString(4);
        this.current.host         = vdbResultSet.getString(5);

        // Any column read back as null becomes a non-null value, which internalCompare relies on
        // when it calls equals.
        this.current.fixNull();
      }
      else
      {
        // Closed here because the throw below skips the close after the if.
        vdbSQLStmt.close();

        String msg = m_msgBundle.getMessage("6027", false);
        // Error code 0 and no statements, because no SQL failed; the server row is simply absent.
        throw new VboInitFailureException(0, msg, new String[0]);
      }
      vdbSQLStmt.close();
    }
    catch (VdbLostConnectionException ex1)
    {
      // rethrow
      throw new VboInitFailureException(ex1.oracleError,
                                        ex1.reason,
                                        new String[0]);
    }
    catch (VdbSQLException ex)
    {
      // rethrow
      String[] sqlArray = new String[1];
      sqlArray[0] = ex.sqlStmt;

      throw new VboInitFailureException(ex.errorCode,
                                        ex.reason,
                                        sqlArray);
    }
  }

  private void initializeAdvanced()
      throws VboInitFailureException
  {
    try
    {
      VdbStatement vdbSQLStmt = this.createStatement(((VdbSQLList) this.getSqlList()).getSQLItem("GetServerDbInfo"));
      vdbSQLStmt.bindParameter(getObjectName());

      VdbResultSet vdbResultSet = this.executeQuery(vdbSQLStmt);

      // The server row must exist
      if (vdbResultSet.next())
      {
        // Column positions 1 to 5 follow the GetServerDbInfo select list.
        this.current.database     = vdbResultSet.getString(1);
        this.current.admmbx       = vdbResultSet.getString(2);
        this.current.oobmbx       = vdbResultSet.getString(3);
        this.current.audsid       = vdbResultSet.getString(4);
        this.current.dbid         = vdbResultSet.getString(5);

        this.current.fixNull();
      }
      else
      {
        vdbSQLStmt.close();

        String msg = m_msgBundle.getMessage("6027", false);
        throw new VboInitFailureException(0, msg, new String[0]);
      }

      vdbSQLStmt.close();
    }
    catch (VdbLostConnectionException ex1)
    {
      // rethrow
      throw new VboInitFailureException(ex1.oracleError,
                                        ex1.reason,
                                        new String[0]);
    }
    catch (VdbSQLException ex)
    {
      // rethrow
      String[] sqlArray = new String[1];
      sqlArray[0] = ex.sqlStmt;

      throw new VboInitFailureException(ex.errorCode,
                                        ex.reason,
                                        sqlArray);
    }
  }

  public int getUserType()
  {
    // Delegates to the cached lookup, so only the first call queries the session.
    return this.getUserClass();
  }

  public String getStatus()
      throws VboInsufficientInitException
  {
    // Every getter and setPersonality guard on init level 1, the level initFromDataSource sets
    // after loading both the general and the database attributes.
    this.checkInit(1);
    return this.current.status;
  }

  public String getPersonality()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.personality;
  }

  public void setPersonality(String p0)
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    // Only `current` changes; internalCompare later reports the difference from `original`.
    this.current.personality = p0;
  }

  public String getStarted()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.started;
  }

  public String getIdleTime()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.idleTime;
  }

  public String getHost()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.host;
  }

  public String getDatabase()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.database;
  }

  public String getAdmMbx()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.admmbx;
  }

  public String getOobMbx()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.oobmbx;
  }

  public String getAudSid()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.audsid;
  }

  public String getDbId()
      throws VboInsufficientInitException
  {
    this.checkInit(1);
    return this.current.dbid;
  }

  protected VboAttributesObject getCurrent()
  {
    // Returns the live object, not a copy, so changes made through it affect this view.
    return this.current;
  }

  protected VboAttributesObject getOriginal()
  {
    return this.original;
  }

  protected void setCurrent(VboAttributesObject currentCopy)
  {
    // The argument must be a CtxwsServerViewAttributes; setOriginal below has the same
    // requirement.
    this.current = (CtxwsServerViewAttributes) currentCopy;
  }

  protected void setOriginal(VboAttributesObject originalCopy)
  {
    this.original = (CtxwsServerViewAttributes) originalCopy;
  }

  protected void saveSelectiveState(int p0)
  {
    super.saveSelectiveState(p0);

    // For level 1, all ten fields are copied, including the database fields loaded by
    // initializeAdvanced.
    if ((p0 & 1) > 0)
    {
      this.original.status      = this.current.status;
      this.original.personality = this.current.personality;
      this.original.started     = this.current.started;
      this.original.idleTime    = this.current.idleTime;
      this.original.host        = this.current.host;
      this.original.database    = this.current.database;
      this.original.admmbx      = this.current.admmbx;
      this.original.oobmbx      = this.current.oobmbx;
      this.original.audsid      = this.current.audsid;
      this.original.dbid        = this.current.dbid;
    }
  }

  /**
   * A server being created always counts as modified; otherwise the answer depends on whether
   * getModifications returns any entries.
   */
  public boolean isModified()
  {
    // Creation means modified...
    if (isCreating())
    {
      return true;
    }

    if (this.getModifications().isEmpty() == true)
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  protected void internalCompare(VboAttributesObject p0, VboAttributesObject p1, VbzuDiffCollection p2)
  {
    super.internalCompare(p0, p1, p2);
    CtxwsServerViewAttributes newValues = (CtxwsServerViewAttributes) p0;
    CtxwsServerViewAttributes original  = (CtxwsServerViewAttributes) p1;

    // Personality is the only attribute with a setter, so it is the only one compared.
    if (super.isInitialized(1))
    {
      if (!newValues.personality.equals(original.personality))
      {
        p2.insertScalarEntry(VbzuDiffAttribute.EXISTENCE,
                             new VbzuStringDiffValue(newValues.personality),
                             new VbzuStringDiffValue(original.personality));
      }
    }

    super.isInitialized(2);
  }

  private int getUserClass()
  {
    if (userType == -1)
    {
      // The session is wrapped in a VdbIDLSession to ask CtxwSession for the user type once.
      userType = CtxwSession.getUserType(new VdbIDLSession(getSession().getTieObject()));
    }
    return userType;
  }

  private CtxwsServerViewSQLList getSqlList()
  {
    if (sqlList == null)
      sqlList = new CtxwsServerViewSQLList(getUserClass());
    return sqlList;
  }

  /* Doubles single quotes so the value stays inside a quoted SQL literal */
  private static String escapeLiteral(String value)
  {
    // Null passes through unchanged. Otherwise each ' becomes '', so O'Brien becomes O''Brien; the
    // 8 extra characters of capacity cover a few doubled quotes before the buffer grows.
    if (value == null)
      return null;
    StringBuffer sb = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (c == '\'')
        sb.append('\'');
      sb.append(c);
    }
    return sb.toString();
  }
}
