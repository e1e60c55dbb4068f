// Stand-in for EM's VboObjectImpl: attribute levels read so far, current/original attributes and their differences.
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;

public abstract class VboObjectImpl extends ServerObjectImpl
{
    private int initializedLevels;

    /** Reads the given attribute levels; a new object has nothing to read. Then the current state is the original. */
    public void init(int levels) throws VboInitFailureException
    {
        if (isCreating())
        {
            setInit(levels);
            return;
        }
        initFromDataSource(levels);
        saveSelectiveState(levels);
    }

    public void setInit(int levels)
    {
        initializedLevels |= levels;
    }

    public boolean isInitialized(int levels)
    {
        return (initializedLevels & levels) == levels;
    }

    public void checkInit(int levels) throws VboInsufficientInitException
    {
        if (!isInitialized(levels))
            throw new VboInsufficientInitException(levels);
    }

    protected int getInitializedLevels()
    {
        return initializedLevels;
    }

    public VbzuDiffCollection getModifications()
    {
        VbzuDiffCollection diffs = new VbzuDiffCollection();
        internalCompare(getCurrent(), getOriginal(), diffs);
        return diffs;
    }

    protected abstract void initFromDataSource(int levels) throws VboInitFailureException;

    protected abstract void saveSelectiveState(int levels);

    protected abstract void internalCompare(VboAttributesObject current, VboAttributesObject original,
                                            VbzuDiffCollection diffs);

    protected abstract VboAttributesObject getCurrent();

    protected abstract VboAttributesObject getOriginal();

    protected abstract void setCurrent(VboAttributesObject current);

    protected abstract void setOriginal(VboAttributesObject original);

    public abstract VboObject getTieObject();

    protected abstract VboObjectImpl getImplObject(VboObject tie);

    protected abstract void validate() throws VboValidateException;

    public abstract boolean isModified();

    public abstract String getRemoveWarning();

    public abstract void removeFromDataSource() throws VboDataSourceUpdateException;
}
