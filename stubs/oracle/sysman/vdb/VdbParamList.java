// Stand-in for EM's VdbParamList: the ordered values substituted into an SQL item's %s slots.
package oracle.sysman.vdb;

import java.util.ArrayList;
import java.util.List;

public class VdbParamList
{
    final List<String> items = new ArrayList<String>();

    public void addItem(String value)
    {
        items.add(value);
    }
}
