// Stand-in for EM's VttDataSourceUtil: compares the items of a tree source before and after a refresh
// and gives the remove and insert events that turn the one list into the other.
package oracle.sysman.vtt;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;

public class VttDataSourceUtil
{
    private VttDataSourceUtil()
    {
    }

    // Items of previous not in current are removed (events in ascending order, to be sent from the
    // last); items of current not in previous are inserted (in ascending order). A null list is empty.
    public static void generateRefreshEvent(String[] previous, String[] current, boolean caseSensitive,
                                            Vector removeEvents, Vector insertEvents, TreeDataSource source)
    {
        Vector kept = new Vector();
        if (previous != null)
            for (int i = 0; i < previous.length; i++)
            {
                if (indexOf(current, previous[i], caseSensitive) < 0)
                    removeEvents.addElement(new OneDDataSourceEvent(source, 2002, i, 1));
                else
                    kept.addElement(previous[i]);
            }
        if (current != null)
            for (int i = 0; i < current.length; i++)
                if (indexOf((String[])kept.toArray(new String[0]), current[i], caseSensitive) < 0)
                    insertEvents.addElement(new OneDDataSourceEvent(source, 2001, i, 1));
    }

    private static int indexOf(String[] list, String item, boolean caseSensitive)
    {
        if (list != null)
            for (int i = 0; i < list.length; i++)
                if (caseSensitive ? list[i].equals(item) : list[i].equalsIgnoreCase(item))
                    return i;
        return -1;
    }
}
