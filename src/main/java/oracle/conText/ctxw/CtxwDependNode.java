/*
 * Builds a lazily expanded tree of database objects linked by dependency, where each node owns a
 * query object for its type and runs it only when first expanded. Expanding a node groups the
 * returned rows under folder nodes, one per run of consecutive rows with the same type index, and
 * hangs a leaf for each row beneath the current folder. getDependenciesAsList runs the same
 * queries breadth-first across levels to build a flat list without repeated names, reporting
 * progress to the owning page as it goes. The page supplies images, the tree proxy and the
 * dependency object that receives each new leaf.
 */
package oracle.conText.ctxw;

import java.awt.Image;
import java.util.Vector;

import oracle.ewt.painter.PaintContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeSimpleNode;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Node in the Dependency Tree. This is where the select of the dependency occurs.
 **/
/* ====================================================================================
 class for Dependency node
 ==================================================================================== */
public class CtxwDependNode extends TreeSimpleNode 
{
  private VdbIDLSession  m_sess;
  /**
   * 0 means the node lists dependencies and any other value lists dependents; children inherit it,
   * so one tree only goes one way.
   */
  private int            m_direction;
  private int            m_type;
  private String         m_qualifiedName;
  private String         m_schema;
  private String         m_name;
  private String         m_reason;
  private boolean          m_enable = false;
  private CtxwDependencyPage m_depPage;
  /**
   * Once true, expansion never queries again; folder nodes are built with true because their
   * children are added by the parent's populateItemList.
   */
  private boolean          m_populated = false;
  private boolean          m_isFolder = false;

  /**
   * Null when building the query failed; such a node reports itself expandable but gains no
   * children.
   */
  private VboxDependQuery  m_depQuery;

  public CtxwDependNode(VdbIDLSession sess, int direction, int type,
                        String qualifiedName, String reason,
                        CtxwDependencyPage depPage, boolean populated, 
		        Image image, boolean isFolder) 
  {
    super(qualifiedName, image, depPage.getTreeProxy(), "oracle_sysman_dependNode");
    
    m_sess           = sess;
    m_direction      = direction;
    m_type           = type;
    m_qualifiedName  = qualifiedName;
    m_reason         = reason;
    m_depPage        = depPage;
    m_populated      = populated;
    m_isFolder       = isFolder;

    // Splits at the first dot only, e.g. "SCOTT.IDX" gives schema "SCOTT" and name "IDX", "A.B.C"
    // gives "A" and "B.C", and "IDX" gives an empty schema.
    int index = m_qualifiedName.indexOf('.');
    if (index == -1)
    {
      m_schema = "";
      m_name   = m_qualifiedName;
    }
    else
    {
      m_schema = m_qualifiedName.substring(0,index);
      m_name   = m_qualifiedName.substring(index+1);
    }

    // Runs after m_sess and m_type are set, since the query is built from both.
    m_depQuery = getDependQuery();
    
  }

  /* expand this node */
  public void setExpanded(boolean val) 
  {
    super.setExpanded(val);

    // Populates only on the first expansion; collapsing and re-expanding keeps the existing
    // children.
    if (val && !m_populated) 
    {
      populateItemList();
      m_populated = true;
    }
  }

  /* override isExpandable(), if query not setup yet then should return true */
  public boolean isExpandable() 
  {
    boolean ret;;

    // After population the real children decide; before it the query's declared capability for
    // this direction is asked, so a node can show an expander without running SQL.
    if(m_populated)
    {
      ret = super.isExpandable();
    }
    else if (m_depQuery == null) 
    {
      ret = true;
    }
    else
    {
      // direction 0 looks up dependencies, anything else dependents
      if(m_direction == 0)
      {
	ret = m_depQuery.canHaveDependencies();
      }
      else
      {
	ret = m_depQuery.canHaveDependents();
      }
    }
    
    return(ret);
  }

  /* fill out node based on dependencies or dependants */
  protected void populateItemList() 
  {
    String depSchema;
    String depName;
    String qName;
    // Starts at -1 so the first row of any other type opens a folder.
    int    lastType   = -1;
    CtxwDependNode nodeFolder = null;
    CtxwDependNode node;

    try 
    {
      if (m_depQuery == null)
	return;
    
      if(m_direction == 0)
      {
	m_depQuery.getDependencies(m_name, m_schema);
      }
      else
      {
	m_depQuery.getDependents(m_name, m_schema);
      }
    
      while (m_depQuery.nextDependency()) 
      {
	// get the type of this dependency
	int type = CtxwTypeConstants.typeNameToIndex
	  (m_depQuery.getDepType());

	// if changed then create a new node
	if(type != lastType)
	{
	  // A new folder opens whenever the type differs from the previous row's, so types A, A, B, A
	  // yield three folders.
	  nodeFolder = new CtxwDependNode(m_sess, m_direction, type,
					CtxwTypeConstants.
					typeIndexToDisplayName(type),
					"",
					m_depPage, true,
					m_depPage.getFolderImage(),
					true);
	  lastType   = type;
	  
	  // add node to table
	  addItem(nodeFolder);
	}
	
	
	depSchema = m_depQuery.getDepSchema();
	depName   = m_depQuery.getDepName();
	
	// A null or empty schema leaves the name unqualified, and the child's constructor then gives
	// it an empty schema.
	if(depSchema == null || depSchema.equals(""))
	  qName = depName;
	else
	  qName = new StringBuffer(depSchema).append(".").
	    append(depName).toString();

        node = new CtxwDependNode(m_sess, m_direction, type, 
      			    qName, 
                            m_depQuery.getDepDescription(),
              		    m_depPage, false, 
			    m_depPage.getImage(type),
			    false);
	// The leaf goes under the most recent folder, not directly under this node.
	nodeFolder.addItem(node);

        // Each leaf is handed to the page's dependency object as soon as it is created.
        m_depPage.getDependencyObject().enableNode(node);
      }
    }
    catch(Exception e) 
    {
      // A failure stops the loop part way; children added so far stay, and setExpanded still marks
      // the node populated.
      VxxtTRACE.stackTrace(e);
    }

  }

  /* get the query object for the type of this object */
  private VboxDependQuery getDependQuery() 
  {
    try 
    {
      // Each node builds its own query from its session and type, so every node created, including
      // those made only for the flat list, holds its own query object.
      return new CtxwDependQuery(m_sess, m_type);
    } 
    catch (VdbSQLException e) 
    {
      VxxtTRACE.stackTrace(e);
      return null;
    }
  }

  public String getQName() 
  {
    return m_qualifiedName;
  }

  public int getQType()
  {
    return m_type;
  }

  public VdbIDLSession getSession() 
  {
    return m_sess;
  }

  public void isEnabled(boolean enable) 
  {
    m_enable = enable;
  }

  public boolean getNodeStatus()
  {
    return m_enable;
  }

  protected int getPaintState() 
  {
      if (m_enable) 
      {
        // An enabled node paints with state 1, and getPaintContext then ignores selection and
        // focus.
        return 1;
      } 
      else 
      {
        return super.getPaintState();
      }
  }

  protected PaintContext getPaintContext(boolean selected, boolean focussed) 
  {
    if (m_enable)
    {
      return super.getPaintContext(false, false);
    } 
    else 
    {
      return super.getPaintContext(selected, focussed);
    }
  }

  public CtxwDependency getDependencyObject()
  {
    return m_depPage.getDependencyObject();
  }

  public boolean isFolder()
  {
    return m_isFolder;
  }

  public void showReason()
  {
    WebApplication w;
    w = (WebApplication) VtxWindowsUtil.getApplet(getTree());
    // The status line shows the description that came with this node's row; nothing is shown when
    // no applet is found for the tree.
    if ( w != null )
    {
      w.showStatus(m_reason); 
    }
  }
  
  /**
    * Build a flat Vector of dependencies for this node
    */
  public void getDependenciesAsList(Vector v)
  {
    Vector qStack = new Vector();
    CtxwDependNode n;
    CtxwDependNode dep;
    String qName;
    String depSchema;
    String depName;
    int    qType;
    int    count = 0;

    // Items are taken from the front of qStack, so the walk visits objects breadth-first, level by
    // level.
    qStack.addElement(this);
    m_depPage.updateProgress(count,false);
  
    while(!qStack.isEmpty())
    {
      n = (CtxwDependNode)(qStack.elementAt(0));
      qStack.removeElementAt(0);
  
      try 
      {
        // A node without a query contributes no rows; the walk moves on to the next queued node.
        if (n.m_depQuery == null)
	{
	  // get next node from stack
          continue;
	}
    
	if(n.m_direction == 0)
	{
          n.m_depQuery.getDependencies(n.m_name, n.m_schema);
	}
	else
	{
          n.m_depQuery.getDependents(n.m_name, n.m_schema);
	}
    
	while(n.m_depQuery.nextDependency()) 
        {
          depSchema = n.m_depQuery.getDepSchema();
          depName   = n.m_depQuery.getDepName();
          qType     = CtxwTypeConstants.
	    typeNameToIndex(n.m_depQuery.getDepType());
    
	  if(depSchema == null || depSchema.equals(""))
	  {
	    qName = depName;
	  }
	  else
	  {
	    qName = new StringBuffer(depSchema).append(".").
	      append(depName).toString();
	  }

          // ItemInList compares case-insensitively against everything already in v, and the root's
          // own name is skipped, so each object is queued at most once and cycles end.
          dep = new CtxwDependNode(n.m_sess, n.m_direction, qType, 
               qName, n.m_depQuery.getDepDescription(),
	       n.m_depPage, false, n.m_depPage.getImage(qType),
	       false);
    
	  // if not already in list then add - also make sure it's not itself
          if(!ItemInList(dep,v) && !dep.m_qualifiedName.equalsIgnoreCase(m_qualifiedName))
          {
            // add an item to the stack
            qStack.addElement(dep);
          
            // add an item to the list
            v.addElement(dep);
            // count tallies only newly added objects, which is the figure passed to
            // updateProgress.
            count++;
          }

        }
        m_depPage.updateProgress(count,false);
      }
      catch(Exception e) 
      {
        // An error on one node is traced and the walk continues with the rest of the queue.
        VxxtTRACE.stackTrace(e);
      }
    }
    // The final call passes true to mark the walk finished, even when nothing was found.
    m_depPage.updateProgress(count,true);
  }

  /**
    * Work out if a node is already on the list
    */
  private boolean ItemInList(CtxwDependNode node, Vector v)
  {
    CtxwDependNode n;
    int             max = v.size();

    for(int i=0;i<max;i++)
    {
      n = (CtxwDependNode)v.elementAt(i);

      // Case-insensitive, so "scott.idx" and "SCOTT.IDX" count as one object.
      if (node.m_qualifiedName.equalsIgnoreCase(n.m_qualifiedName))
      {
	return true;
      }
    }

    return false;
  }

  public CtxwDependencyPage getDepPage()
  {
    return m_depPage;
  }
}
