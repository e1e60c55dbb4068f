/*
 * Supplies the RepAPI message texts as a ListResourceBundle that maps numeric codes, held as
 * strings, to English text. Codes are grouped by hundreds: 1xx connection and startup, 2xx
 * creating and dropping refresh groups, 3xx refresh and push, 4xx offline instantiation, 5xx
 * lookups of materialized views and refresh groups, and 6xx general faults. Texts with {n}
 * placeholders use java.text.MessageFormat pattern syntax, so a caller must supply arguments to
 * fill them.
 */
package oracle.repapi.RepApiMessages;

import java.util.ListResourceBundle;

/**
 * Loading the bundle by this class name makes these texts the default (root) strings; locale
 * variants would be sibling classes whose names carry a locale suffix.
 */
public class RepAPIMessages extends ListResourceBundle {

  /**
   * ListResourceBundle calls this lazily on the first key lookup and copies the pairs into its own
   * map, so later edits to the array are not picked up. Duplicate keys leave the last pair in
   * effect. A null key or value makes that load throw NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Keys are strings, not ints, because ResourceBundle lookups take String keys, so a caller with
   * code 302 must ask for "302". Placeholder numbers are argument positions, not order of
   * appearance. In "112" argument 0 goes after the colon, argument 1 after "connect" and argument
   * 2 after "to". Quotes around {0} are escaped Java quotes and appear literally in the formatted
   * message.
   */
  final static Object[][] contents = {
      {"101", "no connections available to the database"},
      {"102", "the operation has been aborted"},
      {"103", "unable to start RepAPI"},
      {"104", "the master name must be specified"},
      {"105", "the master user name must be specified"},
      {"106", "master URL \"{0}\" was not found or is not published"},
      {"107", "URL \"{0}\" is associated with a different master"},
      {"108", "the JDBC driver is not installed properly"},
      {"109", "invalid user name or password"},
      {"110", "invalid database connect string"},
      {"111", "invalid database string for JDBC Thin"},
      {"112", "unable to connect {1} driver to {2}: {0}"},
      {"113", "user requested abort processed"},
      {"114", "operation requires connection to the server"},
      {"115", "Multiple instances of RepAPI client are not allowed."},
      {"116", "Valid FDSAccess object(s) must be specified."},

      {"201","received null refresh group from the server"},
      {"202","unable to insert new refresh group into refresh group table"},
      {"203","table \"{0}\" already exists"},
      {"204","unable to insert materialized views into the refresh group"},
      {"205","unable to drop materialized view \"{0}\""},
      {"206","unable to drop all refresh groups on server"},
      {"207","unable to drop refresh group"},
      {"208","unable to create refresh group"},
      {"209","the most recent drop failed"},
      {"210","server error during creation of a refresh group"},
      {"211","server error during drop of refresh group"},
      {"212","there are no refresh groups to drop"},
      {"213","unable to drop RepAPI client metadata"},

      {"301", "the most recent refresh failed to commit"},
      {"302", "refresh unable to update materialized view \"{0}\""},
      {"303", "refresh unable to insert into materialized view \"{0}\""},
      {"304", "the most recent refresh and rollback failed for materialized view"},
      {"305", "unable to send a large object for table"},
      {"306", "unable to find transaction number before last refresh"},
      {"307", "unable to find last pushed transaction number"},
      {"308", "unable to repush materialized view \"{0}\""},
      {"309", "unable to obtain refresh sequence number"},
      {"310", "the last refresh to the master was rolled back"},
      {"311", "error during deferred transaction push"},
      {"312", "unable to obtain push information"},
      {"313", "error during push only commit"},
      {"314", "unable to resend transaction {0}"},
      {"315", "the most recent refresh failed"},
      {"316", "the most recent push failed"},
      {"317", "server error during refresh"},
      {"318", "server error during push"},
      {"319", "refresh group is in use"},
      {"320", "unable to delete inserted rows"},
      {"321", "bad lob information during fast refresh"},

      {"401", "master name \"{0}\" is different than the name \"{1}\" in offline file"},
      {"402", "master user name is different than the name in offline file"},
      {"403", "offline instantiation is not allowed while online" },
      {"404", "unable to serialize data to the file \"{0}\" during offline instantiation"},
      {"405", "unable to write an object to the file \"{0}\" during offline instantiation"},
      {"406", "conversion error during offline instantiation"},

      {"501", "unable to find materialized view \"{0}\""},
      {"502", "unable to find materialized view table {0}"},
      {"503", "unable to find last transaction number"},
      {"504", "unable to list all refresh groups on the client for server {0}"},
      {"505", "unable to list all refresh groups on the client"},
      {"506", "unable to list all refresh groups on server {0}"},
      {"507", "unable to obtain refresh group \"{0}\""},
      {"508", "refresh group \"{0}\" does not exist"},

      {"601", "local database appears to be corrupted"},
      {"602", "client is incompatible with masters version {0}"},
      {"603", "upgrade client to any version in the range {0} to {1}"},
      {"604", "file {0} does not contain the objects expected"},
      {"605", "null input parameter is not allowed for method {0}"},
      {"606", "a generic RepAPI error has occurred"},
      {"607", "{0} datatype is not supported"},
      {"608", "most recent operation and rollback failed"},
      {"609", "server error"}
  };


}
