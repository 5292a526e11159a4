/*
 * Click handler that finishes the no-operation activity it was created with.
 */
package jp.co.welvivia.app.LogManager;

import android.view.View;

final class NoOperationCloseListener implements View.OnClickListener {
	final CarscopeNoOperationActivity	activity;

	NoOperationCloseListener(CarscopeNoOperationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}

}
