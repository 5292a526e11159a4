package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.SettingsStore;

/**
 * ログリスト更新 - 確認ダイアログ
 */
final class LogListRefreshListener implements
		DialogInterface.OnClickListener {
	final LogManagerLogListActivity activity;

	LogListRefreshListener(final LogManagerLogListActivity activity) {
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
