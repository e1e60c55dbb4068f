// Stand-in for EM's VtxWindowsUtil: cursor of a window, and the frame and applet a component is in.
package oracle.sysman.vtx;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;

import oracle.ewt.lwAWT.BufferedFrame;

public class VtxWindowsUtil
{
    private VtxWindowsUtil()
    {
    }

    public static void setCursor(int cursorType, Component component)
    {
        setCursor(Cursor.getPredefinedCursor(cursorType), component);
    }

    public static void setCursor(Cursor cursor, Component component)
    {
        if (component != null)
            component.setCursor(cursor);
    }

    // the frame of the component's window, or of the window that owns it (a dialog's frame)
    public static BufferedFrame getFrame(Component component)
    {
        for (Component c = component; c != null; c = (c instanceof Window) ? ((Window)c).getOwner() : c.getParent())
            if (c instanceof BufferedFrame)
                return (BufferedFrame)c;
        return null;
    }

    // the applet shown in the component's frame
    public static Applet getApplet(Component component)
    {
        for (Component c = component; c != null; c = c.getParent())
            if (c instanceof Applet)
                return (Applet)c;
        return findApplet(getFrame(component));
    }

    private static Applet findApplet(Container container)
    {
        if (container == null)
            return null;
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] instanceof Applet)
                return (Applet)children[i];
            if (children[i] instanceof Container && findApplet((Container)children[i]) != null)
                return findApplet((Container)children[i]);
        }
        return null;
    }
}
