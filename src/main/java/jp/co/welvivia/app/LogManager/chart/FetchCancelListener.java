package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

/**
 * <code>FetchCancelListener</code> is a dialog listener for a dialog which starts
 * to receive the log from the car ECU.
 */
final class FetchCancelListener implements DialogInterface.OnClickListener {

	final OfflineDataFetchListener owner;

	/**
	 * Creates an <code>FetchCancelListener</code> instance.
	 * @param init - a OfflineDataFetchListener instance.
	 */
	FetchCancelListener(OfflineDataFetchListener init) {
		owner = init;
	}

	/**
	 * Stop the progress dialog and stop the SPP receiving, and finish this activity.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		owner.owner.setBusy(false);
		// cancelled is set before the dialog goes away. FetchDismissListener then skips both the
		// output and the failure message and only clears busy.
		owner.owner.cancelled = true;

		// pause the acquisition.
		ConnectionManager.getInstance().pause();

		owner.owner.finish();
	}

}
