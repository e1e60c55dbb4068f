package oracle.conText.ctxw;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ewt.alert.Alert;
import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;

/** The thesaurus page (PS5, J11): browse, find, create and edit phrases. Names start with TH_. */
public class CtxwThesaurusTest {

  private static Frame s_frame;
  private static VtaEmTree s_navigator;

  @BeforeClass
  public static void startAndPutThesauri() throws Exception {
    s_frame = CtxwApp.start();
    s_navigator = CtxwApp.find(s_frame, VtaEmTree.class);
    DTreeItem database = s_navigator.getRoot().getItem(0);
    CtxwApp.onEventThread(() -> database.setExpanded(true));
    VtaEmTreeSQLNode node = (VtaEmTreeSQLNode) database;
    String[] rows = {
      "INSERT INTO CTXSYS.dr$ths VALUES (9001, 'TH_ANIMALS', 'CTXSYS', 'N')",
      "INSERT INTO CTXSYS.dr$ths_phrase VALUES (1, 9001, 'ANIMAL', NULL, 'a living thing'), (2, 9001, 'CAT', NULL, NULL),"
          + " (3, 9001, 'DOG', NULL, NULL), (4, 9001, 'PUPPY', NULL, NULL), (5, 9001, 'HOUND', NULL, NULL)",
      "INSERT INTO CTXSYS.dr$ths_relation VALUES (9001, 'ANIMAL', 'NT', 'DOG'), (9001, 'CAT', 'BT', 'ANIMAL'),"
          + " (9001, 'DOG', 'NT', 'PUPPY'), (9001, 'DOG', 'SYN', 'HOUND'), (9001, 'DOG', 'FRENCH:', 'CHIEN')",
      "INSERT INTO CTXSYS.dr$ths VALUES (9002, 'TH_BIG', 'CTXSYS', 'N')",
      "INSERT INTO CTXSYS.dr$ths_phrase SELECT x, 9002, 'P' || LPAD(x, 4, '0'), NULL, NULL FROM SYSTEM_RANGE(1, 3100)"};
    for (String row : rows)
      node.getSession().getAutoCommitSession().execute(row);
  }

  @Test
  public void browseByHierarchyAndAlphabetically() throws Exception {
    VtaEmTree tree = pageTree(openSheet("TH_ANIMALS"));
    assertEquals(List.of("ANIMAL"), call(() -> labels(tree.getRoot())));
    assertEquals(List.of("CAT", "DOG"), call(() -> labels(child(child(tree.getRoot(), "ANIMAL"), "Narrower Terms"))));
    DTreeItem dog = call(() -> child(child(child(tree.getRoot(), "ANIMAL"), "Narrower Terms"), "DOG"));
    assertEquals(List.of("Narrower Terms", "Synonyms", "Translations"), call(() -> labels(dog)));
    assertEquals(List.of("FRENCH: CHIEN"), call(() -> labels(child(dog, "Translations"))));

    click(s_frame, "Alphabetical View");
    VtaEmTree alphabetical = pageTree(page());
    assertEquals(List.of("ANIMAL", "CAT", "DOG", "HOUND", "PUPPY"), call(() -> labels(alphabetical.getRoot())));
    assertEquals(List.of("Broader Terms"), call(() -> labels(child(alphabetical.getRoot(), "CAT"))));
  }

  @Test
  public void pagesThroughALargeThesaurus() throws Exception {
    openSheet("TH_BIG");
    click(s_frame, "Alphabetical View");
    List<String> first = rootLabels();
    assertEquals(1001, first.size());
    assertEquals(List.of("P0001", "P1000", "Next 1000 Phrases"), List.of(first.get(0), first.get(999), first.get(1000)));

    click(s_frame, "Next 1000 Phrases");
    List<String> second = rootLabels();
    assertEquals(List.of("Previous 1000 Phrases", "P1000", "P1999", "Next 1000 Phrases"),
                 List.of(second.get(0), second.get(1), second.get(1000), second.get(1001)));
    click(s_frame, "Previous 1000 Phrases");
    assertEquals(first, rootLabels());
  }

  @Test
  public void findsAPhraseAndSaysWhenThereIsNone() throws Exception {
    VtaEmTree tree = pageTree(openSheet("TH_ANIMALS"));
    click(s_frame, "Find Phrase");
    Window find = waitForWindow("Find Phrase");
    type(find, "PUPPY");
    click(find, "Find Next");
    assertEquals("PUPPY", call(() -> ((DTreeBaseItem) tree.getSelection().getSelectionRanges().getFirstItem()).getLabel()));
    assertEquals("DOG", call(() -> ((DTreeBaseItem) tree.getSelection().getSelectionRanges().getFirstItem()
                                                          .getParent().getParent()).getLabel()));
    type(find, "ZEBRA");
    click(find, "Find Next");
    assertEquals("Item \"ZEBRA\" not found. ", answer("OK"));
    click(find, "Close");
  }

  @Test
  public void createsEditsRenamesAndDropsPhrases() throws Exception {
    openSheet("TH_ANIMALS");
    click(s_frame, "Create Phrase");
    Window create = waitForWindow("Create P&hrase...");
    type(create, "KITTEN");
    CtxwApp.onEventThread(() -> CtxwApp.find(create, JTextArea.class).setText("a young cat"));
    click(create, "Show SQL");
    assertEquals("BEGIN ctx_thes.create_phrase('TH_ANIMALS','KITTEN'); END;\n"
                 + "BEGIN ctx_thes.alter_phrase('TH_ANIMALS','KITTEN','sn','a young cat'); END;\n", showSQL());
    assertEquals(List.of("create_phrase('TH_ANIMALS','KITTEN')", "alter_phrase('TH_ANIMALS','KITTEN','sn','a young cat')"),
                 notRun(() -> click(create, "Create")));

    EventQueue.invokeLater(() -> menuItem(670013).doClick());
    click(waitForWindow("Create P&hrase..."), "Cancel");

    selectInPage("ANIMAL", "Narrower Terms", "DOG");
    click(s_frame, "Edit...");
    Window edit = waitForWindow("Edit...");
    CtxwApp.onEventThread(() -> CtxwApp.find(edit, JTextArea.class).setText("a pet"));
    click(edit, "Cancel");
    click(waitForWindow("Oracle interMedia Text Manager"), "  OK  ");
    click(s_frame, "Show SQL");
    assertFalse(showSQL().contains("a pet"));

    selectInPage("ANIMAL");
    click(s_frame, "Drop Relation");
    assertEquals("Are you sure you want to drop phrase \"ANIMAL\"?", answer("Yes"));
    click(s_frame, "Edit...");
    assertEquals("Phrase \"ANIMAL\" is being dropped. You must cancel the drop before editing is allowed.", answer("OK"));
    assertTrue(notRun(() -> click(s_frame, "Apply")).contains("drop_phrase('TH_ANIMALS','ANIMAL')"));

    selectInPage("ANIMAL", "Narrower Terms", "CAT");
    click(s_frame, "Rename Phrase");
    VtaEmTree renaming = pageTree(page());
    JTree editing = call(() -> CtxwApp.find(renaming, JTree.class));
    CtxwApp.onEventThread(() -> {
      CtxwApp.find(editing, JTextField.class).setText("KITTY");
      editing.stopEditing();
    });
    assertEquals(List.of("alter_phrase('TH_ANIMALS','CAT','rename','KITTY')"), notRun(() -> click(s_frame, "Apply")));
  }

  // ---- helpers

  private static void selectInPage(String... labels) throws Exception {
    VtaEmTree tree = pageTree(page());
    CtxwApp.onEventThread(() -> {
      DTreeItem item = tree.getRoot();
      for (String label : labels)
        item = child(item, label);
      tree.getSelection().selectItem(item);
    });
  }

  /** The text of the Show SQL dialog, which it closes. */
  private static String showSQL() throws Exception {
    Window dialog = waitForWindow("Show SQL");
    String sql = call(() -> CtxwApp.find(dialog, JTextArea.class).getText());
    CtxwApp.onEventThread(dialog::dispose);
    return sql;
  }

  interface Job {
    void run() throws Exception;
  }

  /** The ctx_thes calls that the job sent to the database and that the stand-in printed as not run. */
  private static List<String> notRun(Job job) throws Exception {
    PrintStream saved = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setErr(new PrintStream(printed, true));
    try {
      job.run();
      CtxwApp.onEventThread(() -> {});
    } finally {
      System.setErr(saved);
    }
    List<String> calls = new ArrayList<String>();
    Matcher call = Pattern.compile("not run: BEGIN ctx_thes\\.(.*?); END;").matcher(printed.toString());
    while (call.find())
      calls.add(call.group(1));
    return calls;
  }

  private static void type(Window window, String text) throws Exception {
    CtxwApp.onEventThread(() -> CtxwApp.find(window, JTextField.class).setText(text));
  }

  /** Presses the button of the alert that shows and returns its message. */
  private static String answer(String button) throws Exception {
    for (int i = 0; i < 100; i++) {
      for (Window window : Window.getWindows())
        if (window instanceof Alert && window.isShowing()) {
          String message = call(() -> CtxwApp.find(window, JTextArea.class).getText());
          click(window, button);
          return message;
        }
      Thread.sleep(100);
    }
    throw new AssertionError("no alert");
  }

  /** Selects the thesaurus in the navigator: its sheet shows in the detail panel. */
  private static CtxwThesViewHierPage openSheet(String thesaurus) throws Exception {
    select(path("Thesauri", "CTXSYS"));
    select(path("Thesauri", "CTXSYS", thesaurus));
    return page();
  }

  private static List<String> rootLabels() throws Exception {
    for (int i = 0; i < 100 && Arrays.stream(Window.getWindows()).anyMatch(
             w -> w instanceof CtxwThesProgressDialog && w.isShowing()); i++)
      Thread.sleep(100);
    VtaEmTree tree = pageTree(page());
    return call(() -> labels(tree.getRoot()));
  }

  private static CtxwThesViewHierPage page() throws Exception {
    return call(() -> CtxwApp.find(s_frame, CtxwThesViewHierPage.class));
  }

  private static VtaEmTree pageTree(CtxwThesViewHierPage page) throws Exception {
    return call(() -> CtxwApp.find(page, VtaEmTree.class));
  }

  /** Clicks the button with that text or tip under root, on the event thread (later, if it may open a modal dialog). */
  private static void click(Container root, String text) throws Exception {
    AbstractButton button = call(() -> {
      for (AbstractButton each : CtxwApp.findAll(root, AbstractButton.class))
        if (text.equals(each.getText()) || text.equals(each.getToolTipText()))
          return each;
      throw new AssertionError("no button " + text);
    });
    EventQueue.invokeLater(button::doClick);
    CtxwApp.onEventThread(() -> {});
  }

  /** The navigator item at the labels under the database, each expanded on the way. */
  private static DTreeItem path(String... labels) throws Exception {
    return call(() -> {
      s_navigator.refreshShownNodes();
      DTreeItem item = s_navigator.getRoot().getItem(0);
      for (String label : labels) {
        item.setExpanded(true);
        item = child(item, label);
      }
      return item;
    });
  }

  private static DTreeItem child(DTreeItem parent, String label) {
    parent.setExpanded(true);
    for (int i = 0; i < parent.getItemCount(); i++)
      if (label.equals(((DTreeBaseItem) parent.getItem(i)).getLabel()))
        return parent.getItem(i);
    throw new AssertionError(label + " not under " + labels(parent));
  }

  private static List<String> labels(DTreeItem parent) {
    parent.setExpanded(true);
    List<String> labels = new ArrayList<String>();
    for (int i = 0; i < parent.getItemCount(); i++)
      labels.add(((DTreeBaseItem) parent.getItem(i)).getLabel());
    return labels;
  }

  private static void select(DTreeItem item) throws Exception {
    CtxwApp.onEventThread(() -> s_navigator.getSelection().selectItem(item));
  }

  private static JMenuItem menuItem(int command) {
    for (LWMenu menu : CtxwApp.findAll(s_frame, LWMenu.class))
      for (MenuCommandItem item : CtxwApp.findAll(menu.getSubMenu(), MenuCommandItem.class))
        if (item.getCommandId() == command)
          return CtxwApp.find(item, JMenuItem.class);
    throw new AssertionError("no menu item " + command);
  }

  private static Window waitForWindow(String title) throws Exception {
    for (int i = 0; i < 100; i++) {
      for (Window window : Window.getWindows())
        if (window.isShowing() && window instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) window).getTitle()))
          return window;
      Thread.sleep(100);
    }
    return null;
  }

  private static <T> T call(Callable<T> job) throws Exception {
    Object[] result = new Object[1];
    Exception[] error = new Exception[1];
    CtxwApp.onEventThread(() -> {
      try {
        result[0] = job.call();
      } catch (Exception e) {
        error[0] = e;
      }
    });
    if (error[0] != null)
      throw error[0];
    @SuppressWarnings("unchecked")
    T value = (T) result[0];
    return value;
  }
}
