/*
 * Startup screen that runs a chain of checks, showing a dialog screen for any check that fails,
 * and finally opens the chart screen. startupStep starts at 0, or at -1 when the app's refCount is
 * above 1, in which case the screen finishes and stays idle. onResume arms a timer at step 0 (5000
 * ms, or 500 ms in mode 1); a touch release or a Back or Menu key cancels it and calls
 * checkCurrentStep at once. checkCurrentStep either opens CarscopeStartCheckDialog with the step
 * as request code or advances and recurses. A 4096 result from the dialog resumes the chain at the
 * next step.
 */
package jp.co.welvivia.app.LogManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.common.AppInitializer;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.AppSettings;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

public class CarscopeStartCheck extends CarscopeActivityBase {

	Handler handler = new Handler();

	@Override
	protected final int getLayoutId() {
		return R.layout.startup;
	}

	private int startupStep = -1;
	private boolean finishing = false;
	private boolean checkStarted = false;

	boolean fastStartup = false;
	Timer startupTimer;

	@Override
	public final void onNaviEvent(int drivingState) {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back and Menu presses are always consumed; while the startup timer is pending they also
		// skip the rest of the wait.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
					|| event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				if (startupTimer != null) {
					startupTimer.cancel();
					startupTimer = null;

					checkCurrentStep();
				}

				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	private Timer delayTimer;

	final void checkCurrentStep() {
		boolean needsDialog = false;

		// Steps past 15 are clamped, so the chain always ends in the launch branch.
		if (startupStep > 15) {
			startupStep = 15;
		}

		switch (startupStep) {
		case 0:
		default:
			break;
		case 1:
			if (!AppSettings.getInstance().isPromotionMode()) {
				needsDialog = !AppSettings.getInstance().isLicenseShown()
						|| !AppSettings.getInstance().isEnLicenseShown();
			}
			break;
		case 2:
			if (!AppSettings.getInstance().isPromotionMode()) {
				needsDialog = !AppSettings.getInstance().isHwNecessityShown();
			}
			break;
		case 3:
			if (!AppSettings.getInstance().isPromotionMode()) {
				// Step 3 stores the connection status, and steps 4 to 6 test that same value; in
				// promotion mode none of these steps asks for a dialog.
				checkResult = ConnectionManager.getInstance().getStatus();
				needsDialog = (checkResult == -101);
			}
			break;
		case 4:
			needsDialog = !AppSettings.getInstance().isPromotionMode()
					&& (checkResult == -104);
			break;
		case 5:
			needsDialog = !AppSettings.getInstance().isPromotionMode()
					&& (checkResult == -102);
			break;
		case 6:
			needsDialog = !AppSettings.getInstance().isPromotionMode()
					&& (checkResult == -103);
			break;
		case 7:
			break;
		case 8:
			break;
		case 9:
			// Step 9 needs mounted external storage, except in promotion mode or when the current
			// mode is 1.
			if (!AppSettings.getInstance().isPromotionMode()) {
				if (AppSettings.getInstance().getCurrentMode() != 1) {
					String extState = Environment.getExternalStorageState();
					if (!extState
							.equals(android.os.Environment.MEDIA_MOUNTED)) {
						needsDialog = true;
					}
				}
			}

			break;
		case 10:
			if (!AppSettings.getInstance().isBugReportShown()) {
				needsDialog = true;
			}
			break;
		case 11:
			break;
		case 12:
			break;
		case 13:
			break;
		case 14:
			break;

		case 15:
			animator.stop();

			AppInitializer.getInstance().initialize();

			finishing = true;

			// Result unused.
			AppSettings.getInstance().isCharChartShown();

			startActivity(new Intent(getApplicationContext(),
					LogManagerCarChart.class));
			finish();

			return;
		case 16:
			break;
		case 17:
			break;

		}

		// The step doubles as request code and phase extra, and a 4096 result moves on to the
		// following step.
		if (needsDialog) {
			Intent intent = new Intent(getApplicationContext(),
					CarscopeStartCheckDialog.class);
			intent.putExtra("ExtraKeyStartCheckPhase", startupStep);
			this.startActivityForResult(intent, startupStep);
		} else {
			advanceStep();
		}
	}

	/**
	 * Steps that need no dialog run one after another in a single call chain; for example, from
	 * step 0 the chain runs on until the first step that opens a dialog, or until step 15.
	 */
	private void advanceStep() {
		startupStep++;
		checkCurrentStep();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Results are handled the same way whatever the request code.
		switch (resultCode) {
		case 4096:
			advanceStep();
			break;
		case 4097:
			finish();
			break;

		// Opens a store details page from a market URI, then closes the startup screen.
		case 4102: {
			Uri oBBridge = Uri
					.parse("market://details?id=com.example.app.ObBridge");

			Intent intent = new Intent(Intent.ACTION_VIEW, oBBridge);
			startActivity(intent);
			finish();

			break;
		}

		case 4104: {
			Uri csAqua = Uri
					.parse("market://details?id=com.example.app.CarscopeAqua");

			Intent intent = new Intent(Intent.ACTION_VIEW, csAqua);
			startActivity(intent);
			finish();

			break;
		}
		default:
			break;
		}

	}

	private LogoSurfaceCallback animator = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Settings are reloaded, the store reset and the launch type from the intent (default 0)
		// saved as current mode, all before super.onCreate runs.
		AppSettings.getInstance().reload();
		SettingsStore.getInstance().reset();

		Intent intent = getIntent();

		AppSettings.getInstance().setCurrentMode(
				intent.getIntExtra("KeyLaunchType", 0));

		super.onCreate(savedInstanceState);

		int refCount = CarscopeApplication.getInstance().getRefCount();

		// A second instance finishes at once; -1 makes onResume and onWindowFocusChanged do
		// nothing.
		if (refCount > 1) {
			finish();
			startupStep = -1;
		} else {
			startupStep = 0;
		}

		SurfaceView view = (SurfaceView) findViewById(R.id.SurfaceViewAnime);
		animator = new LogoSurfaceCallback(this, view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		animator.stop();
		animator = null;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing drops pending timers; onResume re-arms the startup timer only while the step is
		// still 0.
		if (startupTimer != null) {
			startupTimer.cancel();
			startupTimer = null;
		}

		if (delayTimer != null) {
			delayTimer.cancel();
			delayTimer = null;
		}
	}

	private int checkResult = -104;

	@Override
	protected void onResume() {
		super.onResume();

		if (startupStep != -1) {
			int timeout = 5000;
			// Mode 1 shortens the wait to 500 ms; the timer runs on a daemon thread.
			if (AppSettings.getInstance().getCurrentMode() == 1) {
				fastStartup = true;
				timeout = 500;
			}

			if (startupStep == 0) {
				startupTimer = new Timer(true);
				startupTimer
						.schedule(new StartCheckTimerTask(this), timeout);
			}

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first touch release while the timer is pending acts; it also stops the logo
		// animation.
		if (startupTimer != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				startupTimer.cancel();
				startupTimer = null;
				animator.stop();
				checkCurrentStep();
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Starts the animation on every focus change, gained or lost, unless this instance is
		// idle.
		if (startupStep != -1) {
			animator.start();
		}
	}

}
