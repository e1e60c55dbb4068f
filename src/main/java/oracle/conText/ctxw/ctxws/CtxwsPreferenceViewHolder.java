/*
 * Wraps one CtxwsPreferenceView reference as a CORBA Streamable, forwarding reading, writing and
 * the type to CtxwsPreferenceViewHelper, so the reference can travel as an out or inout value.
 */
package oracle.conText.ctxw.ctxws;

public final class CtxwsPreferenceViewHolder implements org.omg.CORBA.portable.Streamable {
  public CtxwsPreferenceView value;
  
  public CtxwsPreferenceViewHolder() {
  }
  
  public CtxwsPreferenceViewHolder(CtxwsPreferenceView initial) {
    value = initial;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = CtxwsPreferenceViewHelper.read(in);
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream out) {
    CtxwsPreferenceViewHelper.write(out,value);
  }
  
  public org.omg.CORBA.TypeCode _type() {
    return CtxwsPreferenceViewHelper.type();
  }
}
