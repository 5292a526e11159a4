/*
 * Error-alert button handler created by ConnectDialogDismissListener that finishes the connect
 * dialog activity with result 4096, matching the success branch.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

final class ConnectDialogOkListener implements DialogInterface.OnClickListener {
	final ConnectDialogDismissListener	parent;

	ConnectDialogOkListener(ConnectDialogDismissListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface iface, int which) {
		parent.dialog.setResult(4096);
		parent.dialog.finish();
	}
}
