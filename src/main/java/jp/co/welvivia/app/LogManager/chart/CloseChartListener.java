package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

/**
 * Dialog button listener that finishes the owning LogManagerCarChart activity on any click.
 */
final class CloseChartListener implements DialogInterface.OnClickListener {

	final LogManagerCarChart owner;

	/**
	 * Creates an <code>CloseChartListener</code> instance.
	 * @param init - a LogManagerCarChart instance.
	 */
	CloseChartListener(LogManagerCarChart init) {
		owner = init;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.finish();
	}
	
}
