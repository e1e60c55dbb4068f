/*
 * Multi-column grid widget whose getSelectedItems turns the grid's selected rows into EMSelection
 * objects. Each constructor hands its arguments to the parent. Only the property-based constructor
 * also keeps the property, which later supplies the session and service name for each selection.
 */
package oracle.conText.ctxw;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vdb.VdbIDLSession;

//------------------------------------------------------------------
public class CtxwMultiColumnWidget extends EMMultiColumnWidget
//------------------------------------------------------------------
{
  //----------------------------------------------------------------------------------------
  public CtxwMultiColumnWidget(String mode, VdbIDLSession session, 
    EwtContainer guiContainer)
  //----------------------------------------------------------------------------------------
  {
    super(mode, session, guiContainer);
  }

  //----------------------------------------------------------------------------------------
  public CtxwMultiColumnWidget(TwoDDataSource p_tdds, OneDDataSource p_odds_columns, 
    OneDDataSource p_odds_rows, EwtContainer guiContainer)
  //----------------------------------------------------------------------------------------
  {
    super(p_tdds, p_odds_columns, p_odds_rows, guiContainer);
  }

  //----------------------------------------------------------------------------------------
  public CtxwMultiColumnWidget(EMDataSource emds, EwtContainer guiContainer)
  //----------------------------------------------------------------------------------------
  {
    super(emds, guiContainer);
  }
  
  //----------------------------------------------------------------------------------------
  public CtxwMultiColumnWidget(EMMCWProperty property, EwtContainer guiContainer)
  //----------------------------------------------------------------------------------------
  {
    super(property, guiContainer);
    // Only this constructor sets m_property. Widgets built the other ways produce selections
    // without a target session or target name.
    m_property = property;
  }
  
  //------------------------  
  public EMSelection[] getSelectedItems()
  //------------------------  
  {
    EMSelection al_selections[] = null;
    // Row indexes come straight from the grid selection, and getType and getID are then read for
    // each row.
    int[] selectedRows = ((MultiColumnWidget)this).getGrid().getGridSelection().getSelectedRows();

   // A null row array yields an empty array, so callers receive an array in both cases.
   if (selectedRows != null)
    {
      al_selections = new EMSelection[selectedRows.length];
      for (int i = 0; i < selectedRows.length; i++)
      {
        String strType = getType(selectedRows[i]);
        al_selections[i] = new EMSelection( strType, getID(selectedRows[i]) );
        al_selections[i].setNodeTypeInstance();
        al_selections[i].setTargetType("oracle_sysman_database");
        // The type name is mapped to an index once, and that index feeds both setVxxType and
        // typeIndexToVtoClassName. An unknown name passes -1 into both.
        int iType = CtxwTypeConstants.typeNameToIndex(strType);
        al_selections[i].setVxxType(iType);
        al_selections[i].setVtoType(CtxwTypeConstants.typeIndexToVtoClassName(iType));
        if (m_property != null)
        {
          al_selections[i].setTargetSession(m_property.idlSession);
          // The session is set even when it is null, but getService is called only on a non-null
          // session.
          if (m_property.idlSession != null)
          {
            al_selections[i].setTargetName(m_property.idlSession.getService());
          }
        }
      }
    }
    else
    {
      al_selections = new EMSelection[0];
    }
    
    return al_selections;
  }

  private EMMCWProperty m_property;
}
