/*
 * Runs when the output progress dialog closes. It reads the ConnectionManager wait state to pick a
 * result message and shows that message in an alert that cannot be cancelled. The alert's button,
 * through OutputOkListener, clears the busy state and finishes the activity. The owner chain leads
 * through OutputStartTask, FetchDismissListener and OfflineDataFetchListener to
 * LogManagerLogListActivity.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.AlertDialog;
import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class OutputDismissListener implements DialogInterface.OnDismissListener {

	final OutputStartTask owner;

	/**
	 * Creates an <code>OutputDismissListener</code> instance.
	 * @param init - a OutputStartTask instance.
	 */
	OutputDismissListener(OutputStartTask init) {
		owner = init;
	}

	/**
	 * Finish this activity when the log output thread is complete.
	 * @param dialog - a DialogInterface instance.
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {

		String msg = "";

		ConnectionManager.getInstance().getOfflineProgress();

		// Wait state 2 selects the converted message, 4 the flash message, and any other state the
		// failure message.
		if (ConnectionManager.getInstance().getWaitState() == 2) {
			// output is success.
			msg = owner.owner.owner.owner.getResources().getString(R.string.HISTORY_CONVERTED);

			// Removing from the end keeps the remaining indexes stable and empties the list.
			for (int i = owner.owner.owner.owner.offlineItems.size() - 1; i >= 0; i--) {
				owner.owner.owner.owner.offlineItems.remove(i);
			}

		} else if (ConnectionManager.getInstance().getWaitState() == 4) {
			msg = owner.owner.owner.owner.getResources().getString(R.string.OFFLINE_DATA_GET_NG_FLASH);
		} else {
			msg = owner.owner.owner.owner.getResources().getString(R.string.OFFLINE_DATA_GET_FAILURE);
		}

		new AlertDialog.Builder(owner.owner.owner.owner).setMessage(msg).setCancelable(false)
				.setPositiveButton(owner.owner.owner.owner.getResources().getString(android.R.string.ok), new OutputOkListener(this)).show();
		// Busy stays set until OutputOkListener handles the button.
		owner.owner.owner.owner.setBusy(true);
	}

}
