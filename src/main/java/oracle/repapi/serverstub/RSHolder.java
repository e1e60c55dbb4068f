/*
 * Carries an RS reference through CORBA streams as a Streamable, passing reading, writing and
 * typing to RSHelper.
 */
package oracle.repapi.serverstub;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * RSHolder: Holder class for IDL interface type RS.
 * 
 */
public final class RSHolder implements Streamable
{
    public RS value;

    public RSHolder()
    {
    }

    public RSHolder(RS value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // Narrows without a remote type check, so any object reference read becomes an RS stub; a
        // null reference leaves value null.
        value = RSHelper.read(i);
    }

    public TypeCode _type()
    {
        return RSHelper.type();
    }

    public void _write(OutputStream o)
    {
        RSHelper.write(o, value);
    }
}
