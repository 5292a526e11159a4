package jp.co.welvivia.app.LogManager.chart;

/**
 * <code>ListRefreshTask</code> is a refresh task for the list view.
 */
final class ListRefreshTask implements Runnable {

	final LogManagerLogListActivity owner;

	/**
	 * Creates a <code>ListRefreshTask</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	ListRefreshTask(LogManagerLogListActivity init) {
		owner = init;
	}

	/**
	 * Refresh the list view.
	 */
	@Override
	public final void run() {

		// Wraps loadList in a Runnable so it can be posted to a handler and run on that handler's
		// thread.
		owner.loadList();
	}

}
