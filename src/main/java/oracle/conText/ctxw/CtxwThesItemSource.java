/*
 * Supplies the top-level items of a thesaurus tree and builds a parent node for each, so its
 * relations can be expanded. internal_refreshData clears the old items, refetches them into
 * m_items through populateItemList and then announces the new range. The count, data and node
 * methods all read m_items.
 */
package oracle.conText.ctxw;

import java.awt.Cursor;

import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Creates the first level of the thesaurus DDT: the top terms in the
 * hierarchical view, all phrases (or the current buffer of phrases for
 * a large thesaurus) in the alphabetical view.
 */
public class CtxwThesItemSource extends TreeDataSource {
    /**
     * Phrases of the first level. The field is null before the first refresh and after a clear,
     * and the count treats null as zero.
     */
    private String[] m_items;

    private int     m_displayMode;
    private CtxwThesViewHierPage m_page; 
    private CtxwsThesView    m_obj;
    private VdbIDLSession m_sess;

    public CtxwThesItemSource(DataDrivenTree tree, CtxwThesViewHierPage page,
				CtxwsThesView obj, VdbIDLSession sess,
					int displayMode) {
        
        super(tree);
	m_displayMode = displayMode;
	m_obj = obj;
	m_page = page;
	m_sess = sess;
    }
    
    private void populateItemList() {
        
	try {
	    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_page);
	    String[] refTermList;
	    // Hierarchical mode asks the thesaurus object for its own list. Otherwise the page's
	    // buffer is used when the page reports more than THESAURUS_SIZE phrases, and the
	    // ctx_thesAlpha list is used when it does not.
	    if (m_displayMode == CtxwThesViewHierPage.HIERARCHICAL) {
		refTermList = m_obj.getPhraseList(m_obj.getThesaurusName(),
				CtxwThesSubItemContainerSource.THES_TT, 1);
	    }
	    else if (m_page.getPhraseCount() > 
				CtxwThesViewHierPage.THESAURUS_SIZE) {
		// large thesaurus: the page fetches one buffer of phrases
		refTermList = m_page.getAlphaPhraseList();
	    }
	    else {
		refTermList = m_obj.getPhraseList("ctx_thesAlpha",
				CtxwThesSubItemContainerSource.THES_TT, 1);
	    }
	    // the page's buffer may end in an empty slot
	    int size = refTermList.length;
	    // Only null slots at the end are dropped. For example, a buffer of a, b, c, null, null
	    // gives size 3 and three items.
	    while (size > 0 && refTermList[size - 1] == null)
		size--;
	    m_items = new String[size];
	    System.arraycopy(refTermList, 0, m_items, 0, size);
	}
	catch(VboInsufficientInitException e) {
	    // On failure m_items keeps its value, which after the clear in a refresh is null, so the
	    // tree shows no items. The finally block restores the cursor either way.
	    System.out.println("Exception: " + 
				"CtxwThesItemSource.populateItemList: " + 
					e.getMessage());
	    e.printStackTrace();
	}
	finally{
	    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_page);
	}
    }
      
    protected int internal_getItemCount() {
        if (m_items == null)
            return 0;
        else
            return m_items.length;
    }

    protected Object internal_getData(int n) {
        return new TreeItemData(m_items[n], null);
    }

    protected void internal_setData(int n, Object data) {
        m_items[n] = (String)data;
    }
 
    protected DTreeItem internal_createItem(DTreeDeferringParent parent, 
						int n) {
        
	// Each item becomes a parent node whose children come from a sub-item source for that phrase
	// at level 1. The node shares the page, object, session and display mode.
	CtxwThesTreeItemProxy proxy = 
	    new CtxwThesTreeItemProxy(getTree(), m_page, m_obj,
						m_displayMode, null);
	CtxwThesSubItemContainerSource childSrc = 
	    new CtxwThesSubItemContainerSource(getTree(), m_page, m_obj,
				m_sess, m_displayMode, m_items[n], null, 1);
	return (new TreeParentNode(childSrc, proxy, 
			CtxwThesSubItemContainerSource.THES_TT));
    }

    protected void internal_clearData() {
        
	if (m_items != null) {
	    // The event takes the old length before m_items is set to null, and it is processed
	    // afterwards, so listeners already see a count of zero.
	    OneDDataSourceEvent evt = new OneDDataSourceEvent(this,
		2002, 0, m_items.length);
	    m_items = null;
	    processEvent(evt);
	}
    }

    protected void internal_refreshData() {
        
	internal_clearData();
	populateItemList();
	// No event is sent when the new list is empty or the fetch failed.
	if (m_items != null && m_items.length > 0)
	    processEvent(new OneDDataSourceEvent(this,
		2001, 0, m_items.length));
    }
}
