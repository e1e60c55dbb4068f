/*
 * Loads message bundles by base name through ResourceBundle and checks one known text in each. It
 * covers this program's messages and the security and reporting bundles, some looked up by literal
 * keys and some by constants from their ID classes.
 */
package oracle.conText.ctxw;

import static org.junit.Assert.assertEquals;

import java.util.ResourceBundle;

import org.junit.Test;

public class MessageBundlesTest {

  private static String text(String bundle, String key) {
    // getBundle and getString throw for a missing bundle or key, so a missing one fails the test.
    return ResourceBundle.getBundle(bundle).getString(key);
  }

  @Test
  public void bundlesAreFoundByNameAndGiveTheirTexts() {
    assertEquals("Oracle interMedia Text Manager", text("oracle.conText.ctxw.resources.CtxwMsg", "1001"));
    assertEquals("Enterprise Security Manager", text("oracle.security.resources.EsmtMsg", "1002"));
    assertEquals("/oracle/security/admin/enterprise/images/DirectoryNode.gif",
        text("oracle.security.resources.EsmtImg", oracle.security.resources.EsmtImgID.DIRECTORY));
    assertEquals("Name", text("oracle.security.admin.user.resources.UserAppMsg", "0100"));
    assertEquals("Directory Authentication failed.", text("oracle.security.admin.directory.resources.AdministratorMsg",
        oracle.security.admin.directory.resources.AdministratorMsgID.NNFLERROR_NNFGEAUTH));
    assertEquals("user requested abort processed", text("oracle.repapi.RepApiMessages.RepAPIMessages", "113"));
  }
}
