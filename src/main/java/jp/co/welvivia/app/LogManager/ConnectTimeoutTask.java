/*
 * Timer job that asks the connect dialog to decide whether to close itself; it runs on the Timer's
 * thread, not the UI thread.
 */
package jp.co.welvivia.app.LogManager;

import java.util.TimerTask;

final class ConnectTimeoutTask extends TimerTask {
	final CarscopeConnectDialog dialog;
	
	ConnectTimeoutTask(CarscopeConnectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		CarscopeConnectDialog.checkAutoClose(this.dialog);
	}

}
