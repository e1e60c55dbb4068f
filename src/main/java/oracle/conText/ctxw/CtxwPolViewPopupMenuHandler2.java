/*
 * Shows a one-item delete popup over rows of a stop-section grid header. When the item is chosen,
 * it removes that row from the grid's data source and the matching section from the backing
 * CtxwsPolicyView, then notifies the owning general page. mousePressed decides whether the menu
 * appears and records the clicked row and the attached state. actionPerformed relies on both
 * values to detach the menu and delete that row. setObject must be called before a delete can be
 * chosen, and setNumRows sets how many leading rows never get the popup.
 */
package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.conText.ctxw.ctxws.CtxwsPolicyView;
import oracle.ewt.EwtComponent;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullInputHandler;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwPolViewPopupMenuHandler2 extends NullInputHandler implements ActionListener {
    /**
     * The delete label is read from message key 2010. The item is added to the menu only when a
     * popup is about to be shown.
     */
    public CtxwPolViewPopupMenuHandler2(VdbStringResultSet themes, SingleSelection gridSelection, CtxwPolicyViewGenPage page) {
        this.themes        = themes;
        this.gridSelection = gridSelection;
        this.page          = page;
        
        menu = new PopupMenu();
        
        deleteMenuItem = new MenuItem(
            msgBundle.getMessage("2010",false));
        
        menu.addActionListener(this);
    }
    
    public void setObject(CtxwsPolicyView obj) {
       this.obj = obj;
    }
    
    /**
     * Rows whose index is below this count never get the delete popup.
     */
    public void setNumRows(int origNumRows) {
       this.origNumRows = origNumRows;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // implementation of NullInputHandler methods
    //
    ////////////////////////////////////////////////////////////////////////////

    public void mousePressed(MouseEvent e, Header header, int item) {
        // If popup is showing, hide it.
        if (added) {
            // When shown, the menu was added as a child of a header, so it is detached from that
            // same parent before the new press is handled.
            Header parent = (Header) menu.getParent();
            parent.remove(menu);
            added = false;
        }

        if (e.isMetaDown() || e.isPopupTrigger()) {
            // If this is an added section, try to get a popup.
            if (gridSelection.isRowSelected(item)) {
                CtxwPolicyViewStopsectionDataSource myDataSource=
                    (CtxwPolicyViewStopsectionDataSource)((SpreadTable)header.getParent()).getGrid().getDataSource();
                int numRows = myDataSource.getRowCount();
                // Example: with origNumRows 2 and 5 rows, only rows 2 and 3 get the popup. Row 4,
                // the last one, and rows 0 and 1 go to default handling instead.
                if (item >= origNumRows && item != (numRows - 1)) {
                    // Clearing the menu first keeps the delete item from being added again on each
                    // new popup.
                    menu.removeAll();
                    ((Component)header).add(menu);
                    menu.add(deleteMenuItem);
                    // The menu's y coordinate adds the canvas origin, the row's position in the
                    // header and the click's y, so the menu opens beside the clicked row.
                    Point origin = ((EwtComponent)header).getCanvasOrigin();
                    int pos = header.getItemPosition(item);
                    origin.y += pos;
                    menu.show(((Component)header),
                        e.getX(),
                        origin.y + e.getY());
                    // The row is stored so that actionPerformed removes the row that was
                    // right-clicked, whatever the selection is by then.
                    this.item = item;
                    added     = true;

                    // Consume event.
                    return;
                }
            } else {
                // Popup on an unselected row is ignored.
                return;
            }
        }
        // Plain presses, and popup presses on rows that are not eligible for deletion, fall
        // through to the inherited handling.
        super.mousePressed(e, header, item);
    }

    public void mouseReleased(MouseEvent e, Header header, int item) {
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // implementation of ActionListener methods
    //
    ////////////////////////////////////////////////////////////////////////////

    public void actionPerformed(ActionEvent e) {
        // Detaching the menu and clearing added first stops the next mousePressed from removing it
        // a second time.
        Header header = (Header) menu.getParent();
        header.remove(menu);
        added = false;

        SpreadTable table = (SpreadTable) header.getParent();
        String actionCommand = e.getActionCommand();

        // A pending cell edit is committed before the row list is changed.
        table.getGrid().commitCellEdit();
        try {
            // Handle event.
            if (actionCommand.equals(deleteMenuItem.getActionCommand())) {

                ((CtxwPolicyViewStopsectionDataSource)table.getGrid()
                .getDataSource()).removeRow(item);

                // The backend section is removed using the same row index, narrowed to short.
                obj.removeSection(
                     (short)item
                );
                
                // The page hears of the change only after both the grid and the backend have
                // dropped the section.
                page.popupMenuItemPerformed();
            }

        } catch (VboInsufficientInitException ie) {
            // An uninitialised backend is only traced and its stack printed; the exception is not
            // passed on.
            VxxtTRACE.out(
                "Exception: CtxwPolViewPopupMenuHandler2.actionPerformed(): " +
                ie.getMessage());
            ie.printStackTrace();
        }

    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // CtxwPolViewPopupMenuHandler2 utility methods
    //
    ////////////////////////////////////////////////////////////////////////////

    public static int showAlert(Component c, String message, int type, int buttons) {
        // This value is returned unchanged when the component has no frame, and in that case no
        // alert is displayed.
        int answer = 4;
        
        BufferedFrame frame = VtxWindowsUtil.getFrame(c);
        
        if (frame != null) {
            AppAlert appAlert = new AppAlert(frame, message, type, buttons);
            answer = appAlert.runAlert();
        }

        return answer;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // CtxwPolViewPopupMenuHandler2 data members
    //
    ////////////////////////////////////////////////////////////////////////////

    private VdbStringResultSet  themes;
    private SingleSelection     gridSelection;
    private CtxwPolicyViewGenPage page;
    private MenuItem            deleteMenuItem;
    private PopupMenu           menu;
    private boolean             added;
    private int                 item;
    private int                 origNumRows;
    private CtxwsPolicyView     obj;

    /**
     * The bundle is shared by every handler. The static block sets its package at class
     * initialisation, so it is ready before any constructor reads key 2010.
     */
    private static MessageBundle msgBundle = new MessageBundle("Ctxw");
    static {
        msgBundle.setPackage("oracle.conText.ctxw.resources");
    }

}
