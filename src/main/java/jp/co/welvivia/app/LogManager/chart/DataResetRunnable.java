/*
 * Background task that asks the shared connection manager to clear the log; it reports no result
 * code back to the activity.
 */
package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class DataResetRunnable implements Runnable {
    final LogManagerLogSetActivity activity;

    DataResetRunnable(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ConnectionManager.getInstance().clearLog();
    }
}
