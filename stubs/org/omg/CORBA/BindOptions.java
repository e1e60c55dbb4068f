// Stand-in for VisiBroker's BindOptions (not in the OMG API): the options of a VisiBroker bind; none are used here.
package org.omg.CORBA;

public class BindOptions
{
}
