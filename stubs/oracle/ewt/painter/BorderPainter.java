// Stand-in for EWT's BorderPainter: what draws a component's border, here a Swing Border.
package oracle.ewt.painter;

import javax.swing.border.Border;

public interface BorderPainter extends Border {
}
