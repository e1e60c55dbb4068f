/*
 * Seeds one ctx_servers row, opens it by name and checks that status, personality mask, machine,
 * database instance and audsid reach the view's getters. A new personality gives a
 * ctx_adm.change_mask call, and removing the server means a ctx_adm.shutdown, printed as not run.
 */
package oracle.conText.ctxw.ctxws;

import static oracle.conText.ctxw.ctxws.StandInDatabase.SERVER;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CtxwsServerViewImplTest
{
    @Test
    public void loadChangeAndShutdown() throws Exception
    {
        CtxwsServerView server = CtxwsServerViewHelper.narrow(SERVER.getObject("oracle.conText.ctxw.ctxws.CtxwsServerView",
            StandInDatabase.connect("server", "INSERT INTO ctx_servers (ser_name, ser_status, ser_person_mask, "
                + "ser_machine, ser_db_instance, ser_admmbx, ser_audsid, ser_dbid) VALUES ('DRSRV_1042', 'IDLE', "
                + "'QDM', 'gull', 'ORCL', 'DRSYS$ADM_1042', 2212, 17)"), "DRSRV_1042", 1));
        assertEquals("IDLE", server.getStatus());
        assertEquals("QDM", server.getPersonality());
        assertEquals("gull", server.getHost());
        assertEquals("ORCL", server.getDatabase());
        // The numeric audsid column comes back as a string.
        assertEquals("2212", server.getAudSid());

        server.setPersonality("DM");
        assertEquals("BEGIN ctx_adm.change_mask('DRSRV_1042', 'DM'); END;", server.getSQL());
        assertEquals("Are you sure you want to shutdown server \"DRSRV_1042\"?", server.getRemoveWarning());
        assertEquals("db stand-in: not run: BEGIN ctx_adm.shutdown('DRSRV_1042'); END;",
                     StandInDatabase.stderrOf(server::removeFromDataSource).trim());
    }
}
