// Stand-in for EM's VbosSchemaObjectOperations: the operations side of a schema object (the implementations declare it).
package oracle.sysman.vbo.vbos;

public interface VbosSchemaObjectOperations
{
}
