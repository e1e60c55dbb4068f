package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObjectOperations;

/**
 * Operations exposing the attributes of a ConText server.
 */
public interface CtxwsServerViewOperations extends VbosSchemaObjectOperations
{
  /**
   * In CtxwsServerViewImpl this is looked up from the session once and then cached.
   */
  int getUserType();

  /**
   * In CtxwsServerViewImpl, each getter and setPersonality throw VboInsufficientInitException
   * until the general attributes are loaded.
   */
  String getStatus()
      throws VboInsufficientInitException;

  String getPersonality()
      throws VboInsufficientInitException;

  /*
   * Sets the personality for this server but does not update the data source
   */
  void setPersonality(String personality)
      throws VboInsufficientInitException;

  String getStarted()
      throws VboInsufficientInitException;

  String getIdleTime()
      throws VboInsufficientInitException;

  String getHost()
      throws VboInsufficientInitException;

  String getDatabase()
      throws VboInsufficientInitException;

  String getAdmMbx()
      throws VboInsufficientInitException;

  String getOobMbx()
      throws VboInsufficientInitException;

  String getAudSid()
      throws VboInsufficientInitException;

  String getDbId()
      throws VboInsufficientInitException;
}
