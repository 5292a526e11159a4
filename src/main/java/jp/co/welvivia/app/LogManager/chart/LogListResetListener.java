package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.SettingsStore;

/**
 * ログリスト初期化 - 確認ダイアログ
 */
final class LogListResetListener implements DialogInterface.OnClickListener {
	final LogManagerLogListActivity activity;

	LogListResetListener(LogManagerLogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		this.activity.setDialogShowing(false);
		SettingsStore.getInstance().disableDataSelectMessage();
		if (SettingsStore.getInstance().isBatteryMessageEnabled()) {
			LogManagerLogListActivity.showBatteryMessage(this.activity);
		}
	}
}
