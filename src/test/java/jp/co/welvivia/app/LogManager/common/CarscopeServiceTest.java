/*
 * Checks the status notification the app posts while connected. shown() looks the notification up
 * in the shadow NotificationManager by the app-name string id, and text() reads its content text.
 * The test connects through ConnectionManagerTest's helpers, waits for the text naming the car
 * model, and taps the notification's pending intent. It then cancels every notification and
 * disconnects, so the "Disconnected" text can only come from a fresh post.
 */
package jp.co.welvivia.app.LogManager.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.CarscopeDummyActivity;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarscopeServiceTest {
	static Notification shown() {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(R.string.APP_NAME);
	}

	static String text() {
		// String.valueOf turns the CharSequence into a String, so a missing text compares as
		// "null" instead of throwing.
		return String.valueOf(shadowOf(shown()).getContentText());
	}

	@Test
	public void theNotificationFollowsTheLinkAndOpensTheApp() throws Exception {
		ConnectionManagerTest.chooseAdapter();
		AppFlow.firstLaunch(false);
		// The expected text uses the model name at the index of the effective protocol type, so it
		// follows whatever type the stored settings give.
		String connected = "Connected [" + AppConstants.carModelNames[SettingsStore.getInstance().getEffectiveProtocolType()] + "]";
		ConnectionManagerTest.waitFor(() -> text().equals(connected));
		assertEquals("LogManager", shadowOf(shown()).getContentTitle());

		shown().contentIntent.send(); // a tap on it
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CarscopeDummyActivity.class.getName(), opened.getComponent().getClassName());

		((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		ConnectionManager.getInstance().disconnect(); // the new text shows only if the service posts it again
		// The null check is needed because cancelAll removed the notification, so shown() finds
		// nothing until the service posts again.
		ConnectionManagerTest.waitFor(() -> shown() != null && text().equals("Disconnected"));
	}
}
