// Stand-in for EM's VbzuDiffValue: one side (new or old) of an attribute difference.
package oracle.sysman.vbz.vbzu;

public class VbzuDiffValue
{
    private final Object value;

    protected VbzuDiffValue(Object value)
    {
        this.value = value;
    }
}
