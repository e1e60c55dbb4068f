// Stand-in for EM's VbzuIntegerDiffValue: a int side of an attribute difference.
package oracle.sysman.vbz.vbzu;

public class VbzuIntegerDiffValue extends VbzuDiffValue
{
    public VbzuIntegerDiffValue(int value)
    {
        super(value);
    }
}
