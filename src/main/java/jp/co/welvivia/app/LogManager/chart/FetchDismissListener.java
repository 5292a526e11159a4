package jp.co.welvivia.app.LogManager.chart;

import android.app.AlertDialog;
import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;

/**
 * <code>FetchDismissListener</code> is a dialog listener for a dialog which starts
 * to receive the log from the car ECU.
 */
final class FetchDismissListener implements DialogInterface.OnDismissListener {

	final OfflineDataFetchListener owner;

	/**
	 * Creates an <code>FetchDismissListener</code> instance.
	 * @param init - a OfflineDataFetchListener instance.
	 */
	FetchDismissListener(OfflineDataFetchListener init) {
		owner = init;
	}

	/**
	 * Show the completion message and finish this activity when the process was
	 * complete.
	 * @param dialog - a DialogInterface instance.
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {

		boolean showFailure = true;

		// Output starts when not cancelled and either every requested record arrived (progress
		// equals max) or outputState is 2.
		if (!owner.owner.cancelled && (ConnectionManager.getInstance().getOfflineProgress() == owner.owner.progressDialog
				.getMax() || owner.owner.outputState == 2)) {

			showFailure = false;

			// Posted through the handler so the output dialog is shown after this dismiss callback
			// returns.
			owner.owner.handler.post(new OutputStartTask(this));

		} else if (!owner.owner.cancelled
				&& (owner.owner.outputState == 3 || owner.owner.outputState == 4 || owner.owner.outputState == 5)) {

			showFailure = false;

			// show a failure message to the user.
			new AlertDialog.Builder(owner.owner)
					.setMessage(owner.owner.getResources().getString(R.string.OFFLINE_DATA_GET_FAILURE))
					.setCancelable(false)
					.setPositiveButton(owner.owner.getResources().getString(android.R.string.ok),
							new FailureOkListener(this)).show();
			// Busy stays set while the failure message is up. FailureOkListener clears it.
			owner.owner.setBusy(true);
		}

		// Any other outcome, including cancel, only clears busy.
		if (showFailure) {
			owner.owner.setBusy(false);
		}
	}

}
