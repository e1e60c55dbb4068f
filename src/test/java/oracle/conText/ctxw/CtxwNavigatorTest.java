/*
 * Tests the navigator and the lists and sheets reached from it, driving the shared manager through
 * CtxwApp. The class setup writes one user with a table, an index, a lexer preference and its
 * value, a stored query, and pending and error rows, plus a server and a thesaurus. The private
 * helpers at the end act as the user. showList selects a node and waits for its new list; clickRow
 * sends mouse events to a row; enabled reads an Object menu item after the event thread has run.
 */
package oracle.conText.ctxw;

import static oracle.conText.ctxw.CtxwApp.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;

/** The navigator, its lists and the objects' sheets. Names start with NAV_. */
public class CtxwNavigatorTest {

  private static Frame s_frame;

  @BeforeClass
  public static void startAndPutObjects() throws Exception {
    s_frame = start();
    String[] rows = {
      "CREATE SCHEMA NAV_U",
      "CREATE TABLE NAV_U.NAV_DOCS (id NUMBER PRIMARY KEY, text VARCHAR2(200))",
      "INSERT INTO ctx_indexes VALUES (9601, 'NAV_U', 'NAV_IDX', 'NAV_U', 'NAV_DOCS', 'ID', 'TEXT', 3, 'INDEXED',"
          + " NULL, NULL, NULL)",
      "INSERT INTO ctx_preferences VALUES ('NAV_U', 'NAV_LEXER', 'LEXER', 'BASIC_LEXER')",
      "INSERT INTO ctx_preference_values VALUES ('NAV_U', 'NAV_LEXER', 'PRINTJOINS', '_-')",
      "INSERT INTO ctx_servers (ser_name, ser_status, ser_machine) VALUES ('NAV_SRV', 'IDLE', 'navhost')",
      "INSERT INTO ctx_pending VALUES ('NAV_U', 'NAV_IDX', 'AAAB1', CURRENT_DATE)",
      "INSERT INTO ctx_index_errors VALUES ('NAV_U', 'NAV_IDX', CURRENT_DATE, 'AAAB2', 'DRG-11513: NAV cannot open')",
      "INSERT INTO ctx_sqes VALUES ('NAV_U', 'NAV_SQE', 'dog and cat')",
      "INSERT INTO CTXSYS.dr$ths VALUES (9601, 'NAV_THES', 'CTXSYS', 'N')"};
    sql(rows);
  }

  @Test
  public void byObjectsShowsTheFoldersOwnersObjectsAndTheirLists() throws Exception {
    assertEquals("ctxw", label(navigator().getRoot().getItem(0)));
    assertEquals("NAV_IDX", label(node("Indexes", "NAV_U", "NAV_IDX")));
    assertEquals("NAV_LEXER", label(node("Preferences", "Lexer", "NAV_U", "NAV_LEXER")));
    assertEquals("NAV_SRV", label(node("Servers", "CTXSYS", "NAV_SRV")));
    assertEquals("NAV_SQE", label(node("Stored Queries", "NAV_U", "NAV_SQE")));
    assertEquals("NAV_THES", label(node("Thesauri", "CTXSYS", "NAV_THES")));
    // Queues are grouped by kind first, then by owner.
    assertEquals("NAV_U", label(node("Queues", "Pending", "NAV_U")));

    showList(node("Indexes"), "NAV_IDX");
    assertEquals(List.of("NAV_U", "NAV_IDX"), row(listRow("NAV_IDX")));
    showList(node("Preferences", "Lexer", "NAV_U"), "NAV_LEXER");
    showList(node("Queues", "Pending", "NAV_U"), "AAAB1");
  }

  @Test
  public void bySchemaShowsTheUsersWithTheirObjectsAndFolders() throws Exception {
    try {
      // The first command makes users the top level, as the node paths below show; the finally
      // block issues the one that restores the folder view, so later tests find Indexes at the
      // top.
      command(7001);
      showList(node("NAV_U"), "NAV_SQE");
      assertEquals(List.of("NAV_SQE", "oracle_sysman_ctx_sqe"), row(listRow("NAV_SQE")));
      assertEquals("NAV_LEXER", label(node("NAV_U", "Preferences", "Lexer", "NAV_LEXER")));
      showList(node("NAV_U", "Queues", "Errors"), "AAAB2");
    } finally {
      command(7000);
    }
    assertEquals("Indexes", label(node("Indexes")));
  }

  @Test
  public void aSelectedErrorRowShowsItsDetails() throws Exception {
    showList(node("Stored Queries", "NAV_U"), "NAV_SQE");
    clickRow(listRow("NAV_SQE"), 1);
    // With a stored query row chosen, the remove command is enabled while Error Details stays off.
    assertTrue(enabled(901));
    assertFalse("Error Details is for error rows only", enabled(7002));

    showList(node("Queues", "Errors", "NAV_U"), "AAAB2");
    clickRow(listRow("AAAB2"), 1);
    assertTrue(enabled(7002));
    command(7002);
    // The alert shows the error text stored in the row.
    Window alert = dialogWith("DRG-11513: NAV cannot open");
    press(alert, "OK");
  }

  @Test
  public void openingAPreferenceShowsItsAttributes() throws Exception {
    // The toggle is issued again in finally, so the mode is as before for the other tests.
    advancedMode(); // the sheets show their attribute pages
    try {
      showList(node("Preferences", "Lexer", "NAV_U"), "NAV_LEXER");
      // Two clicks open the preference's sheet.
      clickRow(listRow("NAV_LEXER"), 2);
      Window sheet = dialogWith("NAV_LEXER");
      tab(sheet, "Attributes");
      assertTrue(texts(sheet).contains("PRINTJOINS _-"));
      press(sheet, "Cancel");
    } finally {
      advancedMode();
    }
  }

  @Test
  public void createLikeCopiesAStoredQueryUnderANewName() throws Exception {
    showList(node("Indexes", "NAV_U"), "NAV_IDX");
    clickRow(listRow("NAV_IDX"), 1);
    assertFalse("no Create Like for an index", enabled(903));

    showList(node("Stored Queries", "NAV_U"), "NAV_SQE");
    clickRow(listRow("NAV_SQE"), 1);
    command(903);
    Window sheet = dialogWith("dog and cat");
    press(sheet, "Create");
    // Creating the copy under the old name brings up this error; the name is changed after it.
    press(dialogWith("CTXW-06028"), "OK"); // a copy needs a name of its own

    JTextField name = find(sheet, JTextField.class);
    onEventThread(() -> name.setText("NAV_SQE2"));
    String sent = stderrOf(() -> press(sheet, "Create"));
    // The new name is qualified with the owner of the copied query.
    assertTrue(sent, sent.contains("ctx_query.store_sqe('NAV_U.NAV_SQE2', 'dog and cat')"));
    closeWindows();
  }

  @Test
  public void removeWarnsAndDropsOnlyWhenTheUserAgrees() throws Exception {
    showList(node("Indexes", "NAV_U"), "NAV_IDX");
    clickRow(listRow("NAV_IDX"), 1);
    // Captures what is printed while the confirmation is answered, so a declined removal must
    // print no DROP INDEX.
    String declined = stderrOf(() -> {
      command(901);
      press(dialogWith("remove index \"NAV_IDX\""), "No");
    });
    assertFalse(declined, declined.contains("DROP INDEX"));

    showList(node("Servers", "CTXSYS"), "NAV_SRV");
    clickRow(listRow("NAV_SRV"), 1);
    String sent = stderrOf(() -> {
      command(901);
      press(dialogWith("shutdown server \"NAV_SRV\""), "Yes");
    });
    assertTrue(sent, sent.contains("ctx_adm.shutdown('NAV_SRV')"));
  }

  // ---- the user's hands ----

  /** Selects the node (anew) and waits for its new list to show a row with that value. */
  private static void showList(DTreeItem item, String value) throws Exception {
    // The old table is kept so the wait below passes only once a new list has replaced it.
    JTable old = list();
    onEventThread(() -> {
      // The database node is selected first, so selecting the same node again still changes the
      // selection and reloads the list.
      navigator().getSelection().selectItem(navigator().getRoot().getItem(0));
      navigator().getSelection().selectItem(item);
    });
    waitFor(() -> list() != old && listRow(value) >= 0);
  }

  private static JTable list() {
    Component mcw = find(s_frame, CtxwMultiColumnWidget.class);
    // null while no list widget exists yet, which listRow treats as no rows.
    return mcw == null ? null : find((Container) mcw, JTable.class);
  }

  private static int listRow(String value) {
    JTable table = list();
    // Returns -1 if no list is shown or no cell equals the value; List.contains needs an exact
    // cell match.
    for (int r = 0; table != null && r < table.getRowCount(); r++)
      if (row(r).contains(value))
        return r;
    return -1;
  }

  private static List<String> row(int r) {
    List<String> cells = new ArrayList<String>();
    for (int c = 0; c < list().getColumnCount(); c++)
      cells.add(String.valueOf(list().getValueAt(r, c)));
    return cells;
  }

  /** Clicks (or double-clicks) the row of the list as the mouse does. */
  private static void clickRow(int r, int clicks) throws Exception {
    JTable table = list();
    Rectangle cell = table.getCellRect(r, 0, true);
    // Up to about half a second is given for the focus to arrive; the click is sent either way.
    onEventThread(table::requestFocusInWindow); // as a click does, and after the focus left by closed dialogs
    for (int i = 0; i < 10 && !table.isFocusOwner(); i++)
      Thread.sleep(50);
    // Queued instead of waited on, because a double-click may open a modal dialog that would block
    // invokeAndWait.
    EventQueue.invokeLater(() -> {
      for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
        table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
            cell.x + 5, cell.y + 5, clicks, false, MouseEvent.BUTTON1));
    });
    // Lets the queued mouse events run before the test goes on.
    onEventThread(() -> { });
  }

  private static Dialog dialogWith(String text) throws Exception {
    return showing(Dialog.class, dialog -> texts(dialog).contains(text));
  }

  private static boolean enabled(int command) throws Exception {
    // Runs pending events first, so the menu state reflects the last selection.
    onEventThread(() -> { });
    return menuItem(command).isEnabled();
  }

  /** The console's Advanced toggle (its tool bar button issues this command). */
  private static void advancedMode() throws Exception {
    onEventThread(() -> CommandAdapter.issueToApplication(s_frame, 10504));
  }
}
