package oracle.repapi.joint;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This class contains various getter methods that return interesting
 * information back to the caller.  It is also possible to chain
 * exceptions if more than one error occurs.
 *
 */

public class RepAPIException extends Exception {

  private static ResourceBundle bundle = null;
  /**
   * This chain link is set only through setNextException and is separate from the standard
   * Throwable cause.
   */
  private RepAPIException nextException = null;
  private final static String	errPrefix = new String("REP-");

  public static final int  ACCESS_NOT_AVAILABLE=101;
  public static final int  REPAPI_END_PROCESS=102;
  public static final int  REPAPI_START=103;
  public static final int  NULL_MASTER=104;
  public static final int  NULL_MASTER_USER=105;
  public static final int  MASTER_URL_NOT_FOUND=106;
  public static final int  URL_BOUND_TO_MASTER=107;
  public static final int  JDBC_NOT_INSTALLED=108;
  public static final int  INVALID_USER_PASSWORD=109;
  public static final int  INVALID_CONNECT_SYNTAX=110;
  public static final int  BAD_THIN_CONNECT=111;
  public static final int  OLITE_CONNECT_ERROR=112;
  public static final int  ABORT=113;
  public static final int  NO_CONNECTION=114;
  public static final int  MULTIPLE_REPAPI_INSTANCES=115;
  public static final int  NULL_FDS=116;

  public static final int  CREATE_NULL_REFGRP=201;
  public static final int  CREATE_REFGRP_TAB=202;
  public static final int  CREATE_TAB_EXISTS=203;
  public static final int  CREATE_REFGRP_SNAP=204;
  public static final int  DROP_SNAP=205;
  public static final int  DROP_ALL_REFGRP=206;
  public static final int  DROP_REFGRP=207;
  public static final int  CREATE_REFGRP=208;
  public static final int  DROP=209;
  public static final int  CREATE_SERVR=210;
  public static final int  DROP_SERVR=211;
  public static final int  DROP_NO_REFGRP=212;
  public static final int  DROP_METADATA=213;

  public static final int  REFRESH_COMMIT=301;
  public static final int  REFRESH_UPDATE=302;
  public static final int  REFRESH_INSERT=303;
  public static final int  REFRESH_ROLLBACK=304;
  public static final int  SEND_LOB=305;
  public static final int  LAST_REFRSH=306;
  public static final int  LAST_PUSH=307;
  public static final int  REPUSH_FAIL=308;
  public static final int  REF_SEQ=309;
  public static final int  PUSH_TO_MASTER_ROLLBACK=310;
  public static final int  DEFER_PUSH=311;
  public static final int  PUSH_INFO=312;
  public static final int  COMMIT_PUSH=313;
  public static final int  ERROR_PUSH=314;
  public static final int  REFRESH=315;
  public static final int  PUSH=316;
  public static final int  REFRESH_SERVR=317;
  public static final int  PUSH_SERVR=318;
  public static final int  REFGRP_LOCK=319;

  public static final int  DELETE_INSERT=320;
  public static final int  BAD_LOBINFO=321;

  public static final int  DIFFERENT_OFFLINE_MASTER=401;
  public static final int  DIFFERENT_OFFLINE_USER=402;
  public static final int  OFFLINE_WHILE_ONLINE=403;
  public static final int  OFFLINE_FILE_OUTPUT=404;
  public static final int  OFFLINE_OBJECT_WRITE=405;
  public static final int  OFFLINE_CONVERT=406;

  public static final int  SNAP_NOT_FOUND=501;
  public static final int  SNAP_TAB=502;
  public static final int  LAST_TRAN=503;
  public static final int  LIST_SRVR_LOCAL=504;
  public static final int  LIST_ALL_LOCAL=505;
  public static final int  LIST_SRVR=506;
  public static final int  GET_REFGRP=507;
  public static final int  NO_REFGRP=508;
  
  public static final int  CLIENT_DATABASE_CORRUPTED=601;
  public static final int  VERSION_INCOMPATIBLE=602;
  public static final int  VERSION_UPGRADE=603;
  public static final int  FILE_TYPE_ERROR=604;
  public static final int  NULL_INPUT=605;
  public static final int  GENERIC_ERROR=606;
  public static final int  UNSUPPORTED_DATATYPE=607;
  public static final int  ROLLBACK=608;
  public static final int  GENERIC_SERVER=609;


  /**
   * Creates a <code>RepAPIException</code>.
   * This method determines which error message to retrieve from the
   * repapimessages file
   * and formats it as an error number.
   *
   * @param errNo the error number from the list of errors
   *
   * @param args an array of strings which are information
   * about the error, like the name of a refresh group, where
   * each element of the array will fill in one special variable.
   *
   * @param  info an array of strings which are additional
   * information about the error.  An example is a call stack.
   */


  public RepAPIException(int errNo, String []args, String []info)
  {
    // The message is fully built here, in msg's "REP-<number>: <text>" form.
    super(msg(errNo, args, info)); 
  }

  
  /**
   * Creates a <code>RepAPIException</code> without causes.
   * This method puts the error message to the super object.
   *
   * @param errMsg error message
   */

  public RepAPIException(String errMsg)
  {
    // The text is kept as given, so getErrorNum finds a number only if the text starts with
    // "REP-".
    super(errMsg); 
  }
  
  
  /**
   * Returns the error number from this 
   * <code>RepAPIException</code>, which has the form 
   * REP-errNumber: "error message"
   *
   * @return The error number of this exception.
   */

  public int getErrorNum()
  {
    String msg = getMessage();
    // Example: "REP-109: bad password" gives colon 7, and "109" parses to 109. Text without the
    // prefix, or with no colon, gives -1. Text that starts with "REP-" but has non-digits before
    // the first colon makes the Integer constructor throw NumberFormatException.
    int colon = (msg == null || !msg.startsWith(errPrefix)) ? -1 : msg.indexOf(':');
    if (colon < 0)
      return -1;
    Integer errNum = new Integer(msg.substring(errPrefix.length(), 
                      colon));
    return errNum.intValue();
  }


  /**
   * Returns the next exception in the chain of
   * <code>RepAPIExceptions</code> if present, otherwise null is returned.
   *
   * @return The next RepAPIException chained to this one
   * or null if there isn't one.
   */

  public RepAPIException getNextException() {
    return nextException;
  }

  public static String msg (int key, String []args, String []info) {

    // Null entries are replaced in place, so the caller's array is changed.
    if (args != null) {
      for (int i = 0; i < args.length; i++) {
        if (args[i] == null)
          args[i] = "null";
      }
    }

    // The bundle is loaded once with the default locale and kept for all later calls.
    if (bundle == null)
      bundle = ResourceBundle.getBundle("oracle.repapi.RepApiMessages.RepAPIMessages");
    
    StringBuffer sbuf;
    
    try {
    	// The bundle key is the decimal number, e.g. 109 looks up "109". A missing key or a bad
    	// pattern returns the fallback text, which has no "REP-" prefix.
    	sbuf = new StringBuffer(MessageFormat.format(bundle.getString(
                                     String.valueOf(key)), args));
    } catch (Exception e) {
      return new StringBuffer ("Message [").append(key).append("] not found in 'RepAPIMessages'.").toString();
    }

    sbuf = new StringBuffer(errPrefix).append(String.valueOf(key)).append(": ").append(sbuf);

    if (info != null) {
      for (int i = 0; i < info.length; i++) {
	// Only the first entry is preceded by the platform line separator. All entries then follow on
	// that line as " [text]", trimmed, and null entries are replaced in place.
	if (i == 0)
	  sbuf.append(System.getProperty("line.separator"));
	if (info[i] == null)
	  info[i] = "null";
	sbuf.append(" [").append(info[i].trim()).append("]");
      }
      return sbuf.toString();
    }

      return sbuf.toString();

  } // msg()


  /**
   * This overwrites any existing link. Passing null ends the chain at this exception.
   */
  public void setNextException(RepAPIException ex) {
    nextException = ex;
  }

}
