/*
 * Registers named SQL statements that read text-index dictionary views, user and role data, and
 * table columns, with dbVersion picking the variant of several of them. Where version 2 reads
 * views covering all owners, other versions read the connected user's views and report USER as the
 * owner. A ? marks a bind position, while %s marks text that has to be substituted into the
 * statement before it runs, inside quotes where a literal value is expected.
 */
package oracle.conText.ctxw;

import oracle.sysman.vdb.VdbSQLList;

public class CtxwSchemaSQLList extends VdbSQLList
{
    public CtxwSchemaSQLList(int dbVersion)
    {
        // Version 2 queries the all-owner views; otherwise the current user's views
        if(dbVersion == 2)
        {
            addSQLItem("AllPolicyOwners", "SELECT DISTINCT idx_owner FROM ctx_indexes ORDER BY 1");
        }
        else
        {
            addSQLItem("AllPolicyOwners", "SELECT DISTINCT USER FROM ctx_user_indexes ORDER BY 1");
        }

        // The bind is the preference class whose owners are listed.
        addSQLItem("AllPreferenceOwners", "SELECT DISTINCT pre_owner FROM ctx_preferences WHERE pre_class = ? ORDER BY 1");
        addSQLItem("AllSectionGroupOwners", "SELECT DISTINCT sgp_owner FROM ctx_section_groups ORDER BY 1");
        addSQLItem("AllStopListOwners", "SELECT DISTINCT spl_owner FROM ctx_stoplists ORDER BY 1");
        // Returns one constant row, so CTXSYS is the only server owner listed.
        addSQLItem("AllServerOwners", "SELECT 'CTXSYS' FROM dual");

        if(dbVersion == 2)
        {
            addSQLItem("AllErrorOwners", "SELECT DISTINCT err_index_owner FROM ctx_index_errors");
        }
        else
        {
            addSQLItem("AllErrorOwners", "SELECT DISTINCT USER FROM ctx_user_index_errors");
        }

        if(dbVersion == 2)
        {
            addSQLItem("AllPendingOwners", "SELECT DISTINCT pnd_index_owner FROM ctx_pending");
        }
        else
        {
            addSQLItem("AllPendingOwners", "SELECT DISTINCT USER FROM ctx_user_pending");
        }

        addSQLItem("AllSqeOwners", "SELECT DISTINCT sqe_owner FROM ctx_sqes");
        addSQLItem("AllThesOwners", "SELECT DISTINCT ths_owner FROM ctx_thesauri");
        // The %s takes the role names themselves, written into the command text rather than bound.
        addSQLItem("SetRoles", "SET ROLE %s");
        addSQLItem("EnabledRoles", "SELECT role FROM session_roles order by role");
        addSQLItem("GrantedRoles", "SELECT granted_role FROM user_role_privs");
        addSQLItem("AllCtxwUsers", "SELECT DISTINCT username FROM all_users ORDER BY 1");

        if(dbVersion == 2)
        {
            addSQLItem("CtxwSchemaList", "SELECT DISTINCT username FROM all_users ORDER BY 1");
        }
        else
        {
            // Yields one row, the connected user, so only that schema is listed.
            addSQLItem("CtxwSchemaList", "SELECT USER FROM dual");
        }

        addSQLItem("PolicySchemaList", "SELECT DISTINCT username FROM all_users ORDER BY 1");
        // The owner is compared as a quoted literal, so it must be substituted exactly as it is
        // stored, including case.
        addSQLItem("TableList", "SELECT DISTINCT table_name FROM all_tables WHERE owner = '%s' ORDER BY 1");
        // Any column type other than the five excluded here is offered; PrefColumnList below
        // narrows the choice to the three character type names it lists.
        addSQLItem("ColumnList", "SELECT DISTINCT column_name FROM all_tab_columns " + "WHERE owner = '%s' AND table_name = '%s' AND " + "(data_type != 'NUMBER' AND data_type != 'DATE' AND data_type != 'ROWID' AND data_type != 'MLSLABEL' AND data_type != 'NCLOB') " + "ORDER BY 1");
        addSQLItem("PrefColumnList", "SELECT DISTINCT column_name FROM all_tab_columns " + "WHERE owner = '%s' AND table_name = '%s' AND " + "(data_type = 'VAR' OR data_type = 'VARCHAR' OR data_type = 'VARCHAR2') " + "ORDER BY 1");
        addSQLItem("PrefCatList", "SELECT DISTINCT obj_class FROM ctx_objects");
        addSQLItem("PrefObjList", "SELECT DISTINCT obj_name FROM ctx_objects WHERE obj_class = '%s' ORDER BY 1");

        if(dbVersion == 2)
        {
            addSQLItem("AllPoliciesForOwner", "SELECT idx_name FROM ctx_indexes WHERE idx_owner = ?");
        }
        else
        {
            // USER = ? compares the bind with the connected user: connected as SCOTT, a bind of
            // SCOTT returns every index of that user and any other name returns no rows. The
            // pending and error lists below follow the same rule.
            addSQLItem("AllPoliciesForOwner", "SELECT idx_name FROM ctx_user_indexes WHERE USER = ?");
        }

        addSQLItem("AllPreferencesForOwner", "SELECT pre_name FROM ctx_preferences WHERE pre_owner = ? AND pre_class = ? ");
        addSQLItem("AllSectionGroupsForOwner", "SELECT sgp_name FROM ctx_section_groups WHERE sgp_owner = ? ");
        addSQLItem("AllStopListsForOwner", "SELECT spl_name FROM ctx_stoplists WHERE spl_owner = ? ");

        if(dbVersion == 2)
        {
            addSQLItem("AllServersForOwner", "SELECT ser_name FROM ctx_servers");
        }
        else
        {
            // The single dual row has dummy 'X', so this returns no rows and no servers are
            // listed.
            addSQLItem("AllServersForOwner", "SELECT 'No Access' FROM dual WHERE dummy <> 'X'");
        }

        if(dbVersion == 2)
        {
            addSQLItem("AllPendingForOwner", "SELECT pnd_timestamp FROM ctx_pending WHERE pnd_index_owner = ? ");
        }
        else
        {
            addSQLItem("AllPendingForOwner", "SELECT pnd_timestamp FROM ctx_user_pending WHERE USER = ? ");
        }
        if( dbVersion == 2)
        {
            addSQLItem("AllErrorsForOwner", "SELECT err_timestamp FROM ctx_index_errors WHERE err_index_owner = ? ");
        }
        else
        {
            addSQLItem("AllErrorsForOwner", "SELECT err_timestamp FROM ctx_user_index_errors WHERE USER = ? ");
        }

        addSQLItem("AllSqeForOwner", "SELECT sqe_name FROM ctx_sqes WHERE sqe_owner = ? ");

        if(dbVersion == 2)
        {
            // Unlike AllPoliciesForOwner, the owner here is substituted into a quoted literal
            // instead of bound.
            addSQLItem("PoliciesList", "SELECT idx_name FROM ctx_indexes WHERE idx_owner = '%s' ORDER BY 1");
        }
        else
        {
            addSQLItem("PoliciesList", "SELECT index_name FROM ctx_user_indexes WHERE USER = '%s' ORDER BY 1");
        }

        addSQLItem("AllThesForOwner", "SELECT ths_name FROM ctx_thesauri WHERE ths_owner = ? ");
    }
}
