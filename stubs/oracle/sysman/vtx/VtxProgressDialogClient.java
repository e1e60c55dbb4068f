// Stand-in for EM's VtxProgressDialogClient: the work a progress dialog runs, and its messages.
package oracle.sysman.vtx;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public interface VtxProgressDialogClient
{
    boolean execute(VtxProgressDialog dialog) throws Exception;

    ImageLoader getImageLoader();

    void cancelCleanup(VtxProgressDialog dialog);

    String getProcessingDoneMessage();

    String getProcessingFailedMessage();

    String getCancellingMessage();

    String getCancelledByUserMessage();

    String getForciblyTerminatedMessage();

    String[] getCancelCloseButtonLabels();

    String[] getShowHideDetailsButtonLabels();
}
