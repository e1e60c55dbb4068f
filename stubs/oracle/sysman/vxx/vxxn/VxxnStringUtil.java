// Stand-in for EM's VxxnStringUtil: Oracle name rules.
package oracle.sysman.vxx.vxxn;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class VxxnStringUtil
{
    /** The reserved words of Oracle 8i SQL, which cannot name an object unless quoted. */
    private static final Set<String> RESERVED = new HashSet<String>(Arrays.asList((
        "ACCESS ADD ALL ALTER AND ANY AS ASC AUDIT BETWEEN BY CHAR CHECK CLUSTER COLUMN COMMENT COMPRESS CONNECT "
        + "CREATE CURRENT DATE DECIMAL DEFAULT DELETE DESC DISTINCT DROP ELSE EXCLUSIVE EXISTS FILE FLOAT FOR FROM "
        + "GRANT GROUP HAVING IDENTIFIED IMMEDIATE IN INCREMENT INDEX INITIAL INSERT INTEGER INTERSECT INTO IS LEVEL "
        + "LIKE LOCK LONG MAXEXTENTS MINUS MLSLABEL MODE MODIFY NOAUDIT NOCOMPRESS NOT NOWAIT NULL NUMBER OF OFFLINE "
        + "ON ONLINE OPTION OR ORDER PCTFREE PRIOR PRIVILEGES PUBLIC RAW RENAME RESOURCE REVOKE ROW ROWID ROWNUM ROWS "
        + "SELECT SESSION SET SHARE SIZE SMALLINT START SUCCESSFUL SYNONYM SYSDATE TABLE THEN TO TRIGGER UID UNION "
        + "UNIQUE UPDATE USER VALIDATE VALUES VARCHAR VARCHAR2 VIEW WHENEVER WHERE WITH").split(" ")));

    /** An identifier of at most 30 characters: a letter then letters, digits, _ $ #, and no reserved word; or quoted. */
    public static boolean isValidOracleID(String name)
    {
        if (name == null)
            return false;
        if (name.matches("\"[^\"]{1,30}\""))
            return true;
        return name.matches("[A-Za-z][A-Za-z0-9_$#]{0,29}") && !RESERVED.contains(name.toUpperCase());
    }
}
