// Stand-in for EM's ServerObjectImpl: the base of the back-end object implementations; knows whether the object is new.
package oracle.sysman.emSDK.adminObj.server;

public abstract class ServerObjectImpl
{
    private boolean creating;

    public boolean isCreating()
    {
        return creating;
    }

    protected void setCreating(boolean creating)
    {
        this.creating = creating;
    }
}
