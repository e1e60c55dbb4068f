// Stand-in for EM's ClientComponent: a component connected to the Oracle Management Server.
package oracle.sysman.emSDK.client.omsClient;

public interface ClientComponent
{
}
