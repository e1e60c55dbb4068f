// Stand-in for EM's Selection: one selected object, with data a view may attach to it.
package oracle.sysman.emSDK.client.guiComponent.selection;

public interface Selection
{
    String getID();

    Object getData();

    void setData(Object data);
}
