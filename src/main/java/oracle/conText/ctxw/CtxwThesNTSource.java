/*
 * Supplies a data-driven tree with the terms related to one phrase under one relation, as fetched
 * from the thesaurus view object, and decides for each term whether it becomes an expandable node.
 * A refresh clears the cached term array, refetches it and fires events so the tree redraws; item
 * count and item data are then read from that array. Creating an item builds a proxy and,
 * depending on display mode and relation, returns either a leaf or a parent node backed by a new
 * nested source one level deeper.
 */
package oracle.conText.ctxw;

import java.awt.Cursor;
import java.awt.Image;

import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Creates the NT relationships for the hierarchical DDT.
 */
public class CtxwThesNTSource extends TreeDataSource {
    private String[] m_items;
    private boolean[] m_itemIsParent;

    private String  m_relation; 
    private String  m_type; 
    private int     m_level;
    private int     m_displayMode;
    private CtxwThesViewHierPage m_page; 
    private CtxwsThesView    m_obj;
    private String m_phrase;
    private int m_renameIndex;
    private VdbIDLSession m_sess;

    public CtxwThesNTSource(DataDrivenTree tree, String relation, String type, 
				int level, int displayMode, 
				CtxwThesViewHierPage page, CtxwsThesView obj, 
					VdbIDLSession sess, String phrase) {
        
        super(tree);
	m_relation = relation;
	m_type = type;
	m_level = level;
	m_displayMode = displayMode;
	m_obj = obj;
	m_page = page;
	m_sess = sess;
	m_phrase = phrase;
	setImageList(loadIcons()); 
    }
    
    /**
     * Fills m_items and m_itemIsParent as parallel arrays of equal length. The wait cursor is
     * restored in the finally block even when the fetch throws.
     */
    private void populateItemList() {
        
	try {
	    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_page);
	    int incLit = 1;
	    String[] refTermList = m_obj.getPhraseList(m_phrase,
								m_relation,
								incLit);
	    int size = refTermList.length;
	    m_items = new String[size];
	    m_itemIsParent = new boolean[size];
	    // The checks run in order. A match on the first relation type marks a parent. A PT
	    // relation marks a parent unless this source lists SYN terms. Otherwise a SYN relation
	    // marks a parent. Outside display mode 0, or for TR, every flag stays false.
	    for (int i = 0; i < size; i++) {
		// Check if there is a sub children under this item and
		// if so item is a parent
		// Based on the setting need to check for different 
		// categories of children
		if (m_displayMode == 0 && 
			!m_relation.equals(CtxwThesSubItemContainerSource.THES_TR)) {
		    if (m_obj.hasRelationType(refTermList[i], "ANYH")){
			
			m_itemIsParent[i] = true;
		    }
		    else if (m_obj.hasRelationType(refTermList[i], 
				CtxwThesSubItemContainerSource.THES_PT)) {
				
			if (!m_relation.equals(
				CtxwThesSubItemContainerSource.THES_SYN)) {
			    
			    m_itemIsParent[i] = true;
			}
		    }      
		    else if (m_obj.hasRelationType(refTermList[i], 
				CtxwThesSubItemContainerSource.THES_SYN)) {

			m_itemIsParent[i] = true;
		    }   
		} // if (m_displayMode == 0)
		
		m_items[i] = refTermList[i];
	    }                                                              
 
	}
	catch(VboInsufficientInitException e) {
	    System.out.println("Exception: " + 
				"CtxwThesItemSource.populateItemList: " + 
					e.getMessage());
	    e.printStackTrace();
	}
	finally{
	    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_page);
	}
    }
      
    private Image[] loadIcons() {
        Image icon1 = null;          
        
        Image[] iconsList = new Image[1];
        iconsList[0] = icon1;       
        return iconsList;
    }

    protected int internal_getItemCount() {
        if (m_items == null)
            return 0;
        else
            return m_items.length;
    }

    protected Object internal_getData(int n) {
        
        Image[] iconsList = getImageList();
        // Every item uses entry 0 of the single-entry image list built by loadIcons.
        return new TreeItemData(m_items[n], iconsList[0]);
    }

    public void resetData(String newName) {
        // Overwrites the index recorded by the last internal_setData call; before any such call
        // that index is 0.
        m_items[m_renameIndex] = newName;
    }

    protected void internal_setData(int n, Object data) {
        m_items[n] = (String)data;
	m_renameIndex = n;
    }
 
    protected DTreeItem internal_createItem(DTreeDeferringParent parent, 
						int n) {
        
	CtxwThesTreeItemProxy proxy = 
	    new CtxwThesTreeItemProxy(getTree(), m_page, m_obj,
						m_displayMode, m_type);
	// In mode 0, relations without "container" in their name make RT and TR items leaves. Other
	// items become parents, with a sub-item container source at m_level+1, only when
	// populateItemList flagged them.
	if (m_displayMode == 0) {
	    
	    if (m_relation.indexOf("container") == -1) {
		
		if (m_relation.equals(CtxwThesSubItemContainerSource.THES_RT)) 
		    
		    return (new TreeChildNode(proxy, 
				CtxwThesSubItemContainerSource.THES_RT));
		
		else if (m_relation.equals(CtxwThesSubItemContainerSource.THES_TR)) 
		    
                    return (new TreeChildNode(proxy, 
				CtxwThesSubItemContainerSource.THES_TR));
		
		else if (m_itemIsParent[n]){
		    
		    CtxwThesSubItemContainerSource childSrc = 
		    new CtxwThesSubItemContainerSource(getTree(), m_page, m_obj,
					 m_sess, m_displayMode, m_items[n],
				   		m_relation, m_level+1);
		    return (new TreeParentNode(childSrc, proxy, 
				CtxwThesSubItemContainerSource.THES_NT));
		}
		else 
		    return (new TreeChildNode(proxy, 
				CtxwThesSubItemContainerSource.THES_NT));
	    } 
	    else {
		// For container relations, the child source lists m_type relations of this item's term,
		// using m_type as both relation and type.
		CtxwThesNTSource claNTSrc = 
		    new CtxwThesNTSource(getTree(), m_type, m_type, m_level+1, 
					m_displayMode, m_page, m_obj, 
						m_sess, m_items[n]);
		return (new TreeParentNode(claNTSrc, proxy, 
			CtxwThesSubItemContainerSource.THES_NT));
	    }
	}
	else {
	    // In any other display mode every item is returned as a leaf node.
	    CtxwThesNTSource childSrc = 
		new CtxwThesNTSource(getTree(), m_relation, m_type, m_level+1,
					m_displayMode, m_page, m_obj,
					m_sess, m_items[n]);
            return (new TreeChildNode(proxy, 
		CtxwThesSubItemContainerSource.THES_NT));
	}
    }

    protected void internal_clearData() {
        
	if (m_items != null) {
	    OneDDataSourceEvent evt = new OneDDataSourceEvent(this,
		2002, 0, m_items.length);
	    // m_items is cleared before the event fires, so listeners already see a count of 0.
	    m_items = null;
	    processEvent(evt);
	}
    }

    protected void internal_refreshData() {
        
	internal_clearData();
	populateItemList();
	// The add event is sent only when at least one term was fetched.
	if (m_items != null && m_items.length > 0)
	    processEvent(new OneDDataSourceEvent(this,
		2001, 0, m_items.length));
    }
}
