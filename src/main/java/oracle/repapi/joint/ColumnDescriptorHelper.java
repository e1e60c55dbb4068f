package oracle.repapi.joint;

/**
 * Marshals ColumnDescriptor as cnm (an octet sequence) followed by dty, siz, flg, pre, sca and
 * bpr. read, write and type must list the fields in this same order.
 */
public abstract class ColumnDescriptorHelper
{
	private static org.omg.CORBA.TypeCode _type;
	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static ColumnDescriptor extract(org.omg.CORBA.Any that)
	{
		if (!that.type().equal(type()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		org.omg.CORBA.portable.InputStream s = that.create_input_stream();
		return ColumnDescriptorHelper.read(s);
	}

	public static String id()
	{
		return "IDL:ColumnDescriptor:1.0";
	}

	public static void insert(org.omg.CORBA.Any any, ColumnDescriptor value)
	{
		// Create an output stream to build the output marshal buffer
		org.omg.CORBA.portable.OutputStream s = any.create_output_stream();
		ColumnDescriptorHelper.write(s, value);
		// Read the any value from the output stream's copy of the input
		// stream:
		any.read_value(s.create_input_stream(), ColumnDescriptorHelper.type());
	}

	public static ColumnDescriptor read(org.omg.CORBA.portable.InputStream instream) 
	{
		ColumnDescriptor result = new ColumnDescriptor();

		// read cnm: Sequence of 'octet'
		{
			// read length of sequence:
			int _ssz2 = instream.read_long();
			// allocate sequence with correct length
			result.cnm = new byte[_ssz2];
			// Reads exactly the counted octets; a count of zero leaves an empty array.
			instream.read_octet_array (result.cnm, 0, _ssz2);
		}
		// read dty: 'octet'
		result.dty = (byte)instream.read_octet();
		// read siz: 'long'
		result.siz = (int)instream.read_long();
		// read flg: 'short'
		result.flg = (short)instream.read_short();
		// read pre: 'octet'
		result.pre = (byte)instream.read_octet();
		// read sca: 'octet'
		result.sca = (byte)instream.read_octet();
		// read bpr: 'octet'
		result.bpr = (byte)instream.read_octet();
	return result;
	} // End read
	
	public static org.omg.CORBA.TypeCode type()
	{
		// Built once and cached; the bound 0 makes cnm an unbounded sequence.
		if (_type == null)
		{
			org.omg.CORBA.StructMember members [] =
				new org.omg.CORBA.StructMember[7];
			// insert members: 'sequence<octet>'
			members[0] = new org.omg.CORBA.StructMember
				(
					"cnm",
					(org.omg.CORBA.TypeCode)_orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)),
					null
				);
			// insert members: 'octet'
			members[1] = new org.omg.CORBA.StructMember
				(
					"dty",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
					null
				);
			// insert members: 'long'
			members[2] = new org.omg.CORBA.StructMember
				(
					"siz",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
					null
				);
			// insert members: 'short'
			members[3] = new org.omg.CORBA.StructMember
				(
					"flg",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short),
					null
				);
			// insert members: 'octet'
			members[4] = new org.omg.CORBA.StructMember
				(
					"pre",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
					null
				);
			// insert members: 'octet'
			members[5] = new org.omg.CORBA.StructMember
				(
					"sca",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
					null
				);
			// insert members: 'octet'
			members[6] = new org.omg.CORBA.StructMember
				(
					"bpr",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
					null
				);
			_type = _orb().create_struct_tc(ColumnDescriptorHelper.id(), "ColumnDescriptor", members);
		}
		return _type;
	}

	public static void write(org.omg.CORBA.portable.OutputStream outstream, ColumnDescriptor value)
	{
		// write cnm: Sequence of 'octet'
		{
			// cnm must not be null. Example: a 3-byte name writes count 3, then 3 octets, before
			// dty.
			outstream.write_long (value.cnm.length);
			outstream.write_octet_array (value.cnm, 0, value.cnm.length);
		}
		outstream.write_octet ((byte)value.dty);
		// The casts are no-ops because each field already has its wire width; siz goes out as a
		// 32-bit long.
		outstream.write_long ((int)value.siz);
		outstream.write_short ((short)value.flg);
		outstream.write_octet ((byte)value.pre);
		outstream.write_octet ((byte)value.sca);
		outstream.write_octet ((byte)value.bpr);
	}

}
