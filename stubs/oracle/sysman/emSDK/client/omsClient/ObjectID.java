// Stand-in for EM's ObjectID: the identity of a job or event in the OMS repository.
package oracle.sysman.emSDK.client.omsClient;

public class ObjectID
{
    private final String m_id;

    public ObjectID(String id)
    {
        m_id = id;
    }

    public String toString()
    {
        return m_id;
    }
}
