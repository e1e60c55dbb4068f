// Stand-in for EWT's DTree: a tree of DTreeItems that expand lazily, with selection, editing and events, over Swing's JTree.
package oracle.ewt.dTree;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import oracle.ewt.EwtComponent;
import oracle.ewt.painter.PaintContext;

/**
 * The root item is hidden and its items are the top rows. An item's children are read only when it
 * expands (by the user or by setExpanded), after the item has been told so (setExpanded(true)), so a
 * deferring parent creates them then. The user's picks change the tree's DTreeSelection.
 */
public class DTree extends EwtComponent {
    private final JTree tree;
    private final Model model = new Model();
    private DTreeItem root;
    private DTreeSelection selection = new DTreeSingleSelection();
    private boolean changingExpansion;
    private boolean syncingSelection;

    public DTree() {
        tree = setInner(new JTree(model) {
            public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus) {
                return value instanceof DTreeBaseItem ? String.valueOf(((DTreeBaseItem) value).getLabel()) : String.valueOf(value);
            }
        });
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        ItemRenderer renderer = new ItemRenderer();
        tree.setCellRenderer(renderer);
        DefaultTreeCellEditor editor = new DefaultTreeCellEditor(tree, renderer);
        editor.addCellEditorListener(new CellEditorListener() {
            public void editingStopped(ChangeEvent e) {
            }
            public void editingCanceled(ChangeEvent e) {
                TreePath path = tree.getEditingPath();
                if (path != null) fireItemEvent(DTreeEditListener.class, 1, (DTreeItem) path.getLastPathComponent());
            }
        });
        tree.setCellEditor(editor);
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent e) {
                DTreeItem item = (DTreeItem) e.getPath().getLastPathComponent();
                fireItemEvent(DTreeExpansionListener.class, 0, item);
                setItemExpanded(item, true);
            }
            public void treeWillCollapse(TreeExpansionEvent e) {
                DTreeItem item = (DTreeItem) e.getPath().getLastPathComponent();
                fireItemEvent(DTreeExpansionListener.class, 1, item);
                setItemExpanded(item, false);
            }
        });
        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent e) {
                fireItemEvent(DTreeExpansionListener.class, 2, (DTreeItem) e.getPath().getLastPathComponent());
            }
            public void treeCollapsed(TreeExpansionEvent e) {
                fireItemEvent(DTreeExpansionListener.class, 3, (DTreeItem) e.getPath().getLastPathComponent());
            }
        });
        tree.addTreeSelectionListener(e -> {
            if (syncingSelection) return;
            List<DTreeItem> items = new ArrayList<>();
            TreePath[] paths = tree.getSelectionPaths();
            if (paths != null) {
                for (TreePath path : paths) items.add((DTreeItem) path.getLastPathComponent());
            }
            if (selection instanceof TreeSelectionBase) ((TreeSelectionBase) selection).change(items);
            else if (!items.isEmpty()) selection.selectItem(items.get(0));
        });
        tree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (e.getClickCount() == 2 && path != null) fireActivate((DTreeItem) path.getLastPathComponent());
            }
        });
        tree.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && getFocusedItem() != null) fireActivate(getFocusedItem());
            }
        });
        setSelection(selection);
    }

    public DTreeItem getRoot() {
        return root;
    }

    /** Shows the items of the root (which is hidden and expanded). */
    public void setRoot(DTreeItem newRoot) {
        if (root instanceof DTreeBaseItem) ((DTreeBaseItem) root).tree = null;
        root = newRoot;
        if (root instanceof DTreeBaseItem) ((DTreeBaseItem) root).tree = this;
        model.fire(new TreeModelEvent(this, root == null ? null : new TreePath(root)), 3);
        if (root != null) {
            root.setExpanded(true);
            tree.expandPath(new TreePath(root));
        }
    }

    public DTreeSelection getSelection() {
        return selection;
    }

    public void setSelection(DTreeSelection newSelection) {
        if (selection instanceof TreeSelectionBase) ((TreeSelectionBase) selection).tree = null;
        selection = newSelection;
        if (selection instanceof TreeSelectionBase) ((TreeSelectionBase) selection).tree = this;
        tree.getSelectionModel().setSelectionMode(selection instanceof DTreeMultipleSelection
            ? javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
        selectionChanged();
    }

    /** The item with the keyboard focus (else the first selected one), or null. */
    public DTreeItem getFocusedItem() {
        TreePath lead = tree.getSelectionModel().getLeadSelectionPath();    // JTree's own is set after its listeners ran
        if (lead != null) return (DTreeItem) lead.getLastPathComponent();
        return selection.getSelectionRanges().getFirstItem();
    }

    public void setEditable(boolean editable) {
        tree.setEditable(editable);
    }

    /** Starts editing the item's label; the edit listeners hear of it. */
    public void startEdit(DTreeItem item) {
        fireItemEvent(DTreeEditListener.class, 0, item);
        tree.startEditingAtPath(pathOf(item));
    }

    /** Expands the item's parents and scrolls the item into view. */
    public void makeVisible(DTreeItem item) {
        TreePath path = pathOf(item);
        tree.makeVisible(path);
        tree.scrollPathToVisible(path);
    }

    public void addEditListener(DTreeEditListener listener) {
        listenerList.add(DTreeEditListener.class, listener);
    }

    public void addExpansionListener(DTreeExpansionListener listener) {
        listenerList.add(DTreeExpansionListener.class, listener);
    }

    public void addSelectionListener(DTreeSelectionListener listener) {
        listenerList.add(DTreeSelectionListener.class, listener);
    }

    public void removeSelectionListener(DTreeSelectionListener listener) {
        listenerList.remove(DTreeSelectionListener.class, listener);
    }

    /** The listener hears of each double click or Enter on an item. */
    public void addActivateListener(DTreeActivateListener listener) {
        listenerList.add(DTreeActivateListener.class, listener);
    }

    private void fireActivate(DTreeItem item) {
        DTreeItemEvent event = new DTreeItemEvent(this, item);
        for (DTreeActivateListener listener : listenerList.getListeners(DTreeActivateListener.class)) listener.dTreeItemActivate(event);
    }

    /** kind: expansion 0 expanding, 1 collapsing, 2 expanded, 3 collapsed; edit 0 editing, 1 cancelled, 2 edited. */
    private void fireItemEvent(Class<?> type, int kind, DTreeItem item) {
        DTreeItemEvent event = new DTreeItemEvent(this, item);
        if (type == DTreeExpansionListener.class) {
            for (DTreeExpansionListener listener : listenerList.getListeners(DTreeExpansionListener.class)) {
                if (kind == 0) listener.dTreeItemExpanding(event);
                else if (kind == 1) listener.dTreeItemCollapsing(event);
                else if (kind == 2) listener.dTreeItemExpanded(event);
                else listener.dTreeItemCollapsed(event);
            }
        } else {
            for (DTreeEditListener listener : listenerList.getListeners(DTreeEditListener.class)) {
                if (kind == 0) listener.dTreeItemEditing(event);
                else if (kind == 1) listener.dTreeItemEditCancelled(event);
                else listener.dTreeItemEdited(event);
            }
        }
    }

    void fireSelectionChanging(DTreeRangeSet newRanges) {
        DTreeSelectionEvent event = new DTreeSelectionEvent(this, newRanges);
        for (DTreeSelectionListener listener : listenerList.getListeners(DTreeSelectionListener.class)) listener.dTreeSelectionChanging(event);
    }

    /** Shows the selection and tells the selection listeners. */
    void selectionChanged() {
        DTreeRangeSet ranges = selection.getSelectionRanges();
        syncingSelection = true;
        try {
            List<TreePath> paths = new ArrayList<>();
            for (DTreeItem item : ranges.getItems()) paths.add(pathOf(item));
            tree.setSelectionPaths(paths.toArray(new TreePath[0]));
        } finally {
            syncingSelection = false;
        }
        DTreeSelectionEvent event = new DTreeSelectionEvent(this, ranges);
        for (DTreeSelectionListener listener : listenerList.getListeners(DTreeSelectionListener.class)) listener.dTreeSelectionChanged(event);
    }

    private void setItemExpanded(DTreeItem item, boolean expanded) {
        changingExpansion = true;
        try {
            if (item.isExpanded() != expanded || expanded) item.setExpanded(expanded);
        } finally {
            changingExpansion = false;
        }
    }

    /** Expands or collapses the item's row (called when the item is told to). */
    void showExpanded(DTreeItem item, boolean expanded) {
        if (changingExpansion) return;
        changingExpansion = true;
        try {
            if (item == root) return;
            if (expanded) tree.expandPath(pathOf(item));
            else tree.collapsePath(pathOf(item));
        } finally {
            changingExpansion = false;
        }
    }

    void itemInserted(DTreeItem parent, int index) {
        model.fire(new TreeModelEvent(this, pathOf(parent), new int[] {index}, new Object[] {parent.getItem(index)}), 1);
        if (parent == root && root.getItemCount() == 1) tree.expandPath(new TreePath(root));
    }

    void itemRemoved(DTreeItem parent, int index, DTreeItem item) {
        model.fire(new TreeModelEvent(this, pathOf(parent), new int[] {index}, new Object[] {item}), 2);
    }

    void itemChanged(DTreeItem item) {
        DTreeItem parent = item.getParent();
        if (parent == null) tree.repaint();
        else model.fire(new TreeModelEvent(this, pathOf(parent), new int[] {item.getIndex()}, new Object[] {item}), 0);
    }

    Dimension itemSize(DTreeItem item) {
        Rectangle bounds = tree.getPathBounds(pathOf(item));
        return bounds != null ? bounds.getSize() : new Dimension(0, Math.max(tree.getRowHeight(), 16));
    }

    private TreePath pathOf(DTreeItem item) {
        LinkedList<Object> items = new LinkedList<>();
        for (DTreeItem step = item; step != null; step = step.getParent()) items.addFirst(step);
        return new TreePath(items.toArray());
    }

    /** The items as Swing's tree model: children are those of the DTreeItems. */
    private class Model implements TreeModel {
        private final List<TreeModelListener> listeners = new ArrayList<>();

        public Object getRoot() {
            return root;
        }

        public Object getChild(Object parent, int index) {
            return ((DTreeItem) parent).getItem(index);
        }

        public int getChildCount(Object parent) {
            return ((DTreeItem) parent).getItemCount();
        }

        public boolean isLeaf(Object node) {
            return node instanceof DTreeBaseItem ? !((DTreeBaseItem) node).isExpandable() : ((DTreeItem) node).getItemCount() == 0;
        }

        /** An edited label: the item takes it, and the edit listeners hear of it. */
        public void valueForPathChanged(TreePath path, Object newValue) {
            DTreeItem item = (DTreeItem) path.getLastPathComponent();
            if (item instanceof DTreeBaseItem) ((DTreeBaseItem) item).setLabel(String.valueOf(newValue));
            fireItemEvent(DTreeEditListener.class, 2, item);
        }

        public int getIndexOfChild(Object parent, Object child) {
            return child instanceof DTreeItem ? ((DTreeItem) child).getIndex() : -1;
        }

        public void addTreeModelListener(TreeModelListener listener) {
            listeners.add(listener);
        }

        public void removeTreeModelListener(TreeModelListener listener) {
            listeners.remove(listener);
        }

        /** kind: 0 changed, 1 inserted, 2 removed, 3 structure changed. */
        void fire(TreeModelEvent event, int kind) {
            for (TreeModelListener listener : new ArrayList<>(listeners)) {
                if (kind == 0) listener.treeNodesChanged(event);
                else if (kind == 1) listener.treeNodesInserted(event);
                else if (kind == 2) listener.treeNodesRemoved(event);
                else listener.treeStructureChanged(event);
            }
        }
    }

    /** Paints an item as its paint context says, with its image. */
    private class ItemRenderer extends DefaultTreeCellRenderer {
        public Component getTreeCellRendererComponent(JTree ignored, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focused) {
            super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focused);
            if (value instanceof DTreeBaseItem) {
                DTreeBaseItem item = (DTreeBaseItem) value;
                PaintContext context = item.getPaintContext(selected, focused);
                setText(String.valueOf(context.getPaintData()));
                setForeground(context.getPaintForeground());
                setEnabled(context.getPaintState() != PaintContext.STATE_DISABLED);
                Image image = item.getImage();
                if (image != null) setIcon(new ImageIcon(image));
            }
            return this;
        }
    }
}
