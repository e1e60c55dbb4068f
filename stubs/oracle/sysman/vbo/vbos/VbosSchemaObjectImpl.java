// Stand-in for EM's VbosSchemaObjectImpl: life cycle of a schema object (open, new, create like, update, compare).
package oracle.sysman.vbo.vbos;

import java.util.Locale;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public abstract class VbosSchemaObjectImpl extends VboDBObjectImpl
{
    private Locale locale;

    public String getSchemaName()
    {
        return names(getCurrent()).schemaName;
    }

    public void setSchemaName(String schemaName)
    {
        names(getCurrent()).schemaName = schemaName;
    }

    public String getObjectName()
    {
        return names(getCurrent()).objectName;
    }

    public void setObjectName(String objectName)
    {
        names(getCurrent()).objectName = objectName;
    }

    private static VbosSchemaAttributes names(VboAttributesObject attributes)
    {
        return (VbosSchemaAttributes) attributes;
    }

    /** Opens the existing object "SCHEMA.NAME" (or "NAME") and reads the given attribute levels. */
    public void initExisting(Locale locale, VdbAutoCommitSession session, String objectName, int levels)
        throws VboInitFailureException
    {
        setLocale(locale);
        setSession(session);
        int dot = objectName.indexOf('.');
        setSchemaName(dot < 0 ? "" : objectName.substring(0, dot));
        setObjectName(objectName.substring(dot + 1));
        init(levels);
    }

    /** A new object in the schema of the session's user; its attributes have their defaults. */
    public void initNew(Locale locale, VdbAutoCommitSession session)
    {
        setLocale(locale);
        setSession(session);
        setCreating(true);
        setSchemaName(session.getUsername());
        setInit(1 | 2);
    }

    /** A new object with a copy of the attributes of the given one (read completely first). */
    public void initCreateLike(Locale locale, VdbAutoCommitSession session, VboObject likeObject)
        throws VboInitFailureException
    {
        VbosSchemaObjectImpl like = (VbosSchemaObjectImpl) getImplObject(likeObject);
        if (!like.isInitialized(1 | 2))
            like.init((1 | 2) & ~like.getInitializedLevels());
        try
        {
            setCurrent((VboAttributesObject) like.getCurrent().clone());
        }
        catch (CloneNotSupportedException e)
        {
            throw new VboInitFailureException(0, e.toString(), new String[0]);
        }
        setLocale(locale);
        setSession(session);
        setCreating(true);
        setInit(1 | 2);
        createLikeInit();
    }

    /** The copy needs a name of its own. */
    protected void createLikeInit() throws VboInitFailureException
    {
        setObjectName("");
    }

    protected void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    protected void saveSelectiveState(int levels)
    {
        names(getOriginal()).schemaName = getSchemaName();
        names(getOriginal()).objectName = getObjectName();
    }

    /** After a successful update the object exists and its current state is the original one. */
    protected void updateState()
    {
        setCreating(false);
        saveSelectiveState(getInitializedLevels());
    }

    protected void internalCompare(VboAttributesObject current, VboAttributesObject original,
                                   VbzuDiffCollection diffs)
    {
        if (!names(current).schemaName.equals(names(original).schemaName))
            diffs.insertScalarEntry(VbzuDiffAttribute.SCHEMA_NAME, new VbzuStringDiffValue(names(current).schemaName),
                                    new VbzuStringDiffValue(names(original).schemaName));
        if (!names(current).objectName.equals(names(original).objectName))
            diffs.insertScalarEntry(VbzuDiffAttribute.OBJECT_NAME, new VbzuStringDiffValue(names(current).objectName),
                                    new VbzuStringDiffValue(names(original).objectName));
    }

    /** Validates, executes the SQL of the changes and makes the result the original state. */
    public void updateDataSource(boolean cascadeUpdates)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        validate();
        try
        {
            doSQL(EXECUTE);
        }
        catch (VdbSQLException e)
        {
            throw new VboDataSourceUpdateException(e.errorCode, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        updateState();
    }
}
