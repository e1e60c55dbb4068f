// Stand-in for EWT's ComplexAppearanceManager: the appearance of each column of a grid.
package oracle.ewt.grid;

import java.util.HashMap;
import java.util.Map;
import oracle.ewt.graphics.Appearance;

public class ComplexAppearanceManager {
    private final Map<Integer, Appearance> columns = new HashMap<>();

    public ComplexAppearanceManager() {
    }

    /** The column's appearance; changing it changes how the column is shown. */
    public Appearance getColumnAppearance(int column) {
        return columns.computeIfAbsent(column, key -> new Appearance());
    }

    public void setColumnAppearance(int column, Appearance appearance) {
        columns.put(column, appearance);
    }
}
