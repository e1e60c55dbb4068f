// Stand-in for EWT's TableScrollBox: a spread table with scroll bars, over Swing's JScrollPane.
package oracle.ewt.table;

import oracle.ewt.scrolling.scrollBox.ScrollBox;

public class TableScrollBox extends ScrollBox {
    public TableScrollBox(SpreadTable table, int horizontalPolicy, int verticalPolicy) {
        super(table, horizontalPolicy, verticalPolicy);
    }
}
