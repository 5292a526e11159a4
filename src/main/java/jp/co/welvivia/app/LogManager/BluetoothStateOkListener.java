/*
 * Positive-button handler for the Bluetooth error alert that finishes the connect dialog activity
 * with result 4096, the same code the dismiss listener's success branch uses.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

final class BluetoothStateOkListener implements DialogInterface.OnClickListener {
	final BluetoothStateDismissListener	parent;

	BluetoothStateOkListener(BluetoothStateDismissListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.parent.dialog.setResult(4096);
		this.parent.dialog.finish();
	}
}
