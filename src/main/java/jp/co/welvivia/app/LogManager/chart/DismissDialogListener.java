package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final LogManagerLogListActivity owner;
	
	/**
	 * Creates an <code>DismissDialogListener</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	DismissDialogListener(LogManagerLogListActivity init) {
		owner = init;
	}

	/**
	 * Close the dialog.
	 * 
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Closes owner.loadingDialog whichever dialog fired the click. The dialog argument is not
		// used.
		owner.loadingDialog.dismiss();
	}

}
