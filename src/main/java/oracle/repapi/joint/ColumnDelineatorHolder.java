/*
 * Streamable box around one ColumnDelineator; _read, _write and _type all delegate to
 * ColumnDelineatorHelper.
 */
package oracle.repapi.joint;

public final class ColumnDelineatorHolder
	implements org.omg.CORBA.portable.Streamable
{

	public ColumnDelineator value;

	public ColumnDelineatorHolder ()
	{
	}

	public ColumnDelineatorHolder (ColumnDelineator initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream input)
	{
		// Replaces value with a newly allocated record; the previous object is not modified.
		value = ColumnDelineatorHelper.read (input);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return ColumnDelineatorHelper.type ();
	}

	public void _write (org.omg.CORBA.portable.OutputStream output)
	{
		ColumnDelineatorHelper.write (output, value);
	}
}
