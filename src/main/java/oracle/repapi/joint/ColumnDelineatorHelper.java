package oracle.repapi.joint;

/**
 * Marshals ColumnDelineator as four sequences in field order: lobflg, pos, lob_offset, len. read,
 * write and type must keep this order in step.
 */
public abstract class ColumnDelineatorHelper
{
	private static org.omg.CORBA.TypeCode _type;
	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static ColumnDelineator extract(org.omg.CORBA.Any that)
	{
		// An Any holding a different type is rejected before any bytes are read.
		if (!that.type().equal(type()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		org.omg.CORBA.portable.InputStream s = that.create_input_stream();
		return ColumnDelineatorHelper.read(s);
	}

	public static String id()
	{
		return "IDL:ColumnDelineator:1.0";
	}

	public static void insert(org.omg.CORBA.Any any, ColumnDelineator value)
	{
		// Create an output stream to build the output marshal buffer
		org.omg.CORBA.portable.OutputStream s = any.create_output_stream();
		ColumnDelineatorHelper.write(s, value);
		// Read the any value from the output stream's copy of the input
		// stream:
		any.read_value(s.create_input_stream(), ColumnDelineatorHelper.type());
	}

	/**
	 * Each sequence is a long count followed by its elements. A count of zero yields an empty
	 * array, never null; a negative count throws NegativeArraySizeException.
	 */
	public static ColumnDelineator read(org.omg.CORBA.portable.InputStream instream) 
	{
		ColumnDelineator result = new ColumnDelineator();

		// read lobflg: Sequence of 'short'
	    {
	    	// read length of sequence:
	    	int _ssz1 = instream.read_long();
	    	// allocate sequence with correct length
	    	result.lobflg = new short[_ssz1];
	    	for (int _i = 0; _i < _ssz1; _i++) { result.lobflg[_i] = (short)instream.read_short(); }
	    }

		// read pos: Sequence of 'short'
	    {
	    	// read length of sequence:
	    	int _ssz1 = instream.read_long();
	    	// allocate sequence with correct length
	    	result.pos = new short[_ssz1];
	    	for (int _i = 0; _i < _ssz1; _i++) { result.pos[_i] = (short)instream.read_short(); }
	    }

		// read lob_offset: Sequence of 'long long'
	    {
	    	// read length of sequence:
	    	int _ssz1 = instream.read_long();
	    	// allocate sequence with correct length
	    	result.lob_offset = new long[_ssz1];
	    	for (int _i = 0; _i < _ssz1; _i++) { result.lob_offset[_i] = (long)instream.read_longlong(); }
	    }

		// read len: Sequence of 'octet'
	    {
	    	// read length of sequence:
	    	int _ssz1 = instream.read_long();
	    	// allocate sequence with correct length
	    	result.len = new byte[_ssz1];
	    	// Octets are read in one bulk call instead of element by element.
	    	instream.read_octet_array (result.len, 0, result.len.length);
	    }
		return result;
	} // End read
	
	public static org.omg.CORBA.TypeCode type()
	{
		// Built once and cached; the bound 0 passed to create_sequence_tc makes every sequence
		// unbounded.
		if (_type == null)
		{
			org.omg.CORBA.StructMember members [] =
				new org.omg.CORBA.StructMember[4];
			// insert members: 'sequence<short>'
			members[0] = new org.omg.CORBA.StructMember
				(
					"lobflg",
					(org.omg.CORBA.TypeCode)_orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short)),
					null
				);
			// insert members: 'sequence<short>'
			members[1] = new org.omg.CORBA.StructMember
				(
					"pos",
					(org.omg.CORBA.TypeCode)_orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short)),
					null
				);
			// insert members: 'sequence<long long>'
			members[2] = new org.omg.CORBA.StructMember
				(
					"lob_offset",
					(org.omg.CORBA.TypeCode)_orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong)),
					null
				);
			// insert members: 'sequence<octet>'
			members[3] = new org.omg.CORBA.StructMember
				(
					"len",
					(org.omg.CORBA.TypeCode)_orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)),
					null
				);
			_type = _orb().create_struct_tc(ColumnDelineatorHelper.id(), "ColumnDelineator", members);
		}
		return _type;
	}

	public static void write(org.omg.CORBA.portable.OutputStream outstream, ColumnDelineator value)
	{
		// write lobflg: Sequence of 'short'
		{
			// No field may be null, since its length is read here. Example: lobflg {1, 4} writes
			// count 2, then the shorts 1 and 4.
			outstream.write_long (value.lobflg.length);
			for (int _i = 0; _i < value.lobflg.length; _i++) { outstream.write_short ((short)value.lobflg[_i]); }
		}
		// write pos: Sequence of 'short'
		{
			outstream.write_long (value.pos.length);
			for (int _i = 0; _i < value.pos.length; _i++) { outstream.write_short ((short)value.pos[_i]); }
		}
		// write lob_offset: Sequence of 'long long'
		{
			outstream.write_long (value.lob_offset.length);
			for (int _i = 0; _i < value.lob_offset.length; _i++) { outstream.write_longlong ((long)value.lob_offset[_i]); }
		}
		// write len: Sequence of 'octet'
		{
			outstream.write_long (value.len.length);
			outstream.write_octet_array (value.len, 0, value.len.length);
		}
	}

}
