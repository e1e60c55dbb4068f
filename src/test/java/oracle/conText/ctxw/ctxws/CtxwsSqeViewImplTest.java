/*
 * Tests the stored query view. An existing query is loaded and its text changed; applying the
 * change removes the query and stores it again, and the query is then removed. A new query is
 * created, and a name starting with a digit is refused. Statements are printed as not run rather
 * than executed.
 */
package oracle.conText.ctxw.ctxws;

import static oracle.conText.ctxw.ctxws.StandInDatabase.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.sysman.vdb.VdbIDLSession;
import org.junit.Test;

public class CtxwsSqeViewImplTest
{
    private static final String SQE = "oracle.conText.ctxw.ctxws.CtxwsSqeView";

    @Test
    public void loadChangeExecuteAndRemove() throws Exception
    {
        VdbIDLSession session = StandInDatabase.connect("sqe",
            "INSERT INTO ctx_sqes VALUES ('SCOTT', 'PETS', 'cat and dog')");
        CtxwsSqeView sqe = CtxwsSqeViewHelper.narrow(SERVER.getObject(SQE, session, "SCOTT.PETS", 1));
        assertEquals("cat and dog", sqe.getQueryText());
        assertFalse(sqe.isModified());

        sqe.setQueryText("cat or dog");
        assertTrue(sqe.isModified());
        // An update removes the stored query and stores it again with the new text, within one
        // block.
        String update = "BEGIN ctx_query.remove_sqe('SCOTT.PETS'); ctx_query.store_sqe('SCOTT.PETS', 'cat or dog'); END;";
        assertEquals(update, sqe.getSQL());
        assertEquals("db stand-in: not run: " + update, StandInDatabase.stderrOf(() -> sqe.updateDataSource(false)).trim());
        // Applying clears the modified flag even though the statement was only printed.
        assertFalse(sqe.isModified());

        assertEquals("Are you sure you want to remove stored query \"PETS\"?", sqe.getRemoveWarning());
        assertEquals("db stand-in: not run: BEGIN ctx_query.remove_sqe('SCOTT.PETS'); END;",
                     StandInDatabase.stderrOf(sqe::removeFromDataSource).trim());
    }

    @Test
    public void createWithValidNameOnly() throws Exception
    {
        CtxwsSqeView sqe = CtxwsSqeViewHelper.narrow(SERVER.createObject(SQE, StandInDatabase.connect("sqe2")));
        assertEquals("CTXSYS", sqe.getSchemaName());
        // A name starting with a digit is not a valid identifier.
        sqe.setObjectName("2PETS");
        sqe.setQueryText("cat");
        StandInDatabase.assertNameRefused(sqe);
        sqe.setObjectName("PETS");
        assertEquals("BEGIN ctx_query.store_sqe('CTXSYS.PETS', 'cat'); END;", sqe.getSQL());
        assertEquals("db stand-in: not run: BEGIN ctx_query.store_sqe('CTXSYS.PETS', 'cat'); END;",
                     StandInDatabase.stderrOf(() -> sqe.updateDataSource(false)).trim());
        // After a successful apply the view is no longer in create mode.
        assertFalse(sqe.isCreating());
    }
}
