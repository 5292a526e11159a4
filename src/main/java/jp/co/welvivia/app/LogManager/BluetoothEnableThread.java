/*
 * Turns the Bluetooth adapter on in the background, waits until it reports enabled or ten seconds
 * pass, then dismisses the progress dialog the caller showed.
 */
package jp.co.welvivia.app.LogManager;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;

final class BluetoothEnableThread extends Thread {
	final CarscopeConnectDialog	dialog;
	private final ProgressDialog progressDialog;

	BluetoothEnableThread(CarscopeConnectDialog dialog, ProgressDialog progressDialog) {
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	}

	public final void run() {
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

		btAdapter.enable();
		long startTime = System.currentTimeMillis();
		// The loop ends once the adapter is enabled and no longer turning on; the 10000 ms check
		// ends the wait after ten seconds even if it never comes up.
		while (!btAdapter.isEnabled() || btAdapter.getState() == BluetoothAdapter.STATE_TURNING_ON) {
			if (System.currentTimeMillis() - startTime > 10000) {
				break;
			}
		}

		// Dismissal happens whether or not the wait succeeded.
		progressDialog.dismiss();
	}
}
