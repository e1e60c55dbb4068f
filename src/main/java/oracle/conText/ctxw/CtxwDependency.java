/*
 * Backs a two-page dependency property sheet, holding the object's qualified name split into
 * schema and name, a type code, an SQL session, and the selection manager, command adapter and app
 * that its pages use. getPropertySheet records the image loader and then builds a
 * VtoxDependencySheet. getPageAt creates a CtxwDependencyPage for index 0 or 1, and each page
 * reads the session, name, type and selection manager back from this object. The image bundle is
 * built once, from whatever loader is set at its first use, and is never rebuilt afterwards.
 */
package oracle.conText.ctxw;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtox.VtoxDependencySheet;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class CtxwDependency extends VtoObject
		  implements ActionListener
{
	//Variables
	private VxxnImage		m_imgBundle;
	private ImageLoader     m_imageLoader;
	/**
	 * Both the basic and the advanced page counts return this value, which matches the two cases
	 * that getPageAt handles.
	 */
	private static final int NUM_DEPENDENCY_PAGES = 2;
	private int				 m_type;
	private String     	     m_qualifiedName;
	private String           m_schema;
	private String           m_name;
	private VdbIDLSession    m_session;
	
	//Constructors
	public CtxwDependency(int vType, String qualifiedName, VdbIDLSession session,
					   		  VboDBServer db) 
		   throws VtoCreationFailureException
	{
		super(db);
		m_type = vType;
		// qualifiedName must not be null, because setName calls indexOf on it.
		setName(qualifiedName);

		m_session = session;
		// Initialize selection manager
		m_selectionManager = new EMSelectionManager();
		setReleaseOnCleanup(false);
	}

	private String m_reason = "";
	private EMSelectionManager m_selectionManager;
	
	public CtxwDependency(int vType, String qualifiedName, VdbIDLSession session,
				  		  VboDBServer db, ApplicationAdapter commandAdapter, VtoApp app,
				  		  EMSelectionManager selectionManager) 
		   throws VtoCreationFailureException
	{
		// The selection manager created by the delegated constructor is replaced by the caller's
		// manager, so the pages share the caller's selection state.
		this(vType, qualifiedName, session, db);
		m_commandAdapter = commandAdapter;
		m_app = app;
		
		m_selectionManager = selectionManager;
	}
	
	public VtoPropertySheet getPropertySheet(ImageLoader loader) 
	{
		setImageLoader(loader);
		return new VtoxDependencySheet(m_imageLoader);
	}

	public boolean isCreating() 
	{
		return false;
	}

	public boolean sameBaseObject(VtoObject obj)
	{
		return false;
	}

	public void setImageLoader(ImageLoader loader)
	{
		m_imageLoader = loader;
	}
	
	public int getNumBasicPages()
	{
		return NUM_DEPENDENCY_PAGES;
	}

	public int getNumAdvancedPages()
	{
		return NUM_DEPENDENCY_PAGES;
	}

	public String getDisplayName()
	{
		return "Dependencies";
	}

	/**
	 * Index 0 gives a page with direction 0 (dependencies) and index 1 a page with direction 1
	 * (dependents); any other index returns null.
	 */
	public VtoPropertyPage getPageAt(int desiredPage)
	{
		switch (desiredPage)
		{
			case 0:
				return new CtxwDependencyPage(this, 0);
			case 1:
				return new CtxwDependencyPage(this, 1);
			default:
				return null;
		}
	}
	
	public EMSelectionManager getSelectionManager()
	{
		return m_selectionManager;
	}
	
	private VxxnImage getImgBundle()
	{
		// Built lazily so that it uses the loader stored by setImageLoader; later loader changes
		// do not affect an existing bundle.
		if (m_imgBundle == null)
		{
			m_imgBundle = new VxxnImage(m_imageLoader, "Ctxw");
			m_imgBundle.setPackage("oracle.conText.ctxw.resources");
		}
		return m_imgBundle;
	}
	
	public Image getIconAt(int iconNum)
	{
		Image i;

		// Only icon indexes 0 and 1 map to images; any other index returns null.
		switch (iconNum)
		{
			case 0:
				i = getImgBundle().getImage("4011");
				break;
			case 1:
				i = getImgBundle().getImage("4010");
				break;
			default:
				return null;
		}
		
		return i;
	}

	public boolean arePagesResizable()
	{
		return true;
	}
	
	public Dimension getPreferredPageSize()
	{
		return new Dimension(380, 400);
	}
	
	public Dimension getMinimumPageSize()
	{
		return new Dimension(300, 300);
	}
	
	public VdbIDLSession getSQLEngineSession()
	{
		return m_session;
	}

	public String getReason()
	{
		return m_reason;
	}
	
	/**
	 * The name is split at the first dot: "SCOTT.EMP" gives schema "SCOTT" and name "EMP", "EMP"
	 * gives schema "" and name "EMP", and "A.B.C" gives schema "A" and name "B.C".
	 */
	public void setName(String qualifiedName)
	{
		m_qualifiedName = qualifiedName;
		int index;
		
		index = m_qualifiedName.indexOf('.');
		
		if (index == -1)
		{
			m_schema = "";
			m_name = m_qualifiedName;
		}
		else
		{
			m_schema = m_qualifiedName.substring(0, index);
			m_name = m_qualifiedName.substring(index + 1);
		}
	}
	
	public String getQualifiedName()
	{
		return m_qualifiedName;
	}
	
	public String getSchema()
	{
		return m_schema;
	}
	
	public String getName()
	{
		return m_name;
	}
	
	public void setVxxType(int vType)
	{
		m_type = vType;
	}

	public int getVxxType()
	{
		return m_type;
	}
	
//Placeholders
	public void actionPerformed(ActionEvent e){}
	/**
	 * These are no-ops.
	 */
	public void enableNode(CtxwDependNode node) {}
	public void ableButton(boolean enable) {}
	
	public void storeSelectionList(EMSelection[] selectionList)
	{
		m_selectionList = selectionList;
	}
	
	public EMSelection[] getSelectionList()
	{
		return m_selectionList;
	}
	
	public ApplicationAdapter getCommandAdapter()
	{
		return m_commandAdapter;
	}

	public VtoApp getAppComponent()
	{
		return m_app;
	}
	
	/**
	 * Only traces here; CtxwDependencyPage.cleanup calls this when its page is torn down.
	 */
	protected void cleanup()
	{
		VxxtTRACE.out("VtoxDependency.cleanup() called");
	}

	private ApplicationAdapter m_commandAdapter;
	private VtoApp			   m_app;
	private EMSelection[]	   m_selectionList;
}
