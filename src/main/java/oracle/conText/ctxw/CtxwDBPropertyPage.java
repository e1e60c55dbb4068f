/*
 * Serves as the abstract base for property pages that edit a database object. When the page
 * becomes active, it copies the object's read-only mode into the page; initializePage then enables
 * or disables every control recursively. Focus loss, item changes and text changes all pass their
 * source component to the subclass's updateRemoteObject. populateChoice fills a choice from a
 * named SQL item in the subclass's getSQLList, or, when read-only, with only the previous value.
 */
package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWScrollbar;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;

public abstract class CtxwDBPropertyPage extends VtoDBPropertyPage
   implements FocusListener, ItemListener, TextListener, ComponentListener
{
   
   public CtxwDBPropertyPage(String pageName)
   {
      super(pageName);
   }
   
  /**
   * Reinitializes the page through the superclass.
   */
   public void reinitializePage()
   {
      super.reinitializePage();
   }
   
  /**
   * Sets the read-only state of the page from the edited object
   */
   protected void onSetActive()
   {
      // Read-only is set before the base onSetActive runs, so the flag is already current when the
      // base code executes.
      if (getPS().getObject().isReadOnlyMode())
      {
         setReadOnly(true);
      }
      else
      {
         setReadOnly(false);
      }
      super.onSetActive();
   }

  /**
   * Disables the controls on the page if readOnly is set,
   * otherwise enables them.
   */
   protected void initializePage()
      throws VtoException
   {
      if (getReadOnly())
      {
         enableControls(this, false);
         return;
      }
      else
      {
         enableControls(this, true);
      }
   }
   
   /**
    * Recurses into EwtContainer, SpreadTable and ScrollBox children. Text components are made
    * non-editable rather than disabled, while scrollbars and labels keep their state. For example,
    * a text field inside a ScrollBox stays enabled but cannot be edited, and the scroll box's
    * scrollbar keeps working.
    */
   private void enableControls(Container cont, boolean enable)
   {
      Component[] components = cont.getComponents();
      for (int i = 0; i < components.length; i++)
      {
         if ((components[i] instanceof EwtContainer) ||
             (components[i] instanceof SpreadTable) ||
             (components[i] instanceof ScrollBox))
         {
            enableControls((Container)components[i], enable);
            // A SpreadTable's column header, when present, is switched along with the table's
            // contents.
            if (components[i] instanceof SpreadTable)
            {
               Component colHdr =
                  ((SpreadTable)components[i]).getColumnHeader();
               if (colHdr != null)
                  colHdr.setEnabled(enable);
            }
         }
         else if (components[i] instanceof LWTextComponent)
         {
            ((LWTextComponent)components[i]).setEditable(enable);
         }
         else  if ((components[i] instanceof LWScrollbar) ||
                   (components[i] instanceof LWLabel))
         {
            continue;
         }      
         else{
            components[i].setEnabled(enable);
         }
      }
   }
   
  /**
   * Invoked when a component gains focus.
   *
   * @param  ex   the FocusEvent object sent by the source comp.
   */
   public void focusGained(FocusEvent ex) { }
  
  /**
   * Invoked when a component loses focus; updates the remote object
   * from that component.
   *
   * @param  ex   the FocusEvent object sent by the source comp.
   */
   public void focusLost(FocusEvent ex)
   {
      // Passes the component that lost focus, so each field's value is pushed to the remote object
      // when the user leaves it.
      Object obj = ex.getComponent();
      updateRemoteObject(obj);
   }

   public void componentResized(ComponentEvent event) { }

   public void componentMoved(ComponentEvent event) { }

  /**
   * componentShown sets the initial focus
   */
   public void componentShown(ComponentEvent event)
   {
      // setInitialFocus does nothing here, so only pages that override it move the focus.
      setInitialFocus();
   }

   public void componentHidden(ComponentEvent event) { }

   public void setInitialFocus() { }

  /**
   * itemStateChanged event
   */
   public void itemStateChanged(ItemEvent event)
   {
      // Choice and checkbox changes reach updateRemoteObject immediately, not on focus loss.
      Object obj = event.getSource();
      updateRemoteObject(obj);
   }
   
  /**
   * textValueChanged event.
   */
   public void textValueChanged(TextEvent event)
   {
      Object obj = event.getSource();
      updateRemoteObject(obj);
   }

   /**
    * Receives the component whose value changed and must copy that value into the edited object.
    */
   abstract protected void updateRemoteObject(Object obj);
   
  /**
   * populateChoice
   * Populate various Choice controls.
   * @returns void
   */   
   
   protected void populateChoice(LWChoice choice, String prevSelection, 
                                          String sqlReferenceKey, VdbParamList params,
                                          boolean enableControl)
   {
      // The choice is cleared first, so repeated calls never keep stale items.
      choice.removeAll();
      // When read-only, only the previous value is added: no query runs, nothing is reported to
      // updateRemoteObject and enableControl is ignored.
      if (getReadOnly())
      {
         choice.addItem(prevSelection);
         return;
      }
      try
      {
         VdbStringResultSet resultSet;
         // Null params means the SQL item is run without bind values.
         if (params != null)
         {
            resultSet = doSQLQuery(getSQLList().getSQLItem(sqlReferenceKey), params);
         }   
         else
         {
            resultSet = doSQLQuery(getSQLList().getSQLItem(sqlReferenceKey));
         }   
         // Only the first column of each result row becomes an item.
         int numRows = resultSet.getNumRows();
         for(int i = 0; i < numRows; i++)
         {
            choice.addItem(resultSet.getItem(i,0));
         }
      }
      catch (VdbLostConnectionException ecode)
      {
         // Connection and SQL errors are printed, and the method continues with whatever items
         // were already added.
         System.out.println("Exception: CtxwSqeViewGenPage.onCreatePage: "  + ecode.reason);
         ecode.printStackTrace();
      }
      catch (VdbSQLException ecode)
      {
         System.out.println("Exception: CtxwSqeViewGenPage.onCreatePage: "  + ecode.reason);
         ecode.printStackTrace();
      }
      // A non-empty previous value is selected. Otherwise the choice is passed to
      // updateRemoteObject, so the remote object takes whatever item the choice now shows.
      if ((prevSelection != null) && (prevSelection.length() > 0))
      {
         choice.select(prevSelection);
      }
      else
      {
         updateRemoteObject(choice);
      }
      choice.setEnabled(enableControl);
   }

   /**
    * Supplies the SQL items that populateChoice looks up by reference key.
    */
   abstract protected VdbSQLList getSQLList();
}
