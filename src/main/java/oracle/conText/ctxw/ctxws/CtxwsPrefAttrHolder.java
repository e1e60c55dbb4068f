/*
 * Wraps one CtxwsPrefAttr as a CORBA Streamable, forwarding reading, writing and the type to
 * CtxwsPrefAttrHelper so the struct can travel as an out or inout value.
 */
package oracle.conText.ctxw.ctxws;

public final class CtxwsPrefAttrHolder implements org.omg.CORBA.portable.Streamable {
  public CtxwsPrefAttr value;
  
  public CtxwsPrefAttrHolder() {
  }
  
  public CtxwsPrefAttrHolder(CtxwsPrefAttr initial) {
    value = initial;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = CtxwsPrefAttrHelper.read(in);
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream out) {
    CtxwsPrefAttrHelper.write(out,value);
  }
  
  public org.omg.CORBA.TypeCode _type() {
    return CtxwsPrefAttrHelper.type();
  }
}
