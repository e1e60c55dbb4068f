/*
 * Registers named SQL statement templates for creating, changing and inspecting Oracle Text
 * CONTEXT indexes and their preferences, each added to the inherited VdbSQLList store under a key
 * through addSQLItem. The DDL and early lookups are built from %s placeholders, while the later
 * queries carry ? markers. Most lookups come in pairs: one reads the ctx_* views filtered by owner
 * and name, and a "User" twin reads the ctx_user_* views with the owner argument dropped. The
 * constructor argument picks which views GetPolicy and GetIndexName read.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vdb.VdbSQLList;

public class CtxwsPolicyViewSQLList extends VdbSQLList {
    static final long serialVersionUID = -5669485994455686166L;

    /**
     * Passes 0, so a list built this way takes the non-2 branch and gets the ctx_user_indexes
     * forms of GetPolicy and GetIndexName.
     */
    public CtxwsPolicyViewSQLList() {
	this(0);
    }
    
    /**
     * PVersion only matters when it equals 2; every other value, including the default 0, yields
     * the same statements as each other.
     */
    public CtxwsPolicyViewSQLList(int PVersion) {
	

	// Five %s slots in order: index owner, index name, table owner, table name, text column, then
	// the parameter string inside quotes.
	addSQLItem("CreatePolicy",
		   "CREATE INDEX %s.%s ON %s.%s(%s) INDEXTYPE IS " +
		   "CTXSYS.CONTEXT PARAMETERS ('%s')");
	addSQLItem("UpdatePolicy",
		   "ALTER INDEX %s.%s REBUILD %s PARAMETERS ('%s')");
	addSQLItem("RenamePolicy",
		   "ALTER INDEX %s.%s RENAME TO %s");
	addSQLItem("DropPolicy",
		   "DROP INDEX %s.%s");
	addSQLItem("GetStoplistItems",
  		   "SELECT ixv_value from ctx_index_values where " +
		   "ixv_index_owner = '%s' and ixv_index_name = '%s' " + 
		   "and ixv_attribute = '%s' ORDER BY ixv_value");
	addSQLItem("GetUserStoplistItems",
  		   "SELECT ixv_value from ctx_user_index_values where " +
		   "ixv_index_name = '%s' " + 
		   "and ixv_attribute = '%s' ORDER BY ixv_value");
	
	// Returns value and attribute pairs for every SECTION_GROUP row of the index, sorted by value,
	// with owner and name filled in by %s.
	addSQLItem("GetSectionItems",
  		   "SELECT ixv_value, ixv_attribute from ctx_index_values where " +
		   "ixv_index_owner = '%s' and ixv_index_name = '%s' " + 
		   "and ixv_class = 'SECTION_GROUP' ORDER BY ixv_value");
	addSQLItem("GetUserSectionItems",
  		   "SELECT ixv_value, ixv_attribute from ctx_user_index_values where " +
		   "ixv_index_name = '%s' " + 
		   "and ixv_class = 'SECTION_GROUP' ORDER BY ixv_value");

	addSQLItem("GetIndexStatus",
  		   "SELECT idx_status FROM ctx_indexes " +
		   "WHERE idx_owner = '%s' AND idx_name = '%s'");
	addSQLItem("GetUserIndexStatus",
  		   "SELECT idx_status FROM ctx_user_indexes " +
		   "WHERE idx_name = '%s'");

		addSQLItem("GetDefaultMem", 
		      "SELECT DECODE(par_value, null, '', par_value) "+
		      "FROM ctx_parameters "+
		      "where par_name = 'DEFAULT_INDEX_MEMORY'");
		// With 2, the policy row is looked up in ctx_indexes by owner and name, and the index name
		// is matched across all owners.
		if (PVersion == 2)
		{
			addSQLItem("GetPolicy",
			      "SELECT idx_table_owner, idx_table, idx_text_name, idx_key_name, " +
			      "'Description', idx_status, idx_name " +
			      "FROM ctx_indexes " +
			      "WHERE idx_owner = ? AND idx_name = ?");
			addSQLItem("GetIndexName",
			      "SELECT idx_name " +
			      "FROM ctx_indexes " +
			      "WHERE idx_name = ?");
		}
		else
		{
			// Otherwise ctx_user_indexes is read and the first bind value is compared with USER,
			// so it must be the current user name for a row to come back.
			addSQLItem("GetPolicy",
			      "SELECT idx_table_owner, idx_table, idx_text_name, idx_key_name, " +
			      "'Description', idx_status, idx_name " +
			      "FROM ctx_user_indexes " +
			      "WHERE USER = ? AND idx_name = ?");
			addSQLItem("GetIndexName",
			      "SELECT idx_name " +
			      "FROM ctx_user_indexes " +
			      "WHERE idx_name = ?");
		}

		addSQLItem("GetSectionObject",
			"SELECT ixo_object " +
			"from ctx_index_objects " +
			"where ixo_index_owner = ? " +
			"and ixo_index_name = ? " +
			"and ixo_class = ?");
		addSQLItem("GetUserSectionObject",
			"SELECT ixo_object " +
			"from ctx_user_index_objects " +
			"where ixo_index_name = ? " +
			"and ixo_class = ?");

		// Takes two class values and returns the object of either one, ordered by ixo_class so the
		// caller can tell the two rows apart by that order.
		addSQLItem("GetSectionAndSListObject",
			"SELECT ixo_object " +
			"from ctx_index_objects " +
			"where ixo_index_owner = ? " +
			"and ixo_index_name = ? " +
			"and (ixo_class = ? or ixo_class = ?) order by ixo_class");
		addSQLItem("GetUserSectionAndSListObject",
			"SELECT ixo_object " +
			"from ctx_user_index_objects " +
			"where ixo_index_name = ? " +
			"and (ixo_class = ? or ixo_class = ?) order by ixo_class");
		
		addSQLItem("GetSections",
  			"SELECT ixv_value, ixv_attribute from ctx_index_values where " +
			"ixv_index_owner = ? and ixv_index_name = ? " + 
			"and ixv_class = 'SECTION_GROUP' ORDER BY ixv_value");
		addSQLItem("GetUserSections",
			"SELECT ixv_value, ixv_attribute from ctx_user_index_values where " +
			"ixv_index_name = ? " + 
			"and ixv_class = 'SECTION_GROUP' ORDER BY ixv_value");

		addSQLItem("GetStopwords",
			"SELECT ixv_value " + 
			"from ctx_index_values " + 
			"where ixv_index_owner = ? " +
			"and ixv_index_name = ? " +
			"and ixv_attribute = ? ORDER BY ixv_value");
		addSQLItem("GetUserStopwords",
			"SELECT ixv_value " + 
			"from ctx_user_index_values " + 
			"where ixv_index_name = ? " +
			"and ixv_attribute = ? ORDER BY ixv_value");

		// Both bind values must be non-null or no rows come back; when they are, one row per
		// ctx_classes entry is returned, paired with the constant 'No Change'.
		addSQLItem("GetPolicyPrefs",
  			"SELECT " +
  				"DECODE(cla_name, null, '', cla_name), " + 
  				"'No Change' "+
  				"FROM ctx_classes " + 
  				"WHERE ? is not null " +
  					"AND ? is not null");

		addSQLItem("GetParameters",
			"SELECT DECODE(par_name, null, '', par_name), "+
  			"DECODE(par_value, null, '', par_value) "+
			"FROM ctx_parameters");

		// The DECODE in ORDER BY maps CTXSYS to 0 and every other owner to 1, so the CTXSYS
		// preferences list first, then the rest by owner and name.
		addSQLItem("DataStorePrefList",
			"SELECT pre_owner, " +
 			"DECODE(pre_name, null, '', pre_name) " +
  			"FROM ctx_preferences " +
  			"WHERE pre_class='DATASTORE' " +
  			"ORDER BY DECODE(pre_owner, 'CTXSYS', 0 , 1), pre_owner, pre_name");
		addSQLItem("FilterPrefList",
			"SELECT pre_owner, " +
 			"DECODE(pre_name, null, '', pre_name) " +
  			"FROM ctx_preferences " +
  			"WHERE pre_class='FILTER' " +
  			"ORDER BY DECODE(pre_owner, 'CTXSYS', 0 , 1), pre_owner, pre_name");
		addSQLItem("LexerPrefList",
			"SELECT pre_owner, " +
 			"DECODE(pre_name, null, '', pre_name) " +
  			"FROM ctx_preferences " +
  			"WHERE pre_class='LEXER' " +
  			"ORDER BY DECODE(pre_owner, 'CTXSYS', 0 , 1), pre_owner, pre_name");
		addSQLItem("WordListPrefList",
			"SELECT pre_owner, " +
 			"DECODE(pre_name, null, '', pre_name) " +
  			"FROM ctx_preferences " +
  			"WHERE pre_class='WORDLIST' " +
  			"ORDER BY DECODE(pre_owner, 'CTXSYS', 0 , 1), pre_owner, pre_name");
		// Stoplists and section groups come from their own views rather than ctx_preferences, yet
		// keep the same owner-then-name sort with CTXSYS first.
		addSQLItem("StopListPrefList",
			"SELECT spl_owner, " + 
			"spl_name " +
  			"FROM ctx_stoplists " + 
  			"ORDER BY DECODE(spl_owner, 'CTXSYS', 0 , 1), spl_owner, spl_name");
		addSQLItem("EnginePrefList",
			"SELECT pre_owner, " +
 			"DECODE(pre_name, null, '', pre_name) " +
  			"FROM ctx_preferences " +
  			"WHERE pre_class='STORAGE' " +
  			"ORDER BY DECODE(pre_owner, 'CTXSYS', 0 , 1), pre_owner, pre_name");
		addSQLItem("SectionGroupPrefList",
			"SELECT sgp_owner, " + 
			"sgp_name " +
  			"FROM ctx_section_groups " + 
  			"ORDER BY DECODE(sgp_owner, 'CTXSYS', 0 , 1), sgp_owner, sgp_name");
    }

}
