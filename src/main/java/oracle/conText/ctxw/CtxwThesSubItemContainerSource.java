/*
 * Supplies the child items under a phrase node in a data-driven thesaurus tree: one container per
 * relation type the phrase has, or, for two special phrase texts, a request to the page to load
 * the next buffer of phrases. populateItemList asks the CtxwsThesView object which relation types
 * the phrase has, and internal_createStaticItem turns each container type into a tree node. Those
 * nodes are backed by CtxwThesNTSource for the matching relation. Display mode, level, session,
 * page and phrase are passed unchanged to each CtxwThesNTSource child.
 */
package oracle.conText.ctxw;

import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.VxxTypes;

public class CtxwThesSubItemContainerSource extends StaticItemSource
{
   /**
    * Phrase whose relations are listed; setPhrase can replace it before population.
    */
   private String m_phrase;       
   /**
    * Relation of the parent container; may be null, which takes the full typeHier list in mode 0.
    */
   private String m_relation;       
   /**
    * 0 selects the typeHier lists; any other value selects typeAlpha and the paging placeholders.
    */
   private int m_displayMode;
   private int m_level;       
   private CtxwThesViewHierPage m_page;   
   private CtxwsThesView m_obj;
   private VdbIDLSession m_sess;
   /**
    * Makes getNextBufferOfPhrases run at most once per instance for a placeholder phrase.
    */
   private boolean m_isPopulated;

   public CtxwThesSubItemContainerSource(
      DataDrivenTree tree, CtxwThesViewHierPage page,
      CtxwsThesView obj, VdbIDLSession sess, int displayMode, String phrase,
      String relation, int level) 
   {
      super(tree);
      m_displayMode = displayMode;
      m_phrase = phrase;
      m_sess = sess;
      m_obj = obj;
      m_page = page;
      m_relation = relation;
      m_level = level;
   }


   protected void populateItemList()
   {
      try
      {
         // display mode 0 is the hierarchical view
         if (m_displayMode == 0)
         {
            // Under a THES_SYN container, only a THES_TR child is offered, and only if the phrase
            // has that relation.
            if ((m_relation != null)&&(m_relation.equals(THES_SYN)))
            {
               if (m_obj.hasRelationType(m_phrase, THES_TR))
                  addItem(m_msgBundle.getMessage("6211", false), VxxTypes.getContainerType(THES_TR));
            }
            else
            {
               // Each typeHier entry is paired by index with the typeHierID key for its label, so
               // the two arrays must stay aligned.
               for (int i=0; i<typeHier.length; i++)
                  if (m_obj.hasRelationType(m_phrase, typeHier[i]))
                     addItem(m_msgBundle.getMessage(typeHierID[i], false), VxxTypes.getContainerType(typeHier[i]));
            }
         }
         else
         {
            // Phrases equal to messages 6227 and 6226 add no containers. Instead, expanding one
            // asks the page for the next buffer, passing true for 6227 and false for 6226.
            if (m_phrase.equals(m_msgBundle.getMessage("6227",false)))
            {
               if (!m_isPopulated)
               {              
                  m_page.getNextBufferOfPhrases(true);
                  m_isPopulated = true;
               }               
            }
            else if (m_phrase.equals(m_msgBundle.getMessage("6226",false)))
            {
               if (!m_isPopulated)
               {              
                  m_page.getNextBufferOfPhrases(false);
                  m_isPopulated = true;
               }               
            }
            else 
            {            	
               // typeAlpha is the typeHier list with THES_BT, THES_BTG, THES_BTP and THES_BTI
               // placed first; labels come from typeAlphaID by index.
               for (int i=0; i<typeAlpha.length; i++)
                  
                  if (m_obj.hasRelationType(m_phrase, typeAlpha[i]))
                           
                     addItem(m_msgBundle.getMessage(typeAlphaID[i], false), VxxTypes.getContainerType(typeAlpha[i])); 
            }
         }
      }
      catch (VboInsufficientInitException e)
      {
         // The failure is only logged; containers added before it stay in the list.
         System.out.println("Exception: CtxwThesItemSource.populateItemList: "+e.getMessage());
         e.printStackTrace();
      }
   }

   public String getPhrase()
   {
      return(m_phrase);
   }

   public void setPhrase(String phrase)
   {
      m_phrase=phrase;
   }

   /**
    * The type is compared with each relation's container type, and the matching relation constant
    * goes to a new CtxwThesNTSource. THES_UF, THES_TT, THES_TRSYN and unknown types get an
    * EmptyDataSource with no children. The node's instance type is derived from the same container
    * type string.
    */
   protected DTreeItem internal_createStaticItem(String name, String type)
   {
      // One proxy, marked "container", is built for every branch.
      CtxwThesTreeItemProxy itemProxy = new CtxwThesTreeItemProxy(
         (DataDrivenTree) getTree(), m_page, m_obj, m_displayMode,"container");
      TreeDataSource source=null;
       
      if (type.equals(VxxTypes.getContainerType(THES_NT)))       
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_NT, type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }             
      else if (type.equals(VxxTypes.getContainerType(THES_NTG)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_NTG,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                    
      else if (type.equals(VxxTypes.getContainerType(THES_NTP)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_NTP,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_NTI)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_NTI,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_BT)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_BT,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_BTG)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_BTG,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_BTP)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_BTP,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_BTI)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_BTI,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_RT)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_RT,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_RT)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_RT,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_PT)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_PT,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_SYN)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_SYN,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else if (type.equals(VxxTypes.getContainerType(THES_TR)))  
      {
         source = new CtxwThesNTSource((DataDrivenTree) getTree(),
          THES_TR,type,m_level, m_displayMode,m_page,m_obj,m_sess,m_phrase);
      }                  
      else 
      {
         source = new EmptyDataSource((DataDrivenTree) getTree());
      }
      
               
      return new TreeParentNode(source, itemProxy, VxxTypes.getInstanceType(type));
   }
   


   /**
    * Relation type keys; VxxTypes maps each to the container and instance type strings that tree
    * nodes carry.
    */
   public static String THES_NT = "oracle_sysman_nt";    
   public static String THES_NTG = "oracle_sysman_ntg";
   public static String THES_NTP = "oracle_sysman_ntp";   
   public static String THES_NTI = "oracle_sysman_nti";
   public static String THES_RT = "oracle_sysman_rt";
   public static String THES_UF = "oracle_sysman_uf";
   public static String THES_BT = "oracle_sysman_bt";
   public static String THES_BTG = "oracle_sysman_btg";
   public static String THES_BTP = "oracle_sysman_btp";
   public static String THES_BTI = "oracle_sysman_bti";
   public static String THES_SYN = "oracle_sysman_syn";
   public static String THES_PT = "oracle_sysman_pt";
   public static String THES_TT = "oracle_sysman_tt";
   public static String THES_TR = "oracle_sysman_tr";
   public static String THES_TRSYN = "oracle_sysman_trsyn";

   /**
    * Relation types offered in display mode 0, in display order.
    */
   public static String[] typeHier = {THES_NT,THES_NTG,THES_NTP,THES_NTI,THES_RT,THES_PT,THES_SYN,THES_TR};
   /**
    * Message keys for the typeHier labels, matched by index.
    */
   public static String[] typeHierID = {"6204","6205","6206","6207","6208","6209","6210","6211"};

   /**
    * Relation types offered in the other display mode, in display order.
    */
   public static String[] typeAlpha = {THES_BT,THES_BTG,THES_BTP,THES_BTI,THES_NT,THES_NTG,THES_NTP,THES_NTI,THES_RT,THES_PT,THES_SYN,THES_TR};
   /**
    * Message keys for the typeAlpha labels, matched by index.
    */
   public static String[] typeAlphaID = {"6200","6201","6202","6203","6204","6205","6206","6207","6208","6209","6210","6211"};
	/**
	 * Static initializers run in source order, so this bundle exists before the static block below
	 * sets its resource package.
	 */
	private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");

   static
   {
      m_msgBundle.setPackage("oracle.conText.ctxw.resources");
   }

}
