/*
 * Gives CtxwsPolicyView a mutable holder for CORBA parameter passing, reading, writing and typing
 * its value entirely through CtxwsPolicyViewHelper.
 */
package oracle.conText.ctxw.ctxws;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class CtxwsPolicyViewHolder implements Streamable
{
	/**
	 * Null until set by the one-argument constructor, _read or direct assignment.
	 */
	public CtxwsPolicyView value;

	public CtxwsPolicyViewHolder()
	{
	}

	public CtxwsPolicyViewHolder(CtxwsPolicyView initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = CtxwsPolicyViewHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		CtxwsPolicyViewHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return CtxwsPolicyViewHelper.type();
	}
}
