/*
 * Handles the OK button of the data-selection notice. It clears the activity's dialog flag and
 * shows the battery message if settings enable it. Unlike the never-again button, it leaves the
 * notice enabled.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.SettingsStore;

/**
 * データ選択の案内 - OK
 */
final class DataSelectNoticeOkListener implements
		DialogInterface.OnClickListener {
	final LogManagerLogListActivity activity;

	DataSelectNoticeOkListener(final LogManagerLogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		this.activity.setDialogShowing(false);
		if (SettingsStore.getInstance().isBatteryMessageEnabled()) {
			LogManagerLogListActivity.showBatteryMessage(this.activity);
		}
	}
}
