/*
 * Wraps one CtxwsServerView reference so CORBA can pass it as an out or inout argument, delegating
 * reading, writing and typecode lookup to CtxwsServerViewHelper.
 */
package oracle.conText.ctxw.ctxws;

public final class CtxwsServerViewHolder
    implements org.omg.CORBA.portable.Streamable
{
    public CtxwsServerView value;

    public CtxwsServerViewHolder()
    {
    }

    public CtxwsServerViewHolder(CtxwsServerView initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        value = CtxwsServerViewHelper.read(_in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        CtxwsServerViewHelper.write(_out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CtxwsServerViewHelper.type();
    }
}
