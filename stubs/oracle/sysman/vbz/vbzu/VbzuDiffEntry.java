// Stand-in for EM's VbzuDiffEntry: one attribute that differs, with its new and old value.
package oracle.sysman.vbz.vbzu;

public class VbzuDiffEntry
{
    private final VbzuDiffAttribute attributeType;
    private final VbzuDiffValue newValue;
    private final VbzuDiffValue oldValue;

    VbzuDiffEntry(VbzuDiffAttribute attributeType, VbzuDiffValue newValue, VbzuDiffValue oldValue)
    {
        this.attributeType = attributeType;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    public VbzuDiffAttribute getAttributeType()
    {
        return attributeType;
    }
}
