package oracle.conText.ctxw.ctxws;

import java.util.Vector;

import oracle.sysman.vbo.vbos.VbosSchemaAttributes;

/**
 * Attributes of a thesaurus view, kept as original and current copies by the owning object.
 */
public class CtxwsThesViewAttributes
        extends VbosSchemaAttributes
        implements Cloneable {

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     *  Creates an empty attributes object.
     *  Note that fixNull should be called when this object is created.
     *  @see fixNull
     */
    public CtxwsThesViewAttributes() {
        init(false);
    }

    /**
     *  Replaces any null values with their default values.
     */
    public void fixNull() {
        init(true);
    }

    /**
     *  Initialize the attributes.
     *  @param bFix if true, replace only null values with defaults.
     */
    private void init(boolean bFix) {
        // bFix false resets every field to its default; bFix true fills only the fields that are
        // null.
        if (!bFix || (thesaurusName == null)) {
            thesaurusName = "";
        }

        if (!bFix || (phraseName == null)) {
            phraseName = "";
        }
        if (!bFix || (relationList == null)) {
            relationList = new Vector();
        }
        return;
    }

    /* General */
    String thesaurusName;
    String phraseName;
    /**
     * The primitive flags are not touched by init and keep their field defaults.
     */
    boolean renamePhrase = false;
    boolean caseSensitive = false;
    Vector relationList;
}
