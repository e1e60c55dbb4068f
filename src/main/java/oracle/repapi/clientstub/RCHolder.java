/*
 * Streamable box around one RC reference; _read replaces value via RCHelper.read, and _write and
 * _type also delegate to RCHelper.
 */
package oracle.repapi.clientstub;

public final class RCHolder
	implements org.omg.CORBA.portable.Streamable
{

	public RC value;

	public RCHolder () {
	}

	public RCHolder (RC initial) {
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream input) {
		value = RCHelper.read (input);
	}

	public org.omg.CORBA.TypeCode _type () {
		return RCHelper.type ();
	}

	public void _write (org.omg.CORBA.portable.OutputStream output) {
		RCHelper.write (output, value);
	}

};
