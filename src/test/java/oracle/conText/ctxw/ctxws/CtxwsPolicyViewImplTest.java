package oracle.conText.ctxw.ctxws;

import static oracle.conText.ctxw.ctxws.StandInDatabase.SERVER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbStringResultSet;
import org.junit.BeforeClass;
import org.junit.Test;

public class CtxwsPolicyViewImplTest
{
    private static final String POLICY = "oracle.conText.ctxw.ctxws.CtxwsPolicyView";
    private static VdbIDLSession session;

    @BeforeClass
    public static void rows() throws Exception
    {
        // The CREATE INDEX gives the view a real index to remove, and the ctx_ rows give it its
        // table, text column, status and objects.
        session = StandInDatabase.connect("policy",
            "CREATE SCHEMA SCOTT",
            "CREATE TABLE SCOTT.DOCS (id NUMBER PRIMARY KEY, text VARCHAR2(4000))",
            "CREATE INDEX SCOTT.DOCIDX ON SCOTT.DOCS(text)",
            "INSERT INTO ctx_indexes (idx_owner, idx_name, idx_table_owner, idx_table, idx_key_name, idx_text_name, "
                + "idx_status) VALUES ('SCOTT', 'DOCIDX', 'SCOTT', 'DOCS', 'ID', 'TEXT', 'INDEXED')",
            "INSERT INTO ctx_index_objects VALUES ('SCOTT', 'DOCIDX', 'STOPLIST', 'BASIC_STOPLIST'), "
                + "('SCOTT', 'DOCIDX', 'SECTION_GROUP', 'BASIC_SECTION_GROUP')",
            "INSERT INTO ctx_index_values (ixv_index_owner, ixv_index_name, ixv_class, ixv_attribute, ixv_value) "
                + "VALUES ('SCOTT', 'DOCIDX', 'STOPLIST', 'STOP_WORD', 'the'), "
                + "('SCOTT', 'DOCIDX', 'STOPLIST', 'STOP_WORD', 'a'), "
                + "('SCOTT', 'DOCIDX', 'SECTION_GROUP', 'FIELD', 'TITLE:title:16:N')");
    }

    private static CtxwsPolicyView open() throws Exception
    {
        return CtxwsPolicyViewHelper.narrow(SERVER.getObject(POLICY, session, "SCOTT.DOCIDX", 1 | 2));
    }

    @Test
    public void loadAlterAndDrop() throws Exception
    {
        CtxwsPolicyView index = open();
        // Owner, table and text column come from the idx_table_owner, idx_table and idx_text_name
        // columns of the seeded row.
        assertEquals("SCOTT.DOCS(TEXT) INDEXED", index.getTableOwner() + "." + index.getTableName() + "("
                     + index.getTextExpr() + ") " + index.getStatus());
        // The rows were inserted as 'the' then 'a', yet the list is expected in alphabetical
        // order.
        assertArrayEquals(new String[] { "a", "the" }, index.getStopwordList());
        assertEquals("BASIC_SECTION_GROUP BASIC_STOPLIST", index.getSectionObject() + " " + index.getStopListObject());
        // The one FIELD value row gives a count of 1, and the stop words don't count.
        assertEquals(1, index.getSectionCount());

        index.setPrefLexer("CTXSYS.DEFAULT_LEXER");
        index.setPopulate(false);
        index.setMode(0);
        // Mode 0 with no populate and a lexer gives a REBUILD with REPLACE NOPOPULATE LEXER. The
        // empty ONLINE slot leaves two spaces after REBUILD, and the statement ends with a
        // semicolon and a space.
        assertEquals("ALTER INDEX SCOTT.DOCIDX REBUILD  PARAMETERS ('REPLACE NOPOPULATE LEXER CTXSYS.DEFAULT_LEXER'); ",
                     index.getSQL());

        // A fresh view, so its SQL carries none of the lexer or populate settings made on index
        // above.
        CtxwsPolicyView sync = open();
        sync.setOnline(true);
        // Mode 2 with online set gives ONLINE and a SYNC parameter, with no trailing semicolon.
        sync.setMode(2);
        String update = "ALTER INDEX SCOTT.DOCIDX REBUILD ONLINE PARAMETERS ('SYNC')";
        assertEquals(update, sync.getSQL());
        assertEquals("db stand-in: not run: " + update, StandInDatabase.stderrOf(() -> sync.updateDataSource(false)).trim());

        assertEquals("Are you sure you want to remove index \"DOCIDX\"?", index.getRemoveWarning());
        // Unlike updateDataSource in these tests, removal takes effect: the index is gone from the
        // database afterwards.
        index.removeFromDataSource();
        VdbStringResultSet left = new VdbStringResultSet(session.executeQuery(
            "SELECT index_name FROM INFORMATION_SCHEMA.INDEXES WHERE index_name = 'DOCIDX'"));
        assertEquals(0, left.getNumRows());
    }

    @Test
    public void createOnTableWithLexer() throws Exception
    {
        CtxwsPolicyView index = CtxwsPolicyViewHelper.narrow(SERVER.createObject(POLICY, session));
        index.setSchemaName("SCOTT");
        index.setObjectName("DOC INDEX");
        index.setTableOwner("SCOTT");
        index.setTableName("DOCS");
        index.setTextExpr("TEXT");
        index.setPrefLexer("CTXSYS.DEFAULT_LEXER");
        // The space in DOC INDEX makes the name invalid, so applying is refused until the name is
        // corrected below.
        StandInDatabase.assertNameRefused(index);
        index.setObjectName("DOCTEXT");
        String create = "CREATE INDEX SCOTT.DOCTEXT ON SCOTT.DOCS(TEXT) INDEXTYPE IS CTXSYS.CONTEXT "
                      + "PARAMETERS (' LEXER CTXSYS.DEFAULT_LEXER')";
        // The PARAMETERS string starts with a space before LEXER.
        assertEquals(create, index.getSQL());
        assertEquals("db stand-in: not run: " + create, StandInDatabase.stderrOf(() -> index.updateDataSource(false)).trim());
    }
}
