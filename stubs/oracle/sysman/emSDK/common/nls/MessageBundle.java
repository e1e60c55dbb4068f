// Stand-in for EM's MessageBundle: messages by number from the resource bundle <package>.<facility>Msg.
package oracle.sysman.emSDK.common.nls;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageBundle
{
    private final String facility;
    private String packageName;

    /** The facility's bundle is looked up in oracle.sysman.<facility>.resources until setPackage names another. */
    public MessageBundle(String facility)
    {
        this.facility = facility;
        this.packageName = "oracle.sysman." + facility.toLowerCase() + ".resources";
    }

    public static MessageBundle getMessageBundle(String facility)
    {
        return new MessageBundle(facility);
    }

    public void setPackage(String packageName)
    {
        this.packageName = packageName;
    }

    /** The text of the message; with withId it is prefixed by its id, as in "CTXW-06028: ...". */
    public String getMessage(String id, boolean withId)
    {
        String text;
        try
        {
            text = ResourceBundle.getBundle(packageName + "." + facility + "Msg").getString(id);
        }
        catch (MissingResourceException e)
        {
            text = id;
        }
        return withId ? String.format("%s-%05d: %s", facility.toUpperCase(), Integer.parseInt(id), text) : text;
    }

    /** The text of the message with {0}, {1}... filled in. */
    public String getMessage(String id, boolean withId, Object[] arguments)
    {
        return MessageFormat.format(getMessage(id, withId), arguments);
    }
}
