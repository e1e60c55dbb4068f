// Stand-in for EM's VtxGBPanel: a panel laid out by a GridBagLayout, one call per placed component.
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;

/**
 * Builds one GridBagConstraints for each add call from its arguments; the shorter add passes zero
 * internal padding.
 */
public class VtxGBPanel extends EwtContainer
{
    public VtxGBPanel()
    {
        this(new GridBagLayout());
    }

    public VtxGBPanel(GridBagLayout layout)
    {
        setLayout(layout);
    }

    public void add(Component component, int x, int y, int width, int height, int fill, int anchor,
                    double weightX, double weightY, int top, int left, int bottom, int right)
    {
        add(component, x, y, width, height, fill, anchor, weightX, weightY, top, left, bottom, right, 0, 0);
    }

    public void add(Component component, int x, int y, int width, int height, int fill, int anchor,
                    double weightX, double weightY, int top, int left, int bottom, int right, int padX, int padY)
    {
        add(component, new GridBagConstraints(x, y, width, height, weightX, weightY, anchor, fill,
                                              new Insets(top, left, bottom, right), padX, padY));
    }
}
