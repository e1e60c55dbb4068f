package oracle.conText.ctxw;

import java.awt.Frame;
import java.awt.Image;

import oracle.conText.ctxw.ctxws.CtxwsThesView;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.util.ProgressListener;
import oracle.sysman.vtx.VtxProgressDialog;
import oracle.sysman.vtx.VtxProgressDialogClient;
import oracle.sysman.vtx.VtxProgressDialogNoCancelStep;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * The progress client for the progress dialog
 */
public class CtxwThesProgressClient implements VtxProgressDialogClient {
    private boolean m_processingSuccessful;
    private short m_processingState;
    private ProgressListener m_progressListener;
    private VtxProgressDialog m_progressDialog;
    private CtxwThesViewHierPage m_page;
    private CtxwsThesView m_obj;
    
    /**
     * Constructs a <code>CtxwThesProgressClient</code> object.
     * 
     * @param parent parent of this object and dialog
     * @param page page this object works on
     * @param obj the object this progress client works on
     **/
    public CtxwThesProgressClient(Frame parent, CtxwThesViewHierPage page,
				    CtxwsThesView obj){

	m_page = page;
	m_obj = obj;

	// Setup the progress dialog
	String title = m_msgBundle.getMessage("1001", false);
	// The dialog gets this object as its client and calls execute() on it.
	VtxProgressDialog dialog = new CtxwThesProgressDialog(parent, title, this);
	dialog.setHelpBook("ctxw");
	dialog.setHelpTopic("ctxwProgressDialog");
	// One step that cannot be cancelled and has bounds 0.
	VtxProgressDialogNoCancelStep steps[] = new VtxProgressDialogNoCancelStep[1];
	
	steps[0]  =  new VtxProgressDialogNoCancelStep() {
	    public String getDescription() {
		String descrMsg = m_msgBundle.getMessage("6224", false);
		return descrMsg;
	    }
	
	    public int getBounds() {
		return 0;
	    }
	};
	    
	// m_imgBundle is static and is replaced each time an instance is built; the image loader given
	// is null.
	m_imgBundle = new VxxnImage(getImageLoader(), "Ctxw");
        m_imgBundle.setPackage("oracle.conText.ctxw.resources");
	Image icon = m_imgBundle.getImage("4004");
	// create() must come before getProgressBar().
	dialog.create(true, icon, null, steps);

	// Get the progress listener
	m_progressListener = dialog.getProgressBar();

	// Show the progress dialog; processing is started through execute()
	dialog.setVisible(true);
    }

    /**
     * Set the processing state
     * 
     * @param state the new processing state
     **/
    public synchronized void setProcessingState(short state){ 
	// The page sets this; the value 1 ends the wait in execute().
	m_processingState = state;
    }

    /**
     * Get the progress state.
     * 
     * @return the current processing state
     **/
    public short getProcessingState(){ 
	return m_processingState; 
    }


    /**
     * Execute the thesaurus process
     * 
     * @param dialog dialog the progress dialog
     * @return true
     * @exception Exception
     **/
    public boolean execute(VtxProgressDialog dialog) throws Exception{

	m_processingSuccessful = false;

	// pass pointer to progressClient to the page
	m_page.setProgressClient(this);

	// populate DDT
	m_page.populateTree();

	// Loop waiting for the populate tree to complete
	// Signal is sent from the page when the processing is done
	while (getProcessingState() != 1){
	    try{ Thread.sleep(1000); }catch(InterruptedException ie){}
	}

	// The listener may be null, so it is checked first.
	if (m_progressListener != null){ 
	    m_progressListener.completedTask();
	}
	// return whether the progress dialog should be dismissed
	return (true);
    }

    /**
     * Return the image loader
     * 
     * @return null
     **/
    public ImageLoader getImageLoader() {
	return (null);
    }
    
    /**
     * Clean up 
     * 
     * @param dialog the dialog
     **/
    public void cancelCleanup( VtxProgressDialog dialog ){
        return;
    }

    private void processError(String failure, VtxProgressDialog dialog){
	m_processingSuccessful = false;
	dialog.addText(failure);
    }


    /**
     * Return the done message
     * 
     * @return 
     **/
    public String getProcessingDoneMessage() {
	return "Processing done.";
    }

    /**
     * Return the processing failed message
     * 
     * @return 
     **/
    public String getProcessingFailedMessage() {
	return "Processing failed.";
    }

    /**
     * Return the cancelling message
     * 
     * @return 
     **/
    public String getCancellingMessage(){
	return "Cancelling...";
    }

    /**
     * Return the cancelled by user message
     * 
     * @return 
     **/
    public String getCancelledByUserMessage(){
	m_processingSuccessful = false;
	return "Processing cancelled by user.";
    }
    
    /**
     * Return the get forcefully terminated message
     * 
     * @return 
     **/
    public String getForciblyTerminatedMessage(){
	return "Processing was forcibly terminated.";
    }

    /**
     * Return the cancel/close labels
     * 
     * @return 
     **/
    public String[] getCancelCloseButtonLabels(){
	// Index 0 is the cancel label and index 1 is the close label.
	String[] labels = new String[2];
	labels[0] = "Cancel Processing";
	labels[1] = "Exit";
	return labels;
    }

    /**
     * Return the details button labels
     * 
     * @return 
     **/
    public String[] getShowHideDetailsButtonLabels(){
	// No details button labels are supplied.
	return null;
    }


    private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");
    private static VxxnImage m_imgBundle;

    static {
	// Runs after the m_msgBundle initializer above, because static initializers run in source
	// order.
	m_msgBundle.setPackage("oracle.conText.ctxw.resources");
    }
}
