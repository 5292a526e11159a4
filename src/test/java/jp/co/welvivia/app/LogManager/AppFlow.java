package jp.co.welvivia.app.LogManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import com.sellevia.android.appmgr.service.SelleviaService;

import jp.co.weltavio.app.ObBridge.ObBridgeService;
import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.common.AppInitializer;
import jp.co.welvivia.app.LogManager.common.CarscopeService;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Shared test steps: the host's part (ObBridge stand-in installed, external storage mounted) and a first launch
 * through the start-up dialogs as a user takes it. An adapter address, if a test needs one, is set before
 * (SettingsStore.getInstance().setDeviceInfo(address, name)).
 */
public final class AppFlow {
	/**
	 * Static and overwritten by each host() and mainScreen(), so each holds only the latest test's
	 * objects.
	 */
	public static ObBridgeService bridge;
	public static ActivityController<LogManagerCarChart> main;

	/** Installs the ObBridge stand-in and mounts external storage. */
	public static ObBridgeService host() {
		// one JVM runs every test: quit what an earlier test left started, as a new process would start clean
		AppInitializer.getInstance().finalize();
		// The release runs after finalize, then the bridge is installed fresh for this test.
		ConnectionManager.getInstance().release();
		bridge = ObBridgeService.install();
		// CarscopeApplication binds its own CarscopeService: the host creates it and calls onBind
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarscopeService.class);
		// The service is created and bound before its component is registered below; the binder
		// registered is null.
		Robolectric.buildService(CarscopeService.class, intent).create().bind();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), null);
		// Without this, code reading the external storage state finds it unmounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return bridge;
	}

	/**
	 * Starts the launcher activity (with no head unit unless SelleviaService.install ran) and waits (bounded) until the
	 * ObBridge bind has given its status.
	 */
	public static ActivityController<CarscopeStartCheck> launch() {
		SelleviaService.absent();
		ActivityController<CarscopeStartCheck> start = Robolectric.buildActivity(CarscopeStartCheck.class).setup();
		// The loop is bounded at 300 × 10 ms ≈ 3 s and has no assertion, so a bind that never
		// reports leaves status -104 and the test goes on.
		for (int i = 0; i < 300 && ConnectionManager.getInstance().getStatus() == -104; i++) {
			idle(10);
		}
		return start;
	}

	/** Skips the splash with BACK, as a user may. */
	public static void skipSplash(Activity start) {
		// Only ACTION_DOWN is sent; no ACTION_UP follows.
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	/** Opens the start-check dialog that start asked for, clicks the views as a user would, and replies. */
	public static CarscopeStartCheckDialog answer(Activity start, int... clicks) {
		// This takes the request off the queue, so successive answer() calls must follow the order
		// in which start asks for dialogs.
		Intent request = shadowOf(start).getNextStartedActivityForResult().intent;
		CarscopeStartCheckDialog dialog = Robolectric.buildActivity(CarscopeStartCheckDialog.class, request).setup().get();
		for (int id : clicks) {
			// checkedPerformClick throws if the view is not shown or is disabled, so every id must
			// be clickable at that moment; idle(0) lets each click's posted work run before the
			// next one.
			shadowOf((View) dialog.findViewById(id)).checkedPerformClick();
			idle(0);
		}
		reply(start, dialog);
		return dialog;
	}

	/** Hands the result of a finished dialog back to start. */
	public static void reply(Activity start, Activity dialog) {
		// A dialog still open hands nothing back, and start keeps waiting.
		if (dialog.isFinishing()) {
			shadowOf(start).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
			idle(0);
		}
	}

	/** Opens the main screen that start asked for (its controller is kept in main); start is then destroyed. */
	public static LogManagerCarChart mainScreen(ActivityController<CarscopeStartCheck> start) {
		Intent intent = shadowOf(start.get()).getNextStartedActivity();
		main = Robolectric.buildActivity(LogManagerCarChart.class, intent).setup();
		// The main screen is set up before start is torn down.
		start.pause().stop().destroy();
		idle(0);
		return main.get();
	}

	/** First launch: splash, licence (tick, Agree), attention (OK), bug report (Send / Not send), main screen. */
	public static LogManagerCarChart firstLaunch(boolean sendBugReport) {
		host();
		ActivityController<CarscopeStartCheck> start = launch();
		skipSplash(start.get());
		answer(start.get(), R.id.CheckBoxAgree, R.id.ButtonAgree);
		answer(start.get(), R.id.Button1);
		// Button1 is both the attention dialog's OK and the bug report's Send.
		answer(start.get(), sendBugReport ? R.id.Button1 : R.id.Button2);
		return mainScreen(start);
	}

	/** First launch, then the adapter picked as the settings screen takes it (LogManagerSetting.onActivityResult), connected. */
	public static LogManagerCarChart connectedMainScreen() {
		LogManagerCarChart chart = firstLaunch(false);
		// The address is stored only after launch, so reconnect() is what makes the app use it.
		SettingsStore.getInstance().setDeviceInfo("00:11:22:33:44:55", "OBLink");
		ConnectionManager.getInstance().reconnect();
		waitFor(() -> ConnectionManager.getInstance().getConnectionState() == 2);
		chart.onWindowFocusChanged(true);
		return chart;
	}

	/** Waits (bounded, 5 s) until condition holds, idling the main looper, and asserts it. */
	public static void waitFor(BooleanSupplier condition) {
		// Bounded at 50 × 100 ms = 5 s. The condition is checked once more in the assert, so one
		// met during the last idle still passes.
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
			idle(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Runs the main looper's due tasks after letting background threads work for ms milliseconds. */
	public static void idle(long ms) {
		try {
			// The sleep gives background threads time to post work; idle() then runs only what is
			// due on the main looper.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
