// Stand-in for VisiBroker's ORB: the ORB that can bind an object by its interface id (VisiBroker's extension of CORBA).
package com.visigenic.vbroker.orb;

import org.omg.CORBA.BindOptions;

public abstract class ORB extends org.omg.CORBA.ORB
{
    public abstract org.omg.CORBA.Object bind(String interfaceId, String poaName, String host, BindOptions options);
}
