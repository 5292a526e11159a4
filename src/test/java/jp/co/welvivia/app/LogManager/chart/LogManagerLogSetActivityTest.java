/*
 * Drives the main screen and the logging settings screen under Robolectric, with the adapter
 * replaced by an ObBridgeService fake that keeps what it is sent. Each test opens the settings
 * with the main screen's Setting button, edits rows through the dialogs they open, and leaves with
 * BACK, whose confirmation decides whether anything is sent. After a send, the tests read the
 * fake's fields and SettingsStore, then resume the main screen to check the values it shows. Other
 * tests cover picker ranges and steps, reconnecting for a new car type, failed sends that must
 * leave the stored settings as they were, and the adapter resets in the options menu.
 */
package jp.co.welvivia.app.LogManager.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.time.Duration;

import jp.co.weltavio.app.ObBridge.ObBridgeService;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineInfo;
import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.IncrementNumberPicker;
import jp.co.welvivia.app.LogManager.setting.LogManagerSetting;
import jp.co.welvivia.app.LogManager.setting.SettingItem;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Main screen and the adapter's logging settings: edit, choose items, send, resets. */
@RunWith(RobolectricTestRunner.class)
public class LogManagerLogSetActivityTest {
	// rows of the settings list
	static final int CAR_TYPE = 0, FUEL = 1, SPEED = 2, INTERVAL = 3, DATA_SELECT = 4;

	/**
	 * Set fresh before each test. The fields of bridge show what the screens sent: car type,
	 * interval, data mask, prefs and channel.
	 */
	LogManagerCarChart chart;
	ObBridgeService bridge;

	@Before
	public void openMainScreen() {
		chart = AppFlow.connectedMainScreen();
		bridge = AppFlow.bridge;
	}

	LogManagerLogSetActivity openLogSet() {
		chart.findViewById(R.id.ButtonSetting).performClick();
		// The settings screen is built from the intent the Setting button started, since
		// Robolectric does not launch it.
		Intent intent = shadowOf(chart).getNextStartedActivity();
		chart.onWindowFocusChanged(true);
		return Robolectric.buildActivity(LogManagerLogSetActivity.class, intent).setup().get();
	}

	static AlertDialog tapRow(LogManagerLogSetActivity set, int row) {
		((ListView) set.findViewById(R.id.ListView)).performItemClick(null, row, row);
		AppFlow.idle(0);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String value(LogManagerLogSetActivity set, int row) {
		// The text the settings row shows, such as "500 ms" or "103%".
		return ((SettingItem) set.settingItems.get(row)).value;
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		AppFlow.idle(0);
	}

	/** Clicks + (button 0) or − (button 2) of the picker in the dialog n times; returns the picker. */
	static IncrementNumberPicker step(AlertDialog dialog, int button, int n) {
		IncrementNumberPicker picker = dialog.findViewById(R.id.timePicker);
		for (int i = 0; i < n; i++) {
			((ViewGroup) picker.getChildAt(0)).getChildAt(button).performClick();
		}
		return picker;
	}

	/** BACK on the settings screen, then the given answer; returns the result dialog's message when sent. */
	static String back(LogManagerLogSetActivity set, int answer) {
		// Only ACTION_DOWN is sent, and the send confirmation appears on it.
		set.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(set.getString(R.string.OFFLINE_SETTING_SEND_CONFIRM), shadowOf(confirm).getMessage());
		// Each answer must be a visible button, so NEUTRAL (Cancel) and NEGATIVE (not send) are
		// real choices the user has.
		assertEquals(View.VISIBLE, confirm.getButton(answer).getVisibility()); // a button the user sees
		press(confirm, answer);
		// Cancel and not send raise no result dialog, so null sets them apart from a send.
		if (answer != DialogInterface.BUTTON_POSITIVE) {
			return null;
		}
		// A send shows a progress dialog first; the result is the first dialog after it that is
		// not a progress dialog.
		AppFlow.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static String text(LogManagerCarChart chart, int id) {
		return ((TextView) chart.findViewById(id)).getText().toString();
	}

	@Test
	public void mainScreenOffersTheMenu() {
		assertEquals("", text(chart, R.id.TextViewCarTypeValue)); // nothing sent yet
		RoboMenu menu = new RoboMenu(chart);
		chart.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.string.SETTING).getTitle());
		assertEquals("History", menu.findItem(R.string.HISTORY).getTitle());
		assertEquals("Help", menu.findItem(R.string.HELP).getTitle());
		shadowOf(chart).clickMenuItem(R.string.SETTING);
		// The Settings menu item opens LogManagerSetting, while the Setting button opens the
		// logging settings screen.
		assertEquals(LogManagerSetting.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editedSettingsAreSentStoredAndShownOnTheMainScreen() {
		LogManagerLogSetActivity set = openLogSet();
		// Defaults before any change.
		assertEquals("TOYOTA1", value(set, CAR_TYPE));
		assertEquals("1000", value(set, FUEL));
		assertEquals("100%", value(set, SPEED));
		assertEquals("500 ms", value(set, INTERVAL));

		AlertDialog picker = tapRow(set, SPEED);
		// Speed goes up three times, 100 → 103. Fuel goes down twice in steps of 10, 1000 → 980.
		// Interval item 3 is 1 s.
		step(picker, 0, 3);
		press(picker, DialogInterface.BUTTON_POSITIVE);
		picker = tapRow(set, FUEL);
		step(picker, 2, 2);
		press(picker, DialogInterface.BUTTON_POSITIVE);
		AlertDialog interval = tapRow(set, INTERVAL);
		shadowOf(interval).clickOnItem(3);
		press(interval, DialogInterface.BUTTON_POSITIVE);
		assertEquals("103%", value(set, SPEED));
		assertEquals("980", value(set, FUEL));
		assertEquals("1 s", value(set, INTERVAL));

		assertEquals(set.getString(R.string.OFFLINE_SETTING_SUCCESS), back(set, DialogInterface.BUTTON_POSITIVE));
		// TOYOTA1 is sent as car type 0.
		assertEquals(0, bridge.carType);
		assertEquals(103, bridge.prefs.get("PrefKeySpeedCorrect"));
		assertEquals(980, bridge.prefs.get("PrefKeyFuelCorrect"));
		assertEquals(10, bridge.interval); // 1 s in 100 ms
		assertEquals(0xFFF8, bridge.dataMask[1]); // no item chosen: the default mask, every item
		// SettingsStore keeps the list index, not the time: 3 for 1 s, and 2 for the default 500
		// ms.
		assertEquals(3, SettingsStore.getInstance().getOfflineInterval());
		assertTrue(SettingsStore.getInstance().isOfflineSettingSent());
		// OK on the success dialog closes the settings screen.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(set.isFinishing());

		// Resuming the main screen makes it reload the stored values it shows.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(chart);
		assertEquals("TOYOTA1", text(chart, R.id.TextViewCarTypeValue));
		assertEquals("980", text(chart, R.id.TextViewFuelCorrectValue));
		assertEquals("103%", text(chart, R.id.TextViewSpeedCorrectValue));
		assertEquals("1 s", text(chart, R.id.TextViewSampleIntervalValue));
	}

	/** Data select: REVOLUTION off, BACK; the result handed back to set as Android does. */
	static void turnOffRevolution(LogManagerLogSetActivity set) {
		// Data select is started for a result and then built here from that request.
		tapRow(set, DATA_SELECT);
		Intent request = shadowOf(set).getNextStartedActivityForResult().intent;
		String key = "OfflineDataSettingEnableData"; // delivered as a copy, as Android parcels extras
		request.putExtra(key, request.getBooleanArrayExtra(key).clone());
		LogManagerDataSelect select = Robolectric.buildActivity(LogManagerDataSelect.class, request).setup().get();
		ListView items = select.findViewById(R.id.ListView);
		// The item list has 19 rows, and row 1 is REVOLUTION.
		assertEquals(19, items.getCount());
		items.performItemClick(null, 1, 1); // REVOLUTION off
		// BACK down and then up closes the screen with its result set.
		select.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		select.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(select.isFinishing());
		// Hands the result to the settings screen the way a finished activity's result is
		// delivered.
		shadowOf(set).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
	}

	@Test
	public void chosenItemsAreSentAndMarkedOnTheMainScreen() {
		LogManagerLogSetActivity set = openLogSet();
		turnOffRevolution(set);
		assertEquals(set.getString(R.string.OFFLINE_SETTING_SUCCESS), back(set, DialogInterface.BUTTON_POSITIVE));
		// Bit 0 of the first mask word is speed and bit 1 is revolution, so 0x1 keeps speed only.
		assertEquals(0x1, bridge.dataMask[0] & 0x3); // speed recorded, revolution not
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(chart);
		// ○ marks an item that is recorded, × one that is not.
		assertEquals("\u25CB", text(chart, R.id.TextViewSpeedSelectValue));
		assertEquals("\u00D7", text(chart, R.id.TextViewRevSelectValue));
	}

	@Test
	public void pickersKeepToTheirRangeAndStep() {
		LogManagerLogSetActivity set = openLogSet();
		AlertDialog dialog = tapRow(set, SPEED);
		// Speed runs from 50 to 150 in steps of 1. From 101, 60 steps down would reach 41 but stop
		// at 50; from 50, 120 steps up would reach 170 but stop at 150.
		assertEquals(101f, step(dialog, 0, 1).getValue(), 0);
		assertEquals(50f, step(dialog, 2, 60).getValue(), 0);
		assertEquals(150f, step(dialog, 0, 120).getValue(), 0);
		View minus = ((ViewGroup) step(dialog, 2, 0).getChildAt(0)).getChildAt(2);
		minus.performLongClick(); // held: −1 at once, then every 300 ms until released
		// From 150 the long click takes −1 at once, then −1 at 300 ms and at 600 ms within the 700
		// ms idled, giving 147. After ACTION_UP, the next 700 ms change nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		minus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertEquals(147f, step(dialog, 2, 0).getValue(), 0);
		// Negative discards the speed edit.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		dialog = tapRow(set, FUEL);
		// Fuel runs from 300 to 5000 in steps of 10. From 1010, 80 steps down would reach 210 but
		// stop at 300; 500 steps up from 300 would reach 5300 but stop at 5000.
		assertEquals(1010f, step(dialog, 0, 1).getValue(), 0);
		assertEquals(300f, step(dialog, 2, 80).getValue(), 0);
		assertEquals(5000f, step(dialog, 0, 500).getValue(), 0);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("5000", value(set, FUEL));
	}

	@Test
	public void changedCarTypeReconnectsWithItsProtocolIdBeforeSending() {
		LogManagerLogSetActivity set = openLogSet();
		AlertDialog cars = tapRow(set, CAR_TYPE);
		shadowOf(cars).clickOnItem(19); // SUBARU2
		press(cars, DialogInterface.BUTTON_POSITIVE);
		assertEquals("SUBARU2", value(set, CAR_TYPE));
		// The new car's protocol type, 24, is stored as soon as OK is pressed, before any send.
		assertEquals(24, SettingsStore.getInstance().getProtocolType());

		assertEquals(set.getString(R.string.OFFLINE_SETTING_SUCCESS), back(set, DialogInterface.BUTTON_POSITIVE));
		assertEquals(24, bridge.channel); // the new connection was opened with the new protocol
		assertEquals(24, bridge.carType);
		assertEquals(2, bridge.link);
	}

	@Test
	public void cancelledChoicesAreNotSentAndNotSendLeavesWithoutSending() {
		// Kept to show that a car type chosen but never sent is rolled back.
		int carType = SettingsStore.getInstance().getProtocolType();
		LogManagerLogSetActivity set = openLogSet();
		AlertDialog cars = tapRow(set, CAR_TYPE);
		shadowOf(cars).clickOnItem(19);
		press(cars, DialogInterface.BUTTON_POSITIVE);
		assertEquals(null, back(set, DialogInterface.BUTTON_NEUTRAL)); // Cancel: back to the screen
		assertFalse(set.isFinishing());
		assertEquals(null, back(set, DialogInterface.BUTTON_NEGATIVE)); // NOT_SEND
		assertTrue(set.isFinishing());
		// No car type reached the bridge.
		assertEquals(-1, bridge.carType);
		assertEquals(carType, SettingsStore.getInstance().getProtocolType()); // the unsent car type is not kept

		set = openLogSet();
		cars = tapRow(set, CAR_TYPE);
		shadowOf(cars).clickOnItem(19);
		// Every choice here is cancelled, or confirmed with nothing new chosen, so the send
		// carries the defaults: car type 0 and 500 ms as 5.
		press(cars, DialogInterface.BUTTON_NEGATIVE);
		AlertDialog interval = tapRow(set, INTERVAL);
		shadowOf(interval).clickOnItem(5);
		press(interval, DialogInterface.BUTTON_NEGATIVE);
		interval = tapRow(set, INTERVAL);
		press(interval, DialogInterface.BUTTON_POSITIVE); // OK without a new choice
		assertEquals("TOYOTA1", value(set, CAR_TYPE));
		assertEquals("500 ms", value(set, INTERVAL));
		assertEquals(set.getString(R.string.OFFLINE_SETTING_SUCCESS), back(set, DialogInterface.BUTTON_POSITIVE));
		assertEquals(0, bridge.carType);
		assertEquals(5, bridge.interval);
	}

	@Test
	public void failedSendShowsFailureAndStoresNothing() {
		// The adapter answers the send with a failure.
		bridge.trackingAnswer = 1;
		int carType = SettingsStore.getInstance().getProtocolType();
		LogManagerLogSetActivity set = openLogSet();
		AlertDialog interval = tapRow(set, INTERVAL);
		// Interval item 0, speed 103 and revolution off are all changed before the refused send.
		shadowOf(interval).clickOnItem(0);
		press(interval, DialogInterface.BUTTON_POSITIVE);
		AlertDialog picker = tapRow(set, SPEED);
		step(picker, 0, 3);
		press(picker, DialogInterface.BUTTON_POSITIVE);
		turnOffRevolution(set);
		assertEquals(set.getString(R.string.OFFLINE_SETTING_FAILURE), back(set, DialogInterface.BUTTON_POSITIVE));
		assertFalse(SettingsStore.getInstance().isOfflineSettingSent());
		// Still the default index 2 (500 ms), not the chosen 0.
		assertEquals(2, SettingsStore.getInstance().getOfflineInterval());
		assertTrue(SettingsStore.getInstance().getOfflineDataMask()[1]); // REVOLUTION still recorded
		// Speed correction stays at 100, because the 103 never reached the bridge's prefs.
		assertEquals(100, bridge.prefs.get("PrefKeySpeedCorrect"));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

		set = openLogSet(); // a new car type: reconnect, then the refused send
		AlertDialog cars = tapRow(set, CAR_TYPE);
		shadowOf(cars).clickOnItem(19);
		press(cars, DialogInterface.BUTTON_POSITIVE);
		assertEquals(set.getString(R.string.OFFLINE_SETTING_FAILURE), back(set, DialogInterface.BUTTON_POSITIVE));
		// The protocol type stored at OK is rolled back after the failure.
		assertEquals(carType, SettingsStore.getInstance().getProtocolType());
	}

	@Test
	public void adapterResetsFromTheMenu() throws Exception {
		// One logged row: id, a 17-digit time, then 45 columns of 90, 47 columns in all.
		Files.write(bridge.logFile.toPath(), ("1,20240105083000000" + ",90".repeat(45)).getBytes()); // one row logged
		LogManagerLogSetActivity set = openLogSet();
		int[] resets = {R.string.OFFLINE_SETTING_INTEGRATION_RESET, R.string.OFFLINE_SETTING_PEAK_RESET};
		int[] maxWaterTemps = {90, 0}; // the integration restarts first, the peaks only with their own reset
		for (int i = 0; i < 2; i++) {
			// Each reset is confirmed with OK and shows a progress dialog, then RESETOFF_OK.
			shadowOf(set).clickMenuItem(resets[i]);
			press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
			AppFlow.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			assertEquals(set.getString(R.string.RESETOFF_OK), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
			ObBridgeOfflineInfo info = ConnectionManager.getInstance().getOfflineInfo();
			// Distance is 0 after either reset. Max water temp stays 90 after the integration
			// reset and becomes 0 after the peak reset.
			assertEquals(0, info.distance);
			assertEquals(maxWaterTemps[i], info.maxWaterTemp);
		}
		shadowOf(set).clickMenuItem(R.string.OFFLINE_SETTING_DATA_RESET);
		// The done message appears at once; the log file's deletion and the adapter's answer are
		// awaited below.
		assertEquals(set.getString(R.string.OFFLINE_SETTING_DATA_RESET_DONE), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		AppFlow.waitFor(() -> !bridge.logFile.exists());
		AppFlow.waitFor(() -> ConnectionManager.getInstance().getWaitState() == 0); // the adapter's answer taken
	}
}
