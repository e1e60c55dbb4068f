// Stand-in for EM's VbzuStringDiffValue: a String side of an attribute difference.
package oracle.sysman.vbz.vbzu;

public class VbzuStringDiffValue extends VbzuDiffValue
{
    public VbzuStringDiffValue(String value)
    {
        super(value);
    }
}
