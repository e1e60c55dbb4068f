// Stand-in for EM's VtxConstrainedMLLabel: a word-wrapped multi-line label.
package oracle.sysman.vtx;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

public class VtxConstrainedMLLabel extends MultiLineLabel
{
    public VtxConstrainedMLLabel(WordWrapper wrapper, String text)
    {
        super(wrapper, text);
    }
}
