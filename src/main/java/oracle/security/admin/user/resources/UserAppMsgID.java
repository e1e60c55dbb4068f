/*
 * Defines the string keys that UserAppMsg maps to display text, plus a facility name. Keys are
 * compared as exact strings, so leading zeros count: "0001" and "1" are different keys. Each
 * constant needs a value that is unique within this interface, because the bundle keeps only the
 * last row for a repeated key.
 */
package oracle.security.admin.user.resources;

/*
 * This interface contains constants which are string representations
 * of the internal IDs used by this application for messages which
 * might need to be reported to the user.  The translations associated
 * with these String constants are found in one or more classes in
 * this package.
 */
public interface UserAppMsgID
{
	/* This value is used as the facility for messages being reported */
	public static final String facility = "UserApp";

	/**
	 * Keys 0001 to 0008 cover the sample text area, the top-level Help, View, Test, Lock and
	 * Launch menus, and the UserApp menu item.
	 */
	public static final String TEXT_AREA_MSG         = "0001";
	public static final String HELP_MENU	         = "0002";
	public static final String VIEW_MENU 	         = "0003";
	public static final String TEST_MENU	         = "0004";
	public static final String LOCK_MENU	         = "0005";
	public static final String LAUNCH_MENU	         = "0006";
	public static final String BASEAPP_MENU_ITEM     = "0007";
	public static final String TEXT_AREA_MSG_COMMAND = "0008";

	/**
	 * Keys from 0100 label the user detail fields and the buttons and titles of the enrolled user
	 * list.
	 */
	public static final String USER_NAME_LABEL                = "0100";
	public static final String USER_PHONE_LABEL               = "0101";
	public static final String USER_EMAIL_LABEL               = "0102";
	public static final String USER_PASSWORD_LABEL            = "0103";
	public static final String USER_SSN_LABEL                 = "0104";
	public static final String ADD_USER_BUTTON_TEXT           = "0105";
	public static final String REMOVE_USER_BUTTON_TEXT        = "0106";
	public static final String SEARCH_USER_BUTTON_TEXT        = "0107";
	public static final String USER_DETAILS_LABEL             = "0108";
	public static final String EXISTING_USERS_LABEL           = "0109";
	public static final String USER_PAGE_TITLE                = "0110";

	/**
	 * Directory connection keys continue the same 01xx run, so a new key here must not reuse any
	 * number from 0100 to 0136. The next unused number in this run is 0137.
	 */
	public static final String DIRECTORY_PAGE_TITLE           = "0111";
	public static final String DIRECTORY_HOST_LABEL           = "0112";
	public static final String DIRECTORY_PORT_LABEL           = "0113";
	public static final String DIRECTORY_USER_LABEL           = "0114";
	public static final String DIRECTORY_PASSWORD_LABEL       = "0115";
	public static final String DIRECTORY_DETAILS_LABEL        = "0116";
	public static final String NO_DIRECTORY_TEXT              = "0117";
	public static final String REFRESH_USER_BUTTON_TEXT       = "0118";
	public static final String DIRECTORY_ROOT_CONTEXT         = "0119";
	public static final String ROOT_CONTEXT_BUTTON_TEXT       = "0120";
	public static final String DIRECTORY_BASE_LABEL           = "0121";
	public static final String DIRECTORY_CHANGE_BASE_TEXT     = "0122";
	public static final String USER_CREATE_PAGE_TITLE         = "0123";
	public static final String DEFAULT_PORT_LABEL    	  = "0124";
	public static final String DEFAULT_USER_LABEL    	  = "0125";
	public static final String SSL_WALLET_LOCATION_LABEL      = "0126";
	public static final String SSL_WALLET_PASSWORD_LABEL      = "0127";
	public static final String SSL_AUTHENTICATION_LEVEL_LABEL = "0128";

	/**
	 * Keys 0129 to 0131 name the three SSL authentication levels, and 0132 to 0134 the three ways
	 * of logging in to the directory. UserAppMsg pairs each of these keys with a caption.
	 */
	public static final String SSL_AUTH_NONE       = "0129";
	public static final String SSL_AUTH_ONE_WAY    = "0130";
	public static final String SSL_AUTH_TWO_WAY    = "0131";
	public static final String DIRECTORY_AUTH_CHOICE_SIMPLE = "0132";
	public static final String DIRECTORY_AUTH_CHOICE_SSL    = "0133";
	public static final String DIRECTORY_AUTH_CHOICE_NATIVE = "0134";

        /**
         * The user search base key, 0135, is a separate entry from the administrative context key,
         * 0119, so the two captions can be changed independently.
         */
        public static final String DIRECTORY_SEARCH_BASE = "0135";

    public static final String NO_AVAIL_ENTERPRISE_USERS = "0136";

	/**
	 * Keys from 0200 are the User and Directory menus and their items. BROWSE_BUTTON_TEXT also
	 * sits in this run as 0206, although it is a button caption.
	 */
	public static final String USER_MENU		  = "0200";
	public static final String USER_ADD_MENU	  = "0201";
	public static final String USER_REMOVE_MENU	  = "0202";
	public static final String DIRECTORY_MENU	  = "0203";
	public static final String DIRECTORY_CONNECT_MENU = "0204";
	public static final String DIRECTORY_DISCONNECT_MENU = "0205";
        public static final String BROWSE_BUTTON_TEXT	  = "0206";

}
