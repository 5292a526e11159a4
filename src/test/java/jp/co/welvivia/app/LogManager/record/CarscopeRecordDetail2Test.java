/*
 * Opens a recorded drive on the detail screen and checks its three charts: labels, units, values
 * at the cursor time, drag scrolling, zoom steps and the channel-choice dialog. openDrive writes a
 * CSV of 240 samples to the bridge's export file and imports it. It then goes through the History
 * list to the detail activity, waits for the third graph and reports a 400 x 100 surface to each
 * chart view. The ScreenSurfaceView shadow gives each SurfaceView a holder whose canvas draws into
 * a bitmap, so the charts can draw in the test.
 */
package jp.co.welvivia.app.LogManager.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.common.LogDatabase;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Registers the shadow below for every SurfaceView created in these tests, the detail screen's
 * chart views included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarscopeRecordDetail2Test.ScreenSurfaceView.class)
public class CarscopeRecordDetail2Test {
	/** The host's screen: a SurfaceView whose holder gives a canvas over a bitmap. */
	@Implements(SurfaceView.class)
	public static class ScreenSurfaceView extends ShadowSurfaceView {
		/**
		 * One holder per view: getHolder and getFakeSurfaceHolder return the same object, so the
		 * surface events sent from openDrive reach the callbacks the activity registered through
		 * getHolder.
		 */
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				// Each lock gets a new 400 x 100 bitmap, the same size openDrive reports for the
				// surface; nothing drawn is kept.
				return new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
			}
		};

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}

		@Override
		public FakeSurfaceHolder getFakeSurfaceHolder() {
			return holder;
		}
	}

	/**
	 * From the main screen: a drive of 2 minutes (a sample each 500 ms: speed i, revolution 1000 + 10 i) imported by
	 * the app with the items of the given Data Select groups on the given car type, History, tap the drive: the detail
	 * screen with its charts drawn.
	 */
	static CarscopeRecordDetail2 openDrive(LogManagerCarChart main, int carType, int... groups) throws Exception {
		// Index g switches on Data Select group g; a group of 32 or more throws
		// ArrayIndexOutOfBoundsException.
		boolean[] mask = new boolean[32];
		for (int g : groups) {
			mask[g] = true;
		}
		SettingsStore.getInstance().setOfflineDataMask(mask);
		SettingsStore.getInstance().setProtocolType(carType);
		// The import below reads this same file.
		File csv = AppFlow.bridge.exportFile;
		try (Writer w = new OutputStreamWriter(new FileOutputStream(csv), StandardCharsets.UTF_8)) {
			w.write("ID,TIME\n");
			for (int i = 0; i < 240; i++) {
				// Each row has 47 fields: index 1 is the time stamp, 2 speed, 3 revolution, 4
				// water temperature and 30 the "OFF" item.
				String[] f = new String[47];
				Arrays.fill(f, "1"); // drive id 1, other items 1
				// The minute is 30 + i / 120, the second i / 2 % 60 and the millisecond 0 or 500.
				// For example, i = 3 gives minute 30, second 1, 500 ms, and i = 239 gives minute
				// 31, second 59, 500 ms, so the samples cover 2 minutes.
				f[1] = String.format("2024010508%02d%02d%03d", 30 + i / 120, i / 2 % 60, i % 2 * 500);
				f[2] = "" + i;
				f[3] = "" + (1000 + 10 * i);
				f[4] = "80";
				f[30] = "OFF";
				w.write(String.join(",", f) + "\n");
			}
		}
		LogDatabase.getInstance().importOfflineFile();
		SettingsStore.getInstance().setProtocolType(0); // the drive keeps the car type it was made with

		shadowOf(main).clickMenuItem(R.string.HISTORY);
		CarscopeRecordList list = Robolectric.buildActivity(CarscopeRecordList.class,
				shadowOf(main).getNextStartedActivity()).setup().windowFocusChanged(true).get();
		ListView rows = (ListView) list.findViewById(R.id.ListView);
		shadowOf(rows).performItemClick(0);
		CarscopeRecordDetail2 detail = Robolectric.buildActivity(CarscopeRecordDetail2.class,
				shadowOf(list).getNextStartedActivity()).setup().windowFocusChanged(true).get();
		// Polls up to 300 times until the third chart's graph exists, because the graphs are
		// filled after setup returns.
		for (int i = 0; i < 300 && detail.graphs[2] == null; i++) {
			AppFlow.idle(10);
		}
		// Gives each chart view its 400 x 100 surface size before the screen is read.
		for (int i = 0; i < 3; i++) {
			shadowOf(detail.graphViews[i]).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 400, 100);
		}
		AppFlow.idle(0);
		return detail;
	}

	static String text(CarscopeRecordDetail2 detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	static void touch(SurfaceView view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant. y = 50 is the middle of the 100 px
		// height, so only x matters to the charts.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
	}

	@Test
	public void detailShowsThreeChartsAndScrollingMovesTimeAndValues() throws Exception {
		CarscopeRecordDetail2 detail = openDrive(AppFlow.firstLaunch(false), 0, 0, 1, 2);

		assertEquals("Speed", text(detail, R.id.TextViewLabel0));
		assertEquals("km/h", text(detail, R.id.TextViewUnit0));
		assertEquals("Revolution", text(detail, R.id.TextViewLabel1));
		assertEquals("rpm", text(detail, R.id.TextViewUnit1));
		assertEquals("Water Temp", text(detail, R.id.TextViewLabel2));
		assertEquals("°C", text(detail, R.id.TextViewUnit2));
		// Time counts from the drive's first sample, so it opens at zero, with the values of
		// sample 0: speed 0, revolution 1000, water 80.
		assertEquals("00:00:00 000", text(detail, R.id.TextViewTime));
		assertEquals("0", text(detail, R.id.TextViewValue0));
		assertEquals("1000", text(detail, R.id.TextViewValue1));
		assertEquals("80", text(detail, R.id.TextViewValue2));

		// drag 100 px left on a 400 px chart: half the width is the 1 min span, so 30 s later
		touch(detail.graphViews[0], MotionEvent.ACTION_DOWN, 300);
		touch(detail.graphViews[0], MotionEvent.ACTION_MOVE, 200);
		touch(detail.graphViews[0], MotionEvent.ACTION_UP, 200);
		AppFlow.idle(0);
		// 30 s after the start is sample 60, at 500 ms each: speed 60 and revolution 1000 + 10 ×
		// 60 = 1600.
		assertEquals("00:00:30 000", text(detail, R.id.TextViewTime));
		assertEquals("60", text(detail, R.id.TextViewValue0));
		assertEquals("1600", text(detail, R.id.TextViewValue1));
	}

	@Test
	public void zoomStepsThroughTheSpansAndDisablesAtTheEnds() throws Exception {
		CarscopeRecordDetail2 detail = openDrive(AppFlow.firstLaunch(false), 0, 0, 1, 2);
		TextView wider = (TextView) detail.findViewById(R.id.ButtonZoomDown);
		TextView narrower = (TextView) detail.findViewById(R.id.ButtonZoomUp);

		String[] spans = new String[5];
		// Two narrower steps reach the narrowest span, so the screen opens two steps above it.
		for (int i = 0; i < 2; i++) {
			narrower.performClick();
		}
		assertFalse(narrower.isEnabled());
		assertTrue(wider.isEnabled());
		spans[0] = text(detail, R.id.TextViewTimePlus);
		// Each span is read right after its click; the fifth is the widest, which disables the
		// wider button.
		for (int i = 1; i < 5; i++) {
			wider.performClick();
			spans[i] = text(detail, R.id.TextViewTimePlus);
		}
		assertArrayEquals(new String[] {"+10sec", "+30sec", "+1min", "+5min", "+10min"}, spans);
		assertFalse(wider.isEnabled());
		assertTrue(narrower.isEnabled());
	}

	@Test
	public void channelDialogOffersOnlyRecordedItemsAndTheChoiceSwapsAndIsRemembered() throws Exception {
		// speed, revolution, water temperature and the throttle group (throttle 1/2, throttle voltage 1/2)
		CarscopeRecordDetail2 detail = openDrive(AppFlow.firstLaunch(false), 0, 0, 1, 2, 8);

		shadowOf(detail).clickMenuItem(R.string.METER_DATA);
		// The first item of the menu's dialog opens the channel choice for chart 0.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only items of the recorded groups 0, 1, 2 and 8 are listed, in this order.
		assertArrayEquals(new String[] {"Speed", "Revolution", "Water Temp", "Throttle 1", "Throttle 2",
				"Throttle Voltage 1", "Throttle Voltage 2"}, shadowOf(dialog).getItems());

		// chart 0 takes revolution: chart 1, which showed it, takes speed
		shadowOf(dialog).clickOnItem(1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFlow.idle(0);
		assertEquals("Revolution", text(detail, R.id.TextViewLabel0));
		assertEquals("Speed", text(detail, R.id.TextViewLabel1));
		// The choice is stored per chart as the item index: chart 0 now 1, chart 1 now 0.
		assertEquals(1, SettingsStore.getInstance().getRecordDrawer(0));
		assertEquals(0, SettingsStore.getInstance().getRecordDrawer(1));

		// a long press on chart 2 offers the same items, with its own (water temperature) checked
		touch(detail.graphViews[2], MotionEvent.ACTION_DOWN, 200);
		// Idling a second with the finger still down passes the long-press timeout, which opens
		// the dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void bothHalvesRecordedGiveTheNumberedTitleAndTheDriveCarTypeGivesTheUnit() throws Exception {
		// charts remembered as throttle 1, throttle 2 (and water temperature); the drive was made on car type 2 (throttle in volts)
		LogManagerCarChart main = AppFlow.firstLaunch(false);
		// Set before openDrive so the detail screen starts with items 10 and 11 on charts 0 and 1.
		SettingsStore.getInstance().setRecordDrawer(0, 10);
		SettingsStore.getInstance().setRecordDrawer(1, 11);
		CarscopeRecordDetail2 detail = openDrive(main, 2, 0, 1, 2, 8);

		assertEquals("Throttle 1", text(detail, R.id.TextViewLabel0));
		assertEquals("Throttle 2", text(detail, R.id.TextViewLabel1));
		// The unit follows car type 2, which was given to openDrive, although the setting was set
		// back to 0 after the import.
		assertEquals("V", text(detail, R.id.TextViewUnit0));
	}
}
