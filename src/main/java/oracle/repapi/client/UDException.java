package oracle.repapi.client;

import java.io.IOException;

// this is the class for Updatable Duplicate exceptions
public class UDException extends IOException
{
	/**
	 * Callers catching IOException also catch this.
	 */
	public UDException()
	{ super(); }

	public UDException(String msg)
	{ super(msg); }
}
