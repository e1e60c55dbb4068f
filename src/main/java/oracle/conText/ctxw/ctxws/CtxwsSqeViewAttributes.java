/*
 * Holds an SQE's policy name and query text. Both start as empty strings; fixNull resets only
 * those that are null, and clone makes a shallow copy, returning null if cloning is refused.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.vbos.VbosSchemaAttributes;

public class CtxwsSqeViewAttributes
    extends VbosSchemaAttributes implements Cloneable
{
  static final long serialVersionUID = -2954284342660983650L;

  String  policyName;
  String  queryText;

  public  Object clone()
  {
    Object rc = null;
    try
    {
      rc = (CtxwsSqeViewAttributes) super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      rc = null;
    }
    return rc;
  }

  public CtxwsSqeViewAttributes()
  {
    this.init(false);
  }

  public void fixNull()
  {
    this.init(true);
  }

  private void init(boolean fixNull)
  {
    if (!fixNull || this.policyName == null)
    {
      this.policyName = "";
    }
    if (!fixNull || this.queryText == null)
    {
      this.queryText = "";
    }
  }
}
