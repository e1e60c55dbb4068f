/*
 * Maps image IDs from EsmtImgID to classpath resource paths for tree node icons, arrows, toolbar
 * buttons, splash and logo pictures, as a list resource bundle. The values are path strings, not
 * loaded images. A leading slash makes Class.getResource resolve a path from the classpath root
 * rather than relative to the calling class's package.
 */
package oracle.security.resources;

import java.util.ListResourceBundle;

/**
 * Several IDs may share one path: DIRECTORY and DIRECTORY_ENTRY both point to DirectoryNode.gif.
 * Only the keys need to differ.
 */
public class EsmtImg extends ListResourceBundle implements EsmtImgID
{
   /*
    * This is where the real work happens.  Each line in the following
    * array contains the image ID string and the image resource path.
    */
	static final Object[][] contents = {
	 {DIRECTORY,"/oracle/security/admin/enterprise/images/DirectoryNode.gif"},
   	 {DIRECTORY_ENTRY,"/oracle/security/admin/enterprise/images/DirectoryNode.gif"},
	 {E_USER,"/oracle/security/admin/enterprise/images/UserOnly.gif"},
	 {DOMAIN_USER,"/oracle/security/admin/enterprise/images/EnterpriseUser.gif"},
	 {E_ROLE,"/oracle/security/admin/enterprise/images/EnterpriseRole.gif"},
	 {GLOBAL_ROLE,"/oracle/security/admin/enterprise/images/SingleMask.gif"},
	 {E_DOMAIN,"/oracle/security/admin/enterprise/images/EnterpriseDomain.gif"},
	 {E_DATABASE, "/oracle/security/admin/enterprise/images/EnterpriseDB.gif"},
	 {DATABASE,"/oracle/security/admin/enterprise/images/DBOnly.gif"},

	 {PROFILE,"/oracle/security/admin/enterprise/Esmv/images/profile.gif"},
	 {YES,"/oracle/security/admin/enterprise/Esmv/images/yes.gif"},
	 {NO, 	  "/oracle/security/admin/enterprise/Esmv/images/no.gif"},
	 {UP_ARROW, "/oracle/security/admin/enterprise/Esmv/images/upArrow.gif"},
	 {DOWN_ARROW,"/oracle/security/admin/enterprise/Esmv/images/downArrow.gif"},
	 {LEFT_ARROW, "/oracle/security/admin/enterprise/Esmv/images/leftArrow.gif"},
	 {RIGHT_ARROW, "/oracle/security/admin/enterprise/Esmv/images/rightArrow.gif"},

     {E_ROLE_PIC,"/oracle/security/admin/enterprise/Esmt/images/role.gif"},
	 {E_USER_PIC,"/oracle/security/admin/enterprise/Esmt/images/user.gif"},
	 {E_DOMAIN_PIC,"/oracle/security/admin/enterprise/Esmt/images/domain.gif"},
	 {DIRECTORY_SPLASH, "/oracle/security/admin/enterprise/images/DirectorySplash.gif"},
	 {DB_LOGON, "/oracle/security/admin/enterprise/images/dbBarrel.gif"},
	 {TOOLBAR_ICON_DELETE,"/oracle/security/admin/enterprise/images/deleteObj.gif"},
	 {TOOLBAR_ICON_CREATE,"/oracle/security/admin/enterprise/images/createObj.gif"},
	 {TOOLBAR_ICON_LOGIN, "/oracle/security/admin/enterprise/images/dirLogin.gif"},
	 {TOOLBAR_ICON_LOGOUT, "/oracle/security/admin/enterprise/images/dirLogout.gif"},
     {ESM_PIT, "/oracle/security/admin/enterprise/images/esmDownPit.gif"},

	 {ORA_LOGO_IMAGE,"/oracle/security/admin/enterprise/images/oracle.gif"}
    };

	/**
	 * Returns the static array itself. Because the paths are only text, a misspelled or missing
	 * image file shows up only when something tries to load it, not when the bundle is read.
	 */
	public Object[][] getContents() {
        return contents;
    }
}
