package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtComponent;

/**
 * A simple class to layout components in a grid. 
 * 
 */
public class CtxwGridPanel extends EwtComponent { 

	// Variables
	private GridBagLayout m_layout;
	private GridBagConstraints m_cons;
	private int m_rows;
	private int m_cols;
	private int m_curCol = -1;
	private int m_curRow = 0;
	private Insets m_margin;
	private Insets m_noMargin;
	private Insets m_noBottomMargin;
	private Insets m_noRightMargin;

	public final static int NONE = GridBagConstraints.NONE;
	public final static int BOTH = GridBagConstraints.BOTH;
	public final static int HORIZ = GridBagConstraints.HORIZONTAL;
	public final static int VERT = GridBagConstraints.VERTICAL;
	public final static int RIGHT = GridBagConstraints.NORTHEAST;
	public final static int LEFT = GridBagConstraints.NORTHWEST;
	public final static int CENTER = GridBagConstraints.CENTER;

	private static final int S_HGAP = 10;
	private static final int S_VGAP = 4;

	/**
	 * Static, so it is shared by all panels. It is reset when a row's last column is added.
	 */
	private static boolean m_hasWeight = false;

	/**
	 * Create a new CtxwGridPanel that automatically lays out 
	 * components based on the specified number of columns and
	 * rows.  You cannot change the number of columns or rows after
	 * creation.
	 *
	 * @param rows the number of rows to display on.
	 * @param cols the number of columns to display.
	 * @param hgap the gap between columns
	 * @param vgap the gap between rows
	 */
						
	public CtxwGridPanel(int rows, int cols, int hgap, int vgap) { 

	    m_rows = rows;
	    m_cols = cols;

		m_layout = new GridBagLayout();
		setLayout(m_layout);

		// Each cell gets vgap below and hgap to the right, which is 4 and 10 with the defaults.
		m_margin = new Insets(0, 0, vgap, hgap);
		m_noMargin = new Insets(0, 0, 0, 0);
		m_noRightMargin = new Insets(0, 0, vgap, 0);
		m_noBottomMargin = new Insets(0, 0, 0, hgap);
		m_cons = new GridBagConstraints();

		initConstraints();
	}

	/**
	 * @see #CtxwGridPanel(int, int, int, int)
	 */
	public CtxwGridPanel(int rows, int cols) { 
		this(rows, cols, S_HGAP, S_VGAP);
	}

	/**
	 * Add a component to the pane layout.  When you
	 * do this, you must specify a fill, weightx, and weighty that 
	 * specifies how this component appears in the grid panel.  When 
	 * adding components, you add them left to right, top to bottom
	 * 
	 * @param c the component to add, should only add components that
	 * stretch to fill the grid (i.e. something like textfields). 
	 * If you use <B>this</B> form of the method (<B>without</B> a 
	 * weightx, or weighty specified) the 
	 * layout assumes it's a component that doesn't need to be 
	 * vertically centered in the grid.
	 * @param fill one of NONE, BOTH, HORIZ, VERT  -  specifies
	 * how the component will fill the grid.
	 * @param weightx should be greater than zero to make 
	 * <B>this</B> type of component fill the grid horizontally.
	 * @param weighty should be greater than zero to make 
	 * <B>this</B> type of component fill the grid vertically.
	 * @param anchor one of LEFT, RIGHT, CENTER, if the component
	 * does not fill it's cell, the anchor specifies where in the cell
	 * to place the component.
	 */
    
	public void addComp(Component c, int fill, int weightx, int weighty, 
						int anchor) { 
		    
		m_cons.fill = fill;
		m_cons.anchor = anchor;
		// With one column, every component gets weight 1 on both axes, whatever was passed.
		if (m_cols == 1) { 
			weightx = 1;
			weighty = 1;
		}
		m_cons.weightx = weightx;
		m_cons.weighty = weighty;

		if (weightx > 0 && weighty > 0) { 
			m_hasWeight = true;
		}

		// m_curCol starts at -1, so the first add lands in column 0. With 3 columns, adds fill
		// (0,0), (0,1), (0,2) and then wrap to (1,0). Rows beyond m_rows are not refused and take
		// normal margins.
		m_curCol++;

		if (m_curCol == m_cols) { 
			m_curRow++;
			m_curCol = 0;
		}

		// The last column ends the row with REMAINDER and drops the right inset. If no component
		// in the row had both weights positive, this one gets 1.0 on both axes so the row can take
		// extra space.
		if (m_curCol == m_cols - 1) { 
			m_cons.gridwidth = GridBagConstraints.REMAINDER;
			m_cons.insets = m_noRightMargin;
			if (!m_hasWeight) { 
				m_cons.weightx = 1.0;
				m_cons.weighty = 1.0;
			}
			m_hasWeight = false;
		}

		// Overrides the insets chosen above, so last-row cells lose the bottom inset. The last
		// cell loses both insets.
		if (m_curRow == m_rows - 1) { 
			m_cons.insets = m_noBottomMargin;
		}

		if (m_curCol == m_cols - 1 && m_curRow == m_rows - 1) { 
			m_cons.insets = m_noMargin;
		}

        
		// In GridBagLayout, RELATIVE marks the next-to-last cell in a row, or in a column for
		// gridheight.
		if (m_curCol == m_cols - 2) { 
			m_cons.gridwidth = GridBagConstraints.RELATIVE;
		}

		if (m_curRow == m_rows - 2) { 
			m_cons.gridheight = GridBagConstraints.RELATIVE;
		}


		m_layout.setConstraints(c, m_cons);
		add(c);
		// Resetting after each add means ipadx and ipady set by addLabel or the ipad overload
		// apply to one component only. They must be set before the add, which never touches them.
		initConstraints();
	}
 
	/**
	 * Add a component to the pane layout.  When you
	 * do this, you must specify a fill, weightx, and weighty that 
	 * specifies how this component appears in the grid panel.  When 
	 * adding components, you add them left to right, top to bottom
	 * @param c the component to add, should only add components that
	 * stretch to fill the grid (i.e. something like textfields)
	 * @param fill one of NONE, BOTH, HORIZ, VERT  -  specifies
	 * how the component will fill the grid.
	 * @param anchor one of LEFT, RIGHT, CENTER, if the component
	 * does not fill it's cell, the anchor specifies where in the cell
	 * to place the component.
	 */
	public void addComp(Component c, int fill, int anchor) { 
		// BOTH gives weights (1,1), HORIZ gives (1,0), VERT gives (0,1), and NONE or any other
		// value gives (0,0).
		int x = 0;
		int y = 0;

		switch (fill) { 
		case BOTH:
			x = 1;
			y = 1;
			break;
		case HORIZ:
			x = 1;
			break;
		case VERT:
			y = 1;
			break;
		case NONE:
			break;
		}
		addComp(c, fill, x, y, anchor);
	}

	/**
	 * Add a component to the pane layout.  When you
	 * do this, you must specify a fill, weightx, and weighty that 
	 * specifies how this component appears in the grid panel.  When 
	 * adding components, you add them left to right, top to bottom
	 * @param c the component to add, should only add components that
	 * stretch to fill the grid (i.e. something like textfields)
	 * @param fill one of NONE, BOTH, HORIZ, VERT  -  specifies
	 * how the component will fill the grid.
	 */
	public void addComp(Component c, int fill) { 
		addComp(c, fill, LEFT);
	}

	/**
	 * A convenience method for adding labels. 
	 * @see #addComp(Component, int)
	 */
	public void addLabel(Component c) { 
	    m_cons.ipady = 7;
		addComp(c, NONE);
	}

	public void addComp(Component c, int fill, int ipadx,int ipady) { 
		m_cons.ipadx = ipadx;
		m_cons.ipady = ipady;
		addComp(c, fill, LEFT);
	}

	/**
	 * Add a component to the pane layout with the default LEFT
	 * constraint.
	 * @param c the component to add, should only add components that
	 * stretch to fill the grid (i.e. something like textfields)
	 */
	public void addComp(Component c) {
		addComp(c, NONE);
	}

	/** 
	 * Note: should be called after every component add.
	 */ 
	private final void initConstraints() { 
	    m_cons.gridwidth = 1;
	    m_cons.gridheight = 1;
	    m_cons.weightx = 0.0;
	    m_cons.weighty = 0.0;
	    m_cons.ipadx = 0;
	    m_cons.ipady = 0;
	    m_cons.fill = NONE;
	    m_cons.anchor = LEFT;
	    m_cons.insets = m_margin;
	}
}
