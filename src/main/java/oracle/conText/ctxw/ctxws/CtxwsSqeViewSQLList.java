/*
 * Maps the four statement keys used by CtxwsSqeViewImpl to their text: three PL/SQL blocks with %s
 * slots for schema, name and query text, and one query with two ? bind markers for owner and name.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vdb.VdbSQLList;

public class CtxwsSqeViewSQLList extends VdbSQLList {

    static final long serialVersionUID = -5669485994455686166L;

    public CtxwsSqeViewSQLList() {
        // The no-argument form uses user type 0.
        this(0);
    }

    public CtxwsSqeViewSQLList(int userType) {
        this.addSQLItem("CreateSqe",
                        "BEGIN ctx_query.store_sqe('%s.%s', '%s'); END;");
        this.addSQLItem("UpdateSqe",
                        "BEGIN ctx_query.remove_sqe('%s.%s'); ctx_query.store_sqe('%s.%s', '%s'); END;");
        this.addSQLItem("DropSqe",
                        "BEGIN ctx_query.remove_sqe('%s.%s'); END;");
        this.addSQLItem("GetSqe",
                        "SELECT sqe_name, sqe_query FROM ctx_sqes WHERE sqe_owner = ? AND sqe_name = ?");
    }
}
