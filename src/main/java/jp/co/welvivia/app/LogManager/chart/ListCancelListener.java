package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

/**
 * <code>ListCancelListener</code> is a dialog listner for the cancel click.
 */
final class ListCancelListener implements DialogInterface.OnClickListener {

	final LogManagerLogListActivity owner;

	/**
	 * Creates a <code>ListCancelListener</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	ListCancelListener(LogManagerLogListActivity init) {
		owner = init;
	}

	/**
	 * Clear the busy state.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Only the busy state is cleared. No other activity state changes on cancel.
		owner.setBusy(false);
	}
}
