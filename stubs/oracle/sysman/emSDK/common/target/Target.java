// Stand-in for EM's Target: a managed target (node, database) named by its name and type.
package oracle.sysman.emSDK.common.target;

public class Target
{
    public String name;
    public String type;

    public Target(String name, String type)
    {
        this.name = name;
        this.type = type;
    }
}
