/*
 * Streamable box around one ColumnGroup; _read replaces value through ColumnGroupHelper.read, and
 * _write and _type delegate to ColumnGroupHelper as well.
 */
package oracle.repapi.joint;

public final class ColumnGroupHolder
	implements org.omg.CORBA.portable.Streamable
{

	public ColumnGroup value;

	public ColumnGroupHolder ()
	{
	}

	public ColumnGroupHolder (ColumnGroup initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream input)
	{
		value = ColumnGroupHelper.read (input);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return ColumnGroupHelper.type ();
	}

	public void _write (org.omg.CORBA.portable.OutputStream output)
	{
		ColumnGroupHelper.write (output, value);
	}
}
