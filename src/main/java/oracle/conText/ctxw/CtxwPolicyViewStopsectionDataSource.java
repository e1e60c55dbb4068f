/*
 * Backs a three-column grid of a policy view's sections (name, tag, type), and also supplies the
 * column headers. populate takes result rows whose first column is an encoded line and whose
 * second column is the section type, cuts the name and tag out of the line according to that type,
 * stores one CtxwsPrefAttr per entry, and then appends a blank row. Grid cells map onto those
 * records by column constant. addRow also registers each new row with the policy view.
 */
package oracle.conText.ctxw;

import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPolicyView;
import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

class CtxwPolicyViewStopsectionDataSource extends VtxGridAndColHeadDataSource
{
	private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
	static
	{
		m_msgBundle.setPackage("oracle.conText.ctxw.resources");
	}

	private CtxwPolicyViewGenPage		m_page;
	private CtxwsPolicyView				m_obj;
	/**
	 * One CtxwsPrefAttr per grid row, in display order; getRowCount is its size.
	 */
	private Vector						m_sections = new Vector();
	private String[]					names;

	public final static int NAME  = 0;
	public final static int TAG  = 1;
	public final static int TYPE = 2;

	private int		m_numColumns = 3;

	public CtxwPolicyViewStopsectionDataSource(CtxwPolicyViewGenPage page, NullOneDDataSource nullSource)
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

		// Clears the grid rows before the backing list, so no row briefly points past the end of
		// the list.
		removeRows(offset, getRowCount());
		m_sections.removeAllElements();

		m_obj = obj;

	if (list != null)
	{
			int rows = list.getNumRows();
			for (int i=0; i<rows; i++)
			{
				String line = list.getItem(i, 0);
				String type = list.getItem(i, 1);
				CtxwsPrefAttr prefAttribute = new CtxwsPrefAttr();
				int pos = 0;
				int pos2 = 0;
				String tag = "";
				String name = "";
				// STOP rows keep the text between the first ":" and ":4:", for example "s:body:4:"
				// gives the name "body" with no tag.
				if (type.equals("STOP"))
				{
					pos = line.indexOf(":");
					pos2 = line.indexOf(":4:");
					name = line.substring(pos+1,pos2);
				}
				else if (type.equals("ZONE"))
				{
					// ZONE rows take the name before the first ":" and the tag up to ":1:", for
					// example "head:H:1:" gives the name "head" and the tag "H".
					pos = line.indexOf(":");
					pos2 = line.indexOf(":1:");
					name = line.substring(0,pos);
					tag = line.substring(pos+1,pos2);
				}
				else if (type.equals("ATTR"))
				{
					pos = line.indexOf(":");
					pos2 = line.indexOf(":5:");
					name = line.substring(0,pos);
					if (pos2 != -1)
						tag = line.substring(pos+1,pos2);
					else
						tag = line;
				}
				else if (type.equals("FIELD"))
				{
					// FIELD rows drop three characters before the last ":", for example
					// "title:T:16:x" gives pos 5 and pos2 10, so the tag is the substring from 6
					// to 7, "T".
					pos = line.indexOf(":");
					pos2 = line.lastIndexOf(":");
					name = line.substring(0,pos);
					tag = line.substring(pos+1,pos2-3);
				}

			    // Types other than the four above leave name unset, so those rows are skipped.
			    if (name != "")
				{
					prefAttribute.attrName = name;
		    		prefAttribute.attrValue = tag;
			     	prefAttribute.attrType = type;
			     	m_sections.addElement(prefAttribute);
					count++;
				}
			}
		}

		// Grid rows are added for the parsed entries, then addRow appends one blank entry for new
		// input.
		addRows(getRowCount(), count);
		addRow();
	}

	protected void createHeaderArray()
	{
		names    = new String[3];
		names[0] = m_msgBundle.getMessage("4061", false);
		names[1] = m_msgBundle.getMessage("4118", false);
		names[2] = m_msgBundle.getMessage("4117", false);
	}

	public int getColumnCount()
	{
		return m_numColumns;
	}

	public void setColumnCount(int numColumns)
	{
		m_numColumns = numColumns;
	}

	public int getRowCount()
	{
		return m_sections.size();
	}

	public Object getData(int column, int row)
	{
		Object data = null;

        CtxwsPrefAttr prefAttribute = (CtxwsPrefAttr) m_sections.elementAt(row);
	
		switch (column)
		{
		case NAME:
		 	data = prefAttribute.attrName;
			break;
		
		case TAG:
		 	data = prefAttribute.attrValue;
			break;

		case TYPE:
		    data = prefAttribute.attrType;
			break;
		}

		return data;
	}

	public void setData(int column, int row, Object value)
	{
		if (row >= m_sections.size())
			{
				return;
			}
		
    	CtxwsPrefAttr prefAttribute = (CtxwsPrefAttr) m_sections.elementAt(row);
	
		switch (column)
		{
		case NAME:
			prefAttribute.attrName = (String) value;
			break;
		
		case TAG:
			prefAttribute.attrValue = (String) value;
			break;

		case TYPE:
	    	prefAttribute.attrType = (String) value;
			// Switching a row to "attribute" with an empty tag fills in the message 4119 text;
			// switching away clears the tag only if it still holds that text.
			if (prefAttribute.attrType.equals("attribute") && (prefAttribute.attrValue.length() == 0))
				prefAttribute.attrValue = m_msgBundle.getMessage("4119", false);
			else if (!(prefAttribute.attrType.equals("attribute")) && (prefAttribute.attrValue.equals(m_msgBundle.getMessage("4119", false))))
				prefAttribute.attrValue = "";
			break;
		}

    	m_sections.setElementAt(prefAttribute, row);
    	invalidateCell(column, row);
	}

	public void addRow()
	{
		// The new row defaults to the type "field", and its index (the new row count minus one) is
		// passed to the policy view. This needs m_obj, which is null until populate runs.
		addRows(getRowCount(), 1);
    	CtxwsPrefAttr prefAttribute = new CtxwsPrefAttr();
		prefAttribute.attrName = "";
		prefAttribute.attrValue = "";
		prefAttribute.attrType = "field";
    	m_sections.addElement(prefAttribute);
		try
		{
			m_obj.setSection(prefAttribute.attrType, 2, getRowCount()-1);
		}
		catch (VboInsufficientInitException e)
		{
	    	System.out.println("CtxwPolicyViewGenPage exception: " + e.getMessage());
	    	e.printStackTrace();
		}
	}

	public void removeRow(int row)
	{
		removeRows(row, 1);
    	m_sections.removeElementAt(row);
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
	    	// Headers come from names; an index outside 0 to 2 yields an empty header instead of
	    	// an exception.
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
