/*
 * Button handler that only clears waitingForResult on the realtime activity, so the next periodic
 * check may open its dialogs again.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	final  CarscopeRealtimeActivityBase	base;

	DialogCancelListener(CarscopeRealtimeActivityBase base) {
		this.base = base;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.base.waitingForResult = false;
	}
}
