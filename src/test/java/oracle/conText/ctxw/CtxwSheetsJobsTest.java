/*
 * Drives the text manager's create and edit sheets as a user would, and checks the SQL each sheet
 * builds. Each test opens a sheet from the Object menu or from the navigator tree. It fills fields
 * found by their visible label, compares the Show SQL text, and where it applies presses Create or
 * Apply, then checks stderr for the line saying the statement was not run. All tests share one
 * frame, started once and put into advanced mode first; the starting mode is restored after the
 * last test. The helpers find components by label or by type and make every change on the event
 * thread.
 */
package oracle.conText.ctxw;

import static oracle.conText.ctxw.CtxwApp.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.vto.VtoObject;

/** Object > Create and the index, preference and stored query sheets. */
public class CtxwSheetsJobsTest {

  /**
   * The one frame every test drives, set once by startInAdvancedMode.
   */
  private static Frame frame;
  /**
   * The mode the program started in; restoreMode compares the current mode with it.
   */
  private static boolean advanced;

  @BeforeClass
  public static void startInAdvancedMode() throws Exception {
    frame = start();
    advanced = VtoObject.getInitAdvMode();
    // Advanced acts as a toggle, so it is pressed only when the program did not start in advanced
    // mode.
    if (!advanced)
      press(frame, "Advanced");
  }

  @AfterClass
  public static void restoreMode() throws Exception {
    // Presses the toggle again only if the mode now differs from the start, so a run that began in
    // advanced mode never presses it.
    if (VtoObject.getInitAdvMode() != advanced)
      press(frame, "Advanced");
  }

  @Test
  public void createPreferenceFromTheObjectMenu() throws Exception {
    Window sheet = createFromList("Preference");
    // the create sheet preselects the first class and fills its objects
    assertEquals("DATASTORE", choice(sheet, "Class:", 1).getSelectedItem());
    assertTrue(choice(sheet, "Object:", 1).getItemCount() > 0);
    press(sheet, "Create");
    // An empty name is refused before any SQL is built; answer presses OK on the alert, and its
    // text is compared.
    assertEquals("CTXW-06028: Please specify a valid Oracle identifier in the name field.", answer("OK"));

    type(sheet, "Name:", "SH_SG");
    choose(sheet, "Class:", "SECTION_GROUP");
    choose(sheet, "Object:", "HTML_SECTION_GROUP");
    tab(sheet, "Attributes");
    press(sheet, "Add");
    // Column 0 is the section name, column 1 the tag and column 2 the section type, so this first
    // row is a special section with no tag.
    edit(table(sheet, 0), 0, 0, "SENTENCE");
    edit(table(sheet, 0), 0, 2, "special");
    press(sheet, "Add");
    edit(table(sheet, 0), 1, 0, "SH_HEAD");
    edit(table(sheet, 0), 1, 1, "h1");
    edit(table(sheet, 0), 1, 2, "zone");
    // A third row that is added and then removed again leaves no statement in the SQL.
    press(sheet, "Add");
    press(sheet, "Remove");
    // a special section has no tag; the section after it keeps its own
    String sql = "BEGIN ctx_ddl.create_section_group('CTXSYS.SH_SG', 'HTML_SECTION_GROUP'); "
        + "ctx_ddl.add_special_section('CTXSYS.SH_SG', 'SENTENCE'); "
        + "ctx_ddl.add_zone_section('CTXSYS.SH_SG', 'SH_HEAD', 'h1');  end;";
    // Show SQL breaks the block across lines, so newlines become spaces for the compare.
    assertEquals(sql, showSQL(sheet).replace('\n', ' '));
    assertTrue(stderrOf(() -> press(sheet, "Create")).contains("db stand-in: not run: BEGIN ctx_ddl"));
    answer("OK"); // read back: the stand-in ran no ctx_ddl, so the new group is not there
    press(sheet, "Cancel");
  }

  @Test
  public void createFromAClassFolderPreselectsItsClass() throws Exception {
    select("Preferences", "Lexer");
    TreeItem folder = navigator().getSelectedItem();
    // Fires Create Preference... from the folder's right-click menu items later on the event
    // thread, as a click would; dialog then gets the sheet it opens.
    for (Object item : ((PopupMenuSource) folder.getProxy()).getRMenuCommandItems(folder))
      if ("Create Preference...".equals(((MenuItem) item).getLabel()))
        EventQueue.invokeLater(() -> ((MenuItem) item).dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "")));
    Window sheet = dialog("Preference");
    // Opened from the Lexer folder, the sheet preselects LEXER and BASIC_LEXER instead of the
    // DATASTORE default seen in the Object menu test.
    assertEquals("LEXER", choice(sheet, "Class:", 1).getSelectedItem());
    assertEquals("BASIC_LEXER", choice(sheet, "Object:", 1).getSelectedItem());
    press(sheet, "Cancel");
  }

  @Test
  public void createIndexWithALanguageColumnOfTheChosenTable() throws Exception {
    // A table with a VARCHAR2 column that the sheet can offer as the language column.
    sql("CREATE SCHEMA IF NOT EXISTS SH_C", "CREATE TABLE SH_C.NOTES (id NUMBER PRIMARY KEY, body CLOB, lang VARCHAR2(9))");
    Window sheet = createFromList("Index");
    type(sheet, "Name:", "SH_NOTEIX");
    choose(sheet, "Schema:", "SH_C");
    // The "#2" suffix makes choose use the second showing field labelled Schema:.
    choose(sheet, "Schema:#2", "SH_C");
    choose(sheet, "Table:", "NOTES");
    choose(sheet, "Text Column:", "BODY");
    tab(sheet, "Preferences");
    choose(sheet, "Stop List:", "CTXSYS.EMPTY_STOPLIST");
    tab(sheet, "Preference Columns");
    // Pressing the Language Column: button makes its choice box usable on this tab.
    press(sheet, "Language Column:");
    List<JComboBox> columns = findAll(sheet, JComboBox.class);
    // Boxes on hidden tabs are dropped, so index 2 is the third showing choice, taken here as the
    // language column list.
    columns.removeIf(box -> !box.isShowing());
    JComboBox<?> language = columns.get(2);
    onEventThread(() -> language.setSelectedItem("LANG"));
    // Both the stop list and the language column end up inside the one PARAMETERS string.
    assertEquals("CREATE INDEX SH_C.SH_NOTEIX ON SH_C.NOTES(BODY) INDEXTYPE IS CTXSYS.CONTEXT PARAMETERS "
        + "(' STOPLIST CTXSYS.EMPTY_STOPLIST LANGUAGE COLUMN LANG')", showSQL(sheet));
    press(sheet, "Cancel");
  }

  @Test
  public void alterAnIndexInItsSheet() throws Exception {
    // Writes rows straight into the catalog tables the sheet reads, so the index shows in the
    // navigator without being built.
    sql("CREATE SCHEMA IF NOT EXISTS SH_S", "CREATE TABLE SH_S.DOCS (id NUMBER PRIMARY KEY, text VARCHAR2(99))",
        "INSERT INTO ctx_indexes (idx_owner, idx_name, idx_table_owner, idx_table, idx_key_name, idx_text_name, "
            + "idx_status) VALUES ('SH_S', 'SH_DOCIX', 'SH_S', 'DOCS', 'ID', 'TEXT', 'INDEXED')",
        "INSERT INTO ctx_index_objects VALUES ('SH_S', 'SH_DOCIX', 'STOPLIST', 'BASIC_STOPLIST')");
    select("Indexes", "SH_S", "SH_DOCIX");
    Container sheet = sheetOf("SH_DOCIX");
    type(sheet, "Name:", "SH_DOCIX2");
    // A rename alone gives one ALTER ... RENAME; Revert then discards it before the next edits.
    assertEquals("ALTER INDEX SH_S.SH_DOCIX RENAME TO SH_DOCIX2; ", showSQL(sheet));
    press(sheet, "Revert");

    press(sheet, "Add Stop Words");
    edit(table(sheet, 0), 0, 0, "SH_ONE");
    edit(table(sheet, 0), 1, 0, "SH_TWO");
    Header rows = find(sheet, SpreadTable.class).getRowHeader();
    onEventThread(() -> rightClick(rows)); // the popup of the first row, a new stop word: Remove
    // Runs the popup's Remove through the row header's input handler, so SH_ONE goes and only
    // SH_TWO is added.
    onEventThread(() -> ((ActionListener) rows.getItemInputHandler()).actionPerformed(new ActionEvent(rows, 0, "Remove")));
    press(sheet, "Add Sections");
    edit(table(sheet, 1), 0, 0, "SH_TITLE");
    edit(table(sheet, 1), 0, 1, "title");
    tab(sheet, "Preferences");
    press(sheet, "Replace Preferences");
    choose(sheet, "Lexer:", "CTXSYS.DEFAULT_LEXER");
    String replace = "ALTER INDEX SH_S.SH_DOCIX REBUILD  PARAMETERS ('REPLACE LEXER CTXSYS.DEFAULT_LEXER')";
    // The replaced lexer comes first, then each stop word and each section as its own REBUILD
    // statement.
    assertEquals(replace + "; ALTER INDEX SH_S.SH_DOCIX REBUILD  PARAMETERS ('ADD STOPWORD SH_TWO'); "
        + "ALTER INDEX SH_S.SH_DOCIX REBUILD  PARAMETERS ('ADD FIELD SECTION SH_TITLE TAG title'); ", showSQL(sheet));
    // Apply sends the REPLACE statement first; stderr must show that it was not run.
    assertTrue(stderrOf(() -> press(sheet, "Apply")).contains("db stand-in: not run: " + replace));
  }

  @Test
  public void editTheStopWordsOfAStopList() throws Exception {
    // Seeds a stop list holding two stop words, shbar and shfoo.
    sql("CREATE SCHEMA IF NOT EXISTS SH_P", "INSERT INTO ctx_stoplists VALUES ('SH_P', 'SH_STOPS', 2, 'BASIC_STOPLIST')",
        "INSERT INTO ctx_stopwords VALUES ('SH_P', 'SH_STOPS', 'STOP_WORD', 'shbar', NULL), "
            + "('SH_P', 'SH_STOPS', 'STOP_WORD', 'shfoo', NULL)");
    select("Preferences", "Stop List", "SH_P", "SH_STOPS");
    Container sheet = sheetOf("SH_STOPS");
    tab(sheet, "Attributes");
    // Waits until both stored words have loaded, so the rows edited below exist.
    JTable words = waitFor(() -> table(sheet, 0).getRowCount() == 2 ? table(sheet, 0) : null);
    // Row 0 holds shbar, as the expected remove_stopword shows, so Remove drops it.
    onEventThread(() -> words.changeSelection(0, 0, false, false));
    press(sheet, "Remove");
    press(sheet, "Add");
    // After the removal shfoo is row 0, so the added row is row 1; setting its column 1 to theme
    // makes it a stop theme.
    edit(words, 1, 0, "shbaz");
    edit(words, 1, 1, "theme");
    // The unchanged shfoo gives no statement.
    assertEquals("BEGIN ctx_ddl.remove_stopword('SH_P.SH_STOPS', 'shbar'); "
        + "ctx_ddl.add_stoptheme('SH_P.SH_STOPS', 'shbaz');  END;", showSQL(sheet).replace('\n', ' '));
  }

  @Test
  public void createAStoredQuery() throws Exception {
    Window sheet = createFromList("Stored Query");
    // A name with a space is not a valid identifier, so Create shows CTXW-06028.
    type(sheet, "Name:", "SH Q");
    type(sheet, "Query Text:", "oracle and text");
    press(sheet, "Create");
    assertEquals("CTXW-06028: Please specify a valid Oracle identifier in the name field.", answer("OK"));
    type(sheet, "Name:", "SH_Q");
    // The name typed without an owner is stored under CTXSYS.
    String sql = "BEGIN ctx_query.store_sqe('CTXSYS.SH_Q', 'oracle and text'); END;";
    assertEquals(sql, showSQL(sheet));
    assertTrue(stderrOf(() -> press(sheet, "Create")).contains("db stand-in: not run: " + sql));
    answer("OK");
    press(sheet, "Cancel");
  }

  // ---- driving the program as a user would ----

  /** The field of the n-th showing label with that text. */
  private static Component labelled(Container root, String label, int n) {
    // Counts n down over showing labels with matching text, so n = 1 returns the first match; the
    // result is that label's labelFor, and null if fewer than n labels match.
    for (JLabel each : findAll(root, JLabel.class))
      if (each.isShowing() && label.equals(text(each)) && --n == 0)
        return each.getLabelFor();
    return null;
  }

  /** The component itself if it has that type, else the first part of it that has. */
  private static <T> T part(Component component, Class<T> type) {
    // A component that is not itself of the type must be a Container, because find searches inside
    // it.
    return type.isInstance(component) ? type.cast(component) : find((Container) component, type);
  }

  private static JComboBox<?> choice(Container root, String label, int n) throws Exception {
    // Wrapped in waitFor, as the sheet may fill its choices after it opens.
    return waitFor(() -> part(labelled(root, label, n), JComboBox.class));
  }

  private static void choose(Container root, String label, Object item) throws Exception {
    // A label such as "Schema:#2" picks the second showing label with that text; with no "#", n is
    // 1.
    String[] parts = label.split("#");
    JComboBox<?> box = choice(root, parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
    onEventThread(() -> box.setSelectedItem(item));
  }

  private static void type(Container root, String label, String value) throws Exception {
    // Unlike choice, this does not wait, so the field must already be showing.
    JTextComponent text = part(labelled(root, label, 1), JTextComponent.class);
    onEventThread(() -> text.setText(value));
  }

  private static JTable table(Container root, int n) {
    List<JTable> tables = findAll(root, JTable.class);
    // Tables on hidden tabs are dropped, so n counts only the showing tables.
    tables.removeIf(t -> !t.isShowing());
    return tables.get(n);
  }

  /** Types the value into the cell's editor (a text field or a choice) and leaves the cell. */
  private static void edit(JTable table, int row, int column, String value) throws Exception {
    // Selection, editing and commit run as one task on the event thread.
    onEventThread(() -> {
      table.changeSelection(row, column, false, false);
      table.editCellAt(row, column);
      Component editor = table.getEditorComponent();
      JComboBox<?> box = part(editor, JComboBox.class);
      if (box != null) {
        box.setSelectedItem(value);
      } else {
        JTextComponent text = part(editor, JTextComponent.class);
        text.setText(value);
        // A key release that leaves the text as it is follows setText, so editors that react to
        // key events see the new value.
        text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
      }
      // Stops editing only while an editor is still active, which commits the value and leaves the
      // cell.
      if (table.getCellEditor() != null)
        table.getCellEditor().stopCellEditing();
    });
  }

  /** Object > Create... on the database, then the type chosen in the list: the sheet it opens. */
  private static Window createFromList(String type) throws Exception {
    select();
    AbstractButton create = null;
    // Keeps the Create... item of the Object menu, whose label may carry an "&" mnemonic marker;
    // if there are several matches, the last one wins.
    for (LWMenu menu : findAll(frame, LWMenu.class))
      for (AbstractButton item : findAll(menu.getSubMenu(), AbstractButton.class))
        if ("Object".equals(menu.getLabel().replace("&", "")) && "Create...".equals(text(item)))
          create = item;
    press(create);
    Window list = dialog("Create Text Object");
    // Polls at most 30 times, 100 ms apart (about 3 s), before choosing a row.
    for (int i = 0; i < 30 && !list.isActive(); i++)
      Thread.sleep(100); // once active, the list selects its first row
    JTable types = find(list, JTable.class);
    for (int row = 0; row < types.getRowCount(); row++)
      if (type.equals(types.getValueAt(row, 1))) {
        int chosen = row;
        onEventThread(() -> types.setRowSelectionInterval(chosen, chosen));
      }
    press(list, "Create");
    // The sheet that opens is looked up by the type name.
    return dialog(type);
  }

  /** The right mouse button pressed on the first item of the header (after the left one selected it). */
  private static void rightClick(Component header) {
    // Sends a left press, then a right press with popupTrigger set, both at (5, 3) inside the
    // header's first item.
    for (int button : new int[] {MouseEvent.BUTTON1, MouseEvent.BUTTON3})
      header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0,
          button == MouseEvent.BUTTON1 ? MouseEvent.BUTTON1_DOWN_MASK : MouseEvent.BUTTON3_DOWN_MASK, 5, 3, 1,
          button == MouseEvent.BUTTON3, button));
  }

  /** The console's detail panel once it shows the sheet of the named object. */
  private static Container sheetOf(String name) throws Exception {
    // Returns the frame once a showing text field holds exactly the object's name, meaning its
    // sheet has loaded; null keeps waitFor waiting.
    return waitFor(() -> {
      for (JTextComponent text : findAll(frame, JTextComponent.class))
        if (text.isShowing() && name.equals(text.getText()))
          return frame;
      return null;
    });
  }
}
