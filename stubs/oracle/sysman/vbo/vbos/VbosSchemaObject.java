// Stand-in for EM's VbosSchemaObject: the remote interface of an object that lives in a schema.
package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboDBObject;

public interface VbosSchemaObject extends VboDBObject
{
    String getSchemaName();

    void setSchemaName(String schemaName);

    String getObjectName();

    void setObjectName(String objectName);
}
