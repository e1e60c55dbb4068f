/*
 * Registers two named SQL templates, PolicyDependencies and PreferenceDependents, choosing for
 * each the variant over the all-users ctx views when the user type is 2 and the ctx_user views
 * otherwise. Each '%s' is filled in order from the parameter list the query passes, and each row
 * gives a type label, a name, a third detail column, 'HARD' and a reason label.
 */
package oracle.conText.ctxw;

import oracle.sysman.vdb.VdbSQLList;

public class CtxwDependSQLList extends VdbSQLList {

    public CtxwDependSQLList() {
        // Defaults to type 0, which selects the ctx_user variants.
        this(0);
    }

    public CtxwDependSQLList(int userType) {
        // user type 2 reads the all-users ctx views, any other the ctx_user views
        if (userType == 2) {

          // Nine placeholders, filled as owner, then owner and index name for each of the four
          // view branches; the first branch reports the owner itself as an OWNER row. UNION drops
          // duplicate rows, and ORDER BY 1, 3, 2 sorts by type label first, which keeps each
          // type's rows together for the tree's folder grouping.
          addSQLItem("PolicyDependencies",
              "SELECT 'oracle_sysman_ctx_user', '%s', NULL, 'HARD', 'OWNER' "
            + "FROM DUAL "
            + " UNION "
            + "SELECT 'oracle_sysman_ctx_preference', ixv_value,  "
            + " ixv_attribute, 'HARD', 'ATTRIBUTE' "
            + "FROM ctx_index_values "
            + "WHERE ixv_index_owner = '%s' "
            + "AND ixv_index_name = '%s' "
            + " UNION "
            + "SELECT 'oracle_sysman_ctx_table', idx_table, "
            + "idx_table_owner, 'HARD', 'ON_OBJECT' "
            + "FROM ctx_indexes "
            + "WHERE idx_owner = '%s' "
            + "AND idx_name = '%s' "
            + " UNION "
            + "SELECT 'oracle_sysman_ctx_pending', ROWIDTOCHAR(pnd_rowid), TO_CHAR(pnd_timestamp), "
            + "'HARD', 'PENDING' "
            + "FROM ctx_pending "
            + "WHERE pnd_index_owner = '%s' "
            + "AND pnd_index_name = '%s' "
            + " UNION "
            + "SELECT 'oracle_sysman_ctx_error', err_textkey, TO_CHAR(err_timestamp), "
            + "'HARD', 'ERROR' "
            + "FROM ctx_index_errors "
            + "WHERE err_index_owner = '%s' "
            + "AND err_index_name = '%s' "
            + " ORDER BY 1, 3, 2");
        } else { // User
          // Each owner value is matched against USER, the connected user, so rows appear only when
          // the owner given is that user; column order and placeholder count match the variant
          // above.
          addSQLItem("PolicyDependencies",
              "SELECT 'oracle_sysman_ctx_user', '%s', NULL, 'HARD', 'OWNER' "
            + "FROM DUAL "
            + " UNION "
            + "SELECT 'oracle_sysman_ctx_preference', ixv_value,  "
            + " ixv_attribute, 'HARD', 'ATTRIBUTE' "
            + "FROM ctx_user_index_values "
            + "WHERE USER = '%s' "
            + "AND ixv_index_name = '%s' "
            + " UNION "
            + "SELECT 'oracle_sysman_ctx_table', idx_table, "
            + "idx_table_owner, 'HARD', 'ON_OBJECT' "
            + "FROM ctx_user_indexes "
            + "WHERE USER = '%s' "
            + "AND idx_name = '%s' "
            + " UNION "
            + "SELECT 'oracle_sysman_ctx_pending', ROWIDTOCHAR(pnd_rowid), TO_CHAR(pnd_timestamp), "
            + "'HARD', 'PENDING' "
            + "FROM ctx_user_pending "
            + "WHERE USER = '%s' "
            + "AND pnd_index_name = '%s' "
            + " UNION "
            + "SELECT 'oracle_sysman_ctx_error', err_textkey, TO_CHAR(err_timestamp), "
            + "'HARD', 'ERROR' "
            + "FROM ctx_user_index_errors "
            + "WHERE USER = '%s' "
            + "AND err_index_name = '%s' "
            + " ORDER BY 1, 3, 2");
        }

        if (userType == 2) {
          // Two placeholders, preference name then owner; the join on pre_object yields one row
          // per text index using that preference, with a sixth null column.
          addSQLItem("PreferenceDependents",
                     "SELECT 'oracle_sysman_ctx_index', i.ixo_index_name, " +
                     "i.ixo_index_owner, 'HARD', 'TEXT_INDEX', null " +
                     "FROM ctx_preferences p, ctx_index_objects i " +
                     "WHERE p.pre_name = '%s' " +
                     "AND p.pre_owner = '%s' " +
                     "AND p.pre_object = i.ixo_object");
        } else { // User
          // Preferences still come from ctx_preferences; only the index objects are read from the
          // user's view.
          addSQLItem("PreferenceDependents",
                     "SELECT 'oracle_sysman_ctx_index', i.ixo_index_name, " +
                     "i.ixo_index_owner, 'HARD', 'TEXT_INDEX', null " +
                     "FROM ctx_preferences p, ctx_user_index_objects i " +
                     "WHERE p.pre_name = '%s' " +
                     "AND p.pre_owner = '%s' " +
                     "AND p.pre_object = i.ixo_object");
        }
    }

}   // public class CtxwDependSQLList extends VdbSQLList
