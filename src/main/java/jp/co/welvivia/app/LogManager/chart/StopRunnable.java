package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class StopRunnable implements Runnable {
    final LogManagerLogSetActivity activity;

    StopRunnable(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ConnectionManager.getInstance().clearLog();
    }
}
