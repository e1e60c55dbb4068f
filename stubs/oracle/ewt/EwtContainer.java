// Stand-in for EWT's EwtContainer: a lightweight panel for child components, over Swing's JComponent.
package oracle.ewt;

public class EwtContainer extends EwtComponent {
    public EwtContainer() {
    }
}
