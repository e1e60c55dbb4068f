/*
 * Holds the state behind a preference view: the replace flag, category, tile name, description, a
 * counter and a Vector of CtxwsPrefAttr entries. The constructor resets every field to empty
 * values, fixNull later replaces only the nulls, and clone copies the attribute list element by
 * element so the copy can be edited apart from the source. The static helpers copy, compare and
 * null-normalize single attributes.
 */
package oracle.conText.ctxw.ctxws;

import java.util.Vector;

public class CtxwsPreferenceViewAttributes extends oracle.sysman.vbo.vbos.VbosSchemaAttributes implements Cloneable {
	static final long serialVersionUID = -2954284342660983650L;

boolean replace;
String prefCategory;
String tileName;
String description;
int attrIDSeq;
Vector prefAttrList;
  
/**
 * Returns null if cloning is refused. prefAttrList must be non-null here, or the loop throws.
 */
public Object clone()
{
	Object o = null;

	try
	{
		o = super.clone();
	}
	catch(CloneNotSupportedException e)
	{
		return null;
	}

	if (o != null)
	{
		CtxwsPreferenceViewAttributes attrs = (CtxwsPreferenceViewAttributes)o;
		{
				// The shallow copy would share the Vector and its entries, so a new Vector of
				// fresh CtxwsPrefAttr copies replaces it.
				attrs.prefAttrList = new Vector();
				for (int i=0;i< prefAttrList.size(); i++)
				{	
					CtxwsPrefAttr fromAttr = (CtxwsPrefAttr)prefAttrList.elementAt(i);
					CtxwsPrefAttr toAttr = new CtxwsPrefAttr();
					copyAttr(toAttr, fromAttr);
					attrs.prefAttrList.addElement(toAttr);
				}
		}
	}
	return o;
}
/**
 * Copies all nine fields; the string fields are copied as references.
 */
public static void copyAttr(CtxwsPrefAttr toAttr, CtxwsPrefAttr fromAttr)
{
	toAttr.attrID = fromAttr.attrID;
	
	toAttr.attrName = fromAttr.attrName;
	toAttr.attrClass = fromAttr.attrClass;
	toAttr.attrValue = fromAttr.attrValue;
	
	toAttr.attrType = fromAttr.attrType;
	toAttr.attrMin = fromAttr.attrMin;
	toAttr.attrMax = fromAttr.attrMax;

	toAttr.attrDefault = fromAttr.attrDefault;
	toAttr.attrDescr = fromAttr.attrDescr;
}
/**
 * Only name, value and class are compared; type, bounds, default, description and ID are ignored.
 * For example a null name and "" count as equal, but value "a" against null does not, since only
 * an empty string matches null.
 */
public static boolean attrsEqual(CtxwsPrefAttr attr1, CtxwsPrefAttr attr2)
{
	// null and empty strings count as equal
	if ((attr1.attrName != null && attr1.attrName.equals(attr2.attrName) ||
			(attr1.attrName == null && attr2.attrName != null && attr2.attrName.length() == 0)) ||
			(attr2.attrName == null && attr1.attrName != null && attr1.attrName.length() == 0) || 
			(attr1.attrName == null && attr2.attrName == null))
	{
		if ((attr1.attrValue != null && attr1.attrValue.equals(attr2.attrValue)) ||
				(attr1.attrValue == null && attr2.attrValue != null && attr2.attrValue.length() == 0) ||
				(attr2.attrValue == null && attr1.attrValue != null && attr1.attrValue.length() == 0) ||
				(attr1.attrValue == null && attr2.attrValue == null))
		{

			if	((attr1.attrClass != null && attr1.attrClass.equals(attr2.attrClass)) ||
					(attr1.attrClass == null && attr2.attrClass != null && attr2.attrClass.length() == 0) ||
					(attr2.attrClass == null && attr1.attrClass != null && attr1.attrClass.length() == 0) ||
					(attr1.attrClass == null && attr2.attrClass == null))
				return true;
		}
	}
	return false;
}
/**
 * Sets each null string field to "", leaving the int fields untouched; a null attr is ignored.
 */
public static void fixNullAttr(CtxwsPrefAttr attr)
{
	if(attr==null)
		return;
	
	if (attr.attrName == null)
		attr.attrName = "";
	if (attr.attrValue == null)
		attr.attrValue = "";
	if (attr.attrClass == null)
		attr.attrClass = "";
	if (attr.attrType == null)
		attr.attrType = "";
	if (attr.attrDefault == null)
		attr.attrDefault = "";
	if (attr.attrDescr == null)
		attr.attrDescr = "";
}
public CtxwsPreferenceViewAttributes()
{
	init(false);
}
public void fixNull()
{
	init(true);
}
/**
 * With fixNulls false every field is reset and a new empty list is made. With true only null
 * strings are replaced, the flag and counter are kept, and each list entry is normalized, so
 * prefAttrList must be non-null.
 */
private void init(boolean fixNulls)
{

	if (!fixNulls)
		replace =false;

	if (!fixNulls || prefCategory==null)
		prefCategory = "";

	if (!fixNulls || tileName==null)
		tileName = "";
	
	if (!fixNulls || description==null)
		description = "";

	if (!fixNulls)
		attrIDSeq =0;
	
	if (!fixNulls)
		prefAttrList = new Vector();
	else
		for (int i=0;i<prefAttrList.size();i++)
			fixNullAttr((CtxwsPrefAttr)prefAttrList.elementAt(i));
}

}
