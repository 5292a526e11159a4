package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class FailureOkListener implements DialogInterface.OnClickListener {

	final FetchDismissListener owner;

	/**
	 * Creates an <code>FailureOkListener</code> instance.
	 * @param init - a FetchDismissListener instance.
	 */
	FailureOkListener(FetchDismissListener init) {
		owner = init;
	}

	/**
	 * Finish this activity when the user taps the confirm button of the failure
	 * message.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Reaches the LogManagerLogListActivity through FetchDismissListener and
		// OfflineDataFetchListener. Busy is cleared before the activity finishes.
		owner.owner.owner.setBusy(false);
		owner.owner.owner.finish();
	}

}
