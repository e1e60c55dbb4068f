// Stand-in for EM's VbzuDiffAttribute: the kinds of attribute a difference is about (compared by identity).
package oracle.sysman.vbz.vbzu;

public class VbzuDiffAttribute
{
    public static final VbzuDiffAttribute BODY = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute DEFAULT_VALUE = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute ENABLED = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute EXISTENCE = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute FILE_SPECS = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute HASH_COLUMN = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute INITRANS = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute MAXTRANS = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute NAME = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute NULL_CONSTRAINT = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute OBJECT_NAME = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute OFFLINE_HOW = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute ONLINE = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute PCTFREE = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute PCTUSED = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute POSITION = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute PRIMARY = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute PUBLIC = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute REPLACE = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute SCHEMA_NAME = new VbzuDiffAttribute();
    public static final VbzuDiffAttribute TABLESPACE = new VbzuDiffAttribute();

    private VbzuDiffAttribute()
    {
    }
}
