/*
 * Registers the named SQL templates that CtxwsServerViewImpl uses for a ConText server. Three of
 * them are PL/SQL blocks with '%s' slots, for which doSQL and removeFromDataSource supply escaped
 * values in a VdbParamList. Two are queries on ctx_servers, keyed by server name through one ?
 * parameter, and each of their columns is wrapped in a DECODE on null.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vdb.VdbSQLList;

public class CtxwsServerViewSQLList
    extends VdbSQLList
{
  static final long serialVersionUID = -5669485994455686166L;

  public CtxwsServerViewSQLList()
  {
    // The no-argument form uses user class 0.
    this(0);
  }

  public CtxwsServerViewSQLList(int userClass)
  {
    this.addSQLItem("CreateServer",
                    "BEGIN ctx_ddl.create_server(server_name=>'%s', host=>'%s', personality=>'%s'); END;");
    this.addSQLItem("UpdateServer",
                    "BEGIN ctx_adm.change_mask('%s', '%s'); END;");
    this.addSQLItem("DropServer",
                    "BEGIN ctx_adm.shutdown('%s'); END;");

    // Get the essential attributes
    this.addSQLItem("GetServer",
                    "SELECT DECODE(ser_status, null, '', ser_status), " +
                    "DECODE(ser_person_mask, null, '', ser_person_mask), " +
                    "DECODE(ser_started_at, null, '', ser_started_at), " +
                    "DECODE(ser_idle_time, null, '', ser_idle_time), " +
                    "DECODE(ser_machine, null, '', ser_machine) " +
                    "FROM ctx_servers " +
                    "WHERE ser_name = ?");

    // Get the database related attributes
    this.addSQLItem("GetServerDbInfo",
                    "SELECT DECODE(ser_db_instance, null, '', ser_db_instance), " +
                    "DECODE(ser_admmbx, null, '', ser_admmbx), " +
                    "DECODE(ser_oobmbx, null, '', ser_oobmbx), " +
                    "DECODE(ser_audsid, null, '', ser_audsid), " +
                    "DECODE(ser_dbid, null, '', ser_dbid) " +
                    "FROM ctx_servers " +
                    "WHERE ser_name = ?");
  }
}
