/*
 * Builds a catalog of named SQL and PL/SQL text templates for Oracle Text preferences, section
 * groups and stoplists, registering each through addSQLItem under a string key. Templates use two
 * kinds of slot: ? markers are JDBC bind parameters, while %s slots must be filled into the text
 * before it runs. The Set and Unset entries are bare ctx_ddl calls ending in a semicolon, shaped
 * to fill the trailing %s of a Create template or the BEGIN %s END wrapper of an Update template,
 * so several changes run in one block. The version argument changes only GetPrefAttrList.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vdb.VdbSQLList;

public class CtxwsPreferenceViewSQLList extends VdbSQLList
{
    public CtxwsPreferenceViewSQLList()
    {
        this(0);
    }

    /**
     * CreatePreference takes owner, preference name and preference type, then a trailing slot
     * where attribute calls such as SetAttribute fragments run inside the same anonymous block.
     */
    public CtxwsPreferenceViewSQLList(int version)
    {
        // Preference tasks
        addSQLItem("CreatePreference",
                   "BEGIN ctx_ddl.create_preference('%s.%s', '%s'); %s end;");
        addSQLItem("DropPreference",
                   "BEGIN ctx_ddl.drop_preference( '%s.%s' ); end;");
        // The body slot takes concatenated Set and Unset fragments from below; two fragments yield
        // one block that runs both ctx_ddl calls in order.
        addSQLItem("UpdatePreference", "BEGIN %s END;");
        // UNIQUE drops repeated attribute and value pairs, and the constant 'NONE' keeps the row
        // three columns wide like the section and stopword queries; binds are owner, then
        // preference name.
        addSQLItem("GetPreferenceAttrs",
                   "SELECT UNIQUE "
                   + "DECODE(prv_attribute, null, '', prv_attribute), "
                   + "DECODE(prv_value, null, '', prv_value), "
                   + "'NONE' "
                   + "FROM ctx_preference_values "
                   + "WHERE prv_owner = ? "
                   + "and prv_preference = ? "
                   + "ORDER BY 1");
        addSQLItem("SetAttribute",
                   "ctx_ddl.set_attribute('%s.%s', '%s', '%s'); ");
        addSQLItem("UnsetAttribute",
                   "ctx_ddl.unset_attribute('%s.%s', '%s'); ");
      
        // Section Group tasks
        addSQLItem("CreateSectionGroup",
                   "BEGIN ctx_ddl.create_section_group('%s.%s', '%s'); %s end;");
        addSQLItem("DropSectionGroup",
                   "BEGIN ctx_ddl.drop_section_group( '%s.%s' ); end;");
        addSQLItem("UpdateSectionGroup", "BEGIN %s END;");

        // sec_type is folded to zone, field, special, or attribute for any other value; these
        // words fit the add_%s_section slot of SetSection, so a FIELD row becomes
        // ctx_ddl.add_field_section.
        addSQLItem("GetSections",
                   "SELECT "
                   + "sec_name, "
                   + "DECODE(sec_tag, null, '', sec_tag), "
                   + "DECODE(sec_type, 'ZONE', 'zone', 'FIELD', 'field', "
                   + "'SPECIAL', 'special', 'attribute') "
                   + "FROM ctx_sections "
                   + "WHERE sec_owner = ? "
                   + "AND sec_section_group = ? "
                   + "ORDER BY 1, 2");
        // Only STOP rows are read; the two constant columns pad each row to the three-column shape
        // of GetSections.
        addSQLItem("GetStopSections",
                   "SELECT "
                   + "DECODE(sec_tag, null, '', sec_tag), "
                   + "'STOPSECTION', 'STOPSECTION' "
                   + "FROM ctx_sections "
                   + "WHERE sec_type = 'STOP' and sec_owner = ? "
                   + "AND sec_section_group = ? "
                   + "ORDER BY 1");
        addSQLItem("GetSubLexerAttrs",
                   "SELECT "
                   + "slx_language, slx_sub_name, "
                   + "DECODE(slx_alt_value, null, '', slx_alt_value) "
                   + "from ctx_sub_lexers "
                   + "WHERE slx_owner = ? "
                   + "AND slx_name = ? "
                   + "ORDER BY 1");

        // Same result as GetSections, but owner and group name go into quoted %s slots instead of
        // bind markers; the two Pref queries after it follow the same pattern.
        addSQLItem("GetPrefAttrSections",
                   "SELECT "
                   + "sec_name, "
                   + "DECODE(sec_tag, null, '', sec_tag), "
                   + "DECODE(sec_type, 'ZONE', 'zone', 'FIELD', 'field', "
                   + "'SPECIAL', 'special', 'attribute') "
                   + "FROM ctx_sections "
                   + "WHERE sec_owner = '%s' "
                   + "AND sec_section_group = '%s' "
                   + "ORDER BY 1, 2");
        addSQLItem("GetPrefStopSections",
                   "SELECT "
                   + "DECODE(sec_tag, null, '', sec_tag), "
                   + "'STOPSECTION', 'STOPSECTION'  "
                   + "FROM ctx_sections "
                   + "WHERE sec_type = 'STOP' and sec_owner = '%s' "
                   + "AND sec_section_group = '%s' "
                   + "ORDER BY 1");

        addSQLItem("GetPrefSubLexerAttrs",
                   "SELECT "
                   + "slx_language, slx_sub_name, "
                   + "DECODE(slx_alt_value, null, '', slx_alt_value) "
                   + "from ctx_sub_lexers "
                   + "WHERE slx_owner = '%s' "
                   + "AND slx_name = '%s' "
                   + "ORDER BY 1");


        // The first slot picks the procedure by section kind, followed by owner, group, section
        // name and tag.
        addSQLItem("SetSection",
                   "ctx_ddl.add_%s_section('%s.%s', '%s', '%s'); ");
        addSQLItem("UnsetSection",
                   "ctx_ddl.remove_section('%s.%s', '%s'); ");
        addSQLItem("SetSpecialSection",
                   "ctx_ddl.add_special_section('%s.%s', '%s'); ");
        addSQLItem("SetStopSection",
                   "ctx_ddl.add_stop_section('%s.%s', '%s'); ");
        addSQLItem("UnsetStopSection",
                   "ctx_ddl.remove_stop_section('%s.%s', '%s'); ");
        
        addSQLItem("SetSubLexer",
                   "ctx_ddl.add_sub_lexer('%s.%s', '%s', '%s'); ");
        addSQLItem("UnsetSubLexer",
                   "ctx_ddl.remove_sub_lexer('%s.%s', '%s'); ");

        // Stoplist tasks
        addSQLItem("CreateStopList",
                   "BEGIN ctx_ddl.create_stoplist('%s.%s'); %s end;");
        // Differs from CreateStopList only by a third value passed as the second argument of
        // create_stoplist.
        addSQLItem("CreateMultiStopList",
                   "BEGIN ctx_ddl.create_stoplist('%s.%s','%s'); %s end;");
        addSQLItem("DropStopList",
                   "BEGIN ctx_ddl.drop_stoplist( '%s.%s' ); end;");
        addSQLItem("UpdateStopList", "BEGIN %s END;");

        // spw_type is folded to class, theme or word, the suffixes SetStopXXX appends to add_stop,
        // so a STOP_THEME row becomes ctx_ddl.add_stoptheme. Column 2 is the constant STOPWORD, so
        // ORDER BY 2, 1 in effect sorts by word.
        addSQLItem("GetStopXXX",
                   "SELECT "
                   + "spw_word, 'STOPWORD', "
                   + "DECODE(spw_type, 'STOP_CLASS', 'class', "
                   + "'STOP_THEME', 'theme', 'word') "
                   + "FROM ctx_stopwords "
                   + "WHERE spw_owner = ? "
                   + "AND spw_stoplist = ? ORDER BY 2, 1");
        // The third column is spw_language rather than a type word, matching the extra slot in the
        // Multi set and unset fragments.
        addSQLItem("GetMultiStopwords",
                   "SELECT "
                   + "spw_word, 'STOPWORD', spw_language "
                   + "FROM ctx_stopwords "
                   + "WHERE spw_owner = ? "
                   + "AND spw_stoplist = ? ORDER BY 2, 1");

        addSQLItem("GetPrefAttrStopListXXX",
                   "SELECT "
                   + "spw_word, 'STOPWORD', "
                   + "DECODE(spw_type, 'STOP_CLASS', 'class', "
                   + "'STOP_THEME', 'theme', 'word') "
                   + "FROM ctx_stopwords "
                   + "WHERE spw_owner = '%s' "
                   + "AND spw_stoplist = '%s' ORDER BY 2, 1");
        // Slots are suffix, owner, stoplist and word; word, O, L, the gives
        // ctx_ddl.add_stopword('O.L', 'the');
        addSQLItem("SetStopXXX",
                   "ctx_ddl.add_stop%s('%s.%s', '%s'); ");
        addSQLItem("UnsetStopXXX",
                   "ctx_ddl.remove_stop%s('%s.%s', '%s'); ");
        addSQLItem("SetMultiStopXXX",
                   "ctx_ddl.add_stop%s('%s.%s', '%s', '%s'); ");
        addSQLItem("UnsetMultiStopXXX",
                   "ctx_ddl.remove_stop%s('%s.%s', '%s', '%s'); ");

        // Both preferences and stoplists
        addSQLItem("GetPreference",
                   "SELECT "
                   + "DECODE(pre_class, null, '', pre_class), "
                   + "DECODE(pre_object, null, '', pre_object), "
                   + "'No Description' "
                   + "FROM ctx_preferences "
                   + "WHERE pre_owner = ? and pre_name = ? "
                   + "UNION "
                   + "SELECT 'SECTION_GROUP', DECODE(sgp_type, null, '', sgp_type), 'No Description' "
                   + "FROM ctx_section_groups "
                   + "WHERE sgp_owner = ? and sgp_name = ? "
                   + "UNION "
                   + "SELECT 'STOPLIST', 'BASIC_STOPLIST', 'No Description' "
                   + "FROM ctx_stoplists "
                   + "WHERE spl_owner = ? and spl_name = ?");
        // Three UNION branches over preferences, section groups and stoplists each need an owner
        // and name bind, six in that order; unlike GetPreference, the stoplist type comes from
        // spl_type rather than the fixed BASIC_STOPLIST.
        addSQLItem("GetPreference817",
                   "SELECT "
                   + "DECODE(pre_class, null, '', pre_class), "
                   + "DECODE(pre_object, null, '', pre_object), "
                   + "'No Description' "
                   + "FROM ctx_preferences "
                   + "WHERE pre_owner = ? and pre_name = ? "
                   + "UNION "
                   + "SELECT 'SECTION_GROUP', DECODE(sgp_type, null, '', sgp_type), 'No Description' "
                   + "FROM ctx_section_groups "
                   + "WHERE sgp_owner = ? and sgp_name = ? "
                   + "UNION "
                   + "SELECT 'STOPLIST', DECODE(spl_type, null, '', spl_type), 'No Description' "
                   + "FROM ctx_stoplists "
                   + "WHERE spl_owner = ? and spl_name = ?");
        // With version 0 the key maps to a query whose condition USER <> USER is never true, so it
        // returns no rows; otherwise it lists attribute names of one object outside the STOPLIST
        // and SECTION_GROUP classes.
        if(version != 0)
            addSQLItem("GetPrefAttrList",
                       "SELECT DECODE(oat_attribute, null, '', oat_attribute) "
                       + "FROM ctx_object_attributes "
                       + "WHERE oat_object = '%s'AND oat_class<>'STOPLIST' AND oat_class<>'SECTION_GROUP'");
        else
            addSQLItem("GetPrefAttrList", "SELECT * FROM DUAL WHERE USER <> USER");
    }

    static final long serialVersionUID = -5669485994455686166L;
}
