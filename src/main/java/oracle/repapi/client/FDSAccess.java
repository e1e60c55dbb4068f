/*
 * Abstracts the local data store behind the client: open binds it to a URL, name and schema,
 * locate returns an FDSObject for a table described by TableMetadata, and commit, rollback, drop,
 * close and cleanup end or remove work.
 */
package oracle.repapi.client;

public interface FDSAccess {
    public short getChset(Boolean [] redoHasMarker);
    public String getSiteID();
    public FDSObject locate(String objectName, String schema, TableMetadata tmd) throws java.io.IOException;
    public void open(String urlstring, String name, String schema) throws java.io.IOException;
    public void close() throws java.io.IOException;
    public void drop(String objectName) throws java.io.IOException;
    public void commit() throws java.io.IOException;
    public void rollback() throws java.io.IOException;
    public void cleanup() throws java.io.IOException;
    public void setThresholds(int defRsThresh, int defLobThresh);
    public void setChsetDiff(boolean masterVaries, boolean ncsetDifferent);
}
