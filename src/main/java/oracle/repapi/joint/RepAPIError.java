/*
 * Turns a symbolic error name into a thrown RepAPIException whose text comes from the message
 * bundle. Each public method passes its own name as a key to one of the fail helpers. The helper
 * chosen sets how many placeholder arguments are filled and whether extra detail lines are
 * appended. The helpers call msg, which maps the key to the same-named int constant in
 * RepAPIException by reflection and passes that number and the arguments to RepAPIException.msg
 * for formatting. None of the public methods returns normally, so callers use them as statements
 * that abort the current operation.
 */
package oracle.repapi.joint;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This class contains various methods that
 * create RepAPIException's.  The errors are on the client side
 * they aren't necessarily returned from the Oracle Server.
 *
 */

public class RepAPIError {

  private static ResourceBundle bundle = null;

  /**
   * Takes no arguments, so the bundle text for this key is formatted with a null argument array
   * and nothing is appended after it.
   */
  public static void ABORT() throws RepAPIException {
    fail0("ABORT");
  }

  public static void ACCESS_NOT_AVAILABLE() throws RepAPIException {
    fail0("ACCESS_NOT_AVAILABLE");
  }

  /**
   * The errinfo text is not put into a placeholder; it goes after a newline below the formatted
   * message, and a null errinfo leaves the message ending in that newline.
   */
  public static void ACCESS_NOT_AVAILABLE(String errinfo)
    throws RepAPIException {
    fail0("ACCESS_NOT_AVAILABLE", errinfo);
  }

  public static void BAD_THIN_CONNECT() throws RepAPIException {
    fail0("BAD_THIN_CONNECT");
  }

  public static void BAD_THIN_CONNECT(String errinfo)
      throws RepAPIException {
      fail0("BAD_THIN_CONNECT", errinfo);
    }
  
  public static void CLIENT_DATABASE_CORRUPTED() throws RepAPIException {
   fail0("CLIENT_DATABASE_CORRUPTED");
  }

  public static void COMMIT_PUSH() throws RepAPIException {
    fail0("COMMIT_PUSH");
  }

  public static void COMMIT_PUSH(String errinfo)
    throws RepAPIException {
    fail0("COMMIT_PUSH", errinfo);
  }

  public static void CREATE_NULL_REFGRP() throws RepAPIException {
    fail0("CREATE_NULL_REFGRP");
  }

  public static void CREATE_NULL_REFGRP(String errinfo)
    throws RepAPIException {
    fail0("CREATE_NULL_REFGRP", errinfo);
  }

  public static void CREATE_REFGRP() throws RepAPIException {
    fail0("CREATE_REFGRP");
  }

  public static void CREATE_REFGRP(String errinfo)
    throws RepAPIException {
    fail0("CREATE_REFGRP", errinfo);
  }

  public static void CREATE_REFGRP_SNAP() throws RepAPIException {
    fail0("CREATE_REFGRP_SNAP");
  }

  public static void CREATE_REFGRP_SNAP(String errinfo)
    throws RepAPIException {
    fail0("CREATE_REFGRP_SNAP", errinfo);
  }

  public static void CREATE_REFGRP_TAB() throws RepAPIException {
    fail0("CREATE_REFGRP_TAB");
  }

  public static void CREATE_REFGRP_TAB(String errinfo)
    throws RepAPIException {
    fail0("CREATE_REFGRP_TAB", errinfo);
  }

  /**
   * The info string fills placeholder {0} of the bundle text; a null info is shown as the word
   * null instead.
   */
  public static void CREATE_TAB_EXISTS(String info) throws RepAPIException {
    fail1("CREATE_TAB_EXISTS", info);
  }

  public static void CREATE_TAB_EXISTS(String info, String errinfo)
    throws RepAPIException {
    fail1("CREATE_TAB_EXISTS", info, errinfo);
  }

  public static void DEFER_PUSH() throws RepAPIException {
    fail0("DEFER_PUSH");
  }

  public static void DEFER_PUSH(String errinfo)
    throws RepAPIException {
    fail0("DEFER_PUSH", errinfo);
  }

  /**
   * The two master names fill placeholders {0} and {1} in that order, each null one becomes the
   * word null, and no extra detail line is added.
   */
  public static void DIFFERENT_OFFLINE_MASTER(String user_master, String file_master)
    throws RepAPIException {
    fail2("DIFFERENT_OFFLINE_MASTER", user_master, file_master);
  }

  /**
   * No errinfo overload exists for this key, so the thrown message is always the bare formatted
   * text.
   */
  public static void DIFFERENT_OFFLINE_USER() throws RepAPIException {
    fail0("DIFFERENT_OFFLINE_USER");
  }

  public static void DROP() throws RepAPIException {
    fail0("DROP");
  }

  public static void DROP(String errinfo)
    throws RepAPIException {
    fail0("DROP", errinfo);
  }

  public static void DROP_ALL_REFGRP() throws RepAPIException {
    fail0("DROP_ALL_REFGRP");
  }

  public static void DROP_ALL_REFGRP(String errinfo)
    throws RepAPIException {
    fail0("DROP_ALL_REFGRP", errinfo);
  }

  public static void DROP_REFGRP() throws RepAPIException {
    fail0("DROP_REFGRP");
  }

  public static void DROP_REFGRP(String errinfo)
    throws RepAPIException {
    fail0("DROP_REFGRP", errinfo);
  }

  public static void DROP_SNAP(String info) throws RepAPIException {
    fail1("DROP_SNAP", info);
  }

  public static void DROP_SNAP(String info, String errinfo)
    throws RepAPIException {
    fail1("DROP_SNAP", info, errinfo);
  }

  public static void ERROR_PUSH(String info) throws RepAPIException {
    fail1("ERROR_PUSH", info);
  }

  public static void ERROR_PUSH(String info, String errinfo)
    throws RepAPIException {
    fail1("ERROR_PUSH", info, errinfo);
  }

  public static void FILE_TYPE_ERROR(String info) throws RepAPIException {
    fail1("FILE_TYPE_ERROR", info);
  }

  public static void FILE_TYPE_ERROR(String info, String errinfo)
    throws RepAPIException {
    fail1("FILE_TYPE_ERROR", info, errinfo);
  }

  public static void GENERIC_ERROR() throws RepAPIException {
    fail0("GENERIC_ERROR");
  }

  public static void GENERIC_ERROR(String errinfo)
    throws RepAPIException {
    fail0("GENERIC_ERROR", errinfo);
  }
  
  public static void GET_REFGRP(String info) throws RepAPIException {
    fail1("GET_REFGRP", info);
  }

  public static void GET_REFGRP(String info, String errinfo)
    throws RepAPIException {
    fail1("GET_REFGRP", info, errinfo);
  }

  public static void INVALID_CONNECT_SYNTAX() throws RepAPIException {
    fail0("INVALID_CONNECT_SYNTAX");
  }

  public static void INVALID_CONNECT_SYNTAX(String errinfo)
    throws RepAPIException {
    fail0("INVALID_CONNECT_SYNTAX", errinfo);
  }

  public static void INVALID_USER_PASSWORD() throws RepAPIException{
    fail0("INVALID_USER_PASSWORD");
  }

  public static void INVALID_USER_PASSWORD(String errinfo)
    throws RepAPIException {
    fail0("INVALID_USER_PASSWORD", errinfo);
  }

  public static void JDBC_NOT_INSTALLED() throws RepAPIException {
    fail0("JDBC_NOT_INSTALLED");
  }

  public static void JDBC_NOT_INSTALLED(String errinfo)
    throws RepAPIException {
    fail0("JDBC_NOT_INSTALLED", errinfo);
  }

  public static void LAST_PUSH() throws RepAPIException {
    fail0("LAST_PUSH");
  }

  public static void LAST_PUSH(String errinfo)
    throws RepAPIException {
    fail0("LAST_PUSH", errinfo);
  }

  public static void LAST_REFRSH() throws RepAPIException {
    fail0("LAST_REFRSH");
  }

  public static void LAST_REFRSH(String errinfo)
    throws RepAPIException {
    fail0("LAST_REFRSH", errinfo);
  }

  public static void LAST_TRAN() throws RepAPIException {
    fail0("LAST_TRAN");
  }

  public static void LAST_TRAN(String errinfo)
    throws RepAPIException {
    fail0("LAST_TRAN", errinfo);
  }

  public static void LIST_ALL_LOCAL() throws RepAPIException {
    fail0("LIST_ALL_LOCAL");
  }

  /**
   * Only the one-argument form exists for this key, so the master name fills {0} and no detail
   * text can be appended.
   */
  public static void LIST_SRVR(String master_name)
    throws RepAPIException {
    fail1("LIST_SRVR", master_name);
  }

  public static void LIST_SRVR_LOCAL(String info)
    throws RepAPIException {
    fail1("LIST_SRVR_LOCAL", info);
  }

  public static void LIST_SRVR_LOCAL(String info, String errinfo)
    throws RepAPIException {
    fail1("LIST_SRVR_LOCAL", info, errinfo);
  }

  public static void MASTER_URL_NOT_FOUND(String info)
    throws RepAPIException {
    fail1("MASTER_URL_NOT_FOUND", info);
  }

  public static void NO_REFGRP(String info)
    throws RepAPIException {
    fail1("NO_REFGRP", info);
  }

  public static void NO_REFGRP(String info, String errinfo)
    throws RepAPIException {
    fail1("NO_REFGRP", info, errinfo);
  }

  public static void NULL_INPUT(String info) throws RepAPIException {
    fail1("NULL_INPUT", info);
  }

  public static void NULL_INPUT(String info, String errinfo)
    throws RepAPIException {
    fail1("NULL_INPUT", info, errinfo);
  }

  public static void NULL_MASTER() throws RepAPIException {
    fail0("NULL_MASTER");
  }

  public static void NULL_MASTER_USER() throws RepAPIException {
    fail0("NULL_MASTER_USER");
  }

  public static void OFFLINE_CONVERT() throws RepAPIException {
    fail0("OFFLINE_CONVERT");
  }

  public static void OFFLINE_CONVERT(String errinfo)
    throws RepAPIException {
    fail0("OFFLINE_CONVERT", errinfo);
  }

  public static void OFFLINE_FILE_OUTPUT(String info)
    throws RepAPIException {
    fail1("OFFLINE_FILE_OUTPUT", info);
  }

  public static void OFFLINE_FILE_OUTPUT(String info, String errinfo)
    throws RepAPIException {
    fail1("OFFLINE_FILE_OUTPUT", info, errinfo);
  }

  public static void OFFLINE_OBJECT_WRITE(String info)
    throws RepAPIException {
    fail1("OFFLINE_OBJECT_WRITE", info);
  }

  public static void OFFLINE_OBJECT_WRITE(String info, String errinfo)
    throws RepAPIException {
    fail1("OFFLINE_OBJECT_WRITE", info, errinfo);
  }

  public static void OFFLINE_WHILE_ONLINE() throws RepAPIException {
    fail0("OFFLINE_WHILE_ONLINE");
  }

  /**
   * A null database is shown as "default database" before the three values fill {0}, {1} and {2};
   * a null info or driver becomes the word null inside fail3.
   */
  public static void OLITE_CONNECT_ERROR(String info, String driver, String database) throws RepAPIException {
    fail3("OLITE_CONNECT_ERROR", info, driver, (database==null?"default database":database));
  }
  
  public static void PUSH() throws RepAPIException {
    fail0("PUSH");
  }

  public static void PUSH(String errinfo) throws RepAPIException {
    fail0("PUSH", errinfo);
  }

  public static void PUSH_INFO() throws RepAPIException {
    fail0("PUSH_INFO");
  }

  public static void PUSH_INFO(String errinfo)
    throws RepAPIException {
    fail0("PUSH_INFO", errinfo);
  }

  public static void PUSH_SERVR() throws RepAPIException {
    fail0("PUSH_SERVR");
  }

  public static void PUSH_SERVR(String errinfo)
    throws RepAPIException {
    fail0("PUSH_SERVR", errinfo);
  }

  /**
   * Each element of remerr becomes its own line under the formatted message, in array order; an
   * empty array yields just the formatted message.
   */
  public static void PUSH_SERVR(String[] remerr)
    throws RepAPIException {
    fail0("PUSH_SERVR", remerr);
  }

  public static void PUSH_TO_MASTER_ROLLBACK() throws RepAPIException {
    fail0("PUSH_TO_MASTER_ROLLBACK");
  }

  public static void PUSH_TO_MASTER_ROLLBACK(String errinfo)
    throws RepAPIException {
    fail0("PUSH_TO_MASTER_ROLLBACK", errinfo);
  }

  public static void REFRESH() throws RepAPIException {
    fail0("REFRESH");
  }

  public static void REFRESH(String errinfo)
    throws RepAPIException {
    fail0("REFRESH", errinfo);
  }

  public static void REFRESH_COMMIT() throws RepAPIException {
    fail0("REFRESH_COMMIT");
  }

  public static void REFRESH_COMMIT(String errinfo)
    throws RepAPIException {
    fail0("REFRESH_COMMIT", errinfo);
  }

  public static void REFRESH_INSERT(String info) throws RepAPIException {
    fail1("REFRESH_INSERT", info);
  }

  public static void REFRESH_INSERT(String info, String errinfo)
    throws RepAPIException {
    fail1("REFRESH_INSERT", info, errinfo);
  }

  public static void REFRESH_ROLLBACK() throws RepAPIException {
    fail0("REFRESH_ROLLBACK");
  }

  public static void REFRESH_ROLLBACK(String errinfo)
    throws RepAPIException {
    fail0("REFRESH_ROLLBACK", errinfo);
  }

  public static void REFRESH_SERVR() throws RepAPIException {
    fail0("REFRESH_SERVR");
  }

  public static void REFRESH_SERVR(String errinfo)
    throws RepAPIException {
    fail0("REFRESH_SERVR", errinfo);
  }

  /**
   * As with PUSH_SERVR(String[]), each remote error string is added on its own line below this
   * key's formatted text.
   */
  public static void REFRESH_SERVR(String[] remerr)
    throws RepAPIException {
    fail0("REFRESH_SERVR", remerr);
  }

  public static void REFRESH_UPDATE(String info) throws RepAPIException {
    fail1("REFRESH_UPDATE", info);
  }

  public static void REFRESH_UPDATE(String info, String errinfo)
    throws RepAPIException {
    fail1("REFRESH_UPDATE", info, errinfo);
  }

  public static void REF_SEQ() throws RepAPIException {
    fail0("REF_SEQ");
  }

  public static void REF_SEQ(String errinfo)
    throws RepAPIException {
    fail0("REF_SEQ", errinfo);
  }

  public static void REPAPI_END_PROCESS() throws RepAPIException {
    fail0("REPAPI_END_PROCESS");
  }

  public static void REPAPI_END_PROCESS(String errinfo)
    throws RepAPIException {
    fail0("REPAPI_END_PROCESS", errinfo);
  }

  public static void REPAPI_START() throws RepAPIException {
    fail0("REPAPI_START");
  }

  public static void REPAPI_START(String errinfo)
    throws RepAPIException {
    fail0("REPAPI_START", errinfo);
  }

  public static void REPUSH_FAIL(String info) throws RepAPIException {
    fail1("REPUSH_FAIL", info);
  }

  public static void REPUSH_FAIL(String info, String errinfo)
    throws RepAPIException {
    fail1("REPUSH_FAIL", info, errinfo);
  }

  public static void SEND_LOB() throws RepAPIException {
    fail0("SEND_LOB");
  }

  public static void SEND_LOB(String errinfo)
    throws RepAPIException {
    fail0("SEND_LOB", errinfo);
  }

  public static void SNAP_NOT_FOUND(String info)
    throws RepAPIException {
    fail1("SNAP_NOT_FOUND", info);
  }

  public static void SNAP_NOT_FOUND(String info, String errinfo)
    throws RepAPIException {
    fail1("SNAP_NOT_FOUND", info, errinfo);
  }

  public static void SNAP_TAB(String info) throws RepAPIException {
    fail1("SNAP_TAB", info);
  }

  public static void SNAP_TAB(String info, String errinfo)
    throws RepAPIException {
    fail1("SNAP_TAB", info, errinfo);
  }

  public static void URL_BOUND_TO_MASTER(String url)
    throws RepAPIException {
    fail1("URL_BOUND_TO_MASTER", url);
  }

  /**
   * Unlike the other single-string overloads whose parameter is named errinfo, this one goes
   * through fail1, so the text fills placeholder {0} instead of being appended on a new line.
   */
  public static void VERSION_INCOMPATIBLE(String errinfo)
    throws RepAPIException {
    fail1("VERSION_INCOMPATIBLE", errinfo);
  }

  /**
   * Both strings go through fail2, so errinfo fills placeholder {1} of the bundle text rather than
   * becoming a trailing detail line.
   */
  public static void VERSION_UPGRADE(String info, String errinfo)
    throws RepAPIException {
    fail2("VERSION_UPGRADE", info, errinfo);
  }

  public static void ZERO_LENGTH(String info) throws RepAPIException {
    fail1("ZERO_LENGTH", info);
  }

  public static void ZERO_LENGTH(String info, String errinfo)
    throws RepAPIException {
    fail1("ZERO_LENGTH", info, errinfo);
  }

  //
  // Methods used by all the REP messages are put below this point
  //
  static void fail0(String key) throws RepAPIException {
    // A null argument array means the bundle text is used as a pattern with nothing substituted.
    String message = msg(key, null);

    // The exception carries only the message text, and no next exception is chained to it.
    throw new RepAPIException(message);
  } // fail0()


  static void fail0(String key, String errinfo) throws RepAPIException {
    String message = msg(key, null);
    // The formatted text and errinfo are joined with "\n" whatever the platform line separator is,
    // and a null errinfo is turned into an empty string so concat never receives null.
    throw new RepAPIException(message.concat("\n").concat(errinfo == null ? "" : errinfo));
  } // fail0(errinfo)


  static void fail0(String key, String []remerr) throws RepAPIException {
    String message = msg(key, null);
    // Each pass builds a new string with concat, so n elements give the message followed by n
    // lines; for example, two entries produce message, newline, first, newline, second.
    for (int i = 0; i < remerr.length; i++) {
      message = message.concat("\n").concat(remerr[i]);
    }
    throw new RepAPIException(message);
  } // fail0(String [])


  static void fail1(String key, String info) throws RepAPIException {
    // A null info becomes the literal string "null", so placeholder {0} shows that word in the
    // final text.
    Object[] args = {(info == null ? "null" : info)};
    String message = msg(key, args);

    throw new RepAPIException(message);
  } // fail1()


  static void fail1(String key, String info, String errinfo)
    throws RepAPIException {
    // Uses the same null substitution as fail1 above, then appends errinfo after a newline in the
    // same way as fail0(key, errinfo).
    Object[] args = {(info == null ? "null" : info)};
    String message = msg(key, args);
    throw new RepAPIException(message.concat("\n").concat(errinfo == null ? "" : errinfo));
  } // fail1(errinfo)


  static void fail2(String key, String info, String info2)
    throws RepAPIException {
    // Argument order matters: info fills {0} and info2 fills {1}, each replaced by the word null
    // when absent.
    Object[] args = {(info == null ? "null" : info),
                     (info2 == null ? "null" : info2)};
    String message = msg(key, args);

    throw new RepAPIException(message);
  } // fail2()


  static void fail3(String key, String info, String info2, String info3)
    throws RepAPIException {
    // The three arguments, each null one replaced by the word null, fill {0}, {1} and {2} of the
    // bundle pattern.
    Object[] args = {(info == null ? "null" : info),
                     (info2 == null ? "null" : info2),
                     (info3 == null ? "null" : info3)};
    String message = msg(key, args);

    throw new RepAPIException(message);
  } // fail3()


  // Retrieve properties from bundle using the appropriate locale
  static String msg(String key, Object[] args) {

    try {
      // The key must equal the name of a public static int field of RepAPIException, and
      // getInt(null) reads that static value; for example, key "DROP_SNAP" yields 205.
      int errNo = RepAPIException.class.getField(key).getInt(null);
      // Arrays.copyOf with String[].class turns the Object[] into the String[] that
      // RepAPIException.msg takes, in a new array, so that method's in-place null replacement
      // never writes into the caller's args. A found entry gives text such as REP-205: followed by
      // the formatted bundle entry. The info argument is null, so no bracketed detail is added.
      return RepAPIException.msg(errNo, args == null ? null : java.util.Arrays.copyOf(args, args.length, String[].class), null);
    } catch (Exception e) {
      // Reached when no field matches the key or any exception arises during lookup or formatting,
      // including a bundle that cannot be loaded. This text has no REP- prefix, so getErrorNum on
      // the thrown exception returns -1.
      return new StringBuffer ("Message [").append(key).append("] not found in 'RepAPIMessages'.").toString();
    }
  } // msg()

}
