/*
 * Shows a modal dialog with a single-selection grid of object types, each row an icon in column 0
 * and a display name in column 1, and builds the chosen type. On Create, the selected row's name
 * is mapped to a type index and class name, packed with the session context into a
 * VtoCreateParameter and passed to VtoDBObjectCommandHandler.doCreate. The grid's rows come from
 * getDataSource, and the dialog's height is derived from their count. Resizing the grid recomputes
 * column widths, and activating the window focuses the grid and selects row 0. Cancel or closing
 * the window disposes the dialog without creating anything.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.alert.Alert;
import oracle.ewt.button.PushButton;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreateObjInputProxy;
import oracle.sysman.vto.VtoCreateParameter;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtx.VtxWindowsUtil;

public class CtxwCreateObjListDialog extends BufferedDialog
   implements ActionListener, ComponentListener, WindowListener
{
   /**
    * Passes this dialog to the data source. It is called from the constructor through
    * createObjectList, so an override runs before any subclass's own fields are initialized.
    */
   public CtxwCreateObjListDataSource getDataSource(ImageLoader imageLoader, VdbIDLSession vdbSession)
   {
      return (new CtxwCreateObjListDataSource(imageLoader, vdbSession, this));
   }

   public CtxwCreateObjListDialog(BufferedFrame frame, VboDBServer vboDbServer, VtoApp vtoApp, ImageLoader imgContainer,
                                  VdbIDLSession vdbSession, String strTitle)
   {
      // The third argument makes the dialog modal over the given frame.
      super(frame, strTitle, true);

      // set member variables
      m_frame = frame;
      m_vboDbServer = vboDbServer;
      m_vtoApp = vtoApp;
      // These assignments must come before createObjectList below, because it reads m_imgContainer
      // and m_sess to build the data source.
      m_imgContainer = imgContainer;
      m_sess = vdbSession;

      setLayout(new BorderLayout());
      // windowClosing disposes the dialog, and windowActivated focuses the grid and selects its
      // first row.
      addWindowListener(this);

      // create the list on the middle
      objectList = createObjectList();
      add(new ScrollBox(objectList, 2, 0), "Center");

      // create button panel
      EwtComponent ewt = new EwtComponent();
      ewt.setLayout(new FlowLayout(FlowLayout.CENTER));

      VtxPSButtonPanel pnlBtn = new VtxPSButtonPanel();

      createButton  = new PushButton(m_msgBundle.getMessage("6000", false));
      createButton.setLeftmost(true);
      createButton.addActionListener(this);

      cancelButton  = new PushButton(m_msgBundle.getMessage("6001", false));
      cancelButton.setRightmost(true);
      cancelButton.addActionListener(this);

      HelpButton btnHelp = new HelpButton();
      setHelpBook("ctxw");
      setHelpTopic("ctxwCreateObjListDialog");

      pnlBtn.add(createButton);
      pnlBtn.add(cancelButton);
      pnlBtn.addHelpButton(btnHelp);

      ewt.add(pnlBtn);

      add("South", ewt);

      // resize the window
      int iHeight = objectList.getDataSource().getRowCount() * GRID_ROW_HEIGHT
                    + 75 /* for button panel + caption */;
      // The height grows with the row count: six rows give 6 * 17 + 75 = 177 pixels. The width
      // stays fixed at 200, and setColumnsWidth later fits the columns to it.
      int iWidth = 200;
      setSize(iWidth, iHeight);

      // center the window
      WindowUtils.centerWindow(this,frame);
   }

   /**
    * Builds the grid over a fresh data source and registers this dialog as its component listener,
    * so every resize of the grid calls setColumnsWidth.
    */
   private Grid createObjectList()
   {
      // create data source
      CtxwCreateObjListDataSource dataSource = getDataSource(m_imgContainer, m_sess);
      Grid list = new Grid(dataSource);

      // set defaults
      list.setDefaultRowHeight(GRID_ROW_HEIGHT);
      list.addComponentListener(this);
      list.setDrawFocusCellHighlite(false);
      list.setHorizontalSeparatorsVisible(false);
      list.setVerticalSeparatorsVisible(false);
      // Single-row selection matters because onCreate only reads rows[0].
      list.setGridSelection(new SingleRowSelection());

      // set input handler
      list.setDefaultInputHandler(new VtoCreateObjInputProxy(list.getDefaultInputHandler()));

      // set painters
      list.setDefaultPainter(new TextPainter());
      // Column 0 draws images and every other column draws text through the default painter.
      list.setColumnPainter(0, new ImagePainter());

      ComplexAppearanceManager aManager = new ComplexAppearanceManager();
      list.setAppearanceManager(aManager);
      aManager.getColumnAppearance(0).setHorizontalJustify(2);

      return list;
   }

   // 'objectList' changes per connection so columns width could not be
   // hardcoded. we set columns to look nice.
   // '0' column - should be wide enough to fit an image
   // '1' column - should fill the rest
   private void setColumnsWidth()
   {
      // Column 0 gets 25 pixels and column 1 gets the rest of the grid's inner width; for example,
      // an inner width of 190 leaves 165 for the names.
      int firstColSize = 25;
      int secondColSize = ((LWComponent)objectList).getInnerSize().width - firstColSize;

      objectList.setColumnWidth(0, (int)firstColSize);
      objectList.setColumnWidth(1, (int)secondColSize);
   }

   /**
    * Dispatches by the identity of the source button; events from any other source are ignored.
    */
   public void actionPerformed(ActionEvent ae)
   {
      if (ae.getSource() == createButton)
      {
         onCreate();
      }
      else if (ae.getSource() == cancelButton)
      {
         onCancel();
      }
   }

   void onCreate()
   {
      // make sure something was choosed in the list
      int[] rows = objectList.getGridSelection().getSelectedRows();

      // With nothing selected, the user sees an alert and the dialog stays open, so the user can
      // pick a row and try again.
      if ((rows == null) || (rows.length == 0))
      {
         Alert alert = new Alert(m_frame, 0, 4);
         alert.setMessage(m_msgBundle.getMessage("6004", false));
         alert.runAlert();

         VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, m_frame);

         return;
      }

      // The dialog is hidden before doCreate runs and is disposed only after doCreate returns.
      setVisible(false);

      // Column 1 holds the display name, which is turned into a type index; the class name is then
      // derived from that index, not from the name.
      int typeIndex = CtxwTypeConstants.typeSingleDisplayNameToIndex(
                         (String)((CtxwCreateObjListDataSource)objectList.getDataSource()).getData(1, rows[0]));
      String classString = CtxwTypeConstants.typeIndexToVtoClassName(typeIndex);

      // create the parameter
      VtoCreateParameter parameter = new VtoCreateParameter();

      parameter.vtoApp = m_vtoApp;
      parameter.vboDbServer = m_vboDbServer;
      parameter.imgContainer = m_imgContainer;
      parameter.frame = m_frame;
      parameter.sess = m_sess;
      parameter.vxxObjectId = typeIndex;
      parameter.classString = classString;
      parameter.useWizard = false;

      VtoDBObjectCommandHandler.doCreate(parameter);

      // Releases the dialog once creation has been handed off; Cancel and window closing reach the
      // same dispose without creating.
      dispose();
   }

   private void onCancel()
   {
      dispose();
   }

   /**
    * Only the grid registers this listener, so only a grid resize recomputes the column widths.
    */
   public void componentResized(ComponentEvent ce)
   {
      setColumnsWidth();
   }
   public void componentMoved(ComponentEvent ce) {}
   public void componentShown(ComponentEvent ce) {}
   public void componentHidden(ComponentEvent ce) {}

   public void windowOpened(WindowEvent we) {}
   public void windowClosing(WindowEvent we) { dispose(); }
   public void windowClosed(WindowEvent we) {}
   public void windowIconified(WindowEvent we) {}
   public void windowDeiconified(WindowEvent we) {}
   /**
    * Runs on every activation, so returning to the dialog resets the selection to the first row.
    */
   public void windowActivated(WindowEvent we)
   {
      ((LWComponent)objectList).requestFocus();
      objectList.getGridSelection().setRowSelected(0, true);
   }
   public void windowDeactivated(WindowEvent we) {}

   // data members
   private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
   /**
    * Used both as the grid's row height and in the constructor's window-height calculation, so
    * changing it affects both.
    */
   private static int GRID_ROW_HEIGHT = 17;

   // members passed in by the creator of the dialog
   private BufferedFrame m_frame;
   private VboDBServer m_vboDbServer;
   private VtoApp m_vtoApp;
   private ImageLoader m_imgContainer;
   private VdbIDLSession m_sess;

   private Grid objectList;
   private PushButton createButton;
   private PushButton cancelButton;

   /**
    * Points the shared message bundle at the resources package before any instance looks up a
    * message.
    */
   static
   {
      m_msgBundle.setPackage("oracle.conText.ctxw.resources");
   }
}
