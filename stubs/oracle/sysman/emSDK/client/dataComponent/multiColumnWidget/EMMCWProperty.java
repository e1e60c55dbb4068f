// Stand-in for EM's EMMCWProperty: what a list (MCW) shows: its query and session, column widths,
// the columns that make a row's id (after a prefix), and the rows' object type (fixed or a column).
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.util.HashMap;
import java.util.Map;

import oracle.ewt.painter.TruncatingTextPainter;
import oracle.sysman.vdb.VdbIDLSession;

public class EMMCWProperty
{
    public String dataSourceSQL;
    public VdbIDLSession idlSession;
    public int[] defaultColumnWidths;
    public int[] idColumns = new int[] { 0 };
    public String idPrefix;
    public String type;
    public int typeColumn = -1;
    final Map m_painters = new HashMap();

    public EMMCWProperty(String sql, VdbIDLSession session)
    {
        dataSourceSQL = sql;
        idlSession = session;
    }

    public void addPainterForColumn(int column, TruncatingTextPainter painter)
    {
        m_painters.put(Integer.valueOf(column), painter);
    }
}
