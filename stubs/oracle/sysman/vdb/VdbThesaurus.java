// Stand-in for interMedia Text's ctx_thes package as far as the program reads it: a PL/SQL block that expands
// a phrase (into the table thestemp, or into its OUT parameter) is answered from the stand-in database's
// thesaurus tables CTXSYS.dr$ths, dr$ths_phrase and dr$ths_relation. Blocks that change a thesaurus are not run.
package oracle.sysman.vdb;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VdbThesaurus
{
    private static final Pattern CALL =
        Pattern.compile("(?i)\\bctx_thes\\.(\\w+)\\s*\\(((?:'(?:[^']|'')*'|[^'()])*)\\)");
    private static final Pattern ARGUMENT = Pattern.compile("'((?:[^']|'')*)'|([^,\\s]+)");
    private static final Pattern LOAD = Pattern.compile("(?i)\\binsert\\s+into\\s+thestemp\\b");
    private static final Pattern WANTED = Pattern.compile("(?i)xtab\\(a\\)\\.(?:xrel\\s*=\\s*'([^']*)'|xlevel\\s*>\\s*0)");
    private static final Pattern EXIT = Pattern.compile("(?i)\\bEXIT\\b");
    private static final Pattern BY_LEVEL = Pattern.compile("[BN]T[GPI]?");
    // a relation and the one it is read as the other way round
    private static final String BROADER = "BT,BTG,BTP,BTI";
    private static final String[][] INVERSES =
        { {"BT", "NT"}, {"BTG", "NTG"}, {"BTP", "NTP"}, {"BTI", "NTI"}, {"RT", "RT"}, {"SYN", "SYN"} };
    private static final String RELATED =
        "SELECT thr_related FROM CTXSYS.dr$ths_relation WHERE thr_thsid = ? AND thr_phrase = ? AND UPPER(thr_rel) = ? "
        + "UNION SELECT thr_phrase FROM CTXSYS.dr$ths_relation WHERE thr_thsid = ? AND thr_related = ? AND UPPER(thr_rel) = ?";

    private final VdbSession session;
    private final String thesaurusId;

    private VdbThesaurus(VdbSession session, String thesaurus) throws VdbLostConnectionException, VdbSQLException
    {
        this.session = session;
        List<String> ids = query("SELECT ths_id FROM CTXSYS.dr$ths WHERE ths_name = ?", thesaurus);
        // A thesaurus name that dr$ths does not hold leaves thesaurusId null; every later query
        // then binds null, matches no row, and the call gives empty rows or null, whereas ctx_thes
        // raises an error for a thesaurus that does not exist.
        thesaurusId = ids.isEmpty() ? null : ids.get(0);
    }

    /** Answers a block that reads a thesaurus: its rows go into thestemp, or its value into out[0].
        False when the block reads no thesaurus. */
    static boolean answer(VdbSession session, String block, Object[] out)
        throws VdbLostConnectionException, VdbSQLException
    {
        Matcher call = CALL.matcher(block);
        boolean load = LOAD.matcher(block).find();
        if (!call.find() || !(load || block.contains("? :=")))
            return false;
        List<String> args = new ArrayList<String>();
        Matcher argument = ARGUMENT.matcher(call.group(2));
        while (argument.find())
            args.add(argument.group(1) != null ? argument.group(1).replace("''", "'") : argument.group(2));
        if (args.get(0).equalsIgnoreCase("xtab"))
            args.remove(0);
        // The thesaurus is always taken from the last argument written in the call; ctx_thes lets
        // that argument be left out and then uses the thesaurus named DEFAULT, while here a call
        // without it takes its last other argument as the name.
        VdbThesaurus thesaurus = new VdbThesaurus(session, args.get(args.size() - 1));
        String name = call.group(1).toUpperCase();
        if (name.equals("SN"))
            out[0] = thesaurus.scopeNote(args.get(0));
        else if (name.equals("TT"))
            out[0] = thesaurus.topTermsOf(args.get(0));
        else if (name.equals("HAS_RELATION"))
            out[0] = thesaurus.hasRelation(args.get(0), args.get(1)) ? 1 : 0;
        else
        {
            List<Object[]> rows = name.equals("THES_TT") ? thesaurus.topTerms()
                : thesaurus.expand(name, args.get(0), BY_LEVEL.matcher(name).matches() ? Integer.parseInt(args.get(1).trim()) : 1);
            if (load)
                thesaurus.insert(rows);
            else
                out[0] = wanted(block, rows);
        }
        return true;
    }

    // the phrase of the rows that the block's loop assigns to its OUT parameter (the first or the last one)
    private static Object wanted(String block, List<Object[]> rows)
    {
        Matcher wanted = WANTED.matcher(block);
        String relation = wanted.find() ? wanted.group(1) : null;
        Object value = null;
        for (Object[] row : rows)
            if (relation == null || relation.equalsIgnoreCase((String)row[0]))
            {
                value = row[2];
                if (EXIT.matcher(block).find())
                    break;
            }
        return value;
    }

    // the rows (relation, level, phrase) of the expansion of phrase by the relation, down to the given level
    private List<Object[]> expand(String relation, String phrase, int levels)
        throws VdbLostConnectionException, VdbSQLException
    {
        List<Object[]> rows = new ArrayList<Object[]>();
        if (relation.equals("TR"))
        {
            // The language argument of TR is not read: translations into every language come back,
            // whereas ctx_thes.TR limits them to the language it is given.
            for (String[] translation : session.query("SELECT thr_rel, thr_related FROM CTXSYS.dr$ths_relation "
                     + "WHERE thr_thsid = ? AND thr_phrase = ? AND thr_rel LIKE '%:'", Arrays.asList(thesaurusId, phrase)))
                rows.add(new Object[] { translation[0], 1, translation[1] });
            return rows;
        }
        Set<String> seen = new HashSet<String>();
        List<String> current = List.of(phrase);
        for (int level = 1; level <= levels && !current.isEmpty(); level++)
        {
            List<String> next = new ArrayList<String>();
            for (String each : current)
                for (String related : related(each, relation))
                    if (seen.add(related))
                    {
                        rows.add(new Object[] { relation, level, related });
                        next.add(related);
                    }
            current = next;
        }
        return rows;
    }

    private List<String> related(String phrase, String relation) throws VdbLostConnectionException, VdbSQLException
    {
        String inverse = "";
        for (String[] pair : INVERSES)
            if (pair[0].equals(relation) || pair[1].equals(relation))
                inverse = pair[0].equals(relation) ? pair[1] : pair[0];
        return query(RELATED, thesaurusId, phrase, relation, thesaurusId, phrase, inverse);
    }

    private boolean hasRelation(String phrase, String relations) throws VdbLostConnectionException, VdbSQLException
    {
        for (String relation : relations.toUpperCase().split(","))
            if (!expand(relation.trim(), phrase, 1).isEmpty())
                return true;
        return false;
    }

    // the phrases with narrower terms and no broader term
    private List<Object[]> topTerms() throws VdbLostConnectionException, VdbSQLException
    {
        List<Object[]> rows = new ArrayList<Object[]>();
        for (String phrase : query("SELECT thr_phrase FROM CTXSYS.dr$ths_relation WHERE thr_thsid = ? UNION "
                                   + "SELECT thr_related FROM CTXSYS.dr$ths_relation WHERE thr_thsid = ? ORDER BY 1",
                                   thesaurusId, thesaurusId))
            if (hasRelation(phrase, "NT,NTG,NTP,NTI") && !hasRelation(phrase, BROADER))
                rows.add(new Object[] { "TT", 1, phrase });
        return rows;
    }

    // "{top term}|{top term}..." of a phrase of the thesaurus, or null for an unknown phrase
    private String topTermsOf(String phrase) throws VdbLostConnectionException, VdbSQLException
    {
        if (query("SELECT thp_phrase FROM CTXSYS.dr$ths_phrase WHERE thp_thsid = ? AND thp_phrase = ?",
                  thesaurusId, phrase).isEmpty())
            return null;
        Set<String> tops = new LinkedHashSet<String>();
        List<String> current = List.of(phrase);
        Set<String> seen = new HashSet<String>(current);
        while (!current.isEmpty())
        {
            List<String> next = new ArrayList<String>();
            for (String each : current)
            {
                List<String> broader = new ArrayList<String>();
                for (String relation : BROADER.split(","))
                    broader.addAll(related(each, relation));
                if (broader.isEmpty())
                    tops.add(each);
                for (String term : broader)
                    if (seen.add(term))
                        next.add(term);
            }
            current = next;
        }
        return "{" + String.join("}|{", tops) + "}";
    }

    private String scopeNote(String phrase) throws VdbLostConnectionException, VdbSQLException
    {
        List<String> notes = query("SELECT thp_sn FROM CTXSYS.dr$ths_phrase WHERE thp_thsid = ? AND thp_phrase = ?",
                                   thesaurusId, phrase);
        return notes.isEmpty() ? null : notes.get(0);
    }

    private void insert(List<Object[]> rows) throws VdbSQLException
    {
        String sql = "INSERT INTO thestemp VALUES (?, ?, ?)";
        try (PreparedStatement statement = session.connection().prepareStatement(sql))
        {
            for (Object[] row : rows)
            {
                for (int i = 0; i < row.length; i++)
                    statement.setObject(i + 1, row[i]);
                statement.executeUpdate();
            }
        }
        catch (SQLException e)
        {
            throw VdbSession.oracleError(e, sql);
        }
    }

    private List<String> query(String sql, String... binds) throws VdbLostConnectionException, VdbSQLException
    {
        List<String> values = new ArrayList<String>();
        for (String[] row : session.query(sql, Arrays.asList(binds)))
            values.add(row[0]);
        return values;
    }
}
