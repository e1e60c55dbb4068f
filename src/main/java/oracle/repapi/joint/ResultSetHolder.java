/*
 * Wraps a ResultSet as a CORBA Streamable so it can travel as a holder parameter; reading, writing
 * and the TypeCode all delegate to ResultSetHelper, and _read replaces value.
 */
package oracle.repapi.joint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for ResultSet
 */
public final class ResultSetHolder implements Streamable {
	public ResultSet value;

	public ResultSetHolder() {
	}

	public ResultSetHolder(ResultSet value) {
		this.value = value;
	}

	public void _read(InputStream input) {
		value = ResultSetHelper.read(input);
	}

	public TypeCode _type() {
		return ResultSetHelper.type();
	}

	public void _write(OutputStream output) {
		ResultSetHelper.write(output, value);
	}

}
