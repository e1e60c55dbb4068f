/*
 * Backs an editable grid with one row per preference attribute. The rows live in a Vector of
 * CtxwsPrefAttr, and its size is the row count. Each populate method clears the grid and rebuilds
 * it from a result set, copying IDs from matching attributes already stored in the preference view
 * so existing attributes keep their identity. insertRows and deleteRows keep the Vector and the
 * grid's row bookkeeping in step, and deleteRows also removes stored attributes from the view.
 * Cell edits go through setData, which changes the attribute in place and reports it to the owning
 * page, while header names sit in a separate array served by the one-index getData and setData.
 */
package oracle.conText.ctxw;

import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.conText.ctxw.ctxws.CtxwsPreferenceView;
import oracle.conText.ctxw.ctxws.CtxwsPreferenceViewAttributes;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

/**
Grid data source for the attributes of a preference.
*/
class CtxwViewPrefAttrDataSource extends VtxGridAndColHeadDataSource {

   /**
    * Shared by all instances; its resource package is set once in the static block below, before
    * any header lookup.
    */
   private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
   /**
    * Told about every cell edit through updateRemoteAttribute.
    */
   private CtxwPreferenceViewOptionsPage m_page;
   /**
    * Source of stored attributes and their IDs; null until a populate method runs, and while null
    * no ID lookup or removal from the view happens.
    */
   private CtxwsPreferenceView m_obj;
   /**
    * Row model: an element's index is its grid row, so every change here must be matched by an
    * addRows or removeRows call.
    */
   private Vector m_PrefAttrList;
   private int   m_numColumns;

   // attribute indicies
   public static final int ATTR_NAME = 0;
   public static final int ATTR_VALUE = 1;
   public static final int ATTR_CLASS = 2;
   public static final int ATTR_MIN = 3;
   public static final int ATTR_MAX = 4;
   public static final int ATTR_DEFAULT = 5;
   public static final int ATTR_DESCR = 6;
   public static final int ATTR_ID = 7;
   /**
    * MAX_COLUMNS sizes the header array and caps setColumnCount; the other constants are indexes
    * into that array and the cases of the getData and setData switches.
    */
   public static final int MAX_COLUMNS = 8;

   // array that holds the column names
   private String[] m_names;

   static{
      // Runs at class load, so the package is set before the constructor's createHeaderArray reads
      // messages.
      m_msgBundle.setPackage("oracle.conText.ctxw.resources");
   }

   /**
    * The list is created right after super so getRowCount works in later steps; a numColumns above
    * MAX_COLUMNS is ignored, leaving zero visible columns.
    */
   public CtxwViewPrefAttrDataSource(
                                       CtxwPreferenceViewOptionsPage  page,
                                       NullOneDDataSource     dataSource,
                                       int                    numColumns
                                    ) {
      super( dataSource );
      m_PrefAttrList        = new Vector();
      setColumnCount( numColumns );
      this.m_page           = page;
      this.m_obj            = null;
      createHeaderArray();
   }

   /**
    * Shows the view's stored attributes when the result set is null or empty. Otherwise each
    * result row with a name, a class and a value becomes a new attribute; a "special" class may
    * have a null value. The new attribute takes the ID of any stored attribute whose name, value
    * and class match ignoring case, e.g. ("title","TITLE","field") matches stored
    * ("TITLE","title","FIELD"); the loop does not stop, so the last match wins.
    */
   void populateSectionList( CtxwsPreferenceView obj, VdbStringResultSet rs )
   {
     CtxwsPrefAttr attr;
     String name, value, attrClass;
     int numRows=0;
     CtxwsPrefAttr[] list;

     // Grid rows must be removed while getRowCount still reports the old size, so this precedes
     // clearing the list.
     removeRows( 0, getRowCount() );
     m_PrefAttrList.removeAllElements();
     this.m_obj = obj;
     numRows = 0;

     if ((rs == null || rs.getNumRows() == 0) && m_obj != null )
     {
        try
        {
           if(m_obj.getPrefAttrCount() > 0 )
           {
              list = this.m_obj.getPrefAttrList();
              for(int i=0; i < list.length; i++ )
              {
                 m_PrefAttrList.addElement(list[i]);
              }
              addRows(getRowCount(), list.length);
           }
        }catch(VboInsufficientInitException ex)
        {
           ex.printStackTrace();
        }
     }

     if (rs != null)
     {
        for (int i = 0; i < rs.getNumRows(); i++)
        {
           name  = rs.getItem(i, 0); // preference name
           value = rs.getItem(i, 1); // preference value
           attrClass = rs.getItem(i, 2); // preference type
           if (name != null && (value != null || "special".equals(attrClass))) // special sections have null values
           {
              // Rows with no class are dropped even when name and value are present.
              if (attrClass != null)
              {
                 attr = new CtxwsPrefAttr();
                 try
                 {
                    if(m_obj != null && m_obj.getPrefAttrCount() > 0 )
                    {
                       list = this.m_obj.getPrefAttrList();
                       for(int z = 0; z < list.length; z++ )
                       {
                          // A null result value matches only a stored attribute whose value is
                          // also null.
                          if( name.equalsIgnoreCase(list[z].attrName)
                              && (value == null ? list[z].attrValue == null : value.equalsIgnoreCase(list[z].attrValue))
                              && attrClass.equalsIgnoreCase(list[z].attrClass) )
                          {
                                 attr.attrID  = list[z].attrID;
                          }
                       }
                    }
                 }catch( VboInsufficientInitException ex)
                 {
                    ex.printStackTrace();
                 }
                 attr.attrName  = name;
                 attr.attrValue = value;
                 attr.attrClass = attrClass;
                 m_PrefAttrList.addElement(attr);
                 numRows++;
              }
           }
        }
        // One notification covers every accepted row; numRows stays 0 when all rows were rejected.
        addRows(getRowCount(), numRows);
     }
   }

   // populate the list of stop attributes.
   //
   void populateStopList( CtxwsPreferenceView obj, VdbStringResultSet rs )
   {
     CtxwsPrefAttr attr;
     String name, value, attrClass;
     int numRows=0;
     CtxwsPrefAttr[] list;

     removeRows( 0, getRowCount() );
     m_PrefAttrList.removeAllElements();
     this.m_obj = obj;
     numRows = 0;

     if ((rs == null || rs.getNumRows() == 0) && m_obj != null )
     {
        try
        {
           if(m_obj.getPrefAttrCount() > 0 )
           {
              list = this.m_obj.getPrefAttrList();
              for(int i=0; i < list.length; i++ )
              {
                 m_PrefAttrList.addElement(list[i]);
              }
              addRows(getRowCount(), list.length);
           }
        }catch(VboInsufficientInitException ex)
        {
           ex.printStackTrace();
        }
     }

     if (rs != null)
     {
        for (int i = 0; i < rs.getNumRows(); i++)
        {
           name  = rs.getItem(i, 0); // stop word
           value = rs.getItem(i, 2); // stop theme
           attrClass = rs.getItem(i, 1); // class type: preference
           if (name != null && value != null && attrClass != null)
           {
              attr = new CtxwsPrefAttr();
              try
              {
                 if(m_obj != null && m_obj.getPrefAttrCount() > 0 )
                 {
                    list = this.m_obj.getPrefAttrList();
                    for(int z = 0; z < list.length; z++ )
                    {
                       if (name.compareTo(list[z].attrName) == 0 &&
                           value.compareTo(list[z].attrValue) == 0 )
                       {
                          attr.attrID    = list[z].attrID;
                       }
                    }
                 }
              }catch( VboInsufficientInitException ex)
              {
                 ex.printStackTrace();
              }
              attr.attrName  = name;
              attr.attrValue = value;
              attr.attrClass = attrClass;
              m_PrefAttrList.addElement(attr);
              numRows++;
           }
        }
        addRows(getRowCount(), numRows);
     }
   }

   /**
    * Builds one row per name in the result set. A stored attribute with the same name
    * (case-sensitive, first match) is copied with its ID; otherwise a new attribute with ID -1 is
    * made. With a null result set the grid is left empty, with no fallback to the stored list.
    */
   void populate( CtxwsPreferenceView obj, VdbStringResultSet rs )
   {
      boolean found;
      CtxwsPrefAttr attr;
      String name;
      int numRows=0;
      CtxwsPrefAttr[] list;

      removeRows( 0, getRowCount() );
      m_PrefAttrList.removeAllElements();
      this.m_obj = obj;

      if (rs != null)
      {
         for (int i = 0; i < rs.getNumRows(); i++)
         {
            name  = rs.getItem(i, 0); //attribute name
            found = false;
            if (this.m_obj != null)
            {
               try
               {
                  if(m_obj.getPrefAttrCount() > 0 )
                  {
                     list = this.m_obj.getPrefAttrList();
                     for(int z = 0; z < list.length; z++ )
                     {
                        if (name.compareTo(list[z].attrName) == 0)
                        {
                           attr = new CtxwsPrefAttr();
                           attr.attrID    = list[z].attrID;
                           attr.attrName  = list[z].attrName;
                           attr.attrValue = list[z].attrValue;
                           attr.attrClass = list[z].attrClass;
                           CtxwsPreferenceViewAttributes.fixNullAttr(attr);
                           m_PrefAttrList.addElement(attr);
                           numRows++;
                           found = true;
                           break;
                        }
                     }
                  }
               }catch( VboInsufficientInitException ex)
               {
                  ex.printStackTrace();
               }
            }
            if (found == false)
            {
               attr = new CtxwsPrefAttr();
               attr.attrName = name;
               // -1 marks an attribute not stored in the view, so deleteRows will not try to
               // remove it there.
               attr.attrID = -1;
               CtxwsPreferenceViewAttributes.fixNullAttr(attr);
               m_PrefAttrList.addElement(attr);
               numRows++;
            }
         }
         addRows(getRowCount(), numRows);
      }
   }

   /**
    * Inserts numRows new attributes starting at idx, each a copy of pattr or a blank run through
    * fixNullAttr, and always with ID -1. Example: idx 2, numRows 3 fills rows 2 to 4 and moves the
    * old row 2 to row 5.
    */
   void insertRows( int idx, int numRows, CtxwsPrefAttr pattr )
   {
      CtxwsPrefAttr attr;

      for( int i = idx; i < idx + numRows; i++ )
      {
         attr = new CtxwsPrefAttr();
         if(pattr == null)
           CtxwsPreferenceViewAttributes.fixNullAttr(attr);
         else
           CtxwsPreferenceViewAttributes.copyAttr(attr,pattr);
         attr.attrID = -1;
         m_PrefAttrList.insertElementAt(attr, i);
      }
      addRows( idx, numRows );
   }

   /**
    * Removes numRows rows starting at idx. Each removal shifts the following rows down, so the
    * loop always reads idx; e.g. idx 1, numRows 2 removes the old rows 1 and 2. Attributes with an
    * ID of 0 or more are also removed from the view; if that fails, the trace is printed and the
    * row is still dropped.
    */
   void deleteRows( int idx, int numRows )
   {
      CtxwsPrefAttr attr;

      for( int i = idx; i < idx + numRows; i++ )
      {
         // removing shifts the following rows down to idx
         attr = (CtxwsPrefAttr)m_PrefAttrList.elementAt(idx);
         if(m_obj != null && attr.attrID >= 0)
         {
            try
            {
               m_obj.removePrefAttr(attr);
            }catch( VboInsufficientInitException ex)
            {
               ex.printStackTrace();
            }
         }
         m_PrefAttrList.removeElementAt(idx);
      }
      // The grid is told once, after the list already matches its new size.
      removeRows( idx, numRows );
   }

   /**
    * The first three headers come from the message bundle; the rest are fixed English text.
    */
   protected void createHeaderArray()
   {
      m_names = new String[MAX_COLUMNS];
      m_names[ATTR_NAME]      = m_msgBundle.getMessage("4112",false);
      m_names[ATTR_VALUE]     = m_msgBundle.getMessage("4113",false);
      m_names[ATTR_CLASS]     = m_msgBundle.getMessage("4117",false);
      m_names[ATTR_MIN]       = "Min";
      m_names[ATTR_MAX]       = "Max";
      m_names[ATTR_DEFAULT]   = "Default";
      m_names[ATTR_DESCR]     = "Description";
      m_names[ATTR_ID]        = "ID";
   }

   public int getColumnCount()
   {
      return m_numColumns;
   }

   public void setColumnCount( int numColumns )
   {
      // Larger values are ignored without notice, keeping the previous count.
      if( numColumns <= MAX_COLUMNS )
      {
         m_numColumns = numColumns;
      }
   }

   public int getRowCount()
   {
      return( m_PrefAttrList.size() );
   }

   /**
    * Numeric fields are returned as strings; a column outside 0 to 7 yields null, and a row
    * outside the list makes elementAt throw.
    */
   public Object getData( int col, int row )
   {
      Object data = null;
      CtxwsPrefAttr attr = (CtxwsPrefAttr)m_PrefAttrList.elementAt(row);

      switch( col )
      {
         case ATTR_NAME:
            data = attr.attrName;
            break;
         case ATTR_VALUE:
            data = attr.attrValue;
            break;
         case ATTR_CLASS:
            data = attr.attrClass;
            break;
         case ATTR_MIN:
            data = Integer.toString(attr.attrMin);
            break;
         case ATTR_MAX:
            data = Integer.toString(attr.attrMax);
            break;
         case ATTR_DEFAULT:
            data = attr.attrDefault;
            break;
         case ATTR_DESCR:
            data = attr.attrDescr;
            break;
         case ATTR_ID:
            data = Integer.toString(attr.attrID);
            break;
      }
      return data;
   }

   public void setData( int col, int row, Object data )
   {
      // Edits made through this overload always ask the page to send the update.
      setData( col, row, data, true );
   }

   /**
    * Rows at or past the end are ignored. Min and max keep their old value when the text is not a
    * number, but an unparsable ID becomes -1. The page is notified and the cell redrawn for every
    * column, even one the switch does not handle.
    */
   public void setData( int col, int row, Object data, boolean sendUpdate )
   {
      if( row >= m_PrefAttrList.size() ) return;
      CtxwsPrefAttr attr = (CtxwsPrefAttr)m_PrefAttrList.elementAt(row);

      switch( col )
      {
         case ATTR_NAME:
            attr.attrName = (String) data;
            break;
         case ATTR_VALUE:
            // special classes keep an empty value
            if (!attr.attrClass.equals("special"))
                attr.attrValue = (String) data;
            else
                attr.attrValue = "";
            break;
         case ATTR_CLASS:
            // An "attribute" class with an empty value gets the placeholder text from message
            // 4119. Switching to another class while the value still equals that text clears it,
            // so the placeholder is never saved as a real value.
            attr.attrClass = (String) data;
             // an attribute class gets a placeholder value when its value is empty
             if(attr.attrClass.equals("attribute") && (attr.attrValue == null || attr.attrValue.length() == 0))
                attr.attrValue = m_msgBundle.getMessage("4119",false);
             else if( !attr.attrClass.equals("attribute") && m_msgBundle.getMessage("4119",false).equals(attr.attrValue)) {
                attr.attrValue = ""; // Value should be empty, when class is not attribute
             }

             if (attr.attrClass.equals("special"))
                 attr.attrValue = ""; // special classes keep an empty value
             break;
         case ATTR_MIN:
            try
            {
               attr.attrMin = Integer.parseInt( (String) data);
            }catch( NumberFormatException e)
            {
            }
            break;
         case ATTR_MAX:
            try
            {
               attr.attrMax = Integer.parseInt( (String) data);
            }catch( NumberFormatException e)
            {
            }
            break;
         case ATTR_DEFAULT:
            attr.attrDefault = (String) data;
            break;
         case ATTR_DESCR:
            attr.attrDescr = (String) data;
            break;
         case ATTR_ID:
            try
            {
               attr.attrID = Integer.parseInt( (String) data);
            }catch( NumberFormatException e)
            {
                attr.attrID = -1;
            }
            break;
      }
      m_page.updateRemoteAttribute( attr, sendUpdate );
      invalidateCell( col, row );
   }

   /** Get the number of items in the list. **/
   public int getItemCount()
   {
      // The header has one item per visible column.
      return getColumnCount();
   }

   /** Get header data **/
   public Object getData(int index)
   {
      // Indexes outside the array give an empty string; an index past the visible columns but
      // below MAX_COLUMNS still returns its name.
      String s;
      try
      {
         s = m_names[ index ];
      }
      catch(ArrayIndexOutOfBoundsException exception)
      {
         s = new String("");
      }
      return s;
   }

   /*  This method is called to set the header column names       */
   public void setData(int index, Object object)
   {
      // Out-of-range indexes are dropped without notice.
      try
      {
         m_names[ index ] = (String) object;
      }
      catch(ArrayIndexOutOfBoundsException e)
      {
      }
   }
}
