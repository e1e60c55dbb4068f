// Stand-in for EM's VboDBObject: a back-end object stored in a database.
package oracle.sysman.vbo;

public interface VboDBObject extends VboObject
{
}
