// Stand-in for EM's VboAttributesObject: the base of an object's attribute set (current and original copies).
package oracle.sysman.vbo;

public class VboAttributesObject implements Cloneable, java.io.Serializable
{
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
