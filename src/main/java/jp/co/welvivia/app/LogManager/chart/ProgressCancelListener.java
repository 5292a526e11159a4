package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnClickListener {

	final LogManagerLogListActivity owner;
	
	/**
	 * Creates a <code>ProgressCancelListener</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	ProgressCancelListener(LogManagerLogListActivity init) {
		owner = init;
	}

	/**
	 * Clear the busy state when the dialog button is tapped.
	 * 
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Only the busy flag is cleared. Unlike FetchCancelListener, nothing is paused and
		// cancelled is not set.
		owner.setBusy(false);
	}
}
