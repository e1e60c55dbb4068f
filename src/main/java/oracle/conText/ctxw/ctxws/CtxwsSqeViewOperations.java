package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObjectOperations;

/**
 * Operations on a stored query expression. The implementation's getters and setters throw
 * VboInsufficientInitException until the general attributes (level 1) have been read.
 */
public interface CtxwsSqeViewOperations
        extends VbosSchemaObjectOperations
{

    /**
     * Returns user type of object.
     */
    public int getUserType();

    /**
     * getPolicyName
     * @return a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public String getPolicyName()
           throws VboInsufficientInitException;

    /**
     * Sets the policy name.
     * @param policyName  The newly defined name for the policy.
     */
    public void setPolicyName(String policyName)
           throws VboInsufficientInitException;

    /**
     * getQueryText
     * @return a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public String getQueryText()
           throws VboInsufficientInitException;

    /**
     * setQueryText
     * @param queryText a <code>String</code> value
     * @exception VboInsufficientInitException if an error occurs
     */
    public void setQueryText(String queryText)
           throws VboInsufficientInitException;

} // CtxwsSqeViewOperations
