package oracle.repapi.joint;

/**
 * Marshals ColumnGroup as grpname, numcols, grpcols. read, write and type must agree on this
 * order.
 */
public abstract class ColumnGroupHelper
{
	private static org.omg.CORBA.TypeCode _type;
	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static ColumnGroup extract(org.omg.CORBA.Any that)
	{
		if (!that.type().equal(type()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		org.omg.CORBA.portable.InputStream s = that.create_input_stream();
		return ColumnGroupHelper.read(s);
	}

	public static String id()
	{
		return "IDL:ColumnGroup:1.0";
	}

	public static void insert(org.omg.CORBA.Any any, ColumnGroup value)
	{
		// Create an output stream to build the output marshal buffer
		org.omg.CORBA.portable.OutputStream s = any.create_output_stream();
		ColumnGroupHelper.write(s, value);
		// Read the any value from the output stream's copy of the input
		// stream:
		any.read_value(s.create_input_stream(), ColumnGroupHelper.type());
	}

	/**
	 * numcols is read from its own field and is not checked against the grpcols count that follows
	 * it.
	 */
	public static ColumnGroup read(org.omg.CORBA.portable.InputStream instream) 
	{
		ColumnGroup result = new ColumnGroup();

		// read grpname: Sequence of 'octet'
	    {
	    	// read length of sequence:
	    	int _ssz1 = instream.read_long();
	    	// allocate sequence with correct length
	    	result.grpname = new byte[_ssz1];
	    	instream.read_octet_array (result.grpname, 0, result.grpname.length);
	    }
		// read numcols: 'short'
		result.numcols = (short)instream.read_short();

		// read grpcols: Sequence of 'short'
	    {
	    	// read length of sequence:
	    	int _ssz1 = instream.read_long();
	    	// allocate sequence with correct length
	    	result.grpcols = new short[_ssz1];
	    	for (int _i = 0; _i < _ssz1; _i++) { result.grpcols[_i] = (short)instream.read_short(); }
	    }
		return result;
	} // End read
	
	public static org.omg.CORBA.TypeCode type()
	{
		// Built once and cached; both sequences are unbounded because of the bound 0.
		if (_type == null)
		{
			org.omg.CORBA.StructMember members [] =
				new org.omg.CORBA.StructMember[3];
			// insert members: 'sequence<octet>'
			members[0] = new org.omg.CORBA.StructMember
				(
					"grpname",
					(org.omg.CORBA.TypeCode)_orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)),
					null
				);
			// insert members: 'short'
			members[1] = new org.omg.CORBA.StructMember
				(
					"numcols",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short),
					null
				);
			// insert members: 'sequence<short>'
			members[2] = new org.omg.CORBA.StructMember
				(
					"grpcols",
					(org.omg.CORBA.TypeCode)_orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short)),
					null
				);
			_type = _orb().create_struct_tc(ColumnGroupHelper.id(), "ColumnGroup", members);
		}
		return _type;
	}

	public static void write(org.omg.CORBA.portable.OutputStream outstream, ColumnGroup value)
	{
		// write grpname: Sequence of 'octet'
		{
			// grpname and grpcols must be non-null. Example: a 2-byte grpname, numcols 3 and
			// grpcols {1, 2, 3} write 2, two octets, 3, then 3, 1, 2, 3.
			outstream.write_long (value.grpname.length);
			outstream.write_octet_array (value.grpname, 0, value.grpname.length);
		}
		// write numcols: 'short'
		outstream.write_short ((short)value.numcols);
		// write grpcols: Sequence of 'short'
		{
			outstream.write_long (value.grpcols.length);
			for (int _i = 0; _i < value.grpcols.length; _i++) { outstream.write_short ((short)value.grpcols[_i]); }
		}
	}

}
