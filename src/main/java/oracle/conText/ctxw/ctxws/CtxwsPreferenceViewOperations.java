/*
 * Declares the same sixteen operations as CtxwsPreferenceView, with matching signatures and
 * exceptions, but extends VbosSchemaObjectOperations in place of VbosSchemaObject. It covers the
 * user type, version comparison, the replace flag, the category, description and tile name
 * accessors, and the attribute list calls. A change to either interface needs the same change in
 * the other to keep them aligned.
 */
package oracle.conText.ctxw.ctxws;

public interface CtxwsPreferenceViewOperations extends oracle.sysman.vbo.vbos.VbosSchemaObjectOperations {
  /**
   * Get the user type.
   */
  public int getUserType();
  public int compareDBProductVersionTo(String version);
  public boolean isReplace()
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public void setReplace(boolean replace)
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public String getPrefCategory()
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public void setPrefCategory(String prefCategory)
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public String getDescription()
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public void setDescription(String description)
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public String getTileName()
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public void setTileName(String tileName)
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public int getPrefAttrCount()
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public CtxwsPrefAttr[] getPrefAttrList()
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public boolean isAttrChanged(CtxwsPrefAttr attr)
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public int setPrefAttr(CtxwsPrefAttr attr)
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public void removePrefAttr(CtxwsPrefAttr attr)
	throws oracle.sysman.vbo.VboInsufficientInitException;
  public void removePrefAttrList()
	throws oracle.sysman.vbo.VboInsufficientInitException;
}
