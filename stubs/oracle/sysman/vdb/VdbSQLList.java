// Stand-in for EM's VdbSQLList: SQL items looked up by name.
package oracle.sysman.vdb;

import java.util.HashMap;
import java.util.Map;

public class VdbSQLList
{
    private final Map<String, VdbSQLItem> items = new HashMap<String, VdbSQLItem>();

    public void addSQLItem(String name, String statement)
    {
        items.put(name, new VdbSQLItem(statement));
    }

    public VdbSQLItem getSQLItem(String name)
    {
        return items.get(name);
    }
}
