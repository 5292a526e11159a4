package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

/**
 * <code>UnitCancelListener</code> is a dialog listner for a cancel button on the
 * dialog in LogSetItemClickListener.
 */
final class UnitCancelListener implements DialogInterface.OnClickListener {
	
	final LogSetItemClickListener owner;
	
	/**
	 * Creates a <code>UnitCancelListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 */
	UnitCancelListener(LogSetItemClickListener init) {
		owner = init;
	}

	/**
	 * Clear the busy state.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {		
		// Only clears the busy flag. No selected value is applied, so the previous setting stays.
		owner.activity.setBusy(false);
	}
}
