/*
 * A modal dialog that starts a text server for a database by submitting a job to a node. It works
 * as two instances of the same class. The form instance, built by the first constructor, collects
 * node, user, password and service, and onStart checks them. onStart then builds a TCL script and
 * its argument string and runs a child instance, built by the second constructor, on a new thread.
 * The child's run commits an immediate job and records its listener on the parent. jobDone later
 * reads that listener back and, once the job finishes, decides success from the job output. The
 * parent's m_joblistener is shared state: onStart refuses to submit while it is non-null.
 */
package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Date;
import java.util.StringTokenizer;

import oracle.ewt.alert.Alert;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.omsClient.AuthorizationException;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.ClientComponent;
import oracle.sysman.emSDK.client.omsClient.ImmediateScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.JobAndEventBase;
import oracle.sysman.emSDK.client.omsClient.JobManager;
import oracle.sysman.emSDK.client.omsClient.ObjectID;
import oracle.sysman.emSDK.client.omsClient.OmsClientException;
import oracle.sysman.emSDK.client.omsClient.Schedule;
import oracle.sysman.emSDK.client.omsClient.SingleTaskDependency;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.client.omsClient.TaskDependencies;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.taskLibrary.host.RunTCL;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.vtaDbApp.VTADbCompBase;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * ActionListener serves the Start and Cancel buttons, ItemListener the node choice, and
 * WindowListener the focus and close handling. Runnable lets the child instance submit the job on
 * its own thread instead of the thread that handled the button click.
 */
public class CtxwStartServerDialog extends BufferedDialog  
        implements ActionListener, ItemListener,
                   WindowListener, Runnable
{
  /**
   * run appends a space and Date.toString() to this prefix, so job names differ between
   * submissions made in different seconds.
   */
  public final static String CTX_START_SERVER_JOB_NAME = "CtxwStartServer";

  /**
   * Shared by all instances and used for every visible string, which are looked up by numeric key.
   * The static block sets its resource package before any instance exists.
   */
  private static MessageBundle m_ctxMsgBundle = new MessageBundle("Ctxw");

  /**
   * Every use casts this to Client, so the object passed in must be a Client.
   */
  private ClientComponent   m_client;
  private Target            m_target;
  /**
   * Supplies the focused tree item and the enable and disable calls for the start command.
   */
  private CtxwMgrComponent  m_component;
  /**
   * Non-null on the form instance only while a job is in flight; the child keeps its own copy null
   * and stores the live listener here on the parent through setJobListener.
   */
  private CtxwClientJobListener  m_joblistener;
  /**
   * The first constructor leaves this false and onStart passes it to the child, so for jobs
   * started from that form the progress alerts in run and jobDone stay silent.
   */
  private boolean           m_notify  = false;

  private BufferedFrame      m_parentframe;
  private LWButton           m_startButton;
  private LWButton           m_cancelButton;
  private LWChoice           m_nodeChoice;
  private LWChoice           m_serviceChoice;
  LWTextField                m_usertf;
  LWPasswordField            m_passwordtf;
  LWTextField                m_servicetf;
  /**
   * Null on the form instance and set on the child; run and jobDone dereference it without
   * checking, so they may only be called on a child.
   */
  private CtxwStartServerDialog m_parentdialog;
  /**
   * These three are set only by the child constructor: the TCL script text, its argument string,
   * and the node name used as the job target.
   */
  private String            m_tclexecscript;
  private String            m_tclexecargs;
  private String            m_targetname;

  static {
    m_ctxMsgBundle.setPackage("oracle.conText.ctxw.resources");
  }

  /**
   * Builds the start-server dialog.
   */
  public CtxwStartServerDialog(BufferedFrame frame,
                               ClientComponent client,
                               CtxwMgrComponent component)
  {
    // Modal dialog over the frame, with its title taken from the message bundle.
    super(frame, m_ctxMsgBundle.getMessage("4322", false), true);
  
    m_component   = component;
    m_parentframe = frame;
    m_client = client;

    if(m_client == null)
      System.out.println("-----> INTERNAL_ERROR: CtxwStartServerDialog: m_client CANNOT be NULL!");

    setLayout(new BorderLayout());

    // Lets windowActivated move focus to the password field and windowClosing dispose the dialog.
    addWindowListener(this);

    VtxGBPanel gridBagPanel = new VtxGBPanel(new GridBagLayout());
    gridBagPanel.setBorderPainter(new FixedBorderPainter(0, 20, 0, 20));
    add(gridBagPanel, BorderLayout.CENTER);

    VtxGBPanel panel = new VtxGBPanel(new GridBagLayout());
    gridBagPanel.add(panel, 
                 0, 1, 
                 GridBagConstraints.REMAINDER, 1, 
                 GridBagConstraints.BOTH, 
                 GridBagConstraints.CENTER, 
                 1.0, 1.0, 
                 0, 0, 0, 0);

    /*
     * Create Table 
     */
    int row    = 0;
    int column = 0;
    
    /*
     * Username label and textfield
     */
    LWLabel userlabel = new LWLabel(m_ctxMsgBundle.getMessage("4324", false));
    // The user is fixed and disabled, so onStart's empty-user check only fails if the field's text
    // is blank after trimming.
    m_usertf = new LWTextField("CTXSYS");
    ((LWTextComponent)m_usertf).setEnabled(false);
    userlabel.setLabelFor(m_usertf);
    panel.add(userlabel, 
                     column, row, 
                     1, 1, 
                     GridBagConstraints.NONE, 
                     GridBagConstraints.NORTHWEST, 
                     0.0, 0.0, 
                     15, 0, 0, 0);
    panel.add(m_usertf, 
                     column + 1, row, 
                     GridBagConstraints.REMAINDER, 1, 
                     GridBagConstraints.HORIZONTAL, 
                     GridBagConstraints.EAST, 
                     1.0, 0.0, 
                     15, 20, 0, 0);

    ++row;
 
    /*
     * Password label and textfield
     */
    LWLabel passwordlabel = new LWLabel(m_ctxMsgBundle.getMessage("4325", false));
    m_passwordtf = new LWPasswordField();
    passwordlabel.setLabelFor(m_passwordtf);
    panel.add(passwordlabel, 
                     column, row, 
                     1, 1, 
                     GridBagConstraints.NONE, 
                     GridBagConstraints.NORTHWEST, 
                     0.0, 0.0, 
                     5, 0, 0, 0);
    panel.add(m_passwordtf, 
                     column + 1, row, 
                     GridBagConstraints.REMAINDER, 1, 
                     GridBagConstraints.HORIZONTAL, 
                     GridBagConstraints.EAST, 
                     1.0, 0.0, 
                     5, 20, 0, 0);

    ++row;

    /*
     * Node label and field
     */
    LWLabel nodelabel = new LWLabel(m_ctxMsgBundle.getMessage("4323", false));
    m_nodeChoice = new LWChoice();
    // Fills m_nodeChoice with every discovered node; the returned array is not needed here. The
    // item listener is attached only after the choice has been filled.
    getDiscoveredNodes();
    m_nodeChoice.addItemListener(this);
    nodelabel.setLabelFor(m_nodeChoice);
    panel.add(nodelabel, 
                     column, row, 
                     1, 1, 
                     GridBagConstraints.NONE, 
                     GridBagConstraints.NORTHWEST, 
                     0.0, 0.0, 
                     5, 0, 0, 0);
    panel.add(m_nodeChoice, 
                     column + 1, row, 
                     GridBagConstraints.REMAINDER, 1, 
                     GridBagConstraints.HORIZONTAL, 
                     GridBagConstraints.EAST, 
                     1.0, 0.0, 
                     5, 20, 0, 0);
    ++row;

    /*
     * Service label and choice
     */
    LWLabel servicelabel = new LWLabel(m_ctxMsgBundle.getMessage("4326", false));
    // Assumes the dialog was opened while a database item is focused in the component's tree; any
    // other item type fails this cast.
    VtaEmTreeSQLNode selectedNode = (VtaEmTreeSQLNode)((DTree)
           ((VTADbCompBase)m_component).getTree()).getFocusedItem();
    String targetname = selectedNode.getTargetName();
    // Preselects the node whose database list holds the focused target; getNodeForService gives ""
    // when no node matches.
    m_nodeChoice.select(getNodeForService(targetname));
    m_serviceChoice = new LWChoice();
    servicelabel.setLabelFor(m_serviceChoice);
    // Passing true refills the service choice with the databases of whichever node ended up
    // selected.
    getServicesForNode(m_nodeChoice.getSelectedItem(), true);

    panel.add(servicelabel, 
                     column, row, 
                     1, 1, 
                     GridBagConstraints.NONE, 
                     GridBagConstraints.NORTHWEST, 
                     0.0, 0.0, 
                     5, 0, 0, 0);
    panel.add(m_serviceChoice, 
                     column + 1, row, 
                     GridBagConstraints.REMAINDER, 1, 
                     GridBagConstraints.HORIZONTAL, 
                     GridBagConstraints.EAST, 
                     1.0, 0.0, 
                     5, 20, 0, 0);

    ++row;

    /*
     * Command Button Panel
     */
 
    VtxGBPanel buttonpanel = new VtxGBPanel();
 
    ButtonBar bar = new ButtonBar();

    m_startButton = new LWButton(m_ctxMsgBundle.getMessage("4318", false));
    m_startButton.addActionListener(this);
    m_startButton.setLeftmost(true);
    m_startButton.setDefault(true);
    bar.add(m_startButton);

    m_cancelButton = new LWButton(m_ctxMsgBundle.getMessage("6001", false));
    m_cancelButton.addActionListener(this);
    m_cancelButton.setRightmost(true);
    bar.add(m_cancelButton);

    buttonpanel.add(bar, 
                     column, row, 
                     1, 1, 
                     GridBagConstraints.HORIZONTAL, 
                     GridBagConstraints.SOUTH, 
                     1.0, 0.0, 
                     5, 0, 0, 0);

    HelpButton hbutton = new HelpButton();
    hbutton.setLeftmost(true);
    hbutton.setRightmost(true);
    setHelpBook("ctxw");
    setHelpTopic("ctxwSectionStartServerPage");
    buttonpanel.add(hbutton, 
                     column + 2, row, 
                     1, 1, 
                     GridBagConstraints.HORIZONTAL, 
                     GridBagConstraints.SOUTH, 
                     1.0, 0.0, 
                     5, 0, 0, 0);

    // add button panel to main panel
    panel.add(buttonpanel, 
                     column, row, 
                     GridBagConstraints.REMAINDER, 1, 
                     GridBagConstraints.HORIZONTAL, 
                     GridBagConstraints.SOUTH, 
                     1.0, 0.0, 
                     15, 0, 0, 0);

    // Fixed size and not resizable, centred over the owning frame.
    setSize(330, 220);
    setResizable(false);
    WindowUtils.centerWindow(this, frame);
  }

  /**
   * Creates the child dialog that submits and tracks the start job.
   */
  public CtxwStartServerDialog(BufferedFrame frame,
                               CtxwStartServerDialog parentdialog, 
                               ClientComponent client, 
                               CtxwMgrComponent component,
                               boolean notify, 
                               String targetname, 
                               String tclscript, 
                               String tclargs )
  {
    // Builds no components, so the child instance is used only through run, jobDone and
    // printException, which touch only the fields set here and the parent dialog.
    super(frame, m_ctxMsgBundle.getMessage("4322", false), true);
  
    m_parentframe = frame;
    m_component   = component;
    m_parentdialog = parentdialog;
    m_client = client;
    m_notify = notify;
    m_tclexecscript = tclscript;
    m_tclexecargs = tclargs;
    m_targetname = targetname;

    // The child never holds the live listener itself; run stores it on the parent instead.
    m_joblistener = null;

    if(m_client == null)
      System.out.println("----->INTERNAL_ERROR: CtxwStartServerDialog: m_clientchild CANNOT be NULL! Should NEVER HAPPEN!!");

  }

  // ======================================================================
  // ItemListener method
  // ======================================================================
  public void itemStateChanged(ItemEvent event) {
    // Only the node choice registers this listener. Picking a node replaces the service list with
    // that node's databases.
    if (event.getSource() == m_nodeChoice) {
      getServicesForNode(m_nodeChoice.getSelectedItem(), true);
    }
  }


  // ======================================================================
  // ActionListener method
  // ======================================================================
  public void actionPerformed(ActionEvent event)
  {
    // Start runs onStart unless the selected service maps to a root-level tree item for which
    // interMediaInstalled returns false.
    if(event.getSource() == m_startButton)
    {
        DTreeItem tree = null;
        VtaEmTreeSQLNode selectedNode = (VtaEmTreeSQLNode)((DTree)
                       ((VTADbCompBase)m_component).getTree()).getFocusedItem();
        String targetname = selectedNode.getTargetName();
        // Example: with "db1" focused and "db2" selected, the root's direct children are scanned
        // for an item labelled "db2" and checked. Selecting "db1" itself skips both the scan and
        // the check.
        if(!targetname.equals(m_serviceChoice.getSelectedItem())) 
        {
          String text = "";
          DTreeItem rootTree = ((DTree)((VTADbCompBase)m_component).getTree()).getRoot();
          DTreeItem treeitem = null;
          for(int ii = 0; ii < rootTree.getItemCount(); ii++)
          {
            treeitem = rootTree.getItem(ii);
            if(((TreeItem)treeitem).getLabel().equals(m_serviceChoice.getSelectedItem()))
            {
              tree = treeitem;
              break;
            }
          }
        } 

        // If no root child carries the selected label, tree stays null and the start goes ahead
        // without the check.
        if(tree != null)
        {
          if(m_component.interMediaInstalled(tree))
            onStart();
        }
        else 
          onStart();

      return;
    }
    // Cancel re-enables the component's start command that onStart disables, then closes the form.
    if(event.getSource() == m_cancelButton)
    {
      onCancel();
      return;
    }
  }

  // ======================================================================
  // WindowListener methods
  // ======================================================================
  public void windowOpened(WindowEvent e)      {}
  public void windowClosed(WindowEvent e)      {}
  public void windowIconified(WindowEvent e)   {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
  /**
   * Focus goes to the password field on every activation because the user field is disabled.
   */
  public void windowActivated(WindowEvent e) { 
     m_passwordtf.requestFocus();
  }
  /**
   * Closing from the window frame only disposes; unlike onCancel, it makes no call to
   * enableStartServerCommand.
   */
  public void windowClosing(WindowEvent e) {
      dispose();
  }

  /**
   * Runs on the child instance in the thread started by onStart. It gets the job manager, creates
   * a job, targets the node with one RunTCL task on an immediate schedule, and commits it. A
   * failure while getting the manager or creating the job reports through printException and
   * returns before any listener exists.
   */
  public void run()
  {
    // The node target type, used both as the job's target type and as the Target's type.
    String               jobtype   = "oracle_sysman_node";

    // generate instant job name
    Date now = new Date();
    StringBuffer sb = new StringBuffer(CTX_START_SERVER_JOB_NAME);
    // Example: "CtxwStartServer " followed by the current date text.
    sb.append(" ").append(now.toString());
    String jobname = sb.toString();

    JobManager jobmanager;

    try {
      // printException with setParentfocus true restores the parent's cursor and shows the parent
      // again so the user can retry.
      jobmanager = ((Client)m_client).getJobManager();
    } catch (InitException exc) {
        printException("", exc, true, true);
        return;
    }

    JobAndEventBase jobimpl;
    try {
        jobimpl = jobmanager.createNewJob();
    } catch (AuthorizationException exc) {
        printException("", exc, true, true);
        return;
    } catch (InternalException exc) {
        printException("", exc, true, true);
        return;
    }

    if ( jobimpl == null)
    {
        System.out.println("----> INTERNAL_ERROR: CtxwStartServerDialog: COULD NOT CREATE JOB OBJECT !! Should not happen!!");
        return;
     }

    // target vector
    Target[] targets = new Target[1];
    // The job runs on the node chosen in the form; the database service reaches the script only
    // through the argument string.
    targets[0] = new Target(m_targetname, jobtype);
    m_target = targets[0];

    // schedule
    Schedule schedule = new Schedule(new ImmediateScheduleDetails());

    // Job steps
    RunTCL tclrun = new RunTCL();

    tclrun.setTCLScript(m_tclexecscript);
    // The argument string has the form: service, user, quoted password; the script splits it back
    // into its three parts.
    tclrun.setParameters(m_tclexecargs);

    Task tasks[] = {tclrun};

    // setup a listener for this job
    CtxwClientJobListener joblistener = 
       new CtxwClientJobListener(m_parentframe, this, jobname, jobmanager);

    ((Client)m_client).addNotificationListener(joblistener);
    // The listener is added to the client and stored on the parent before commit. The parent's
    // field is what onStart tests and what jobDone reads.
    m_parentdialog.setJobListener(joblistener);

    // commit job to database
    try {
      jobimpl.setName(jobname);
      jobimpl.setTargetType(jobtype);
      jobimpl.setTargets(targets);
      jobimpl.setTasks(tasks);
      jobimpl.setTaskDependencies(new TaskDependencies(new SingleTaskDependency()));
      jobimpl.setSchedule(schedule);
      jobimpl.setCommitMode(true);
      // If any setter or the commit throws, the catch removes the listener and clears the parent's
      // field, so a later Start is not blocked.
      jobimpl.commit();
    } catch (OmsClientException exc) {
        printException("", exc, true, true);

        // Just to keep things safe, remove event listener
        ((Client)m_client).removeNotificationListener(joblistener);
        joblistener = null;
        m_parentdialog.setJobListener(joblistener);
    } finally {
        // The job object is released whether the commit succeeded or threw.
        jobimpl.release();
    }

    // the commit failed
    if( joblistener == null )
      return;

    // Submission message plus the node name. Parent focus is not requested, and the alert appears
    // only when m_notify is true.
    printException(m_ctxMsgBundle.getMessage("4327", false) + m_targetname + "\n" +
                   m_ctxMsgBundle.getMessage("4328", false), null, false, m_notify);
  }

  // Handles status notifications for the submitted job
  public void jobDone(String jobid, String jobstatus,
                               String joboutput, ObjectID joblogkey, int heartbeat,
                               int jobstatuscode)

  {
    // Reads the parent's listener. It is null after a failed commit or once a finished status has
    // been handled, and then later notifications are ignored.
    CtxwClientJobListener joblistener =
         m_parentdialog.getJobListener();

    if(joblistener == null)
      return;

    // isJobDoneWith decides whether this status ends the job; only code 9 is later treated as a
    // possible success.
    boolean isjobdone = isJobDoneWith(jobstatuscode);
    joblistener.getStatusString(jobstatuscode);

    // An unfinished status keeps the listener registered, and the status text is shown only when
    // m_notify is true.
    if(isjobdone == false) {
      printException(m_ctxMsgBundle.getMessage("4329", false) + "\n" + jobstatus + "\n", null, false, m_notify);
      return;
    }

    ((Client)m_client).removeNotificationListener(joblistener);
    joblistener = null;
    m_parentdialog.setJobListener(joblistener);
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_parentdialog);

  /*
   * Check and drop dialogs on success else run thru normal error path
   */
    // status code 9: job succeeded
    if(jobstatuscode == 9 && joboutput != null)
    {
       // Keeps the last newline-separated token, which StringTokenizer guarantees is non-empty, so
       // trailing blank lines are skipped.
       String last = null;
       StringTokenizer stok = new StringTokenizer(joboutput, "\n");
       while(stok.hasMoreTokens())
       {
          last = stok.nextToken();
       }
       // The last line is split on spaces. Its 4th, 5th and 6th tokens must be "Server", "startup"
       // and "completed.", held in word4, word6 and word8. Example: "a b c Server startup
       // completed." matches, while a line with fewer than six tokens does not.
       if(last != null)
       {
         StringTokenizer strtok = new StringTokenizer(last, " ");
         String word1 = null; 
         String word2 = null; 
         String word3 = null;
         String word4 = null;
         String word5 = "Server";
         String word6 = null;
         String word7 = "startup";
         String word8 = null;
         String word9 = "completed.";
         if(strtok.hasMoreTokens())
           word1 = strtok.nextToken();
         if(strtok.hasMoreTokens())
           word2 = strtok.nextToken();
         if(strtok.hasMoreTokens())
           word3 = strtok.nextToken();
         if(strtok.hasMoreTokens())
           word4 = strtok.nextToken();
         if(strtok.hasMoreTokens())
           word6 = strtok.nextToken();
         if(strtok.hasMoreTokens())
           word8 = strtok.nextToken();

         // Tokens 1 to 3 need only exist, and anything after the sixth token is ignored.
         if(word1 != null && word2 != null && word3 != null && word4 != null 
            && word4.equals(word5) && word6 != null && word6.equals(word7) && 
            word8 != null && word8.equals(word9))
         {
           // On success the alert always shows, the start command is re-enabled, and both the form
           // and this child are closed.
           printException(m_ctxMsgBundle.getMessage("4330", false) + "\n" + "\n",
                          null, false, true);
           m_component.enableStartServerCommand();
           m_parentdialog.dispose();
           this.dispose();
           return;
         }
       }
       // Second success test: the output's first two tokens, split on spaces only, must be
       // "Output" and "from". A newline between them joins them into one token and the test fails.
       String word11 = "Output";
       String word12 = "from";
       String word21 = null; 
       String word22 = null; 
       StringTokenizer strok = new StringTokenizer(joboutput, " ");
       if(strok.hasMoreTokens())
         word21 = strok.nextToken();
       if(strok.hasMoreTokens())
         word22 = strok.nextToken();
       // Both tokens must be non-null before the comparison counts as a match.
       if(word21 != null && word22 != null && word11.equals(word21) && word12.equals(word22))
       {
           printException(m_ctxMsgBundle.getMessage("4330", false) + "\n" + "\n",
                          null, false, true);
           m_component.enableStartServerCommand();
           m_parentdialog.dispose();
           this.dispose();
           return;
       }
    }

    // Reached for finished codes other than 9, or for code 9 when neither pattern matched. The
    // alert shows the output and the form is shown again, so the user can retry or cancel.
    if (joboutput != null)
    {
      printException(m_ctxMsgBundle.getMessage("4331", false) + "\n" + joboutput + "\n",
                     null, true, true);
      return;
    }
    // Same failure report when the job returned no output.
    printException(m_ctxMsgBundle.getMessage("4331", false) + "\n" + "\n",
                   null, true, true);

  }

  // ======================================================================
  // Inner setters and getters
  // ======================================================================

  protected void setJobListener(CtxwClientJobListener listener) {
    // Called by the child on its parent, both to record a submitted job's listener and to clear
    // it.
    m_joblistener = listener;
  }

  protected CtxwClientJobListener getJobListener() {
    return m_joblistener;
  }

  // ======================================================================
  // Data access implementations
  // ======================================================================
  private String getNodeForService(String service)
  {
    // Returns the first discovered node whose database list contains the service, compared
    // case-insensitively, or "" when nothing matches or no nodes are found. Example: nodes n1 and
    // n2, with "DB1" under n2, and service "db1" gives n2. Each call also refills m_nodeChoice
    // through getDiscoveredNodes.
    String node = "";
    String[] nodes = getDiscoveredNodes();
    if(nodes == null) return node;
    for(int ii = 0; ii < nodes.length; ii++)
    {
      // Passing false leaves the visible service choice untouched while the nodes are searched.
      String[] services = getServicesForNode(nodes[ii], false);
      if(services == null) continue;
      for(int jj = 0; jj < services.length; jj++)
      {
        if(service.equalsIgnoreCase(services[jj]))
        {
          node = nodes[ii];
          break;
        }
      }
      // The inner break only leaves the service loop; this check stops the node loop at the first
      // match.
      if(!node.equals("")) return node;
    }
    return node;
  }

  /**
   * Lists the database targets under a node, in target order. It returns null when the target
   * manager or the query throws, or when the node has no databases. With dochoice true, the
   * service choice is rebuilt to match.
   */
  private String[] getServicesForNode(String node, boolean dochoice) 
  {
    TargetManager manager = null;
    Target[] targets = null;
    try {
      manager = ((Client)m_client).getTargetManager();
    } catch (InitException exc) {
    }
    if (manager == null) return null;
    Target nodeTarget = new Target(node, "oracle_sysman_node");
    try {
      targets = manager.getTargets("oracle_sysman_database", nodeTarget, false);
    } catch (InternalException exc) {
    }
    // An exception from either lookup is swallowed and ends up here as a null result.
    if (targets == null || targets.length == 0) return null;

    String[] services = new String[targets.length];
    // The choice is cleared only once targets were found.
    if(dochoice) m_serviceChoice.removeAll();
    for(int ii = 0; ii < targets.length; ii++)
    {
      // Unnamed targets become "" entries, so positions still line up with the targets; onStart
      // rejects a "" selection.
      if(targets[ii].name != null && !targets[ii].name.equals(""))
      {
        if(dochoice) m_serviceChoice.addItem(targets[ii].name);
        services[ii] = targets[ii].name;
      }
      else
      {
        if(dochoice) m_serviceChoice.addItem("");
        services[ii] = "";
      }
    }
    return services;
  }

  /**
   * Lists all node targets and always rebuilds m_nodeChoice when any exist, so it may only run on
   * the form instance, where that choice is created. It returns null on lookup failure or when
   * there are no nodes.
   */
  private String[] getDiscoveredNodes() 
  {
    TargetManager manager = null;
    Target[] targets = null;
    try {
      manager = ((Client)m_client).getTargetManager();
    } catch (InitException exc) {
    }
    if (manager == null) return null;
    try {
      targets = manager.getTargets("oracle_sysman_node");
    } catch (InternalException exc) {
    }
    if (targets == null || targets.length == 0) return null;

    String[] nodes = new String[targets.length];
    // Earlier entries are dropped, so repeated calls, such as those from getNodeForService, do not
    // duplicate nodes.
    m_nodeChoice.removeAll();
    for(int ii = 0; ii < targets.length; ii++)
    {
      if(targets[ii].name != null && !targets[ii].name.equals(""))
      {
        m_nodeChoice.addItem(targets[ii].name);
        nodes[ii] = targets[ii].name;
      }
      else
      {
        m_nodeChoice.addItem("");
        nodes[ii] = "";
      }
    }
    return nodes;
  }
  // ======================================================================
  // Other private helper methods
  // ======================================================================

  private void printException(String message, Exception exception, boolean setParentfocus, boolean donotify)
  {
    // Reports a message, and optionally an exception, then optionally restores the parent. The
    // exception adds its class name and message to the text. donotify decides whether a modal
    // alert is shown, and setParentfocus whether the default cursor returns and a dialog is shown
    // again.
    String refinedExStr = "";
    String refinedExMsgStr = "";

    // Callers pass "" as the message when reporting an exception, so the alert text is the
    // exception lines alone.
    if(exception != null)
    {
      refinedExStr = new StringBuffer("Exception ").append(exception.getClass().getName()).append(" thrown!\n").toString();
      refinedExMsgStr = new StringBuffer("Message = ").append(exception.getMessage()).append("\n").toString();
    }

    // String.valueOf turns a null message into the text "null" instead of failing.
    if(donotify)
    {
      Alert alert = new Alert(m_parentframe, 
                              new StringBuffer(String.valueOf(message)).append("\n").append(refinedExStr).append(refinedExMsgStr).append("\n").toString() , 
                              1, 
                              1);
      alert.setDefaultButton(1);
      alert.setTitle(m_parentframe.getTitle());
      alert.runAlert();
      alert.dismissAlert(alert);
    }
    // Shows and focuses the parent when there is one, or else this dialog; the form instance has
    // no parent, so its validation errors bring the form back.
    if(setParentfocus)
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_parentdialog);
      if(m_parentdialog!= null)
      {
        m_parentdialog.show();
        m_parentdialog.requestFocus();
      }
      else
        this.show();
    }
  }

  // True for the status codes that mark a finished job
  private boolean isJobDoneWith(int jobstatus)
  {
    // Returns true only for status codes 0, 9, 11, 14 and 15; every other code counts as still
    // running.
    boolean isdone = false;
    switch(jobstatus)
    {
    case 0:
    case 9:
    case 11:
    case 14:
    case 15:
      isdone = true;
      break;

    default:
      isdone = false;
    }
    return isdone;
  }

  // ======================================================================
  // On events ...
  // ======================================================================
  private void onStart() 
  {
    // A non-null listener on the form means a job from it is still in flight, so a second Start
    // does nothing.
    if(m_joblistener != null)
    {
       System.out.println("---->INTERNAL_ERROR: CtxwStartServerDialog:  Job listener SHOULD be null here!");
       return;
    }

    // Checks run in order: node, user, password, service. The first failure shows an alert,
    // re-shows the form and returns before anything is disabled or submitted.
    String nodename = m_nodeChoice.getSelectedItem();
    if(nodename == null || nodename.equals(""))
    {
      String message = m_ctxMsgBundle.getMessage("4332", false);
      printException(message, null, true, true);
      return;
    }
    // The user name is trimmed, but the password below is used exactly as typed.
    String uname = m_usertf.getText().trim();
    if(uname == null || uname.equals(""))
    {
      String message = m_ctxMsgBundle.getMessage("4333", false);
      printException(message, null, true, true);
      return;
    }
    String passwd = m_passwordtf.getText();
    if(passwd == null || passwd.equals(""))
    {
      String message = m_ctxMsgBundle.getMessage("4334", false);
      printException(message, null, true, true);
      return;
    }

    String sname = m_serviceChoice.getSelectedItem();
    if(sname == null || sname.equals(""))
    {
      String message = m_ctxMsgBundle.getMessage("4335", false);
      printException(message, null, true, true);
      return;
    }

    /*
     *  Disable start command till completion or termination
     */
    m_component.disableStartServerCommand();

    // The wait cursor set here on the form is reset by jobDone or printException, which act on the
    // child's parent, that is, this form.
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

    /*
     *  Create Dialog to notify Job Status and Execute TCL Script for startup
     */
    StringBuffer sb = new StringBuffer();
    // Example: service "db1", user "CTXSYS", password "pw" gives the argument string: db1 CTXSYS
    // "pw".
    sb.append(sname).append(" ").append(uname).append(" \"").append(passwd).append("\"");

    StringBuffer exesb = new StringBuffer();

    // The script reads service, user and password from argv. When argv arrives as one element, it
    // is first unpacked as a list. It then logs on, reads the instance version and launches the
    // matching server command in the background.
    exesb.append("####################################################\n");
    exesb.append("# TCL Script to Start CtxSRV\n");
    exesb.append("####################################################\n");

    exesb.append("# Handle quote delimited arg and get args\n");
    exesb.append("set argc [llength $argv]\n");
    exesb.append("if {$argc == 1} {set argv [lindex $argv 0]}\n");
    exesb.append("set srvnm [lindex $argv 0]\n");
    exesb.append("set usrnm [lindex $argv 1]\n");
    exesb.append("set paswd [lindex $argv 2]\n");
    exesb.append("set servc \"@$srvnm\"\n");

    exesb.append("# Get DB Version\n");
    exesb.append("set lh [oralogon \"$usrnm/$paswd$servc\"]\n");
    exesb.append("set ch [oraopen $lh]\n");
    exesb.append("orasql $ch {select version from V$instance}\n");
    exesb.append("set ver [orafetch $ch]\n");

    exesb.append("oraclose $ch\n");
    exesb.append("oralogoff $lh\n");

    // scan reads the major number, one separator character and the minor number. Example: "8.1.7"
    // gives 8, '.' and 1, so dbver is 81, and "10.2" gives 102.
    exesb.append("scan $ver \"%d%c%d\" majver unused minver\n");
    exesb.append("set dbver [format \"%d%d\" $majver $minver]\n");

    exesb.append("# Spawn Ctx Server - 8.0 did not accept service name\n");
    // For version 80 the service suffix is dropped and srvnm becomes the literal word ORACLE_SID.
    exesb.append("if {$dbver == 80} {\n");
    exesb.append("  set servc \"\"\n");
    exesb.append("  set srvnm ORACLE_SID\n");
    exesb.append("}\n");
    // 81 and above, including multi-digit majors such as 102, run plain ctxsrv. Below 81, the
    // version is appended to the command name, for example ctxsrv80. Both branches then wait with
    // orasleep 30.
    exesb.append("if {$dbver >= 81} {\n");
    exesb.append("  puts stdout \"Starting Context Server: ctxsrv\"\n");
    exesb.append("  puts stdout \"  For Database         : $srvnm\"\n");
    exesb.append("  exec ctxsrv -user \"$usrnm/$paswd$servc\" & \n");
    exesb.append("  orasleep 30\n");
    exesb.append("}\n");

    // Versions below 81 get the versioned command name.
    exesb.append("if {$dbver < 81} {\n");
    exesb.append("  puts stdout \"Starting Context Server: ctxsrv$dbver\"\n");
    exesb.append("  puts stdout \"  For Database         : $srvnm\"\n");
    exesb.append("  exec ctxsrv$dbver -user \"$usrnm/$paswd$servc\" & \n");
    exesb.append("  orasleep 30\n");
    exesb.append("}\n");

    String execscript = exesb.toString();

    // The child gets this form as its parent, the node as the job target, and the script and
    // arguments built above.
    CtxwStartServerDialog ssd = 
      new CtxwStartServerDialog(m_parentframe, this, m_client, m_component, 
                       m_notify, nodename, execscript, sb.toString());

    // run executes on this new thread, so onStart returns at once and the form stays open with its
    // wait cursor.
    Thread trd = new Thread(ssd);
    trd.start();
  return; 

  }

  /**
   * Re-enables the start command before closing, since onStart may have disabled it earlier and
   * the command would otherwise stay off.
   */
  private void onCancel() {
    m_component.enableStartServerCommand();
    this.dispose();
  }
}
