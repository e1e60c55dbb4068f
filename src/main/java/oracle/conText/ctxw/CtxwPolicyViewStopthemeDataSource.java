/*
 * Backs a one-column grid of a policy view's stop themes, held as plain strings. populate clears
 * the list, keeps the text between the first ":" and ":4:" of each result row, and then always
 * appends one empty string, so the grid has a blank row even when no list is given. getData and
 * setData read and replace entries directly, and the one-dimensional methods return the single
 * header.
 */
package oracle.conText.ctxw;

import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPolicyView;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

class CtxwPolicyViewStopthemeDataSource extends VtxGridAndColHeadDataSource
{
	private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
	static
	{
		m_msgBundle.setPackage("oracle.conText.ctxw.resources");
	}

	private CtxwPolicyViewGenPage		m_page;
	private CtxwsPolicyView				m_obj;
	/**
	 * One string per grid row, including the trailing blank one; getRowCount is its size.
	 */
	private Vector						m_stopthemes = new Vector();
	private String[]					names;

	public final static int NAME  = 0;
	
	private int		numColumns = 1;

	public CtxwPolicyViewStopthemeDataSource(CtxwPolicyViewGenPage page, NullOneDDataSource nullSource)
	{
		super(nullSource);
		m_page = page;
		m_obj = null;
		createHeaderArray();
	}

	void populate(CtxwsPolicyView obj, VdbStringResultSet list)
	{
		int offset = 0;
		int count = 0;

		removeRows(offset, getRowCount());
		m_stopthemes.removeAllElements();

		m_obj = obj;

		if (list != null)
		{
			int rows = list.getNumRows();
			for (int i=0; i<rows; i++)
			{
				String line = list.getItem(i, 0);
				int pos = line.indexOf(":");
				int pos2 = line.indexOf(":4:");
				// Example: "t:energy:4:" gives pos 1 and pos2 8, so the name is "energy".
				String name = line.substring(pos+1,pos2);
				m_stopthemes.addElement(name);
				count++;
			}
		}
		//blank row at the end
		m_stopthemes.addElement("");
		count++;
		addRows(getRowCount(), count);
	}

	protected void createHeaderArray()
	{
		names    = new String[1];
		names[0] = m_msgBundle.getMessage("4061", false);
	}

	public int getColumnCount()
	{
		return numColumns;
	}

	public int getRowCount()
	{
		return m_stopthemes.size();
	}

	public Object getData(int column, int row)
	{
		Object data = null;

    	// Only one column exists, so the column index is ignored and the row's string is returned.
    	data = m_stopthemes.elementAt(row);

		return data;
	}

	public void setData(int column, int row, Object value)
	{
    	// The value is stored as given, without a bounds check, so an out-of-range row throws.
    	m_stopthemes.setElementAt(value, row);
    	invalidateCell(column, row);
	}

	public void addRow()
	{
		addRows(getRowCount(), 1);
		m_stopthemes.addElement("");
	}

	public void removeRow(int row)
	{
		removeRows(row, 1);
    	m_stopthemes.removeElementAt(row);
	}

	//----------------------------------------
	// The following methods are for one
	// dimensional data sources. This data source
	// returns the column headers for those.
	//----------------------------------------
	public int getItemCount()
	{
		return getColumnCount();
	}

	public Object getData(int column)
	{
		String data;
		
		try
		{
	    	data = names[column];
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
	    	data = new String("");
		}
		return data;
	}

	public void setData(int column, Object value)
	{
	}
}
