/*
 * A progress dialog that closes itself when told the task is complete: completedTask disposes the
 * window. Both constructors pass true as the superclass's last argument.
 */
package oracle.conText.ctxw;

import java.awt.Frame;

import oracle.sysman.vtx.VtxProgressDialog;
import oracle.sysman.vtx.VtxProgressDialogClient;

public class CtxwThesProgressDialog extends VtxProgressDialog {


    public CtxwThesProgressDialog(Frame parent, String title,
  				  VtxProgressDialogClient client){

	this(parent, title, client, true);

    }

    public CtxwThesProgressDialog(Frame parent, String title,
  				  VtxProgressDialogClient client,
  				  boolean floating){

	super(parent, title, client, true);
    }

    public void completedTask(){

	super.dispose();

    }

}
