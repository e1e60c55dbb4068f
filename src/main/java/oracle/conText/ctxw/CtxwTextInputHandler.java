package oracle.conText.ctxw;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.sysman.vtx.VtxTextFieldInputHandler;

/**
 * This overrides the VtxTextFieldInputHandler's startEdit and commitEdit, in a 
 *  way that the TextListener's textValueChanged can be notified 
 *  instantaneously, when the text is changed in the cell.
 */
public class CtxwTextInputHandler extends VtxTextFieldInputHandler implements TextListener 
{

	protected int column, row;
	protected Grid grid;
	protected String lastText;

	/**
	* Implementation of TextListener
	*/
	public void textValueChanged(TextEvent evt)
	{
		String text = ((LWTextComponent) getEditControl(grid, column, row)).getText();
		// only pass the value on when it differs from the last one seen
		// during this edit
		if (lastText == null || !lastText.equals(text))
		{
			CtxwViewPrefAttrDataSource visAttr = (CtxwViewPrefAttrDataSource)
				grid.getDataSource();
			visAttr.setData(column, row, text, false);
			lastText = text;
		}
	}

	public void startEdit(Grid grid, int column, int row, Object value)
	{
		lastText = null;
		if (column >= 0 && row >= 0) {
			this.grid = grid;
			this.column = column;
			this.row = row;
		}
		super.startEdit(grid, column, row, value);
		LWTextComponent text = (LWTextComponent) getEditControl(grid, column, row);
		text.removeTextListener(this);
		text.addTextListener(this);
	}

	public synchronized Object commitEdit(Grid grid, int column, int row)
	{
		LWTextComponent text = (LWTextComponent) getEditControl(grid, column, row);
		text.removeTextListener(this);

		return super.commitEdit(grid, column, row);
	}
	
}
