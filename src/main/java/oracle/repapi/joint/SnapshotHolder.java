/*
 * Wraps a Snapshot as a CORBA Streamable for holder parameters; _read, _write and _type all
 * delegate to SnapshotHelper, and _read replaces value.
 */
package oracle.repapi.joint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for Snapshot
 */

public final class SnapshotHolder implements Streamable
{
public Snapshot value;

public SnapshotHolder()
{
}

public SnapshotHolder(Snapshot value)
{
	this.value = value;
}

public void _read(InputStream input)
{
	value = SnapshotHelper.read(input);
}

public TypeCode _type()
{
	return SnapshotHelper.type();
}

public void _write(OutputStream output)
{
	SnapshotHelper.write(output,value);
}

}
