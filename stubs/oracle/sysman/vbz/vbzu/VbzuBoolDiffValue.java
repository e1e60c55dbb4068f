// Stand-in for EM's VbzuBoolDiffValue: a boolean side of an attribute difference.
package oracle.sysman.vbz.vbzu;

public class VbzuBoolDiffValue extends VbzuDiffValue
{
    public VbzuBoolDiffValue(boolean value)
    {
        super(value);
    }
}
