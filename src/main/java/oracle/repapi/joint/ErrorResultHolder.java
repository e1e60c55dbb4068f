/*
 * Streamable box around one ErrorResult; _read replaces value using ErrorResultHelper.read, while
 * _write and _type delegate to the same helper.
 */
package oracle.repapi.joint;

public final class ErrorResultHolder
	implements org.omg.CORBA.portable.Streamable
{

	public ErrorResult value;

	public ErrorResultHolder ()
	{
	}

	public ErrorResultHolder (ErrorResult initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream input)
	{
		value = ErrorResultHelper.read (input);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return ErrorResultHelper.type ();
	}

	public void _write (org.omg.CORBA.portable.OutputStream output)
	{
		ErrorResultHelper.write (output, value);
	}
}
