// Stand-in for EM's VbzuDiffCollection: the attributes in which an object's current state differs from its original.
package oracle.sysman.vbz.vbzu;

import java.util.ArrayList;
import java.util.List;

public class VbzuDiffCollection
{
    private final List<VbzuDiffEntry> entries = new ArrayList<VbzuDiffEntry>();

    public void insertScalarEntry(VbzuDiffAttribute attributeType, VbzuDiffValue newValue, VbzuDiffValue oldValue)
    {
        entries.add(new VbzuDiffEntry(attributeType, newValue, oldValue));
    }

    public VbzuDiffEntryEnum elements()
    {
        return new VbzuDiffEntryEnum(entries.iterator());
    }

    public boolean isEmpty()
    {
        return entries.isEmpty();
    }
}
