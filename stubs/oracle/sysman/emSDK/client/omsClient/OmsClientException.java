// Stand-in for EM's OmsClientException: raised by the OMS client stand-in.
package oracle.sysman.emSDK.client.omsClient;

public class OmsClientException extends Exception
{
    public OmsClientException(String message)
    {
        super(message);
    }
}
