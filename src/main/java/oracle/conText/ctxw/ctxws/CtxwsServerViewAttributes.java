/*
 * Holds ten string fields describing a server view and keeps them non-null: the constructor sets
 * every field to an empty string, and fixNull later replaces only those that have become null.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.vbos.VbosSchemaAttributes;

public class CtxwsServerViewAttributes extends VbosSchemaAttributes implements Cloneable
{
    /**
     * Returns a shallow copy through Object.clone; if cloning is refused, the exception is
     * swallowed and null is returned instead.
     */
    public Object clone()
    {
        Object o = null;
        
        try
        {
            return (CtxwsServerViewAttributes) super.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
        }

        return null;
    }

    /**
     *  Default constructor. Initialize object.
     */

    public CtxwsServerViewAttributes()
    {
        init(false);
    }

    public void fixNull()
    {
        init(true);
    }

    /**
     * With onlyIfNull false every field is reset to an empty string; with true, a field already
     * holding a value keeps it.
     */
    private void init(boolean onlyIfNull)
    {
        if(!onlyIfNull || status == null)
            status = "";
        if(!onlyIfNull || personality == null)
            personality = "";
        
        if(!onlyIfNull || started == null)
            started = "";
        if(!onlyIfNull || idleTime == null)
            idleTime = "";
        if(!onlyIfNull || host == null)
            host = "";

        if(!onlyIfNull || database == null)
            database = "";

        if(!onlyIfNull || admmbx == null)
            admmbx = "";
        if(!onlyIfNull || oobmbx == null)
            oobmbx = "";
        if(!onlyIfNull || audsid == null)
            audsid = "";
        if(!onlyIfNull || dbid == null)
            dbid = "";

    }

    static final long serialVersionUID = -2954284342660983650L;
    String status;
    String personality;
    String started;
    String idleTime;
    String host;
    String database;

    String admmbx;
    String oobmbx;
    String audsid;
    String dbid;
}
