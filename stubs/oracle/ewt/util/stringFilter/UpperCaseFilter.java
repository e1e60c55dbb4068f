// Stand-in for EWT's UpperCaseFilter: a text field filter that turns letters to upper case.
package oracle.ewt.util.stringFilter;

public class UpperCaseFilter {
    private static final UpperCaseFilter FILTER = new UpperCaseFilter();

    protected UpperCaseFilter() {
    }

    public static UpperCaseFilter getStringFilter() {
        return FILTER;
    }

    public String filterString(String text) {
        return text.toUpperCase();
    }
}
