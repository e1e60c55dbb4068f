// Stand-in for EM's tie of a schema object: the client's handle on a back-end object; forwards the life cycle calls.
package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public abstract class _tie_VbosSchemaObject extends org.omg.CORBA.portable.ObjectImpl implements VbosSchemaObject
{
    private final VbosSchemaObjectImpl m_delegate;

    protected _tie_VbosSchemaObject(VbosSchemaObjectImpl delegate)
    {
        m_delegate = delegate;
    }

    public VbosSchemaObjectImpl _delegate()
    {
        return m_delegate;
    }

    public boolean isCreating()
    {
        return m_delegate.isCreating();
    }

    public void init(int levels) throws VboInitFailureException
    {
        m_delegate.init(levels);
    }

    public void updateDataSource(boolean refresh)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        m_delegate.updateDataSource(refresh);
    }

    public boolean isModified()
    {
        return m_delegate.isModified();
    }

    public String getRemoveWarning()
    {
        return m_delegate.getRemoveWarning();
    }

    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        m_delegate.removeFromDataSource();
    }

    public String getSQL() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        return m_delegate.getSQL();
    }

    public String getDefinition() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        return m_delegate.getDefinition();
    }

    public String getSchemaName()
    {
        return m_delegate.getSchemaName();
    }

    public void setSchemaName(String schemaName)
    {
        m_delegate.setSchemaName(schemaName);
    }

    public String getObjectName()
    {
        return m_delegate.getObjectName();
    }

    public void setObjectName(String objectName)
    {
        m_delegate.setObjectName(objectName);
    }
}
