/*
 * When the connect dialog is dismissed, finishes the activity with result 4096 if Bluetooth is on;
 * otherwise it shows an error alert that can't be cancelled and whose button finishes it with the
 * same code.
 */
package jp.co.welvivia.app.LogManager;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

final class ConnectDialogDismissListener implements DialogInterface.OnDismissListener {
	final CarscopeConnectDialog	dialog;

	ConnectDialogDismissListener(CarscopeConnectDialog dialog) {
		this.dialog = dialog;
	}

	public final void onDismiss(DialogInterface dialogIface) {
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

		if (btAdapter.isEnabled()) {
			dialog.setResult(4096);
			dialog.finish();
		}
		else {
			// Both branches end with result 4096, so the caller can't tell from the code alone
			// whether Bluetooth came up.
			new AlertDialog.Builder(dialog)
				.setMessage(dialog.getResources().getString(R.string.BLUETOOTH_ENABLE_ERROR))
				.setCancelable(false)
				.setPositiveButton(
					dialog.getResources().getString(android.R.string.yes),
					new ConnectDialogOkListener(this))
				.show();
		}
	}
}
