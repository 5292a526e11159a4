package jp.co.welvivia.app.LogManager.chart;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.R;

/**
 * <code>OfflineDataFetchListener</code> is a dialog listener for a dialog which starts
 * to receive the log from the car ECU.
 */
final class OfflineDataFetchListener implements DialogInterface.OnClickListener {

	final LogManagerLogListActivity owner;

	/**
	 * Creates an <code>OfflineDataFetchListener</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	OfflineDataFetchListener(LogManagerLogListActivity init) {
		owner = init;
	}

	/**
	 * Start the progress dialog and start the SPP receiving.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// fetch the enabled offline data.
		int fetchCount = 0;
		// The progress maximum is the sum of the record counts of checked rows only. With no row
		// checked it is zero.
		for (int i = 0; i < owner.offlineItems.size(); i++) {
			if (owner.offlineItems.get(i).checked) {
				fetchCount += owner.offlineItems.get(i).count;
			}
		}

		// create a fetch thread.
		owner.cancelled = false;
		// cancelled is cleared just above so an earlier cancel does not suppress this fetch's
		// output.
		owner.fetchThread = new LogListFetchThread(owner);

		owner.progressDialog = new ProgressDialog(owner);
		owner.progressDialog.setMessage(owner.getResources().getString(R.string.OFFLINE_DATA_GETTING));
		owner.progressDialog.setIndeterminate(false);
		owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The back key cannot cancel this dialog. Only the cancel button, through
		// FetchCancelListener, sets cancelled before dismissal.
		owner.progressDialog.setCancelable(false);
		owner.progressDialog.setProgress(0);
		owner.progressDialog.setMax(fetchCount);
		owner.progressDialog.setButton(owner.getResources().getString(android.R.string.cancel), new FetchCancelListener(this));
		owner.progressDialog.setOnDismissListener(new FetchDismissListener(this));

		// The dialog and its listeners are ready before the fetch thread starts.
		owner.progressDialog.show();
		owner.setBusy(true);

		// start a fetch thread.
		owner.fetchThread.start();
	}
}
