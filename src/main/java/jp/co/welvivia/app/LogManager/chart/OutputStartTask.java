package jp.co.welvivia.app.LogManager.chart;

import android.app.ProgressDialog;

import jp.co.welvivia.app.LogManager.R;

final class OutputStartTask implements Runnable {

	final FetchDismissListener owner;

	/**
	 * Creates an <code>OutputStartTask</code> instance.
	 * @param init - a FetchDismissListener instance.
	 */
	OutputStartTask(FetchDismissListener init) {
		owner = init;
	}

	/**
	 * Start the log output thread and show the dialog indicating the progress.
	 */
	@Override
	public final void run() {
		owner.owner.owner.outputDialog = new ProgressDialog(owner.owner.owner);
		owner.owner.owner.outputDialog.setMessage(owner.owner.owner.getResources().getString(R.string.OFFLINE_DATA_OUTPUT));
		owner.owner.owner.outputDialog.setCancelable(false);
		owner.owner.owner.outputDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// The listener is attached before show, so whenever this dialog is dismissed,
		// OutputDismissListener reports the result.
		owner.owner.owner.outputDialog.setOnDismissListener(new OutputDismissListener(this));

		owner.owner.owner.outputDialog.show();
		owner.owner.owner.setBusy(true);

		// LogWaitThread starts only after the dialog is visible and busy is set.
		owner.owner.owner.outputThread = new LogWaitThread(owner.owner.owner);
		owner.owner.owner.outputThread.start();
	}

}
