package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.ewt.EwtComponent;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullInputHandler;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Handler for the popup menu
 */
public class CtxwThesPopupMenuHandler 
	extends NullInputHandler 
	implements ActionListener {
    
    private CtxwsThesView m_obj;
    private CtxwThesPhraseDialog m_page;
    private PopupMenu menu;
    private MenuItem deleteMenuItem;
    private SingleSelection m_gridSelection;
    /**
     * Whether the menu is attached to a header; item is the row the delete action applies to.
     */
    private boolean added;
    private int item;
    private int origNumRows;

    /**
     * Constructs a <code>CtxwThesPopupMenuHandler</code> object.
     * 
     * @param gridSelection selection handler to use for row selection
     * @param page the thesaurus phrase page
     **/
    public CtxwThesPopupMenuHandler(SingleSelection gridSelection, 
					CtxwThesPhraseDialog page) {
	super();
	m_gridSelection = gridSelection;
	m_page = page;
	menu = new PopupMenu();
	deleteMenuItem = new MenuItem(
				msgBundle.getMessage("2010", false));
	menu.addActionListener(this);
    }

    /**
     * Set the object the handler serves.
     * 
     * @param obj the object that handler operates on
     **/
    public void setObject(CtxwsThesView obj) {
	m_obj = obj;
    }
    
    /**
     * Set the original number of rows displayed on the grid.
     * This is used to decide on which entries to display a menu.
     * 
     * @param origNumRows original number of rows
     **/
    public void setNumRows(int origNumRows) {
	this.origNumRows = origNumRows;
    }

    /**
     * Handle mouse-press.
     * 
     * @param event mouse event
     * @param header header containing the mouse
     * @param item item (row) containing the mouse
     **/
    public void mousePressed(MouseEvent event, Header header, int item){
	
	// Every press detaches the menu first, so it is never attached to two headers at once.
	if (added) {
	    ((Header)menu.getParent()).remove(menu);
	    added = false;
	}
	// A right-click or platform popup trigger on an unselected row does nothing.
	if (event.isMetaDown() || event.isPopupTrigger()) {
	    
	    if(m_gridSelection.isRowSelected(item)==false) {
		return;
	    }
	    else {
		CtxwThesRelationDataSource ds =
		    (CtxwThesRelationDataSource) 
		    ((SpreadTable)header.getParent()).getGrid().getDataSource();
		int k = ds.getRowCount();
		// Rows loaded at first and the last row get the default handling. For example, with
		// origNumRows 3 and 6 rows, only rows 3 and 4 show the menu.
		if(item < origNumRows || item == k-1 ){
		    super.mousePressed(event, header, item);
		    return;
		} else {
		    menu.removeAll();
		    header.add(menu);
		    menu.add(deleteMenuItem);
		    
		    // The menu's y is the canvas origin plus the row position plus the click y.
		    Point p = ((EwtComponent)header).getCanvasOrigin();
		    int ypos = header.getItemPosition(item);
		    p.y = p.y + ypos;
		    menu.show(header, event.getX(), p.y+event.getY());
		    this.item = item;
		    added = true;
		}
	    }
	}  else {
	    super.mousePressed(event, header, item);
	}
    }

    /**
     * Handle mouse-release.
     * 
     * @param event mouse event
     * @param header header containing the mouse
     * @param item item (row) containing the mouse
     **/
    public void mouseReleased(MouseEvent event, Header header, int item) {
	// do nothing
    }

    /**
     * Handle the action of the menu item.
     * 
     * @param event event fired for the menu item 
     **/
    public void actionPerformed(ActionEvent event) {
	
	// The header is taken from the menu's parent, so this works only while the menu is shown.
	Header header = (Header)menu.getParent();
	header.remove(menu);
	added = false;
	
	SpreadTable spread = (SpreadTable)header.getParent();
	String action = event.getActionCommand();
	
	// A pending cell edit is committed before the row data is read.
	spread.getGrid().commitCellEdit();
	try {	
	    if (action.equals(deleteMenuItem.getActionCommand())) {
		CtxwThesRelationDataSource claDS = 
		    (CtxwThesRelationDataSource) 
		    spread.getGrid().getDataSource();
		CtxwsPrefAttr attr = claDS.getRowData(item);
    
		// -- Remove from the vector list in the class implementation                
		if (attr.attrID < 0) {

		    m_obj.removeRelationFromList(attr.attrID, null);

		} else {
		    CtxwsPrefAttr rel = m_obj.addRelationToList("DROP RELATION", 
			attr.attrName, attr.attrType, attr.attrValue, "");
		    claDS.setRowData(item, rel);

		}
		
		claDS.removeRow(item);
		
	        m_page.setPageModified(true, true);
	    }
	}
	catch(VboInsufficientInitException e) { 
	    VxxtTRACE.out("Exception: CtxwThesPopupMenuHandler.actionPerformed(): "+
			    e.getMessage());
	    e.printStackTrace();
	}
    }
    
    /**
     * Show a modal alert (error, warning,...)
     * 
     * @param dev parent of alert
     * @param msg detailed message of alert
     * @param type type of alert
     * @param buttonType buttons on alert
     * @return many int value see AppAlert.java (YES/NO/OK...)
     **/
    public static int showAlert(Component dev, String msg, 
				int type, int buttonType) {

	BufferedFrame bufFrame = VtxWindowsUtil.getFrame(dev);
	// 4 is returned when no frame is found and no alert is shown.
	int result = 4;
	if(bufFrame != null) {

	    AppAlert alertDialog = 
	    new AppAlert(bufFrame, msg, type, buttonType);
	    result = alertDialog.runAlert();
        }
	return result;
    }

    private static MessageBundle msgBundle = new MessageBundle("Ctxw");
    static {
	// Static initializers run in source order, so msgBundle exists here; this block must stay
	// below the field.
	msgBundle.setPackage("oracle.conText.ctxw.resources");
    }
}
