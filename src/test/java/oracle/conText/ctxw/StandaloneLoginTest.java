/*
 * Drives the console in standalone mode. It checks that the server start menu item is disabled and
 * that a changed connection with a wrong password raises an alert, while the right one logs in
 * again. Afterwards no alert may still show, the navigator's first root item must keep its label,
 * and the Preferences list must show DEFAULT_LEXER.
 */
package oracle.conText.ctxw;

import static oracle.conText.ctxw.CtxwApp.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Test;

import oracle.ewt.alert.Alert;

/** Run standalone (an alternate login), the console offers Change Database Connection and no EM jobs. */
public class StandaloneLoginTest {

  @Test
  public void changeDatabaseConnectionLogsInAgainAndTheJobsAreOff() throws Exception {
    System.setProperty("ctxw.standalone", "true");
    start();
    select();
    assertFalse(call(() -> menuItem(CtxwMgrComponent.MENU_SERVER_START).isEnabled()));
    // Kept so the label can be compared after the reconnect.
    String service = label(navigator().getRoot().getItem(0));
    select("Indexes");

    changeConnection("EM_WRONG");
    press(alert("Wrong user name or password"), "OK");
    changeConnection(System.getProperty("ctxw.db.password", "CTXSYS"));
    call(() -> null);
    for (Window window : Window.getWindows())
      if (window instanceof Alert)
        assertFalse(message((Alert) window), window.isShowing());
    assertEquals(service, label(navigator().getRoot().getItem(0)));
    select("Preferences");
    waitFor(() -> texts(find(start(), CtxwMultiColumnWidget.class)).contains("DEFAULT_LEXER"));
  }

  private static void changeConnection(String password) throws Exception {
    command(CtxwMgrComponent.MENU_CHANGE_DB);
    Container pane = showing(JOptionPane.class, shown -> true);
    onEventThread(() -> {
      // JPasswordField extends JTextField, so the password field is found here too and gets the
      // password, while every other text field gets the user name from ctxw.db.user or CTXSYS.
      for (JTextField field : findAll(pane, JTextField.class))
        field.setText(field instanceof JPasswordField ? password : System.getProperty("ctxw.db.user", "CTXSYS"));
    });
    press(pane, "OK");
  }
}
