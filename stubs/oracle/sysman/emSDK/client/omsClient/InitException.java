// Stand-in for EM's InitException: raised by the OMS client stand-in.
package oracle.sysman.emSDK.client.omsClient;

public class InitException extends Exception
{
    public InitException(String message)
    {
        super(message);
    }
}
