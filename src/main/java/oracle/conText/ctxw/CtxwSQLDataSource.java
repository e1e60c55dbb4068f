/*
 * Feeds a data-driven tree from a cached SQL result, one tree item per row, labelled by column 0.
 * A subclass supplies the query through setSQLQuery and, optionally, bind values by overriding
 * getBinds. The first item-count request after the query or session changes runs the query; later
 * requests compare the growing row count with the last reported one and send insert events.
 * internal_refreshData snapshots the old rows, re-runs the query and sends the delete and insert
 * events that turn the old list into the new one. Errors appear as alerts, and m_sendingEvent
 * stops count requests made during event dispatch from re-entering the fetch logic.
 */
package oracle.conText.ctxw;

import java.awt.Frame;
import java.awt.Image;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeDBSessionSource;
import oracle.sysman.vtt.VttDataSourceUtil;
import oracle.sysman.vtx.VtxCachedResultSet;
import oracle.sysman.vtx.VtxWindowsUtil;

public abstract class CtxwSQLDataSource extends TreeDataSource
        implements VtaEmTreeDBSessionSource
{
    /**
     * Holds message 2001, shown when the query session is not a real connection.
     */
    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
    private static MessageBundle msgBundle;
    static {
        msgBundle = new MessageBundle("Ctxw");
        msgBundle.setPackage("oracle.conText.ctxw.resources");
    }
        
    /**
     * m_session serves getSession and gives the service name dropped on a lost connection;
     * m_sessionRep runs the queries and equals m_session until setSessionRep changes it.
     */
    private VdbIDLSession m_session;
    private VdbIDLSession m_sessionRep;
    private VtxCachedResultSet m_result;
    /**
     * Row count last reported to the tree; compared with the result's row count to size insert
     * events.
     */
    private int m_nitems;
    private String m_sqlQuery;
    /**
     * Cleared whenever the query or session changes, so the next count request fetches again.
     */
    private boolean m_fetchDone = false;
    private boolean m_sendingEvent = false;

    public CtxwSQLDataSource(DataDrivenTree dataDrivenTree, VdbIDLSession s)
    {
        super(dataDrivenTree);
        m_session = s;
        m_sessionRep = m_session;
    }

    /**
     * Releases the cached result when the source is garbage-collected.
     */
    protected void finalize()
    {
        if (m_result != null)
        {
            m_result.release();
            m_result = null;
        }
    }

    protected void setSQLQuery(String query)
    {
        m_sqlQuery = query;    
        m_fetchDone = false;
    }

    public void setSession(VdbIDLSession session)
    {
        m_session = session;
        m_sessionRep = m_session;
        m_fetchDone = false;
    }

    public VdbIDLSession getSession()
    {
        return m_session;
    }

    /**
     * Requires a fetched result; m_result is null before the first fetch.
     */
    protected String getResultAt(int row, int column)
    {
        return m_result.getItem(row, column);
    }

    protected String getResultAt(int item)
    {
        return m_result.getItem(item,0);
    }

    /**
     * Shows an alert and returns if the query session is not a real connection; otherwise sets the
     * wait cursor, releases the previous result, runs the query with the binds and records the row
     * count. The default cursor is restored at the end, also after a caught database error.
     */
    protected void fetchWithBinds(String binds[])
    {
        if (!m_sessionRep.isRealConnection())
        {
            _runAlert(m_vtoMsgBundle.getMessage("2001", false));
            return;
        }

        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, getTree());

        try
        {
            if (m_result != null)
            {
                m_result.release();
            }

            m_result = new VtxCachedResultSet(m_sessionRep.executeCachedQueryWithBinds(m_sqlQuery, binds), EMClient.ORB());
            m_result.set1DClient(this);
            m_nitems = m_result.getNumRows();
        }
        catch (VdbLostConnectionException vle)
        {
            _runAlert(vle.reason);
        }
        catch (VdbSQLException sqlException)
        {
            // A reason containing ORA-00942 is replaced by the Ctxw bundle's message 3004; any
            // other reason is shown as the database gave it.
            if (sqlException.reason.indexOf("ORA-00942") != -1)
            {
                _runAlert(msgBundle.getMessage("3004", false));
            }
            else
            {
                _runAlert(sqlException.reason);
            }
        }

        VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, getTree());
    }

    /**
     * Same steps as fetchWithBinds, but the query runs without bind values.
     */
    protected void fetch()
    {
        if (!m_sessionRep.isRealConnection())
        {
            _runAlert(m_vtoMsgBundle.getMessage("2001", false));
            return;
        }

        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, getTree());

        try
        {
            if (m_result != null)
            {
                m_result.release();
            }

            m_result = new VtxCachedResultSet(m_sessionRep.executeCachedQuery(m_sqlQuery), EMClient.ORB());
            m_result.set1DClient(this);
            m_nitems = m_result.getNumRows();
        }
        catch (VdbLostConnectionException vle)
        {
            _runAlert(vle.reason);
        }
        catch (VdbSQLException sqlException)
        {
            if (sqlException.reason.indexOf("ORA-00942") != -1)
            {
                _runAlert(msgBundle.getMessage("3004", false));
            }
            else
            {
                _runAlert(sqlException.reason);
            }
        }

        VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, getTree());
    }

    /**
     * Shows Reason in an alert on the tree's frame; Reason must not be null, since it is searched
     * for ORA-03114 afterwards.
     */
    private void _runAlert(String Reason)
    {
        AppAlert alert = new AppAlert(this.getTree().getFrame(), 0, 4);
        alert.setMessage(Reason);
        alert.runAlert();

        // A lost connection drops the session from the tree's session manager
        if ((Reason.indexOf("ORA-03114") != -1) && (getTree() instanceof VtaEmTree))
        {
            String dbService = m_session.getService();
            ((VtaEmTree) getTree()).getDbSessionManager().removeVdbSession(dbService);
        }           
    }

    /**
     * Null means the query has no binds, so checkFetchResult calls fetch; a subclass returns an
     * array to have fetchWithBinds used instead.
     */
    protected String[] getBinds()
    {
        return null;
    }

    /**
     * The first call after m_fetchDone is cleared only starts the fetch and returns. Later calls
     * report growth: with m_nitems 10 and 15 rows now, an insert event of type 2001 at index 10
     * for 5 rows is sent. m_nitems is set to 15 before dispatch, so a listener asking for the
     * count gets 15.
     */
    protected void checkFetchResult()
    {
        // Without a query session nothing is fetched and the count stays as it was.
        if (m_sessionRep == null)
        {
            return;		
        }

        if (!getAndSetFetchDone())
        {
            String[] binds = getBinds();

            if (binds == null)
            {
                fetch();
                return;		
            }
            else
            {
                fetchWithBinds(binds);	
                return;	
            }	
        }

        int newSize = (m_result != null) ? m_result.getNumRows() : 0;

        if (m_result != null)
        {
            // Growth from zero sends no event; m_nitems just takes the new size below.
            if (m_nitems > 0)
            {
                int insertSize = newSize - m_nitems;

                if (insertSize > 0 && m_sendingEvent == false)
                {
                    OneDDataSourceEvent e = new OneDDataSourceEvent(this, 2001, m_nitems, insertSize);
                    m_nitems = newSize;
                    m_sendingEvent = true;
                    processEvent(e);
                    m_sendingEvent = false;
                }
            }
            m_nitems = newSize;
        }
    }

    /**
     * Test-and-set under the lock, so for a given query only one caller sees false and starts the
     * fetch.
     */
    private synchronized boolean getAndSetFetchDone()
    {
        if (!m_fetchDone)
        {
            m_fetchDone = true;
            return false;
        }
        else
        {
            return true;
        }
    }

    protected int internal_getItemCount()
    {
        // During dispatch the stored count is returned as is, which keeps listeners from
        // triggering a fetch or a nested event.
        if (!m_sendingEvent)
        {
            checkFetchResult();
        }
        return m_nitems;
    }

    /**
     * The label is column 0 of the row; the icon is the first of getImageList's images.
     */
    protected Object internal_getData(int index)
    {
        Image[] imgs = getImageList();
        return new TreeItemData(getResultAt(index), imgs[0]);
    }

    protected void internal_setData(int index, Object d)
    {
    }

    protected void internal_clearData()
    {
        if (m_result != null)
        {
            // The event is built before the release so it carries the old item count, starting at
            // index 0.
            OneDDataSourceEvent e = new OneDDataSourceEvent(this, 2002, 0, internal_getItemCount());
            m_result.release();
            m_result = null;
            m_nitems = 0;
            processEvent(e);
        }
    }

    /**
     * Keeps column 0 of every previously reported row, drops the result, forces a new fetch and
     * reads the new column 0 values; generateRefreshEvent then derives delete and insert events
     * from the two arrays. On the first refresh a_previous stays null.
     */
    protected void internal_refreshData()
    {
        boolean bFirstRefresh = true;
        String[] a_previous = null;

        if (m_result != null)
        {
            bFirstRefresh = false;
            int prevSize = m_nitems;
            int i;
            a_previous = new String[prevSize];

            for (i = 0; i < prevSize; i++)
            {
                a_previous[i] = m_result.getItem(i, 0);
            }

            m_result.release();
            m_result = null;
        }

        m_fetchDone = false;
        checkFetchResult(); 

        String[] a_current = null;

        if (m_result != null)
        {
            if (!bFirstRefresh)
            {
                // On later refreshes this waits until every row has arrived, so the new list is
                // complete before it is compared.
                m_result.waitFetchFinish();
            }

            int i, curSize = m_result.getNumRows();
            a_current = new String[curSize];

            for (i = 0; i < curSize; i++)
            {
                a_current[i] = m_result.getItem(i, 0);
            }
        }

        Vector vDeleteEvents = new Vector();
        Vector vInsertEvents = new Vector();

        VttDataSourceUtil.generateRefreshEvent(a_previous, a_current, true, vDeleteEvents, vInsertEvents, this);

        int i;

        // Deletes go out from last to first; when the events are in ascending order, removing
        // higher positions first leaves the positions named by the remaining events in place.
        for (i = (vDeleteEvents.size() - 1); i >= 0; i--)
        {
            OneDDataSourceEvent e = (OneDDataSourceEvent)vDeleteEvents.elementAt(i);
            m_sendingEvent = true;
            processEvent(e);
            m_sendingEvent = false;

        }

        // Inserts follow all deletes, in list order, each with m_sendingEvent set as in
        // checkFetchResult.
        for (i = 0; i < vInsertEvents.size(); i++)
        {
            OneDDataSourceEvent e = (OneDDataSourceEvent)vInsertEvents.elementAt(i);
            m_sendingEvent = true;
            processEvent(e);
            m_sendingEvent = false;
        }   
    }

    /**
     * Points queries at another session while getSession and the lost-connection cleanup keep
     * using m_session; m_fetchDone is left as it is.
     */
    protected void setSessionRep(VdbIDLSession s)
    {
        m_sessionRep = s;
    }
}
