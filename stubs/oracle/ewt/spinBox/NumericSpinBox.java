// Stand-in for EWT's NumericSpinBox: a whole number between bounds with up/down arrows, over Swing's JSpinner.
package oracle.ewt.spinBox;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import oracle.ewt.EwtComponent;

/** A change by the user (arrows or typing) fires a SpinBoxEvent from this box; setIntValue fires none. */
public class NumericSpinBox extends EwtComponent {
    private final JSpinner spinner;
    private boolean setting;

    public NumericSpinBox(int minimum, int maximum) {
        spinner = setInner(new JSpinner(new SpinnerNumberModel(minimum, minimum, maximum, 1)));
        forwardEvents(((JSpinner.DefaultEditor) spinner.getEditor()).getTextField());
        spinner.addChangeListener(e -> {
            if (setting) return;
            SpinBoxEvent event = new SpinBoxEvent(this, spinner.getValue());
            for (SpinBoxListener listener : listenerList.getListeners(SpinBoxListener.class)) listener.spinBoxValueChanged(event);
        });
    }

    public void addSpinBoxListener(SpinBoxListener listener) {
        listenerList.add(SpinBoxListener.class, listener);
    }

    public int getIntValue() {
        return ((Number) spinner.getValue()).intValue();
    }

    public void setIntValue(int value) {
        setting = true;
        try {
            spinner.setValue(value);
        } finally {
            setting = false;
        }
    }
}
