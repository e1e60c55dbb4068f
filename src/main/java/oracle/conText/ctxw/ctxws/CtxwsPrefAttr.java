package oracle.conText.ctxw.ctxws;

/**
 * Plain record for one preference attribute, marshalled field by field by CtxwsPrefAttrHelper. The
 * default constructor leaves every String null and every int 0.
 */
public final class CtxwsPrefAttr {
  public String attrName;
  public String attrValue;
  public String attrClass;
  public String attrType;
  public int attrMin;
  public int attrMax;
  public String attrDefault;
  public String attrDescr;
  public int attrID;
  
  /**
   * Default constructor
   */
  public CtxwsPrefAttr() {
  }

  /**
   * Constructor for IDL structure and union types. Initializes
   * all data members to the arguments passed in.
   */
  public CtxwsPrefAttr(String attrName, String attrValue, String attrClass, String attrType, int attrMin, int attrMax, String attrDefault, String attrDescr, int attrID) {
    this.attrName = attrName;
    this.attrValue = attrValue;
    this.attrClass = attrClass;
    this.attrType = attrType;
    this.attrMin = attrMin;
    this.attrMax = attrMax;
    this.attrDefault = attrDefault;
    this.attrDescr = attrDescr;
    this.attrID = attrID;
  }
  
  /**
   * String representation for attrs
   */
  public String toString()
  {
	  // Builds the text through a CORBA Any, so the output follows the struct type code from
	  // CtxwsPrefAttrHelper.
	  org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
	  org.omg.CORBA.Any any = orb.create_any();
	  CtxwsPrefAttrHelper.insert(any, this);

	  return any.toString();
  }

}
