// Stand-in for EM's HelpButton: a push button that shows the help topic of its window.
package oracle.sysman.emSDK.client.guiComponent.helpButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

public class HelpButton extends PushButton
{
    public HelpButton()
    {
        super("Help");
        addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                WebApplication.showHelpFor(HelpButton.this);
            }
        });
    }
}
