package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObject;

/**
 * Exposes the policy name and query text of an SQE.
 */

public interface CtxwsSqeView extends VbosSchemaObject
{
  int getUserType();

  /**
   * Both fields are guarded by init level, so the object must be loaded before either is read or
   * set.
   */
  String getPolicyName()
      throws VboInsufficientInitException;

  /*
   * Sets this policy's name without updating the data source (use updateDataSource
   * to do this)
   */
  void setPolicyName(String policyName)
      throws VboInsufficientInitException;

  /*
   * Returns the query text of this object
   */
  String getQueryText()
      throws VboInsufficientInitException;

  /*
   * Sets this SQE's queryText without updating the data source (use updateDataSource
   * to do this)
   */
  void setQueryText(String queryText)
      throws VboInsufficientInitException;
}
