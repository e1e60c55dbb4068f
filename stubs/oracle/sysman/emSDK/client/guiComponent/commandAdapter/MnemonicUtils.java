// Stand-in for EM's MnemonicUtils: turns the '&' of a control's label into the control's mnemonic.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class MnemonicUtils
{
    private MnemonicUtils()
    {
    }

    // the text as it shows: without the '&' that marks its mnemonic
    public static String stripMnemonic(String text)
    {
        int index = (text == null) ? -1 : text.indexOf('&');
        return (index >= 0 && index + 1 < text.length()) ? text.substring(0, index) + text.substring(index + 1) : text;
    }

    // the Swing button that shows the label is the component or one inside it
    public static void processMnemonic(Component component)
    {
        if (component instanceof AbstractButton)
        {
            AbstractButton button = (AbstractButton)component;
            String text = button.getText();
            int index = (text == null) ? -1 : text.indexOf('&');
            if (index >= 0 && index + 1 < text.length())
            {
                button.setText(stripMnemonic(text));
                button.setMnemonic(text.charAt(index + 1));
            }
        }
        else if (component instanceof JLabel)
        {
            JLabel label = (JLabel)component;
            String text = label.getText();
            int index = (text == null) ? -1 : text.indexOf('&');
            if (index >= 0 && index + 1 < text.length())
            {
                label.setText(stripMnemonic(text));
                label.setDisplayedMnemonic(text.charAt(index + 1));
            }
        }
        else if (component instanceof Container)
        {
            Component[] children = ((Container)component).getComponents();
            for (int i = 0; i < children.length; i++)
                processMnemonic(children[i]);
        }
    }
}
