/*
 * Provides English labels, menu titles, button captions and status messages for the user and
 * directory screens, as a list resource bundle keyed by the string IDs in UserAppMsgID. For
 * example, passing USER_MENU, whose value is "0200", to getString returns "User". An ID that has
 * no row here makes getString throw MissingResourceException.
 */
package oracle.security.admin.user.resources;

import java.util.ListResourceBundle;

/**
 * Implementing UserAppMsgID lets the array name the ID constants without qualification. Row order
 * does not matter, because lookups go by key and not by position, so rows can stay grouped by
 * screen while the numbers jump about.
 */
public class UserAppMsg extends ListResourceBundle implements UserAppMsgID
{
   /*
    * This is where the real work happens.  Each line in the following
    * array contains the message ID string and the translated message.
    */
    static final Object[][] contents = {
		 {TEXT_AREA_MSG,         "I LIVE IN UserAppComponent"},
		 {HELP_MENU,             "HelpMenu"},
		 {VIEW_MENU, 		 "MyViewMenu"},
		 {TEST_MENU, 	         "Test"},
		 {LOCK_MENU, 	         "Lock"},
		 {LAUNCH_MENU,		 "Launch"},
		 {BASEAPP_MENU_ITEM,	 "UserApp"},
		 {TEXT_AREA_MSG_COMMAND, "ToolBar or Menu Lock command"},

		 {USER_NAME_LABEL, 	         "Name"},
		 {USER_PHONE_LABEL, 	 "Telephone Number"},
		 {USER_EMAIL_LABEL, 	 "Email Address"},
		 {USER_PASSWORD_LABEL, 	 "password"},
		 {ADD_USER_BUTTON_TEXT,	 "Add User"},
		 {REMOVE_USER_BUTTON_TEXT,"Remove.."},
		 {SEARCH_USER_BUTTON_TEXT,"Search.."},
                 {REFRESH_USER_BUTTON_TEXT,"Refresh"},
		 {USER_DETAILS_LABEL, 	 "User Details"},
		 {EXISTING_USERS_LABEL,	 "Enrolled Users"},
		 {USER_PAGE_TITLE,	 "Enrolled Directory Users"},
                 {USER_CREATE_PAGE_TITLE, "Enroll User"},

		 {USER_MENU, 		 "User"},
		 {USER_ADD_MENU, 	 "  Add..  "},
		 {USER_REMOVE_MENU,	 "  Remove  "},
		 {DIRECTORY_MENU, 	 "Directory"},
		 {DIRECTORY_CONNECT_MENU,"  Connect..  "},
		 {DIRECTORY_DISCONNECT_MENU, "  Disconnect  "},



		 {DIRECTORY_PAGE_TITLE, 	 "Directory"},
		 {DIRECTORY_HOST_LABEL,  "Server:"},
		 {DIRECTORY_PORT_LABEL,  "Port:"},
                 {DIRECTORY_AUTH_CHOICE_SIMPLE, "Password Authentication"},
                 {DIRECTORY_AUTH_CHOICE_NATIVE, "Native Authentication"},
                 {DIRECTORY_AUTH_CHOICE_SSL, "SSL Client Authentication"},
                 {SSL_AUTH_NONE, "No Authentication (Encryption Only)"},
                 {SSL_AUTH_ONE_WAY, "SSL Server Authentication Only"},
                 {SSL_AUTH_TWO_WAY, "SSL Client And Server Authentication"},
                 {BROWSE_BUTTON_TEXT,		 "Browse.."},
                 {DEFAULT_PORT_LABEL, "Default (389)"},
                 {DEFAULT_USER_LABEL, "Anonymous login"},
                 {DIRECTORY_USER_LABEL,  "User:"},
		 {DIRECTORY_PASSWORD_LABEL,  "Password:"},
                 {SSL_WALLET_LOCATION_LABEL, "Wallet Location:"},
                 {SSL_WALLET_PASSWORD_LABEL, "Wallet Password:"},
                 {SSL_AUTHENTICATION_LEVEL_LABEL, "Authentication Type"},
		 {DIRECTORY_DETAILS_LABEL,"Directory Login Details"},
                 {DIRECTORY_ROOT_CONTEXT, "Administrative Context"},
                 {DIRECTORY_SEARCH_BASE, "User Search Base"},
	         {DIRECTORY_BASE_LABEL, "Directory User Location"},
		 {ROOT_CONTEXT_BUTTON_TEXT, "Change.."},
	         {DIRECTORY_CHANGE_BASE_TEXT, "Select a new Directory Root Location"},
		 {NO_DIRECTORY_TEXT,    "You are not yet connected to a Directory Server"},
                 {NO_AVAIL_ENTERPRISE_USERS,  "There are no available or assigned Enterprise Users under the current Administrative Context."}
    };

    /**
     * Hands back the static array itself. Padding spaces inside values such as "  Add..  " are
     * part of the text and come back unchanged from getString, so any trimming or alignment is
     * left to the caller.
     */
    public Object[][] getContents() {
        return contents;
    }
}
