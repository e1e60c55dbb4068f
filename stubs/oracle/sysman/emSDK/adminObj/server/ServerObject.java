// Stand-in for EM's ServerObject: the remote interface every back-end object of the EM server has.
package oracle.sysman.emSDK.adminObj.server;

public interface ServerObject extends org.omg.CORBA.Object
{
    boolean isCreating();
}
