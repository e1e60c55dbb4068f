// Stand-in for EM's VbosSchemaAttributes: the attributes every schema object has, its schema and name.
package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboAttributesObject;

public class VbosSchemaAttributes extends VboAttributesObject
{
    String schemaName = "";
    String objectName = "";
}
