// Stand-in for EWT's SpinBoxListener: told when a spin box's value changes.
package oracle.ewt.spinBox;

import java.util.EventListener;

public interface SpinBoxListener extends EventListener {
    void spinBoxValueChanged(SpinBoxEvent event);
}
