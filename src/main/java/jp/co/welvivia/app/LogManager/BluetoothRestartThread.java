/*
 * Restarts the Bluetooth adapter in the background: it disables the adapter and waits for the off
 * state, then enables it and waits for the on state, each wait capped at ten seconds, and then
 * dismisses the caller's progress dialog.
 */
package jp.co.welvivia.app.LogManager;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;

final class BluetoothRestartThread extends Thread {
	final CarscopeConnectDialog	dialog;
	private final ProgressDialog progressDialog;

	BluetoothRestartThread(CarscopeConnectDialog dialog, ProgressDialog progressDialog) {
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	}

	public void run() {
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		// 無効になるのを待ちます
		btAdapter.disable();
		long startTime = System.currentTimeMillis();
		// The wait ends once the adapter has left both the enabled and turning-off states; after
		// ten seconds the restart goes ahead anyway.
		while (btAdapter.isEnabled() || btAdapter.getState() == BluetoothAdapter.STATE_TURNING_OFF) {
			if (System.currentTimeMillis() - startTime > 10000) {
				break;
			}
		}

		// 有効になるのを待ちます
		btAdapter.enable();
		startTime = System.currentTimeMillis();
		while (!btAdapter.isEnabled() || btAdapter.getState() == BluetoothAdapter.STATE_TURNING_ON) {
			if (System.currentTimeMillis() - startTime > 10000) {
				break;
			}
		}

		// The dialog is dismissed even if either wait timed out.
		progressDialog.dismiss();
	}
}
