package oracle.conText.ctxw.ctxws;

import static oracle.conText.ctxw.ctxws.StandInDatabase.SERVER;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vdb.VdbIDLSession;
import org.junit.BeforeClass;
import org.junit.Test;

public class CtxwsPreferenceViewImplTest
{
    /**
     * Class name passed to the server's getObject and createObject.
     */
    private static final String PREF = "oracle.conText.ctxw.ctxws.CtxwsPreferenceView";
    private static VdbIDLSession session;

    /**
     * Runs once for the class; both tests share this session and its rows.
     */
    @BeforeClass
    public static void rows() throws Exception
    {
        session = StandInDatabase.connect("pref",
            "INSERT INTO ctx_preferences VALUES ('SCOTT', 'MYLEX', 'LEXER', 'BASIC_LEXER'), "
                + "('SCOTT', 'GLOBAL', 'LEXER', 'MULTI_LEXER')",
            "INSERT INTO ctx_preference_values VALUES ('SCOTT', 'MYLEX', 'PRINTJOINS', '_-'), "
                + "('SCOTT', 'MYLEX', 'MIXED_CASE', 'YES')",
            "INSERT INTO ctx_section_groups VALUES ('SCOTT', 'MYSG', 'BASIC_SECTION_GROUP')",
            "INSERT INTO ctx_sections VALUES ('SCOTT', 'MYSG', 'FIELD', 1, 'TITLE', 'title', 'N'), "
                + "('SCOTT', 'MYSG', 'ZONE', 2, 'HEAD', 'h1', NULL)",
            "INSERT INTO ctx_stoplists VALUES ('SCOTT', 'MYSL', 2, 'BASIC_STOPLIST')",
            "INSERT INTO ctx_stopwords VALUES ('SCOTT', 'MYSL', 'STOP_WORD', 'the', NULL), "
                + "('SCOTT', 'MYSL', 'STOP_THEME', 'money', NULL)",
            "INSERT INTO ctx_sub_lexers VALUES ('SCOTT', 'GLOBAL', 'ENGLISH', NULL, 'SCOTT', 'MYLEX'), "
                + "('SCOTT', 'GLOBAL', 'GERMAN', 'd', 'SCOTT', 'GERLEX')");
    }

    private static CtxwsPreferenceView open(String name) throws Exception
    {
        // narrow turns the server's returned object into the view interface.
        return CtxwsPreferenceViewHelper.narrow(SERVER.getObject(PREF, session, name, 1 | 2));
    }

    /** name=value/class of each attribute */
    private static List<String> attributes(CtxwsPreferenceView pref) throws Exception
    {
        // Each entry reads like "MIXED_CASE=YES/NONE".
        List<String> texts = new ArrayList<String>();
        for (CtxwsPrefAttr attr : pref.getPrefAttrList())
            texts.add(attr.attrName + "=" + attr.attrValue + "/" + attr.attrClass);
        return texts;
    }

    private static CtxwsPrefAttr newAttr(String name, String value, String attrClass)
    {
        // Only name, value and class matter to these tests; the other fields take empty, zero and
        // -1 values.
        return new CtxwsPrefAttr(name, value, attrClass, "", 0, 0, "", "", -1);
    }

    @Test
    public void loadEachKind() throws Exception
    {
        CtxwsPreferenceView lexer = open("SCOTT.MYLEX");
        assertEquals("LEXER BASIC_LEXER", lexer.getPrefCategory() + " " + lexer.getTileName());
        // Attributes come back sorted by name, not in insertion order; plain preference values get
        // the class NONE.
        assertEquals(List.of("MIXED_CASE=YES/NONE", "PRINTJOINS=_-/NONE"), attributes(lexer));

        CtxwsPreferenceView sections = open("SCOTT.MYSG");
        assertEquals("SECTION_GROUP BASIC_SECTION_GROUP", sections.getPrefCategory() + " " + sections.getTileName());
        // Sections show name=tag/lower-case section type, so the ZONE row HEAD with tag h1 becomes
        // HEAD=h1/zone.
        assertEquals(List.of("HEAD=h1/zone", "TITLE=title/field"), attributes(sections));

        CtxwsPreferenceView stoplist = open("SCOTT.MYSL");
        assertEquals("STOPLIST BASIC_STOPLIST", stoplist.getPrefCategory() + " " + stoplist.getTileName());
        // A stopword shows word=type without the STOP_ prefix, so STOP_THEME 'money' becomes
        // money=theme.
        assertEquals(List.of("money=theme/STOPWORD", "the=word/STOPWORD"), attributes(stoplist));

        CtxwsPreferenceView multi = open("SCOTT.GLOBAL");
        assertEquals("LEXER MULTI_LEXER", multi.getPrefCategory() + " " + multi.getTileName());
        // Sub-lexers show language=sub-lexer name/alternate value; ENGLISH has a NULL alternate,
        // so nothing follows the slash.
        assertEquals(List.of("ENGLISH=MYLEX/", "GERMAN=GERLEX/d"), attributes(multi));
    }

    @Test
    public void createChangeAndDrop() throws Exception
    {
        CtxwsPreferenceView created = CtxwsPreferenceViewHelper.narrow(SERVER.createObject(PREF, session));
        created.setSchemaName("SCOTT");
        created.setObjectName("NEW LEXER");
        created.setPrefCategory("LEXER");
        created.setTileName("BASIC_LEXER");
        created.setPrefAttr(newAttr("PRINTJOINS", "_", ""));
        created.setPrefAttr(newAttr("BASE_LETTER", "YES", ""));
        // A name containing a space must be refused before the valid name NEWLEX is set.
        StandInDatabase.assertNameRefused(created);
        created.setObjectName("NEWLEX");
        String create = "BEGIN ctx_ddl.create_preference('SCOTT.NEWLEX', 'BASIC_LEXER'); "
            + "ctx_ddl.set_attribute('SCOTT.NEWLEX', 'PRINTJOINS', '_'); "
            + "ctx_ddl.set_attribute('SCOTT.NEWLEX', 'BASE_LETTER', 'YES');  end;";
        // A new preference gives create_preference followed by one set_attribute per attribute, in
        // the order they were set.
        assertEquals(create, created.getSQL());
        assertEquals("db stand-in: not run: " + create,
                     StandInDatabase.stderrOf(() -> created.updateDataSource(false)).trim());

        CtxwsPreferenceView stoplist = CtxwsPreferenceViewHelper.narrow(SERVER.createObject(PREF, session));
        stoplist.setSchemaName("SCOTT");
        stoplist.setObjectName("NEWSL");
        stoplist.setPrefCategory("STOPLIST");
        stoplist.setTileName("BASIC_STOPLIST");
        stoplist.setPrefAttr(newAttr("the", "word", "STOPWORD"));
        stoplist.setPrefAttr(newAttr("a", "word", "STOPWORD"));
        assertEquals("BEGIN ctx_ddl.create_stoplist('SCOTT.NEWSL'); ctx_ddl.add_stopword('SCOTT.NEWSL', 'the'); "
                     + "ctx_ddl.add_stopword('SCOTT.NEWSL', 'a');  end;", stoplist.getSQL());

        CtxwsPreferenceView lexer = open("SCOTT.MYLEX");
        // Index 1 is PRINTJOINS, given the sorted order checked in loadEachKind.
        CtxwsPrefAttr printjoins = lexer.getPrefAttrList()[1];
        printjoins.attrValue = "_-$";
        lexer.setPrefAttr(printjoins);
        // A loaded view emits only its changed attribute.
        assertEquals("BEGIN ctx_ddl.set_attribute('SCOTT.MYLEX', 'PRINTJOINS', '_-$');  END;", lexer.getSQL());
        lexer.removePrefAttr(lexer.getPrefAttrList()[0]);
        // Removals come first as unset_attribute, then the changed attribute is set again.
        assertEquals("BEGIN ctx_ddl.unset_attribute('SCOTT.MYLEX', 'MIXED_CASE'); "
                     + "ctx_ddl.set_attribute('SCOTT.MYLEX', 'PRINTJOINS', '_-$');  END;", lexer.getSQL());

        CtxwsPreferenceView sections = open("SCOTT.MYSG");
        // The warning names the preference without its schema.
        assertEquals("Are you sure you want to remove preference \"MYSG\"?", sections.getRemoveWarning());
        assertEquals("db stand-in: not run: BEGIN ctx_ddl.drop_section_group( 'SCOTT.MYSG' ); end;",
                     StandInDatabase.stderrOf(sections::removeFromDataSource).trim());
    }
}
