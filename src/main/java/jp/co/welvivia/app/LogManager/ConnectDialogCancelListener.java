/*
 * Button handler that cancels the clicked dialog, so the dialog's cancel and dismiss listeners run
 * as they would for a back press.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

final class ConnectDialogCancelListener implements DialogInterface.OnClickListener {
	final CarscopeConnectDialog	dialog;

	ConnectDialogCancelListener(CarscopeConnectDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick (DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
