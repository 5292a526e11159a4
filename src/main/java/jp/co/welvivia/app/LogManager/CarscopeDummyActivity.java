/*
 * An empty placeholder screen that finishes itself in onCreate after removing its title bar. Its
 * onStart would apply full screen and the configured landscape orientation, and navi state 0 opens
 * the no-operation screen.
 */
package jp.co.welvivia.app.LogManager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import jp.co.welvivia.app.LogManager.setting.AppSettings;

public class CarscopeDummyActivity extends CarscopeNaviBaseActivity {
	
	@Override
	public final void onNaviEvent(int naviState) {
		switch (naviState) {
		case 0:
			this.startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
			break;
		}		
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Calling finish inside onCreate makes Android go straight to onDestroy, so onStart and
		// onResume below do not run for this creation.
		finish();
	}	

	@Override
	protected void onResume() {
		super.onResume();
		switch (CarscopeApplication.getInstance().getDrivingState()) {
		case 0:
			finish();
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		if (AppSettings.isScreenReverse()) {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		} else {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
}
