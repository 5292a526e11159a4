/*
 * Drives the log list screen end to end under Robolectric. Each test writes drive rows into the
 * adapter fake's log file, opens the list with the main screen's OK button, and answers the
 * dialogs in the order the screen raises them. The helpers always act on the newest alert dialog,
 * and each press or tap runs AppFlow.idle(0) before the next check. The tests cover the totals and
 * notices, the ten-drive limit, download with progress and cancel, failed queries and downloads,
 * and the CSV import into the history database, whose records and samples are then read back.
 */
package jp.co.welvivia.app.LogManager.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import jp.co.weltavio.app.ObBridge.ObBridgeService;
import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.common.DriveData;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.common.LogDatabase;
import jp.co.welvivia.app.LogManager.record.CarscopeRecordList;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The adapter's log list, download and import into the history, from the main screen's OK button. */
@RunWith(RobolectricTestRunner.class)
public class LogManagerLogListActivityTest {
	/**
	 * Seventeen-digit timestamps down to the millisecond, the form the rows carry in their second
	 * column.
	 */
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

	/**
	 * Set fresh before each test by openMainScreen; the tests drive the screens through bridge's
	 * files and answer fields.
	 */
	LogManagerCarChart chart;
	ObBridgeService bridge;

	@Before
	public void openMainScreen() {
		chart = AppFlow.connectedMainScreen();
		bridge = AppFlow.bridge;
	}

	/**
	 * Rows of drive id as the adapter logs them, one each 500 ms from start (yyyyMMddHHmmss): speed 180 km/h, brake
	 * ON / OFF in turn, every other column c holds c + i for sample i.
	 */
	static String drive(int id, String start, int samples) {
		StringBuilder rows = new StringBuilder();
		// The "000" turns a 14-digit start into the 17-digit form, so "20240105083000" parses as
		// 08:30:00.000.
		LocalDateTime t0 = LocalDateTime.parse(start + "000", TIME);
		for (int i = 0; i < samples; i++) {
			// Every row has 47 columns. First, each column c of sample i holds c + i (column 4 of
			// sample 49 is 53), then id, time, speed and brake overwrite columns 0, 1, 2 and 30.
			String[] f = new String[47];
			for (int c = 0; c < 47; c++) {
				f[c] = "" + (c + i);
			}
			f[0] = "" + id;
			// Sample i is stamped i × 500 ms after the start, so sample 3 of a drive starting
			// 20240105083000 is 20240105083001500.
			f[1] = t0.plusNanos(500_000_000L * i).format(TIME);
			f[2] = "180";
			f[30] = i % 2 == 0 ? "ON" : "OFF";
			rows.append(String.join(",", f)).append('\n');
		}
		return rows.toString();
	}

	void log(String... drives) throws Exception {
		// Files.write replaces the whole log with the joined drives, so each call sets everything
		// the adapter reports.
		Files.write(bridge.logFile.toPath(), String.join("", drives).getBytes(StandardCharsets.UTF_8));
	}

	/** OK on the main screen: the list screen, once the loading dialog has closed. */
	LogManagerLogListActivity openList() {
		chart.onWindowFocusChanged(true);
		chart.findViewById(R.id.ButtonOK).performClick();
		// The list screen is built from the intent the main screen started for a result, since
		// Robolectric does not launch it.
		LogManagerLogListActivity list = Robolectric.buildActivity(LogManagerLogListActivity.class,
				shadowOf(chart).getNextStartedActivityForResult().intent).setup().get();
		// Checked right after setup, while the list query still runs; the wait below returns once
		// that dialog has closed and the list or a failure message is in place.
		assertEquals(list.getString(R.string.OFFLINE_DATA_LIST_LOADING), shadowOf(list.loadingDialog).getMessage());
		AppFlow.waitFor(() -> !list.loadingDialog.isShowing());
		return list;
	}

	/** "Don't show again" chosen before on both notices. */
	static void noNotices() {
		SettingsStore.getInstance().disableDataSelectMessage();
		SettingsStore.getInstance().disableBatteryMessage();
	}

	static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		return shadowOf(latest()).getMessage().toString();
	}

	static void press(int button) {
		// The idle afterwards makes whatever dialog the button leads to the latest one for the
		// next check.
		latest().getButton(button).performClick();
		AppFlow.idle(0);
	}

	static String text(LogManagerLogListActivity list, int id) {
		return ((TextView) list.findViewById(id)).getText().toString();
	}

	static void tap(LogManagerLogListActivity list, int row) {
		((ListView) list.findViewById(R.id.ListView)).performItemClick(null, row, row);
		AppFlow.idle(0);
	}

	/** Without the notices: checks the given rows off, Obtain, Yes; returns the progress dialog. */
	ProgressDialog download(LogManagerLogListActivity list, int... uncheck) {
		// The total dialog comes first. Callers must have run noNotices, or the data select and
		// battery notices would follow and the taps below would hit the wrong dialog.
		press(DialogInterface.BUTTON_POSITIVE); // the total
		for (int row : uncheck) {
			tap(list, row);
		}
		// Obtain raises a confirmation, and Yes on it starts the download and its progress dialog.
		list.findViewById(R.id.btnObtain).performClick();
		AppFlow.idle(0);
		assertEquals(list.getString(R.string.OFFLINE_DATA_GET_CONFIRM), message());
		press(DialogInterface.BUTTON_POSITIVE);
		return list.progressDialog;
	}

	@Test
	public void listShowsTotalsDrivesAndNoticesUntilNeverAgain() throws Exception {
		// Drive 2's timestamps become "XXXX…", so the list cannot read its date and row 1 shows
		// "Unknown date". The three drives hold 30 + 20 + 50 = 100 samples.
		log(drive(1, "20240105083000", 30), drive(2, "20240105090000", 20).replace(",2024", ",XXXX"),
				drive(3, "20240106174500", 50));
		SettingsStore.getInstance().setMileage(500); // odometer at the last settings sent, m
		// Fuel 400 shows as "0.4 L", and 2 km over 0.4 L gives the 5 km/L average below.
		bridge.fuel = 400;
		bridge.errorCode = "P0301";
		LogManagerLogListActivity list = openList();

		assertEquals("2 km", text(list, R.id.tvDistance)); // 100 samples of 500 ms at 180 km/h: 2500 m, less 500
		assertEquals("0.4 L", text(list, R.id.tvFuel));
		assertEquals("5 km/L", text(list, R.id.tvAveFuel));
		assertEquals("53 \u2103", text(list, R.id.tvMaxWaterTemp)); // column 4, last of drive 3
		assertEquals("71 \u2103", text(list, R.id.tvMaxOilTemp)); // column 22
		assertEquals("P0301", text(list, R.id.tvErrorCode));
		// All three drives start checked, so the count is 30 + 20 + 50.
		assertEquals("100", text(list, R.id.txtNumOfData));
		ListView rows = (ListView) list.findViewById(R.id.ListView);
		String[] dates = {"2024/01/05 08:30", "Unknown date", "2024/01/06 17:45"};
		for (int i = 0; i < 3; i++) {
			assertEquals(dates[i], ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.TextViewDate)).getText());
		}

		// the notices: data select "never", battery OK; next time only the battery one, "never"; then none
		assertEquals(list.getString(R.string.OFFLINE_DATA_TOTAL, 100), message());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(list.getString(R.string.OFFLINE_DATA_SELECT_NOTICE), message());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(list.getString(R.string.OFFLINE_BATTERY_NOTICE), message());
		press(DialogInterface.BUTTON_POSITIVE);
		// Unchecking drive 1 takes its 30 samples off: 100 − 30 = 70.
		tap(list, 0);
		assertEquals("70", text(list, R.id.txtNumOfData));
		ImageView check = rows.getAdapter().getView(0, null, rows).findViewById(R.id.ImageView);
		assertEquals(R.drawable.btn_check_off, shadowOf(check.getDrawable()).getCreatedFromResId());
		list.finish();
		// On the second opening the data select notice is gone, so the battery notice follows the
		// total directly.
		list = openList();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(list.getString(R.string.OFFLINE_BATTERY_NOTICE), message());
		press(DialogInterface.BUTTON_NEGATIVE);
		list.finish();
		list = openList();
		AlertDialog total = latest();
		press(DialogInterface.BUTTON_POSITIVE);
		// Nothing replaced the total dialog after OK, so no notice was shown on the third opening.
		assertEquals(total, latest());
	}

	@Test
	public void failedListQuerySaysSoAndClosesTheScreen() {
		for (int answer : new int[] {1, 3}) { // failure, cancelled on the adapter
			// Set before opening, so the list query itself gets this answer.
			bridge.offlineAnswer = answer;
			LogManagerLogListActivity list = openList();
			assertEquals(list.getString(R.string.OFFLINE_DATA_LIST_GET_FAILURE), message());
			press(DialogInterface.BUTTON_POSITIVE);
			assertTrue(list.isFinishing());
		}
	}

	@Test
	public void atMostTenDrivesCanBeChecked() throws Exception {
		String[] drives = new String[11];
		for (int i = 0; i < 11; i++) {
			// Day 10 + i gives 11 one-sample drives, dated 10 to 20 January.
			drives[i] = drive(i + 1, "202401" + (10 + i) + "080000", 1);
		}
		log(drives);
		noNotices();
		LogManagerLogListActivity list = openList();
		press(DialogInterface.BUTTON_POSITIVE);
		tap(list, 0); // the adapter had all 11 checked
		assertEquals("10", text(list, R.id.txtNumOfData));
		// Checking it again would make 11, so the limit message appears and the row stays
		// unchecked.
		tap(list, 0);
		assertEquals(list.getString(R.string.OFFLINE_DATA_SELECT_LIMIT), message());
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(list.offlineItems.get(0).checked);
		// Unchecking row 1 frees a place, so row 0 can be checked again and the count stays at 10.
		tap(list, 1);
		tap(list, 0);
		assertTrue(list.offlineItems.get(0).checked);
		assertEquals("10", text(list, R.id.txtNumOfData));
	}

	@Test
	public void checkedDrivesAreDownloadedCountedAndImportedWithEverySample() throws Exception {
		// as sent from the log settings: 1 s interval, car type 2, items of groups speed, revolution, water temperature
		SettingsStore.getInstance().setOfflineInterval(3);
		SettingsStore.getInstance().setProtocolType(2);
		// The first three mask entries stand for the three groups named above. Protocol type 2 is
		// the car type read back below.
		boolean[] mask = new boolean[32];
		mask[0] = mask[1] = mask[2] = true;
		SettingsStore.getInstance().setOfflineDataMask(mask);
		log(drive(1, "20240105083000", 6), drive(2, "20240105090000", 4), drive(3, "20240106174500", 10));
		noNotices();
		LogManagerLogListActivity list = openList();
		// Row 1 (drive 2, 4 samples) is unchecked, leaving 6 + 10 = 16 samples to download.
		ProgressDialog progress = download(list, 1);
		assertEquals(list.getString(R.string.OFFLINE_DATA_GETTING), shadowOf(progress).getMessage());
		assertEquals(16, progress.getMax());
		// A value strictly between 0 and 16 shows the bar moving sample by sample rather than
		// jumping to the end.
		AppFlow.waitFor(() -> progress.getProgress() > 0 && progress.getProgress() < 16);
		AppFlow.waitFor(() -> list.getString(R.string.HISTORY_CONVERTED).equals(message()));
		assertEquals(16, progress.getProgress());
		// Downloaded drives leave the list, and the export file holds one line per downloaded
		// sample.
		assertEquals(0, list.offlineItems.size());
		assertEquals(16, Files.readAllLines(bridge.exportFile.toPath()).size());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());

		List<DriveData> drives = LogDatabase.getInstance().getRecords(); // newest first
		assertEquals(2, drives.size());
		DriveData drive = drives.get(0);
		// 17:45 on 6 January in the device time zone, as epoch milliseconds, the unit getStartTime
		// returns.
		long start = LocalDateTime.of(2024, 1, 6, 17, 45).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals(start, drive.getStartTime());
		// Drive 3's last row, sample 9, was logged 9 × 500 = 4500 ms after the first.
		assertEquals(start + 4500, drive.getEndTime());
		assertEquals(2, drive.getCarType());
		assertTrue(drive.isSpeedSupported() && drive.isRevSupported() && drive.isWaterSupported());
		assertFalse(drive.isIgnSupported() || drive.isBrakeSupported() || drive.isKnockControlSupported());
		List<DriveSample> samples = LogDatabase.getInstance().getPoints(drive.getId());
		assertEquals(10, samples.size());
		for (int i = 0; i < 10; i++) {
			float[] data = samples.get(i).getData();
			// Past time follows the 1 s interval setting, not the 500 ms between logged rows, so
			// sample 3 is at 3000 ms.
			assertEquals(1000L * i, samples.get(i).getPastTime());
			for (int k = 0; k < 47; k++) { // item k + 1 from column k + 2, k (35..47) or none (33, 34)
				// For i = 3: item 1 (k 0) is speed 180; item 29 reads the brake in column 30, OFF
				// for odd i, so 0; item 11 (k 10) reads column 12, giving 15; item 41 (k 40) reads
				// column 40, giving 43; items 33 and 34 are 0.
				float expected = k == 0 ? 180 : k == 28 ? (i % 2 == 0 ? 100 : 0) : k < 32 ? k + 2 + i : k < 34 ? 0 : k + i;
				assertEquals("item " + (k + 1), expected, data[k], 0);
			}
		}
		// Drive 1 keeps all 6 of its samples.
		assertEquals(6, LogDatabase.getInstance().getPoints(drives.get(1).getId()).size());

		shadowOf(chart).clickMenuItem(R.string.HISTORY);
		CarscopeRecordList history = Robolectric.buildActivity(CarscopeRecordList.class,
				shadowOf(chart).getNextStartedActivity()).setup().windowFocusChanged(true).get();
		assertEquals(1, ((ListView) history.findViewById(R.id.ListView)).getAdapter().getCount()); // 6 January
	}

	@Test
	public void cancelStopsTheDownloadOnTheAdapter() throws Exception {
		// 40 samples leave time for the cancel to arrive before the download finishes.
		log(drive(1, "20240105083000", 40));
		noNotices();
		LogManagerLogListActivity list = openList();
		ProgressDialog progress = download(list);
		AppFlow.waitFor(() -> progress.getProgress() > 0);
		press(DialogInterface.BUTTON_POSITIVE); // Cancel
		assertTrue(list.isFinishing());
		AppFlow.waitFor(() -> ConnectionManager.getInstance().getWaitState() == 5); // the adapter answered (5,3)
		// Fewer than 40 exported lines show that the transfer stopped part way.
		assertTrue(Files.readAllLines(bridge.exportFile.toPath()).size() < 40);
		assertNull(LogDatabase.getInstance().getRecords()); // no drive
	}

	@Test
	public void failedDownloadSaysSoAndImportsNothing() throws Exception {
		log(drive(1, "20240105083000", 6));
		noNotices();
		LogManagerLogListActivity list = openList();
		// Set after the list has opened, so only the download gets the failure answer.
		bridge.offlineAnswer = 1;
		download(list);
		AppFlow.waitFor(() -> list.getString(R.string.OFFLINE_DATA_GET_FAILURE).equals(message()));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());
		assertNull(LogDatabase.getInstance().getRecords()); // no drive
	}

	@Test
	public void importSkipsHeaderAndDashLinesAndReadsTheBrakeColumn() throws Exception {
		String rows = drive(1, "20240105083000", 3);
		String[] lines = rows.split("\n");
		// Row 2 (i = 2, brake ON) gets 12.7 in the brake column instead.
		lines[2] = lines[2].replace(",ON,", ",12.7,");
		try (Writer w = new OutputStreamWriter(new FileOutputStream(bridge.exportFile), StandardCharsets.UTF_8)) {
			// A header line and a dash line sit among the rows, and the three samples counted
			// below show that both are skipped.
			w.write("ID,TIME,SPEED\n" + lines[0] + "\n-,-,-\n" + lines[1] + "\n" + lines[2] + "\n");
		}
		// Imports the export file directly, without the list screen.
		LogDatabase.getInstance().importOfflineFile();
		List<DriveSample> samples = LogDatabase.getInstance().getPoints(LogDatabase.getInstance().getRecords().get(0).getId());
		assertEquals(3, samples.size());
		assertEquals(100f, samples.get(0).getBrake(), 0); // ON
		assertEquals(0f, samples.get(1).getBrake(), 0); // OFF
		// 12 | 0x8000 is 32780.
		assertEquals(12 | 0x8000, samples.get(2).getBrake(), 0); // a number: its integer part, flagged
	}
}
