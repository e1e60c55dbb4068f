/*
 * Tests the thesaurus view. An existing thesaurus is loaded, a phrase and a relation are queued
 * and applied as one statement each, and the thesaurus is dropped. A new thesaurus gives a
 * create_thesaurus call.
 */
package oracle.conText.ctxw.ctxws;

import static oracle.conText.ctxw.ctxws.StandInDatabase.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.vdb.VdbIDLSession;
import org.junit.Test;

public class CtxwsThesViewImplTest
{
    private static final String THES = "oracle.conText.ctxw.ctxws.CtxwsThesView";

    @Test
    public void loadAddPhraseAndRelationAndDrop() throws Exception
    {
        VdbIDLSession session = StandInDatabase.connect("thes",
            "INSERT INTO CTXSYS.dr$ths VALUES (1, 'ANIMALS', 'CTXSYS', 'Y')");
        CtxwsThesView thes = CtxwsThesViewHelper.narrow(SERVER.getObject(THES, session, "ANIMALS", 1));
        assertEquals("ANIMALS", thes.getThesaurusName());
        // The 'Y' in the seeded row reads as case-sensitive.
        assertTrue(thes.getCaseSensitive());

        // Each queued entry gives one BEGIN ... END; line in getSQL, in the order added.
        thes.addRelationToList("CREATE PHRASE", "DOG", "", "", "1");
        thes.addRelationToList("CREATE RELATION", "DOG", "nt", "PUPPY", "2");
        String sql = "BEGIN ctx_thes.create_phrase('ANIMALS','DOG'); END;\n"
                   + "BEGIN ctx_thes.create_relation('ANIMALS','DOG','nt','PUPPY'); END;\n";
        assertEquals(sql, thes.getSQL());
        String printed = StandInDatabase.stderrOf(() -> thes.updateDataSource(false));
        // Each statement is printed on its own line; the platform line separator is turned into \n
        // before comparing.
        assertEquals(sql.replace("BEGIN", "db stand-in: not run: BEGIN"), printed.replace(System.lineSeparator(), "\n"));
        // Applying empties the queued list.
        assertEquals(0, thes.getRelationCount());

        assertEquals("Are you sure you want to remove thesaurus \"ANIMALS\"?", thes.getRemoveWarning());
        assertEquals("db stand-in: not run: BEGIN ctx_thes.drop_thesaurus('ANIMALS'); END;",
                     StandInDatabase.stderrOf(thes::removeFromDataSource).trim());
    }

    @Test
    public void createThesaurus() throws Exception
    {
        CtxwsThesView thes = CtxwsThesViewHelper.narrow(SERVER.createObject(THES, StandInDatabase.connect("thes2")));
        thes.setObjectName("PLANTS");
        thes.setThesaurusName("PLANTS");
        // With case sensitivity never set, the call passes false.
        assertEquals("BEGIN ctx_thes.create_thesaurus('PLANTS',false); END;\n", thes.getSQL());
    }
}
