package oracle.conText.ctxw.ctxws;

/**
 * Carries a CtxwsSqeView through CORBA holder parameters, delegating its reading, writing and
 * TypeCode to CtxwsSqeViewHelper.
 */
public final class CtxwsSqeViewHolder
	implements	org.omg.CORBA.portable.Streamable
{
	public	CtxwsSqeView	value;
	public	CtxwsSqeViewHolder()
		{
		}
	public	CtxwsSqeViewHolder(CtxwsSqeView initial)
		{
			value = initial;
		}
	public	void _read(org.omg.CORBA.portable.InputStream in)
		{
			value = CtxwsSqeViewHelper.read(in);
		}
	public void _write(org.omg.CORBA.portable.OutputStream out)
		{
			CtxwsSqeViewHelper.write(out,value);
		}
	public org.omg.CORBA.TypeCode _type()
		{
			return CtxwsSqeViewHelper.type();
		}
}
