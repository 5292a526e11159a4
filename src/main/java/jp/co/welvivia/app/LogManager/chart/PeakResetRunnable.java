/*
 * Background task that runs the peak reset, stores its result code in commandResult, then
 * dismisses the progress dialog so any dismiss listener sees the new code.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.ProgressDialog;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class PeakResetRunnable implements Runnable {
    final LogManagerLogSetActivity activity;
    private final ProgressDialog dialog;

    PeakResetRunnable(LogManagerLogSetActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void run() {
        activity.commandResult = ConnectionManager.getInstance().resetPeaks();
        dialog.dismiss();
    }
}
