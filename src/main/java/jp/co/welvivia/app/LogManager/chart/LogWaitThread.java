/*
 * Waits in the background for the connection manager's wait state to leave 1, polling every 200 ms
 * unless the activity is cancelled first. On wait state 2 it imports the offline file into the log
 * database; otherwise it pauses 10 seconds. The output dialog is dismissed on every path.
 */
package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.common.LogDatabase;

final class LogWaitThread extends Thread {
    final LogManagerLogListActivity activity;

    LogWaitThread(LogManagerLogListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        super.run();

        while (!activity.cancelled) {
            if (ConnectionManager.getInstance().getWaitState() != 1) {
                break;
            }

            try {
                sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The state is read again after the loop, so a cancel that happens alongside state 2 still
        // imports the file.
        if (ConnectionManager.getInstance().getWaitState() == 2) {
            LogDatabase.getInstance().importOfflineFile();
        } else {
            // Keep the wait dialog up for a while before closing it
            try {
                sleep(10000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Dismissal comes after the import or the pause, so the dialog stays up until that work is
        // done.
        activity.outputDialog.dismiss();
    }
}
