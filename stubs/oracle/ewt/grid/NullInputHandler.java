// Stand-in for EWT's grid NullInputHandler: the input handler of read-only cells (no edit control).
package oracle.ewt.grid;

public class NullInputHandler implements CellInputHandler {
    private static final NullInputHandler HANDLER = new NullInputHandler();

    protected NullInputHandler() {
    }

    public static CellInputHandler getCellInputHandler() {
        return HANDLER;
    }
}
