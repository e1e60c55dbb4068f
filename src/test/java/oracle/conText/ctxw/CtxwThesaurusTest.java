/*
 * Exercises the thesaurus page: two thesauri are seeded into the catalog tables once, then phrases
 * are browsed, paged, found, created, edited, renamed and dropped through the page tree and its
 * dialogs. Most checks read item labels from the page's VtaEmTree inside call, or compare Show SQL
 * text. Applied changes are checked with notRun, which pulls the ctx_thes calls out of the stderr
 * lines saying they were not run. All tests share one frame, and openSheet reaches a thesaurus by
 * refreshing the navigator and selecting it under Thesauri > CTXSYS.
 */
package oracle.conText.ctxw;

import static oracle.conText.ctxw.CtxwApp.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

/** The thesaurus page: browse, find, create and edit phrases. Names start with TH_. */
public class CtxwThesaurusTest {

  /**
   * The frame shared by all tests, from start in the class setup.
   */
  private static Frame s_frame;

  @BeforeClass
  public static void startAndPutThesauri() throws Exception {
    s_frame = start();
    // TH_ANIMALS gets five phrases with NT, BT, SYN and FRENCH: relations. TH_BIG gets 3100
    // phrases named from ids in reverse, so id 1 is P3100 and id 3100 is P0001: name order runs
    // opposite to id order.
    sql(
      "INSERT INTO CTXSYS.dr$ths VALUES (9001, 'TH_ANIMALS', 'CTXSYS', 'N')",
      "INSERT INTO CTXSYS.dr$ths_phrase VALUES (1, 9001, 'ANIMAL', NULL, 'a living thing'), (2, 9001, 'CAT', NULL, NULL),"
          + " (3, 9001, 'DOG', NULL, NULL), (4, 9001, 'PUPPY', NULL, NULL), (5, 9001, 'HOUND', NULL, NULL)",
      "INSERT INTO CTXSYS.dr$ths_relation VALUES (9001, 'ANIMAL', 'NT', 'DOG'), (9001, 'CAT', 'BT', 'ANIMAL'),"
          + " (9001, 'DOG', 'NT', 'PUPPY'), (9001, 'DOG', 'SYN', 'HOUND'), (9001, 'DOG', 'FRENCH:', 'CHIEN')",
      "INSERT INTO CTXSYS.dr$ths VALUES (9002, 'TH_BIG', 'CTXSYS', 'N')",
      "INSERT INTO CTXSYS.dr$ths_phrase SELECT x, 9002, 'P' || LPAD(3101 - x, 4, '0'), NULL, NULL FROM SYSTEM_RANGE(1, 3100)");
  }

  @Test
  public void browseByHierarchyAndAlphabetically() throws Exception {
    VtaEmTree tree = pageTree(openSheet("TH_ANIMALS"));
    // In hierarchy view only ANIMAL is a root, and CAT appears under ANIMAL's Narrower Terms
    // although it is stored as CAT BT ANIMAL.
    assertEquals(List.of("ANIMAL"), call(() -> labels(tree.getRoot())));
    assertEquals(List.of("CAT", "DOG"), call(() -> labels(child(child(tree.getRoot(), "ANIMAL"), "Narrower Terms"))));
    DTreeItem dog = call(() -> child(child(child(tree.getRoot(), "ANIMAL"), "Narrower Terms"), "DOG"));
    // DOG gets one folder per kind of relation it has: NT PUPPY, SYN HOUND and the translation.
    assertEquals(List.of("Narrower Terms", "Synonyms", "Translations"), call(() -> labels(dog)));
    // A translation shows as its language and its term joined by a space.
    assertEquals(List.of("FRENCH: CHIEN"), call(() -> labels(child(dog, "Translations"))));

    press(s_frame, "Alphabetical View");
    VtaEmTree alphabetical = pageTree(page());
    // The alphabetical view lists all five phrases at the root, sorted by name.
    assertEquals(List.of("ANIMAL", "CAT", "DOG", "HOUND", "PUPPY"), call(() -> labels(alphabetical.getRoot())));
    // In this view CAT's own BT relation shows under Broader Terms.
    assertEquals(List.of("Broader Terms"), call(() -> labels(child(alphabetical.getRoot(), "CAT"))));
  }

  @Test
  public void pagesThroughALargeThesaurus() throws Exception {
    openSheet("TH_BIG");
    press(s_frame, "Alphabetical View");
    List<String> first = rootLabels();
    // 1000 phrases plus a Next link, sorted by name and not by id: P0001 at index 0, P1000 at 999,
    // the link at 1000.
    assertEquals(1001, first.size());
    assertEquals(List.of("P0001", "P1000", "Next 1000 Phrases"), List.of(first.get(0), first.get(999), first.get(1000)));

    press(s_frame, "Next 1000 Phrases");
    List<String> second = rootLabels();
    // The second page opens with a Previous link and repeats P1000, so P1000 to P1999 sit at
    // indexes 1 to 1000, with Next at 1001.
    assertEquals(List.of("Previous 1000 Phrases", "P1000", "P1999", "Next 1000 Phrases"),
                 List.of(second.get(0), second.get(1), second.get(1000), second.get(1001)));
    press(s_frame, "Previous 1000 Phrases");
    // Paging back gives exactly the first page again.
    assertEquals(first, rootLabels());
    // a change applied after paging back reads the buffer again, in its order
    selectInPage("P0005");
    press(s_frame, "Drop Relation");
    answer("Yes");
    notRun(() -> press(s_frame, "Apply"));
    // The database ran nothing, so the page read again still equals the first page, P0005
    // included.
    assertEquals(first, rootLabels());
  }

  @Test
  public void findsAPhraseAndSaysWhenThereIsNone() throws Exception {
    VtaEmTree tree = pageTree(openSheet("TH_ANIMALS"));
    press(s_frame, "Find Phrase");
    Window find = dialog("Find Phrase");
    type(find, "PUPPY");
    press(find, "Find Next");
    // Find Next selects PUPPY; its grandparent is DOG, with the Narrower Terms folder between
    // them.
    assertEquals("PUPPY", call(() -> label(tree.getSelection().getSelectionRanges().getFirstItem())));
    assertEquals("DOG", call(() -> label(tree.getSelection().getSelectionRanges().getFirstItem().getParent().getParent())));
    type(find, "ZEBRA");
    press(find, "Find Next");
    // The message ends with a trailing space.
    assertEquals("Item \"ZEBRA\" not found. ", answer("OK"));
    press(find, "Close");
  }

  @Test
  public void createsEditsRenamesAndDropsPhrases() throws Exception {
    openSheet("TH_ANIMALS");
    press(s_frame, "Create Phrase");
    Window create = dialog("Create Phrase...");
    type(create, "KITTEN");
    // The text area holds the scope note, which becomes an alter_phrase with 'sn'.
    onEventThread(() -> find(create, JTextArea.class).setText("a young cat"));
    assertEquals("BEGIN ctx_thes.create_phrase('TH_ANIMALS','KITTEN'); END;\n"
                 + "BEGIN ctx_thes.alter_phrase('TH_ANIMALS','KITTEN','sn','a young cat'); END;\n", showSQL(create));
    // notRun gives each call without BEGIN, END or the ctx_thes prefix, in the order stderr shows
    // them.
    assertEquals(List.of("create_phrase('TH_ANIMALS','KITTEN')", "alter_phrase('TH_ANIMALS','KITTEN','sn','a young cat')"),
                 notRun(() -> press(create, "Create")));

    // This command opens a second Create Phrase... dialog.
    command(670013);
    Window two = dialog("Create Phrase...");
    type(two, "PUMA");
    JComboBox<?> relation = call(() -> find(two, JComboBox.class));
    // The chosen relation sets the code in each create_relation: Narrower Terms Generic gives ntg
    // and Broader Terms gives bt.
    onEventThread(() -> relation.setSelectedItem("Narrower Terms Generic"));
    typeKeys(two, "COUGAR");
    onEventThread(() -> relation.setSelectedItem("Broader Terms"));
    typeKeys(two, "BIG CAT");
    assertEquals("BEGIN ctx_thes.create_phrase('TH_ANIMALS','PUMA'); END;\n"
                 + "BEGIN ctx_thes.create_relation('TH_ANIMALS','PUMA','ntg','COUGAR'); END;\n"
                 + "BEGIN ctx_thes.create_relation('TH_ANIMALS','PUMA','bt','BIG CAT'); END;\n", showSQL(two));
    press(two, "Cancel");

    selectInPage("ANIMAL", "Narrower Terms", "DOG");
    press(s_frame, "Edit...");
    Window edit = dialog("Edit...");
    onEventThread(() -> find(edit, JTextArea.class).setText("a pet"));
    press(edit, "Cancel");
    // Cancelling an edit brings up a prompt that OK closes; the discarded note must not reach the
    // frame's SQL.
    press(dialog("Oracle interMedia Text Manager"), "OK");
    assertFalse(showSQL(s_frame).contains("a pet"));

    press(s_frame, "Edit...");
    Window translate = dialog("Edit...");
    // a key that leaves the text as it is keeps the edit of a translation
    JComboBox<?> relations = call(() -> find(translate, JComboBox.class));
    onEventThread(() -> relations.setSelectedItem("Translations"));
    // Column 2 of the translation row holds the term, so typing S turns CHIEN into CHIENS.
    onEventThread(() -> find(translate, JTable.class).editCellAt(0, 2));
    typeKeys(translate, "S");
    onEventThread(() -> {
      JTextField cell = find(find(translate, JTable.class), JTextField.class);
      cell.dispatchEvent(new KeyEvent(cell, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED));
    });
    // An edited translation becomes a drop of the old relation followed by a create of the new
    // one.
    assertEquals("BEGIN ctx_thes.drop_relation('TH_ANIMALS','DOG','FRENCH:','CHIEN'); END;\n"
                 + "BEGIN ctx_thes.create_relation('TH_ANIMALS','DOG','FRENCH:','CHIENS'); END;\n", showSQL(translate));
    press(translate, "Cancel");

    selectInPage("ANIMAL");
    press(s_frame, "Drop Relation");
    // Drop Relation on a root phrase asks to drop the phrase itself.
    assertEquals("Are you sure you want to drop phrase \"ANIMAL\"?", answer("Yes"));
    press(s_frame, "Edit...");
    // While its drop is pending, the phrase cannot be edited.
    assertEquals("Phrase \"ANIMAL\" is being dropped. You must cancel the drop before editing is allowed.", answer("OK"));
    assertTrue(notRun(() -> press(s_frame, "Apply")).contains("drop_phrase('TH_ANIMALS','ANIMAL')"));

    selectInPage("ANIMAL", "Narrower Terms", "CAT");
    press(s_frame, "Rename Phrase");
    VtaEmTree renaming = pageTree(page());
    JTree editing = call(() -> find(renaming, JTree.class));
    // Rename edits the tree label in place; stopEditing commits KITTY, which is sent as a rename
    // alter_phrase.
    onEventThread(() -> {
      find(editing, JTextField.class).setText("KITTY");
      editing.stopEditing();
    });
    assertEquals(List.of("alter_phrase('TH_ANIMALS','CAT','rename','KITTY')"), notRun(() -> press(s_frame, "Apply")));
  }

  // ---- helpers

  /** Types the keys, as the keyboard does, into the cell that the window's table edits. */
  private static void typeKeys(Window window, String keys) throws Exception {
    onEventThread(() -> {
      // Keys go to the text field inside the window's table, which is the open cell editor.
      JTextField cell = find(find(window, JTable.class), JTextField.class);
      // Each char gets pressed, typed and released events; KEY_TYPED carries VK_UNDEFINED, as AWT
      // requires, and the other two carry the char's extended key code.
      for (char key : keys.toCharArray())
        for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_TYPED, KeyEvent.KEY_RELEASED})
          cell.dispatchEvent(new KeyEvent(cell, id, 0, 0,
              id == KeyEvent.KEY_TYPED ? KeyEvent.VK_UNDEFINED : KeyEvent.getExtendedKeyCodeForChar(key), key));
    });
  }

  private static void selectInPage(String... labels) throws Exception {
    VtaEmTree tree = pageTree(page());
    onEventThread(() -> {
      // Walks one child per label from the root, so the path must name the folders too, as in
      // ANIMAL, Narrower Terms, DOG.
      DTreeItem item = tree.getRoot();
      for (String label : labels)
        item = child(item, label);
      tree.getSelection().selectItem(item);
    });
  }

  /** The ctx_thes calls that the job sent to the database and that the stand-in printed as not run. */
  private static List<String> notRun(Job job) throws Exception {
    List<String> calls = new ArrayList<String>();
    // The lazy .*? stops at the first "; END;", so each block yields one call, the text after
    // "ctx_thes.".
    Matcher call = Pattern.compile("not run: BEGIN ctx_thes\\.(.*?); END;").matcher(stderrOf(job));
    while (call.find())
      calls.add(call.group(1));
    return calls;
  }

  private static void type(Window window, String text) throws Exception {
    onEventThread(() -> find(window, JTextField.class).setText(text));
  }

  /** Selects the thesaurus in the navigator: its sheet shows in the detail panel. */
  private static CtxwThesViewHierPage openSheet(String thesaurus) throws Exception {
    // Refreshes before each select so the tree shows the rows written into the catalog.
    onEventThread(navigator()::refreshShownNodes);
    select("Thesauri", "CTXSYS");
    onEventThread(navigator()::refreshShownNodes);
    select("Thesauri", "CTXSYS", thesaurus);
    return page();
  }

  private static List<String> rootLabels() throws Exception {
    // Waits at most 100 times, 100 ms apart (about 10 s), while a progress dialog shows, then
    // reads the root labels.
    for (int i = 0; i < 100 && Arrays.stream(Window.getWindows()).anyMatch(
             w -> w instanceof CtxwThesProgressDialog && w.isShowing()); i++)
      Thread.sleep(100);
    VtaEmTree tree = pageTree(page());
    return call(() -> labels(tree.getRoot()));
  }

  private static CtxwThesViewHierPage page() throws Exception {
    return call(() -> find(s_frame, CtxwThesViewHierPage.class));
  }

  private static VtaEmTree pageTree(CtxwThesViewHierPage page) throws Exception {
    return call(() -> find(page, VtaEmTree.class));
  }
}
