// Stand-in for EWT's WordWrapper: breaks text into lines at word boundaries.
package oracle.ewt.textWrapper;

public class WordWrapper {
    private static final WordWrapper WRAPPER = new WordWrapper();

    protected WordWrapper() {
    }

    public static WordWrapper getTextWrapper() {
        return WRAPPER;
    }

    /** Whether lines break between words only (true) or anywhere. */
    public boolean breaksAtWords() {
        return true;
    }
}
