// Stand-in for EM's InternalException: raised by the OMS client stand-in.
package oracle.sysman.emSDK.client.omsClient;

public class InternalException extends Exception
{
    public InternalException(String message)
    {
        super(message);
    }
}
