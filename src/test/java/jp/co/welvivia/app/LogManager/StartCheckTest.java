/*
 * Tests the start-up checks that CarscopeStartCheck runs: the splash, the licence, attention and
 * bug-report dialogs, ObBridge's presence, version and revision, and external storage. Each dialog
 * is built from the intent the launcher asked for, and its ExtraKeyStartCheckPhase extra, read
 * through phase, tells which check it shows. agreedLaunch marks the licence and attention as
 * already shown, so that a launch goes straight to the later checks.
 */
package jp.co.welvivia.app.LogManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Button;

import jp.co.weltavio.app.ObBridge.ObBridgeService;
import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartCheckTest {

	private static int phase(CarscopeStartCheckDialog dialog) {
		// Returns 0 when the intent has no phase extra.
		return dialog.getIntent().getIntExtra("ExtraKeyStartCheckPhase", 0);
	}

	private static String page(android.app.Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
	}

	/** A launch with licence and attention already agreed, past the splash. */
	private static ActivityController<CarscopeStartCheck> agreedLaunch() {
		// The settings are reloaded first, and the three flags are then set on the shared instance
		// that the launch reads.
		AppSettings settings = AppSettings.getInstance();
		settings.reload();
		settings.setLicenseShown();
		settings.setEnLicenseShown();
		settings.setHwNecessityShown();
		ActivityController<CarscopeStartCheck> start = AppFlow.launch();
		AppFlow.skipSplash(start.get());
		return start;
	}

	@Test
	public void firstLaunchGoesFromTheSplashToTheLicence() {
		AppFlow.host();
		RuntimeEnvironment.getApplication().getSharedPreferences("jp.co.weltavio.app.Carscope.setting.am", 0).edit()
				.putBoolean("PrefKeyCharChartShown", false).commit(); // an upgrade: the legacy settings are carried over
		ActivityController<CarscopeStartCheck> start = AppFlow.launch();
		// The false value written under the legacy preferences file must now be visible through
		// AppSettings.
		assertFalse(AppSettings.getInstance().isCharChartShown());
		// Polls every 100 ms for up to 8 s, until the launcher has asked for its first dialog.
		for (int i = 0; i < 80 && shadowOf(start.get()).peekNextStartedActivityForResult() == null; i++) {
			AppFlow.idle(100); // the 5 s splash timer
		}
		// With no clicks given, answer only builds the dialog, and its result is not handed back.
		CarscopeStartCheckDialog licence = AppFlow.answer(start.get());
		assertEquals(1, phase(licence));
		assertEquals("file:///android_asset/acceptance_logmanager.html", page(licence, R.id.WebViewLicence));
	}

	@Test
	public void licenceAgreeNeedsTheTickAndDisagreeAsksToQuit() {
		AppFlow.host();
		ActivityController<CarscopeStartCheck> start = AppFlow.launch();
		start.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0)); // tap skips the splash
		AppFlow.idle(0);
		CarscopeStartCheckDialog licence = AppFlow.answer(start.get());
		Button agree = licence.findViewById(R.id.ButtonAgree);
		// Agree stays disabled until the check box is ticked.
		assertFalse(agree.isEnabled());
		licence.findViewById(R.id.CheckBoxAgree).performClick();
		assertTrue(agree.isEnabled());

		licence.findViewById(R.id.ButtonDisagree).performClick();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(licence.getString(R.string.QUIT_CONFIRMATION), shadowOf(quit).getMessage());
		quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppFlow.idle(0);
		// The result is handed back only if the dialog finished. The launcher must then finish,
		// and the licence must not be recorded as shown.
		AppFlow.reply(start.get(), licence);
		assertTrue(start.get().isFinishing());
		assertFalse(AppSettings.getInstance().isLicenseShown());
	}

	@Test
	public void answersAreRememberedAndTheSecondLaunchGoesToTheMainScreen() {
		AppFlow.host();
		ActivityController<CarscopeStartCheck> start = AppFlow.launch();
		AppFlow.skipSplash(start.get());
		AppFlow.answer(start.get(), R.id.CheckBoxAgree, R.id.ButtonAgree);
		AppFlow.answer(start.get(), R.id.Button1); // attention: OK (asked again next time)
		// The bug-report question is phase 10.
		assertEquals(10, phase(AppFlow.answer(start.get(), R.id.Button2))); // bug report: Not send
		AppFlow.mainScreen(start);
		AppFlow.main.pause().stop().destroy(); // the user quits

		start = AppFlow.launch();
		AppFlow.skipSplash(start.get());
		// On the second launch the licence and bug report are not asked again. The only dialog is
		// phase 2, and after it the launcher starts the main screen directly.
		assertEquals(2, phase(AppFlow.answer(start.get(), R.id.Button2))); // attention: OK, never again
		Intent next = shadowOf(start.get()).getNextStartedActivity();
		assertEquals(LogManagerCarChart.class.getName(), next.getComponent().getClassName());
		AppSettings settings = AppSettings.getInstance();
		assertTrue(settings.isLicenseShown() && settings.isHwNecessityShown() && settings.isBugReportShown());
		assertFalse(settings.isBugReportEnabled());
	}

	@Test
	public void helpMenuItemOpensTheHelpPage() {
		LogManagerCarChart chart = AppFlow.firstLaunch(false);
		shadowOf(chart).clickMenuItem(R.string.HELP);
		Intent intent = shadowOf(chart).getNextStartedActivity();
		assertEquals(CarscopeHelp.class.getName(), intent.getComponent().getClassName());
		CarscopeHelp help = Robolectric.buildActivity(CarscopeHelp.class, intent).setup().get();
		assertEquals("file:///android_asset/help_logmanager.html", page(help, R.id.webview));
	}

	@Test
	public void obBridgeNotInstalledOffersItsStorePageAndEnds() {
		// host() is not called here, so ObBridge is not installed and only storage is mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<CarscopeStartCheck> start = agreedLaunch();
		// Button1 on the phase 3 dialog must open the store page through a market URI, and the
		// launcher must finish.
		assertEquals(3, phase(AppFlow.answer(start.get(), R.id.Button1))); // Get it
		assertEquals("market://details?id=com.example.app.ObBridge",
				shadowOf(start.get()).getNextStartedActivity().getDataString());
		assertTrue(start.get().isFinishing());
	}

	@Test
	public void obBridgeVersionCode21IsTooOld() {
		// Version code 21 must lead to the phase 5 dialog.
		ObBridgeService.install(21);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(5, phase(AppFlow.answer(agreedLaunch().get())));
	}

	@Test
	public void obBridgeRevision2IsRefused() {
		// The revision is set on the installed bridge before the launch reads it; it must lead to
		// the phase 6 dialog.
		AppFlow.host().revision = 2;
		assertEquals(6, phase(AppFlow.answer(agreedLaunch().get())));
	}

	@Test
	public void removedStorageIsWarnedAndContinueGoesOn() {
		AppFlow.host();
		// Set after host(), which mounts storage, so that the removed state wins.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ActivityController<CarscopeStartCheck> start = agreedLaunch();
		// Continue on the storage warning (phase 9) must move on to the bug-report question (phase
		// 10).
		assertEquals(9, phase(AppFlow.answer(start.get(), R.id.Button1))); // Continue
		assertEquals(10, phase(AppFlow.answer(start.get())));
	}
}
