/*
 * Backs a two-column grid of a policy view's stopwords and their languages, and also supplies the
 * column headers. populate clears the list and builds one CtxwsPrefAttr per result row, keeping
 * the word in attrName and the language name in attrType. It then appends a blank row whose
 * language is the one at index 0. Cells map to those two fields by column constant, and
 * out-of-range writes are ignored.
 */
package oracle.conText.ctxw;

import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPolicyView;
import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

class CtxwPolicyViewStopwordDataSource extends VtxGridAndColHeadDataSource
{
	private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
	static
	{
		m_msgBundle.setPackage("oracle.conText.ctxw.resources");
	}

	private CtxwPolicyViewGenPage		m_page;
	private CtxwsPolicyView				m_obj;
	private Vector						m_stopwords = new Vector();
	private String[]					names;

	public final static int NAME  = 0;
	public final static int LANG = 1;
	
	private int		numColumns = 2;

	public CtxwPolicyViewStopwordDataSource(CtxwPolicyViewGenPage page, NullOneDDataSource nullSource)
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
		m_stopwords.removeAllElements();

		m_obj = obj;

		String name = "";
		String tag = "";
	// Declared outside the loop, so every row reuses the last value; outside the MULTI_STOPLIST
	// case it stays an empty string.
	String lang = "";

	if (list != null)
	{
	       	int rows = list.getNumRows();
			for (int i=0; i<rows; i++)
			{
				String stopword = list.getItem(i, 0);
				CtxwsPrefAttr prefAttribute = new CtxwsPrefAttr();
				// Only a MULTI_STOPLIST stores a language with each entry, so the language column
				// is filled only in that case.
				if (m_obj.getStopListObject().equals("MULTI_STOPLIST"))
				{
					// entries have the form <language abbreviation>:<stopword>
					int pos = stopword.indexOf(":");
					// For "en:the", pos is 2, so abbr is "en" and the word is "the"; the
					// abbreviation is turned into an index, and the index into the language name
					// shown in the grid.
					String abbr = stopword.substring(0,pos);
			    	stopword = stopword.substring(pos+1);
					int index = CtxwTypeConstants.typeNLSAbbrToIndex(abbr);
					lang = CtxwTypeConstants.typeIndexToNLSLang(index);

				}
		    	prefAttribute.attrName = stopword;
		    	prefAttribute.attrType = lang;
		    	m_stopwords.addElement(prefAttribute);
				count++;
			}
		}

		// Grid rows are added for the parsed words, then addRow appends a blank row for new input.
		addRows(getRowCount(), count);
		addRow();
	}

	protected void createHeaderArray()
	{
		names    = new String[2];
		names[0] = m_msgBundle.getMessage("4060", false);
		names[1] = m_msgBundle.getMessage("4121", false);
	}

	public int getColumnCount()
	{
		return numColumns;
	}

	public int getRowCount()
	{
		return m_stopwords.size();
	}

	public Object getData(int column, int row)
	{
		Object data = null;

		CtxwsPrefAttr prefAttribute = (CtxwsPrefAttr) m_stopwords.elementAt(row);
	
		switch (column)
	{
		case NAME:
	 		data = prefAttribute.attrName;
			break;

		case LANG:
	    	data = prefAttribute.attrType;
			break;
		}

    	return data;
	}

	public void setData(int column, int row, Object value)
	{
		// Writes to rows past the end of the list are ignored rather than throwing.
		if (row >= m_stopwords.size())
			{
				return;
			}
		
    	CtxwsPrefAttr prefAttribute = (CtxwsPrefAttr) m_stopwords.elementAt(row);
	
		switch (column)
		{
		case NAME:
			prefAttribute.attrName = (String) value;
	    	break;

		case LANG:
	    	prefAttribute.attrType = (String) value;
			break;
		}

    	m_stopwords.setElementAt(prefAttribute, row);
    	invalidateCell(column, row);
	}

	public void addRow()
	{
		addRows(getRowCount(), 1);
    	CtxwsPrefAttr prefAttribute = new CtxwsPrefAttr();
		prefAttribute.attrName = "";
		// New rows default to the language at index 0.
		prefAttribute.attrType = CtxwTypeConstants.typeIndexToNLSLang(0);
    	m_stopwords.addElement(prefAttribute);
	}

	public void removeRow(int row)
	{
		removeRows(row, 1);
    	m_stopwords.removeElementAt(row);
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
	    	// Headers come from names; an index other than 0 or 1 yields an empty header instead
	    	// of an exception.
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
