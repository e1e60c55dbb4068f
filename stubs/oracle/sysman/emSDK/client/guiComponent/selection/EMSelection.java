// Stand-in for EM's EMSelection: a selected navigator node or list row: its type and id, its
// database session and target, and whether it is a folder or an object.
package oracle.sysman.emSDK.client.guiComponent.selection;

import oracle.sysman.vdb.VdbIDLSession;

public class EMSelection implements Selection
{
    private final String m_type;
    private final String m_id;
    private Object m_data;
    private VdbIDLSession m_targetSession;
    private String m_targetName;
    private String m_targetType;
    private String m_vtoType;
    private int m_vxxType = -1;
    private boolean m_folder = true;

    public EMSelection(String type, String id)
    {
        m_type = type;
        m_id = id;
    }

    public String getType()
    {
        return m_type;
    }

    public String getID()
    {
        return m_id;
    }

    public Object getData()
    {
        return m_data;
    }

    public void setData(Object data)
    {
        m_data = data;
    }

    public VdbIDLSession getTargetSession()
    {
        return m_targetSession;
    }

    public void setTargetSession(VdbIDLSession session)
    {
        m_targetSession = session;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetName(String name)
    {
        m_targetName = name;
    }

    public void setTargetType(String type)
    {
        m_targetType = type;
    }

    public String getVtoType()
    {
        return m_vtoType;
    }

    public void setVtoType(String type)
    {
        m_vtoType = type;
    }

    public int getVxxType()
    {
        return m_vxxType;
    }

    public void setVxxType(int type)
    {
        m_vxxType = type;
    }

    public boolean isNodeTypeFolder()
    {
        return m_folder;
    }

    public void setNodeTypeInstance()
    {
        m_folder = false;
    }
}
