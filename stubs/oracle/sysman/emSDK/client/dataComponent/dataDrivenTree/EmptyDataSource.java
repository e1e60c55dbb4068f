// Stand-in for EM's EmptyDataSource: the source of a parent node that has no children.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public class EmptyDataSource extends TreeDataSource
{
    public EmptyDataSource(DataDrivenTree tree)
    {
        super(tree);
    }
}
