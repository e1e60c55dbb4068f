/*
 * Tests index jobs against the running manager through the CtxwApp helpers. The class setup writes
 * one owner, its table and two text index rows, one INDEXED and one FAILED, plus their index
 * objects, a lexer value, a pending row and an error row. Each test selects an index in the
 * navigator, checks which Object menu items are enabled and opens a job sheet. It then compares
 * the statement printed on standard error when Apply is pressed. The After method closes the
 * sheets left open, so the next test starts from the frame alone.
 */
package oracle.conText.ctxw;

import static oracle.conText.ctxw.CtxwApp.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

/** Resume, Synchronize, Optimize and Show Dependencies on an index, from the Object menu. */
public class CtxwIndexJobsTest {

  /**
   * The manager's frame from start, shared by all tests; openSheet finds sheets as windows owned
   * by it.
   */
  private static Frame s_frame;

  @BeforeClass
  public static void startWithTwoIndexes() throws Exception {
    s_frame = start();
    // Row template filled by String.format with the index name and then its status, for example
    // 'IX_FAILED' and 'FAILED'.
    String index = "INSERT INTO ctx_indexes (idx_owner, idx_name, idx_table_owner, idx_table, idx_key_name, "
        + "idx_text_name, idx_status) VALUES ('IX_SCOTT', '%s', 'IX_SCOTT', 'DOCS', 'ID', 'TEXT', '%s')";
    sql("CREATE SCHEMA IF NOT EXISTS IX_SCOTT",
        "CREATE TABLE IF NOT EXISTS IX_SCOTT.DOCS (id NUMBER PRIMARY KEY, text VARCHAR2(4000))",
        String.format(index, "IX_DONE", "INDEXED"), String.format(index, "IX_FAILED", "FAILED"),
        "INSERT INTO ctx_index_objects VALUES ('IX_SCOTT', 'IX_DONE', 'SECTION_GROUP', 'NULL_SECTION_GROUP'), "
            + "('IX_SCOTT', 'IX_DONE', 'STOPLIST', 'BASIC_STOPLIST'), "
            + "('IX_SCOTT', 'IX_FAILED', 'SECTION_GROUP', 'NULL_SECTION_GROUP'), "
            + "('IX_SCOTT', 'IX_FAILED', 'STOPLIST', 'BASIC_STOPLIST')",
        "INSERT INTO ctx_index_values (ixv_index_owner, ixv_index_name, ixv_class, ixv_attribute, ixv_value) "
            + "VALUES ('IX_SCOTT', 'IX_DONE', 'LEXER', 'INDEX_THEMES', 'YES')",
        "INSERT INTO ctx_pending VALUES ('IX_SCOTT', 'IX_DONE', 'IXROW1', CURRENT_DATE)",
        "INSERT INTO ctx_index_errors VALUES ('IX_SCOTT', 'IX_DONE', CURRENT_DATE, 'IXROW2', 'DRG-11513')");
  }

  @After
  public void closeSheets() throws Exception {
    closeWindows();
  }

  @Test
  public void synchronizeSendsAlterIndexSyncWithTheMemoryGiven() throws Exception {
    select("Indexes", "IX_SCOTT", "IX_DONE");
    // Resume is disabled for an INDEXED index; the FAILED test checks the reverse for Synchronize
    // and Optimize.
    assertFalse(menuItem(CtxwMgrComponent.MENU_RESUME).isEnabled());
    Window sheet = openSheet(CtxwMgrComponent.MENU_SYNCHRONIZE);
    // Pressing this choice enables the memory spinner, whose 30 then appears as SYNC MEMORY 30M in
    // the statement.
    press(sheet, "Set Memory Use:");
    onEventThread(() -> find(sheet, JSpinner.class).setValue(30));
    // trim removes any line end around the printed text before comparing.
    assertEquals("db stand-in: not run: ALTER INDEX IX_SCOTT.IX_DONE REBUILD ONLINE PARAMETERS ('SYNC MEMORY 30M')",
        stderrOf(() -> press(sheet, "Apply")).trim());
  }

  @Test
  public void resumeIsOfferedForAFailedIndexOnly() throws Exception {
    select("Indexes", "IX_SCOTT", "IX_FAILED");
    assertFalse(menuItem(CtxwMgrComponent.MENU_SYNCHRONIZE).isEnabled());
    assertFalse(menuItem(CtxwMgrComponent.MENU_OPTIMIZE).isEnabled());
    Window sheet = openSheet(CtxwMgrComponent.MENU_RESUME);
    // The two spaces stand where the other jobs' expected statements carry ONLINE.
    assertEquals("db stand-in: not run: ALTER INDEX IX_SCOTT.IX_FAILED REBUILD  PARAMETERS ('RESUME')",
        stderrOf(() -> press(sheet, "Apply")).trim());
  }

  @Test
  public void optimizeFullLeavesOutAMaxTimeThatIsNoNumber() throws Exception {
    select("Indexes", "IX_SCOTT", "IX_DONE");
    Window sheet = openSheet(CtxwMgrComponent.MENU_OPTIMIZE);
    press(sheet, "Full");
    // "1x" is no number, so the expected statement carries only OPTIMIZE FULL with no time limit.
    onEventThread(() -> editableField(sheet).setText("1x"));
    assertEquals("db stand-in: not run: ALTER INDEX IX_SCOTT.IX_DONE REBUILD ONLINE PARAMETERS ('OPTIMIZE FULL')",
        stderrOf(() -> press(sheet, "Apply")).trim());
  }

  @Test
  public void showDependenciesShowsThemAsTreeAndAsList() throws Exception {
    select("Indexes", "IX_SCOTT", "IX_DONE");
    Window sheet = openSheet(CtxwMgrComponent.MENU_SHOW_DEPEND);
    DTreeItem root = find(sheet, VtaEmTree.class).getRoot().getItem(0);
    assertEquals("IX_SCOTT.IX_DONE", label(root));
    // The root groups its dependencies in these five folders, in this order.
    assertEquals(List.of("Errors", "Pending", "Preferences", "Tables", "Users"), labels(root));
    assertTrue(texts(sheet).contains("Found 5 Dependencies."));
    VtaEmTree tree = find(sheet, VtaEmTree.class);
    DTreeItem tables = child(root, "Tables");
    onEventThread(() -> tree.getSelection().selectItem(tables));
    assertSame(tables, tree.getSelectedItem());

    press(sheet, "Show as List");
    EMMultiColumnWidget list = find(sheet, EMMultiColumnWidget.class);
    // The list holds the same five dependencies, one per row; column 3 of the first row names the
    // table, and the column's type marks it as a table.
    assertEquals(5, list.getGrid().getDataSource().getRowCount());
    assertEquals("IX_SCOTT.DOCS", list.getGrid().getDataSource().getData(0, 3));
    assertEquals("oracle_sysman_ctx_table", list.getType(3));
  }

  /** Chooses the enabled Object menu item and returns the sheet it opens. */
  private static Window openSheet(int commandId) throws Exception {
    // Asserted first, so a disabled item fails here rather than later as a missing sheet.
    assertTrue(menuItem(commandId).isEnabled());
    command(commandId);
    Window sheet = null;
    // Keeps the last visible window owned by the frame; sheets are closed after each test, so this
    // is the one the command just opened.
    for (Window window : Window.getWindows())
      if (window.isVisible() && window.getOwner() == s_frame)
        sheet = window;
    assertNotNull("no sheet for " + commandId, sheet);
    return sheet;
  }

  /**
   * Returns the first enabled, editable text field in depth-first order, the one a user could type
   * in.
   */
  private static JTextField editableField(Container root) {
    for (JTextField field : findAll(root, JTextField.class))
      if (field.isEnabled() && field.isEditable())
        return field;
    throw new AssertionError("no field to type in");
  }
}
