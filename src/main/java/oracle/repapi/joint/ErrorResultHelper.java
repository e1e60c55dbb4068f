/*
 * Converts ErrorResult records to and from CORBA streams and Any values. write and read mirror
 * each other field for field: a long count then that many wide strings for stk, then grid, snid
 * and trid as longs, sqno as a short and opid as an octet. type() describes the same layout as a
 * struct type code, which insert uses to tag an Any and extract checks before reading.
 */
package oracle.repapi.joint;

public abstract class ErrorResultHelper
{
	/**
	 * Built on the first type() call and reused afterwards.
	 */
	private static org.omg.CORBA.TypeCode _type;
	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static ErrorResult extract(org.omg.CORBA.Any that)
	{
		// An Any holding any other type gets BAD_TYPECODE before its stream is touched.
		if (!that.type().equal(type()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		org.omg.CORBA.portable.InputStream s = that.create_input_stream();
		return ErrorResultHelper.read(s);
	}

	public static String id()
	{
		return "IDL:ErrorResult:1.0";
	}

	public static void insert(org.omg.CORBA.Any any, ErrorResult value)
	{
		// Create an output stream to build the output marshal buffer
		org.omg.CORBA.portable.OutputStream s = any.create_output_stream();
		ErrorResultHelper.write(s, value);
		// Read the any value from the output stream's copy of the input
		// stream:
		any.read_value(s.create_input_stream(), ErrorResultHelper.type());
	}

	/**
	 * Each read consumes bytes in the exact order write produced them; reordering either side
	 * misaligns every later field.
	 */
	public static ErrorResult read(org.omg.CORBA.portable.InputStream instream) 
	{
		ErrorResult result = new ErrorResult();

	    // read stk: Sequence of 'wstring'
    {
    	// read length of sequence:
    	int _ssz1 = instream.read_long();
    	// allocate sequence with correct length
    	result.stk = new java.lang.String[_ssz1];
    	// The array was sized from the count, so a count of zero gives an empty stk rather than
    	// null.
    	for (int _i = 0; _i < _ssz1; _i++) { result.stk[_i] = (java.lang.String)instream.read_wstring(); }
    }
	// The int casts change nothing; these fields are read in the same order type() lists the
	// members.
	result.grid = (int)  instream.read_long();
	result.snid = (int)  instream.read_long();
	result.trid = (int)  instream.read_long();
	result.sqno = (short)instream.read_short();
	result.opid = (byte) instream.read_octet();
	
	return  result;  
	}
	
	public static org.omg.CORBA.TypeCode type()
	{
		// Builds the struct code once; the member order here must match read and write.
		if (_type == null)
		{
			org.omg.CORBA.StructMember members [] =
				new org.omg.CORBA.StructMember[6];
			// insert members: 'sequence<wstring>'
			members[0] = new org.omg.CORBA.StructMember
				(
					"stk",
					(org.omg.CORBA.TypeCode)_orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring)),
					null
				);
			// insert members: 'long'
			members[1] = new org.omg.CORBA.StructMember
				(
					"grid",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
					null
				);
			// insert members: 'long'
			members[2] = new org.omg.CORBA.StructMember
				(
					"snid",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
					null
				);
			// insert members: 'long'
			members[3] = new org.omg.CORBA.StructMember
				(
					"trid",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
					null
				);
			// insert members: 'short'
			members[4] = new org.omg.CORBA.StructMember
				(
					"sqno",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short),
					null
				);
			// insert members: 'octet'
			members[5] = new org.omg.CORBA.StructMember
				(
					"opid",
					(org.omg.CORBA.TypeCode)_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
					null
				);
			_type = _orb().create_struct_tc(ErrorResultHelper.id(), "ErrorResult", members);
		}
		return _type;
	}

	public static void write(org.omg.CORBA.portable.OutputStream outstream, ErrorResult value)
	{
		// write stk: Sequence of 'wstring'
		{
			// The element count goes first so read can size its array before reading the strings.
			outstream.write_long (value.stk.length);
			for (int _i = 0; _i < value.stk.length; _i++) { outstream.write_wstring ((java.lang.String)value.stk[_i]); }
		}
		outstream.write_long ((int)value.grid);
		outstream.write_long ((int)value.snid);
		outstream.write_long ((int)value.trid);
		outstream.write_short ((short)value.sqno);
		outstream.write_octet ((byte)value.opid);
	}

}
