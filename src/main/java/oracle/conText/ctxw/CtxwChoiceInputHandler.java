package oracle.conText.ctxw;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWChoice;

/**
 * This overrides the ChoiceInputHandler's startEdit and commitEdit, in a 
 *  way that the ItemListener's itemStateChanged can be notified 
 *  instantaneously, when the choice is changed in the cell.
 */
public class CtxwChoiceInputHandler extends ChoiceInputHandler implements ItemListener 
{

	protected int column, row;
	protected Grid grid;
	protected String lastText;

	/**
	* Implementation of ItemListener
	*/
	public void itemStateChanged(ItemEvent evt)
	{
		String choiceText = (String) evt.getItem();
		// only pass the value on when it differs from the last one seen
		// during this edit
		if (lastText == null || !lastText.equals(choiceText))
		{
			CtxwViewPrefAttrDataSource visAttr = (CtxwViewPrefAttrDataSource)
				grid.getDataSource();
			visAttr.setData(column, row, evt.getItem(), false);
				lastText = choiceText;
		}
	}

	public void startEdit(Grid grid, int column, int row, Object value)
	{
		// Cleared on every edit, so the first selection in a new edit is always passed on.
		lastText = null;
		// Negative coordinates keep the grid and cell from the earlier edit as the target.
		if (column >= 0 && row >= 0) {
			this.grid = grid;
			this.column = column;
			this.row = row;
		}
		super.startEdit(grid, column, row, value);
	    LWChoice choice = (LWChoice) getEditControl(grid, column, row);
		// Removing first keeps the listener from being added twice to a control that is reused
		// across edits.
		choice.removeItemListener(this);
 		choice.addItemListener(this);
	}

	public synchronized Object commitEdit(Grid grid, int column, int row)
	{
	    LWChoice choice = (LWChoice) getEditControl(grid, column, row);
		// Detached before the commit, so the commit itself sends no further change.
		choice.removeItemListener(this);

		return super.commitEdit(grid, column, row);
	}
	
}
