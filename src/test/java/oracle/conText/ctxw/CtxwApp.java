package oracle.conText.ctxw;

import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import oracle.ewt.alert.Alert;
import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;

/** Starts the ConText Manager once per test run, as the README does, finds its parts and drives it as a user would. */
public final class CtxwApp {

  /**
   * One frame per JVM, shared by every test class, so the application is started only once per
   * run.
   */
  private static Frame s_frame;

  private CtxwApp() {
  }

  public interface Job {
    void run() throws Exception;
  }

  /**
   * Synchronized so two callers cannot launch the application twice. If no frame is visible after
   * main returns, s_frame stays null and the next call runs main again.
   */
  public static synchronized Frame start() throws Exception {
    if (s_frame == null) {
      WebApplication.main(new String[] {"oracle.conText.ctxw.CtxwMgrApp"});
      // The last visible frame wins. This relies on main having shown its window before it
      // returns.
      for (Frame frame : Frame.getFrames())
        if (frame.isVisible())
          s_frame = frame;
    }
    return s_frame;
  }

  /** The components of the given type under root, in depth-first order. */
  public static <T> List<T> findAll(Container root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : root.getComponents()) {
      if (type.isInstance(child))
        found.add(type.cast(child));
      // A match is still searched inside, so nested matches are found too. A parent is listed
      // before its children.
      if (child instanceof Container)
        found.addAll(findAll((Container) child, type));
    }
    return found;
  }

  public static <T> T find(Container root, Class<T> type) {
    List<T> found = findAll(root, type);
    return found.isEmpty() ? null : found.get(0);
  }

  /** Runs the action on the event thread and waits for it. */
  public static void onEventThread(Runnable action) throws Exception {
    EventQueue.invokeAndWait(action);
  }

  /** The job's value, computed on the event thread. */
  public static <T> T call(Callable<T> job) throws Exception {
    // The list and array carry the value or exception out of the lambda so it can be rethrown on
    // the test thread. A null result is returned as null.
    List<T> result = new ArrayList<T>();
    Exception[] error = new Exception[1];
    onEventThread(() -> {
      try {
        result.add(job.call());
      } catch (Exception e) {
        error[0] = e;
      }
    });
    if (error[0] != null)
      throw error[0];
    return result.get(0);
  }

  /** Polls (at most 10 s, the event thread let run first) until the check gives a value other than null or false. */
  public static <T> T waitFor(Callable<T> check) throws Exception {
    // 200 tries of 50 ms give about 10 s. The empty job first lets pending events run.
    for (int i = 0; i < 200; i++) {
      onEventThread(() -> { });
      try {
        T found = check.call();
        // Boolean.FALSE is checked so a boolean check can be polled as well as a lookup.
        if (found != null && !Boolean.FALSE.equals(found))
          return found;
      } catch (RuntimeException e) {
        // not there yet
      }
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  /** Waits for a showing window of that type, or a part of that type in a showing window, that passes the test. */
  public static <T extends Container> T showing(Class<T> type, Predicate<T> test) throws Exception {
    return waitFor(() -> {
      for (Window window : Window.getWindows()) {
        // The window itself counts if it has the type. Otherwise the first part of that type
        // inside it is tested.
        T found = type.isInstance(window) ? type.cast(window) : find(window, type);
        if (window.isShowing() && found != null && test.test(found))
          return found;
      }
      return null;
    });
  }

  public static Dialog dialog(String title) throws Exception {
    return showing(Dialog.class, dialog -> title.equals(dialog.getTitle()));
  }

  /** The alert whose message has that part ("" for any). */
  public static Alert alert(String part) throws Exception {
    return showing(Alert.class, alert -> message(alert).contains(part));
  }

  public static String message(Alert alert) {
    return find(alert, JTextComponent.class).getText();
  }

  /** Presses the button of the alert in front and returns its message. */
  public static String answer(String button) throws Exception {
    // The empty part matches any alert, since every message contains "".
    Alert alert = alert("");
    String message = message(alert);
    press(alert, button);
    return message;
  }

  /** The texts of the labels, text parts and table rows under root, a line each. */
  public static String texts(Container root) {
    StringBuilder all = new StringBuilder();
    for (JLabel label : findAll(root, JLabel.class))
      all.append(label.getText()).append('\n');
    for (JTextComponent text : findAll(root, JTextComponent.class))
      all.append(text.getText()).append('\n');
    for (JTable table : findAll(root, JTable.class))
      for (int r = 0; r < table.getRowCount(); r++) {
        for (int c = 0; c < table.getColumnCount(); c++)
          all.append(table.getValueAt(r, c)).append(' ');
        all.append('\n');
      }
    return all.toString();
  }

  /** The text of a button or label as shown, without its mnemonic mark. */
  public static String text(Component c) {
    String text = c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : null;
    // The mnemonic mark is dropped, so "&Apply" reads as "Apply".
    return text == null ? null : text.replace("&", "").trim();
  }

  /** The showing button under root with that text, else with that tip. */
  public static AbstractButton button(Container root, String label) throws Exception {
    return waitFor(() -> {
      // All texts are tried before any tool tip, so a button whose text matches wins over one that
      // only has that tip.
      for (boolean tip : new boolean[] {false, true})
        for (AbstractButton button : findAll(root, AbstractButton.class))
          if (button.isShowing() && label.equals(tip ? button.getToolTipText() : text(button)))
            return button;
      return null;
    });
  }

  /** Clicks the button later on the event thread (it may open a modal dialog) and lets the click happen. */
  public static void press(AbstractButton button) throws Exception {
    // invokeLater is used because doClick does not return while a modal dialog it opened is up,
    // which would hold the test thread. The empty job that follows runs once the click has
    // started.
    EventQueue.invokeLater(button::doClick);
    onEventThread(() -> { });
  }

  /** Presses the button under root; an alert it answers is gone after. */
  public static void press(Container root, String label) throws Exception {
    press(button(root, label));
    // Only for alerts: waiting until it is hidden keeps the next alert() from finding the same
    // one.
    if (root instanceof Alert)
      waitFor(() -> !root.isShowing());
  }

  public static JMenuItem menuItem(int command) {
    for (LWMenu menu : findAll(s_frame, LWMenu.class))
      for (MenuCommandItem item : findAll(menu.getSubMenu(), MenuCommandItem.class))
        if (item.getCommandId() == command)
          return find(item, JMenuItem.class);
    // A command in no menu fails the test here rather than returning null.
    throw new AssertionError("no menu item " + command);
  }

  /** Chooses the menu item of the command; a dialog it opens does not block the test. */
  public static void command(int command) throws Exception {
    press(menuItem(command));
  }

  /** Selects the tab of that title in the first showing tabbed pane under root. */
  public static void tab(Container root, String title) throws Exception {
    // Only the first showing pane is changed. If none is showing, nothing happens.
    for (JTabbedPane tabs : findAll(root, JTabbedPane.class))
      if (tabs.isShowing()) {
        onEventThread(() -> tabs.setSelectedIndex(tabs.indexOfTab(title)));
        return;
      }
  }

  public static String label(DTreeItem item) {
    return ((DTreeBaseItem) item).getLabel();
  }

  /** The labels of the item's children (it is expanded first). */
  public static List<String> labels(DTreeItem parent) {
    parent.setExpanded(true);
    List<String> labels = new ArrayList<String>();
    for (int i = 0; i < parent.getItemCount(); i++)
      labels.add(label(parent.getItem(i)));
    return labels;
  }

  public static DTreeItem child(DTreeItem parent, String label) {
    parent.setExpanded(true);
    for (int i = 0; i < parent.getItemCount(); i++)
      if (label.equals(label(parent.getItem(i))))
        return parent.getItem(i);
    throw new AssertionError(label + " not under " + labels(parent));
  }

  public static VtaEmTree navigator() {
    return find(s_frame, VtaEmTree.class);
  }

  /** The navigator's node at these labels under the database node, each expanded on the way. */
  public static DTreeItem node(String... labels) throws Exception {
    return call(() -> {
      // The first item under the root is the database node that all paths start from.
      DTreeItem item = navigator().getRoot().getItem(0);
      for (String label : labels)
        item = child(item, label);
      return item;
    });
  }

  /** Selects that node (see node) in the navigator. */
  public static void select(String... labels) throws Exception {
    DTreeItem item = node(labels);
    onEventThread(() -> navigator().getSelection().selectItem(item));
  }

  /** Runs the statements on the database of the navigator, as the program's session does. */
  public static void sql(String... statements) throws Exception {
    VtaEmTree tree = navigator();
    // The session is looked up by the target name of the database node.
    String target = ((VtaEmTreeSQLNode) tree.getRoot().getItem(0)).getTargetName();
    for (String statement : statements)
      tree.getTargetSession(target).getAutoCommitSession().execute(statement);
  }

  /** Presses the sheet's Show SQL and returns the text shown; closing its window closes it. */
  public static String showSQL(Container sheet) throws Exception {
    press(sheet, "Show SQL");
    Window shown = dialog("Show SQL");
    String sql = find(shown, JTextComponent.class).getText();
    onEventThread(() -> shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)));
    // The closing event is dispatched on the event thread, so the window must already be hidden
    // here.
    assertFalse(shown.isShowing());
    return sql;
  }

  /** Closes the windows that the test left open over the frame. */
  public static void closeWindows() throws Exception {
    for (Window window : Window.getWindows())
      if (window.isShowing() && window != s_frame)
        EventQueue.invokeLater(window::dispose);
    onEventThread(() -> { });
  }

  /** What the job (and the event thread until it is done) printed on standard error: the stand-in's "not run". */
  public static String stderrOf(Job job) throws Exception {
    PrintStream saved = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush, so every line is in the buffer before it is read. The finally block restores
    // standard error even when the job fails.
    System.setErr(new PrintStream(printed, true));
    try {
      job.run();
      // Lets work the job queued on the event thread finish while output is still captured.
      onEventThread(() -> { });
    } finally {
      System.setErr(saved);
    }
    return printed.toString();
  }
}
