package oracle.repapi.client;

import java.io.IOException;

// this is the class for PKManager exceptions
public class PKException extends IOException
{
	/**
	 * As an IOException it passes through methods already declaring IOException.
	 */
	public PKException()
	{ super(); }

	public PKException(String msg)
	{ super(msg); }
}
