/*
 * Holds the program's user-visible text as a ListResourceBundle keyed by numeric strings, covering
 * the about box, confirmation prompts, menus, status codes, property page labels, server and
 * thesaurus dialogs and generic buttons. Callers look a string up with getString and the key as a
 * string, so getString("4005") yields "Name:". Entries 1498 to 1513 hold other keys rather than
 * text, so such a message takes two lookups: the first gives the key of the wording, the second
 * gives the wording. Messages containing {0}, {1} or {2} are patterns whose arguments the caller
 * fills in after the lookup.
 */
package oracle.conText.ctxw.resources;

import java.util.ListResourceBundle;

// contains string tables to be externalized and for values (no translation needed)
public class CtxwMsg extends ListResourceBundle implements CtxwMsgID {
    /**
     * Gives ListResourceBundle the shared table, which it reads to build its key-to-text map. Rows
     * need not be in key order, because lookup goes by key and not by position, so new rows can go
     * anywhere in the array. If a key appears twice, the row read later replaces the earlier one
     * in the map, and a null key or value makes loading fail.
     */
    public Object[][] getContents() {	return contents; }
	
    /**
     * Tracing one prompt: getString("1500") returns "1600", and getString("1600") returns the
     * pattern asking to remove index "{0}", whose {0} takes the index name. Indirect keys do not
     * point at consecutive targets: 1505 leads to 1606, and 1511 leads to 1613, so 1605 and 1612
     * sit behind no indirect key. 1613 asks for three arguments: {0} is the folder under Queues
     * then Errors, {1} the index name and {2} a timestamp. Several texts embed \n for line breaks,
     * and "+" joins long texts into one constant at compile time.
     */
    static final Object[][] contents =
    {
	    // about screen
	    {"1000", "About Oracle interMedia Text Manager"},
	    {"1001", "Oracle interMedia Text Manager"},
	    {"1002", "Version 2.2"},
	    {"1003", "Production"},
	    {"1004", "Copyright Oracle Corporation 1999,2000"},
	    {"1005", "All Rights Reserved"},

	    // ids pointing to the message ids below
	    {"1498", "1598"},		// user cannot edit a phrase that is being dropped
	    {"1499", "1599"},		// user cannot edit a phrase that is being renamed.  Msg has 2nd param
	    {"1500", "1600"},		// Are you sure you want to delete index policy?{0}
	    {"1501", "1601"},		// {0} = preference name
	    {"1502", "1602"},		// {0} = server: drop/shutdown 
	    {"1503", "1603"},		// Are you sure you want to delete stored query: {0} ?
	    {"1504", "1604"},		// delete thesaurus
	    {"1505", "1606"},		// drop phrase {0}
	    {"1506", "1607"},		// phrase changes exist
	    {"1507", "1608"},		// cancel all changes
	    {"1508", "1609"},		// cancel only some changes
	    {"1509", "1610"},		// index must be resumed
	    {"1510", "1611"},		// {0} = create index will be resumed
	    {"1511", "1613"},		// includes resume instructions for create index failure
	    {"1512", "1615"},		// Phrase not found
	    {"1513", "1616"},		// confirm extending the knowledge base

	    // confirm delete dialogs
	    {"1598", "Phrase \"{0}\" is being dropped. You must cancel the drop before editing is allowed."},
	    {"1599", "Phrase \"{0}\" is being renamed to \"{1}\". You must cancel the rename, or apply before editing is allowed."},
	    {"1600", "Are you sure you want to remove index \"{0}\"?"},
	    {"1601", "Are you sure you want to remove preference \"{0}\"?"},
	    {"1602", "Are you sure you want to shutdown server \"{0}\"?"},
	    {"1603", "Are you sure you want to remove stored query \"{0}\"?"},
	    {"1604", "Are you sure you want to remove thesaurus \"{0}\"?"},
	    {"1605", "Are you sure you want to rename phrase \"{0}\" to \"{1}\"?"},
	    {"1606", "Are you sure you want to drop phrase \"{0}\"?"},
	    {"1607", "Phrase \"{0}\" currently has changes to\n\"{1}\"."},
	    {"1608", "Cancel ALL changes to phrase \"{0}\"?"},
	    {"1609", "Cancel only \"{0}\" changes to phrase \"{1}\"?"},
	    {"1610", "The CREATE INDEX operation failed to completely {0} the index." +
		     " You must resume this operation before the index becomes usable."},
	    {"1611", "This RESUME operation is necessary because CREATE INDEX failed to complete the {0}."},
	    {"1612", "The following statement(s) failed to execute successfully."},
	    {"1613", "For error details, go to the navigator tree and do the following: \n- Open \"Queues\" then \"Errors\" then \"{0}\"." +
		     "\n- Locate the error by index name {1} and current timestamp, approximately {2}." + 
		     "\n- Select the error and choose the Error Details item from the View menu or the right-click context menu."},
	    {"1614", "The syntax for an attribute section tag is <tag@attribute>"},
	    {"1615", "Item \"{0}\" not found. {1}"},
	    {"1616", "This operation will take a few minutes to complete.\n\nAre you sure you want to extend the knowledge base with thesauri \"{0}\" ?"},

	    // ctxw top menu
	    {"2000", "By &Objects"},
	    {"2001", "By &Schema"},
	    {"2002", "&About Oracle interMedia Text Manager..."},
        {"2003", "Refresh"},
        {"2004", "Resu&me..."},
        {"2005", "&Synchronize..."},
        {"2006", "&Optimize..."},
        {"2007", "&Fast"},
	    {"2008", "Fu&ll..."},
	    {"2010", "Remove"},

		// ctxw codes
		{"3000", "Undefined"},
		{"3001", "Generic Failure"},
		{"3002", "This release does not implement this feature"},
		{"3003", "Sorry, this release only supports the interMedia Text Management data dictionary owner" + 
		 " CTXSYS. Please log in again as CTXSYS."},
		{"3004", "Oracle interMedia was not installed with this database." + 
		 " Install Oracle interMedia from the database CD before using the Text Manager."},
		{"3050", "Table"},
		{"3060", "DataBase"},
		{"3051", "Tables"},
		{"3061", "DataBases"},

		{"3062", "Resume Create Operation"},
		{"3063", "Optimize Operation"},
		{"3064", "Synchronize Operation"},

		// property pages
		{"4000", "Index"},
		{"4001", "Indexes"},
		{"4002", "General"},
		{"4003", "Preferences"},
		{"4024", "Preference Columns"},

		{"4022", "Options"},
		{"4005", "Name:"},
		{"4004", "Schema:"},
		{"4006", "Schema:"},
		{"4007", "Table:"},
		{"4008", "Text Column:"},
		{"4009", "Text Key:"},
		{"4010", "Line Number:"},
		{"4011", "Description:"},

		{"4012", "Status:"},
		{"4023", "Failure: "},
		{"4013", "Replace"},
		{"4014", "Data Store:"},
		{"4015", "Filter:"},
		{"4016", "Lexer:"},
		{"4017", "Word List:"},
		{"4018", "Stop List:"},
		{"4019", "Storage:"},
		{"4020", "Section Group:"},
		{"4021", "Word:"},
		{"4037", "Memory Use:"},
		{"4038", "&Use Default Memory"},
		{"4039", "Set &Memory Use:"},
		{"4040", "Preference Specific Columns"},

		{"4041", "Inso Filter"},
		{"4042", "Multi Lexer"},
		{"4043", "Multi StopList"},
		{"4044", "&Format Column:"},
		{"4045", "&Charset Column:"},
		{"4046", "&Language Column:"},

		{"4047", "&Populate"},
		{"4048", "&Resume"},
		{"4049", "Synchronize (Performs a batch DML update)"},
		{"4050", "< New Stop Word >"},
		{"4051", "< New Stop Section >"},
		{"4052", "< New Section >"},
		{"4053", "Add Stop &Words"},
		{"4054", "Add Stop &Sections"},
		{"4055", "Add &Sections"},
		{"4056", "Fast     (Old data is not removed)"},
		{"4057", "Full"},
		{"4058", "Maximum Time:"},
		{"4059", "Add Stop Words or Stop Sections"},
		{"4060", "Word"},
		{"4061", "Section"},
		{"4062", "CREATION FAILURE"},
		{"4063", "&Online (Allows index to be queried during ALTER)"},
		{"4064", "Index On"},
		{"4065", "RESUME Options"},
		{"4066", "SYNCHRONIZE Options"},
		{"4067", "OPTIMIZE Options"},
	  {"4068", "Memory"},
	  {"4069", "Memory Use During Replace"},
	  {"4070", "Minutes"},

	  {"4071", "You cannot add stop words when changing the stop list. You cannot add sections when changing the section group."},
	  {"4072", "Cannot change when adding stop words"},
	  {"4073", "Cannot change when adding sections"},
	  // preference
	  {"4100", "Preference"},
	  {"4101", "Preferences"},
	  {"4120", "&Replace Preferences"},
	  {"4102", "Data Store"},
	  {"4103", "Filter"},
	  {"4104", "Lexer"},
	  {"4105", "Word List"},
	  {"4106", "Stop List"},
	  {"4107", "Storage"},
	  {"4108", "Section Group"},
	  {"4109", "Class:"},
	  {"4110", "Object:"},		
	  {"4112", "Attribute"},
	  {"4111", "Attributes"},
	  {"4113", "Value"},
	
	  // thesaurus
	  {"4200", "&Thesaurus"},
	  {"4201", "Thesauri"},
	  {"4202", "&Hierarchical View"},
	  {"4203", "&Alphabetical View"},

	  // server
	  {"4300", "&Server"},
	  {"4301", "Servers"},
	  {"4302", "Process ID:"},
	  {"4303", "Personality"},
	  {"4304", "Index"},
	  {"4305", "DML"},
	  {"4306", "Services"},
	  {"4307", "Started:"},
	  {"4308", "Idle Time (sec):"},
	  {"4309", "Host:"},
	  {"4310", "Database:"},
	  {"4311", "Administrative Mailbox:"},
	  {"4312", "Out Of Band Mailbox:"},
	  {"4313", "Session ID:"},
	  {"4314", "Audit ID:"},
	  {"4315", "Database ID:"},
	  {"4318", "Start"},
	  {"4319", "&Start"},
	  {"4320", "Stop"},
	  {"4321", "Status"},
	  {"4322", "Context Server Startup Information"},
	  {"4323", "Server Node:"},
	  {"4324", "Username:"},
	  {"4325", "Password:"},
	  {"4326", "Service:"},
	  {"4327", "Job submitted on node: "},
	  {"4328", "Status of job submission will be reported shortly"},
	  {"4329", "Job progress notification received"},
	  {"4330", "Job succeded! Check console status to verify success"},
	  {"4331", "Job failed: Error"},
	  {"4332", "Need to provide server node!"},
	  {"4335", "Need to provide Service!"},
	  {"4333", "Need to provide user!"},
	  {"4334", "Please provide password."},
	  {"4336", "Please provide thesaurus name."},
	  {"4337", "Please provide file name. "},
	  {"4338", "Input File:   "},
	  {"4339", "Output File:"},
	  {"4340", "Thesaurus Name:"},
	  {"4341", "Thesaurus List: (Separate names with spaces)"},
	  {"4342", "Submit"},
	  {"4343", "Submit & Notify"},

	  // user
	  {"4400", "User"},
	  {"4401", "Users"},

	  // pending
	  {"4600", "Pending"},

	  // error
	  {"4610", "Error"},
	  {"4611", "Errors"},

	  // queue
	  {"4700", "Queue"},
	  {"4701", "Queues"},
	  {"4620", "&Error Details"},

	  // stored query
	  {"4500", "Stored Query"},
	  {"4501", "Stored Queries"},
	  {"4502", "Query Text:"},

	  {"4114", "Stop Word"},
	  {"4115", "Stop Section"},
	  {"4117", "Type"},
	  {"4118", "Tag"},
	  {"4119", "<tag@attribute>"},
	  {"4116", "Section"},
	  {"4121", "NLS Language"},
	  {"4122", "Language Specific Lexer"},
	  {"4123", "Alternate Language Value [Optional]"},

	  // text object
	  {"5000", "Create Text Object"},

	  // login data
	  {"4702", "Case Sensitive"},
	  {"4703", "Login Data"},
	  {"4704", "Thesaurus Data"},

        // FIND DIALOG

        {"5198", "Find"},
        {"5199", "  OK  "},
        
	// generic buttons
	{"6000", "Create"},
	{"6001", "Cancel"},
	{"6002", "Close"},
	{"6003", "View StopList"},

	{"6004", "You must select an object type to be created."},
	{"6005", "&Create..."},
	{"6006", "Create &Like..."},
	{"6029", "Create &Preference..."},
	{"6030", "Create P&hrase..."},

	{"6031", "  &Add  "},
	{"6007", "&Remove"},
	{"6008", "Edit..."},
	{"6009", "Show &Dependencies"},

        {"6018", "Advanced Mode"},
        {"6019", "&Object"},
        {"6020", "Enable &Roles..."},

		// dependencies
		{"6010", "Dependencies"},
		{"6011", "Dependents"},
		{"6012", "No dependency information available because source of plan is a baseline or an unavailable database."},
		{"6013", "Object Name"},
		{"6014", "Object Type"},
		{"6015", "Working..."},
		{"6016", "Found"},
		{"6017", "&View"},

		{"6021", "&Disconnect"},
		{"6022", "&Connect..."},
		{"6023", "&Change Database Connection..."},
		// help
		{"6024", "Contents"},
		{"6025", "Using Help"},
		{"6026", "Search for Help on..."},

	    {"6027", "The object does not exist in the current database."},
	    {"6028", "Please specify a valid Oracle identifier in the name field."},

	// preference editing
		{"6100", "There are not enough preferences specified for this index"},

		{"6213", "Phrase:"},
		{"6214", "Scope Note:"},
		{"6215", "Relation:"},
		{"6219", "Create Phrase"},
		{"6220", "Drop Phrase"},
		{"6221", "Drop Relation"},
		{"6222", "Rename Phrase"},
		{"6223", "Refresh View"},
		{"6216", "<Select Relation>"},

		// thesaurus relationships
		{"6200", "Broader Terms"},
		{"6201", "Broader Terms Generic"},
		{"6202", "Broader Terms Partitive"},
		{"6203", "Broader Terms Instance"},

		{"6204", "Narrower Terms"},
		{"6205", "Narrower Terms Generic"},
		{"6206", "Narrower Terms Partitive"},
		{"6207", "Narrower Terms Instance"},
		{"6208", "Related Terms"},

		{"6209", "Preferred Term"},
		{"6210", "Synonyms"},
		{"6211", "Translations"},
		{"6212", "Translation Synonyms"},
		{"6217", "Scope Note"},
		{"6200", "Broader Terms"},
		{"6218", "Language"},

		{"6224", "Loading Alphabetical View"},
		{"6225", "In the Hierarchical View, a wildcard search can only be done on the Top " + 
		 "Terms. To locate and display a phrase which is not a Top Term, enter the complete phrase " +
		 "without wildcard characters (*)."},

        {"6226", "Previous 1000 Phrases"},
        {"6227", "Next 1000 Phrases"},
        {"6228", "Previous 2000 Phrases"},
        {"6229", "Next 2000 Phrases"},    
        {"6230", "Previous"},
        {"6231", "Next"},
        {"6232", "Find Next"},
        {"6233", "Find Phrase"},

		{"6234", "Thesauri can only be viewed by user CTXSYS."},
	  {"6235", "Import"}, 	// Title of frame to import thesaurus 
	  {"6236", "Export"}, 	// Title of frame to export thesaurus
	  {"6237", "&Import/Export Thesaurus..."},
	  {"6238", "Extend"},			// Title of frame to extend KB
	  {"6239", "Revert"},			// title of frame to revert KB
	  {"6240", "&Extend/Revert Knowledge Base..."},
	  {"6241", "Are you sure you want to revert the knowledge base ?"}

		
    };
}
