// Stand-in for EM's VtoCreateParameter: what the object command handler needs to create an object.
package oracle.sysman.vto;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;

public class VtoCreateParameter
{
    public String classString;       // the class of the object's view
    public BufferedFrame frame;
    public ImageLoader imgContainer;
    public String m_id;              // the id of the selection the object is created from
    public VdbIDLSession sess;
    public boolean useWizard;
    public VboDBServer vboDbServer;
    public VtoApp vtoApp;
    public int vxxObjectId;

    public VtoCreateParameter()
    {
    }
}
