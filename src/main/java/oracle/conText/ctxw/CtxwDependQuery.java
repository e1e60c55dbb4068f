package oracle.conText.ctxw;

import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;

/**
 * Dependency query for Ctxw.
 **/
public class CtxwDependQuery extends VboxDependQuery {

    private CtxwDependSQLList m_SQLList;
    private int m_type;  // the type index for which the dependency query will run

    public CtxwDependQuery(VdbIDLSession sess, int type) 
    throws VdbSQLException {
        super(sess);
        m_type = type;
        m_SQLList = new CtxwDependSQLList(CtxwSession.lookupUserType( sess ));

 
        // depending on the type of the object indicate whether
        // it supports dependencies or dependents (or both)
        switch(m_type)
        {
        // Type 0 supports only dependencies, type 1 only dependents, and any other type neither.
        case 0: 
          super.setNoDependents();
          break;
        case 1: 
          super.setNoDependencies();
          break;
        default:
          super.setNoDependents();
          super.setNoDependencies();
          break;
        }
    }

    /**
     * Return Source Session Info
     */

    public String getQuerySourceType() {
        return("XXX");
    }


    /**
     * Get the dependencies of one of these objects
     *
     * @param objectName - Name of the object to look up
     * @param ownerName - Name of the Owner of the object
     */
    public void getDependencies(String objectName, String ownerName)
        throws VdbSQLException, VdbLostConnectionException {
        super.getDependencies(objectName,ownerName);

        String stmt = null;
        VdbParamList params = new VdbParamList();
        switch( m_type ) {
        // The nine parameters fill the nine %s placeholders of PolicyDependencies in order: the
        // owner once, then owner and name for index values, indexes, pending rows and errors.
        case 0:
	  /* Get the dependencies of text policies using an SQL query */	
	  params.addItem(sqlLiteral(ownerName));
	  params.addItem(sqlLiteral(ownerName));
	  params.addItem(sqlLiteral(objectName));
	  params.addItem(sqlLiteral(ownerName));
	  params.addItem(sqlLiteral(objectName));
	  params.addItem(sqlLiteral(ownerName));
	  params.addItem(sqlLiteral(objectName));
	  params.addItem(sqlLiteral(ownerName));
	  params.addItem(sqlLiteral(objectName));
	    stmt = getSQLforDepend("PolicyDependencies", params);
            break;
        default:
            break;
        }
        // Types other than 0 build no statement, so nothing is executed.
        if ( stmt != null )
            execute( stmt );
    } // public void getDependencies(String objectName, String ownerName)      
      
     

    /**
     * Get the dependents of an object
     *
     * @param objectName - Name of the object to look up
     * @param ownerName - Name of the Owner of the object
     */
    public void getDependents(String objectName, String ownerName) 
        throws VdbSQLException, VdbLostConnectionException {
        super.getDependents(objectName,ownerName);

        String stmt = null;
        VdbParamList params = new VdbParamList();
        switch( m_type ) {
        // Name comes before owner, matching pre_name then pre_owner in PreferenceDependents.
        case 1:

          // preference dependents
            
	  params.addItem(sqlLiteral(objectName));
	  params.addItem(sqlLiteral(ownerName));
	  stmt = getSQLforDepend("PreferenceDependents", params);
          break;

        }
        if ( stmt != null )
            execute( stmt );
    } // public void getDependents(String objectName, String ownerName)

    protected String getSQLforDepend(String queryTitle, VdbParamList params) {
        VdbSQLItem sqlItem = null;
        String     sqlItemString = null;
        // An unknown title yields null, and callers then skip execution.
        if ( (sqlItem = m_SQLList.getSQLItem(queryTitle)) != null) {
            sqlItemString = sqlItem.doSubs(params);
        }
        return ( sqlItemString );
    }   // protected String getSQLforDepend(String queryTitle, VdbParamList params)

    /* values are placed inside quoted SQL literals, so embedded quotes are doubled */
    private static String sqlLiteral(String value) {
        // Null passes through unchanged. Otherwise "O'Brien" becomes "O''Brien".
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

}
