/*
 * Collects named String constants whose values are four-digit decimal strings, grouped by their
 * leading digits into blocks: the 1000s, 1498 to 1513 and 1598 to 1616, the 2000s, the 3000s, a
 * wide 4000s band subdivided by hundreds, and the 5000s and 6000s. The only value that is not a
 * number is facility. Every field is a compile-time constant, so the compiler copies each value
 * into any class that names it, and a changed value only reaches classes recompiled afterwards. No
 * two constants in the file share a value, so each value belongs to exactly one name.
 */
package oracle.conText.ctxw.resources;

/**
 * The interface holds only fields, so a class can implement it just to use these names
 * unqualified. Interface fields are implicitly public, static and final, so the explicit modifiers
 * on each line change nothing.
 */
public interface CtxwMsgID
{
  /**
   * This is the only field whose value is letters rather than a four-digit number, so it falls
   * outside every numeric block below.
   */
  public static final String facility = "Ctxw";

  /**
   * Values 1000 through 1005 run without gaps, and 1006 up to 1497 stay unused before the next
   * block.
   */
  public static final String ABOUT_BOX_TITLE      =   "1000";
  public static final String ORACLE_CONTEXT_MANAGER  =   "1001";
  public static final String OEM_PRODUCT_VERSION     =   "1002";
  public static final String OEM_BUILD_VERSION       =   "1003";
  public static final String OEM_COPYRIGHT           =   "1004";
  public static final String OEM_RIGHTS              =   "1005";

  /**
   * Each name ending in _FMT here has a partner without the suffix in the 1598 block, but the
   * offset between partners is not fixed. PHRASE_DROPPED_WARNING_FMT 1498 pairs with 1598, an
   * offset of 100, while VALUE_NOT_FOUND_WARNING_FMT 1512 pairs with 1615, an offset of 103, so
   * find a partner by its name and never by adding 100.
   */
  public static final String PHRASE_DROPPED_WARNING_FMT    = "1498";
  public static final String PHRASE_RENAMED_WARNING_FMT    = "1499";
  public static final String REMOVE_POLICY_WARNING_FMT     = "1500";
  public static final String REMOVE_PREFERENCE_WARNING_FMT = "1501";
  public static final String REMOVE_SERVER_WARNING_FMT     = "1502";
  public static final String REMOVE_SQE_WARNING_FMT        = "1503";
  public static final String REMOVE_THES_WARNING_FMT       = "1504";
  /**
   * From here the offset to the unsuffixed partner grows to 101, because 1605 in the later block
   * is taken by a name with no _FMT partner: 1505 pairs with 1606.
   */
  public static final String REMOVE_THES_PHRASE_WARNING_FMT= "1505";
  public static final String REMOVE_THES_RELATIONS_FMT     = "1506";
  public static final String REMOVE_THES_ALL_RELATIONS_FMT = "1507";
  public static final String REMOVE_THES_ONE_RELATION_FMT  = "1508";
  public static final String RESUME_MESSAGE_FMT = "1509";
  public static final String RESUME_MESSAGE2_FMT = "1510";
  /**
   * This pairs with ERROR_TABLE_MESSAGE2 at 1613, an offset of 102, because ERROR_TABLE_MESSAGE at
   * 1612 has no _FMT partner.
   */
  public static final String ERROR_TABLE_MESSAGE2_FMT = "1511";
  /**
   * This and the next line pair with an offset of 103, 1512 with 1615 and 1513 with 1616, because
   * ERROR_12232_MESSAGE at 1614 also has no partner here.
   */
  public static final String VALUE_NOT_FOUND_WARNING_FMT   = "1512";
  public static final String THES_EXTEND_WARNING_FMT  = "1513";

  /**
   * The unsuffixed block runs from 1598 to 1616 with no gaps and starts 100 above the _FMT block.
   * Its three names without an _FMT partner push each later pair further apart.
   */
  public static final String PHRASE_DROPPED_WARNING        = "1598";
  public static final String PHRASE_RENAMED_WARNING        = "1599";
  public static final String REMOVE_POLICY_WARNING         = "1600";
  public static final String REMOVE_PREFERENCE_WARNING     = "1601";
  public static final String REMOVE_SERVER_WARNING         = "1602";
  public static final String REMOVE_SQE_WARNING            = "1603";
  public static final String REMOVE_THES_WARNING           = "1604";
  /**
   * This is the first unsuffixed name with no _FMT partner; it takes 1605 and shifts each later
   * entry in this block up by one.
   */
  public static final String REMOVE_THES_RENAME_PHRASE_WARNING = "1605";
  public static final String REMOVE_THES_PHRASE_WARNING    = "1606";
  public static final String REMOVE_THES_RELATIONS         = "1607";
  public static final String REMOVE_THES_ALL_RELATIONS     = "1608";
  public static final String REMOVE_THES_ONE_RELATION      = "1609";
  public static final String RESUME_MESSAGE = "1610";
  public static final String RESUME_MESSAGE2 = "1611";
  public static final String ERROR_TABLE_MESSAGE = "1612";
  public static final String ERROR_TABLE_MESSAGE2 = "1613";
  /**
   * The digits in this name belong to the identifier and have no link to its value, 1614.
   */
  public static final String ERROR_12232_MESSAGE = "1614";
  public static final String VALUE_NOT_FOUND_WARNING = "1615";
  public static final String THES_EXTEND_WARNING  = "1616";

  /* menu items */
  public static final String MENU_BY_OBJECTS     = "2000";
  /**
   * Menu values 2000 to 2010 run without gaps; the block comment before 2004 splits the names but
   * not the numbering.
   */
  public static final String MENU_BY_SCHEMA      = "2001";
  public static final String MENU_ABOUT          = "2002";
  public static final String MENU_REFRESH        = "2003";
  /* index menu */
  public static final String MENU_RESUME         = "2004";
  public static final String MENU_SYNCHRONIZE    = "2005";
  public static final String MENU_OPTIMIZE       = "2006";
  public static final String MENU_OPTIMIZE_FAST  = "2007";
  public static final String MENU_OPTIMIZE_FULL  = "2008";
  public static final String MENU_ADDSTOP        = "2009";
  public static final String MENU_REMOVE         = "2010";

  /* generic messages */
  public static final String MESG_UNKNOWN    = "3000";
  /**
   * Values 3000 to 3004 are contiguous, and the groups at 3050 and 3060 leave 3005 to 3049 and
   * 3052 to 3059 unused.
   */
  public static final String MESG_GEN_FAILURE    = "3001";
  public static final String MESG_NOTIMPL    = "3002";
  public static final String MESG_BAILOUT    = "3003";
  public static final String MESG_NOCTX    = "3004";

  /* generic UI elements */
  public static final String UI_Table     = "3050";
  public static final String UI_Tables    = "3051";
  /**
   * UI_DataBase (3060) and UI_Database (4310) differ only in letter case. Java treats them as
   * separate constants with separate values, so a wrong capital still compiles and quietly yields
   * the other value.
   */
  public static final String UI_DataBase  = "3060";
  public static final String UI_DataBases = "3061";
  public static final String UI_Index_Resume = "3062";
  public static final String UI_Index_Optimize = "3063";
  public static final String UI_Index_Synchronize = "3064";

  /* policy-specific UI elements */
  public static final String UI_Policy    = "4000";
  /**
   * Values 4000 to 4013 lead straight into 4014 in the next group, so the two block comments mark
   * one unbroken run.
   */
  public static final String UI_Policies  = "4001";
  public static final String UI_General   = "4002";
  public static final String UI_Advanced  = "4003";
  public static final String UI_Schema    = "4004";
  public static final String UI_Name      = "4005";
  public static final String UI_TableOwner= "4006";
  public static final String UI_TableName = "4007";
  public static final String UI_TextExpr  = "4008";
  public static final String UI_TextKey   = "4009";
  public static final String UI_LineNumber= "4010";
  public static final String UI_Description="4011";
  public static final String UI_Status    = "4012";
  public static final String UI_Replace   = "4013";

  /* preference classes */
  public static final String UI_DataStore_    ="4014";
  /**
   * Names in this group end with an underscore and are distinct from the same words without it at
   * 4102 to 4108; for example UI_Filter_ is 4015 while UI_Filter is 4103.
   */
  public static final String UI_Filter_       ="4015";
  public static final String UI_Lexer_        ="4016";
  public static final String UI_WordList_     ="4017";
  public static final String UI_StopList_     ="4018";
  public static final String UI_Engine_       ="4019";
  public static final String UI_SectionsGroup_="4020";
  /**
   * UI_StopWord_ (4021), UI_Stopword (4060) and UI_StopWord (4114) are three different constants,
   * told apart only by case and the trailing underscore.
   */
  public static final String UI_StopWord_     ="4021";
  public static final String UI_Options       ="4022";
  public static final String UI_Failure       ="4023";
  public static final String UI_PrefColumns   ="4024";
  /**
   * Numbering jumps here from 4024 to 4037, leaving 4025 to 4036 free inside the 4000s.
   */
  public static final String UI_MemorySize    ="4037";
  public static final String UI_UseDefault    ="4038";
  public static final String UI_SetMemory     ="4039";
  public static final String UI_PrefColumn    ="4040";
  public static final String UI_InsoFilter    ="4041";
  public static final String UI_MultiLexer    ="4042";
  public static final String UI_MultiStopList ="4043";
  public static final String UI_FormatColumn  ="4044";
  public static final String UI_CharsetColumn ="4045";
  public static final String UI_LangColumn    ="4046";

  /* Index-specific group titles */
  public static final String UI_Populate        ="4047";
  /**
   * UI_Resume (4048) and UI_Synchronize (4049) are separate from UI_Index_Resume (3062) and
   * UI_Index_Synchronize (3064) in the 3000s and carry different values.
   */
  public static final String UI_Resume          ="4048";
  public static final String UI_Synchronize     ="4049";
  public static final String UI_NewStopWord     ="4050";
  public static final String UI_NewStopSection  ="4051";
  public static final String UI_NewSection      ="4052";
  public static final String UI_AddStopWord     ="4053";
  public static final String UI_AddStopSection  ="4054";
  public static final String UI_AddSections     ="4055";
  public static final String UI_OptimizeFast    ="4056";
  public static final String UI_OptimizeFull    ="4057";
  public static final String UI_MaxTime         ="4058";
  public static final String UI_AddStop         ="4059";
  public static final String UI_Stopword        ="4060";
  /**
   * UI_Stopsection (4061) and UI_StopSection (4115) also differ only in letter case.
   */
  public static final String UI_Stopsection     ="4061";
  public static final String UI_CreOptFailure   ="4062";
  public static final String UI_Online          ="4063";
  public static final String UI_IndexOn         ="4064";
  public static final String UI_RESUMEOptions   ="4065";
  public static final String UI_SYNCOptions     ="4066";
  public static final String UI_OPTOptions      ="4067";
  public static final String UI_Memory          ="4068";
  public static final String UI_MemoryReplace   ="4069";
  public static final String UI_Minutes         ="4070";
  public static final String UI_ChangeSWMessage ="4071";
  public static final String UI_ChangeSLMessage ="4072";
  public static final String UI_ChangeSGMessage ="4073";

  /* preference classes */
  public static final String UI_Preference 	="4100";
  /**
   * Values 4100 to 4123 form a second run under the same block comment as 4014, numbered apart
   * from that first run.
   */
  public static final String UI_Preferences 	="4101";
  public static final String UI_DataStore 	="4102";
  public static final String UI_Filter 	        ="4103";
  public static final String UI_Lexer 	        ="4104";
  public static final String UI_WordList 	="4105";
  public static final String UI_StopList 	="4106";
  public static final String UI_Engine 	        ="4107";
  public static final String UI_SectionsGroup 	="4108";

  public static final String UI_Class          ="4109";
  public static final String UI_Object         ="4110";
  public static final String UI_Attributes     ="4111";
  public static final String UI_Attribute      ="4112";
  public static final String UI_Value          ="4113";
  public static final String UI_StopWord       ="4114";
  public static final String UI_StopSection    ="4115";
  public static final String UI_Section        ="4116";
  public static final String UI_Type           ="4117";
  public static final String UI_Tag            ="4118";
  public static final String UI_TagAttr        ="4119";

  public static final String UI_ReplacePrefs   ="4120";

  public static final String UI_Language       ="4121";
  public static final String UI_LangLexer      ="4122";
  public static final String UI_LangVal        ="4123";

  /* thesaurus-specific UI elements */
  public static final String UI_Thesaurus = "4200";
  /**
   * Values 4200 to 4203 make up the whole thesaurus group here, and 4204 to 4299 are unused.
   */
  public static final String UI_Thesaurii = "4201";
  public static final String UI_Hierarchical = "4202";
  public static final String UI_Alphabetical = "4203";

  /* server-specific UI elements */
  public static final String UI_Server      		= "4300";
  /**
   * Server values run from 4300 to 4315 and then resume at 4318, leaving 4316 and 4317 unassigned.
   */
  public static final String UI_Servers     		= "4301";
  public static final String UI_ProcessID   		= "4302";
  public static final String UI_Personality 		= "4303";
  public static final String UI_Index        		= "4304";
  public static final String UI_DML          		= "4305";
  public static final String UI_Services         	= "4306";
  public static final String UI_Started          	= "4307";
  public static final String UI_IdleTime         	= "4308";
  public static final String UI_Host         	        = "4309";
  public static final String UI_Database                = "4310";
  public static final String UI_AdmMbx         	        = "4311";
  public static final String UI_OobMbx         	        = "4312";
  public static final String UI_Session         	= "4313";
  public static final String UI_Audit             	= "4314";
  public static final String UI_DbId                    = "4315";

  /**
   * From here numbering runs unbroken up to 4343, though the names after 4335 no longer carry the
   * Server prefix.
   */
  public static final String UI_ServerStart         	= "4318";
  public static final String UI_ServerMenuStart         = "4319";
  public static final String UI_ServerStop              = "4320";
  public static final String UI_ServerStatus            = "4321";
  public static final String UI_ServerStartDialogTitle  = "4322";
  public static final String UI_ServerNode              = "4323";
  public static final String UI_UserNameLabel           = "4324";
  public static final String UI_PasswordLabel           = "4325";
  public static final String UI_DbServiceLabel          = "4326";
  public static final String UI_ServerJobSubmitNotification1 = "4327";
  public static final String UI_ServerJobSubmitNotification2 = "4328";
  public static final String UI_ServerJobProgressNotification = "4329";
  public static final String UI_ServerJobSuccessNotification = "4330";
  public static final String UI_ServerJobErrorNotification = "4331";
  public static final String UI_ServerArgumentErrorNS = "4332";
  public static final String UI_ServerArgumentErrorUS = "4333";
  public static final String UI_ServerArgumentErrorPS = "4334";
  public static final String UI_ServerArgumentErrorSS = "4335";
  public static final String UI_ThesErrorThesName = "4336";
  public static final String UI_ThesErrorFileName = "4337";
  public static final String UI_InputFile = "4338";
  public static final String UI_OutputFile = "4339";
  public static final String UI_ThesaurusName = "4340";
  public static final String UI_ThesaurusList = "4341";
  public static final String UI_Submit           = "4342";
  public static final String UI_SubmitAndNotify  = "4343";

  /* users-specific UI elements */
  public static final String UI_User         	= "4400";
  /**
   * 4400 and 4401 are the only values in this group, so 4402 to 4499 are free.
   */
  public static final String UI_Users       	= "4401";

  /* SQE-specific UI elements */
  public static final String UI_Sqe          	= "4500";
  /**
   * The group spans 4500 to 4502, leaving 4503 to 4599 free.
   */
  public static final String UI_Sqes       	        = "4501";
  public static final String UI_QueryText 	= "4502";

  /**
   * 4600, 4610, 4611 and 4620 stand alone, spaced by tens rather than numbered consecutively.
   */
  public static final String UI_Pending         = "4600";

  public static final String UI_Error           = "4610";
  public static final String UI_Errors          = "4611";

  public static final String UI_Details         = "4620";
  
  // cxi queue element
  public static final String UI_Queue		= "4700";
  /**
   * Values 4700 to 4704 run without gaps across the short line comments that separate them.
   */
  public static final String UI_Queues		= "4701";

  // case sensitive checkbox
  public static final String UI_CaseSensitive	= "4702";
  // login panel
  public static final String UI_LoginData	= "4703"; 
  // ThesaurusManager
  public static final String UI_ThesaurusData   = "4704";

  /**
   * This is the only value between 5000 and 5197.
   */
  public static final String UI_Create       	= "5000";

  /**
   * FIND_BUTTON and OK_BUTTON sit at 5198 and 5199, just below 5200 and well apart from UI_Create.
   */
  public static final String FIND_BUTTON       = "5198";
  public static final String OK_BUTTON         = "5199";

  /**
   * Values 6000 to 6031 are contiguous even though the indentation changes at 6004, and the next
   * value after them is 6100, leaving 6032 to 6099 free.
   */
  public static final String CREATE_BUTTON_LABEL = "6000";
  public static final String CANCEL_BUTTON_LABEL = "6001";
  public static final String CLOSE_BUTTON_LABEL  = "6002";
  public static final String VIEWSTOPLIST_BUTTON_LABEL = "6003";

   /**
    * SEL_OBJ_TYPE_ERR at 6004 continues directly from 6003, so this list and the four lines above
    * share one sequence.
    */
   public static final String SEL_OBJ_TYPE_ERR = "6004";
   public static final String CREATE = "6005";
   public static final String CREATE_LIKE = "6006";
   public static final String REMOVE = "6007";
   public static final String QUICK_EDIT = "6008";
   public static final String SHOW_DEPENDENCIES = "6009";
   public static final String DEPENDENCIES_TEXT = "6010";
   public static final String DEPENDENTS_TEXT = "6011";
   public static final String NODEPINFO_TEXT = "6012";
   public static final String OBJECTNAME_TEXT = "6013";
   public static final String OBJECTTYPE_TEXT = "6014";
   public static final String WORKING_STATE_TEXT = "6015";
   public static final String FOUND_TEXT = "6016";
   public static final String VIEW = "6017";
   public static final String ADVANCED_MODE = "6018";
   public static final String OBJECT = "6019";
   public static final String ENABLE_ROLES = "6020";
   public static final String DISCONNECT = "6021";
   public static final String CONNECT = "6022";
   public static final String CONNECT_AS = "6023";
   public static final String CONTENTS = "6024";
   public static final String USING_HELP = "6025";
   public static final String SEARCH_HELP = "6026";
   public static final String OBJECT_NOT_FOUND = "6027";
   public static final String INVALID_ORACLE_IDENTIFIER = "6028";
   public static final String CREATE_PREFERENCE = "6029";
   public static final String CREATE_PHRASE = "6030";
   public static final String ADD = "6031";
   /**
    * This is the only member of the 6100s.
    */
   public static final String NOT_ENOUGH_PREFS = "6100";

   /**
    * Values 6200 to 6241 run without gaps to the end of the interface, so a new value in this
    * group takes 6242 unless a gap elsewhere is reused.
    */
   public static final String THES_BT = "6200";
   public static final String THES_BTG = "6201";
   public static final String THES_BTP = "6202";
   public static final String THES_BTI = "6203";
   public static final String THES_NT = "6204";
   public static final String THES_NTG = "6205";
   public static final String THES_NTP = "6206";
   public static final String THES_NTI = "6207";
   public static final String THES_RT = "6208";
   public static final String THES_PT = "6209";
   public static final String THES_SYN = "6210";
   public static final String THES_TR = "6211";
   public static final String THES_TRSYN = "6212";
   public static final String THES_PHRASE = "6213";
   public static final String THES_SCOPE_NOTE = "6214";
   public static final String THES_RELATION = "6215";
   public static final String THES_SELECT_RELATION = "6216";
   /**
    * THES_SN (6217) and THES_SCOPE_NOTE (6214) are separate constants with separate values.
    */
   public static final String THES_SN = "6217";
   public static final String THES_LANG = "6218";
   public static final String THES_CREATE_PHRASE = "6219";
   public static final String THES_DROP_PHRASE = "6220";
   public static final String THES_DROP_RELATION = "6221";
   public static final String THES_RENAME = "6222";
   public static final String THES_REFRESH_VIEW = "6223";
   public static final String THES_CREATE_ALPHABETICAL = "6224";
   public static final String THES_SEARCH_INFO = "6225";
   public static final String THES_PAGE_UP = "6226";
   public static final String THES_PAGE_DOWN = "6227";
   /**
    * THES_PAGE_UP2 and THES_PAGE_DOWN2 (6228, 6229) are distinct from THES_PAGE_UP and
    * THES_PAGE_DOWN at 6226 and 6227.
    */
   public static final String THES_PAGE_UP2 = "6228";
   public static final String THES_PAGE_DOWN2 = "6229";
   public static final String THES_PREVIOUS = "6230";
   public static final String THES_NEXT = "6231";
   public static final String THES_FIND_NEXT = "6232";
   public static final String THES_FIND_PHRASE = "6233";
   public static final String THES_USER_CTXSYS = "6234";
   public static final String THES_IMPORT = "6235";
   public static final String THES_EXPORT = "6236";
   public static final String THES_IMPORT_EXPORT = "6237";
   public static final String THES_EXTENDKB = "6238";
   public static final String THES_REVERTKB = "6239";
   /**
    * THES_EXTEND_KB (6240) differs from THES_EXTENDKB (6238) only by an underscore, so a missed
    * underscore compiles and yields the neighbouring value. Both are unrelated to
    * THES_EXTEND_WARNING at 1616.
    */
   public static final String THES_EXTEND_KB = "6240";
   /**
    * At 6241 this is the highest value in the interface.
    */
   public static final String THES_REVERT_WARNING = "6241";
}
