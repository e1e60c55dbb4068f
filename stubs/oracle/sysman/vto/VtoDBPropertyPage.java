// Stand-in for EM's VtoDBPropertyPage: a property page of a database object: its back-end object,
// read-only and modified state, and queries on the object's session.
package oracle.sysman.vto;

import oracle.ewt.alert.Alert;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;

public abstract class VtoDBPropertyPage extends VtoPropertyPage
{
    private VboObject m_object;
    private boolean m_readOnly;
    private boolean m_modified;
    private boolean m_reinitOnApply;

    public VtoDBPropertyPage(String title)
    {
        super(title);
    }

    public boolean getReadOnly()
    {
        return m_readOnly;
    }

    public void setReadOnly(boolean readOnly)
    {
        m_readOnly = readOnly;
    }

    // whether the sheet is collecting the SQL of its pages (Show SQL)
    public boolean getIsShowSQLMode()
    {
        return getPS() != null && getPS().isShowSQLMode();
    }

    // the console shows objects for their own sake, never for another tool (ASM)
    public boolean isASMMode()
    {
        return false;
    }

    public void setModified(boolean modified, boolean notifySheet)
    {
        m_modified = modified;
        if (notifySheet && getPS() != null)
            getPS().pageModified(modified);
    }

    public void setReinitOnApply(boolean reinit)
    {
        m_reinitOnApply = reinit;
    }

    boolean getReinitOnApply()
    {
        return m_reinitOnApply;
    }

    public VdbStringResultSet doSQLQuery(VdbSQLItem item) throws VdbLostConnectionException, VdbSQLException
    {
        return new VdbStringResultSet(getSession().executeQuery(item.getStatement()));
    }

    public VdbStringResultSet doSQLQuery(VdbSQLItem item, VdbParamList params)
        throws VdbLostConnectionException, VdbSQLException
    {
        return new VdbStringResultSet(getSession().executeQuery(item.doSubs(params)));
    }

    private VdbIDLSession getSession()
    {
        return getPS().getObject().getSQLEngineSession();
    }

    public void setObject(VboObject object)
    {
        m_object = object;
    }

    protected VboObject getObject()
    {
        return m_object;
    }

    protected void initializePage() throws VtoException
    {
        super.initializePage();
    }

    // fills the page in again from its object
    public void reinitializePage()
    {
        try
        {
            initializePage();
        }
        catch (VtoException e)
        {
            new Alert(getFrame(), e.getMessage(), 0, 1).runAlert();
        }
    }

    protected abstract void updateRemoteObject(Object source);

    public void setInitialFocus()
    {
        transferFocus();
    }
}
