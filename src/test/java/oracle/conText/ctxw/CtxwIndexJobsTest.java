package oracle.conText.ctxw;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

/** I1 Resume, Synchronize, Optimize and I2 Show Dependencies on an index, from the Object menu. */
public class CtxwIndexJobsTest {

  private static Frame s_frame;
  private static VtaEmTree s_tree;

  @BeforeClass
  public static void startWithTwoIndexes() throws Exception {
    s_frame = CtxwApp.start();
    s_tree = CtxwApp.find(s_frame, VtaEmTree.class);
    CtxwMgrComponent component = CtxwApp.find(s_frame, CtxwMgrComponent.class);
    VdbIDLSession session = component.getDbSessionManager().getSession(component.getDbSessionManager().getServices()[0]);
    String index = "INSERT INTO ctx_indexes (idx_owner, idx_name, idx_table_owner, idx_table, idx_key_name, "
        + "idx_text_name, idx_status) VALUES ('IX_SCOTT', '%s', 'IX_SCOTT', 'DOCS', 'ID', 'TEXT', '%s')";
    for (String sql : new String[] {
        "CREATE SCHEMA IF NOT EXISTS IX_SCOTT",
        "CREATE TABLE IF NOT EXISTS IX_SCOTT.DOCS (id NUMBER PRIMARY KEY, text VARCHAR2(4000))",
        String.format(index, "IX_DONE", "INDEXED"), String.format(index, "IX_FAILED", "FAILED"),
        "INSERT INTO ctx_index_objects VALUES ('IX_SCOTT', 'IX_DONE', 'SECTION_GROUP', 'NULL_SECTION_GROUP'), "
            + "('IX_SCOTT', 'IX_DONE', 'STOPLIST', 'BASIC_STOPLIST'), "
            + "('IX_SCOTT', 'IX_FAILED', 'SECTION_GROUP', 'NULL_SECTION_GROUP'), "
            + "('IX_SCOTT', 'IX_FAILED', 'STOPLIST', 'BASIC_STOPLIST')",
        "INSERT INTO ctx_index_values (ixv_index_owner, ixv_index_name, ixv_class, ixv_attribute, ixv_value) "
            + "VALUES ('IX_SCOTT', 'IX_DONE', 'LEXER', 'INDEX_THEMES', 'YES')",
        "INSERT INTO ctx_pending VALUES ('IX_SCOTT', 'IX_DONE', 'IXROW1', CURRENT_DATE)",
        "INSERT INTO ctx_index_errors VALUES ('IX_SCOTT', 'IX_DONE', CURRENT_DATE, 'IXROW2', 'DRG-11513')"})
      session.getAutoCommitSession().execute(sql);
  }

  @After
  public void closeSheets() throws Exception {
    for (Window window : Window.getWindows())
      if (window.isVisible() && window != s_frame)
        CtxwApp.onEventThread(window::dispose);
  }

  @Test
  public void synchronizeSendsAlterIndexSyncWithTheMemoryGiven() throws Exception {
    select("IX_DONE");
    assertFalse(menuItem(CtxwMgrComponent.MENU_RESUME).isEnabled());
    Window sheet = openSheet(CtxwMgrComponent.MENU_SYNCHRONIZE);
    click(sheet, "Set Memory Use");
    CtxwApp.onEventThread(() -> CtxwApp.find(sheet, JSpinner.class).setValue(30));
    assertEquals("db stand-in: not run: ALTER INDEX IX_SCOTT.IX_DONE REBUILD ONLINE PARAMETERS ('SYNC MEMORY 30M')",
        stderrOf(() -> click(sheet, "Apply")));
  }

  @Test
  public void resumeIsOfferedForAFailedIndexOnly() throws Exception {
    select("IX_FAILED");
    assertFalse(menuItem(CtxwMgrComponent.MENU_SYNCHRONIZE).isEnabled());
    assertFalse(menuItem(CtxwMgrComponent.MENU_OPTIMIZE).isEnabled());
    Window sheet = openSheet(CtxwMgrComponent.MENU_RESUME);
    assertEquals("db stand-in: not run: ALTER INDEX IX_SCOTT.IX_FAILED REBUILD  PARAMETERS ('RESUME')",
        stderrOf(() -> click(sheet, "Apply")));
  }

  @Test
  public void optimizeFullLeavesOutAMaxTimeThatIsNoNumber() throws Exception {
    select("IX_DONE");
    Window sheet = openSheet(CtxwMgrComponent.MENU_OPTIMIZE);
    click(sheet, "Full");
    CtxwApp.onEventThread(() -> editableField(sheet).setText("1x"));
    assertEquals("db stand-in: not run: ALTER INDEX IX_SCOTT.IX_DONE REBUILD ONLINE PARAMETERS ('OPTIMIZE FULL')",
        stderrOf(() -> click(sheet, "Apply")));
  }

  @Test
  public void showDependenciesShowsThemAsTreeAndAsList() throws Exception {
    select("IX_DONE");
    Window sheet = openSheet(CtxwMgrComponent.MENU_SHOW_DEPEND);
    DTreeItem root = CtxwApp.find(sheet, VtaEmTree.class).getRoot().getItem(0);
    assertEquals("IX_SCOTT.IX_DONE", ((DTreeBaseItem) root).getLabel());
    assertEquals(List.of("Errors", "Pending", "Preferences", "Tables", "Users"), labels(root));
    assertTrue(text(sheet).contains("Found 5 Dependencies."));

    click(sheet, "Show as List");
    EMMultiColumnWidget list = CtxwApp.find(sheet, EMMultiColumnWidget.class);
    assertEquals(5, list.getGrid().getDataSource().getRowCount());
    assertEquals("IX_SCOTT.DOCS", list.getGrid().getDataSource().getData(0, 3));
    assertEquals("oracle_sysman_ctx_table", list.getType(3));
  }

  private static void select(String index) throws Exception {
    DTreeItem item = s_tree.getRoot().getItem(0);
    for (String label : new String[] {"Indexes", "IX_SCOTT", index}) {
      DTreeItem parent = item;
      CtxwApp.onEventThread(() -> parent.setExpanded(true));
      item = null;
      for (int i = 0; i < parent.getItemCount(); i++)
        if (label.equals(((DTreeBaseItem) parent.getItem(i)).getLabel()))
          item = parent.getItem(i);
      assertNotNull(label, item);
    }
    DTreeItem selected = item;
    CtxwApp.onEventThread(() -> s_tree.getSelection().selectItem(selected));
  }

  private static MenuCommandItem menuItem(int commandId) {
    for (LWMenu menu : CtxwApp.findAll(s_frame, LWMenu.class))
      for (MenuCommandItem item : CtxwApp.findAll(menu.getSubMenu(), MenuCommandItem.class))
        if (item.getCommandId() == commandId)
          return item;
    throw new AssertionError("no menu item " + commandId);
  }

  /** Chooses the enabled Object menu item and returns the sheet it opens. */
  private static Window openSheet(int commandId) throws Exception {
    MenuCommandItem item = menuItem(commandId);
    assertTrue(item.isEnabled());
    CtxwApp.onEventThread(() -> CtxwApp.find(item, AbstractButton.class).doClick());
    Window sheet = null;
    for (Window window : Window.getWindows())
      if (window.isVisible() && window.getOwner() == s_frame)
        sheet = window;
    assertNotNull("no sheet for " + commandId, sheet);
    return sheet;
  }

  private static JTextField editableField(Container root) {
    for (JTextField field : CtxwApp.findAll(root, JTextField.class))
      if (field.isEnabled() && field.isEditable())
        return field;
    throw new AssertionError("no field to type in");
  }

  private static void click(Container root, String label) {
    for (AbstractButton button : CtxwApp.findAll(root, AbstractButton.class))
      if (button.getText().replace("&", "").startsWith(label)) {
        Runnable press = button::doClick;
        try {
          if (EventQueue.isDispatchThread()) press.run(); else CtxwApp.onEventThread(press);
        } catch (Exception e) {
          throw new AssertionError(e);
        }
        return;
      }
    throw new AssertionError("no button " + label);
  }

  private static List<String> labels(DTreeItem parent) {
    List<String> labels = new ArrayList<String>();
    for (int i = 0; i < parent.getItemCount(); i++)
      labels.add(((DTreeBaseItem) parent.getItem(i)).getLabel());
    return labels;
  }

  private static String text(Container root) {
    StringBuilder text = new StringBuilder();
    for (LWLabel label : CtxwApp.findAll(root, LWLabel.class))
      text.append(label.getText()).append('\n');
    return text.toString();
  }

  /** What the action printed on standard error, trimmed. */
  private static String stderrOf(Runnable action) {
    PrintStream saved = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setErr(new PrintStream(printed, true));
    try {
      action.run();
    } finally {
      System.setErr(saved);
    }
    return printed.toString().trim();
  }
}
