// Stand-in for EM's VtxProgressDialog: shows the steps of a piece of work and its progress while the
// client's execute runs on a worker thread; closes when the work is done, else shows why it failed.
package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.sysman.emSDK.util.ProgressListener;

/**
 * Once create has built the layout, the first setVisible(true) starts the client's execute on a
 * worker thread. Bar and text updates from that thread go through invokeLater onto the event
 * thread. If execute returns true, the dialog closes; if it returns false or throws, the failure
 * text is appended and the dialog stays open.
 */
public class VtxProgressDialog extends BufferedDialog implements ProgressListener
{
    private final VtxProgressDialogClient m_client;
    private final JProgressBar m_bar = new JProgressBar();
    private final LWTextArea m_details = new LWTextArea();
    private Thread m_worker;

    public VtxProgressDialog(Frame frame, String title, VtxProgressDialogClient client, boolean modal)
    {
        super(frame, title, modal);
        m_client = client;
    }

    public void create(boolean cancellable, Image icon, String text, VtxProgressDialogNoCancelStep[] steps)
    {
        setLayout(new BorderLayout());
        if (icon != null)
            add(new JLabel(new ImageIcon(icon)), BorderLayout.WEST);
        EwtContainer center = new EwtContainer();
        center.setLayout(new GridLayout(0, 1));
        if (text != null)
            center.add(new JLabel(text));
        int tasks = 0;
        for (int i = 0; steps != null && i < steps.length; i++)
        {
            center.add(new JLabel(steps[i].getDescription()));
            // Each step counts as at least one task, so step bounds of 0 and 3 give a bar maximum
            // of 4.
            tasks += Math.max(1, steps[i].getBounds());
        }
        m_bar.setMaximum(Math.max(1, tasks));
        center.add(m_bar);
        add(center, BorderLayout.CENTER);
        m_details.setEditable(false);
        m_details.setRows(3);
        EwtContainer south = new EwtContainer();
        south.setLayout(new BorderLayout());
        south.add(m_details, BorderLayout.CENTER);
        if (cancellable)
        {
            PushButton cancel = new PushButton(m_client.getCancelCloseButtonLabels()[0]);
            cancel.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    addText(m_client.getCancellingMessage());
                    if (m_worker != null)
                        m_worker.interrupt();
                    m_client.cancelCleanup(VtxProgressDialog.this);
                    addText(m_client.getCancelledByUserMessage());
                    dispose();
                }
            });
            south.add(cancel, BorderLayout.EAST);
        }
        add(south, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
    }

    // showing the dialog starts the work
    public void setVisible(boolean visible)
    {
        if (visible && m_worker == null)
        {
            m_worker = new Thread(new Runnable()
            {
                public void run()
                {
                    work();
                }
            }, "progress");
            m_worker.start();
        }
        super.setVisible(visible);
    }

    private void work()
    {
        String failure = null;
        try
        {
            if (m_client.execute(this))
            {
                EventQueue.invokeLater(new Runnable() { public void run() { dispose(); } });
                return;
            }
            failure = m_client.getProcessingFailedMessage();
        }
        catch (Exception e)
        {
            failure = m_client.getProcessingFailedMessage() + "\n" + e.getMessage();
        }
        addText(failure);
    }

    public void addText(final String text)
    {
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                m_details.setText(m_details.getText() + text + "\n");
            }
        });
    }

    public ProgressListener getProgressBar()
    {
        return this;
    }

    public void completedTask()
    {
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                m_bar.setValue(m_bar.getValue() + 1);
            }
        });
    }
}
