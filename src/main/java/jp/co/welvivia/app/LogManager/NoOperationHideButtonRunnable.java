package jp.co.welvivia.app.LogManager;

import android.view.View;

import jp.co.welvivia.app.LogManager.common.CarscopeAdjustButton;

final class NoOperationHideButtonRunnable implements Runnable {
	final CarscopeNoOperationActivity	activity;

	NoOperationHideButtonRunnable(CarscopeNoOperationActivity activityClass) {
		this.activity = activityClass;
	}

	public final void run() {
		CarscopeAdjustButton button = (CarscopeAdjustButton)this.activity.findViewById(R.id.ButtonMeter); 
		button.setVisibility(View.INVISIBLE);
	}
}
