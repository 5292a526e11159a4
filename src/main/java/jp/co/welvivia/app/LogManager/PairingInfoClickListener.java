/*
 * Click handler on the device list dialog that shows the pairing information message, whose OK
 * button opens the system Bluetooth settings through BluetoothSettingsClickListener.
 */
package jp.co.welvivia.app.LogManager;

import android.app.AlertDialog;
import android.view.View;

final class PairingInfoClickListener implements View.OnClickListener {
	final CarscopeDeviceListDialog	dialog;

	PairingInfoClickListener(CarscopeDeviceListDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		// The alert can be cancelled, so backing out closes it without opening the settings.
		new AlertDialog.Builder(this.dialog)
			.setMessage(R.string.BT_PAIRING_INFORMATION)
			.setPositiveButton(
				this.dialog.getResources().getString(android.R.string.ok),
				new BluetoothSettingsClickListener(this)
			)
			.show();
	}
}
