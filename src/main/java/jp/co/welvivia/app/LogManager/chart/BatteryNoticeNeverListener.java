package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class BatteryNoticeNeverListener implements DialogInterface.OnClickListener {

	final LogManagerLogListActivity owner;
	
	/**
	 * Creates a <code>BatteryNoticeNeverListener</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	BatteryNoticeNeverListener(LogManagerLogListActivity init) {
		owner = init;
	}

	/**
	 * Clear the busy state and disable the message in the settings.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Clears the busy flag before disabling. Once disabled, the data-select listeners no
		// longer chain to showBatteryMessage.
		owner.setBusy(false);

		SettingsStore.getInstance().disableBatteryMessage();
	}

}
