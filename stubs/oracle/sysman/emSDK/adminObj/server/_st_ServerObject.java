// Stand-in for EM's _st_ServerObject: the client stub of a back-end object living in another process.
package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

public class _st_ServerObject extends org.omg.CORBA.portable.ObjectImpl implements ServerObject
{
    public org.omg.CORBA.Object _this()
    {
        return this;
    }

    public String[] _ids()
    {
        return new String[] { "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };
    }

    public boolean isCreating()
    {
        try
        {
            return _invoke(_request("isCreating", true)).read_boolean();
        }
        catch (ApplicationException | RemarshalException e)
        {
            // Remarshal fails here with UNKNOWN; standard IDL-to-Java stubs retry the call.
            throw new org.omg.CORBA.UNKNOWN(e.toString());
        }
    }
}
