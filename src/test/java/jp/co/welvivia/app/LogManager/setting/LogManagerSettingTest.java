/*
 * Runs each job of the settings screen and checks its effect on the settings stores, the
 * connection and the bridge. open() resets the store, stores an adapter, launches the app,
 * optionally waits for the connection and opens settings from the menu. The bridge and setting
 * fields that open() sets are what click, rowView, icon and the assertions read. answer presses a
 * button on the latest dialog, and result waits for a progress dialog to give way to its result
 * dialog.
 */
package jp.co.welvivia.app.LogManager.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import jp.co.weltavio.app.ObBridge.ObBridgeService;
import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.CarscopeDeviceListDialog;
import jp.co.welvivia.app.LogManager.CarscopeStartCheckDialog;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.common.LogDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: each job from the main screen's Setting menu, through the ObBridge stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogManagerSettingTest {
	/**
	 * Both fields are set by open() and hold the current test's bridge and settings screen.
	 */
	ObBridgeService bridge;
	LogManagerSetting setting;

	/** First launch (with an adapter address, connected), then menu Setting. */
	LogManagerSetting open(boolean connect) {
		SettingsStore.getInstance().reset(); // the store may still hold the previous test's file
		SettingsStore.getInstance().setDeviceInfo("00:11:22:33:44:55", "OBLink");
		LogManagerCarChart chart = AppFlow.firstLaunch(false);
		bridge = AppFlow.bridge;
		// With connect false the loop does not run; otherwise it polls up to 50 times for the
		// connection.
		for (int i = 0; connect && i < 50 && !ConnectionManager.getInstance().isConnected(); i++) {
			AppFlow.idle(100);
		}
		shadowOf(chart).clickMenuItem(R.string.SETTING);
		setting = Robolectric.buildActivity(LogManagerSetting.class, shadowOf(chart).getNextStartedActivity()).setup().get();
		return setting;
	}

	/**
	 * Clicks every row whose SettingItem carries the label, matched by id and not by the shown
	 * text.
	 */
	void click(int labelId) {
		ListView list = setting.findViewById(R.id.ListView);
		for (int i = 0; i < list.getCount(); i++) {
			if (((SettingItem) list.getItemAtPosition(i)).labelId == labelId) {
				list.performItemClick(null, i, i);
			}
		}
	}

	/** The row as the list draws it. */
	TextView rowView(int labelId, int viewId) {
		ListView list = setting.findViewById(R.id.ListView);
		for (int i = 0; i < list.getCount(); i++) {
			if (((SettingItem) list.getItemAtPosition(i)).labelId == labelId) {
				// Built with a null convertView, so the row shows current values; null comes back
				// when no row has the label.
				return (TextView) list.getAdapter().getView(i, null, list).findViewById(viewId);
			}
		}
		return null;
	}

	int icon(int labelId) {
		// The label's place in this fixed list of eight labels is used as its index in
		// settingItems, so only these labels work here.
		return ((SettingItem) setting.settingItems.get(Arrays.asList(R.string.DEVICE_SETTING, R.string.LOG_DELETE,
				R.string.ALL_RESET, R.string.ATTENTION, R.string.IMMUNITY, R.string.BUG_REPORT, R.string.HW_INFORMATION,
				R.string.REVERSE_SCREEN).indexOf(labelId))).iconId;
	}

	static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		AppFlow.idle(0);
	}

	/** Waits (bounded) for the progress dialog to go and returns the message of the result dialog. */
	static String result() {
		// ProgressDialog is itself an AlertDialog, so the second check is needed to skip it; the
		// wait is up to 100 polls.
		for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)); i++) {
			AppFlow.idle(100);
		}
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void adapterSelectionStoresTheDeviceReconnectsAndShowsItsName() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<BluetoothDevice>(Arrays.asList(
				BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66"))));
		shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")).setName("OBLink FA20");
		open(true);
		click(R.string.DEVICE_SETTING);
		// The device list is started for a result, with the DEVICE_SETTING string id as request
		// code.
		ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
		assertEquals(R.string.DEVICE_SETTING, request.requestCode);
		CarscopeDeviceListDialog list = Robolectric.buildActivity(CarscopeDeviceListDialog.class, request.intent).setup().get();
		ListView devices = list.findViewById(R.id.paired_devices);
		assertEquals(1, devices.getCount());
		devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
		// Hands the device list's result back to the settings screen, as the system would.
		shadowOf(setting).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

		assertEquals("00:11:22:33:44:66", SettingsStore.getInstance().getDeviceAddress());
		assertEquals("OBLink FA20", rowView(R.string.DEVICE_SETTING, R.id.TextViewValue).getText().toString());
		// The reconnection to the new address comes later, so the bridge's address is polled.
		for (int i = 0; i < 50 && !"00:11:22:33:44:66".equals(bridge.address); i++) {
			AppFlow.idle(100);
		}
		assertEquals("00:11:22:33:44:66", bridge.address);
	}

	@Test
	public void deleteAllLogsEmptiesTheHistory() throws Exception {
		open(false);
		try (FileOutputStream out = new FileOutputStream(bridge.exportFile)) {
			// new String(new char[28]).replace("\0", ",0") gives 28 ",0" fields. After the drive
			// id and time, that puts "OFF" at index 30, and 16 more fields make 47.
			out.write(("1,20240101120000000" + new String(new char[28]).replace("\0", ",0") + ",OFF"
					+ new String(new char[16]).replace("\0", ",0") + "\n").getBytes("UTF-8"));
		}
		LogDatabase.getInstance().importOfflineFile();
		assertEquals(1, LogDatabase.getInstance().getRecords().size());
		click(R.string.LOG_DELETE);
		answer(DialogInterface.BUTTON_POSITIVE);
		// After the deletion getRecords returns null, not an empty list.
		assertEquals(null, LogDatabase.getInstance().getRecords()); // no completed drive left
		assertEquals(setting.getString(R.string.LOG_DELETE_DONE), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetAllClearsBothStoresAndSendsTheDefaults() {
		open(true);
		// A non-default value, so reading 1000 after the reset shows that the defaults were sent.
		bridge.prefs.put("PrefKeyFuelCorrect", 900);
		click(R.string.REVERSE_SCREEN);
		assertTrue(AppSettings.getInstance().isLicenseShown());
		// Writes a device address and screen reversal straight into the preference file, so the
		// reset has stored values to clear.
		setting.getSharedPreferences("jp.co.welvivia.app.LogManager.setting.am", 0).edit()
				.putString("PrefKeyDeviceAddress", "00:11:22:33:44:77").putBoolean("PrefKeyIsScreenReverse", true).commit();
		click(R.string.ALL_RESET);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(AppSettings.getInstance().isLicenseShown()); // the next launch asks for the licence again
		assertFalse(SettingsStore.getInstance().isScreenReverse());
		assertEquals("", SettingsStore.getInstance().getDeviceAddress());
		assertEquals(1000, bridge.prefs.get("PrefKeyFuelCorrect"));
		assertEquals(100, bridge.prefs.get("PrefKeySpeedCorrect"));
		assertEquals(false, bridge.prefs.get("PrefKeyOfflineSendReq"));
		assertEquals(0, bridge.prefs.get("PrefKeyOfflineDistance"));
		assertEquals(setting.getString(R.string.ALL_RESET_DONE), ShadowToast.getTextOfLatestToast());
		// The reset also drops the link, so this waits for it.
		for (int i = 0; i < 50 && bridge.link != 0; i++) {
			AppFlow.idle(100);
		}
		assertEquals(0, bridge.link);
	}

	@Test
	public void attentionAndLicenceAreShownViewOnly() {
		open(false);
		click(R.string.ATTENTION);
		ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
		// ATTENTION and IMMUNITY open the same dialog activity, told apart by the
		// ExtraKeyStartCheckPhase value.
		assertEquals(12, request.intent.getIntExtra("ExtraKeyStartCheckPhase", 0));
		CarscopeStartCheckDialog page = Robolectric.buildActivity(CarscopeStartCheckDialog.class, request.intent).setup().get();
		page.findViewById(R.id.Button1).performClick();
		assertTrue(page.isFinishing());

		click(R.string.IMMUNITY);
		request = shadowOf(setting).getNextStartedActivityForResult();
		assertEquals(11, request.intent.getIntExtra("ExtraKeyStartCheckPhase", 0));
		page = Robolectric.buildActivity(CarscopeStartCheckDialog.class, request.intent).setup().get();
		// Opened from settings, the agreement is already checked and Disagree is hidden, so Agree
		// alone closes the page.
		assertTrue(((android.widget.CheckBox) page.findViewById(R.id.CheckBoxAgree)).isChecked());
		assertEquals(android.view.View.GONE, page.findViewById(R.id.ButtonDisagree).getVisibility());
		page.findViewById(R.id.ButtonAgree).performClick();
		assertTrue(page.isFinishing());
		assertTrue(AppSettings.getInstance().isLicenseShown());
	}

	@Test
	public void bugReportSwitchFlipsTheChoiceBugReportManagerReads() {
		open(false);
		// The switch state is read from the icon of its SettingItem, off at first.
		assertEquals(R.drawable.btn_check_off, icon(R.string.BUG_REPORT));
		click(R.string.BUG_REPORT);
		assertEquals(R.drawable.btn_check_on, icon(R.string.BUG_REPORT));
		assertTrue(AppSettings.getInstance().isBugReportEnabled());
		click(R.string.BUG_REPORT);
		assertFalse(AppSettings.getInstance().isBugReportEnabled());
	}

	@Test
	public void hwInformationOpensItsWebPage() {
		open(false);
		click(R.string.HW_INFORMATION);
		Intent page = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.maker.example/product/electronics/monitor/oblink001/index.html", page.getDataString());
	}

	@Test
	public void reverseScreenAppliesToTheNextScreens() {
		open(false);
		click(R.string.REVERSE_SCREEN);
		assertEquals(R.drawable.btn_check_on, icon(R.string.REVERSE_SCREEN));
		// A screen created after the change reads the setting at setup and asks for reverse
		// landscape.
		Activity next = Robolectric.buildActivity(LogManagerSetting.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, next.getRequestedOrientation());
	}

	@Test
	public void igSignalCheckNeedsAConnectedUpToDateAdapter() {
		open(true);
		// The firmware version set here decides between the too-old message and sending the check.
		bridge.firmwareVersion = "";
		click(R.string.IG_SIGNAL);
		assertEquals(setting.getString(R.string.IG_SIGNAL_OBLINK_OLD), result());
		answer(DialogInterface.BUTTON_POSITIVE);

		bridge.firmwareVersion = "1.00";
		click(R.string.IG_SIGNAL);
		// The sending message shows first, then result() waits for the outcome.
		assertEquals(setting.getString(R.string.IG_SIGNAL_SENDING),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertEquals(setting.getString(R.string.IG_SIGNAL_SUCCESS), result());
		answer(DialogInterface.BUTTON_POSITIVE);
		bridge.igAnswer = 1; // the adapter answers a failure
		click(R.string.IG_SIGNAL);
		assertEquals(setting.getString(R.string.IG_SIGNAL_FAILURE), result());
		answer(DialogInterface.BUTTON_POSITIVE);

		// Without a connection, the check stops at the connection message.
		ConnectionManager.getInstance().disconnect();
		click(R.string.IG_SIGNAL);
		assertEquals(setting.getString(R.string.IG_SIGNAL_OBLINK_CONNECTION), result());
	}

	@Test
	public void adapterResetsReportTheirResult() throws Exception {
		open(true);
		try (FileOutputStream out = new FileOutputStream(bridge.logFile)) { // one sample at 60 km/h, water 90 deg C
			// Fields 2 and 4 hold speed 60 and water 90; 25 zeros bring "OFF" to index 30, and 16
			// more make 47 fields.
			out.write(("1,20240101120000000,60,0,90" + new String(new char[25]).replace("\0", ",0") + ",OFF"
					+ new String(new char[16]).replace("\0", ",0") + "\n").getBytes("UTF-8"));
		}
		click(R.string.OFFLINE_SETTING_INTEGRATION_RESET);
		assertEquals("積算リセットコマンド 成功", result());
		assertEquals(0, ConnectionManager.getInstance().getOfflineInfo().distance);
		answer(DialogInterface.BUTTON_POSITIVE);
		// The integration reset left the peak values, so the water maximum stays 90 until the peak
		// reset.
		assertEquals(90, ConnectionManager.getInstance().getOfflineInfo().maxWaterTemp);
		click(R.string.OFFLINE_SETTING_PEAK_RESET);
		assertEquals("ピークリセットコマンド 成功", result());
		assertEquals(0, ConnectionManager.getInstance().getOfflineInfo().maxWaterTemp);
		answer(DialogInterface.BUTTON_POSITIVE);
		click(R.string.OFFLINE_SETTING_DATA_RESET);
		assertEquals("初期化(RESET)コマンド送信 成功", result());
		// The log file's removal may come after the result shows, so it is polled.
		for (int i = 0; i < 50 && bridge.logFile.exists(); i++) {
			AppFlow.idle(100);
		}
		assertFalse(bridge.logFile.exists());
		answer(DialogInterface.BUTTON_POSITIVE);

		ConnectionManager.getInstance().disconnect(); // the adapter no longer reachable
		// Waits for the link to drop so the resets below meet an adapter that cannot be reached.
		AppFlow.waitFor(() -> bridge.link == 0);
		click(R.string.OFFLINE_SETTING_INTEGRATION_RESET);
		assertEquals("失敗", result());
		answer(DialogInterface.BUTTON_POSITIVE);
		click(R.string.OFFLINE_SETTING_DATA_RESET);
		assertEquals("失敗", result());
	}

	@Test
	public void cancellingChangesNothing() {
		open(false);
		click(R.string.DEVICE_SETTING);
		ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
		CarscopeDeviceListDialog list = Robolectric.buildActivity(CarscopeDeviceListDialog.class, request.intent).setup().get();
		list.onBackPressed();
		shadowOf(setting).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		// Back closes the list with RESULT_CANCELED, and the stored device stays as open() set it.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
		assertEquals("OBLink", rowView(R.string.DEVICE_SETTING, R.id.TextViewValue).getText().toString());
		assertEquals("00:11:22:33:44:55", SettingsStore.getInstance().getDeviceAddress());

		click(R.string.LOG_DELETE);
		answer(DialogInterface.BUTTON_NEGATIVE);
		// Cancelling either question leaves no toast at all.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		click(R.string.ALL_RESET);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(AppSettings.getInstance().isLicenseShown());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}
}
