package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

/**
 * Runs startSync off the UI thread. fetchResult is stored before loadingDialog is dismissed, so
 * ListLoadedListener reads the new result.
 */
final class QueryThread extends Thread {

	final LogManagerLogListActivity owner;

	/**
	 * Creates an <code>QueryThread</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	QueryThread(LogManagerLogListActivity init) {
		super();
		owner = init;
	}

	/**
	 * Query the offline data list and close the loading dialog.
	 */
	@Override
	public final void run() {

		// set the information from car.
		owner.fetchResult = ConnectionManager.getInstance().startSync();

		// dismiss the loading dialogue.
		owner.loadingDialog.dismiss();
	}

}
