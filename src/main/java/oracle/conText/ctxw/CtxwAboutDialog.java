/*
 * Builds and shows an about box. A static message bundle supplies the title, five text lines and
 * the button label. layoutDialog arranges the lines in a grid panel above a button bar, then sizes
 * the window and centers it on the screen. The OK button, the Enter key on that button and the
 * window-close control all end in dispose().
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxGBPanel;

/**
 * This dialog box contains the general info about
 * Context Web UI.
 */

public class CtxwAboutDialog extends BufferedDialog implements 
			ActionListener, KeyListener, WindowListener
{
	/**
	 * Shared by every instance and filled in the static block, so it is ready before any
	 * constructor runs. The constructor already needs it in its super call to fetch the title,
	 * before any instance field exists.
	 */
	private static MessageBundle m_msgBundle;
	static {
		m_msgBundle = new MessageBundle("Ctxw");
		m_msgBundle.setPackage("oracle.conText.ctxw.resources");
	}

	private BufferedFrame m_frame;
	private LWTextField m_nodeField;
	private PushButton m_okButton;
	

	public CtxwAboutDialog(BufferedFrame frame)
	{
		super(frame, m_msgBundle.getMessage("1000", false), true);
		m_frame = frame;

		// layoutDialog also sizes and centers the window, so the dialog is fully placed once the
		// constructor returns.
		layoutDialog();
		addWindowListener(this);
	}

	public void layoutDialog()
	{
		LWLabel line = null;
		String text = null;

		VtxGBPanel middlePanel = new VtxGBPanel();

		text = m_msgBundle.getMessage("1001", false);
		line = new LWLabel(text);
		// Each label takes one grid row in column 0 and does not stretch. Rows 0 to 3 and then 5
		// are used, filled from keys 1001 to 1005 in that order.
		middlePanel.add(line, 0, 0, 1, 1, GridBagConstraints.NONE,
					    GridBagConstraints.CENTER, 0.0, 0.0,
						5, 5, 0, 5, 0, 0);
	
		text = m_msgBundle.getMessage("1002", false);
		line = new LWLabel(text);
		middlePanel.add(line, 0, 1, 1, 1, GridBagConstraints.NONE,
					    GridBagConstraints.CENTER, 0.0, 0.0,
						5, 5, 0, 5, 0, 0);

		text = m_msgBundle.getMessage("1003", false);
		line = new LWLabel(text);
		middlePanel.add(line, 0, 2, 1, 1, GridBagConstraints.NONE,
					    GridBagConstraints.CENTER, 0.0, 0.0,
						5, 5, 0, 5, 0, 0);

		text = m_msgBundle.getMessage("1004", false);
		line = new LWLabel(text);
		middlePanel.add(line, 0, 3, 1, 1, GridBagConstraints.NONE,
					    GridBagConstraints.CENTER, 0.0, 0.0,
						5, 5, 0, 5, 0, 0);

		text = m_msgBundle.getMessage("1005", false);
		line = new LWLabel(text);
		// This last label differs from the others only in its third spacing argument, which is 5
		// instead of 0.
		middlePanel.add(line, 0, 5, 1, 1, GridBagConstraints.NONE,
					    GridBagConstraints.CENTER, 0.0, 0.0,
						5, 5, 5, 5, 0, 0);

		ButtonBar buttonBar = new ButtonBar();
		text = m_msgBundle.getMessage("5199", false);
		m_okButton = new PushButton(text);
		// Marking the button as default and adding this object as its key listener work together,
		// because keyPressed forwards Enter to actionPerformed as a click.
		m_okButton.setDefault(true);
		m_okButton.addActionListener(this);
		m_okButton.addKeyListener(this);
		buttonBar.add(m_okButton);

		setResizable(true);
		setLayout(new BorderLayout());
		add("Center", middlePanel);
		add("South",  buttonBar);

		// The size must be set before center(), because center() reads getSize() to compute the
		// offset.
		setSize(300, 150);
		center();
	}

	void okButton_Clicked()
	{
		dispose();	
	}

	/**
	 * Centers the dialog on the screen.
	 */
	private void center() 
	{
		// For example, on a 1024 by 768 screen with the 300 by 150 size set in layoutDialog, x =
		// 512 - 150 = 362 and y = 384 - 75 = 309. A dialog larger than the screen gets negative
		// coordinates.
		Dimension dim = getSize();
		Toolkit theKit = this.getToolkit();
		Dimension wndSize = theKit.getScreenSize();
		int x = wndSize.width / 2 - dim.width / 2;
		int y = wndSize.height / 2 - dim.height / 2;
		setLocation(new Point(x, y));
	}

	/*****************************************************************************
	 * Implementation of ActionListener
	 *****************************************************************************/
	public void actionPerformed(ActionEvent evt) 
	{
		// Only the OK button is handled. Events from any other source are ignored, including
		// synthetic ones that keyPressed builds for another PushButton.
		if (evt.getSource() == m_okButton)
			okButton_Clicked();
	}
		
	/******************************************************************************
	 * Implementation of KeyListener
	 ******************************************************************************/
    public void keyTyped(KeyEvent evt) {}

    /**
     * Treats the "Enter" key on a button like a click on it.
     */
    public void keyPressed(KeyEvent evt) 
	{
		// react for enter key only
		int kc = evt.getKeyCode();
		// Enter on a PushButton becomes an ActionEvent whose source is that button and whose id is
		// 0. actionPerformed then matches that source against m_okButton.
		if (kc != KeyEvent.VK_ENTER)
			return;

		// focus on button
		if (evt.getComponent() instanceof PushButton)
			actionPerformed(new ActionEvent(evt.getComponent(), 
					0, null));
	}

    public void keyReleased(KeyEvent evt) {}



	/**********************************************************************************
	 * Implementation of WindowListener
	 **********************************************************************************/

	public void windowOpened(WindowEvent we) {}
	/**
	 * Closing through the window control disposes the dialog just as OK does.
	 */
	public void windowClosing(WindowEvent we)
	{
		dispose();
	}
	public void windowClosed(WindowEvent we) {}
	public void windowIconified (WindowEvent we) {}
	public void windowDeiconified(WindowEvent we) {}
	public void windowActivated(WindowEvent we) {}
	public void windowDeactivated(WindowEvent we) {}
}
