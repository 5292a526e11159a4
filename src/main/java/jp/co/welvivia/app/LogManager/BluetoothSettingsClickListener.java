/*
 * Button handler for the pairing-information alert that opens the system Bluetooth settings
 * screen.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class BluetoothSettingsClickListener implements DialogInterface.OnClickListener {
	final PairingInfoClickListener	parent;

	BluetoothSettingsClickListener(PairingInfoClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
		// The screen is started from the device list activity, reached through the parent
		// listener, because DialogInterface has no startActivity.
		this.parent.dialog.startActivity(intent);
	}
}
