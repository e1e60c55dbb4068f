/*
 * Streamable box around one ColumnDescriptor; _read, _write and _type all delegate to
 * ColumnDescriptorHelper.
 */
package oracle.repapi.joint;

public final class ColumnDescriptorHolder
	implements org.omg.CORBA.portable.Streamable
{

	public ColumnDescriptor value;

	public ColumnDescriptorHolder ()
	{
	}

	public ColumnDescriptorHolder (ColumnDescriptor initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream input)
	{
		// Reads the fields in the helper's fixed order and stores a new record, replacing the old
		// reference.
		value = ColumnDescriptorHelper.read (input);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return ColumnDescriptorHelper.type ();
	}

	public void _write (org.omg.CORBA.portable.OutputStream output)
	{
		ColumnDescriptorHelper.write (output, value);
	}
}
