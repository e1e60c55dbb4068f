/*
 * Drives the console's Enterprise Manager menu commands and checks what each one shows or hands
 * on: the server start and thesaurus jobs, Help, About, and Connect/Disconnect. Each test runs
 * after selectTheDatabase has started the frame and selected the database node in the navigator
 * tree. The job tests fill dialog fields by position, press buttons, and read the job text from
 * the "Job failed" alert. tclArgv splits the text after "parameters: " into TCL list elements, so
 * individual job arguments can be compared.
 */
package oracle.conText.ctxw;

import static oracle.conText.ctxw.CtxwApp.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

/** The EM jobs (start server, thesaurus import/export, knowledge base), Help, About, Connect. */
public class EmJobsTest {

  /**
   * Set before every test and read by the tests and by disconnectAndConnect.
   */
  private Frame frame;
  private VtaEmTree tree;

  /**
   * Runs before each test, and disconnectAndConnect calls it again after reconnecting to select
   * the database once more.
   */
  @Before
  public void selectTheDatabase() throws Exception {
    frame = start();
    tree = navigator();
    select();
  }

  @Test
  public void EM_startServerHandsTheTclJobToTheJobSystemAndShowsItsEnd() throws Exception {
    Container dialog = open(CtxwMgrComponent.MENU_SERVER_START, CtxwStartServerDialog.class);
    press(dialog, "Start");
    // Pressing Start before a password is typed raises this alert, so the password field (index 1)
    // is filled only afterwards.
    press(alert("Please provide password."), "OK");
    fields(dialog).get(1).setText("EM_PW");
    press(dialog, "Start");
    Alert end = alert("Job failed");
    // The first tree item's label is the service name that the job must receive as its first
    // parameter.
    String service = label(tree.getRoot().getItem(0));
    assertTrue(message(end), message(end).contains("CtxwStartServer"));
    assertTrue(message(end), message(end).contains("exec ctxsrv -user"));
    // The password reaches the job quoted, so TCL reads it as one list element.
    assertTrue(message(end), message(end).contains("parameters: " + service + " CTXSYS \"EM_PW\""));
    press(end, "OK");
    press(dialog, "Cancel");
  }

  @Test
  public void EM_exportThesaurusHandsCtxloadToTheJobSystem() throws Exception {
    Container dialog = open(CtxwMgrComponent.MENU_THES_IMPORT_EXPORT, CtxwThesImportExportDialog.class);
    List<LWTextField> fields = fields(dialog);
    fields.get(1).setText("EM_PW");
    press(dialog, "OK");
    // OK with no thesaurus name gives this alert; choosing Export and filling fields 2 and 3 then
    // lets OK submit the job.
    press(alert("Please provide thesaurus name."), "OK");
    press(dialog, "Export");
    fields.get(2).setText("EM_THES");
    fields.get(3).setText("/tmp/EM THES.txt");
    press(dialog, "OK");
    Alert end = alert("Job failed");
    assertTrue(message(end), message(end).contains("ExportThesaurus_EM_THES"));
    // Elements 2 to 6 of the parameters must be these values; the file path contains a space, and
    // it counts as one element only because the job quotes it and tclArgv keeps quoted runs
    // together.
    assertEquals(message(end), List.of("EM_PW", "thesdump", "EM_THES", "n", "/tmp/EM THES.txt"), tclArgv(message(end)).subList(2, 7));
    press(end, "OK");
    press(dialog, "Cancel");
  }

  @Test
  public void EM_extendKnowledgeBaseGivesTheTclItsActionAndThesaurus() throws Exception {
    // Typed as the dialog class so the test can dispatch a window event to it below.
    CtxwThesImportExportDialog dialog = open(CtxwMgrComponent.MENU_THES_EXTEND_KB, CtxwThesImportExportDialog.class);
    fields(dialog).get(1).setText("EM_PW");
    fields(dialog).get(2).setText("EM_THES");
    press(dialog, "OK");
    // Knowledge base extension asks for confirmation, and only Yes submits the job.
    press(alert("extend the knowledge base"), "Yes");
    Alert end = alert("Job failed");
    // Kept before pressing OK, because the alert's text is still needed after the alert closes.
    String script = message(end);
    press(end, "OK");
    // closed by its window control, the dialog gives the thesaurus commands back
    onEventThread(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
    assertTrue(menuItem(CtxwMgrComponent.MENU_THES_IMPORT_EXPORT).isEnabled());
    List<String> argv = tclArgv(script);
    // Index 3 of the parameter list carries the action and index 4 the thesaurus, which the
    // script's own "$thesaction" test then reads.
    assertEquals(script, "extend", argv.get(3));
    assertEquals(script, "EM_THES", argv.get(4));
    assertTrue(script, script.contains("if {$thesaction == \"extend\"}"));
  }

  @Test
  public void EM_helpAsksTheHostForTheBookAndTopic() throws Exception {
    command(CtxwMgrComponent.MENU_HELP_CONTENTS);
    // With no help host, each help command shows its book and topic in an alert instead.
    press(alert("Help book: ctxw (Oracle interMedia Text Manager)\nTopic: contents"), "OK");
    command(CtxwMgrComponent.MENU_SEARCH_HELP);
    press(alert("Topic: search"), "OK");
    command(CtxwMgrComponent.MENU_USING_HELP);
    press(alert("Help book: vtc\nTopic: vtcconsolebasecomponent_use_help"), "OK");
    Container dialog = open(CtxwMgrComponent.MENU_THES_EXTEND_KB, CtxwThesImportExportDialog.class);
    // The dialog's own Help button asks for a topic named after the dialog.
    press(dialog, "Help");
    press(alert("Topic: ctxwExtendRevertKnowledgeBaseDialog"), "OK");
    press(dialog, "Cancel");
  }

  @Test
  public void EM_aboutShowsTheProductAndVersion() throws Exception {
    Container about = open(CtxwMgrComponent.MENU_ABOUT, CtxwAboutDialog.class);
    String shown = texts(about);
    assertTrue(shown, shown.contains("Oracle interMedia Text Manager") && shown.contains("Version"));
    press(about, "OK");
  }

  @Test
  public void EM_disconnectAndConnectChangeTheTree() throws Exception {
    // The service name is read before disconnecting so the reconnected tree can be compared
    // against it.
    disconnectAndConnect(label(tree.getRoot().getItem(0)));
  }

  private void disconnectAndConnect(String service) throws Exception {
    command(CtxwMgrComponent.MENU_DISCONNECT);
    // Disconnecting empties the tree, but not necessarily at once, so this waits rather than
    // asserts.
    waitFor(() -> tree.getRoot().getItemCount() == 0);
    // A wrong password must leave the tree empty; the user and password come from system
    // properties, each defaulting to CTXSYS.
    connect(System.getProperty("ctxw.db.user", "CTXSYS"), "EM_WRONG");
    press(alert("Wrong user name or password"), "OK");
    assertEquals(0, tree.getRoot().getItemCount());
    connect(System.getProperty("ctxw.db.user", "CTXSYS"), System.getProperty("ctxw.db.password", "CTXSYS"));
    waitFor(() -> tree.getRoot().getItemCount() == 1);
    assertEquals(service, label(tree.getRoot().getItem(0)));
    // Reconnecting rebuilds the tree, so the database node has to be selected again as in the
    // setup.
    selectTheDatabase();
    command(CtxwMgrComponent.MENU_ENABLE_ROLES);
    waitFor(() -> tree.getRoot().getItemCount() == 1);
    // connecting while connected replaces the session: the folders, their lists and Enable Roles use the new one
    select("Indexes");
    connect(System.getProperty("ctxw.db.user", "CTXSYS"), System.getProperty("ctxw.db.password", "CTXSYS"));
    select("Preferences");
    // The Preferences list is filled by the replacing session; the test waits until the default
    // lexer appears in it.
    waitFor(() -> texts(find(frame, CtxwMultiColumnWidget.class)).contains("DEFAULT_LEXER"));
    command(CtxwMgrComponent.MENU_ENABLE_ROLES);
    assertTrue(call(() -> labels(tree.getRoot().getItem(0))).contains("Thesauri"));
  }

  // TCL reads the job's parameters as a list: runs of white space separate its elements, quotes group them
  private static List<String> tclArgv(String script) {
    List<String> argv = new ArrayList<>();
    // Skips the 12 characters of "parameters: " and matches either a quoted run, captured without
    // its quotes, or a run of non-blank characters; for example, `A "b c" d` gives A, b c, d. If
    // the marker is absent, indexOf returns -1 and parsing starts at character 11.
    Matcher element = Pattern.compile("\"([^\"]*)\"|\\S+").matcher(script.substring(script.indexOf("parameters: ") + 12));
    while (element.find())
      argv.add(element.group(1) != null ? element.group(1) : element.group());
    return argv;
  }

  // File > Connect: the console's dialog asks for the user name and password
  private void connect(String user, String password) throws Exception {
    command(CtxwMgrComponent.MENU_CONNECT);
    // Takes the first showing option pane, since the predicate accepts any.
    Container pane = showing(JOptionPane.class, shown -> true);
    // Swing fields are changed on the event thread.
    onEventThread(() -> {
      find(pane, JPasswordField.class).setText(password);
      // JPasswordField extends JTextField, so findAll also returns the password field; the
      // instanceof check keeps the user name out of it.
      for (JTextField field : findAll(pane, JTextField.class))
        if (!(field instanceof JPasswordField))
          field.setText(user);
    });
    press(pane, "OK");
  }

  /**
   * Runs the menu command and returns the dialog of the given type once it is showing.
   */
  private <T extends Container> T open(int id, Class<T> type) throws Exception {
    command(id);
    return showing(type, shown -> true);
  }

  /**
   * The tests address these fields by index, so they depend on the order in which findAll returns
   * them.
   */
  private static List<LWTextField> fields(Container dialog) {
    return findAll(dialog, LWTextField.class);
  }
}
