/*
 * Base for a handle to one locally stored table, carrying its name, schema, metadata and flags in
 * public fields. Subclasses supply row fetch and bulk change methods that take ResultSet rows, LOB
 * transfer in chunks whose position is kept in a LOBTracker, locking, and purging.
 */
package oracle.repapi.client;

import oracle.repapi.joint.ResultSet;

public abstract class FDSObject {
    public String m_name, m_schema;
    public TableMetadata m_tmd;
    public boolean m_has_lob_columns, m_has_hidden_columns;

    public abstract ResultSet fetch(short [] columns, ResultSet columnValues, short [] rids, RSTracker rs) throws java.io.IOException;
    public abstract void lock();
    public abstract void unlock();
    public abstract void purge() throws java.io.IOException;
    public abstract void purgeUptoXaction(int txid) throws java.io.IOException;

    public abstract void insert(ResultSet rows) throws java.io.IOException;
    public abstract int update(ResultSet rows) throws java.io.IOException;
    public abstract void delete(ResultSet rows) throws java.io.IOException;
    public abstract int upsert(ResultSet rows) throws java.io.IOException;

    public abstract void insertLobChunk(short rid, byte [] chunk, LOBTracker lobres) throws java.io.IOException;
    public abstract void updateLobChunk(short rid, byte [] chunk, LOBTracker lobres) throws java.io.IOException;
    public abstract byte [] fetchLobChunk(short rid, LOBTracker lor) throws java.io.IOException;
    /**
     * The parameters line up in order with the four key columns of LOB_CD: TRANID$$, SEQNO$$,
     * COLNO and OLDNEW.
     */
    public abstract byte [] fetchLobChunk(int txid, int seqno, int rid, byte old, LOBTracker lor) throws java.io.IOException;
    public abstract boolean lobsAlteredInXaction(int txid);
}
