/*
 * Runs when the Bluetooth progress dialog closes and decides how the connect dialog activity ends:
 * with result 4096 right away if the adapter is settled on, otherwise after the user acknowledges
 * an error alert.
 */
package jp.co.welvivia.app.LogManager;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

final class BluetoothStateDismissListener implements DialogInterface.OnDismissListener {
	final CarscopeConnectDialog	dialog;

	BluetoothStateDismissListener(CarscopeConnectDialog dialog) {
		this.dialog = dialog;
	}

	public final void onDismiss(DialogInterface dialog) {
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

		// A turning-on or turning-off state counts as failure here, so only a settled, enabled
		// adapter skips the alert.
		if (btAdapter.isEnabled() &&
				btAdapter.getState() != BluetoothAdapter.STATE_TURNING_OFF &&
				btAdapter.getState() != BluetoothAdapter.STATE_TURNING_ON) {
			this.dialog.setResult(4096);
			this.dialog.finish();
		}
		else {
			// The alert can't be cancelled, so its button is the only way out, and that button's
			// listener also returns 4096.
			new AlertDialog.Builder(this.dialog)
				.setMessage(this.dialog.getResources().getString(R.string.BLUETOOTH_ENABLE_ERROR))
				.setCancelable(false)
				.setPositiveButton(this.dialog.getResources().getString(android.R.string.yes),
					new BluetoothStateOkListener(this))
				.show();
		}
	}
}
