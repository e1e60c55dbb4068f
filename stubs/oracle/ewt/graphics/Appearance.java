// Stand-in for EWT's Appearance: how cells of a column are laid out.
package oracle.ewt.graphics;

/** Horizontal justification: 1 left, 2 centre, 3 right (0: the default, left). */
public class Appearance {
    private int horizontalJustify;

    public Appearance() {
    }

    public void setHorizontalJustify(int justify) {
        horizontalJustify = justify;
    }

    public int getHorizontalJustify() {
        return horizontalJustify;
    }
}
