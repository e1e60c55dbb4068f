// Stand-in for EWT's SpinBoxEvent: a spin box's new value.
package oracle.ewt.spinBox;

import java.util.EventObject;

public class SpinBoxEvent extends EventObject {
    private final Object value;

    public SpinBoxEvent(Object source, Object value) {
        super(source);
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
