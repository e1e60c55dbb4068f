/*
 * Backs an editable grid of thesaurus relation entries for a phrase dialog, and also serves as
 * that grid's column-heading source. Rows live in m_phrases as CtxwsPrefAttr objects.
 * populateRelationList builds them from the relation strings plus pending edits, saveOriginal
 * keeps a snapshot that rePopulate restores, and getData/setData read and edit single cells.
 * Changes to m_phrases are paired with addRows, removeRows, invalidateRows or invalidateCell calls
 * on the superclass, so the grid's view of row indices stays in step with the vector.
 */
package oracle.conText.ctxw;

import java.util.Vector;

import oracle.conText.ctxw.ctxws.CtxwsPrefAttr;
import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

class CtxwThesRelationDataSource extends VtxGridAndColHeadDataSource
{


   /**
    * Shared by all instances; its resource package is set in the static block and it supplies the
    * heading texts.
    */
   private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
   private CtxwThesPhraseDialog m_page;
   private CtxwsThesView m_obj;
   /**
    * Current rows, one CtxwsPrefAttr per grid row; getRowCount is this vector's size, so it and
    * the superclass row notifications must change together.
    */
   private Vector m_phrases = new Vector();
   /**
    * Snapshot taken by saveOriginal; null until then, in which case rePopulate leaves the grid
    * empty.
    */
   private Vector m_phrasesOriginal;
   /**
    * Column headings indexed by column number, served through getData(int) and setData(int,
    * Object).
    */
   private String[] m_names;
   
   /**
    * Column indices for getData/setData; VALUE and LANGVALUE both map to attrValue, LANG to
    * attrType.
    */
   public static final int VALUE = 0;

   public static final int LANG = 1;

   public static final int LANGVALUE = 2;

   /**
    * Defaults to 3 to match the three headings; columns past index 2 get an empty heading.
    */
   private int m_numColumns = 3;

   /**
    * Running row ID counter. saveOriginal resets it to 0 and numbers the snapshot 1..n, and
    * populateRelationList continues from there, so with three relation strings the snapshot gets
    * IDs 1-3 and the displayed rows 4-6.
    */
   private int m_count;

   static
   {
      m_msgBundle.setPackage("oracle.conText.ctxw.resources");
   }

   /**
    * The superclass takes the heading data source; the heading names are built immediately so
    * getData(int) works before any rows exist.
    */
   public CtxwThesRelationDataSource(CtxwThesPhraseDialog page, NullOneDDataSource colHeadings)
   {
      super(colHeadings);
      m_page=page;
      m_obj=null;
      createHeaderArray();
   }


   /**
    * Columns 0 and 2 use the same message key, so both value columns show the same heading; column
    * 1 uses 6218.
    */
   protected void createHeaderArray()
   {
      m_names = new String[3];            
      m_names[0] = m_msgBundle.getMessage("4113",false);   
      m_names[1] = m_msgBundle.getMessage("6218",false);   
      m_names[2] = m_msgBundle.getMessage("4113",false);   
   }

   /**
    * Rebuilds the rows for one relation type. relation holds the current entries; prefAttrs holds
    * pending edits in order, where a DROP RELATION followed later by a CREATE RELATION with the
    * same attrDescr acts as a replacement. An entry with a matching drop is shown as the create's
    * value, keeping the create's attrID in attrMin. Other entries are shown as they are, and
    * unpaired pending creates of this type are appended afterwards. prefAttrs must not be null
    * even when relation is.
    */
   void populateRelationList(String[] relation, CtxwsPrefAttr[] prefAttrs, String relationType, String name)
   {
      // Counts rows appended to m_phrases in the first pass so one addRows call can report them
      // all.
      int k = 0;

      removeRows(0,getRowCount());
      m_phrases.removeAllElements();
      // Marks prefAttrs entries consumed as a drop/create pair so the second pass skips them.
      boolean[] ignored = new boolean[prefAttrs.length];
      if (relation!=null) 
      {
         saveOriginal(relation,relationType,name); 
         for (int j=0; j< relation.length; j++)
         {
            CtxwsPrefAttr prefAttr = new CtxwsPrefAttr();
            boolean modified = false;
            for (int i=0; i< prefAttrs.length; i++)
            {

               // For names other than tr and trsyn, an entry is a bare value, and a drop matches
               // when its attrType equals the name itself.
               if (!name.equals("tr") && !name.equals("trsyn"))
               {
                  if (prefAttrs[i].attrClass.equals("DROP RELATION") &&
                   prefAttrs[i].attrName.equals(relationType) && 
                   prefAttrs[i].attrType.equals(name) && 
                   prefAttrs[i].attrValue.equals(relation[j]))
                  {
                     modified = true;
                     // Only creates after the drop are considered, and they must have the same
                     // relation type and share the drop's attrDescr.
                     for (int n=i+1; n<prefAttrs.length; n++)
                     {
                        if (prefAttrs[n].attrClass.equals("CREATE RELATION") &&
                           prefAttrs[n].attrName.equals(relationType) && 
                           prefAttrs[n].attrDescr.equals(prefAttrs[i].attrDescr)) 
                        {
                           prefAttr.attrName = prefAttrs[n].attrName;
                           prefAttr.attrType = name;
                           prefAttr.attrValue = prefAttrs[n].attrValue;
                           prefAttr.attrMin = prefAttrs[n].attrID;
                           prefAttr.attrID = ++m_count;
                           ignored[i] = true;
                           ignored[n] = true;
                           m_phrases.addElement(prefAttr);
                           k++;
                        }
                     }
                     // Stop scanning prefAttrs at the first drop that matches this entry.
                     break;
                  }
               }
               else           //In the synonym and translations case
               {
                  // Entries here read as "type: value". tmpType keeps the text through the colon,
                  // and tmpVal starts two characters after it, skipping the colon and one
                  // separator. "A: cat" gives "A:" and "cat". Without a colon indexOf is -1, so
                  // tmpType is empty and tmpVal drops the first character.
                  String tmpType = relation[j].substring(0, relation[j].indexOf(":")+1);
                  String tmpVal = relation[j].substring(relation[j].indexOf(":")+2);

                  if (prefAttrs[i].attrClass.equals("DROP RELATION") &&
                   prefAttrs[i].attrName.equals(relationType) && 
                   prefAttrs[i].attrType.equals(tmpType) && 
                   prefAttrs[i].attrValue.equals(tmpVal))
                  {
                     modified = true;
                     for (int n=i+1; n<prefAttrs.length; n++)
                     {
                        if (prefAttrs[n].attrClass.equals("CREATE RELATION") &&
                         prefAttrs[n].attrName.equals(relationType) && 
                         prefAttrs[n].attrDescr.equals(prefAttrs[i].attrDescr)) 
                        {
                           prefAttr.attrName = prefAttrs[n].attrName;
                           // Here attrType comes from the create, whereas the plain branch always
                           // sets it to name.
                           prefAttr.attrType = prefAttrs[n].attrType;
                           prefAttr.attrValue = prefAttrs[n].attrValue;
                           prefAttr.attrMin = prefAttrs[n].attrID;
                           prefAttr.attrID = ++m_count;
                           ignored[i] = true;
                           ignored[n] = true;
                           m_phrases.addElement(prefAttr);
                           k++;
                        }
                     }
                     break;
                  }
               }
            }
            // No pending drop matched, so the row is taken from the entry itself, parsed the same
            // way saveOriginal does.
            if (modified==false) //no pending drop for this entry
            {
               if (name.equalsIgnoreCase("tr") ||
                name.equalsIgnoreCase("trsyn"))
               {
                  prefAttr.attrName = relationType;
                  prefAttr.attrType = relation[j].substring(0, relation[j].indexOf(":")+1);
                  prefAttr.attrValue = relation[j].substring(relation[j].indexOf(":")+2);
                  prefAttr.attrID = ++m_count;
               }
               else
               {
                  prefAttr.attrName = relationType;
                  prefAttr.attrType = name;
                  prefAttr.attrValue = relation[j];
                  prefAttr.attrID = ++m_count;
               }

               m_phrases.addElement(prefAttr);
               k++;
            }
         }
         // The first pass already appended all k rows, and the vector was cleared at the start, so
         // getRowCount()-k is 0; with k=5 this reports rows 0-4.
         addRows(getRowCount()-k,k);
      }
      // Second pass: pending entries that were neither consumed nor drops are appended one at a
      // time.
      for (int j=0; j<prefAttrs.length; j++)
      {
         if (ignored[j] == false && !prefAttrs[j].attrClass.equals("DROP RELATION"))
         {
            // For tr with a non-empty attrDescr, the match uses attrName plus the first two
            // characters of attrDescr equal to "tr", instead of attrType.
            if (name.equals("tr")&& !"".equals(prefAttrs[j].attrDescr))
            {
               if ((prefAttrs[j].attrName.equals(relationType)))
               {
                  int formatLength = 2;
                  String tmp = prefAttrs[j].attrDescr.substring(0, formatLength);
                  if (tmp.equals(name))
                  {
                     // addRow appends a blank row, which setRowData then replaces with the pending
                     // entry object itself.
                     addRow();
                     setRowData(getRowCount()-1, prefAttrs[j]);
                  }
               }
            }
            else
            {
               if ((prefAttrs[j].attrName.equals(relationType)) && (prefAttrs[j].attrType.equals(name)))
               {
                  addRow();
                  setRowData(getRowCount()-1, prefAttrs[j]);
               }
            }
         }
      }
   }
   
   /**
    * Snapshots relation as fresh objects with empty attrClass, parsing tr/trsyn entries as "type:
    * value". It restarts the ID counter, so the IDs run 1..relation.length. relation must be
    * non-null.
    */
   public void saveOriginal(String[] relation, String relationType, String name)
   {
      m_phrasesOriginal= new Vector();

      m_count=0;
      for (int j=0; j< relation.length; j++)
      {
         CtxwsPrefAttr prefAttr = new CtxwsPrefAttr();
         if (name.equalsIgnoreCase("tr") ||
         name.equalsIgnoreCase("trsyn"))
         {
            prefAttr.attrClass = "";
            prefAttr.attrName = relationType;
            prefAttr.attrType = relation[j].substring(0, relation[j].indexOf(":")+1);
            prefAttr.attrValue = relation[j].substring(relation[j].indexOf(":")+2);
            prefAttr.attrID = ++m_count;
         }
         else
         {
            prefAttr.attrClass = "";
            prefAttr.attrName = relationType;
            prefAttr.attrType = name;
            prefAttr.attrValue = relation[j];
            prefAttr.attrID = ++m_count;
         }
         m_phrasesOriginal.addElement(prefAttr);
      }
   }
   
   /**
    * Restores the grid to the snapshot and copies each object, so later cell edits do not alter
    * the snapshot; one blank row is then appended for new input.
    */
   public void rePopulate()
   {
      removeRows(0,getRowCount());
      m_phrases.removeAllElements();
      int k=0;
      if(m_phrasesOriginal == null) return;
      for (int j=0; j< m_phrasesOriginal.size(); j++)
      {
         CtxwsPrefAttr source = (CtxwsPrefAttr) m_phrasesOriginal.elementAt(j);
         CtxwsPrefAttr prefAttr = new CtxwsPrefAttr();
         prefAttr.attrName = source.attrName;
         prefAttr.attrType = source.attrType;
         prefAttr.attrValue = source.attrValue;
         prefAttr.attrClass = source.attrClass;
         prefAttr.attrID = source.attrID;         
         m_phrases.addElement(prefAttr);
         k++;
      }
      // The vector was cleared above, so the reported range starts at 0.
      addRows(getRowCount()-k,k);
      addRow();
   }   

   public int getColumnCount()
   {
      return m_numColumns;
   }

   public void setColumnCount(int columns)
   {
    m_numColumns = columns;
   }

   public int getRowCount()
   {
      return m_phrases.size();
   }

   /**
    * Unknown columns return null; a row out of range throws from Vector.elementAt.
    */
   public Object getData(int col, int row)
   {
      CtxwsPrefAttr obj = (CtxwsPrefAttr) m_phrases.elementAt(row);
      String retObj = null;
      switch (col)
      {
         case VALUE :
         {
            retObj = obj.attrValue;
            break;
         }
         case LANG :
         {
            retObj = obj.attrType;
            break;
         }
         case LANGVALUE :
         {
            retObj = obj.attrValue;
            break;
         }
      }
      return retObj;
   }

   public CtxwsPrefAttr getRowData(int row)
   {
      CtxwsPrefAttr obj = (CtxwsPrefAttr) m_phrases.elementAt(row);
      return obj;
   }
   

   public CtxwsPrefAttr getOriginalRowData(int row)
   {
      return (CtxwsPrefAttr) m_phrasesOriginal.elementAt(row);
   }
   
   /**
    * Rows at or past the end are ignored; a negative row still throws.
    */
   public void setData(int col, int row, Object obj)
   {
      if (row >= m_phrases.size())
      {
         return;
      }

      CtxwsPrefAttr item = (CtxwsPrefAttr) m_phrases.elementAt(row);
      switch (col)
      {
         case VALUE :
         {
             item.attrValue = (String) obj;
            break;
         }
         case LANG :
         {           
         	// The language is stored with a trailing colon to match the "type:" form parsed from
         	// entries; "A" becomes "A:".
         	String langString = (String)obj;
            if (langString.endsWith(":") == false)
               langString=langString+":";
				
            item.attrType = langString;
            break;
         }
         case LANGVALUE :
         {
            item.attrValue = (String) obj;
            break;
         }
      }
      m_phrases.setElementAt(item, row);
      // Tells the grid to redraw only the edited cell.
      invalidateCell(col, row);
   }
      
   /**
    * Stores the given object itself, without copying; rows past the end are ignored.
    */
   public void setRowData(int row, CtxwsPrefAttr data)
   {
      if (row >= m_phrases.size())
      {
         return;
      }

      m_phrases.setElementAt(data, row);
      invalidateRows(row, 1);
   }

   /**
    * Appends a blank row whose fields are empty strings and whose ID is 0; the grid is told about
    * the new index before the element is added.
    */
   public void addRow()
   {
      addRows(getRowCount(),1);
		CtxwsPrefAttr obj = new CtxwsPrefAttr();
      obj.attrName = "";
      obj.attrClass = "";
      obj.attrType = "";
      obj.attrValue = "";
      obj.attrID = 0;
      
      m_phrases.addElement(obj);
   }
   
   /**
    * row must be a valid index for both the grid and the vector.
    */
   public void removeRow(int row)
   {
      removeRows(row,1);
      m_phrases.removeElementAt(row);
   }

	public void removeAllRows()
	{
      removeRows(0,getRowCount());
      m_phrases.removeAllElements();
	}

   /**
    * The number of header items follows the column count.
    */
   public int getItemCount()
   {
      return getColumnCount();
   }

   /**
    * Heading lookup; a column outside m_names yields an empty string instead of an exception.
    */
   public Object getData(int col)
   {
      Object retObj;    // object containing the name of the particular column

      // only write it out if col is within range
      try
      {
         retObj = m_names[col];
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
         retObj = new String("");
      }

      return (retObj);
   }

   /**
    * A column outside m_names is silently ignored, so headings cannot be added past the three
    * built at construction.
    */
   public void setData(int col, Object newValue)
   {
      try
      {
         m_names[col] = (String) newValue;
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
         /* ignore it */
      }
   }

}
