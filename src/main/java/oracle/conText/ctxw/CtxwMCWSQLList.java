/*
 * Registers, under fixed names, the SQL text of every list the detail panel can show for folder,
 * owner and schema nodes. The constructor picks one of two query sets for the index, pending,
 * error and queue lists by user type. It then adds a set shared by both for preferences, thesauri,
 * servers and stored queries. Each '%s' mark is a slot for a value such as an owner or class name,
 * so an item takes as many values as it has marks.
 */
package oracle.conText.ctxw;

import oracle.sysman.vdb.VdbSQLList;

/**
 * The queries of the multi-column lists (MCW) shown for the folder,
 * owner and schema nodes of the navigator tree.
 */
public class CtxwMCWSQLList extends VdbSQLList
{
    /**
     * Only the value 2 selects the set that reads the ctx_* views across all owners and filters by
     * their owner columns. Any other value selects the ctx_user_* views, where the owner shown is
     * always USER.
     */
    public CtxwMCWSQLList(int userType)
    {
        // User type 2 queries the all-owner views; otherwise the current user's views
        if(userType == 2)
        {
            // Six marks, one per UNION branch, each compared with an owner column. The Type column
            // carries type names of CtxwTypeConstants (indexes 0, 1, 2 and 5), so section groups
            // and stoplists come back as preferences. ORDER BY 2, 1 groups rows by type, then
            // name.
            addSQLItem("MCWAllObjects", "SELECT idx_name \"Name\", 'oracle_sysman_ctx_index' \"Type\" FROM ctx_indexes WHERE idx_owner = '%s' " + "UNION SELECT pre_name, 'oracle_sysman_ctx_preference' FROM ctx_preferences WHERE pre_owner = '%s' " + "UNION SELECT sgp_name, 'oracle_sysman_ctx_preference' FROM ctx_section_groups WHERE sgp_owner = '%s' " + "UNION SELECT spl_name, 'oracle_sysman_ctx_preference' FROM ctx_stoplists WHERE spl_owner = '%s' " + "UNION SELECT ths_name, 'oracle_sysman_ctx_thesaurus' FROM ctx_thesauri WHERE ths_owner = '%s' " + "UNION SELECT sqe_name, 'oracle_sysman_ctx_sqe' FROM ctx_sqes WHERE sqe_owner = '%s' ORDER BY 2, 1");
            addSQLItem("MCWPolicies", "SELECT idx_owner \"Owner\", idx_name \"Name\" FROM ctx_indexes ORDER BY 1, 2");
            addSQLItem("MCWPoliciesByOwner", "SELECT idx_name \"Name\" FROM ctx_indexes WHERE idx_owner = '%s' ORDER BY 1");
            addSQLItem("MCWPending", "SELECT DISTINCT pnd_index_owner \"Owner\", pnd_index_name \"Index\" FROM ctx_pending ORDER BY 1, 2");
            // Pending rows of one owner are sorted by index name and then by timestamp (columns 2
            // and 4).
            addSQLItem("MCWPendingByOwner", "SELECT pnd_index_owner \"Owner\", pnd_index_name \"Index\", pnd_rowid \"Row ID\", pnd_timestamp \"Timestamp\" FROM ctx_pending WHERE pnd_index_owner = '%s' ORDER BY 2, 4");
            addSQLItem("MCWErrors", "SELECT DISTINCT err_index_owner \"Owner\", err_index_name \"Index\" FROM ctx_index_errors ORDER BY 1, 2");
            addSQLItem("MCWErrorsByOwner", "SELECT err_index_name \"Index\", err_timestamp \"Timestamp\", err_textkey \"Text Key\", err_text \"Error\" FROM ctx_index_errors WHERE err_index_owner = '%s' ORDER BY 1, 2");
            // An index appears once for each queue it has rows in, so an index with both pending
            // and error rows yields one PENDING row and one ERROR row.
            addSQLItem("MCWQueues", "SELECT DISTINCT pnd_index_owner \"Owner\", pnd_index_name \"Index\", 'PENDING' \"Queue\" FROM ctx_pending " + "UNION SELECT DISTINCT err_index_owner, err_index_name, 'ERROR' FROM ctx_index_errors ORDER BY 1, 2, 3");
            addSQLItem("MCWQueuesByOwner", "SELECT DISTINCT pnd_index_name \"Index\", 'PENDING' \"Queue\" FROM ctx_pending WHERE pnd_index_owner = '%s' " + "UNION SELECT DISTINCT err_index_name, 'ERROR' FROM ctx_index_errors WHERE err_index_owner = '%s' ORDER BY 1, 2");
        }
        else
        {
            // Here the index branch tests USER = '%s', which is true for every row or for none.
            // Given the current user's name, all of that user's indexes are listed; given any
            // other owner, none are. The other branches still filter by their owner columns.
            addSQLItem("MCWAllObjects", "SELECT idx_name \"Name\", 'oracle_sysman_ctx_index' \"Type\" FROM ctx_user_indexes WHERE USER = '%s' " + "UNION SELECT pre_name, 'oracle_sysman_ctx_preference' FROM ctx_preferences WHERE pre_owner = '%s' " + "UNION SELECT sgp_name, 'oracle_sysman_ctx_preference' FROM ctx_section_groups WHERE sgp_owner = '%s' " + "UNION SELECT spl_name, 'oracle_sysman_ctx_preference' FROM ctx_stoplists WHERE spl_owner = '%s' " + "UNION SELECT ths_name, 'oracle_sysman_ctx_thesaurus' FROM ctx_thesauri WHERE ths_owner = '%s' " + "UNION SELECT sqe_name, 'oracle_sysman_ctx_sqe' FROM ctx_sqes WHERE sqe_owner = '%s' ORDER BY 2, 1");
            addSQLItem("MCWPolicies", "SELECT USER \"Owner\", idx_name \"Name\" FROM ctx_user_indexes ORDER BY 1, 2");
            addSQLItem("MCWPoliciesByOwner", "SELECT idx_name \"Name\" FROM ctx_user_indexes WHERE USER = '%s' ORDER BY 1");
            addSQLItem("MCWPending", "SELECT DISTINCT USER \"Owner\", pnd_index_name \"Index\" FROM ctx_user_pending ORDER BY 1, 2");
            addSQLItem("MCWPendingByOwner", "SELECT USER \"Owner\", pnd_index_name \"Index\", pnd_rowid \"Row ID\", pnd_timestamp \"Timestamp\" FROM ctx_user_pending WHERE USER = '%s' ORDER BY 2, 4");
            addSQLItem("MCWErrors", "SELECT DISTINCT USER \"Owner\", err_index_name \"Index\" FROM ctx_user_index_errors ORDER BY 1, 2");
            addSQLItem("MCWErrorsByOwner", "SELECT err_index_name \"Index\", err_timestamp \"Timestamp\", err_textkey \"Text Key\", err_text \"Error\" FROM ctx_user_index_errors WHERE USER = '%s' ORDER BY 1, 2");
            addSQLItem("MCWQueues", "SELECT DISTINCT USER \"Owner\", pnd_index_name \"Index\", 'PENDING' \"Queue\" FROM ctx_user_pending " + "UNION SELECT DISTINCT USER, err_index_name, 'ERROR' FROM ctx_user_index_errors ORDER BY 1, 2, 3");
            addSQLItem("MCWQueuesByOwner", "SELECT DISTINCT pnd_index_name \"Index\", 'PENDING' \"Queue\" FROM ctx_user_pending WHERE USER = '%s' " + "UNION SELECT DISTINCT err_index_name, 'ERROR' FROM ctx_user_index_errors WHERE USER = '%s' ORDER BY 1, 2");
        }

        addSQLItem("MCWPrefs", "SELECT pre_owner \"Owner\", pre_name \"Name\", pre_class \"Class\" FROM ctx_preferences " + "UNION SELECT sgp_owner, sgp_name, 'SECTION_GROUP' FROM ctx_section_groups " + "UNION SELECT spl_owner, spl_name, 'STOPLIST' FROM ctx_stoplists ORDER BY 1, 2");
        // The constant comparisons switch whole branches on or off. With class 'STOPLIST', the
        // section group branch returns nothing and the stoplist branch returns every stoplist,
        // next to any preference whose class is STOPLIST.
        addSQLItem("MCWPrefsByClass", "SELECT pre_owner \"Owner\", pre_name \"Name\" FROM ctx_preferences WHERE pre_class = '%s' " + "UNION SELECT sgp_owner, sgp_name FROM ctx_section_groups WHERE 'SECTION_GROUP' = '%s' " + "UNION SELECT spl_owner, spl_name FROM ctx_stoplists WHERE 'STOPLIST' = '%s' ORDER BY 1, 2");
        addSQLItem("MCWPrefsByOwner", "SELECT pre_name \"Name\", pre_class \"Class\" FROM ctx_preferences WHERE pre_owner = '%s' " + "UNION SELECT sgp_name, 'SECTION_GROUP' FROM ctx_section_groups WHERE sgp_owner = '%s' " + "UNION SELECT spl_name, 'STOPLIST' FROM ctx_stoplists WHERE spl_owner = '%s' ORDER BY 1");
        addSQLItem("MCWPrefsByOwnerAndClass", "SELECT pre_name \"Name\" FROM ctx_preferences WHERE pre_owner = '%s' AND pre_class = '%s' " + "UNION SELECT sgp_name FROM ctx_section_groups WHERE sgp_owner = '%s' AND 'SECTION_GROUP' = '%s' " + "UNION SELECT spl_name FROM ctx_stoplists WHERE spl_owner = '%s' AND 'STOPLIST' = '%s' ORDER BY 1");
        addSQLItem("MCWThes", "SELECT ths_owner \"Owner\", ths_name \"Name\" FROM ctx_thesauri ORDER BY 1, 2");
        addSQLItem("MCWThesByOwner", "SELECT ths_name \"Name\" FROM ctx_thesauri WHERE ths_owner = '%s' ORDER BY 1");
        // Servers are always shown with the owner CTXSYS. The by-owner item returns rows only when
        // the value given is exactly 'CTXSYS'.
        addSQLItem("MCWServers", "SELECT 'CTXSYS' \"Owner\", ser_name \"Name\" FROM ctx_servers ORDER BY 2");
        addSQLItem("MCWServersByOwner", "SELECT ser_name \"Name\" FROM ctx_servers WHERE 'CTXSYS' = '%s' ORDER BY 1");
        addSQLItem("MCWSqe", "SELECT sqe_owner \"Owner\", sqe_name \"Name\" FROM ctx_sqes ORDER BY 1, 2");
        addSQLItem("MCWSqesByOwner", "SELECT sqe_name \"Name\" FROM ctx_sqes WHERE sqe_owner = '%s' ORDER BY 1");
    }
}
