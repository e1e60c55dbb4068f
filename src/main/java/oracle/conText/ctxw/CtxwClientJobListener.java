/*
 * Receives job notifications, keeps only those whose name matches the job name given at
 * construction, and builds a multi-line text report for each of them. When the status is 9 or 11,
 * it also fetches the job output and execution number. The report and the raw values go to
 * whichever of the two supported dialog types was passed in. With any other dialog type both
 * targets stay null, so reports are built and then dropped.
 */
package oracle.conText.ctxw;

import java.text.SimpleDateFormat;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.omsClient.AuthorizationException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.JobManager;
import oracle.sysman.emSDK.client.omsClient.JobNotification;
import oracle.sysman.emSDK.client.omsClient.JobNotificationListener;
import oracle.sysman.emSDK.client.omsClient.Notification;
import oracle.sysman.emSDK.client.omsClient.ObjectID;

public class CtxwClientJobListener extends JobNotificationListener {
    /**
     * Constructor.
     */
    public CtxwClientJobListener(BufferedFrame parent, BufferedDialog asoDialog, String jobName, JobManager jM)
    {
		super();
	    m_parent = parent;
		m_jobName = jobName;
		m_jobMgr = jM;
		m_dlg = null;
		m_IEdlg = null;
		// At most one dialog reference is set. A start-server dialog returns early, so the
		// import/export check runs only for other types.
		if (asoDialog instanceof CtxwStartServerDialog)
		{
			m_dlg = (CtxwStartServerDialog) asoDialog;
			return;
		}
		if (asoDialog instanceof CtxwThesImportExportDialog)
		{
			m_IEdlg = (CtxwThesImportExportDialog) asoDialog;
		}
    }

    /**
     * Listener method for listening on multiple Job notifications.
     */
    protected void notify(JobNotification[] notifications)
    {		
		// Each notification in the batch goes through the single-notification method in array
		// order, so each matching one yields its own report.
		for (int i = 0; i < notifications.length; i++) 
		{	    		
			notify(notifications[i]);
	    }
    }

    /**
     * Listener method for listening on a Job notification.
     */
    protected void notify(JobNotification notification)
    {
		ObjectID id = null;
		int execNum = -1;
		int status = -1;
		String idStr = new String("ID: name = ");
		String msg = new String("JOB NOTIFICATION RECEIVED >>>\n");
		String indent = new String("    ");
		String timeStamp = null;
		String output = null;
		String jobName = null;
		String execNumStr = null;
	
		Notification jNot = (Notification) notification;
		// The timestamp is formatted before the name check, so it is computed even for
		// notifications that are later ignored.
		SimpleDateFormat sdf= new SimpleDateFormat("MM.dd.yyyy hh:mm:ss a zzz");
		timeStamp = sdf.format(jNot.getTimeStamp());
		try
		{
			// ignore notifications for other jobs
		    if (!(notification.getName().equals(m_jobName)))
			{
				return;
			}

	    }catch (InternalException ex)
		{
			// If the name cannot be read, the notification is treated like one for another job and
			// dropped.
			return;
		}

	    try 
	    {
			status = notification.getStatus();
			// 9 = completed, 11 = failed
			if ((notification.getStatus() == 9) ||
				(notification.getStatus() == 11))
			{
				// Output is fetched only for status 9 or 11. For any other status it stays null,
				// and the report prints null after "Output =".
				output = m_jobMgr.getJobOutput(notification);	// output from the job
			}
	    } catch (InternalException ex) 
	    {
	    	// Either failure replaces the output with a fixed message instead of aborting, so the
	    	// dialog still receives a report.
	    	output = new String("Output from job lost");
		} catch (AuthorizationException ex) 
		{
	    	output = new String("Output from job lost");
		}
	    
		try 
		{
			if ((notification.getStatus() == 9) ||
				(notification.getStatus() == 11))
	    	{
				// For any other status, execNum stays -1 and execNumStr stays null, which leaves
				// out the execution-number line further down.
				execNum = notification.getExecutionNumber();
				execNumStr = String.valueOf(execNum);
			}
		} catch (InternalException ex) 
		{
			execNumStr = new String("ERROR: Internal Error retrieving job execution number.");
		}
	    
	    try 
        {
             idStr = idStr + ((JobNotification) notification).getName() + " owner = " + ((JobNotification) notification).getOwner() + "\n";
             jobName = ((JobNotification) notification).getName();
        } 
        catch (InternalException ex) 
        {
            // On failure the whole ID line is replaced and jobName stays null, which is the job
            // name the dialog then receives.
            idStr = new String("ERROR: Internal Error retrieving job id.");
        }
	    msg += indent + idStr;
		msg += indent + "Status = " 
	  		+ getStatusString((int) notification.getStatus()) + "\n";
		msg += indent + "Node = "
	  		+ ((Notification) notification).getNode() + "\n";
		msg += indent + "Target Name = " 
	  		+ ((Notification) notification).getTarget().name + "\n";
		msg += indent + "Target Type = " 
            + ((Notification) notification).getTarget().type + "\n";
		msg += indent + "Time Stamp = " + timeStamp+ "\n";
		msg += indent + "Output = \n" + output + "\n";

		if (execNumStr != null)
		{
			msg += indent + "Execution number = \n" + execNumStr + "\n\n";
		}
	    // Both checks run, but the constructor sets at most one of these fields, so at most one
	    // dialog is told.
	    if (m_dlg != null)
		{
			m_dlg.jobDone(jobName, msg, output, id, execNum, status);
		}
		if (m_IEdlg != null)
		{
			m_IEdlg.jobDone(jobName, msg, output, id, execNum, status);
		}
        
		
    }

    /**
     * Get the display string for a job status.
     * @param  status The job status.
     */
    public String getStatusString(int status)
    {
	    String value = new String();

	    // Maps the known numeric codes to labels. For example, 9 gives Completed and 11 gives
	    // Failed, the two states that notify treats as finished. A code with no case, such as 3,
	    // falls to Unknown.
	    switch (status) 
	    {
	    case 0:
            value = "None";
	    	break;
	    case 1:
            value = "Submitted";
	    	break;
	    case 2:
            value = "Scheduled";
	    	break;
	    case 4:
            value = "Started";
	    	break;
	    case 6:
            value = "Intermediate";
	    	break;
	    case 8:
            value = "Suspended";
	    	break;
	    case 9:
            value = "Completed";
	    	break;
	    case 11:
            value = "Failed";
	    	break;
	    case 14:
            value = "Deleted";
	    	break;
	    case 15:
            value = "Expired";
	    	break;
	    default:
	        value = "Unknown";
	    }
	    return value;
    }

    /**
     * Data members.
     */
	BufferedFrame m_parent;
	/**
	 * Compared against each notification's name with equals. If this is null, equals returns false
	 * and every notification is dropped.
	 */
	String m_jobName;
	CtxwStartServerDialog m_dlg;
	CtxwThesImportExportDialog m_IEdlg;
	/**
	 * Used only to fetch the output of jobs with status 9 or 11.
	 */
	JobManager m_jobMgr;
}
