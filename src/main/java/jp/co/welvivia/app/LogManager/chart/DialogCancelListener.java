package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

/**
 * <code>DialogCancelListener</code> is a dialog listner for a cancel button of the
 * dialog controller in LogManagerCarChart.
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {

	final LogManagerCarChart owner;

	/**
	 * Creates a <code>DialogCancelListener</code> instance.
	 * @param init - a LogManagerCarChart instance.
	 */
	DialogCancelListener(LogManagerCarChart init) {
		owner = init;
	}

	/**
	 * Close the dialog.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Calls cancel rather than dismiss, so a cancel listener set on the dialog also runs
		// before the dialog is dismissed.
		dialog.cancel();
	}
}
