package oracle.conText.ctxw;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;

/** The navigator, its lists and the objects' sheets (N1-N3, O1, O3, O4). Names start with NAV_. */
public class CtxwNavigatorTest {

  private static Frame s_frame;
  private static VtaEmTree s_navigator;

  @BeforeClass
  public static void startAndPutObjects() throws Exception {
    s_frame = CtxwApp.start();
    s_navigator = CtxwApp.find(s_frame, VtaEmTree.class);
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
    DTreeItem database = s_navigator.getRoot().getItem(0);
    CtxwApp.onEventThread(() -> database.setExpanded(true));
    for (String row : rows)
      ((VtaEmTreeSQLNode) database).getSession().getAutoCommitSession().execute(row);
  }

  @Test
  public void byObjectsShowsTheFoldersOwnersObjectsAndTheirLists() throws Exception {
    assertEquals("ctxw", label(s_navigator.getRoot().getItem(0)));
    assertEquals("NAV_IDX", label(node("Indexes", "NAV_U", "NAV_IDX")));
    assertEquals("NAV_LEXER", label(node("Preferences", "Lexer", "NAV_U", "NAV_LEXER")));
    assertEquals("NAV_SRV", label(node("Servers", "CTXSYS", "NAV_SRV")));
    assertEquals("NAV_SQE", label(node("Stored Queries", "NAV_U", "NAV_SQE")));
    assertEquals("NAV_THES", label(node("Thesauri", "CTXSYS", "NAV_THES")));
    assertEquals("NAV_U", label(node("Queues", "Pending", "NAV_U")));

    showList(node("Indexes"), "NAV_IDX");
    assertEquals(List.of("NAV_U", "NAV_IDX"), row(listRow("NAV_IDX")));
    showList(node("Preferences", "Lexer", "NAV_U"), "NAV_LEXER");
    showList(node("Queues", "Pending", "NAV_U"), "AAAB1");
  }

  @Test
  public void bySchemaShowsTheUsersWithTheirObjectsAndFolders() throws Exception {
    try {
      clickMenu(7001);
      showList(node("NAV_U"), "NAV_SQE");
      assertEquals(List.of("NAV_SQE", "oracle_sysman_ctx_sqe"), row(listRow("NAV_SQE")));
      assertEquals("NAV_LEXER", label(node("NAV_U", "Preferences", "Lexer", "NAV_LEXER")));
      showList(node("NAV_U", "Queues", "Errors"), "AAAB2");
    } finally {
      clickMenu(7000);
    }
    assertEquals("Indexes", label(node("Indexes")));
  }

  @Test
  public void aSelectedErrorRowShowsItsDetails() throws Exception {
    showList(node("Stored Queries", "NAV_U"), "NAV_SQE");
    clickRow(listRow("NAV_SQE"), 1);
    assertTrue(enabled(901));
    assertFalse("Error Details is for error rows only", enabled(7002));

    showList(node("Queues", "Errors", "NAV_U"), "AAAB2");
    clickRow(listRow("AAAB2"), 1);
    assertTrue(enabled(7002));
    clickMenu(7002);
    Window alert = window(() -> dialogWith("DRG-11513: NAV cannot open"));
    press(alert, "OK");
  }

  @Test
  public void openingAPreferenceShowsItsAttributes() throws Exception {
    advancedMode(); // the sheets show their attribute pages
    try {
      showList(node("Preferences", "Lexer", "NAV_U"), "NAV_LEXER");
      clickRow(listRow("NAV_LEXER"), 2);
      Window sheet = window(() -> dialogWith("NAV_LEXER"));
      JTabbedPane tabs = CtxwApp.find(sheet, JTabbedPane.class);
      CtxwApp.onEventThread(() -> tabs.setSelectedIndex(tabs.indexOfTab("Attributes")));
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
    clickMenu(903);
    Window sheet = window(() -> dialogWith("dog and cat"));
    press(sheet, "Create");
    press(window(() -> dialogWith("CTXW-06028")), "OK"); // a copy needs a name of its own

    JTextField name = CtxwApp.find(sheet, JTextField.class);
    CtxwApp.onEventThread(() -> name.setText("NAV_SQE2"));
    String sent = stderrOf(() -> press(sheet, "Create"));
    assertTrue(sent, sent.contains("ctx_query.store_sqe('NAV_U.NAV_SQE2', 'dog and cat')"));
    closeAll();
  }

  @Test
  public void removeWarnsAndDropsOnlyWhenTheUserAgrees() throws Exception {
    showList(node("Indexes", "NAV_U"), "NAV_IDX");
    clickRow(listRow("NAV_IDX"), 1);
    String declined = stderrOf(() -> {
      clickMenu(901);
      press(window(() -> dialogWith("remove index \"NAV_IDX\"")), "No");
    });
    assertFalse(declined, declined.contains("DROP INDEX"));

    showList(node("Servers", "CTXSYS"), "NAV_SRV");
    clickRow(listRow("NAV_SRV"), 1);
    String sent = stderrOf(() -> {
      clickMenu(901);
      press(window(() -> dialogWith("shutdown server \"NAV_SRV\"")), "Yes");
    });
    assertTrue(sent, sent.contains("ctx_adm.shutdown('NAV_SRV')"));
  }

  // ---- the user's hands ----

  private interface Action {
    void run() throws Exception;
  }

  private static String label(DTreeItem item) {
    return ((DTreeBaseItem) item).getLabel();
  }

  /** The node under the database with these labels, each parent expanded on the way. */
  private static DTreeItem node(String... labels) throws Exception {
    DTreeItem item = s_navigator.getRoot().getItem(0);
    for (String wanted : labels) {
      DTreeItem parent = item;
      CtxwApp.onEventThread(() -> parent.setExpanded(true));
      item = null;
      for (int i = 0; item == null && i < parent.getItemCount(); i++)
        if (wanted.equals(label(parent.getItem(i))))
          item = parent.getItem(i);
      assertNotNull(wanted + " under " + label(parent), item);
    }
    return item;
  }

  /** Selects the node (anew) and waits for its new list to show a row with that value. */
  private static void showList(DTreeItem item, String value) throws Exception {
    JTable old = list();
    CtxwApp.onEventThread(() -> {
      s_navigator.getSelection().selectItem(s_navigator.getRoot().getItem(0));
      s_navigator.getSelection().selectItem(item);
    });
    window(() -> list() != old && listRow(value) >= 0 ? s_frame : null);
  }

  private static JTable list() {
    Component mcw = CtxwApp.find(s_frame, CtxwMultiColumnWidget.class);
    return mcw == null ? null : CtxwApp.find((java.awt.Container) mcw, JTable.class);
  }

  private static int listRow(String value) {
    JTable table = list();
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
    CtxwApp.onEventThread(table::requestFocusInWindow); // as a click does, and after the focus left by closed dialogs
    for (int i = 0; i < 10 && !table.isFocusOwner(); i++)
      Thread.sleep(50);
    EventQueue.invokeLater(() -> {
      for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
        table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
            cell.x + 5, cell.y + 5, clicks, false, MouseEvent.BUTTON1));
    });
    CtxwApp.onEventThread(() -> { });
  }

  private static JMenuItem menuItem(int command) {
    for (LWMenu menu : CtxwApp.findAll(s_frame, LWMenu.class))
      for (MenuCommandItem item : CtxwApp.findAll(menu.getSubMenu(), MenuCommandItem.class))
        if (item.getCommandId() == command)
          return CtxwApp.find(item, JMenuItem.class);
    throw new AssertionError("no menu item " + command);
  }

  private static boolean enabled(int command) throws Exception {
    CtxwApp.onEventThread(() -> { });
    return menuItem(command).isEnabled();
  }

  /** Chooses the menu item; a dialog it opens does not block the test. */
  private static void clickMenu(int command) throws Exception {
    JMenuItem item = menuItem(command);
    EventQueue.invokeLater(item::doClick);
    CtxwApp.onEventThread(() -> { });
  }

  /** The console's Advanced toggle (its tool bar button issues this command). */
  private static void advancedMode() throws Exception {
    CtxwApp.onEventThread(() -> CommandAdapter.issueToApplication(s_frame, 10504));
  }

  private static Window dialogWith(String text) {
    for (Window w : Window.getWindows())
      if (w.isShowing() && w instanceof Dialog && texts(w).contains(text))
        return w;
    return null;
  }

  private static String texts(Window w) {
    StringBuilder all = new StringBuilder();
    for (JTextComponent text : CtxwApp.findAll(w, JTextComponent.class))
      all.append(text.getText()).append('\n');
    for (JTable table : CtxwApp.findAll(w, JTable.class))
      for (int r = 0; r < table.getRowCount(); r++)
        all.append(table.getValueAt(r, 0)).append(' ').append(table.getValueAt(r, 1)).append('\n');
    return all.toString();
  }

  /** Polls (at most 10 s) until the supplier finds its window. */
  private static Window window(Supplier<Window> find) throws Exception {
    for (int i = 0; i < 100; i++) {
      CtxwApp.onEventThread(() -> { });
      Window found = find.get();
      if (found != null)
        return found;
      Thread.sleep(100);
    }
    throw new AssertionError("not shown in time");
  }

  private static void press(Window w, String label) throws Exception {
    for (AbstractButton button : CtxwApp.findAll(w, AbstractButton.class))
      if (label.equals(button.getText())) {
        EventQueue.invokeLater(button::doClick);
        CtxwApp.onEventThread(() -> { });
        return;
      }
    throw new AssertionError("no button " + label);
  }

  /** Closes the alerts and sheets the test left open. */
  private static void closeAll() throws Exception {
    for (Window w : Window.getWindows())
      if (w.isShowing() && w instanceof Dialog)
        EventQueue.invokeLater(w::dispose);
    CtxwApp.onEventThread(() -> { });
  }

  /** What the action (and the event thread until it is done) printed on stderr: the stand-in's "not run". */
  private static String stderrOf(Action action) throws Exception {
    PrintStream old = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setErr(new PrintStream(out, true));
    try {
      action.run();
      Thread.sleep(300);
      CtxwApp.onEventThread(() -> { });
    } finally {
      System.setErr(old);
    }
    return out.toString();
  }
}
