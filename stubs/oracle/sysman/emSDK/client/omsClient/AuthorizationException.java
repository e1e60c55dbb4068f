// Stand-in for EM's AuthorizationException: raised by the OMS client stand-in.
package oracle.sysman.emSDK.client.omsClient;

public class AuthorizationException extends Exception
{
    public AuthorizationException(String message)
    {
        super(message);
    }
}
