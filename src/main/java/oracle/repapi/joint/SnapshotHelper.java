/*
 * Marshals Snapshot to and from CORBA streams and Any values. Names travel as wide strings, and
 * the column, group and hidden-index arrays as sequences whose elements are handled by their own
 * helpers. write, read and the struct TypeCode from type() must keep the same eleven-member order.
 * insert and extract go through write and read, and extract refuses an Any of another type with
 * BAD_TYPECODE.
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
 * Helper class for Snapshot
 */

public abstract class SnapshotHelper
{
/**
 * Built once on the first type() call, then reused.
 */
private static TypeCode _type = null;
private static ORB _orb()
{
	return ORB.init();
}

public static Snapshot extract(Any any)
{
	if(!any.type().equal(type()))
		throw new BAD_TYPECODE();
	return read(any.create_input_stream());
}

public static String id()
{
	return "IDL:Snapshot:1.0";
}

public static void insert(Any any, Snapshot value)
{
	OutputStream output = any.create_output_stream();
	write(output, value);
	// Stores the marshalled data in the Any with the Snapshot TypeCode, so extract's equality
	// check passes.
	any.read_value(output.create_input_stream(), type());
}

public static Snapshot read(InputStream _input)
{
	Snapshot result = new Snapshot();
	result.snapname = _input.read_wstring();
	result.schemaname = _input.read_wstring();
	result.flag = _input.read_short();
	result.snapid = _input.read_long();
	// numcols, numcgrp and numidx are read as separate shorts and are not checked against the
	// lengths of the sequences that follow.
	result.numcols = _input.read_short();

	{ int _length3 = _input.read_long();
	// Each sequence arrives as a long count followed by that many elements, each decoded by its
	// element type's helper.
	result.snapcols = new ColumnDescriptor[_length3];
	for(int _i3 = 0; _i3 < _length3; _i3++)
		result.snapcols[_i3] = ColumnDescriptorHelper.read(_input);
}

result.numcgrp = _input.read_short();

	{ int _length31 = _input.read_long();
	result.snapcgrp = new ColumnGroup[_length31];
	for(int _i3 = 0; _i3 < _length31; _i3++)
		result.snapcgrp[_i3] = ColumnGroupHelper.read(_input);
}

result.numidx = _input.read_short();

	{ int _length32 = _input.read_long();
	result.hididx = new HiddenColumnIndexes[_length32];
	for(int _i3 = 0; _i3 < _length32; _i3++)
		result.hididx[_i3] = HiddenColumnIndexesHelper.read(_input);
}

	{ int _length33 = _input.read_long();
	// pkcols has no separate count field; only the sequence length sizes it.
	result.pkcols = new short[_length33];
	for(int _i3 = 0; _i3 < _length33; _i3++)
		result.pkcols[_i3] = _input.read_short();
}
	return result;
}

public static TypeCode type()
{
	if(_type == null)
	{
		StructMember[] _members = new StructMember[11];
		_members[0] = new StructMember("snapname", _orb().get_primitive_tc(TCKind.tk_wstring), null);
		_members[1] = new StructMember("schemaname", _orb().get_primitive_tc(TCKind.tk_wstring), null);
		_members[2] = new StructMember("flag", _orb().get_primitive_tc(TCKind.tk_short), null);
		_members[3] = new StructMember("snapid", _orb().get_primitive_tc(TCKind.tk_long), null);
		_members[4] = new StructMember("numcols", _orb().get_primitive_tc(TCKind.tk_short), null);
		// Nested sequences take their element TypeCodes from the matching helpers, so this
		// struct's type depends on those helpers' own type() results.
		_members[5] = new StructMember("snapcols", _orb().create_sequence_tc(0, ColumnDescriptorHelper.type()), null);
		_members[6] = new StructMember("numcgrp", _orb().get_primitive_tc(TCKind.tk_short), null);
		_members[7] = new StructMember("snapcgrp", _orb().create_sequence_tc(0, ColumnGroupHelper.type()), null);
		_members[8] = new StructMember("numidx", _orb().get_primitive_tc(TCKind.tk_short), null);
		_members[9] = new StructMember("hididx", _orb().create_sequence_tc(0, HiddenColumnIndexesHelper.type()), null);
		_members[10] = new StructMember("pkcols", _orb().create_sequence_tc(0, _orb().get_primitive_tc(TCKind.tk_short)), null);
		_type = _orb().create_struct_tc(id(),"Snapshot",_members);
	}
	return _type;
}

/**
 * Each array must be non-null because its length is read before its elements are written.
 */
public static void write(OutputStream _output, Snapshot value)
{
	_output.write_wstring(value.snapname);
	_output.write_wstring(value.schemaname);
	_output.write_short(value.flag);
	_output.write_long(value.snapid);
	_output.write_short(value.numcols);
	_output.write_long(value.snapcols.length);
	for(int _i2 = 0; _i2 < value.snapcols.length; _i2++)
		ColumnDescriptorHelper.write(_output,value.snapcols[_i2]);
	_output.write_short(value.numcgrp);
	_output.write_long(value.snapcgrp.length);
	for(int _i2 = 0; _i2 < value.snapcgrp.length; _i2++)
		ColumnGroupHelper.write(_output,value.snapcgrp[_i2]);
	_output.write_short(value.numidx);
	_output.write_long(value.hididx.length);
	for(int _i2 = 0; _i2 < value.hididx.length; _i2++)
		HiddenColumnIndexesHelper.write(_output,value.hididx[_i2]);
	_output.write_long(value.pkcols.length);
	for(int _i2 = 0; _i2 < value.pkcols.length; _i2++)
		_output.write_short(value.pkcols[_i2]);
}

}
