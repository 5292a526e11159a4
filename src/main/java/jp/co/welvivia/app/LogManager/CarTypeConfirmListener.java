/*
 * Confirms the car type: it saves the index the selection listener left in selectedItem as the
 * protocol type, asks the connection manager to reconnect, and clears waitingForResult so the
 * periodic check may show dialogs again.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class CarTypeConfirmListener implements DialogInterface.OnClickListener {
	final CarscopeRealtimeActivityBase	base;

	CarTypeConfirmListener(CarscopeRealtimeActivityBase base) {
		this.base = base;
	}

	public final void onClick(DialogInterface dialog, int which) {
		SettingsStore.getInstance().setProtocolType(this.base.selectedItem);
		ConnectionManager.getInstance().reconnect();
		this.base.waitingForResult = false;
	}
}
