/*
 * Settings screen for offline recording: car type, fuel and speed correction, recording interval
 * and recorded items. reload copies values from SettingsStore and ConnectionManager into fields
 * and the first four rows; Back then asks whether to send them to the device. A send stores the
 * new item mask first while keeping the old one, then runs a worker thread behind a spinner whose
 * dismiss listener receives the result. onSettingSuccess commits the remaining values and
 * onSettingFailure rolls the mask and car type back.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.AppConstants;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.common.DisplayValues;
import jp.co.welvivia.app.LogManager.setting.LogManagerSettingBase;
import jp.co.welvivia.app.LogManager.setting.SettingItem;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

/**
 * オフライン記録の設定画面(車種, 燃料補正, 車速補正, 記録間隔, 記録項目)。
 */
public class LogManagerLogSetActivity extends LogManagerSettingBase {
	// 車種(プロトコル種別), 接続中の車種
	int carType;
	/**
	 * Car type taken as current once reload has run in onCreate and after each successful send;
	 * onSettingFailure restores the protocol type from it.
	 */
	int connectedCarType;
	// 車速補正(%), 燃料補正
	int speedCorrect;
	int fuelCorrect;
	// 各項目の記録有無
	boolean[] enableData;
	// 記録間隔(DisplayValuesの位置), ダイアログで選択中の記録間隔
	int intervalIndex;
	int selectedUnit;
	// 送信時の走行距離
	int mileage;
	// 送信前の記録項目(機器に残っている設定)
	boolean[] previousMask;
	// 送信・リセットの結果(0:成功, 1:失敗, 2:タイムアウト, 3:プロトコル異常)
	int commandResult;

	private boolean dialogShowing = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSettingTitle(getString(R.string.OFFLINE_SETTING));
		// Row order matters: reload fills rows 0 to 3 by index, so inserting a row shifts every
		// value, and row 4 gets no value text.
		List items = new ArrayList();
		items.add(new SettingItem(R.string.CAR_TYPE, 0, 0, null));
		items.add(new SettingItem(R.string.FUEL_CORRECT, 0, 0, null));
		items.add(new SettingItem(R.string.SPEED_CORRECT, 0, 0, null));
		items.add(new SettingItem(R.string.OFFLINE_INTERVAL, 0, 0, null));
		items.add(new SettingItem(R.string.DATA_SELECT, 0, 0, null));
		setItems(items, new LogSetItemClickListener(this));
		reload();
		// reload must run first, so this copies the stored protocol type as the fallback
		// onSettingFailure returns to.
		connectedCarType = carType;
	}

	final void reload() {
		SettingsStore store = SettingsStore.getInstance();
		carType = store.getProtocolType();
		// The corrections come from ConnectionManager options under the same keys onSettingSuccess
		// writes back.
		speedCorrect = ConnectionManager.getInstance().queryInt("PrefKeySpeedCorrect");
		fuelCorrect = ConnectionManager.getInstance().queryInt("PrefKeyFuelCorrect");
		enableData = store.getOfflineDataMask();
		intervalIndex = store.getOfflineInterval();
		selectedUnit = intervalIndex;

		((SettingItem)settingItems.get(0)).value = AppConstants.carModelNames[store.getEffectiveProtocolType()];
		((SettingItem)settingItems.get(1)).value = "" + fuelCorrect;
		((SettingItem)settingItems.get(2)).value = speedCorrect + "%";
		((SettingItem)settingItems.get(3)).value = getString(DisplayValues.resourceIds[intervalIndex]);
		refresh();
	}

	final void refresh() {
		getSettingAdapter().notifyDataSetChanged();
	}

	final void setBusy(boolean busy) {
		dialogShowing = busy;
	}

	final void setDialogShowing(boolean showing) {
		dialogShowing = showing;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 with RESULT_OK and an intent replaces enableData; an absent extra makes
		// it null. The new mask reaches SettingsStore only when a send runs.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			enableData = data.getBooleanArrayExtra("OfflineDataSettingEnableData");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and never reaches the base; what follows depends on the send, not-send
		// and cancel button listeners.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 設定を機器に送信するか確認
			new AlertDialog.Builder(this).setMessage(getString(R.string.OFFLINE_SETTING_SEND_CONFIRM)).setCancelable(false)
				.setPositiveButton(getString(R.string.SEND), new SendClickListener(this))
				.setNegativeButton(getString(R.string.NOT_SEND), new FinishClickListener(this))
				.setNeutralButton(getString(android.R.string.cancel), new DialogCloseClickListener(this)).show();
			setDialogShowing(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each item's id is its own title string resource, which is what onOptionsItemSelected
		// switches on.
		menu.add(0, R.string.OFFLINE_SETTING_INTEGRATION_RESET, Menu.NONE, R.string.OFFLINE_SETTING_INTEGRATION_RESET);
		menu.add(0, R.string.OFFLINE_SETTING_PEAK_RESET, Menu.NONE, R.string.OFFLINE_SETTING_PEAK_RESET);
		menu.add(0, R.string.OFFLINE_SETTING_DATA_RESET, Menu.NONE, R.string.OFFLINE_SETTING_DATA_RESET);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// One builder serves all three cases; setDialogShowing below runs only for them, since the
		// default case returns first.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
		switch (item.getItemId()) {
			case R.string.OFFLINE_SETTING_INTEGRATION_RESET:
				builder.setMessage(getString(R.string.OFFLINE_SETTING_RESET_CONFIRM, item.getTitle()))
					.setPositiveButton(getString(android.R.string.yes), new ResetConfirmClickListener(this))
					.setNegativeButton(getString(android.R.string.no), new CancelClickListener(this)).show();
				break;
			case R.string.OFFLINE_SETTING_PEAK_RESET:
				builder.setMessage(getString(R.string.OFFLINE_SETTING_RESET_CONFIRM, item.getTitle()))
					.setPositiveButton(getString(android.R.string.yes), new ConfirmClickListener(this))
					.setNegativeButton(getString(android.R.string.no), new CancelDialogClickListener(this)).show();
				break;
			case R.string.OFFLINE_SETTING_DATA_RESET:
				// The data reset runs on its own thread while the done notice is shown at once,
				// without waiting for the thread.
				new Thread(new DataResetRunnable(this)).start();
				builder.setMessage(getString(R.string.OFFLINE_SETTING_DATA_RESET_DONE))
					.setPositiveButton(getString(android.R.string.ok), new NoticeCloseClickListener(this)).show();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		setDialogShowing(true);
		return true;
	}

	// 送信中・リセット中のダイアログを表示する
	private ProgressDialog showProgress(DialogInterface.OnDismissListener listener) {
		// Spinner that Back cannot close; the caller's listener runs when it is dismissed, and the
		// dialog is returned so the caller can hand it to its worker.
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(R.string.OFFLINE_SETTING_SENDING));
		dialog.setIndeterminate(false);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setCancelable(false);
		dialog.setOnDismissListener(listener);
		dialog.show();
		setDialogShowing(true);
		return dialog;
	}

	final void sendSetting() {
		// 送信スレッドは記録項目を保存値から読むので先に保存する
		previousMask = SettingsStore.getInstance().getOfflineDataMask();
		SettingsStore.getInstance().setOfflineDataMask(enableData);
		new OfflineSettingSendThread(this, showProgress(new SettingResultDismissListener(this))).start();
	}

	final void reconnectAndSendSetting() {
		// Same mask swap as sendSetting, but runs OfflineSettingThread with a different result
		// listener.
		previousMask = SettingsStore.getInstance().getOfflineDataMask();
		SettingsStore.getInstance().setOfflineDataMask(enableData);
		new OfflineSettingThread(this, showProgress(new SettingResultDialogDismissListener(this))).start();
	}

	// 送信した設定を保存する(記録項目は送信前に保存済み)
	final void onSettingSuccess() {
		// Interval, mileage and both corrections are committed only here, using the field values
		// at call time.
		SettingsStore.getInstance().setOfflineInterval(intervalIndex);
		SettingsStore.getInstance().setMileage(mileage);
		ConnectionManager.getInstance().setOptionValue("PrefKeyFuelCorrect", fuelCorrect);
		ConnectionManager.getInstance().setOptionValue("PrefKeySpeedCorrect", speedCorrect);
		// Later failures now roll back to this car type.
		connectedCarType = carType;
	}

	// 送信失敗・タイムアウトでは機器に残っている記録項目と車種に戻す
	final void onSettingFailure() {
		// Depends on a prior sendSetting or reconnectAndSendSetting having filled previousMask.
		SettingsStore.getInstance().setOfflineDataMask(previousMask);
		SettingsStore.getInstance().setProtocolType(connectedCarType);
	}

	// プロトコル異常でも設定は送信済み
	final void onSettingProtocolFailure() {
		// So it commits exactly the values a success does, including connectedCarType.
		onSettingSuccess();
	}

	final void startReset() {
		// Integration reset on a plain thread behind the shared spinner; its dismiss listener
		// differs from the peak reset's in startSecondReset.
		new Thread(new IntegrationResetRunnable(this, showProgress(new ResetResultDismissListener(this)))).start();
	}

	final void startSecondReset() {
		new Thread(new PeakResetRunnable(this, showProgress(new SecondResetResultDismissListener(this)))).start();
	}
}
