package oracle.conText.ctxw;

import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * To make getting LWTextField simple
 */
public class CtxwComboBox extends ComboBox
{
	public CtxwComboBox(boolean isEditable)
	{
		super(isEditable);
	}

	// promote to public
	public LWTextField getLWTextField()
	{
		// Calls the base implementation and adds no other behavior.
		return super.getLWTextField();
	}

}
