// Stand-in for EM's VtoMsg: the messages of the property sheets that the project's dialogs borrow (button labels).
package oracle.sysman.vto.resources;

import java.util.ListResourceBundle;

public class VtoMsg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"3003", "OK"}, {"3004", "Cancel"}, {"3005", "Apply"}, {"3007", "Show SQL"}, {"3012", "Hide SQL"}
        };
    }
}
