/*
 * Supplies a fixed two-column grid of object types: column 0 holds an image and column 1 the
 * singular display name. The constructor chooses the type list once from the session's database
 * version and caches it in two parallel arrays. Both setters do nothing, and the single-index
 * accessors report no items.
 */
package oracle.conText.ctxw;

import java.awt.Image;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

public class CtxwCreateObjListDataSource extends VtxGridAndColHeadDataSource
{
	private ImageLoader m_imgContainer;
	private Image [] imageList;
	private String [] objectTypeList;
	public static final int IMAGE = 0;
	public static final int OBJECT_TYPE = 1;
	private VdbIDLSession m_session;
	private BufferedDialog m_dialog;

	public CtxwCreateObjListDataSource(ImageLoader imgContainer, 
		VdbIDLSession session, BufferedDialog dialog)
	{
        super(null);
		m_imgContainer = imgContainer;
		m_session = session;
		m_dialog = dialog;

		// m_session must already be set here, because getObjectsList compares its database
		// version.
		int [] objectsList = getObjectsList();
		int objectsSize  = objectsList.length;
		imageList = new Image [objectsSize];
		objectTypeList = new String [objectsSize];
		for (int i =0; i < objectsSize; i++)
		{
			// Index i in both arrays refers to the same type, so getData can use one row number
			// for either column.
			imageList[i] = CtxwTypeConstants.typeIndexToImage(m_imgContainer, objectsList[i]);
            // For display here, display the regular name, not the plural name
            objectTypeList[i] = CtxwTypeConstants.typeIndexToSingleDisplayName
				(objectsList[i]);
		}
	}


	public int getColumnCount()
	{
		return 2;
	}

	public int getRowCount()
	{
		if (imageList == null)
			return 0;
		return imageList.length;
	}


	public Object getData(int col, int row)
	{
		// Any column other than IMAGE returns the name, not just OBJECT_TYPE. A row outside 0 to
		// getRowCount()-1 throws an array index exception.
		if (col == IMAGE)
		{
			return imageList[row];
		} else
			return objectTypeList[row];
	}

	public void setData(int col, int row, Object value)
	{
		// do nothing
	}


	public int getItemCount()
	{
		// Reporting zero items keeps the single-index view empty, matching getData(int), which
		// returns null.
		return 0;
	}


	public void setData(int index, Object value)
	{
		// do nothing. We won't use
	}

	public Object getData(int index)
	{
		return null;
	}

	/**
	 * Overrides parent method; no column header is used.
	 */
	protected void createHeaderArray()
	{
		// no header here
	}


	protected VdbIDLSession getSession()
	{
		return m_session;
	}

	protected BufferedDialog getDialog()
	{
		return m_dialog;
	}

	public int [] getObjectsList()
	{
		int [] objectsList;
        // newer databases offer one more object type
        if (CtxwSession.compareDBVersion(m_session, "8.1.6") == 1)
		{
            objectsList = new int [4];
            objectsList[0] = 0;
            objectsList[1] = 1;
            objectsList[2] = 5;
            objectsList[3] = 2;
        }
        else
        {
            objectsList = new int [3];
            objectsList[0] = 0;
            objectsList[1] = 1;
            objectsList[2] = 5;
        }
		return objectsList;
	}

}
