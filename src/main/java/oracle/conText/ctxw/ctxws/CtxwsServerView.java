/*
 * Declares the remote-object view of a text server: status, personality, start time, idle time,
 * host, database and four more values are read as strings, personality can also be set, and every
 * method except getUserType can throw VboInsufficientInitException.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObject;

public interface CtxwsServerView extends VbosSchemaObject
{

    public int getUserType();
    public String getStatus() throws VboInsufficientInitException;
    public String getPersonality() throws VboInsufficientInitException;
    public void setPersonality(String p) throws VboInsufficientInitException;
    public String getStarted() throws VboInsufficientInitException;
    public String getIdleTime() throws VboInsufficientInitException;
    public String getHost() throws VboInsufficientInitException;
    public String getDatabase() throws VboInsufficientInitException;

    public String getAdmMbx() throws VboInsufficientInitException;
    public String getOobMbx() throws VboInsufficientInitException;
    public String getAudSid() throws VboInsufficientInitException;
    public String getDbId() throws VboInsufficientInitException;

}
