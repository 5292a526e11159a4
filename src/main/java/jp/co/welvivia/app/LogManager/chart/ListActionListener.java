package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.SettingsStore;

/**
 * <code>ListActionListener</code> is a dialog listener that shows the next
 * message enabled in the settings.
 */
final class ListActionListener implements DialogInterface.OnClickListener {

	final LogManagerLogListActivity owner;

	/**
	 * Creates an <code>ListActionListener</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	ListActionListener(LogManagerLogListActivity init) {
		owner = init;
	}

	/**
	 * Show the data select message or the battery message.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		owner.setBusy(false);

		// Only one follow-up message is shown. The data select message takes priority, and the
		// battery message appears only when that one is disabled. If both are off, neither is
		// shown.
		if (SettingsStore.getInstance().isDataSelectMessageEnabled()) {
			LogManagerLogListActivity.showDataSelectMessage(owner);
		} else if (SettingsStore.getInstance().isBatteryMessageEnabled()) {
			LogManagerLogListActivity.showBatteryMessage(owner);
		}

	}

}
