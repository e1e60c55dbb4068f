// Stand-in for EWT's DTreeSimpleRoot: the hidden root item that holds the top items of a DTree.
package oracle.ewt.dTree;

public class DTreeSimpleRoot extends DTreeBaseItem {
    public DTreeSimpleRoot() {
    }
}
