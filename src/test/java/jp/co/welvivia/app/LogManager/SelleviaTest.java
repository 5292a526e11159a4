/*
 * Checks how the app behaves with a head unit that reports the vehicle state. While the car is
 * driven, each screen opens the no-operation screen and keys are swallowed. The lock ends when the
 * state returns to 1 or when the head-unit service stops. Other tests check the main screen's
 * overlay, which turns touches into BACK and MENU key events, and that there is no overlay without
 * a head unit. The helpers build on AppFlow's first launch and idle the main looper so that posted
 * work has run before each assertion.
 */
package jp.co.welvivia.app.LogManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.input.IInputManager;
import android.hardware.input.InputManagerGlobal;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sellevia.android.appmgr.service.SelleviaService;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.chart.LogManagerLogSetActivity;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.LogManagerSetting;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The head unit: driving lock and on-screen keys through the Sellevia stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelleviaTest {
	/** First launch with the adapter chosen and connected, then menu Setting. */
	static LogManagerSetting setting() {
		// The stored settings are reset and the adapter is set before the launch, so that the
		// first launch connects to this address.
		SettingsStore.getInstance().reset();
		SettingsStore.getInstance().setDeviceInfo("00:11:22:33:44:55", "OBLink");
		LogManagerCarChart chart = AppFlow.firstLaunch(false);
		// Waits up to 5 s until both the bridge's link field reads 2 and the manager reports
		// connected.
		for (int i = 0; i < 50 && (AppFlow.bridge.link != 2 || !ConnectionManager.getInstance().isConnected()); i++) {
			AppFlow.idle(100);
		}
		shadowOf(chart).clickMenuItem(R.string.SETTING);
		// Robolectric only records the started intent; the settings activity is built from it by
		// hand.
		return Robolectric.buildActivity(LogManagerSetting.class, shadowOf(chart).getNextStartedActivity()).setup().get();
	}

	/** The car starts: the screen opens the no-operation screen. */
	static CarscopeNoOperationActivity drive(SelleviaService headUnit, Activity screen) throws Exception {
		// Idling lets the screen react to the new state; the intent it started is then built into
		// the no-operation screen.
		headUnit.setVehicleState(0);
		AppFlow.idle(0);
		return Robolectric.buildActivity(CarscopeNoOperationActivity.class, shadowOf(screen).getNextStartedActivity())
				.setup().get();
	}

	static boolean press(Activity activity, int keyCode) {
		// Only the DOWN event's result is returned. The UP event is still sent so that the
		// activity sees a complete press.
		boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		AppFlow.idle(0);
		return handled;
	}

	@Test
	public void drivingLocksEveryScreenUntilTheCarStops() throws Exception {
		SelleviaService headUnit = SelleviaService.install(1);
		LogManagerSetting setting = setting();
		CarscopeNoOperationActivity noOperation = drive(headUnit, setting);
		// Each of the three presses must be consumed, and none of them may quit or leave the lock.
		assertTrue(press(noOperation, KeyEvent.KEYCODE_BACK));
		assertTrue(press(AppFlow.main.get(), KeyEvent.KEYCODE_BACK));
		assertTrue(press(setting, KeyEvent.KEYCODE_MENU));
		assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no quit question on the main screen
		assertFalse(noOperation.isFinishing());
		AppFlow.main.get().onWindowFocusChanged(true);
		AppFlow.main.get().findViewById(R.id.ButtonSetting).performClick(); // a settings screen opened while driving
		Activity logSet = Robolectric.buildActivity(LogManagerLogSetActivity.class,
				shadowOf(AppFlow.main.get()).getNextStartedActivity()).setup().get();
		// While driving, the log-set screen asks for the no-operation screen as soon as it is set
		// up.
		Intent locked = shadowOf(logSet).getNextStartedActivity();
		assertEquals(CarscopeNoOperationActivity.class.getName(), locked.getComponent().getClassName());
		noOperation = Robolectric.buildActivity(CarscopeNoOperationActivity.class, locked).setup().get();
		View meter = noOperation.findViewById(R.id.ButtonMeter);
		assertEquals(View.VISIBLE, meter.getVisibility()); // the adapter is connected

		ConnectionManager.getInstance().disconnect();
		// Waits up to 5 s for the meter button to hide once the adapter is disconnected.
		for (int i = 0; i < 50 && meter.getVisibility() == View.VISIBLE; i++) {
			AppFlow.idle(100);
		}
		assertEquals(View.INVISIBLE, meter.getVisibility());

		// State 1 ends the lock, so the no-operation screen must finish.
		headUnit.setVehicleState(1);
		AppFlow.idle(0);
		assertTrue(noOperation.isFinishing());
	}

	@Test
	public void onAStoppedHeadUnitTheOverlayKeysSendBackAndMenu() throws Exception {
		List<Integer> sent = new CopyOnWriteArrayList<Integer>(); // key events as the system receives them
		// The proxy replaces InputManagerGlobal's mIm, so that injected key events are recorded
		// rather than delivered. It records the key code of each DOWN event passed as the first
		// argument, returns true from boolean methods and returns null from all others.
		IInputManager input = (IInputManager) Proxy.newProxyInstance(IInputManager.class.getClassLoader(),
				new Class<?>[] {IInputManager.class}, (proxy, method, args) -> {
					if (args != null && args[0] instanceof KeyEvent && ((KeyEvent) args[0]).getAction() == KeyEvent.ACTION_DOWN) {
						sent.add(((KeyEvent) args[0]).getKeyCode());
					}
					return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
				});
		ReflectionHelpers.setField(InputManagerGlobal.getInstance(), "mIm", input);
		SelleviaService.install(1);
		LogManagerCarChart main = AppFlow.firstLaunch(false);
		View overlay = main.overlayView;
		assertEquals(View.VISIBLE, overlay.getVisibility());
		overlay.draw(new Canvas(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888)));

		// x = 1 and x = width - 1 touch the two edges of the overlay at y = 1.
		for (int x : new int[] {1, overlay.getWidth() - 1}) { // the left area, then the right one
			overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
			// n holds the count before the touch; the loop waits up to 5 s for exactly one new
			// key.
			for (int i = 0, n = sent.size(); i < 50 && sent.size() == n; i++) {
				AppFlow.idle(100);
			}
		}
		// One key per touch, in order: BACK from the left area, MENU from the right.
		assertEquals(List.of(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU), sent);
	}

	@Test
	public void withoutAHeadUnitThereIsNoOverlay() {
		LogManagerCarChart main = AppFlow.firstLaunch(false);
		// GONE means the overlay takes no layout space at all.
		assertEquals(View.GONE, main.overlayView.getVisibility());
	}

	@Test
	public void theDisconnectOfTheServiceEndsTheLock() throws Exception {
		SelleviaService headUnit = SelleviaService.install(1);
		LogManagerSetting setting = setting();
		CarscopeNoOperationActivity noOperation = drive(headUnit, setting);
		// Stopping the service must end the lock, just as the car stopping does.
		headUnit.stop();
		AppFlow.idle(0);
		assertTrue(noOperation.isFinishing());
		// Intents already queued are cleared, so any intent seen after the resume must have come
		// from the resume.
		shadowOf(setting).clearNextStartedActivities();
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(setting);
		assertNull(shadowOf(setting).getNextStartedActivity()); // no lock on the settings screen any more
	}
}
