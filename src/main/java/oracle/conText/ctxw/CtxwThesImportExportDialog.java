package oracle.conText.ctxw;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Date;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.alert.Alert;
import oracle.ewt.alert.BaseAlert;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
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
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtx.VtxWindowsUtil;

/***************************************************************
 *
 *    Name:  CtxwThesImportExportDialog
 *    Desc:  Shows Import/Export Thesaurus dialog
 *
 ***************************************************************/

public class CtxwThesImportExportDialog extends BufferedDialog implements ActionListener,
        					                 ItemListener, WindowListener, Runnable
{

   /* global variables */
   private boolean 		m_notify = false;
   private boolean              m_isImportExport;

   private BufferedFrame 	m_parentframe;
   private VtxPSButtonPanel     buttonPanel;

   private PushButton           m_okButton;
   private PushButton           m_cancelButton;

   private LWChoice        	m_nodeChoice;
   private LWChoice        	m_serviceChoice;

   private LWTextField 		m_user;
   private LWPasswordField 	m_password;

   private LWTextField          m_thesName;
   private LWTextField          m_thesFile;

   private LWLabel              m_thesFileLabel;

   private LWCheckbox           m_importCheckbox;
   private LWCheckbox           m_exportCheckbox;
   private LWCheckbox           m_thesCaseCheckbox;

   private LWCheckbox           m_extendCheckbox;
   private LWCheckbox           m_revertCheckbox;
   private LWCheckboxGroup      m_thesActionGroup;

   // client component instance
   private ClientComponent	m_client;
   private Target		m_target;

   // parent dialog instance
   private CtxwThesImportExportDialog   m_parentdialog;

   // protected private variables
   private CtxwMgrComponent  m_component;

   private CtxwClientJobListener  m_joblistener;

   private String				m_tclexecscript;
   private String				m_tclexecargs;
   private String				m_targetname;
   private String				m_ctxjobname;

   static private MessageBundle	m_msgBundle;

   static
   {
	m_msgBundle = new MessageBundle("Ctxw");
	m_msgBundle.setPackage("oracle.conText.ctxw.resources");
   }


   /***************************************************************
    *
    *    Name:  CtxwThesImportExportDialog
    *    Desc:  Constructor for dialog
    *    Para:  m_parentframe, m_client, m_component, m_isImportExport
    *
    ***************************************************************/

   public CtxwThesImportExportDialog(BufferedFrame m_parentframe,
                                     ClientComponent m_client,
			             CtxwMgrComponent m_component,
                                     boolean m_isImportExport)
   {
     super(m_parentframe, (m_isImportExport?m_msgBundle.getMessage("6237", false):
						m_msgBundle.getMessage("6240", false)), true);
     this.m_component = m_component;
     this.m_parentframe = m_parentframe;
     this.m_client = m_client;
     this.m_isImportExport = m_isImportExport;

     setSize(360, 360);

     WindowUtils.centerWindow(this, m_parentframe);

     createLayout();             // create layout and add all the components
   }


   /***************************************************************
    *
    *    Name: createLayout
    *    Desc: Creates the dialog
    *
    ***************************************************************/

   public void createLayout()
   {
      /* Create the border panel  for the complete dialog*/
      EwtComponent m_completepanel = new EwtComponent();
      m_completepanel.setLayout(new BorderLayout(10, 10));
      m_completepanel.setBorderPainter(new FixedBorderPainter(10,10,5,10));

      // Start of Login group panel
      CtxwGridPanel m_loginGroupPanel = new CtxwGridPanel(4, 2);
      String m_labelTitle = m_msgBundle.getMessage("4703", false);
      m_loginGroupPanel.setBorderPainter(UIManager.createGroupBoxPainter(new FixedBorderPainter(5,5,9,5), m_labelTitle));

      String m_labelString = m_msgBundle.getMessage("4324", false);
      LWLabel m_label = new LWLabel(m_labelString, 1);
      m_loginGroupPanel.addLabel(m_label);
      m_user = new LWTextField("CTXSYS");
      m_user.setEnabled(false);
      m_label.setLabelFor(m_user);
      m_loginGroupPanel.addComp(m_user, GridBagConstraints.HORIZONTAL);

      m_labelString = m_msgBundle.getMessage("4325", false);
      LWLabel m_passwordLabel = new LWLabel(m_labelString, 1);
      m_loginGroupPanel.addLabel(m_passwordLabel);
      m_password = new LWPasswordField();
      m_passwordLabel.setLabelFor(m_password);
      m_loginGroupPanel.addComp(m_password, GridBagConstraints.HORIZONTAL);

      // The node hosting the current service is selected first, and the
      // services of the selected node are populated here and whenever
      // a different node is selected from the choice.
      String m_labelString1 = m_msgBundle.getMessage("4323", false);
      LWLabel m_nodeLabel = new LWLabel(m_labelString1, 1);
      m_loginGroupPanel.addLabel(m_nodeLabel);
      m_nodeChoice = new LWChoice();
      m_nodeChoice.addItemListener(this);
      m_nodeLabel.setLabelFor(m_nodeChoice);

      // what is the current service?
      String serviceName = ((VtaEmTreeSQLNode)((DTree)((VTADbCompBase)m_component).getTree()).getFocusedItem()).getTargetName();

      // Now select the node of this service in the node choice
      m_nodeChoice.select(getNodeForService(serviceName));
      m_loginGroupPanel.addComp(m_nodeChoice, GridBagConstraints.HORIZONTAL);

      m_labelString1 = m_msgBundle.getMessage("4326", false);
      LWLabel m_serviceLabel = new LWLabel(m_labelString1, 1);
      m_loginGroupPanel.addLabel(m_serviceLabel);
      m_serviceChoice = new LWChoice();
      m_serviceLabel.setLabelFor(m_serviceChoice);
      // Populate services once node name has been populated
      getServicesForNode(m_nodeChoice.getSelectedItem(), true);
      m_loginGroupPanel.addComp(m_serviceChoice, GridBagConstraints.HORIZONTAL);

      /* End of creating the login panel */


      /*
       * Now create the middle group panel
       */
      EwtComponent m_middlePanel = new EwtComponent();
      m_labelTitle = m_msgBundle.getMessage("4704", false);
      m_middlePanel.setLayout(new BorderLayout(10, 10));
      m_middlePanel.setBorderPainter(UIManager.createGroupBoxPainter(new FixedBorderPainter(5,5,9,5), m_labelTitle));

      if(m_isImportExport)  // ImportExport Thesaurus Panel
      {
         // Start of actions group panel
         CtxwGridPanel m_radioButtonGroupPanel = new CtxwGridPanel(2, 2);
         m_thesActionGroup = new LWCheckboxGroup();
         m_labelTitle = m_msgBundle.getMessage("6235", false);
         m_importCheckbox = new LWCheckbox(m_labelTitle, true,
							 m_thesActionGroup);
         m_importCheckbox.addItemListener(this);
         m_radioButtonGroupPanel.addComp(m_importCheckbox);

         m_labelTitle = m_msgBundle.getMessage("4702", false);
         m_thesCaseCheckbox = new LWCheckbox(m_labelTitle);
	 m_thesCaseCheckbox.addItemListener(this);
         m_radioButtonGroupPanel.addComp(m_thesCaseCheckbox, GridBagConstraints.HORIZONTAL);

         m_labelTitle = m_msgBundle.getMessage("6236", false);
         m_exportCheckbox = new LWCheckbox(m_labelTitle, false, m_thesActionGroup);
         m_exportCheckbox.addItemListener(this);
         m_radioButtonGroupPanel.addComp(m_exportCheckbox, GridBagConstraints.HORIZONTAL);
         /* End of creating the radiobutton panel */

         // Now adding the Middle Section panels
	 CtxwGridPanel m_tslPanel = new CtxwGridPanel(2, 2);
         m_labelString = m_msgBundle.getMessage("4340", false);
         LWLabel m_thesNameLabel = new LWLabel(m_labelString, 1);
         m_tslPanel.addLabel(m_thesNameLabel);
         m_thesName = new LWTextField();
         m_thesNameLabel.setLabelFor(m_thesName);
         m_tslPanel.addComp(m_thesName, GridBagConstraints.HORIZONTAL);

         m_labelString = m_msgBundle.getMessage("4338", false);
         m_thesFileLabel = new LWLabel(m_labelString, 1);
         m_tslPanel.addLabel(m_thesFileLabel);
         m_thesFile = new LWTextField();
         m_thesFileLabel.setLabelFor(m_thesFile);
         m_tslPanel.addComp(m_thesFile, GridBagConstraints.HORIZONTAL);

         // Now add both panels to the middle group panel
         m_middlePanel.add("North", m_radioButtonGroupPanel);
         m_middlePanel.add("Center", m_tslPanel);

         // Now add the login and middle panels to the complete panel
         m_completepanel.add("North", m_loginGroupPanel);
         m_completepanel.add("Center", m_middlePanel);
      } //ImportExport Thesaurus Gui
      else  // ExtendRevert KB Panel
      {
         // Start of actions group panel
         CtxwGridPanel m_radioButtonGroupPanel = new CtxwGridPanel(2, 1);
         m_thesActionGroup  = new LWCheckboxGroup();
         m_labelTitle = m_msgBundle.getMessage("6238", false);
         m_extendCheckbox = new LWCheckbox(m_labelTitle, true,
							 m_thesActionGroup);
         m_extendCheckbox.addItemListener(this);
         m_radioButtonGroupPanel.addComp(m_extendCheckbox);

         m_labelTitle = m_msgBundle.getMessage("6239", false);
         m_revertCheckbox = new LWCheckbox(m_labelTitle, false,
							 m_thesActionGroup);
	 m_revertCheckbox.addItemListener(this);
         m_radioButtonGroupPanel.addComp(m_revertCheckbox, GridBagConstraints.HORIZONTAL);
         /* End of creating the radiobutton panel */

         // Now adding the Middle Section panels
	 CtxwGridPanel m_tslPanel = new CtxwGridPanel(2, 1, 2, 2);
         m_labelString = m_msgBundle.getMessage("4341", false);
         LWLabel m_thesNameLabel = new LWLabel(m_labelString, 1);
         m_tslPanel.addLabel(m_thesNameLabel);
         m_thesName = new LWTextField();
         m_thesNameLabel.setLabelFor(m_thesName);
         m_tslPanel.addComp(m_thesName, GridBagConstraints.HORIZONTAL);

         // Now add both panels to the middle group panel
         m_middlePanel.add("North", m_radioButtonGroupPanel);
         m_middlePanel.add("Center", m_tslPanel);

         // Now add the login and middle panels to the complete panel
         m_completepanel.add("North", m_loginGroupPanel);
         m_completepanel.add("Center", m_middlePanel);
      }

      // Now add all the subpanels to the dialog
      add("North", m_completepanel);

      /* OK and CANCEL buttons */
      Container m_buttonPanel = new EwtComponent();
      m_buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

      VtxPSButtonPanel buttonPanel = new VtxPSButtonPanel();
      m_labelString = m_msgBundle.getMessage("5199", false);
      m_okButton = new PushButton(m_labelString);
      m_okButton.setDefault(true);
      m_okButton.setLeftmost(true);
      m_okButton.addActionListener(this);

      m_labelString = m_msgBundle.getMessage("6001", false);
      m_cancelButton = new PushButton(m_labelString);
      m_cancelButton.setRightmost(true);
      m_cancelButton.addActionListener(this);

      HelpButton m_helpButton = new HelpButton();
      setHelpBook("ctxw");
      if(m_isImportExport)
        setHelpTopic("ctxwImportExportThesaurusDialog");
      else
        setHelpTopic("ctxwExtendRevertKnowledgeBaseDialog");

      buttonPanel.add(m_okButton);
      buttonPanel.add(m_cancelButton);
      buttonPanel.add(m_helpButton);

      m_buttonPanel.add(buttonPanel);

      // add all the contents to the dialog
      add("South", m_buttonPanel);

      addWindowListener(this);
   }


   /***************************************************************
    *
    *    Name:  CtxwThesImportExportDialog
    *    Desc:  Constructor for dialog, used internal by the class
    *    Para:  m_parentframe, m_notify
    *
    ***************************************************************/

   public CtxwThesImportExportDialog(BufferedFrame m_parentframe, CtxwThesImportExportDialog m_parentdialog,
				     ClientComponent m_client, CtxwMgrComponent m_component,
				     boolean m_notify, String m_ctxjobname, String m_targetname,
				     String m_tclexecscript, String m_tclexecargs)
   {
      super(m_parentframe, m_msgBundle.getMessage("4322", false), true);
      this.m_parentframe = m_parentframe;
      this.m_component = m_component;
      this.m_parentdialog = m_parentdialog;

      this.m_client = m_client;

      this.m_notify = m_notify;
      this.m_ctxjobname = m_ctxjobname;
      this.m_tclexecscript = m_tclexecscript;
      this.m_tclexecargs = m_tclexecargs;
      this.m_targetname = m_targetname;

      this.m_joblistener = null;

      if (m_client == null)
      {
         System.out.println("----->INTERNAL_ERROR: CtxwThesImportExportDialog: m_clientchild CANNOT be NULL! Should NEVER HAPPEN!!");
      }
   }


   /***************************************************************
    *
    *    Name:  itemStateChanged
    *    Desc:  ItemListener implementation
    *    Para:  ItemEvent e
    *
    ***************************************************************/

   public void itemStateChanged(ItemEvent e)
   {
      if(e.getSource() == m_nodeChoice)
      {
         getServicesForNode(m_nodeChoice.getSelectedItem(), true);
      }
      else if(e.getSource() == m_importCheckbox)
      {
         m_thesCaseCheckbox.setEnabled(m_importCheckbox.getState());
         m_thesFileLabel.setText(m_msgBundle.getMessage("4338", false));
      }
      else if(e.getSource() == m_exportCheckbox)
      {
         m_thesCaseCheckbox.setState(false);
         m_thesCaseCheckbox.setEnabled(false);
         m_thesFileLabel.setText(m_msgBundle.getMessage("4339", false));
      }
      else if(e.getSource() == m_extendCheckbox)
      {
         m_thesName.setEnabled(true);
      }
      else if(e.getSource() == m_revertCheckbox)
      {
	 m_thesName.setText("");
         m_thesName.setEnabled(false);
      }
   }// itemStateChanged


   /***************************************************************
    *
    *    Name:  actionPerformed
    *    Desc:  ButtonListener implementation
    *    Para:  ActionEvent e
    *
    ***************************************************************/

   public void actionPerformed(ActionEvent e)
   {
      if (e.getSource() == m_okButton)
      {
         // if the selected service is not the focused one, look it up among the tree's top level items
         String focusedService = ((VtaEmTreeSQLNode)((DTree)((VTADbCompBase)m_component).getTree()).getFocusedItem()).getTargetName();
         DTreeItem ddtItem = null;
         if (!focusedService.equals(m_serviceChoice.getSelectedItem()))
         {
            String serviceName = "";
            DTreeItem rootItem = (DTreeItem) ((DTree)((VTADbCompBase)m_component).getTree()).getRoot();
            DTreeItem itemObj = null;
	    for (int i = 0; i < rootItem.getItemCount(); i++)
            {
               itemObj = rootItem.getItem(i);
	       serviceName = ((TreeItem) itemObj).getLabel();
               if(serviceName.equals(m_serviceChoice.getSelectedItem()))
               {
                  ddtItem = itemObj;
                  break;
               }
	    }
         }
         // start only if interMedia is installed on a service found in the tree;
         // otherwise start without checking
         if( ddtItem != null)
         {
            if(m_component.interMediaInstalled((DTreeItem)ddtItem))
	    {
		onStart();
	    }
         }
         else
         {
            onStart();
         }
	 return;
      }
      else
      if (e.getSource() == m_cancelButton)
      {
         onCancel();
	 return;
      }
   }


   /***************************************************************
    *
    *    Name:  windowOpened
    *    Desc:  WindowListener implementation
    *    Para:  WindowEvent e
    *
    ***************************************************************/

   public void windowOpened(WindowEvent e)
   {
      // implement window listener
   }


   /***************************************************************
    *
    *    Name:  windowClosing
    *    Desc:  WindowListener implementation
    *    Para:  WindowEvent e
    *
    ***************************************************************/

   public void windowClosing(WindowEvent e)
   {
      // enable the thesaurus commands again
      m_component.enableThesCommand();

      dispose();
   }


   /***************************************************************
    *
    *    Name:  windowClosed
    *    Desc:  WindowListener implementation
    *    Para:  WindowEvent e
    *
    ***************************************************************/

   public void windowClosed(WindowEvent e)
   {
      // implement window listener
   }


   /***************************************************************
    *
    *    Name:  windowIconified
    *    Desc:  WindowListener implementation
    *    Para:  WindowEvent e
    *
    ***************************************************************/

   public void windowIconified(WindowEvent e)
   {
      // implement window listener
   }


   /***************************************************************
    *
    *    Name:  windowDeiconified
    *    Desc:  WindowListener implementation
    *    Para:  WindowEvent e
    *
    ***************************************************************/

   public void windowDeiconified(WindowEvent e)
   {
      // implement window listener
   }


   /***************************************************************
    *
    *    Name:  windowActivated
    *    Desc:  WindowListener implementation
    *    Para:  WindowEvent e
    *
    ***************************************************************/

   public void windowActivated(WindowEvent e)
   {
      m_password.requestFocus();
   }


   /***************************************************************
    *
    *    Name:  windowDeactivated
    *    Desc:  WindowListener implementation
    *    Para:  WindowEvent e
    *
    ***************************************************************/

   public void windowDeactivated(WindowEvent e)
   {
      // implement window listener
   }


   /***************************************************************
    *
    *    Name:        run
    *    Desc:        Declaration of the method from the Runnable interface,
    *                 submits the TCL job
    *
    ***************************************************************/

   public void run()
   {
      Target []        m_targets;
      String           m_jobtype = "oracle_sysman_node";
      Schedule         m_schedule = null;
      Date             m_date = new Date();
      String           m_scheduleName = m_ctxjobname + " " + m_date.toString();


      // Get a job manager
      //
      JobManager       m_jobmanager = null;

      try {
         m_jobmanager = ((Client)m_client).getJobManager();
      }
      catch(InitException exp) {
           printException("", exp, true, true);
           return;
      }

      //
      // Create a command Job and set all the parameters
      //
      JobAndEventBase   m_job = null;

      try {
           m_job = m_jobmanager.createNewJob();
      }
      catch(AuthorizationException exp) {
           printException("", exp,  true, true);
	   return;
      }
      catch(InternalException exp) {
           printException("", exp,  true, true);
	   return;
      }

      if (m_job == null){
          System.out.println("----> INTERNAL_ERROR: CtxwThesImportExportDialog: COULD NOT CREATE JOB OBJECT !! Should not happen!!");
          return;
      }


      // get all the targets selected
      //
      m_targets = new Target[1];

      m_targets[0] = new Target (m_targetname, m_jobtype);

      m_target = m_targets[0];

      // Define the Schedule object
      //
      m_schedule = new Schedule(new ImmediateScheduleDetails());

      //
      // Create a new task of type RunTCL and set a TCL script to execute
      //
      RunTCL         m_task = new RunTCL();
      m_task.setTCLScript(m_tclexecscript);
      m_task.setParameters(m_tclexecargs);

      // create an array of task objects and set
      //
      Task[]         m_TaskArray = new Task[1];

      m_TaskArray[0] = m_task;

      // Initialize the job listener for this job
      //
      CtxwClientJobListener   m_joblistener = new CtxwClientJobListener(
							m_parentframe, this,
						        m_scheduleName, 
 						        m_jobmanager);

      // store the joblistener to the Client subframe.
      //
      ((Client)m_client).addNotificationListener(m_joblistener);

      // store this joblistener to the parent dialog instance
      m_parentdialog.setJobListener(m_joblistener);

      try {
          m_job.setName(m_scheduleName);
	  m_job.setTargetType(m_jobtype);
	  m_job.setTargets (m_targets);
	  m_job.setTasks    (m_TaskArray);
	  m_job.setTaskDependencies(new TaskDependencies(new SingleTaskDependency()));
	  m_job.setSchedule (m_schedule);
	  m_job.setCommitMode (true);
          m_job.commit();
      }
      catch(OmsClientException exp) {
            printException("", exp,  true, true);

            ((Client)m_client).removeNotificationListener(m_joblistener);
            m_joblistener = null;
	    m_parentdialog.setJobListener(null);
      }
      finally {
           m_job.release();
      }

      /* Now check if the listener had been set to null to check if job had failed */
      if (m_joblistener == null)
      {
           return;
      }

      String jobsubmit = m_msgBundle.getMessage("4327", false);
 
      printException(jobsubmit + m_targetname + "\n" +
		     m_msgBundle.getMessage("4328", false), null, false, m_notify);
   }


   /***************************************************************
    *
    *    Name:        jobDone
    *    Desc:        Handles a job status change reported by the job listener
    *
    ***************************************************************/

   public void jobDone(String m_scheduleName, String timeStamp,
                   String m_errormsg, ObjectID m_objectId,
                   int execId, int m_status)
   {
      // if joblistener is NULL it means the return is from a another service. so ignore
      CtxwClientJobListener   m_joblistener = m_parentdialog.getJobListener();

      if (m_joblistener == null) {return;}

      boolean  jobFinished = this.isJobDoneWith(m_status);
      String   statusmessage = m_joblistener.getStatusString(m_status);

      if (jobFinished == false)
      {
	  printException(m_msgBundle.getMessage("4329", false) + "\n" +
			 timeStamp + "\n", null, false, m_notify);

          return;
      } else {
          // remove this listener from the client
          ((Client)m_client).removeNotificationListener(m_joblistener);
          m_joblistener = null;
	  m_parentdialog.setJobListener(null);

          // Get rid of the busy enviroment cursor
          VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, m_parentdialog);
      }

     // retrieve the job status and popup if not successful
      String message = "";

      // the job finished successfully
      if (m_status == 9)
      {
	  // give success message
	  message = m_msgBundle.getMessage("4330", false);

          printException(message + "\n" + "\n", null, false, true);

          //
	  // Now reset state of flags
          //
          m_component.enableThesCommand();

   	  // dispose the parent dialog also
	  m_parentdialog.dispose();

	  // dispose this dialog which popped up the job listener alert and now been deleted
	  dispose();
	  return;
      }// if

      // Now flash up the error message to warn user of error
      String m_generalerrmsg = "";

      message = m_msgBundle.getMessage("4331", false);
      if (m_errormsg != null)
      {
	   printException(message + "\n" + m_errormsg + "\n", null, true, true);
	   return;
      }
      // Message to user for unknown errors
      printException(message + "\n" + m_generalerrmsg + "\n", null, true, true);
   }


   /***************************************************************
    *
    *    Name: setJobListener, getJobListener
    *    Desc: helper methods
    *    Para: CtxwClientJobListener
    *
    ***************************************************************/

   protected void setJobListener(CtxwClientJobListener m_joblistener)
   {
 	this.m_joblistener = m_joblistener;
   }

   protected CtxwClientJobListener getJobListener()
   {
	return m_joblistener;
   }


   /***************************************************************
    *
    *    Name: getNodeForService
    *    Desc: Helper method
    *    Para: String
    *
    ***************************************************************/

   private String getNodeForService(String serviceName)
   {
	String nodeNameSelected = "";

        String [] nodeList = getDiscoveredNodes();
        if (nodeList == null)
        {
           return nodeNameSelected;
        }

      	for(int i=0; i < nodeList.length; i++)
      	{
           String [] serviceList = getServicesForNode(nodeList[i], false);
           if (serviceList == null)
           {
              continue;
           }
           for(int y=0; y < serviceList.length; y++)
           {
		if(serviceName.equalsIgnoreCase(serviceList[y]))
		{
			nodeNameSelected = nodeList[i];
			break;
		}
	   }

  	   if(!nodeNameSelected.equals(""))
           {
	     break;
           }
      	}

   	return nodeNameSelected;
   }


   /***************************************************************
    *
    *    Name: getServicesForNode
    *    Desc: Helper method
    *    Para: String, boolean
    *
    ***************************************************************/

   private String[] getServicesForNode(String nodeName, boolean shouldPopulate)
   {
        // Try to get a handle on TargetManager
        TargetManager         tm = null;
        Target[]              myTargets = null;
        try{tm = ((Client)m_client).getTargetManager();}
        catch(InitException e){}
        if (tm == null)
        {
          return null;
        }

	Target node = null;
	node = new Target(nodeName, "oracle_sysman_node");
        try{
           myTargets = tm.getTargets("oracle_sysman_database", node, false);
        }
        catch(InternalException e){}
        if(myTargets == null || myTargets.length == 0)
           return null;

        String[] myServices = new String[myTargets.length];
	if(shouldPopulate) m_serviceChoice.removeAll();
        for (int i = 0; i < myTargets.length; i++)
        {
          if (myTargets[i].name == null || myTargets[i].name.equals(""))
          {
            if(shouldPopulate) m_serviceChoice.addItem("");
	    myServices[i] = "";
          }
          else
          {
            if(shouldPopulate) m_serviceChoice.addItem(myTargets[i].name);
	    myServices[i] = myTargets[i].name;
          }
        }

	return myServices;
   }


   /***************************************************************
    *
    *    Name: getDiscoveredNodes
    *    Desc: Helper method
    *
    ***************************************************************/

   private String[] getDiscoveredNodes()
   {
        // Try to get a handle on TargetManager
        TargetManager         tm = null;
        Target[]              myTargets = null;
        try{tm = ((Client)m_client).getTargetManager();}
        catch(InitException e){}
        if (tm == null)
        {
          return null;
        }

        try{
           myTargets = tm.getTargets("oracle_sysman_node");
        }
        catch(InternalException e){}
        if(myTargets == null || myTargets.length == 0)
           return null;

        String[] myServices = new String[myTargets.length];
	m_nodeChoice.removeAll();
        for (int i = 0; i < myTargets.length; i++)
        {
          if (myTargets[i].name == null || myTargets[i].name.equals(""))
          {
            m_nodeChoice.addItem("");
	    myServices[i] = "";
          }
          else
          {
            m_nodeChoice.addItem(myTargets[i].name);
	    myServices[i] = myTargets[i].name;
          }
        }

	return myServices;
   }


   /***************************************************************
    *
    *    Name:        printException
    *    Desc:        Shows a message and exception info in an alert
    *                 and optionally redisplays the dialog
    *
    ***************************************************************/

   private void  printException(String msg, Exception exp, boolean endBusyCursor, boolean doAlert)
   {
         String	exception = "";
         String	message = "";
         if(exp != null)
         {
            	exception = "Exception " + exp.getClass().getName() + " thrown!\n";
            	message = "Message = " + exp.getMessage() + "\n";
         }

         if(doAlert)
         {
            Alert alert0 = new Alert(m_parentframe, msg + "\n" + exception + message + "\n", 1, 1);
            alert0.setDefaultButton(1);
            alert0.setTitle(((Frame)m_parentframe).getTitle());
            alert0.runAlert();
	    alert0.dismissAlert(alert0);
         }

         if(endBusyCursor)
         {
           // Get rid of the busy enviroment cursor
           VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_parentdialog);
	   if(m_parentdialog != null)
	   {
	       m_parentdialog.show();
	       m_parentdialog.requestFocus();
	   }
	   else
 	       this.show();
        }
   }


   /***************************************************************
    *
    *    Name:        isJobDoneWith
    *    Desc:        Check if job is done with (Finished, Cancelled, fail)
    *
    ***************************************************************/

   private  boolean isJobDoneWith(int statusNumber)
   {
	  switch (statusNumber)
	  {
             case  0:
             case  9:
             case  11:
             case  14:
             case  15:
			return true;

            default:
			break;
          }

	  return false;
   }


   /***************************************************************
    *
    *    Name:        onStart
    *    Desc:        Validates the input and submits the TCL job
    *
    ***************************************************************/

   private void onStart()
   {
	// check if the joblistener is NULL
        if (m_joblistener != null)
	{
	    System.out.println("---->INTERNAL_ERROR: CtxwThesImportExportDialog:  Job listener SHOULD be null here!");
            return;
        }

	// check if there is a password
        if(m_password.getText().equals(""))
        {
	    printException(m_msgBundle.getMessage("4334", false), null, true, true);
	    return;
	}

	// get new schedule name
	String	scheduleName = "";
        String  targetName = m_nodeChoice.getSelectedItem();
	String  action = "";
	String  case_sensitive = "n";
	String  file = "";
	String  tcl_script = "";
	String  tclargs = "";
 	String  ctxactionname = "";
	char[]  f;

   	if(m_isImportExport)
   	{
             if(m_thesName.getText().equals(""))
             {
   	      printException(m_msgBundle.getMessage("4336", false), null, true, true);
   	      return;
             }

             if(m_thesFile.getText().equals(""))
             {
   	      printException(m_msgBundle.getMessage("4337", false), null, true, true);
   	      return;
             }

             if(m_importCheckbox.getState()) // import thesaurus
             {
                action = "thes";
                scheduleName = "ImportThesaurus_" + m_thesName.getText();

                if (m_thesCaseCheckbox.getState())
                {
                  case_sensitive = "y";
                }
             }
             else // export thesaurus
             {
                action = "thesdump";
                scheduleName = "ExportThesaurus_" + m_thesName.getText();
             }

             // Replace single backslash with 4
             f = m_thesFile.getText().toCharArray();

             for(int i = 0; i < f.length; i++)
             {
              if(f[i] == '\\')
              {
                  file += "\\\\\\\\";
              }
              else
              {
                  file += String.valueOf(f[i]);
              }
            }

            ctxactionname = "####################################################\n"
			+ "# TCL Script to Import/Export Thesaurus\n"
			+ "####################################################\n"
			+ "# Handle quote delimited arg and get args\n"
			+ "set argc [llength $argv]\n"
			+ "if {$argc == 1} {set argv [lindex $argv 0]}\n"
			+ "set srvnm [lindex $argv 0]\n"
			+ "set usrnm [lindex $argv 1]\n"
			+ "set paswd [lindex $argv 2]\n"
			+ "set thesaction [lindex $argv 3]\n"
			+ "set thesname [lindex $argv 4]\n"
			+ "set thescase [lindex $argv 5]\n"
			+ "set thesfile [lindex $argv 6]\n"
			+ "set servc \"@$srvnm\"\n"
			+ "# Get DB Version\n"
			+ "set lh [oralogon \"$usrnm/$paswd$servc\"]\n"
			+ "set ch [oraopen $lh]\n"
			+ "orasql $ch {select version from V$instance}\n"
			+ "set ver [orafetch $ch]\n"
			+ "oraclose $ch\n"
			+ "oralogoff $lh\n"
			+ "scan $ver \"%d%c%d%c%d\" majver unused minver unused2 rel\n"
			+ "set dbver [format \"%d%d%d\" $majver $minver $rel]\n"
			+ "if {$dbver < 817} {\n"
			+ "  puts stdout \"Starting Import/Export Thesaurus for Database $srvnm Version $ver \"\n"
			+ "  orafail \"Thesaurus Import/Export support begins with Version 8.1.7\"\n"
			+ "}\n"
			+ "if {$dbver >= 817} {\n"
			+ "  puts stdout \"Starting Import/Export Thesaurus for Database $srvnm Version $ver \"\n"
			+ "  if {$thesaction == \"thes\"} {\n"
			+ "    exec ctxload -user $usrnm/$paswd$servc -thes -thescase $thescase -name $thesname -file $thesfile\n"
			+ "  } elseif {$thesaction == \"thesdump\"} {\n"
			+ "  exec ctxload -user $usrnm/$paswd$servc -thesdump -name $thesname -file $thesfile\n"
			+ "  }\n"
			+ "}\n";

            // quoted, so that the TCL list keeps a value with spaces as one argument
            tclargs = m_serviceChoice.getSelectedItem()
			+ " "
			+ m_user.getText().trim()
			+ " \""
			+ m_password.getText()
			+ "\" "
			+ action
			+ " \""
			+ m_thesName.getText()
			+ "\" "
			+ case_sensitive
			+ " \""
			+ file
			+ "\"";

   	}
   	else  // Extend/Revert Thesaurus
   	{
	    if(m_extendCheckbox.getState()) // extend kb
            {
                if(m_thesName.getText().equals(""))
                {
   	           printException(m_msgBundle.getMessage("4336", false), null, true, true);
   	           return;
                }

                action = "extend";
                scheduleName = "interMediaText_ExtendKB";

                //Popup a warning dialog to allow the user to change his mind
                String warning = m_msgBundle.getMessage("1616", false, new Object[] {m_thesName.getText()});
                AppAlert alert0 = new AppAlert(m_parentframe, 1, 3);
                alert0.setTitle(m_msgBundle.getMessage("1001", false));
                alert0.setMessage(warning);
                alert0.setDefaultButton(2);
                int choice = alert0.runAlert();
                if (choice == 2)
                {
                   return;
                }
            }
            else // revert knowledgebase
            {
                action = "revert";
                scheduleName = "interMediaText_RevertKB";

                //Popup a warning dialog to allow the user to change his mind
                AppAlert alert0 = new AppAlert(m_parentframe, 1, 3);
                alert0.setTitle(m_msgBundle.getMessage("1001", false));
                alert0.setMessage(m_msgBundle.getMessage("6241", false));
                alert0.setDefaultButton(2);
                int choice = alert0.runAlert();
                if (choice == 2)
                {
                   return;
                }
            }

            ctxactionname = "####################################################\n"
			+ "# TCL Script to Extend/Revert Knowledge Base\n"
			+ "####################################################\n"
			+ "# Handle quote delimited arg and get args\n"
			+ "set argc [llength $argv]\n"
			+ "if {$argc == 1} {set argv [lindex $argv 0]}\n"
			+ "set srvnm [lindex $argv 0]\n"
			+ "set usrnm [lindex $argv 1]\n"
			+ "set paswd [lindex $argv 2]\n"
			+ "set thesaction [lindex $argv 3]\n"
			+ "set thesname [lindex $argv 4]\n"
			+ "set servc \"@$srvnm\"\n"
			+ "# Get DB Version\n"
			+ "set lh [oralogon \"$usrnm/$paswd$servc\"]\n"
			+ "set ch [oraopen $lh]\n"
			+ "orasql $ch {select version from V$instance}\n"
			+ "set ver [orafetch $ch]\n"
			+ "oraclose $ch\n"
			+ "oralogoff $lh\n"
			+ "scan $ver \"%d%c%d%c%d\" majver unused minver unused2 rel\n"
			+ "set dbver [format \"%d%d%d\" $majver $minver $rel]\n"
			+ "if {$dbver < 817} {\n"
			+ "  puts stdout \"Starting Extend/Revert Knowledge Base for Database $srvnm Version $ver \"\n"
			+ "  orafail \"Extending Knowledge Base support begins with Version 8.1.7\"\n"
			+ "}\n"
			+ "if {$dbver >= 817} {\n"
			+ "  puts stdout \"Starting Extend/Revert Knowledge Base for Database $srvnm Version $ver \"\n"
			+ "  if {$thesaction == \"extend\"} {\n"
			+ "    exec ctxkbtc -user $usrnm/$paswd$servc -name $thesname\n"
			+ "  } elseif {$thesaction == \"revert\"} {\n"
			+ "  exec ctxkbtc -user $usrnm/$paswd$servc -revert\n"
			+ "  }\n"
			+ "}\n";

            tclargs = m_serviceChoice.getSelectedItem()
			+ " "
			+ m_user.getText().trim()
			+ " \""
			+ m_password.getText()
			+ "\" "
			+ action
			+ " \""
			+ m_thesName.getText()
			+ "\"";
   	}

	tcl_script = ctxactionname;

        // disable the import/export menu's
        m_component.disableThesCommand();

        // Show the busy enviroment cursor
        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, this);

	// need to create the Job
	CtxwThesImportExportDialog	previewdialog = new CtxwThesImportExportDialog(m_parentframe, this, m_client, m_component,
							      m_notify, scheduleName, targetName, tcl_script, tclargs);
	(new Thread(previewdialog)).start();
   }


   /***************************************************************
    *
    *    Name:        onCancel
    *    Desc:        Closes the dialog
    *
    ***************************************************************/

   private void onCancel()
   {
        // enable the thesaurus commands again
        m_component.enableThesCommand();

   	// dispose the dialog
        dispose();
   }

}// CtxwThesImportExportDialog
