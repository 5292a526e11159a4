/*
 * Checks the History screen: a month calendar of day buttons, a list of the chosen day's drives,
 * month stepping and drive deletion. mainWithDrives imports two drives from a CSV written to the
 * bridge's export file, one of them crossing midnight at a year end. openHistory opens the list
 * from the main menu. rows() renders each list row through the adapter and joins its number, time
 * span and duration.
 */
package jp.co.welvivia.app.LogManager.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.common.LogDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarscopeRecordListTest {
	/**
	 * Main screen with two drives imported by the app from the adapter's CSV (drive id, start, end; yyyyMMddHHmmssSSS):
	 * one from New Year's Eve 23:50 to 00:10, one on New Year's Day 08:00 to 09:01.
	 */
	static LogManagerCarChart mainWithDrives() throws Exception {
		LogManagerCarChart main = AppFlow.firstLaunch(false);
		String[][] drives = {{"1", "20231231235000000", "20240101001000000"}, {"2", "20240101080000000", "20240101090100000"}};
		try (Writer w = new OutputStreamWriter(new FileOutputStream(AppFlow.bridge.exportFile), StandardCharsets.UTF_8)) {
			w.write("ID,TIME\n");
			// Each drive is written as two rows, its start and its end, with every other field 1
			// and "OFF" at index 30.
			for (String[] drive : drives) {
				for (int i = 1; i <= 2; i++) {
					String[] f = new String[47];
					Arrays.fill(f, "1");
					f[0] = drive[0];
					f[1] = drive[i];
					f[30] = "OFF";
					w.write(String.join(",", f) + "\n");
				}
			}
		}
		LogDatabase.getInstance().importOfflineFile();
		return main;
	}

	static CarscopeRecordList openHistory(LogManagerCarChart main) {
		shadowOf(main).clickMenuItem(R.string.HISTORY);
		return Robolectric.buildActivity(CarscopeRecordList.class, shadowOf(main).getNextStartedActivity())
				.setup().windowFocusChanged(true).get();
	}

	static TextView view(CarscopeRecordList list, int id) {
		return (TextView) list.findViewById(id);
	}

	/** The rows of the day list as shown: "#n start - end, time". */
	static String rows(CarscopeRecordList list) {
		ListView listView = (ListView) list.findViewById(R.id.ListView);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, so the text is what it would
			// draw now.
			View row = listView.getAdapter().getView(i, null, listView);
			sb.append(((TextView) row.findViewById(R.id.TextViewNumber)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.TextViewDriveTime)).getText()).append(", ")
					.append(((TextView) row.findViewById(R.id.TextViewPastTime)).getText()).append(';');
		}
		return sb.toString();
	}

	@Test
	public void historyOpensOnTheNewestDriveAndBrowsesMonthsAcrossTheYearEnd() throws Exception {
		CarscopeRecordList list = openHistory(mainWithDrives());

		// January 2024 (starts on a Monday), day 1 chosen: only the drive that started that day
		assertEquals("2024/01", view(list, R.id.TextViewMonth).getText().toString());
		assertEquals(View.VISIBLE, list.findViewById(R.id.ImageButtonBackward).getVisibility());
		assertEquals(View.INVISIBLE, list.findViewById(R.id.ImageButtonForward).getVisibility());
		// Button ids read as row then column, with column 0 as Sunday. A month starting on a
		// Monday leaves Button00 blank and puts day 1 on Button01.
		assertEquals("", view(list, R.id.Button00).getText().toString());
		assertEquals("1", view(list, R.id.Button01).getText().toString());
		assertEquals(Color.WHITE, view(list, R.id.Button01).getCurrentTextColor());
		// A day's single drive is numbered 1; 61 minutes reads "1 hour 1 min".
		assertEquals("1 08:00 - 09:01, 1 hour 1 min;", rows(list));

		// December 2023 (starts on a Friday): the drive that crossed midnight is on the 31st, a Sunday in the 6th row
		list.findViewById(R.id.ImageButtonBackward).performClick();
		assertEquals("2023/12", view(list, R.id.TextViewMonth).getText().toString());
		assertEquals(View.INVISIBLE, list.findViewById(R.id.ImageButtonBackward).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.ImageButtonForward).getVisibility());
		assertEquals("1", view(list, R.id.Button05).getText().toString());
		TextView day31 = view(list, R.id.Button50);
		assertEquals("31", day31.getText().toString());
		// Days with a drive share dayCellBackground; days without one, like the 30th, get another
		// background.
		assertSame(list.dayCellBackground, day31.getBackground());
		assertEquals(Color.RED, day31.getCurrentTextColor());
		assertNotSame(list.dayCellBackground, view(list, R.id.Button46).getBackground());
		assertEquals("", rows(list));

		view(list, R.id.Button46).performClick(); // the 30th: no drive, nothing happens
		assertEquals("", rows(list));
		day31.performClick();
		// Selecting the day swaps in the outlined background and lists the drive, filed under its
		// start day, as 20 minutes long.
		assertNotSame(list.dayCellBackground, day31.getBackground()); // outlined as selected
		assertEquals("1 23:50 - 00:10, 20 mins;", rows(list));

		list.findViewById(R.id.ImageButtonForward).performClick();
		assertEquals("2024/01", view(list, R.id.TextViewMonth).getText().toString());
		// In the next month, day 1 shows the plain drive-day background again rather than the
		// outline.
		assertSame(list.dayCellBackground, view(list, R.id.Button01).getBackground());
	}

	@Test
	public void longPressDeletesTheDriveAfterConfirmationAndShowsTheNewestLeft() throws Exception {
		CarscopeRecordList list = openHistory(mainWithDrives());
		ListView listView = (ListView) list.findViewById(R.id.ListView);
		// The listener is called directly for row 0, the newest drive; a null view is enough.
		listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete this drive record?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFlow.idle(0);

		// One record remains and drive 2 has no points left, so row 0 was drive 2.
		assertEquals(1, LogDatabase.getInstance().getRecords().size());
		assertEquals(0, LogDatabase.getInstance().getPoints(2).size());
		// With its month now empty, the list moves to the month of the newest remaining drive and
		// hides Forward.
		assertEquals("2023/12", view(list, R.id.TextViewMonth).getText().toString());
		assertEquals(View.INVISIBLE, list.findViewById(R.id.ImageButtonForward).getVisibility());
		assertEquals("1 23:50 - 00:10, 20 mins;", rows(list));
	}

	@Test
	public void withoutHistoryTheScreenSaysSoAndCloses() throws Exception {
		CarscopeRecordList list = openHistory(AppFlow.firstLaunch(false));
		assertEquals("No drive history.", ShadowToast.getTextOfLatestToast());
		assertTrue(list.isFinishing());
	}
}
