/*
 * Counterpart of NoOperationHideButtonRunnable that makes the ButtonMeter view visible again;
 * because it changes a view, it too must run on the UI thread.
 */
package jp.co.welvivia.app.LogManager;

import android.view.View;

import jp.co.welvivia.app.LogManager.common.CarscopeAdjustButton;

final class NoOperationShowButtonRunnable implements Runnable {

	final CarscopeNoOperationActivity	activity;

	NoOperationShowButtonRunnable(CarscopeNoOperationActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		CarscopeAdjustButton button = (CarscopeAdjustButton)this.activity.findViewById(R.id.ButtonMeter); 
		button.setVisibility(View.VISIBLE);
	}
}
