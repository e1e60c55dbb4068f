// Stand-in for EM's VbzuDiffEntryEnum: walks the entries of a difference collection, null at the end.
package oracle.sysman.vbz.vbzu;

import java.util.Iterator;

public class VbzuDiffEntryEnum
{
    private final Iterator<VbzuDiffEntry> entries;

    VbzuDiffEntryEnum(Iterator<VbzuDiffEntry> entries)
    {
        this.entries = entries;
    }

    public VbzuDiffEntry nextEntry()
    {
        return entries.hasNext() ? entries.next() : null;
    }
}
