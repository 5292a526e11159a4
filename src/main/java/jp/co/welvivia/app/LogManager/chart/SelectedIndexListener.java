package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

/**
 * <code>SelectedIndexListener</code> is a dialog listner for a update selected index.
 */
final class SelectedIndexListener implements DialogInterface.OnClickListener {

	final LogSetItemClickListener owner;

	/**
	 * Creates a <code>SelectedIndexListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 */
	SelectedIndexListener(LogSetItemClickListener init) {
		owner = init;
	}

	/**
	 * Update the selected index.
	 * @param dialog - a DialogInterface instance.
	 * @param which - selected index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only stores the tapped index. The unit and its label change when UnitSelectListener's
		// confirm reads selectedUnit.
		owner.activity.selectedUnit = which;
	}
}
