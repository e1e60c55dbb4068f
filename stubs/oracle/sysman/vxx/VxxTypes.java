// Stand-in for EM's VxxTypes: the navigator type names of an object type's container (folder) and instances.
package oracle.sysman.vxx;

public class VxxTypes
{
    public static String getContainerType(String type)
    {
        return type + "_container";
    }

    public static String getInstanceType(String type)
    {
        return type.endsWith("_container") ? type.substring(0, type.length() - "_container".length()) : type;
    }
}
