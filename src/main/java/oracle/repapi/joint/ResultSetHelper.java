/*
 * Marshals ResultSet to and from CORBA streams and Any values. write and read handle the nine
 * fields in the same order as the struct TypeCode built by type(), so a change must be made in all
 * three together. insert and extract go through write and read, and ResultSet.toString relies on
 * insert.
 */
package oracle.repapi.joint;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for ResultSet
 */
public abstract class ResultSetHelper {
	/**
	 * Built on the first type() call and reused afterwards.
	 */
	private static TypeCode _type = null;

	private static ORB _orb() {
		return ORB.init();
	}

	/**
	 * Rejects an Any whose TypeCode differs from this struct's with BAD_TYPECODE before decoding
	 * anything.
	 */
	public static ResultSet extract(Any any) {
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE();
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:ResultSet:1.0";
	}

	public static void insert(Any any, ResultSet value) {
		OutputStream output = any.create_output_stream();
		write(output, value);
		// Copies the marshalled data back into the Any with the struct TypeCode, so a later
		// extract passes its type check.
		any.read_value(output.create_input_stream(), type());
	}

	public static ResultSet read(InputStream _input) {
		ResultSet result = new ResultSet();
		result.snapid = _input.read_long();
		result.tranid = _input.read_long();
		result.flags = _input.read_long();
		result.numrows = _input.read_short();

		{
			// Each sequence is a long element count followed by its elements, and the count sizes
			// the new array.
			int _length3 = _input.read_long();
			result.rowlen = new int[_length3];
			for (int _i3 = 0; _i3 < _length3; _i3++)
				result.rowlen[_i3] = _input.read_long();
		}

		result.cold = ColumnDelineatorHelper.read(_input);
		// siz is read as its own field and is not compared with the length of buf.
		result.siz = _input.read_long();

		{
			int _length31 = _input.read_long();
			result.buf = new byte[_length31];
			_input.read_octet_array(result.buf, 0, _length31);
		}

		{
			int _length32 = _input.read_long();
			result.xtensions = new org.omg.CORBA.Any[_length32];
			for (int _i3 = 0; _i3 < _length32; _i3++)
				result.xtensions[_i3] = _input.read_any();
		}
		return result;
	}

	/**
	 * All sequences are unbounded (bound 0), and the cold member takes its TypeCode from
	 * ColumnDelineatorHelper.
	 */
	public static TypeCode type() {
		if (_type == null) {
			StructMember[] _members = new StructMember[9];
			_members[0] = new StructMember("snapid",
					_orb().get_primitive_tc(TCKind.tk_long), null);
			_members[1] = new StructMember("tranid",
					_orb().get_primitive_tc(TCKind.tk_long), null);
			_members[2] = new StructMember("flags",
					_orb().get_primitive_tc(TCKind.tk_long), null);
			_members[3] = new StructMember("numrows",
					_orb().get_primitive_tc(TCKind.tk_short), null);
			_members[4] = new StructMember("rowlen", _orb()
					.create_sequence_tc(0,
							_orb().get_primitive_tc(TCKind.tk_long)), null);
			_members[5] = new StructMember("cold",
					ColumnDelineatorHelper.type(), null);
			_members[6] = new StructMember("siz",
					_orb().get_primitive_tc(TCKind.tk_long), null);
			_members[7] = new StructMember("buf", _orb().create_sequence_tc(0,
					_orb().get_primitive_tc(TCKind.tk_octet)), null);
			_members[8] = new StructMember("xtensions", _orb()
					.create_sequence_tc(0,
							_orb().get_primitive_tc(TCKind.tk_any)), null);
			_type = _orb().create_struct_tc(id(), "ResultSet", _members);
		}
		return _type;
	}

	/**
	 * rowlen, buf and xtensions must be non-null because their lengths are read; ResultSetFactory
	 * fills xtensions with an empty array for this reason.
	 */
	public static void write(OutputStream _output, ResultSet value) {
		_output.write_long(value.snapid);
		_output.write_long(value.tranid);
		_output.write_long(value.flags);
		_output.write_short(value.numrows);
		_output.write_long(value.rowlen.length);
		for (int _i2 = 0; _i2 < value.rowlen.length; _i2++)
			_output.write_long(value.rowlen[_i2]);
		ColumnDelineatorHelper.write(_output, value.cold);
		_output.write_long(value.siz);
		_output.write_long(value.buf.length);
		_output.write_octet_array(value.buf, 0, value.buf.length);
		_output.write_long(value.xtensions.length);
		for (int _i2 = 0; _i2 < value.xtensions.length; _i2++)
			_output.write_any(value.xtensions[_i2]);
	}

}
