/*
 * Starts the manager and checks what the user first sees: the frame title, the menu bar labels in
 * order and the top folders under the database node.
 */
package oracle.conText.ctxw;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

public class CtxwMgrAppStartTest {

  @Test
  public void startShowsTheWindowItsMenusAndTheDatabaseTree() throws Exception {
    Frame frame = CtxwApp.start();
    assertEquals("Oracle interMedia Text Manager", frame.getTitle());

    List<String> menus = new ArrayList<String>();
    for (LWMenu menu : CtxwApp.findAll(frame, LWMenu.class))
      menus.add(menu.getLabel().replace("&", ""));
    assertEquals(List.of("File", "View", "Object", "Server", "Thesaurus", "Help"), menus);

    VtaEmTree tree = CtxwApp.find(frame, VtaEmTree.class);
    DTreeItem database = tree.getRoot().getItem(0);
    // Expanded on the event thread so the folder children exist before they are read.
    CtxwApp.onEventThread(() -> database.setExpanded(true));
    List<String> folders = new ArrayList<String>();
    for (int i = 0; i < database.getItemCount(); i++)
      folders.add(((oracle.ewt.dTree.DTreeBaseItem) database.getItem(i)).getLabel());
    // containsAll lets other folders be present; the failure message lists those found.
    assertTrue(folders.toString(), folders.containsAll(List.of("Indexes", "Preferences", "Thesauri")));
  }
}
