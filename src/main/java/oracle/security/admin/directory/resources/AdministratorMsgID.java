package oracle.security.admin.directory.resources;

/*
 * This interface contains constants which are string representations
 * of the internal IDs used by this application for messages which
 * might need to be reported to the user.  The translations associated
 * with these String constants are found in one or more classes in
 * this package.
 */
public interface AdministratorMsgID
{
	/* This value is used as the facility for messages being reported */
	public static final String facility = "Administrator";

	/**
	 * These keys are unique only within this interface. UserAppMsgID reuses "0001" onward for its
	 * own bundle, so an ID has meaning only together with its facility.
	 */
	public static final String NNFLERROR_NNFGECONN		= "0001";
	public static final String NNFLERROR_NNFGEINIT		= "0002";
	public static final String NNFLERROR_NNFGENINIT		= "0003";
	public static final String NNFLERROR_NNFGEAUTH		= "0004";
	public static final String NNFLERROR_NNFGETIME		= "0005";
	public static final String NNFLERROR_NNFGENOENT		= "0006";
	public static final String NNFLERROR_NNFGEBUF		= "0007";
	public static final String NNFLERROR_NNFGEPERM		= "0008";
	public static final String NNFLERROR_NNFGENOATTR	= "0009";
	public static final String NNFLERROR_NNFGENOVALS	= "0010";
	public static final String NNFLERROR_NNFGEEXIST 	= "0011";
	public static final String NNFLERROR_NNFGEGEN		= "0012";
	/**
	 * Give a new ID a row in AdministratorMsg, which every locale falls back to, or looking it up
	 * fails.
	 */
	public static final String NNFLERROR_NNFG_NOTIMP	= "0013";
}
