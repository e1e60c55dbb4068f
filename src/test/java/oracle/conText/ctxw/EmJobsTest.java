package oracle.conText.ctxw;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import oracle.ewt.alert.Alert;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

/** The EM jobs (start server, thesaurus import/export, knowledge base), Help, About, Connect. */
public class EmJobsTest {

  private Frame frame;
  private VtaEmTree tree;

  @Before
  public void selectTheDatabase() throws Exception {
    frame = CtxwApp.start();
    tree = CtxwApp.find(frame, VtaEmTree.class);
    DTreeItem database = tree.getRoot().getItem(0);
    CtxwApp.onEventThread(() -> tree.getSelection().selectItem(database));
  }

  @Test
  public void EM_startServerHandsTheTclJobToTheJobSystemAndShowsItsEnd() throws Exception {
    Container dialog = open(CtxwMgrComponent.MENU_SERVER_START, CtxwStartServerDialog.class);
    press(dialog, "Start");
    press(alert("Please provide password."), "OK");
    fields(dialog).get(1).setText("EM_PW");
    press(dialog, "Start");
    Alert end = alert("Job failed");
    String service = label(tree.getRoot().getItem(0));
    assertTrue(text(end), text(end).contains("CtxwStartServer"));
    assertTrue(text(end), text(end).contains("exec ctxsrv -user"));
    assertTrue(text(end), text(end).contains("parameters: " + service + " CTXSYS EM_PW"));
    press(end, "OK");
    press(dialog, "Cancel");
  }

  @Test
  public void EM_exportThesaurusHandsCtxloadToTheJobSystem() throws Exception {
    Container dialog = open(CtxwMgrComponent.MENU_THES_IMPORT_EXPORT, CtxwThesImportExportDialog.class);
    List<LWTextField> fields = fields(dialog);
    fields.get(1).setText("EM_PW");
    press(dialog, "OK");
    press(alert("Please provide thesaurus name."), "OK");
    CtxwApp.onEventThread(() -> button(dialog, "Export").doClick());
    fields.get(2).setText("EM_THES");
    fields.get(3).setText("/tmp/EM_THES.txt");
    press(dialog, "OK");
    Alert end = alert("Job failed");
    assertTrue(text(end), text(end).contains("ExportThesaurus_EM_THES"));
    assertTrue(text(end), text(end).contains(" EM_PW thesdump EM_THES n /tmp/EM_THES.txt"));
    press(end, "OK");
    press(dialog, "Cancel");
  }

  @Test
  public void EM_extendKnowledgeBaseGivesTheTclItsActionAndThesaurus() throws Exception {
    Container dialog = open(CtxwMgrComponent.MENU_THES_EXTEND_KB, CtxwThesImportExportDialog.class);
    fields(dialog).get(1).setText("EM_PW");
    fields(dialog).get(2).setText("EM_THES");
    press(dialog, "OK");
    press(alert("extend the knowledge base"), "Yes");
    Alert end = alert("Job failed");
    String script = text(end);
    press(end, "OK");
    press(dialog, "Cancel");
    // TCL splits the parameters as a list: runs of white space separate its elements
    String parameters = script.substring(script.indexOf("parameters: ") + 12).trim();
    String[] argv = parameters.split("\\s+");
    assertEquals(parameters, "extend", argv[3]);
    assertEquals(parameters, "EM_THES", argv[4]);
    assertTrue(script, script.contains("if {$thesaction == \"extend\"}"));
  }

  @Test
  public void EM_helpAsksTheHostForTheBookAndTopic() throws Exception {
    command(CtxwMgrComponent.MENU_HELP_CONTENTS);
    press(alert("Help book: ctxw (Oracle interMedia Text Manager)\nTopic: contents"), "OK");
    command(CtxwMgrComponent.MENU_SEARCH_HELP);
    press(alert("Topic: search"), "OK");
    command(CtxwMgrComponent.MENU_USING_HELP);
    press(alert("Help book: vtc\nTopic: vtcconsolebasecomponent_use_help"), "OK");
    Container dialog = open(CtxwMgrComponent.MENU_THES_EXTEND_KB, CtxwThesImportExportDialog.class);
    press(dialog, "Help");
    press(alert("Topic: ctxwExtendRevertKnowledgeBaseDialog"), "OK");
    press(dialog, "Cancel");
  }

  @Test
  public void EM_aboutShowsTheProductAndVersion() throws Exception {
    Container about = open(CtxwMgrComponent.MENU_ABOUT, CtxwAboutDialog.class);
    String shown = labels(about);
    assertTrue(shown, shown.contains("Oracle interMedia Text Manager") && shown.contains("Version"));
    press(about, "OK");
  }

  @Test
  public void EM_disconnectAndConnectChangeTheTree() throws Exception {
    disconnectAndConnect(label(tree.getRoot().getItem(0)));
  }

  private void disconnectAndConnect(String service) throws Exception {
    command(CtxwMgrComponent.MENU_DISCONNECT);
    waitFor(() -> tree.getRoot().getItemCount() == 0);
    connect(System.getProperty("ctxw.db.user", "CTXSYS"), "EM_WRONG");
    press(alert("Wrong user name or password"), "OK");
    assertEquals(0, tree.getRoot().getItemCount());
    connect(System.getProperty("ctxw.db.user", "CTXSYS"), System.getProperty("ctxw.db.password", "CTXSYS"));
    waitFor(() -> tree.getRoot().getItemCount() == 1);
    assertEquals(service, label(tree.getRoot().getItem(0)));
    selectTheDatabase();
    command(CtxwMgrComponent.MENU_ENABLE_ROLES);
    waitFor(() -> tree.getRoot().getItemCount() == 1);
  }

  // File > Connect: the console's dialog asks for the user name and password
  private void connect(String user, String password) throws Exception {
    command(CtxwMgrComponent.MENU_CONNECT);
    Container pane = waitForWindow(JOptionPane.class);
    CtxwApp.onEventThread(() -> {
      CtxwApp.find(pane, JPasswordField.class).setText(password);
      for (JTextField field : CtxwApp.findAll(pane, JTextField.class))
        if (!(field instanceof JPasswordField))
          field.setText(user);
    });
    press(pane, "OK");
  }

  private void command(int id) throws Exception {
    for (LWMenu menu : CtxwApp.findAll(frame, LWMenu.class))
      for (MenuCommandItem item : CtxwApp.findAll(menu.getSubMenu(), MenuCommandItem.class))
        if (item.getCommandId() == id) {
          EventQueue.invokeLater(CtxwApp.find(item, JMenuItem.class)::doClick);
          return;
        }
    fail("no menu item " + id);
  }

  private <T extends Container> T open(int id, Class<T> type) throws Exception {
    command(id);
    return waitForWindow(type);
  }

  private static List<LWTextField> fields(Container dialog) {
    return CtxwApp.findAll(dialog, LWTextField.class);
  }

  private static AbstractButton button(Container window, String label) {
    for (AbstractButton button : CtxwApp.findAll(window, AbstractButton.class))
      if (label.equals(button.getText().trim()))
        return button;
    throw new AssertionError("no button " + label);
  }

  // presses later on the event thread: the button may open a modal window
  private static void press(Container window, String label) throws Exception {
    AbstractButton button = button(window, label);
    EventQueue.invokeLater(button::doClick);
    if (window instanceof Alert)
      waitFor(() -> !window.isShowing());
  }

  private static String label(DTreeItem item) {
    return ((oracle.ewt.dTree.DTreeBaseItem) item).getLabel();
  }

  private static String text(Container window) {
    return CtxwApp.find(window, JTextArea.class).getText();
  }

  private static String labels(Container window) {
    StringBuilder shown = new StringBuilder();
    for (javax.swing.JLabel label : CtxwApp.findAll(window, javax.swing.JLabel.class))
      shown.append(label.getText()).append('\n');
    return shown.toString();
  }

  private static Alert alert(String part) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      for (Window window : Window.getWindows())
        if (window instanceof Alert && window.isShowing() && text((Alert) window).contains(part))
          return (Alert) window;
      Thread.sleep(50);
    }
    throw new AssertionError("no alert with: " + part);
  }

  private static <T extends Container> T waitForWindow(Class<T> type) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      for (Window window : Window.getWindows()) {
        if (!window.isShowing())
          continue;
        if (type.isInstance(window))
          return type.cast(window);
        T inside = CtxwApp.find(window, type);
        if (inside != null)
          return inside;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no window " + type.getName());
  }

  private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out");
      Thread.sleep(50);
    }
  }
}
