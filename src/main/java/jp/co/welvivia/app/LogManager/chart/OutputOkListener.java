package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class OutputOkListener implements DialogInterface.OnClickListener {

	final OutputDismissListener owner;

	/**
	 * Creates an <code>OutputOkListener</code> instance.
	 * @param init - a OutputDismissListener instance.
	 */
	OutputOkListener(OutputDismissListener init) {
		owner = init;
	}

	/**
	 * Finish this activity when tapped.
	 * 
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Four owner hops reach the LogManagerLogListActivity. Busy is cleared before the activity
		// finishes.
		owner.owner.owner.owner.owner.setBusy(false);
		owner.owner.owner.owner.owner.finish();
	}

}
